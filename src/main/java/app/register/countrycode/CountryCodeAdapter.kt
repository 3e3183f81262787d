/*
 * Lists country dial codes and marks one as checked: bindItem fills each row and shows the check
 * mark only where the row's iso2 equals selectedIso2. Each bind sets a new click listener on the
 * row, which updates the selection and asks for the old and new rows to be rebound, so the check
 * follows the tap.
 */
package app.register.countrycode

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import app.ui.adapter.BaseBindingAdapter
import com.obletor.dancestudio.swipe.R
import com.obletor.dancestudio.swipe.databinding.ItemCountryCodeBinding
import com.obletor.dancestudio.swipe.modules.common.data.app.CountryCodeDto

class CountryCodeAdapter(defaultCountryCode: String) :
    BaseBindingAdapter<ViewDataBinding, CountryCodeDto>(object : DiffUtil.ItemCallback<CountryCodeDto>() {
        /**
         * Both checks use plain equality, so an item whose fields change is treated as a different
         * item, not an updated one.
         */
        override fun areItemsTheSame(oldItem: CountryCodeDto, newItem: CountryCodeDto): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: CountryCodeDto, newItem: CountryCodeDto): Boolean {
            return oldItem == newItem
        }
    }, -1) {

    // Iso2 code of the country shown as checked
    var selectedIso2 = defaultCountryCode
    var selectedPosition = 0
    var onItemSelected: ((position: Int, item: CountryCodeDto) -> Unit)? = null

    override fun getLayoutId(): Int {
        return R.layout.item_country_code
    }

    override fun bindItem(binding: ViewDataBinding, position: Int, item: CountryCodeDto) {
        // The cast assumes the binding was inflated from the layout returned by getLayoutId.
        val itemBinding = binding as ItemCountryCodeBinding
        if (selectedIso2 == item.iso2) {
            itemBinding.checkedView.visibility = View.VISIBLE
        } else {
            // INVISIBLE rather than GONE keeps the mark's space, so rows stay aligned.
            itemBinding.checkedView.visibility = View.INVISIBLE
        }
        // The listener keeps the position as it was at bind time.
        itemBinding.root.setOnClickListener(CountryCodeClickListener(this, item, position))
        itemBinding.countryFlagView.text = item.emojiText
        itemBinding.countryNameView.text = item.native
        itemBinding.dialCodeView.text = item.phoneCodeText
    }
}
