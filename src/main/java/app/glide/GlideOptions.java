package app.glide;

import a.d.a.f;
import a.d.a.l.l.g;
import a.d.a.l.n.c.k_2;
import a.d.a.p.a_2;
import a.d.a.p.b;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;

/**
 * Every override casts the superclass result to GlideOptions, so a superclass method returning
 * another type fails with ClassCastException.
 */
public final class GlideOptions extends b
        implements Cloneable {

    @Override
    @CheckResult
    @NonNull
    public a_2 a(@NonNull a_2 options) { return (GlideOptions)super.a(options); }

    /**
     * Typed entry point for callers that need GlideOptions back; takes the same path as a(a_2).
     */
    @CheckResult
    @NonNull
    public GlideOptions applyOptions(@NonNull a_2<?> options) { return (GlideOptions)super.a(options); }

    @Override
    @NonNull
    public a_2 b() { return (GlideOptions)super.b(); }

    @Override
    @CheckResult
    public a_2 c_4() { return (GlideOptions)super.c_4(); }

    /**
     * Delegates to super.c_4() rather than super.clone().
     */
    @Override
    @CheckResult
    public Object clone() throws CloneNotSupportedException { return (GlideOptions)super.c_4(); }

    @Override
    @CheckResult
    @NonNull
    public a_2 d(@NonNull Class resourceClass) { return (GlideOptions)super.d(resourceClass); }

    @Override
    @CheckResult
    @NonNull
    public a_2 e(@NonNull g strategy) { return (GlideOptions)super.e(strategy); }

    @Override
    @CheckResult
    @NonNull
    public a_2 f(@NonNull k_2 strategy) { return (GlideOptions)super.f(strategy); }

    /**
     * Sets y and returns this without calling super, so no new instance is made.
     */
    @Override
    @NonNull
    public a_2 i() { y = true; return this; }

    @Override
    @CheckResult
    @NonNull
    public a_2 j() { return (GlideOptions)super.j(); }

    @Override
    @CheckResult
    @NonNull
    public a_2 k() { return (GlideOptions)super.k(); }

    @Override
    @CheckResult
    @NonNull
    public a_2 l() { return (GlideOptions)super.l(); }

    @Override
    @CheckResult
    @NonNull
    public a_2 n(int i, int j) { return (GlideOptions)super.n(i, j); }

    @Override
    @CheckResult
    @NonNull
    public a_2 o(@DrawableRes int i) { return (GlideOptions)super.o(i); }

    @Override
    @CheckResult
    @NonNull
    public a_2 p(@NonNull f priority) { return (GlideOptions)super.p(priority); }

    @Override
    @CheckResult
    @NonNull
    public a_2 r(@NonNull Option option, @NonNull Object obj) {  return (GlideOptions)super.r(option, obj); }

    @Override
    @CheckResult
    @NonNull
    public a_2 s(@NonNull Key key) { return (GlideOptions)super.s(key); }

    @Override
    @CheckResult
    @NonNull
    public a_2 t(boolean skip) { return (GlideOptions)super.t(skip); }

    /**
     * Calls v with true directly instead of super.u; the result is cast the same way.
     */
    @Override
    @CheckResult
    @NonNull
    public a_2 u(@NonNull Transformation transformation) { return (GlideOptions)v(transformation, true); }

    @Override
    @CheckResult
    @NonNull
    public a_2 y(boolean flag) { return (GlideOptions)super.y(flag); }
}
