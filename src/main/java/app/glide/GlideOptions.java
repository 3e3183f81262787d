/*
 * Extends Glide's RequestOptions so that each chained option call returns GlideOptions instead of
 * the base type. Every override forwards to the superclass method and casts its result. The cast
 * holds because those methods return this object or a clone of it, and a clone keeps its runtime
 * class. applyOptions is how GlideRequestManager.setRequestOptions turns plain RequestOptions into
 * this type, by copying them into a new instance.
 */
package app.glide;

import android.graphics.Bitmap;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class GlideOptions extends RequestOptions
        implements Cloneable {

    /**
     * Merges the given options into these ones; values set in the argument win over values already
     * here.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideOptions apply(@NonNull BaseRequestOptions<?> options) { return (GlideOptions)super.apply(options); }

    /**
     * Typed entry point for callers that need GlideOptions back; takes the same path as apply.
     */
    @CheckResult
    @NonNull
    public GlideOptions applyOptions(@NonNull BaseRequestOptions<?> options) { return (GlideOptions)super.apply(options); }

    /**
     * Turns on auto-cloning and locks these options, so later option calls work on a copy and
     * leave this shared instance unchanged.
     */
    @Override
    @NonNull
    public GlideOptions autoClone() { return (GlideOptions)super.autoClone(); }

    /**
     * Copies the options; the copy is unlocked, so it can be changed even when this instance is
     * locked.
     */
    @Override
    @CheckResult
    public GlideOptions clone() { return (GlideOptions)super.clone(); }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions decode(@NonNull Class<?> resourceClass) { return (GlideOptions)super.decode(resourceClass); }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) { return (GlideOptions)super.diskCacheStrategy(strategy); }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions downsample(@NonNull DownsampleStrategy strategy) { return (GlideOptions)super.downsample(strategy); }

    /**
     * Locks these options and returns this, so no new instance is made.
     */
    @Override
    @NonNull
    public GlideOptions lock() { return (GlideOptions)super.lock(); }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions optionalCenterCrop() { return (GlideOptions)super.optionalCenterCrop(); }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions optionalCenterInside() { return (GlideOptions)super.optionalCenterInside(); }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions optionalFitCenter() { return (GlideOptions)super.optionalFitCenter(); }

    /**
     * Fixes the target size in pixels that the resource is decoded to, instead of the size of the
     * view it loads into.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideOptions override(int width, int height) { return (GlideOptions)super.override(width, height); }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions placeholder(@DrawableRes int resourceId) { return (GlideOptions)super.placeholder(resourceId); }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions priority(@NonNull Priority priority) { return (GlideOptions)super.priority(priority); }

    @Override
    @CheckResult
    @NonNull
    public <Y> GlideOptions set(@NonNull Option<Y> option, @NonNull Y value) {  return (GlideOptions)super.set(option, value); }

    /**
     * The key becomes part of the cache key, so changing it makes earlier cached results miss.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideOptions signature(@NonNull Key key) { return (GlideOptions)super.signature(key); }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions skipMemoryCache(boolean skip) { return (GlideOptions)super.skipMemoryCache(skip); }

    /**
     * A required transformation, as in the superclass; the result is cast the same way.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideOptions transform(@NonNull Transformation<Bitmap> transformation) { return (GlideOptions)super.transform(transformation); }

    /**
     * With true, a result missing from both the memory and the disk caches fails the load rather
     * than being fetched.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideOptions onlyRetrieveFromCache(boolean flag) { return (GlideOptions)super.onlyRetrieveFromCache(flag); }
}
