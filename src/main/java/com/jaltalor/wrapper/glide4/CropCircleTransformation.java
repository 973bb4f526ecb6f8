/*
 * Crops each bitmap to a circle of the requested size by passing it, with the pool the base class
 * supplies, to Glide's TransformationUtils.circleCrop. Every instance is interchangeable, because
 * equality, hash and disk cache key all come from the fixed ID alone.
 */
package com.jaltalor.wrapper.glide4;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * Crops a {@link Bitmap} into a circle
 */
public class CropCircleTransformation extends BitmapTransformation {

    private static final String ID = "jp.wasabeef.glide.transformations.CropCircleTransformation.1";
    private static final int VERSION = 1;

    public CropCircleTransformation() {
    }

    @Override
    public boolean equals(Object o) {
        // Any two instances compare equal, since the crop takes no parameters.
        return o instanceof CropCircleTransformation;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }

    @Override
    public String toString() {
        return "CropCircleTransformation()";
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(CHARSET));
    }
}
