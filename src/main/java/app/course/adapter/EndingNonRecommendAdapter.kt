/*
 * Shows one fixed ending row for a list without recommendations. Every item gets the same layout,
 * and no data is bound from it.
 */
package app.course.adapter

import android.annotation.SuppressLint
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import app.ui.adapter.BaseBindingAdapter
import com.obletor.dancestudio.swipe.R
import com.obletor.dancestudio.swipe.databinding.ItemEndingNonRecommendBinding

class EndingNonRecommendAdapter:
    BaseBindingAdapter<ViewDataBinding, Any>(
        object : DiffUtil.ItemCallback<Any>() {
            override fun areItemsTheSame(
                oldItem: Any,
                newItem: Any
            ): Boolean {
                return oldItem == newItem
            }

            /**
             * The items are typed as Any, so lint cannot check this equality. The suppression
             * keeps plain equality for both checks.
             */
            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(
                oldItem: Any,
                newItem: Any
            ): Boolean {
                return oldItem == newItem
            }

        },
        -1
    ) {

    override fun getLayoutId(): Int = R.layout.item_ending_non_recommend

    override fun bindItem(binding: ViewDataBinding, position: Int, item: Any) {
        // The cast checks only the binding type, and there is no field to fill.
        binding as ItemEndingNonRecommendBinding
    }

}
