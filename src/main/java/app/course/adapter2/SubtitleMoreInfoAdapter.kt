/*
 * Shows one row per more-info entry, titled by the entry's type, subtitles or audio, with its data
 * list turned into display names and joined into a single line of text.
 */
package app.course.adapter2

import androidx.databinding.ViewDataBinding
import app.ui.adapter.BaseBindingAdapter
import app.util.getStringByName
import com.obletor.dancestudio.swipe.R
import com.obletor.dancestudio.swipe.databinding.ItemSubtitleMoreInfoBinding
import com.obletor.dancestudio.swipe.modules.course.data.SubtitleMoreInfoDao
import com.obletor.dancestudio.swipe.modules.course.data.SubtitleMoreInfoType

class SubtitleMoreInfoAdapter(needChooseButton: Boolean = true) : BaseBindingAdapter<ViewDataBinding, SubtitleMoreInfoDao>(
    diffCallback = SubtitleMoreInfoDiffCallback()
) {
    override fun getLayoutId(): Int = R.layout.item_subtitle_more_info

    /**
     * The title depends only on the type.
     */
    override fun bindItem(binding: ViewDataBinding, position: Int, item: SubtitleMoreInfoDao) {
        val itemBinding = binding as ItemSubtitleMoreInfoBinding

        // The when is used as a value, so it must cover every SubtitleMoreInfoType; a new type
        // needs its own title branch here.
        itemBinding.moreInfoTitleView.text = when (item.type) {
            SubtitleMoreInfoType.SUBTITLES -> itemBinding.root.context?.getString(R.string.Course_Localization_Subtitle_Title_Language)
            SubtitleMoreInfoType.AUDIOS -> itemBinding.root.context?.getString(R.string.Course_Localization_Audio_Title_Language)
        }
        // Each entry in dataList is passed to getStringByName with the resource type "string", and
        // joinToString separates the results with a comma and a space.
        itemBinding.moreInfoDataView.text = item.dataList.map {
            itemBinding.root.context?.getStringByName(it, "string")
        }.joinToString()
    }
}
