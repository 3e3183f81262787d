/*
 * Forwards a click on a liked-course row to the adapter's item click listener, tagged with the
 * action that view stands for. Each instance fixes its course and position when it is built. The
 * adapter's listener is only read at click time, so a listener set after binding still gets the
 * clicks.
 */
package unnamed;

import app.course.discover.LikedCourseAdapter;
import app.util.CoroutineUtilsKt;

import android.view.View;

import com.obletor.dancestudio.swipe.modules.common.data.course.CourseDto;
import com.obletor.dancestudio.swipe.modules.common.interfaces.AdapterItemTypeClickListener;
import com.obletor.dancestudio.swipe.modules.home.data.DiscoverCourseItemType;

/**
 * One class serves two click handlers chosen by classId: 0 reports PRESS_COURSE_LIKE and 1
 * reports OPEN_COURSE_PLAYER, both for the stored course and position of a LikedCourseAdapter.
 */
public final class LikedCourseClickListener implements View.OnClickListener {
    public final int classId;
    /**
     * Typed Object and cast to CourseDto on each click, like adapter is cast to
     * LikedCourseAdapter.
     */
    public final Object course;
    /**
     * The position captured when the listener was made; it is passed on as it stands and never
     * re-read from the adapter.
     */
    public final int position;
    public final Object adapter;

    /**
     * adapter must be a LikedCourseAdapter and course a CourseDto, or onClick fails with
     * ClassCastException.
     */
    public LikedCourseClickListener(int classId, int position, Object adapter, Object course) {
        this.classId = classId;
        this.position = position;
        this.adapter = adapter;
        this.course = course;
    }

    @Override
    public final void onClick(View view) {
        switch (this.classId) {
            case 0:
                CoroutineUtilsKt.preventDoubleClick(view);
                // Only the like path disables the view; it stays disabled until other code
                // re-enables it.
                view.setEnabled(false);
                // getClickListener is called on every click, so this path sees the adapter's
                // current listener.
                AdapterItemTypeClickListener<CourseDto, DiscoverCourseItemType> adapterItemTypeClickListener = ((LikedCourseAdapter) this.adapter).getClickListener();
                // With no clickListener set, the click is dropped silently.
                if (adapterItemTypeClickListener != null) {
                    // The listener receives the stored position and course together with
                    // PRESS_COURSE_LIKE, which tells it which row action fired.
                    adapterItemTypeClickListener.onItemClick(this.position, (CourseDto) this.course, DiscoverCourseItemType.PRESS_COURSE_LIKE);
                    return;
                }
                return;
            case 1:
                // Unlike the like path, this path leaves the view enabled after the click.
                CoroutineUtilsKt.preventDoubleClick(view);
                AdapterItemTypeClickListener<CourseDto, DiscoverCourseItemType> adapterItemTypeClickListener2 = ((LikedCourseAdapter) this.adapter).getClickListener();
                // As on the like path, the click does nothing when the adapter has no listener.
                if (adapterItemTypeClickListener2 != null) {
                    adapterItemTypeClickListener2.onItemClick(this.position, (CourseDto) this.course, DiscoverCourseItemType.OPEN_COURSE_PLAYER);
                    return;
                }
                return;
            default:
                // Any other classId throws NullPointerException.
                throw null;
        }
    }
}
