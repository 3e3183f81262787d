/*
 * Binds recommended-course cards with a rounded cover image, a title broken at its first escaped
 * line break, and the teacher's name. A tap on a card goes through RecommendClickListener to the
 * optional item click listener.
 */
package app.course.adapter

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import app.ui.adapter.BaseBindingAdapter
import app.util.glideWith
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions.bitmapTransform
import com.obletor.dancestudio.swipe.R
import com.obletor.dancestudio.swipe.databinding.ItemCourseRecommendBinding
import com.obletor.dancestudio.swipe.modules.common.data.course.CourseDto
import com.obletor.dancestudio.swipe.modules.common.interfaces.AdapterItemClickListener

class CourseRecommendAdapter(
    val clickListener: AdapterItemClickListener<CourseDto>?
) : BaseBindingAdapter<ViewDataBinding, CourseDto>(
    object : DiffUtil.ItemCallback<CourseDto>() {
        override fun areItemsTheSame(
            oldItem: CourseDto,
            newItem: CourseDto
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: CourseDto,
            newItem: CourseDto
        ): Boolean {
            return oldItem == newItem
        }

    },
    -1
) {

    override fun getLayoutId(): Int = R.layout.item_course_recommend

    override fun bindItem(binding: ViewDataBinding, position: Int, item: CourseDto) {
        binding as ItemCourseRecommendBinding
        // The logo shape shows while the cover loads. The cover is center-cropped, and its corners
        // are rounded by the size_10 dimension in pixels.
        glideWith(binding.root.context)
            .load(item.coverURL)
            .centerCrop()
            .placeholder(R.drawable.ic_svg_logo_shape)
            .apply(
                bitmapTransform(RoundedCorners(binding.root.resources.getDimensionPixelSize(R.dimen.size_10)))
            )
            .into(binding.coverImageView)

        item.title?.let {
            // The split is on the text backslash-n, as in the discover cards. A title
            // Salsa\nBasics shows Salsa above Basics, and only the first marker becomes a real
            // break.
            val splitTitle = it.split("\\n")
            if (splitTitle.size>1) {
                binding.courseTitleTextView.text = "${splitTitle.getOrNull(0)}"+"\n${it.replace("${splitTitle.getOrNull(0)}"+"\\n","")}"
            }else if (splitTitle.size>0){
                binding.courseTitleTextView.text = "${splitTitle.getOrNull(0)}"
            }
        }

        item.teacherName?.let {
            binding.courseTeacherTextView.text = it
        }

        // A new listener is made on each bind, so it holds the position and course from this bind.
        // The adapter's click listener is read only when the card is tapped.
        binding.root.setOnClickListener(RecommendClickListener(this, position, item))
    }

}
