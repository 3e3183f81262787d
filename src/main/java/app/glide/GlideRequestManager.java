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
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

/**
 * Builders made here come from as(Class), which always returns a GlideRequestBuilder.
 */
public class GlideRequestManager extends RequestManager {

    public GlideRequestManager(@NonNull Glide glide, @NonNull Lifecycle lifecycle, @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    /**
     * Makes a new builder per call from the superclass fields glide and context, so requests never
     * share builder state.
     */
    @Override
    @CheckResult
    @NonNull
    public <ResourceType> GlideRequestBuilder<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
        return new GlideRequestBuilder<>(glide, this, resourceClass, context); }

    /**
     * Starts from a Bitmap builder of as(Class) and applies the bitmap decode options.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<Bitmap> asBitmap() { return (GlideRequestBuilder<Bitmap>) super.asBitmap(); }

    /**
     * The cast holds because super.asDrawable() builds through as(Class).
     */
    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<Drawable> asDrawable() { return (GlideRequestBuilder<Drawable>) super.asDrawable(); }

    /**
     * Same result as asDrawable(), which only casts super.asDrawable().
     */
    @NonNull
    @CheckResult
    public GlideRequestBuilder<Drawable> asDrawableBuilder() { return (GlideRequestBuilder<Drawable>)super.asDrawable(); }

    /**
     * Same path as load(String).
     */
    @NonNull
    @CheckResult
    public  GlideRequestBuilder<Drawable> drawableString(@Nullable String stringDrawable) {
        return (GlideRequestBuilder<Drawable>)asDrawable().load(stringDrawable); }

    /**
     * Each load starts from a fresh asDrawable() builder, so one load never changes another.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<Drawable> load(@Nullable Bitmap bitmap) { return (GlideRequestBuilder<Drawable>)asDrawable().load(bitmap); }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<Drawable> load(@Nullable Drawable drawable) {
        return (GlideRequestBuilder<Drawable>)asDrawable().load(drawable); }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<Drawable> load(@Nullable String string) { return (GlideRequestBuilder<Drawable>)asDrawable().load(string); }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<Drawable> load(@Nullable Uri uri) { return (GlideRequestBuilder<Drawable>)asDrawable().load(uri); }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<Drawable> load(@Nullable File file) { return (GlideRequestBuilder<Drawable>)asDrawable().load(file); }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<Drawable> load(@DrawableRes @Nullable @RawRes Integer resourceId) { return (GlideRequestBuilder<Drawable>) asDrawable().load(resourceId); }

    @Deprecated
    @CheckResult
    @Override
    public GlideRequestBuilder<Drawable> load(@Nullable URL url) { return (GlideRequestBuilder<Drawable>) asDrawable().load(url); }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<Drawable> load(@Nullable byte[] model) { return (GlideRequestBuilder<Drawable>) asDrawable().load(model); }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<Drawable> load(@Nullable Object object) { return (GlideRequestBuilder<Drawable>) asDrawable().load(object); }

    // Wraps foreign request options in GlideOptions before passing them on.
    @Override
    protected void setRequestOptions(@NonNull RequestOptions options) {
        // GlideOptions is final, so this check matches that exact class and nothing derived from
        // it.
        if (options instanceof GlideOptions)
            super.setRequestOptions(options);
        else
            super.setRequestOptions(new GlideOptions().applyOptions(options));
    }
}
