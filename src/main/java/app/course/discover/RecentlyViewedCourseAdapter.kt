/*
 * Binds recently viewed courses into rows with a title, progress, a cover and either a done badge
 * or a remaining-minutes label. Each bind attaches a RecentlyViewedClickListener that reads this
 * adapter's clickListener only when tapped, so the host may assign it after rows are bound.
 * onLoadMore forwards positions to the optional render-index listener.
 */
package app.course.discover

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import app.ui.adapter.BaseBindingAdapter
import app.util.glideWith
import com.obletor.dancestudio.swipe.R
import com.obletor.dancestudio.swipe.databinding.ItemCourseRecentlyViewedBinding
import com.obletor.dancestudio.swipe.modules.common.data.course.CourseDto
import com.obletor.dancestudio.swipe.modules.common.interfaces.AdapterItemClickListener
import com.obletor.dancestudio.swipe.modules.common.interfaces.AdapterItemRenderIndexListener

    class RecentlyViewedCourseAdapter(
        val renderIndexListener: AdapterItemRenderIndexListener<CourseDto>? = null,
        prefetchDistance: Int = -1
        ) : BaseBindingAdapter<ViewDataBinding, CourseDto>(
        object : DiffUtil.ItemCallback<CourseDto>() {
            /**
             * Both checks use equals, so any edited field makes DiffUtil treat the course as
             * removed and re-added.
             */
            override fun areContentsTheSame(oldItem: CourseDto, newItem: CourseDto) = oldItem == newItem

            override fun areItemsTheSame(oldItem: CourseDto, newItem: CourseDto) = oldItem == newItem
        },
        prefetchDistance
    ) {
        override fun getLayoutId() = R.layout.item_course_recently_viewed

        // Forwards the position to the render-index listener and does nothing when none was
        // supplied.
        override fun onLoadMore(position: Int) {
            renderIndexListener?.onRenderIndex(position)
        }

        var clickListener: AdapterItemClickListener<CourseDto>? = null

        override fun bindItem(binding: ViewDataBinding, position: Int, item: CourseDto) {
        (binding as ItemCourseRecentlyViewedBinding).apply {
            //click listener here
            root.setOnClickListener(
                RecentlyViewedClickListener(
                    this@RecentlyViewedCourseAdapter,
                    position,
                    item
                )
            )

            // configure values for views
            val progress = ((item.mainLastWatchedSecs ?: 0f) / (item.mainDuration ?: 1f)*100).toInt()
            // Percent watched, truncated and raised to at least 1: 45 of 600 seconds gives 7, and
            // 0 seconds gives 1.
            courseProgressView.progress = if (progress < 1 ) 1 else progress
            courseTitleView.text = item.title?.replace("\\n", System.getProperty("line.separator").toString())
            // A null hasDone counts as unfinished. The two views are toggled together so exactly
            // one of them shows.
            if (item.hasDone == true) {
                journeyDoneView.visibility = View.VISIBLE
                courseDurationView.visibility = View.GONE
            } else {
                journeyDoneView.visibility = View.GONE
                courseDurationView.visibility = View.VISIBLE
            }
            // Whole minutes left plus one, with both values defaulting to 1 when missing. A
            // 600-second course with 130 watched gives 470/60 = 7, shown as 8, and a fully watched
            // course still shows 1.
            val remaining_time_min = (((item.mainDuration ?: 1f) - (item.mainLastWatchedSecs ?: 1f) ) / 60).toInt() + 1
            courseDurationView.text = courseDurationView.context.getString(R.string.Course_Watching_Remaining_Minutes, remaining_time_min.toString())

            // configure image if URL exists
            courseCoverView.background = null
            item.coverURL?.let {
                glideWith(root.context)
                    .asDrawable()
                    .load(it)
                    .centerCrop()
                    .into(courseCoverView)
            }

        }
    }

}
