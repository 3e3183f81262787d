/*
 * Binds courses into rows with a title, progress, a cover and remaining minutes, attaching a
 * WillCompleteClickListener that reports taps to clickListener as read at tap time. Unlike the
 * recently viewed adapter, it takes no render-index listener, always passes -1 as prefetchDistance
 * and has no done state, so the remaining-time label is always set.
 */
package app.course.discover

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import app.ui.adapter.BaseBindingAdapter
import app.util.glideWith
import com.obletor.dancestudio.swipe.R
import com.obletor.dancestudio.swipe.databinding.ItemCourseWillCompleteBinding
import com.obletor.dancestudio.swipe.modules.common.data.course.CourseDto
import com.obletor.dancestudio.swipe.modules.common.interfaces.AdapterItemClickListener

    class WillCompleteCourseAdapter : BaseBindingAdapter<ViewDataBinding, CourseDto>(
        object : DiffUtil.ItemCallback<CourseDto>() {
            /**
             * Equality decides both identity and content, so an edited course is replaced rather
             * than updated in place.
             */
            override fun areContentsTheSame(oldItem: CourseDto, newItem: CourseDto) = oldItem == newItem

            override fun areItemsTheSame(oldItem: CourseDto, newItem: CourseDto) = oldItem == newItem
        },
        -1
    ) {
        override fun getLayoutId() = R.layout.item_course_will_complete


        var clickListener: AdapterItemClickListener<CourseDto>? = null

        override fun bindItem(binding: ViewDataBinding, position: Int, item: CourseDto) {
        (binding as ItemCourseWillCompleteBinding).apply {
            //click listener here
            root.setOnClickListener(
                WillCompleteClickListener(
                    this@WillCompleteCourseAdapter,
                    position,
                    item
                )
            )

            // configure values for views
            courseTitleView.text = item.title?.replace("\\n", System.getProperty("line.separator").toString())
            val progress = ((item.mainLastWatchedSecs ?: 0f) / (item.mainDuration ?: 1f)*100).toInt()
            // Truncated percentage with a floor of 1: 150 of 200 seconds gives 75.
            courseProgressView.progress = if (progress < 1 ) 1 else progress
            // Missing duration and watch time both default to 1 here, unlike the 0 used for
            // progress. With 95 seconds left, 95/60 truncates to 1 and is shown as 2.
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
