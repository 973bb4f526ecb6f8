// Stand-in for uCrop (com.yalantis.ucrop): the crop screen, with no UI.
// Copies the source image to the destination Uri and finishes with RESULT_OK (output Uri) or
// UCrop.RESULT_ERROR (the error).
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri in = getIntent().getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        Uri out = getIntent().getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        try (InputStream src = getContentResolver().openInputStream(in);
             OutputStream dst = "file".equals(out.getScheme()) ? new FileOutputStream(out.getPath())
                     : getContentResolver().openOutputStream(out)) {
            if (src == null || dst == null) throw new IOException("cannot open " + in + " or " + out);
            byte[] buf = new byte[8192];
            for (int n; (n = src.read(buf)) > 0; ) dst.write(buf, 0, n);
            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, out));
        } catch (IOException | RuntimeException e) {
            setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, e));
        }
        finish();
    }
}
