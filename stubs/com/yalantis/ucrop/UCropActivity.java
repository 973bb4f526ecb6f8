// Stand-in for uCrop (com.yalantis.ucrop): the crop screen, with no UI.
// Crops the source image to the requested aspect ratio (centred), scales it down to the maximum
// result size, writes it to the destination Uri in the requested format and quality, and finishes
// with RESULT_OK (output Uri) or UCrop.RESULT_ERROR (the error).
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
            // The source is decoded at full size, and the MaxBitmapSize option is never read,
            // whereas uCrop limits the decoded bitmap to that size.
            Bitmap bitmap = BitmapFactory.decodeStream(src);
            if (bitmap == null) throw new IOException("not an image: " + in);
            Bundle extras = getIntent().getExtras();
            float ratioX = extras.getFloat("com.yalantis.ucrop.AspectRatioX"), ratioY = extras.getFloat("com.yalantis.ucrop.AspectRatioY");
            int w = bitmap.getWidth(), h = bitmap.getHeight();
            if (ratioX > 0 && ratioY > 0) {
                if (w * ratioY > h * ratioX) w = Math.max(1, Math.round(h * ratioX / ratioY));
                else h = Math.max(1, Math.round(w * ratioY / ratioX));
                bitmap = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - w) / 2, (bitmap.getHeight() - h) / 2, w, h);
            }
            int maxX = extras.getInt("com.yalantis.ucrop.MaxSizeX"), maxY = extras.getInt("com.yalantis.ucrop.MaxSizeY");
            float scale = maxX > 0 && maxY > 0 ? Math.min(1f, Math.min((float) maxX / w, (float) maxY / h)) : 1f;
            if (scale < 1f) bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(w * scale)), Math.max(1, Math.round(h * scale)), true);
            Bitmap.CompressFormat format = Bitmap.CompressFormat.valueOf(extras.getString("com.yalantis.ucrop.CompressionFormatName", "JPEG"));
            if (!bitmap.compress(format, extras.getInt("com.yalantis.ucrop.CompressionQuality", 90), dst)) throw new IOException("cannot write " + out);
            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, out));
        } catch (IOException | RuntimeException e) {
            setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, e));
        }
        finish();
    }
}
