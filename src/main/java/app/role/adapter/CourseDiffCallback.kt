/*
 * Tells DiffUtil how to compare course lists, using equals on the whole CourseDto for both checks,
 * so an item whose equality changes is treated as removed and re-added, not updated in place.
 */
package app.role.adapter

import androidx.recyclerview.widget.DiffUtil
import com.obletor.dancestudio.swipe.modules.common.data.course.CourseDto

class CourseDiffCallback : DiffUtil.ItemCallback<CourseDto>() {
    override fun areItemsTheSame(oldItem: CourseDto, newItem: CourseDto): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: CourseDto, newItem: CourseDto): Boolean {
        return oldItem == newItem
    }
}
