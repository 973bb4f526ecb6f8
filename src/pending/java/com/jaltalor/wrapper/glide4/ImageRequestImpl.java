/*
 * Collects the settings of one image load through chained setters, each of which stores a field
 * and returns this, and turns them into a Glide request only when into is called. buildRequest
 * reads every field at that moment, so setters must come before into, and each into call builds
 * and starts a fresh request from the same state. Along the way, cache strategies and transforms
 * from the imagecore package are translated into their Glide counterparts, and the listener and
 * target are adapted to Glide's callback types.
 */
package com.jaltalor.wrapper.glide4;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.jaltalor.imagecore.ImageLoader;

public class ImageRequestImpl implements ImageLoader.ImageRequest {

    private final Context context;
    private int placeholderResourceId;
    private String url;
    private int errorResourceId;
    private ImageLoader.DiskCacheStrategy cacheStrategy;
    private ImageLoader.RequestListener requestListener;
    private ImageLoader.BitmapTransform[] transforms;
    private int crossFadeDuration;

    public ImageRequestImpl(Context context) {
        this.context = context;
    }

    /**
     * Maps the wrapper's strategy onto Glide's: SOURCE becomes DATA (the fetched original), and
     * any value other than ALL, NONE or SOURCE becomes RESOURCE. The switch needs a non-null
     * argument, and buildRequest only calls it after a null check.
     */
    private static DiskCacheStrategy parseCacheStrategy(ImageLoader.DiskCacheStrategy cacheStrategy) {
        switch (cacheStrategy) {
            case ALL:
                return DiskCacheStrategy.ALL;
            case NONE:
                return DiskCacheStrategy.NONE;
            case SOURCE:
                return DiskCacheStrategy.DATA;
            default:
                return DiskCacheStrategy.RESOURCE;
        }
    }

    /**
     * Builds one Glide transformation from the wrapper's list and keeps the list's order. Entries
     * of a type not listed here are skipped without error, so glideTransforms can end in empty
     * slots, and i counts the filled ones.
     */
    public static Transformation<Bitmap> parseTransform(ImageLoader.BitmapTransform[] transforms) {
        Transformation<Bitmap>[] glideTransforms = new Transformation[transforms.length];
        int i = 0;
        for (ImageLoader.BitmapTransform transform : transforms) {
            if (transform instanceof com.jaltalor.imagecore.transformations.BlurTransformation) {
                com.jaltalor.imagecore.transformations.BlurTransformation.Value value = ((com.jaltalor.imagecore.transformations.BlurTransformation) transform).getValue();
                glideTransforms[i++] = new BlurTransformation(value.getRadius(),
                        value.getSamplingWidth(), value.getSamplingHeight());
            } else if (transform instanceof com.jaltalor.imagecore.transformations.ColorFilterTransformation) {
                com.jaltalor.imagecore.transformations.ColorFilterTransformation.Value value = ((com.jaltalor.imagecore.transformations.ColorFilterTransformation) transform).getValue();
                glideTransforms[i++] = new ColorFilterTransformation(value.getColor());
            } else if (transform instanceof com.jaltalor.imagecore.transformations.RoundedCornersTransformation) {
                com.jaltalor.imagecore.transformations.RoundedCornersTransformation.Value value = ((com.jaltalor.imagecore.transformations.RoundedCornersTransformation) transform).getValue();
                glideTransforms[i++] = new RoundedCornersTransformation(value.getRadius(),
                        value.getMargin(), value.getCornerType());
            } else if (transform instanceof com.jaltalor.imagecore.transformations.LabelMergeTransformation) {
                com.jaltalor.imagecore.transformations.LabelMergeTransformation.Value value = ((com.jaltalor.imagecore.transformations.LabelMergeTransformation) transform).getValue();
                glideTransforms[i++] = new LabelMergeTransformation(value.getLabelResId());
            } else if (transform instanceof com.jaltalor.imagecore.transformations.CropCircleTransformation) {
                glideTransforms[i++] = new CropCircleTransformation();
            } else if (transform instanceof com.jaltalor.imagecore.transformations.ScaleTransformation) {
                com.jaltalor.imagecore.transformations.ScaleTransformation.Value value = ((com.jaltalor.imagecore.transformations.ScaleTransformation) transform).getValue();
                glideTransforms[i++] = new ScaleTransformation(value.getWidth(), value.getHeight());
            }
        }
        // A list with no recognised entry, including an empty array, throws instead of returning
        // nothing.
        if (i == 0) {
            throw new RuntimeException("transformations is Empty!");
        }
        // Trims the unused slots; for example, three entries with one unknown type leave i at 2,
        // so a two-element array is copied out.
        if (i < transforms.length) {
            Transformation<Bitmap>[] newGlideTransforms = new Transformation[i];
            System.arraycopy(glideTransforms, 0, newGlideTransforms, 0, i);
            glideTransforms = newGlideTransforms;
        }
        // A single transform is returned as it is; two or more are wrapped in MultiTransformation,
        // which applies them in array order.
        if (glideTransforms.length == 1) {
            return glideTransforms[0];
        }
        return new MultiTransformation<>(glideTransforms);
    }

    @Override
    public ImageLoader.ImageRequest bitmapTransform(ImageLoader.BitmapTransform... transformation) {
        // The varargs array is stored by reference and replaces any earlier transforms.
        transforms = transformation;
        return this;
    }

    public RequestBuilder<Drawable> buildRequest() {
        final RequestOptions options = new RequestOptions();
        options.placeholder(placeholderResourceId);
        options.error(errorResourceId);
        if (cacheStrategy != null) {
            options.diskCacheStrategy(parseCacheStrategy(cacheStrategy));
            // With NONE the memory cache is skipped as well, so nothing is reused from either
            // cache.
            if (cacheStrategy == ImageLoader.DiskCacheStrategy.NONE) {
                //无缓存，直接加载url时，再禁用缓存
                options.skipMemoryCache(true);
            }
        }

        RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(url).apply(options);

        if (requestListener != null) {
            // Adapts Glide's listener: the model is passed on in its string form, and each
            // callback's boolean goes back to Glide, where true stops Glide from updating the
            // target itself.
            requestBuilder.listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    return requestListener.onException(e, String.valueOf(model), isFirstResource);
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    // The third argument is always false, whatever data source Glide reports.
                    return requestListener.onResourceReady(resource, String.valueOf(model), false, isFirstResource);
                }
            });
        }

        Transformation<Bitmap> glideTransform = null;
        // A null or empty transforms array means no transformation; a non-empty array with no
        // recognised entry makes parseTransform throw.
        if (transforms != null && transforms.length > 0) {
            glideTransform = parseTransform(transforms);
        }

        if (glideTransform != null) {
            requestBuilder.transform(glideTransform);
        }

        //占位图也应用同样的变换
        if (placeholderResourceId != 0 && glideTransform != null) {
            // The placeholder resource is also loaded as a thumbnail request, center-cropped and
            // given the same transform, so it appears transformed until the main image arrives.
            // This happens only when both a placeholder and a transform are set.
            requestBuilder.thumbnail(Glide.with(context)
                    .load(placeholderResourceId)
                    .apply(new RequestOptions().centerCrop().transform(glideTransform))
            );
        }

        // Zero, the field's default, leaves Glide's default transition in place; crossFade()
        // without an argument sets 50 ms.
        if (crossFadeDuration != 0) {
            requestBuilder.transition(DrawableTransitionOptions.withCrossFade(crossFadeDuration));
        }

        return requestBuilder;
    }

    @Override
    public ImageLoader.ImageRequest crossFade() {
        crossFadeDuration = 50;
        return this;
    }

    @Override
    public ImageLoader.ImageRequest crossFade(int duration) {
        crossFadeDuration = duration;
        return this;
    }

    @Override
    public ImageLoader.ImageRequest diskCacheStrategy(ImageLoader.DiskCacheStrategy diskCacheStrategy) {
        cacheStrategy = diskCacheStrategy;
        return this;
    }

    @Override
    public ImageLoader.ImageRequest error(int resourceId) {
        errorResourceId = resourceId;
        return this;
    }

    @Override
    public void into(ImageView imageView) {
        buildRequest().into(imageView);
    }

    @Override
    public void into(ImageLoader.Target target) {
        // Only a successful load reaches the wrapper's target; failures are seen only through the
        // listener, if one is set.
        buildRequest().into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                target.onResourceReady(resource);
            }
        });
    }

    @Override
    public ImageLoader.ImageRequest listener(ImageLoader.RequestListener requestListener) {
        this.requestListener = requestListener;
        return this;
    }

    @Override
    public ImageLoader.ImageRequest load(String url) {
        this.url = url;
        return this;
    }

    @Override
    public ImageLoader.ImageRequest placeholder(int resourceId) {
        placeholderResourceId = resourceId;
        return this;
    }
}
