/*
 * Binds a list of IapIntroductionDto items into item_iap_description rows and turns each item's
 * description key into display text. The diff callback and bindItem both cast every item to
 * IapIntroductionDto, so the list must hold only that type.
 */
package iap.adapter

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import app.ui.adapter.BaseBindingAdapter
import app.util.getStringByName
import com.obletor.dancestudio.swipe.R
import com.obletor.dancestudio.swipe.databinding.ItemIapDescriptionBinding
import com.obletor.dancestudio.swipe.modules.common.data.iap.IapIntroductionDto

class IapDescriptionAdapter : BaseBindingAdapter<ViewDataBinding, Any>(
    diffCallback = object : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            // Identity and content checks are both plain equality. Any changed field therefore
            // makes DiffUtil treat the row as a removal plus an insertion.
            return (oldItem as IapIntroductionDto) == (newItem as IapIntroductionDto)
        }
        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
            return (oldItem as IapIntroductionDto) == (newItem as IapIntroductionDto)
        }
    }, -1) {

    override fun getLayoutId(): Int {
        return R.layout.item_iap_description
    }

    override fun bindItem(binding: ViewDataBinding, position: Int, item: Any) {
        binding as ItemIapDescriptionBinding
        item as IapIntroductionDto
        binding.itemDescription.text = getStringByName(
            binding.root.context, item.description?.key, "string"
        )
    }
}
