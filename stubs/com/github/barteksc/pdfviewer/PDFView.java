// Stand-in for android-pdf-viewer (com.github.barteksc.pdfviewer): a view showing a PDF file page by page.
// Each page is drawn as a blank sheet with its number. load() reads the file, counts its pages from the
// page tree and calls the load and page listeners on the main looper; a vertical swipe turns the page.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFView extends FrameLayout {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int pageCount;
    private int page;
    private int spacing;
    private float downY;
    private OnPageChangeListener pageChangeListener;
    private DefaultScrollHandle scrollHandle;

    public PDFView(Context context) {
        this(context, null);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    /** Pages from the largest /Count of the page tree, else the number of /Type /Page objects. */
    static int countPages(byte[] pdf) throws IOException {
        String text = new String(pdf, StandardCharsets.ISO_8859_1);
        if (!text.startsWith("%PDF-")) throw new IOException("not a PDF file");
        int count = 0;
        Matcher m = Pattern.compile("/Count\\s+(\\d+)").matcher(text);
        while (m.find()) count = Math.max(count, Integer.parseInt(m.group(1)));
        if (count == 0) {
            m = Pattern.compile("/Type\\s*/Page(?![a-zA-Z])").matcher(text);
            while (m.find()) count++;
        }
        if (count == 0) throw new IOException("no pages found");
        return count;
    }

    private void showPage(int p) {
        page = Math.max(0, Math.min(p, pageCount - 1));
        if (scrollHandle != null) scrollHandle.setPageNum(page + 1);
        invalidate();
        if (pageChangeListener != null) pageChangeListener.onPageChanged(page, pageCount);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (pageCount == 0) return;
        canvas.drawColor(Color.LTGRAY);
        paint.setColor(Color.WHITE);
        canvas.drawRect(spacing, spacing, getWidth() - spacing, getHeight() - spacing, paint);
        paint.setColor(Color.GRAY);
        paint.setTextSize(32);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText((page + 1) + " / " + pageCount, getWidth() / 2f, getHeight() / 2f, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (pageCount == 0) return super.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            float dy = event.getY() - downY;
            if (Math.abs(dy) > getHeight() / 8f) showPage(page + (dy < 0 ? 1 : -1));
        }
        return true;
    }

    public class Configurator {
        private final File file;
        private int defaultPage;
        private OnLoadCompleteListener onLoad;
        private OnPageChangeListener onPageChange;
        private OnPageErrorListener onPageError;
        private DefaultScrollHandle handle;
        private int pageSpacing;
        /**
         * Never read here; the library draws annotations and form fields when this is on.
         */
        private boolean annotationRendering;

        Configurator(File file) {
            this.file = file;
        }

        public Configurator defaultPage(int page) {
            defaultPage = page;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener listener) {
            onPageChange = listener;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            onLoad = listener;
            return this;
        }

        public Configurator onPageError(OnPageErrorListener listener) {
            onPageError = listener;
            return this;
        }

        public Configurator enableAnnotationRendering(boolean enable) {
            annotationRendering = enable;
            return this;
        }

        public Configurator scrollHandle(DefaultScrollHandle scrollHandle) {
            handle = scrollHandle;
            return this;
        }

        public Configurator spacing(int spacing) {
            // The library takes this as the gap between pages in dp; here it is a pixel margin
            // round the single sheet.
            pageSpacing = spacing;
            return this;
        }

        public void load() {
            new Handler(Looper.getMainLooper()).post(() -> {
                int pages;
                try {
                    // The file is read and checked on the main looper, where the library opens the
                    // document in a background task.
                    pages = countPages(Files.readAllBytes(file.toPath()));
                } catch (IOException e) {
                    // A document that fails to load goes to onPageError here; the library reports
                    // that to the onError listener and uses onPageError when one page fails to
                    // render.
                    if (onPageError != null) onPageError.onPageError(defaultPage, e);
                    return;
                }
                pageCount = pages;
                spacing = pageSpacing;
                pageChangeListener = onPageChange;
                if (scrollHandle != null) removeView(scrollHandle);
                scrollHandle = handle;
                if (handle != null) addView(handle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.TOP));
                if (onLoad != null) onLoad.loadComplete(pages);
                showPage(defaultPage);
            });
        }
    }
}
