// Stand-in for the shouzhong Scanner (com.shouzhong.scanner): the scan frame over the camera preview.
// A View implementing it is shown on top of the ScannerView.
package com.shouzhong.scanner;

import android.graphics.Rect;

public interface IViewFinder {
    /** The area, in the ScannerView's coordinates, where codes are read. */
    Rect getFramingRect();
}
