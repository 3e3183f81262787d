/*
 * Shows option strings with a check mark on the row at selectedIndex, and each bind attaches an
 * OptionClickListener that moves the selection. Rows are diffed by string equality, and the -1
 * prefetch distance keeps plain replace-on-submit behaviour.
 */
package app.ui.adapter

import android.view.View
import androidx.recyclerview.widget.DiffUtil
import com.obletor.dancestudio.swipe.R
import com.obletor.dancestudio.swipe.databinding.ItemBaseBottomOptionBinding
import com.obletor.dancestudio.swipe.modules.common.interfaces.AdapterItemClickListener

class BottomOptionAdapter: BaseBindingAdapter<ItemBaseBottomOptionBinding, String>(
    object: DiffUtil.ItemCallback<String>() {
        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem
        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem
    }, -1) {

    override fun getLayoutId(): Int = R.layout.item_base_bottom_option
    // Row that shows the check mark. -1 leaves every row unchecked.
    var selectedIndex: Int = -1

    override fun bindItem(binding: ItemBaseBottomOptionBinding, position: Int, item: String) {
        binding.optionNameView.text = item
        if (selectedIndex == position)
            binding.checkedView.visibility = View.VISIBLE
        else
            binding.checkedView.visibility = View.GONE
        binding.root.setOnClickListener(OptionClickListener(this, position, item))
    }

    // Told only of taps that change the selection. When null, no one is told.
    var clickListener: AdapterItemClickListener<String>? = null
}
