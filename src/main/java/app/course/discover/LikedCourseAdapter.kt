/*
 * Binds liked courses into rows that show a title, watch progress, a cover and a heart icon. Row
 * taps and heart taps both build a LikedCourseClickListener from this adapter, the bound position
 * and the item, and the two differ only in the first argument. The host supplies clickListener and
 * an optional render-index listener, which onLoadMore notifies with positions.
 */
package app.course.discover

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import app.ui.adapter.BaseBindingAdapter
import app.util.glideWith
import com.obletor.dancestudio.swipe.R
import com.obletor.dancestudio.swipe.databinding.ItemCourseLikedBinding
import com.obletor.dancestudio.swipe.modules.common.data.course.CourseDto
import com.obletor.dancestudio.swipe.modules.common.interfaces.AdapterItemRenderIndexListener
import com.obletor.dancestudio.swipe.modules.common.interfaces.AdapterItemTypeClickListener
import com.obletor.dancestudio.swipe.modules.home.data.DiscoverCourseItemType
import unnamed.LikedCourseClickListener

class LikedCourseAdapter(
    val renderIndexListener: AdapterItemRenderIndexListener<CourseDto>? = null,
    prefetchDistance: Int = -1
) : BaseBindingAdapter<ViewDataBinding, CourseDto>(object : DiffUtil.ItemCallback<CourseDto>() {
    /**
     * Both callbacks compare with equals, so DiffUtil treats an edited course as a different item
     * rather than a changed one.
     */
    override fun areContentsTheSame(oldItem: CourseDto, newItem: CourseDto) = oldItem == newItem

    override fun areItemsTheSame(oldItem: CourseDto, newItem: CourseDto) = oldItem == newItem
}, prefetchDistance) {

    override fun getLayoutId() = R.layout.item_course_liked

    override fun onLoadMore(position: Int) {
        renderIndexListener?.onRenderIndex(position)
    }

    var clickListener: AdapterItemTypeClickListener<CourseDto, DiscoverCourseItemType>? = null

    override fun bindItem(binding: ViewDataBinding, position: Int, item: CourseDto) {
        (binding as ItemCourseLikedBinding).apply {

            // click on the whole item
            root.setOnClickListener ( LikedCourseClickListener(1, position, this@LikedCourseAdapter, item))

            // Turns literal backslash-n sequences in the title into real line breaks.
            courseTitleView.text = item.title?.replace("\\n", System.getProperty("line.separator").toString())
            // Watched seconds over duration as a truncated percentage: 90 of 300 gives 30. A
            // missing watch time counts as 0 and a missing duration as 1, and anything under 1 is
            // shown as 1.
            val progress = ((item.mainLastWatchedSecs ?: 0f) / (item.mainDuration ?: 1f)*100).toInt()
            courseProgressView.progress = if (progress < 1 ) 1 else progress

            // configure image if URL exists
            courseCoverView.background = null
            item.coverURL?.let {
                glideWith(root.context)
                    .asDrawable()
                    .load(it)
                    .centerCrop()
                    .into(courseCoverView)
            }

            // Reset on every bind because rows are recycled and an earlier state would otherwise
            // carry over.
            likeIcon.isEnabled = true

            // clicking for like event
            likeIcon.setOnClickListener( LikedCourseClickListener( 0, position, this@LikedCourseAdapter, item))

            // A null isLiked shows the empty heart.
            if (item.isLiked == true) {
                likeIcon.setImageResource(R.drawable.ic_svg_like_heart)
            } else {
                likeIcon.setImageResource(R.drawable.ic_svg_like_heart_empty)
            }

        }


    }

}
