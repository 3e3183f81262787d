/*
 * Tells DiffUtil that two more-info entries match only when they are equal, so the identity and
 * content checks give the same answer for every pair.
 */
package app.course.adapter2

import androidx.recyclerview.widget.DiffUtil
import com.obletor.dancestudio.swipe.modules.course.data.SubtitleMoreInfoDao

class SubtitleMoreInfoDiffCallback : DiffUtil.ItemCallback<SubtitleMoreInfoDao>() {
    override fun areItemsTheSame(
        oldItem: SubtitleMoreInfoDao,
        newItem: SubtitleMoreInfoDao
    ) = oldItem == newItem

    override fun areContentsTheSame(
        oldItem: SubtitleMoreInfoDao,
        newItem: SubtitleMoreInfoDao
    ) = oldItem == newItem
}
