/*
 * Moves BottomOptionAdapter's selection to the position captured at bind time, rebinds the old and
 * new rows, and tells clickListener. A tap on the already selected row does nothing.
 */
package app.ui.adapter

import android.view.View

class OptionClickListener(
    private val adapter: BottomOptionAdapter,
    private val position: Int,
    private val item: String
): View.OnClickListener {
    override fun onClick(v: View?) {
        val current = adapter.selectedIndex
        if (current != position) {
            adapter.selectedIndex = position
            adapter.notifyItemChanged(current)
            adapter.notifyItemChanged(position)
            adapter.clickListener?.onItemClick(position, item)
        }
    }
}
