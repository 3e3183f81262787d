package unnamed;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.obletor.dancestudio.swipe.R;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * classId decides the result, not the class name: 0 still loads R.anim.fade_in and 1 loads
 * R.anim.fade_out.
 */
public final class FadeOutAnimationProvider extends Lambda<Animation> implements Function0<Animation> {
    public final int $r8$classId;
    public final Object $this_fadeOutAnimation;

    public FadeOutAnimationProvider(int classId, Object context) {
        super(0);
        this.$r8$classId = classId;
        this.$this_fadeOutAnimation = context;
    }

    @Override
    public final Animation invoke() {
        int classId = this.$r8$classId;
        if (classId == 0) {
            return AnimationUtils.loadAnimation((Context) this.$this_fadeOutAnimation, R.anim.fade_in);
        }
        if (classId == 1) {
            return AnimationUtils.loadAnimation((Context) this.$this_fadeOutAnimation, R.anim.fade_out);
        }
        // Any other classId throws NullPointerException.
        throw null;
    }
}
