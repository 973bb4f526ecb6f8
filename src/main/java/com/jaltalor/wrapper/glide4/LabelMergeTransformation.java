/*
 * Copies the source bitmap into a pooled bitmap and stretches it to the target size, or keeps its
 * own size when either target dimension is 0. It then paints a drawable resource over it, at the
 * drawable's own size. The drawable is looked up through the context field, which the base class's
 * transform sets just before calling transform here, so getDrawable only works after that point.
 * Equality, hash and cache key all depend on the resource id alone.
 */
package com.jaltalor.wrapper.glide4;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import java.security.MessageDigest;

public class LabelMergeTransformation extends BitmapTransformation {
    private static final String ID = "com.jaltalor.wrapper.glide4.LabelMergeTransformation.1";
    private static final int VERSION = 1;
    private int mLabelResId;

    public LabelMergeTransformation(int labelResId) {
        mLabelResId = labelResId;
    }

    public Drawable getDrawable(int i) {
        Drawable drawable = this.context.getResources().getDrawable(i);
        // The bounds are the intrinsic size anchored at the origin, so the label is drawn unscaled
        // in the top-left corner of the canvas.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return drawable;
    }

    @Override
    public boolean equals(Object obj)
    {
        if ((obj instanceof LabelMergeTransformation)) {
            return ((LabelMergeTransformation)obj).mLabelResId == mLabelResId;
        }
        return false;
    }

    public int hashCode()
    {
        return "com.jaltalor.wrapper.glide4.LabelMergeTransformation.1".hashCode() + mLabelResId;
    }

    public String toString() {
        StringBuilder localStringBuilder = new StringBuilder();
        localStringBuilder.append("LabelMergeTransformation{mLabelResId=");
        localStringBuilder.append(mLabelResId);
        localStringBuilder.append('}');
        return localStringBuilder.toString();
    }

    protected Bitmap transform(BitmapPool bitmapPool, Bitmap bitmap, int outWidth, int outHeight) {
        // An id of zero returns the input unchanged, and the base class then hands back the
        // original resource.
        if (mLabelResId == 0) {
            return bitmap;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Bitmap.Config config;
        // getConfig can return null, in which case ARGB_8888 is used.
        if (null != bitmap.getConfig()) {
            config = bitmap.getConfig();
        } else {
            config = Bitmap.Config.ARGB_8888;
        }
        Bitmap result;
        Canvas canvas;
        if ((outWidth == 0) || (outHeight == 0)) {
            result = bitmapPool.get(width, height, config);
            if (result == null) {
                result = Bitmap.createBitmap(width, height, config);
            }

            canvas = new Canvas(result);
            canvas.drawBitmap(bitmap, 0.0F, 0.0F, null);
        } else {
            result = bitmapPool.get(outWidth, outHeight, config);
            if (result == null) {
                result = Bitmap.createBitmap(outWidth, outHeight, config);
            }

            canvas = new Canvas(result);
            Matrix matrix = new Matrix();
            // Separate x and y factors stretch the source to fill the output exactly; a 200x100
            // source drawn into 400x400 gets 2.0 horizontally and 4.0 vertically.
            matrix.setScale(outWidth / (width * 1.0F), outHeight / (height * 1.0F));
            canvas.drawBitmap(bitmap, matrix, null);
        }

        getDrawable(mLabelResId).draw(canvas);
        return result;
    }

    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // The id is appended to the ID text, so different labels get different disk cache entries.
        messageDigest.update((ID + mLabelResId).getBytes(CHARSET));
    }
}
