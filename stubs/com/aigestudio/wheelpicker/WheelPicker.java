// Stand-in for WheelPicker (com.aigestudio.wheelpicker): a vertical wheel of text items.
// Dragging moves the selection (listeners hear it when the drag ends); style setters are kept and drawn simply.
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class WheelPicker extends View {

    public interface OnWheelChangeListener {
        void onWheelScrolled(int offset);

        void onWheelSelected(int position);

        void onWheelScrollStateChanged(int state);
    }

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    public static final int SCROLL_STATE_IDLE = 0, SCROLL_STATE_DRAGGING = 1;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<?> data = new ArrayList<>();
    private int selected;
    private int visibleItemCount = 7;
    private int itemTextSize = 40;
    private int itemTextColor = Color.GRAY;
    private int selectedItemTextColor = Color.BLACK;
    private int itemSpace = 24;
    private boolean cyclic, curved, atmospheric, indicator;
    private int indicatorSize = 2;
    private int indicatorColor = Color.LTGRAY;
    private float downY;
    private OnWheelChangeListener wheelChangeListener;
    private OnItemSelectedListener itemSelectedListener;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(List<?> data) {
        this.data = data == null ? new ArrayList<>() : data;
        if (selected >= this.data.size()) selected = Math.max(0, this.data.size() - 1);
        requestLayout();
        invalidate();
    }

    public List<?> getData() {
        return data;
    }

    public void setSelectedItemPosition(int position) {
        setSelectedItemPosition(position, true);
    }

    /**
     * animated is ignored in this stub and the position changes at once, whereas the library
     * scrolls to it when animated is true.
     */
    public void setSelectedItemPosition(int position, boolean animated) {
        selected = Math.max(0, Math.min(position, data.size() - 1));
        invalidate();
    }

    public int getSelectedItemPosition() {
        return selected;
    }

    /**
     * Always equals the selected position in this stub, while in the library it follows the item
     * at the centre as the wheel moves.
     */
    public int getCurrentItemPosition() {
        return selected;
    }

    public void setOnWheelChangeListener(OnWheelChangeListener listener) {
        wheelChangeListener = listener;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        itemSelectedListener = listener;
    }

    public void setVisibleItemCount(int count) {
        visibleItemCount = count;
        requestLayout();
    }

    public void setItemTextSize(int size) {
        itemTextSize = size;
        requestLayout();
    }

    public void setItemTextColor(int color) {
        itemTextColor = color;
        invalidate();
    }

    public void setSelectedItemTextColor(int color) {
        selectedItemTextColor = color;
        invalidate();
    }

    public void setItemSpace(int space) {
        itemSpace = space;
        requestLayout();
    }

    public void setTypeface(Typeface typeface) {
        paint.setTypeface(typeface);
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setCurved(boolean curved) {
        this.curved = curved;
        invalidate();
    }

    public void setAtmospheric(boolean atmospheric) {
        this.atmospheric = atmospheric;
        invalidate();
    }

    public void setIndicator(boolean indicator) {
        this.indicator = indicator;
        invalidate();
    }

    public void setIndicatorSize(int size) {
        indicatorSize = size;
        invalidate();
    }

    public void setIndicatorColor(int color) {
        indicatorColor = color;
        invalidate();
    }

    private int itemHeight() {
        return itemTextSize + itemSpace;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        paint.setTextSize(itemTextSize);
        float widest = 0;
        for (Object o : data) widest = Math.max(widest, paint.measureText(String.valueOf(o)));
        setMeasuredDimension(resolveSize((int) widest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(itemHeight() * visibleItemCount + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = data.size(), h = itemHeight(), half = visibleItemCount / 2;
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        for (int d = -half; d <= half && n > 0; d++) {
            int i = selected + d;
            if (cyclic) i = ((i % n) + n) % n;
            else if (i < 0 || i >= n) continue;
            // Curved only shrinks farther items by cosine here; with 7 visible items, d = 3 scales
            // by cos(3π/8) ≈ 0.38. The library instead draws a curved wheel by rotating the items
            // in 3D.
            float scale = curved ? (float) Math.cos(d * Math.PI / (2 * (half + 1))) : 1f;
            paint.setTextSize(itemTextSize * scale);
            paint.setColor(d == 0 ? selectedItemTextColor : itemTextColor);
            if (atmospheric && d != 0) paint.setAlpha(255 * (half + 1 - Math.abs(d)) / (half + 1));
            canvas.drawText(String.valueOf(data.get(i)), cx, cy + d * h * scale - (paint.ascent() + paint.descent()) / 2, paint);
        }
        if (indicator) {
            paint.setColor(indicatorColor);
            canvas.drawRect(0, cy - h / 2f, getWidth(), cy - h / 2f + indicatorSize, paint);
            canvas.drawRect(0, cy + h / 2f - indicatorSize, getWidth(), cy + h / 2f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int n = data.size();
        if (n == 0) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                if (wheelChangeListener != null) wheelChangeListener.onWheelScrollStateChanged(SCROLL_STATE_DRAGGING);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (wheelChangeListener != null) wheelChangeListener.onWheelScrolled((int) (event.getY() - downY));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The target comes from drag distance alone, rounded to whole items. Unlike the
                // library, no fling carries the wheel on after the finger lifts.
                int target = selected - Math.round((event.getY() - downY) / itemHeight());
                selected = cyclic ? ((target % n) + n) % n : Math.max(0, Math.min(target, n - 1));
                invalidate();
                if (wheelChangeListener != null) {
                    wheelChangeListener.onWheelScrollStateChanged(SCROLL_STATE_IDLE);
                    wheelChangeListener.onWheelSelected(selected);
                }
                if (itemSelectedListener != null) itemSelectedListener.onItemSelected(this, data.get(selected), selected);
                return true;
        }
        return super.onTouchEvent(event);
    }
}
