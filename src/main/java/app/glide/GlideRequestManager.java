package app.glide;

import a.d.a.g;
import a.d.a.h;
import a.d.a.p.b;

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
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import java.io.File;
import java.net.URL;

/**
 * Builders made here come from a(Class), which always returns a GlideRequestBuilder.
 */
public class GlideRequestManager extends h {

    public GlideRequestManager(@NonNull Glide glide, @NonNull Lifecycle lifecycle, @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    /**
     * Makes a new builder per call from the superclass fields f_2 and g_2, so requests never share
     * builder state.
     */
    @Override
    @CheckResult
    @NonNull
    public g a(@NonNull Class resourceClass) { return (g) new GlideRequestBuilder<>(f_2, this, resourceClass, g_2); }

    /**
     * Starts from a Bitmap builder and applies h.q before returning it.
     */
    @Override
    @CheckResult
    @NonNull
    public g b() { return (GlideRequestBuilder<Bitmap>) a(Bitmap.class).A_2(h.q); }

    /**
     * The cast holds only if super.c() returns a GlideRequestBuilder.
     */
    @Override
    @CheckResult
    @NonNull
    public g c() { return (GlideRequestBuilder<Drawable>) super.c(); }

    /**
     * Each load starts from a fresh c() builder, so one load never changes another.
     */
    @Override
    @CheckResult
    @NonNull
    public g e_4(@Nullable Bitmap bitmap) { return (GlideRequestBuilder<Drawable>)c().F_2(bitmap); }

    @Override
    @CheckResult
    @NonNull
    public g f_3(@Nullable Drawable drawable) { return (GlideRequestBuilder<Drawable>)c().G_2(drawable); }

    @Override
    @CheckResult
    @NonNull
    public g g_3(@Nullable Uri uri) { return (GlideRequestBuilder<Drawable>)c().H_2(uri); }

    @Override
    @CheckResult
    @NonNull
    public g h_4(@Nullable File file) { return (GlideRequestBuilder<Drawable>)c().I_2(file); }

    @Override
    @CheckResult
    @NonNull
    public g i_3(@DrawableRes @Nullable @RawRes Integer resourceId) {
        return (GlideRequestBuilder<Drawable>)c().J_2(resourceId); }

    @Override
    @CheckResult
    @NonNull
    public g j_3(@Nullable Object object) { return (GlideRequestBuilder<Drawable>)c().K_2(object); }

    @Override
    @CheckResult
    @NonNull
    public g k_4(@Nullable String model) {
        return (GlideRequestBuilder<Drawable>)c().L_2(model); }

    @Deprecated
    @CheckResult
    @Override
    public g l_3(@Nullable URL url) { return (GlideRequestBuilder<Drawable>)c().M_2(url); }

    /**
     * Same result as c(), which only casts super.c().
     */
    @NonNull
    @CheckResult
    public GlideRequestBuilder<Drawable> asDrawableBuilder() { return (GlideRequestBuilder<Drawable>)super.c(); }

    /**
     * Same path as k_4(String) and load(String).
     */
    @NonNull
    @CheckResult
    public  GlideRequestBuilder<Drawable> drawableString(@Nullable String stringDrawable) {
        return (GlideRequestBuilder<Drawable>)c().L_2(stringDrawable); }

    @NonNull
    @CheckResult
    @Override
    public Object load(@Nullable Bitmap bitmap) { return (GlideRequestBuilder<Drawable>)c().F_2(bitmap); }

    @NonNull
    @CheckResult
    @Override
    public Object load(@Nullable Drawable drawable) {
        return (GlideRequestBuilder<Drawable>)c().G_2(drawable); }

    @NonNull
    @CheckResult
    @Override
    public Object load(@Nullable String string) { return (GlideRequestBuilder<Drawable>)c().L_2(string); }

    @NonNull
    @CheckResult
    @Override
    public Object load(@Nullable Uri uri) { return (GlideRequestBuilder<Drawable>)c().H_2(uri); }

    @NonNull
    @CheckResult
    @Override
    public Object load(@Nullable File file) { return (GlideRequestBuilder<Drawable>)c().I_2(file); }

    @NonNull
    @CheckResult
    @Override
    public Object load(@DrawableRes @Nullable @RawRes Integer resourceId) { return (GlideRequestBuilder<Drawable>) c().J_2(resourceId); }

    @Deprecated
    @CheckResult
    @Override
    public Object load(@Nullable URL url) { return (GlideRequestBuilder<Drawable>) c().M_2(url); }

    @NonNull
    @CheckResult
    @Override
    public Object load(@Nullable byte[] model) { return (GlideRequestBuilder<Drawable>) c().N_2(model); }

    @NonNull
    @CheckResult
    @Override
    public Object load(@Nullable Object object) { return (GlideRequestBuilder<Drawable>) c().K_2(object); }

    @Override
    @CheckResult
    @NonNull
    public g m_4(@Nullable byte[] bytes) {
        return (GlideRequestBuilder<Drawable>)c().N_2(bytes); }

    // Wraps foreign request options in GlideOptions before passing them on.
    @Override
    public void p(@NonNull b options) {
        // GlideOptions is final, so this check matches that exact class and nothing derived from
        // it.
        if (options instanceof GlideOptions)
            super.p(options);
        else
            super.p(new GlideOptions().applyOptions(options));
    }
}
