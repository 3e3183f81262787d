/*
 * Request builder that GlideRequestManager.as(Class) creates, one per request, typed by the class
 * of resource it delivers. Every override forwards to RequestBuilder and casts the result back, so
 * chains such as load, placeholder and override keep this type. The casts hold because the
 * superclass returns this builder or a clone of it. Model setters store what to load, option
 * setters fold into the builder's request options, and addListener attaches callbacks, all on the
 * same builder until the request is started. crossFade combines two option calls here, downsample
 * first and then transform.
 */
package app.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;
import java.net.URL;

/**
 * Overrides cast superclass results to this type so chained calls keep the builder type.
 */
public class GlideRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType>
        implements Cloneable {

    /**
     * The request manager passed in is the GlideRequestManager that made this builder, and
     * transcodeClass fixes the type the results are delivered as.
     */
    public GlideRequestBuilder(@NonNull Glide glide, @NonNull RequestManager requestManager, @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * Merges the given options into this builder's own options; values set in the argument take
     * precedence.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> apply(@NonNull BaseRequestOptions<?> options) { return (GlideRequestBuilder<TranscodeType>) super.apply(options); }

    /**
     * Same call as apply, under a name that does not override the superclass.
     */
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> applyRequestOptions(@NonNull BaseRequestOptions<?> options) { return (GlideRequestBuilder<TranscodeType>) super.apply(options); }

    /**
     * Restricts decoding to resources of the given class.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> decode(@NonNull Class<?> resourceClass) { return (GlideRequestBuilder<TranscodeType>) super.decode(resourceClass); }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> diskCacheStrategy(@NonNull DiskCacheStrategy strategy) { return (GlideRequestBuilder<TranscodeType>) super.diskCacheStrategy(strategy); }

    /**
     * Chooses how the source is scaled down while decoding; crossFade passes CENTER_INSIDE here.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> downsample(@NonNull DownsampleStrategy strategy) { return (GlideRequestBuilder<TranscodeType>) super.downsample(strategy); }

    /**
     * Optional transformations are skipped for resources they cannot handle, unlike transform,
     * which fails the load.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> optionalCenterCrop() { return (GlideRequestBuilder<TranscodeType>) super.optionalCenterCrop(); }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> optionalCenterInside() { return (GlideRequestBuilder<TranscodeType>) super.optionalCenterInside(); }


    /**
     * Creates a new CenterInside on every call and applies it with the CENTER_INSIDE downsample
     * strategy.
     */
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> crossFade() { return (GlideRequestBuilder<TranscodeType>) downsample(DownsampleStrategy.CENTER_INSIDE).transform(new CenterInside()); }


    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> optionalFitCenter() { return (GlideRequestBuilder<TranscodeType>) super.optionalFitCenter(); }


    /**
     * Narrows the return type so clone() callers get a GlideRequestBuilder.
     */
    @Override
    @CheckResult
    public GlideRequestBuilder<TranscodeType> clone() { return (GlideRequestBuilder<TranscodeType>) super.clone(); }

    /**
     * A Bitmap or Drawable model is used as it is, which also turns off disk caching in the
     * superclass.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> load(@Nullable Bitmap bitmap) { return (GlideRequestBuilder<TranscodeType>) super.load(bitmap); }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> load(@Nullable Drawable drawable) { return (GlideRequestBuilder<TranscodeType>) super.load(drawable); }

    /**
     * Sets the model on this builder and returns it, so any earlier reference to the same builder
     * sees the new model too.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> load(@Nullable Uri uri) { return (GlideRequestBuilder<TranscodeType>) super.load(uri); }

    /**
     * A null file, like other null models, is stored here and only ends in the load failing when
     * the request runs.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> load(@Nullable File file) { return (GlideRequestBuilder<TranscodeType>) super.load(file); }

    /**
     * Resource ids and byte arrays also add their own signature options in the superclass.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> load(@DrawableRes @Nullable @RawRes Integer resourceId) { return (GlideRequestBuilder<TranscodeType>) super.load(resourceId); }

    /**
     * Generic entry point for any model type; the superclass finds a matching loader when the
     * request runs.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> load(@Nullable Object object) { return (GlideRequestBuilder<TranscodeType>) super.load(object); }

    /**
     * Same as load(String), on this builder; a null model is stored as is.
     */
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> setStringModel(@Nullable String model) { return (GlideRequestBuilder<TranscodeType>) super.load(model); }

    /**
     * The string is read as a URL, a file path or a content Uri by the loaders the superclass
     * picks.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> load(@Nullable String string) { return (GlideRequestBuilder<TranscodeType>) super.load(string); }

    /**
     * Marked deprecated like the superclass method it overrides.
     */
    @Override
    @Deprecated
    @CheckResult
    public GlideRequestBuilder<TranscodeType> load(@Nullable URL url) { return (GlideRequestBuilder<TranscodeType>) super.load(url); }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> load(@Nullable byte[] bytes) { return (GlideRequestBuilder<TranscodeType>) super.load(bytes); }


    /**
     * Stores a typed option value under its key in this builder's options.
     */
    @Override
    @CheckResult
    @NonNull
    public <Y> GlideRequestBuilder<TranscodeType> set(@NonNull Option<Y> option, @NonNull Y value) { return (GlideRequestBuilder<TranscodeType>) super.set(option, value); }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> placeholder(@DrawableRes int resourceId) { return (GlideRequestBuilder<TranscodeType>) super.placeholder(resourceId); }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> priority(@NonNull Priority priority) { return (GlideRequestBuilder<TranscodeType>) super.priority(priority); }

    /**
     * Target width and height in pixels; the resource is decoded for this size rather than for the
     * view's size.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> override(int width, int height) { return (GlideRequestBuilder<TranscodeType>) super.override(width, height); }

    /**
     * The key joins the cache key, so a new key makes earlier cached results miss.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> signature(@NonNull Key key) { return (GlideRequestBuilder<TranscodeType>) super.signature(key); }

    /**
     * With true, results are neither read from nor written to the memory cache; the disk cache
     * still applies.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> skipMemoryCache(boolean skip) { return (GlideRequestBuilder<TranscodeType>) super.skipMemoryCache(skip); }

    /**
     * A required transformation: resources it cannot transform fail the load.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> transform(@NonNull Transformation<Bitmap> transformation) {
        // In crossFade this runs after downsample, so both settings end up on the same options.
        return (GlideRequestBuilder<TranscodeType>) super.transform(transformation); }

    /**
     * With true, the load fails instead of fetching when the result is in neither the memory cache
     * nor the disk cache.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> onlyRetrieveFromCache(boolean onlyUseCache) { return (GlideRequestBuilder<TranscodeType>) super.onlyRetrieveFromCache(onlyUseCache); }

    /**
     * Appends to the listeners already set instead of replacing them, so each added listener is
     * called.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> addListener(@Nullable RequestListener<TranscodeType> listener) {
        return (GlideRequestBuilder<TranscodeType>) super.addListener(listener);
    }
}
