/*
 * Lists subtitle language options, each labelled by passing its language to getStringByName. When
 * checkable, the row at selectedIndex shows a check mark and each row gets a
 * SubtitleOptionClickListener; otherwise no check mark is shown and no click handler is set here.
 * selectLanguage lets callers preselect a row without calling the listener.
 */
package app.course.adapter2

import android.view.View
import androidx.databinding.ViewDataBinding
import app.ui.adapter.BaseBindingAdapter
import app.util.getStringByName
import com.obletor.dancestudio.swipe.R
import com.obletor.dancestudio.swipe.databinding.ItemSubtitleOptionBinding
import com.obletor.dancestudio.swipe.modules.common.data.course.CourseSubtitleDto
import com.obletor.dancestudio.swipe.modules.common.interfaces.AdapterItemClickListener

class SubtitleOptionAdapter(private val checkable: Boolean = true) :
    BaseBindingAdapter<ViewDataBinding, CourseSubtitleDto>(diffCallback = SubtitleDiffCallback()) {
    /**
     * -1 means nothing is checked, so no row matches in bindItem until a selection is made.
     */
    var selectedIndex = -1

    var listener: AdapterItemClickListener<CourseSubtitleDto>? = null

    override fun getLayoutId() = R.layout.item_subtitle_option

    override fun bindItem(binding: ViewDataBinding, position: Int, item: CourseSubtitleDto) {
        val itemBinding = (binding as ItemSubtitleOptionBinding)
        itemBinding.optionNameView.text =
            itemBinding.root.context?.getStringByName(item.language, "string")
        // Hidden first, so a reused view never keeps an old check mark when checkable is false.
        itemBinding.checkedView.visibility = View.GONE
        if (checkable) {
            if (selectedIndex == position) {
                itemBinding.checkedView.visibility = View.VISIBLE
            } else {
                itemBinding.checkedView.visibility = View.GONE
            }
            itemBinding.root.setOnClickListener(SubtitleOptionClickListener(this, position, item))
        }
    }

    fun selectLanguage(language: String) {
        // Stops at the first row with a matching language; if none matches, the selection stays as
        // it was.
        for ((index, item) in currentList.withIndex()) {
            if (item.language == language) {
                val preIndex = selectedIndex
                selectedIndex = index
                notifyItemChanged(preIndex)
                notifyItemChanged(index)
                return
            }
        }
    }
}
