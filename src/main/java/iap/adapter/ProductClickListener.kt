/*
 * Handles a tap on a product row whose position was captured when the row was bound. A tap on the
 * row that is already selected does nothing. Otherwise both affected rows are redrawn before the
 * external listener hears of the choice.
 */
package iap.adapter

import android.view.View
import com.obletor.dancestudio.swipe.modules.iap.data.IapPurchaseDao

class ProductClickListener(private val adapter: IapProductAdapter, private val position: Int,
                           private val product: IapPurchaseDao) : View.OnClickListener {

    override fun onClick(v: View) {
        if (adapter.selectedPosition != position) {
            val oldPosition = adapter.selectedPosition
            adapter.selectedPosition = position
            adapter.notifyItemChanged(oldPosition)
            adapter.notifyItemChanged(position)

            adapter.itemClickListener?.onItemClick(position, product)
        }
    }
}
