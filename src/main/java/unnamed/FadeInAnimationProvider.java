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
public final class FadeInAnimationProvider extends Lambda<Animation> implements Function0<Animation> {
    public final int $r8$classId;
    public final Object $this_fadeInAnimation;

    public FadeInAnimationProvider(int classId, Object context) {
        super(0);
        this.$r8$classId = classId;
        this.$this_fadeInAnimation = context;
    }

    @Override
    public final Animation invoke() {
        int classId = this.$r8$classId;
        if (classId == 0) {
            return AnimationUtils.loadAnimation((Context) this.$this_fadeInAnimation, R.anim.fade_in);
        }
        if (classId == 1) {
            return AnimationUtils.loadAnimation((Context) this.$this_fadeInAnimation, R.anim.fade_out);
        }
        // Any other classId throws NullPointerException.
        throw null;
    }
}
