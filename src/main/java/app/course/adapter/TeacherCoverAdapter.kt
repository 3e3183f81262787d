/*
 * Shows teacher cover rows. Each row has an avatar loaded through Glide, a name in which literal
 * "\n" marks become line breaks, and a comma-separated list of dance styles. Each bind attaches a
 * TeacherClickListener that reads teacherClickListener on the adapter when tapped. Because of
 * that, the callback can be set or changed after rows are bound.
 */
package app.course.adapter

import androidx.recyclerview.widget.DiffUtil
import app.ui.adapter.BaseBindingAdapter
import app.util.glideWith
import com.obletor.dancestudio.swipe.R
import com.obletor.dancestudio.swipe.databinding.ItemTeacherCoverBinding
import com.obletor.dancestudio.swipe.modules.common.data.teacher.TeacherDto
import com.obletor.dancestudio.swipe.modules.common.interfaces.AdapterItemClickListener

class TeacherCoverAdapter : BaseBindingAdapter<ItemTeacherCoverBinding, TeacherDto>(
    object : DiffUtil.ItemCallback<TeacherDto>() {
        override fun areItemsTheSame(oldItem: TeacherDto, newItem: TeacherDto): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: TeacherDto, newItem: TeacherDto): Boolean {
            return oldItem == newItem
        }
    },
    -1
) {

    override fun getLayoutId(): Int = R.layout.item_teacher_cover

    // While this is null, taps on rows do nothing beyond the listener's preventDoubleClick call.
    var teacherClickListener: AdapterItemClickListener<TeacherDto>? = null

    override fun bindItem(binding: ItemTeacherCoverBinding, position: Int, item: TeacherDto) {
        binding.root.setOnClickListener(TeacherClickListener(this, position, item))

        item.avatarURL?.let {
            // The placeholder shows until the image loads, then the image fades in.
            binding.root.context.glideWith().asDrawable().load(it)
                .crossFade()
                .placeholder(R.drawable.ic_svg_discover_placeholder)
                .into(binding.teacherCover)
        } ?: let {
            // A null URL cancels any pending load and clears the image so a recycled row does not
            // show the previous teacher.
            binding.root.context.glideWith().clear(binding.teacherCover)
            binding.teacherCover.setImageBitmap(null)
        }

        // Literal "\n" sequences in the name become real line breaks
        binding.teacherName.text = item.name?.let {
            var name = ""
            // Every part gets a space and a line separator after it, the last part too. "Ann\nLee"
            // becomes "Ann", a space, a break, "Lee", a space and a final break. A name without
            // the marker still ends in a space and a break.
            it.split("\\n").forEach {
                name += it + " " + System.getProperty("line.separator")
            }
            name
        } ?: let {
            ""
        }

        // joinToString's default separator is ", ". A null style list shows empty text.
        binding.danceStyle.text = item.danceStyles?.map { it.name }?.joinToString() ?: let {
            ""
        }
    }
}
