// Stand-in for the shouzhong Scanner (com.shouzhong.scanner): the scanner view, with no camera.
// onResult(text) is the decoder's entry (a test or host feeds it the text a scan read); while the view
// is resumed it hands the text to the callback as a Result.
package com.shouzhong.scanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class ScannerView extends FrameLayout {

    private IViewFinder viewFinder;
    private Callback callback;
    private boolean resumed;
    /**
     * These flags are stored but never read here; the library uses them to choose which decoders
     * run.
     */
    private boolean saveBmp, zxing, zbar, bankCard, idCard, licensePlate;

    public ScannerView(Context context) {
        this(context, null);
    }

    public ScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewFinder(IViewFinder finder) {
        if (viewFinder instanceof View) removeView((View) viewFinder);
        viewFinder = finder;
        if (finder instanceof View) addView((View) finder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setSaveBmp(boolean save) {
        saveBmp = save;
    }

    public void setEnableZXing(boolean enable) {
        zxing = enable;
    }

    public void setEnableZBar(boolean enable) {
        zbar = enable;
    }

    public void setEnableBankCard(boolean enable) {
        bankCard = enable;
    }

    public void setEnableIdCard(boolean enable) {
        idCard = enable;
    }

    public void setEnableLicensePlate(boolean enable) {
        licensePlate = enable;
    }

    /**
     * Only marks the view as running; the library opens the camera and starts the preview.
     */
    public void onResume() {
        resumed = true;
    }

    public void onPause() {
        resumed = false;
    }

    /** A decoded text; delivered to the callback if the scanner is running. Returns whether it was. */
    public boolean onResult(String text) {
        if (!resumed || callback == null) return false;
        callback.result(new Result(text));
        return true;
    }
}
