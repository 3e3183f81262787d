/*
 * Each instance keeps the adapter, course and position it is given when created. A click first
 * applies preventDoubleClick to the view. It then fetches the adapter's click listener at click
 * time and, when one is set, passes it the position, the course and the item type chosen by
 * classId.
 */
package unnamed;

import app.course.discover.DiscoverCourseAdapter;
import app.util.CoroutineUtilsKt;

import android.view.View;

import com.obletor.dancestudio.swipe.modules.common.data.course.CourseDto;
import com.obletor.dancestudio.swipe.modules.common.interfaces.AdapterItemTypeClickListener;
import com.obletor.dancestudio.swipe.modules.home.data.DiscoverCourseItemType;

/**
 * One class serves two click handlers chosen by classId: 0 reports PRESS_COURSE_LIKE and 1
 * reports OPEN_COURSE_PLAYER for the stored course and position of a DiscoverCourseAdapter.
 */
public final class CourseHolderClickListener implements View.OnClickListener {
    public final int classId;
    public final Object course;
    public final int position;
    public final Object adapter;

    /**
     * adapter must be a DiscoverCourseAdapter and course a CourseDto, or onClick fails with
     * ClassCastException.
     */
    public CourseHolderClickListener(int classId, int position, Object adapter, Object course) {
        this.classId = classId;
        this.position = position;
        this.adapter = adapter;
        this.course = course;
    }

    @Override
    public final void onClick(View view) {
        if (classId == 0) {
            CoroutineUtilsKt.preventDoubleClick(view);
            // Only the like branch also disables the view, and nothing here enables it again.
            view.setEnabled(false);
            AdapterItemTypeClickListener<CourseDto, DiscoverCourseItemType> clickListener = ((DiscoverCourseAdapter) this.adapter).getClickListener();
            // The listener is read on each click and may be null. In that case the click does
            // nothing beyond the view changes above.
            if (clickListener != null) {
                clickListener.onItemClick(this.position, (CourseDto) this.course, DiscoverCourseItemType.PRESS_COURSE_LIKE);
            }
        } else if (classId == 1) {
            CoroutineUtilsKt.preventDoubleClick(view);
            AdapterItemTypeClickListener<CourseDto, DiscoverCourseItemType> clickListener = ((DiscoverCourseAdapter) this.adapter).getClickListener();
            if (clickListener != null) {
                clickListener.onItemClick(this.position, (CourseDto) this.course, DiscoverCourseItemType.OPEN_COURSE_PLAYER);
            }
        } else {
            // Any classId other than 0 or 1 throws a NullPointerException on click instead of
            // being ignored.
            throw null;
        }
    }
}
