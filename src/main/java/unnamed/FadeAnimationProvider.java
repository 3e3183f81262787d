/*
 * Hands Kotlin code an Animation as a () -> Animation through Function0, so the caller gets a
 * newly loaded animation on each call instead of one shared instance.
 */
package unnamed;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.obletor.dancestudio.swipe.R;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Builds an animation from the stored Context: classId 0 gives R.anim.fade_in, 1 gives
 * R.anim.fade_out. Every invoke loads a new Animation.
 */
public final class FadeAnimationProvider extends Lambda<Animation> implements Function0<Animation> {
    public final int classId;
    /**
     * Held as Object and cast to Context on every invoke; a value that is not a Context fails
     * there with ClassCastException.
     */
    public final Object context;

    public FadeAnimationProvider(int classId, Object context) {
        // Lambda's constructor takes the function's arity, which is zero for Function0.
        super(0);
        this.classId = classId;
        this.context = context;
    }

    @Override
    public final Animation invoke() {
        if (classId == 0) {
            return AnimationUtils.loadAnimation((Context) this.context, R.anim.fade_in);
        }
        if (classId == 1) {
            return AnimationUtils.loadAnimation((Context) this.context, R.anim.fade_out);
        }
        // Any other classId throws NullPointerException.
        throw null;
    }
}
