package com.jaltalor.wrapper.glide4;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.util.Util;

/**
 * An {@link Transformation} for transforming {@link Bitmap}s.
 */
public abstract class BitmapTransformation implements Transformation<Bitmap> {

    /**
     * Set at the start of every transform call so subclasses can use it inside their own
     * transform; it holds the context of the most recent call.
     */
    protected Context context;

    /**
     * Returns a transformation of the given resource.
     *
     * @param context   A context.
     * @param resource  The {@link Resource} to transform.
     * @param outWidth  The ideal width of the transformed bitmap (the transformed width does not need
     *                  to match exactly).
     * @param outHeight The ideal height of the transformed bitmap (the transformed height does not
     *                  need to match exactly).
     */
    @Override
    public final Resource<Bitmap> transform(Context context, Resource<Bitmap> resource, int outWidth, int outHeight) {
        // Must be assigned before the subclass transform runs, because subclasses read this field
        // there.
        this.context = context;

        // Rejects zero or negative sizes. Target.SIZE_ORIGINAL passes this check and is resolved
        // to the source size below.
        if (!Util.isValidDimensions(outWidth, outHeight))
            throw new IllegalArgumentException("Cannot apply transformation on width: " + outWidth + " or height: " + outHeight + " less than or equal to zero and not Target.SIZE_ORIGINAL");

        BitmapPool bitmapPool = Glide.get(context).getBitmapPool();
        Bitmap toTransform = resource.get();
        // SIZE_ORIGINAL keeps the source dimension, so a 640x480 source with SIZE_ORIGINAL for
        // both sides gives a 640x480 target.
        int targetWidth = (outWidth == Target.SIZE_ORIGINAL) ? toTransform.getWidth() : outWidth;
        int targetHeight = (outHeight == Target.SIZE_ORIGINAL) ? toTransform.getHeight() : outHeight;

        Bitmap transformed = transform(bitmapPool, toTransform, targetWidth, targetHeight);

        final Resource<Bitmap> result;
        // When the subclass hands back the input bitmap, the incoming resource is returned
        // unchanged. A new bitmap gets its own BitmapResource tied to the pool.
        if (toTransform.equals(transformed)) {
            result = resource;
        } else {
            result = BitmapResource.obtain(transformed, bitmapPool);
        }

        return result;
    }

    /**
     * Returns a Bitmap that has had some digest of {@code toTransform} as a transformation applied.
     *
     * @param pool         A {@link BitmapPool} that can be used to obtain and return intermediate {@link
     *                     android.graphics.Bitmap}s used in this transformation. The returned {@link
     *                     android.graphics.Bitmap} does not have to be obtained from the pool, and can safely not be
     *                     returned to the pool if it is no longer needed.
     * @param toTransform  The {@link android.graphics.Bitmap} to transform.
     * @param outputWidth  The ideal width of the transformed bitmap (the transformed width does not need
     *                     to match exactly).
     * @param outputHeight the ideal height of the transformed bitmap (the transformed height does not
     *                     need to match exactly).
     */
    protected abstract Bitmap transform(BitmapPool pool, Bitmap toTransform, int outputWidth, int outputHeight);
}
