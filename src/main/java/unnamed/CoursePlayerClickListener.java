package unnamed;

import app.course.discover.LikedCourseAdapter;
import app.util.CoroutineUtilsKt;

import android.view.View;

import com.obletor.dancestudio.swipe.modules.common.data.course.CourseDto;
import com.obletor.dancestudio.swipe.modules.common.interfaces.AdapterItemTypeClickListener;
import com.obletor.dancestudio.swipe.modules.home.data.DiscoverCourseItemType;

/**
 * One class serves two click handlers chosen by $r8$classId: 0 reports PRESS_COURSE_LIKE and 1
 * reports OPEN_COURSE_PLAYER, both for the stored course and position of a LikedCourseAdapter.
 */
public final class CoursePlayerClickListener implements View.OnClickListener {
    public final int $r8$classId;
    public final Object $course$inlined$with$lambda$2;
    public final int $position$inlined;
    public final Object this$0;

    /**
     * owner must be a LikedCourseAdapter and course a CourseDto, or onClick fails with
     * ClassCastException.
     */
    public CoursePlayerClickListener(int classId, int position, Object owner, Object course) {
        this.$r8$classId = classId;
        this.$position$inlined = position;
        this.this$0 = owner;
        this.$course$inlined$with$lambda$2 = course;
    }

    @Override
    public final void onClick(View view) {
        switch (this.$r8$classId) {
            case 0:
                CoroutineUtilsKt.preventDoubleClick(view);
                // Only the like path disables the view; it stays disabled until other code
                // re-enables it.
                view.setEnabled(false);
                AdapterItemTypeClickListener<CourseDto, DiscoverCourseItemType> adapterItemTypeClickListener = ((LikedCourseAdapter) this.this$0).getClickListener();
                // With no clickListener set, the click is dropped silently.
                if (adapterItemTypeClickListener != null) {
                    adapterItemTypeClickListener.onItemClick(this.$position$inlined, (CourseDto) this.$course$inlined$with$lambda$2, DiscoverCourseItemType.PRESS_COURSE_LIKE);
                    return;
                }
                return;
            case 1:
                CoroutineUtilsKt.preventDoubleClick(view);
                AdapterItemTypeClickListener<CourseDto, DiscoverCourseItemType> adapterItemTypeClickListener2 = ((LikedCourseAdapter) this.this$0).getClickListener();
                if (adapterItemTypeClickListener2 != null) {
                    adapterItemTypeClickListener2.onItemClick(this.$position$inlined, (CourseDto) this.$course$inlined$with$lambda$2, DiscoverCourseItemType.OPEN_COURSE_PLAYER);
                    return;
                }
                return;
            default:
                // Any other classId throws NullPointerException.
                throw null;
        }
    }
}
