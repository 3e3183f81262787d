package unnamed;

import app.course.discover.DiscoverCourseAdapter;
import app.util.CoroutineUtilsKt;

import android.view.View;

import com.obletor.dancestudio.swipe.modules.common.data.course.CourseDto;
import com.obletor.dancestudio.swipe.modules.common.interfaces.AdapterItemTypeClickListener;
import com.obletor.dancestudio.swipe.modules.home.data.DiscoverCourseItemType;

/**
 * One class serves two click handlers chosen by $r8$classId: 0 reports PRESS_COURSE_LIKE and 1
 * reports OPEN_COURSE_PLAYER for the stored course and position of a DiscoverCourseAdapter.
 */
public final class CourseHolderClickListener implements View.OnClickListener {
    public final int $r8$classId;
    public final Object $course$inlined$with$lambda$2;
    public final int $position$inlined;
    public final Object this$0;

    /**
     * owner must be a DiscoverCourseAdapter and course a CourseDto, or onClick fails with
     * ClassCastException.
     */
    public CourseHolderClickListener(int classId, int position, Object owner, Object course) {
        this.$r8$classId = classId;
        this.$position$inlined = position;
        this.this$0 = owner;
        this.$course$inlined$with$lambda$2 = course;
    }

    @Override
    public final void onClick(View view) {
        int classId = this.$r8$classId;
        if (classId == 0) {
            CoroutineUtilsKt.preventDoubleClick(view);
            // Only the like path disables the view; it stays disabled until other code re-enables
            // it.
            view.setEnabled(false);
            AdapterItemTypeClickListener<CourseDto, DiscoverCourseItemType> adapterItemTypeClickListener = ((DiscoverCourseAdapter) this.this$0).getClickListener();
            if (adapterItemTypeClickListener != null) {
                adapterItemTypeClickListener.onItemClick(this.$position$inlined, (CourseDto) this.$course$inlined$with$lambda$2, DiscoverCourseItemType.PRESS_COURSE_LIKE);
            }
        } else if (classId == 1) {
            CoroutineUtilsKt.preventDoubleClick(view);
            AdapterItemTypeClickListener<CourseDto, DiscoverCourseItemType> adapterItemTypeClickListener2 = ((DiscoverCourseAdapter) this.this$0).getClickListener();
            if (adapterItemTypeClickListener2 != null) {
                adapterItemTypeClickListener2.onItemClick(this.$position$inlined, (CourseDto) this.$course$inlined$with$lambda$2, DiscoverCourseItemType.OPEN_COURSE_PLAYER);
            }
        } else {
            // Any other classId throws NullPointerException; a missing clickListener just drops
            // the click.
            throw null;
        }
    }
}
