/*
 * Blurs an image by first drawing it, shrunk with bitmap filtering, into a small pooled bitmap of
 * the sampling size, then blurring that small copy, which is what gets returned; the requested
 * output size is not used. On API 18 and later RSBlur is tried first and FastBlur is the fallback
 * when it throws an RSRuntimeException; on older versions FastBlur is used alone. The radius and
 * both sampling sizes make up equality, hash and disk cache key.
 */
package com.jaltalor.wrapper.glide4;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.renderscript.RSRuntimeException;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.jaltalor.wrapper.glide4.internal.FastBlur;
import com.jaltalor.wrapper.glide4.internal.RSBlur;

import java.security.MessageDigest;

/**
 * A {@link BitmapTransformation} which applies a blur.
 */
public class BlurTransformation extends BitmapTransformation {

    private static final String ID = "jp.wasabeef.glide.transformations.BlurTransformation.1";
    private static final int VERSION = 1;

    private static int MAX_RADIUS = 25;
    private static int DEFAULT_DOWN_SAMPLING_WIDTH = 100;
    private static int DEFAULT_DOWN_SAMPLING_HEIGHT = 100;

    private int radius;
    private int samplingWidth;
    private int samplingHeight;

    /**
     * Defaults to a radius of MAX_RADIUS (25) and a 100x100 sampling bitmap.
     */
    public BlurTransformation() {
        this(MAX_RADIUS, DEFAULT_DOWN_SAMPLING_WIDTH, DEFAULT_DOWN_SAMPLING_HEIGHT);
    }

    public BlurTransformation(int radius) {
        this(radius, DEFAULT_DOWN_SAMPLING_WIDTH, DEFAULT_DOWN_SAMPLING_HEIGHT);
    }

    /**
     * @param radius         blur radius.
     * @param samplingWidth  width of the down-sampled bitmap that is blurred.
     * @param samplingHeight height of the down-sampled bitmap that is blurred.
     */
    public BlurTransformation(int radius, int samplingWidth, int samplingHeight) {
        this.radius = radius;
        this.samplingWidth = samplingWidth;
        this.samplingHeight = samplingHeight;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof BlurTransformation) {
            BlurTransformation other = (BlurTransformation) o;
            return other.radius == radius && other.samplingWidth == samplingWidth && other.samplingHeight == samplingHeight;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + radius * 1000 + samplingWidth * 10 + samplingHeight * 10;
    }

    @Override
    public String toString() {
        return "BlurTransformation(radius=" + radius + ", samplingWidth=" + samplingWidth + ", samplingHeight=" + samplingHeight + ")";
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        //缩放
        float scaleWidth = (float) samplingWidth / width;
        // These factors map the whole source onto the sampling size, so the aspect ratio is not
        // kept; a 400x200 source with 100x100 sampling gives 0.25 across and 0.5 down.
        float scaleHeight = (float) samplingHeight / height;

        // Glide's pool returns a bitmap of exactly this size and config, either reused or newly
        // created, so the canvas can draw into it directly.
        Bitmap bitmap = pool.get(samplingWidth, samplingHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.scale(scaleWidth, scaleHeight);
        Paint paint = new Paint();
        // Filtering smooths the down-scaling, so the small copy averages neighbouring pixels
        // instead of picking single ones.
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(toTransform, 0, 0, paint);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            try {
                // Nothing is assigned from this call; the bitmap passed in is the one returned.
                RSBlur.blur(context, bitmap, radius);
                return bitmap;
            } catch (RSRuntimeException e) {
                // FastBlur's return value, not its input, becomes the result.
                bitmap = FastBlur.blur(bitmap, radius, true);
            }
        } else {
            bitmap = FastBlur.blur(bitmap, radius, true);
        }

        return bitmap;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update((ID + radius + samplingWidth + samplingHeight).getBytes(CHARSET));
    }
}
