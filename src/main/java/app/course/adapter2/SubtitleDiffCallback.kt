/*
 * Compares subtitle entries by equality for both identity and content, so any changed field makes
 * DiffUtil treat the entry as removed and reinserted.
 */
package app.course.adapter2

import androidx.recyclerview.widget.DiffUtil
import com.obletor.dancestudio.swipe.modules.common.data.course.CourseSubtitleDto

class SubtitleDiffCallback : DiffUtil.ItemCallback<CourseSubtitleDto>() {
    override fun areItemsTheSame(oldItem: CourseSubtitleDto, newItem: CourseSubtitleDto) =
        oldItem == newItem

    override fun areContentsTheSame(oldItem: CourseSubtitleDto, newItem: CourseSubtitleDto) =
        oldItem == newItem
}
