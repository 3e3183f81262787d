/*
 * Binds course rows in a list, giving each a cover image loaded from its URL, a title, a duration
 * label and a tap handler. Taps go through CourseClickListener to clickListener, and lists are
 * diffed with CourseDiffCallback. onLoadMore passes the index it receives to the optional
 * render-index listener.
 */
package app.role.adapter

import androidx.databinding.ViewDataBinding
import app.ui.adapter.BaseBindingAdapter
import app.util.glideWith
import com.obletor.dancestudio.swipe.R
import com.obletor.dancestudio.swipe.databinding.ItemRoleCourseBinding
import com.obletor.dancestudio.swipe.modules.common.data.course.CourseDto
import com.obletor.dancestudio.swipe.modules.common.interfaces.AdapterItemClickListener
import com.obletor.dancestudio.swipe.modules.common.interfaces.AdapterItemRenderIndexListener
import kotlin.math.ceil

class CourseItemAdapter(
    private val renderIndexListener: AdapterItemRenderIndexListener<CourseDto>? = null,
    entries: Int = -1
) : BaseBindingAdapter<ViewDataBinding, CourseDto>(CourseDiffCallback(), entries) {

    /**
     * Null means taps do nothing; it can be set or replaced after rows are bound, since it is
     * looked up on each tap.
     */
    var clickListener: AdapterItemClickListener<CourseDto>? = null

    override fun getLayoutId() = R.layout.item_role_course

    override fun bindItem(holder: ViewDataBinding, index: Int, item: CourseDto) {
        // The cast throws if the binding is not the one made from item_role_course.
        val binding = holder as ItemRoleCourseBinding
        binding.root.setOnClickListener(CourseClickListener(this, index, item))
        val coverUrl = item.coverURL
        // Without a URL the image is cleared, so a recycled row does not keep another course's
        // cover.
        if (coverUrl != null) {
            (glideWith(binding.root.context)).asDrawable()
                .apply {
                    setStringModel(coverUrl)
                }.crossFade().into(binding.coverImageView)
        } else binding.coverImageView.setImageBitmap(null)
        // Cleared first, so a recycled row never keeps an earlier course's title.
        binding.courseTitleTextView.text = null
        item.title?.let {
            // The title holds a literal "\n" marker; the first one becomes a real line break
            val lines = it.split("\\n")
            if (lines.size > 1) {
                // For the title "Salsa\nBasics\nPart 2" with literal markers, the text becomes
                // "Salsa", a line break, then "Basics\nPart 2"; only the first marker is turned
                // into a break.
                binding.courseTitleTextView.text = "${lines[0]}\n${(it.replaceFirst("${lines[0]}\\n", ""))}"
            } else if (lines.isNotEmpty()) {
                // split always returns at least one element, so this branch covers titles with no
                // marker at all.
                binding.courseTitleTextView.text = lines[0]
            }
        }
        // Duration in seconds, shown as whole minutes rounded up, at least 1
        binding.courseTimeView.text = binding.root.context.getString(
            R.string.Course_Info_Course_Minute, (ceil((item.main.duration).toDouble() / 60).toInt().takeIf { it > 0 }
                ?: 1).toString()
        )
    }

    override fun onLoadMore(index: Int) {
        // With no render-index listener given, the index is dropped.
        renderIndexListener?.onRenderIndex(index)
    }
}
