/*
 * Shows purchasable products as selectable cards with a trial label, a recommendation badge and a
 * per-month price derived from the store price. Selection lives in selectedPosition. Each bind
 * attaches a ProductClickListener that updates it, rebinds the old and new rows and then reports
 * the choice through itemClickListener.
 */
package iap.adapter

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import app.ui.adapter.BaseBindingAdapter
import com.obletor.dancestudio.swipe.R
import com.obletor.dancestudio.swipe.databinding.ItemIapProductBinding
import com.obletor.dancestudio.swipe.modules.common.interfaces.AdapterItemClickListener
import com.obletor.dancestudio.swipe.modules.iap.data.IapPurchaseDao
import java.text.NumberFormat
import java.util.Currency

class IapProductAdapter : BaseBindingAdapter<ViewDataBinding, Any>(diffCallback = object : DiffUtil.ItemCallback<Any>() {
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return oldItem as IapPurchaseDao == newItem as IapPurchaseDao
    }
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return oldItem as IapPurchaseDao == newItem as IapPurchaseDao
    }
}, -1) {

    // Rounds prices to at most one decimal digit. One formatter is shared by all rows, and
    // bindItem overwrites its currency for each product.
    private val priceFormat: NumberFormat = NumberFormat.getCurrencyInstance().apply {
        this.maximumFractionDigits = 1
    }

    // -1 means nothing is selected; only the row at this index gets the highlighted background.
    var selectedPosition = -1
    var itemClickListener: AdapterItemClickListener<IapPurchaseDao>? = null

    override fun getLayoutId(): Int {
        return R.layout.item_iap_product
    }

    override fun bindItem(binding: ViewDataBinding, position: Int, item: Any) {
        binding as ItemIapProductBinding
        val product = item as IapPurchaseDao

        if (selectedPosition == position) {
            binding.root.setBackgroundResource(R.drawable.bg_halo_f0f314_in_2_r10)
        } else {
            binding.root.setBackgroundResource(R.drawable.bg_halo_606060_in_2_r10)
        }

        // Rows are recycled, so these are cleared first. Otherwise a product with no skuDetails or
        // no positive subscriptionDays would show the previous product's prices.
        binding.productAverageInfo.text = ""
        binding.productTotalPrice.text = ""
        binding.productMonthPrice.text = ""

        if (product.iapProductDto?.isRecommended == true) {
            binding.productRecommendationView.visibility = View.VISIBLE
        } else {
            binding.productRecommendationView.visibility = View.GONE
        }

        // A null freeTrialDays gives an empty label; otherwise the whole day count is inserted
        // into the trial string.
        binding.productFreeDays.text = product.freeTrialDays?.toInt()?.run {
            binding.root.resources.getString(R.string.IAP_Purchase_Item_N_Day_Free_Trial, this.toString()) ?: ""
        } ?: ""

        product.skuDetails?.apply {
            // Currency.getInstance throws IllegalArgumentException for a code it does not
            // recognise.
            priceFormat.currency = Currency.getInstance(priceCurrencyCode)

            binding.productTitle.text = product.titleWithoutAppName

            // 总价
            val price = priceAmountMicros / 1_000_000.0
            // Only a positive day count shows prices. The month price divides by days/30: 59.99
            // over 360 days is 59.99 / 12 ≈ 5.0 per month. 2.99 over 7 days is 2.99 / 0.233 ≈
            // 12.8, and it gets no /month suffix because days is below 30.
            product.subscriptionDays?.apply {
                if (this.toInt() > 0) {
                    var averagePrice = price.toFloat()
                    // Only a 360-day plan also shows its full price with the annual label.
                    val days = if (this.toInt() == 360) {
                        binding.productTotalPrice.text = binding.root.resources.getString(R.string.IAP_Purchase_Item_Pay_Annually) + priceCurrencyCode + " " + priceFormat.format(price)
                        360
                    } else {
                        this.toInt()
                    }

                    averagePrice /= (days.toFloat() / 30)
                    val formattedPrice = priceFormat.format(averagePrice)
                    binding.productMonthPrice.text = priceCurrencyCode + " " + formattedPrice

                    if (days >= 30) {
                        var averageInfo = "/"
                        averageInfo += binding.productAverageInfo.resources.getString(R.string.IAP_Purchase_Item_Period_Month)
                        binding.productAverageInfo.text = averageInfo
                    }
                }
            }
        }

        binding.root.setOnClickListener(ProductClickListener(this, position, product))
    }
}
