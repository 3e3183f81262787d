/*
 * Shows each dance trait as a hashtag row that holds only the trait's name.
 */
package app.course.adapter

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import app.ui.adapter.BaseBindingAdapter
import com.obletor.dancestudio.swipe.R
import com.obletor.dancestudio.swipe.databinding.ItemCourseHashTagBinding
import com.obletor.dancestudio.swipe.modules.common.data.course.CourseDanceTraitDto

class CourseHashTagAdapter():
    BaseBindingAdapter<ViewDataBinding, CourseDanceTraitDto>(
        object : DiffUtil.ItemCallback<CourseDanceTraitDto>() {
            /**
             * Both checks use equality, so a trait with any changed field is treated as a removed
             * item plus an inserted one, not as an update.
             */
            override fun areItemsTheSame(
                oldItem: CourseDanceTraitDto,
                newItem: CourseDanceTraitDto
            ): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: CourseDanceTraitDto,
                newItem: CourseDanceTraitDto
            ): Boolean {
                return oldItem == newItem
            }

        },
        -1
    ) {

    override fun getLayoutId(): Int = R.layout.item_course_hash_tag

    override fun bindItem(binding: ViewDataBinding, position: Int, item: CourseDanceTraitDto) {
        // The base adapter is typed on ViewDataBinding, so this cast narrows it. It throws if the
        // layout ever produces a different binding.
        binding as ItemCourseHashTagBinding
        binding.hashTagNameTxtView.text = item.name
    }

}
