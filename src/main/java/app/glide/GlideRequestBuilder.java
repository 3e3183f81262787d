package app.glide;

import a.d.a.f;
import a.d.a.g;
import a.d.a.h;
import a.d.a.l.n.c.i_2;
import a.d.a.l.n.c.k_2;
import a.d.a.p.a_2;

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
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.RequestListener;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;

/**
 * Overrides cast superclass results to this type so chained calls keep the builder type; loads of
 * Uri, File, Object, String and URL skip the superclass entirely.
 */
public class GlideRequestBuilder<TranscodeType> extends g
        implements Cloneable {

    public GlideRequestBuilder(@NonNull Glide glide, @NonNull h requestManager, @NonNull Class transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    @CheckResult
    @NonNull
    public g A_2(@NonNull a_2 options) { return (GlideRequestBuilder<TranscodeType>) super.A_2(options); }

    /**
     * Routes to super.A_2, not super.a, so both entry points share one path.
     */
    @Override
    @CheckResult
    @NonNull
    public a_2 a(@NonNull a_2 options) { return (GlideRequestBuilder<TranscodeType>) super.A_2(options); }

    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> applyRequestOptions(@NonNull a_2<?> options) { return (GlideRequestBuilder<TranscodeType>) super.A_2(options); }

    @Override
    @CheckResult
    @NonNull
    public a_2 d(@NonNull Class resourceClass) { return (GlideRequestBuilder<TranscodeType>) super.d(resourceClass); }

    @Override
    @CheckResult
    @NonNull
    public a_2 e(@NonNull a.d.a.l.l.g strategy) { return (GlideRequestBuilder<TranscodeType>) super.e(strategy); }

    @Override
    @CheckResult
    @NonNull
    public a_2 f(@NonNull k_2 strategy) { return (GlideRequestBuilder<TranscodeType>) super.f(strategy); }

    @Override
    @CheckResult
    @NonNull
    public a_2 j() { return (GlideRequestBuilder<TranscodeType>) super.j(); }

    @Override
    @CheckResult
    @NonNull
    public a_2 k() { return (GlideRequestBuilder<TranscodeType>) super.k(); }


    /**
     * Creates a new i_2 on every call and passes it with k_2.c to w.
     */
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> crossFade() { return (GlideRequestBuilder<TranscodeType>) w(k_2.c, new i_2()); }


    @Override
    @CheckResult
    @NonNull
    public a_2 l() { return (GlideRequestBuilder<TranscodeType>) super.l(); }


    /**
     * Narrows the return type so clone() and other callers get a GlideRequestBuilder.
     */
    @Override
    @CheckResult
    public GlideRequestBuilder<TranscodeType> c_4() { return (GlideRequestBuilder<TranscodeType>) super.c_4(); }

    /**
     * Calls this class's c_4(), so the result is a GlideRequestBuilder.
     */
    @Override
    @CheckResult
    public Object clone() throws CloneNotSupportedException { return c_4(); }

    @Override
    @CheckResult
    @NonNull
    public g F_2(@Nullable Bitmap bitmap) { return (GlideRequestBuilder<TranscodeType>) super.F_2(bitmap); }

    @Override
    @CheckResult
    @NonNull
    public Object load(@Nullable Bitmap bitmap) { return (GlideRequestBuilder<TranscodeType>) super.F_2(bitmap); }

    @Override
    @CheckResult
    @NonNull
    public g G_2(@Nullable Drawable drawable) { return (GlideRequestBuilder<TranscodeType>) super.G_2(drawable); }

    @Override
    @CheckResult
    @NonNull
    public Object load(@Nullable Drawable drawable) { return (GlideRequestBuilder<TranscodeType>) super.G_2(drawable); }

    /**
     * Writes K and N on this builder and returns it, so any earlier reference to the same builder
     * sees the new model too.
     */
    @Override
    @CheckResult
    @NonNull
    public g H_2(@Nullable Uri uri) { K = uri; N = true; return this; }

    @Override
    @CheckResult
    @NonNull
    public Object load(@Nullable Uri uri) { K = uri; N = true; return this; }

    @Override
    @CheckResult
    @NonNull
    public g I_2(@Nullable File file) { K = file; N = true; return this; }

    @Override
    @CheckResult
    @NonNull
    public Object load(@Nullable File file) { K = file; N = true; return this; }

    /**
     * Unlike the File and Uri loads, resource ids and byte arrays still go through the superclass.
     */
    @Override
    @CheckResult
    @NonNull
    public g J_2(@DrawableRes @Nullable @RawRes Integer resourceId) { return (GlideRequestBuilder<TranscodeType>) super.J_2(resourceId); }

    @Override
    @CheckResult
    @NonNull
    public Object load(@DrawableRes @Nullable @RawRes Integer resourceId) { return (GlideRequestBuilder<TranscodeType>) super.J_2(resourceId); }

    @Override
    @CheckResult
    @NonNull
    public g K_2(@Nullable Object object) { K = object; N = true; return this; }

    @Override
    @CheckResult
    @NonNull
    public Object load(@Nullable Object object) { K = object; N = true; return this; }

    /**
     * Same as L_2(String); a null model is stored as is.
     */
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> loadString(@Nullable String model) { K = model; N = true; return this; }

    @Override
    @CheckResult
    @NonNull
    public g L_2(@Nullable String model) { K = model; N = true; return this; }

    @Override
    @CheckResult
    @NonNull
    public Object load(@Nullable String string) { K = string; N = true; return this; }

    /**
     * Deprecated like the superclass URL load; stores the URL unchanged.
     */
    @Override
    @Deprecated
    @CheckResult
    public g M_2(@Nullable URL url) { K = url; N = true; return this; }

    @Override
    @Deprecated
    @CheckResult
    public Object load(@Nullable URL url) { K = url; N = true; return this; }

    @Override
    @CheckResult
    @NonNull
    public g N_2(@Nullable byte[] bytes) { return (GlideRequestBuilder<TranscodeType>) super.N_2(bytes); }

    @Override
    @CheckResult
    @NonNull
    public Object load(@Nullable byte[] bytes) { return (GlideRequestBuilder<TranscodeType>) super.N_2(bytes); }


    @Override
    @CheckResult
    @NonNull
    public a_2 r(@NonNull Option option, @NonNull Object value) { return (GlideRequestBuilder<TranscodeType>) super.r(option, value); }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> o(@DrawableRes int resourceId) { return (GlideRequestBuilder<TranscodeType>) super.o(resourceId); }

    @Override
    @CheckResult
    @NonNull
    public a_2 p(@NonNull f priority) { return (GlideRequestBuilder<TranscodeType>) super.p(priority); }

    @Override
    @CheckResult
    @NonNull
    public a_2 n(int width, int height) { return (GlideRequestBuilder<TranscodeType>) super.n(width, height); }

    @Override
    @CheckResult
    @NonNull
    public a_2 s(@NonNull Key key) { return (GlideRequestBuilder<TranscodeType>) super.s(key); }

    @Override
    @CheckResult
    @NonNull
    public a_2 t(boolean skip) { return (GlideRequestBuilder<TranscodeType>) super.t(skip); }

    @Override
    @CheckResult
    @NonNull
    public a_2 u(@NonNull Transformation transformation) {
        // Passes true to v directly rather than calling super.u.
        return (GlideRequestBuilder<TranscodeType>) v(transformation, true); }

    @Override
    @CheckResult
    @NonNull
    public a_2 y(boolean onlyUseCache) { return (GlideRequestBuilder<TranscodeType>) super.y(onlyUseCache); }

    /**
     * Null listeners are ignored; duplicates are added again, and order of addition is kept.
     */
    @Override
    @CheckResult
    @NonNull
    public g z(@Nullable RequestListener listener) {
        if (listener != null) {
            // The list is created on the first non-null listener only, so L stays null until then.
            if (L == null)
                L = new ArrayList();
            L.add(listener);
        }
        return this;
    }
}
