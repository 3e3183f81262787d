/*
 * Moves the check mark to the tapped country. The old selectedPosition is read before it is
 * overwritten, so both that row and the tapped one are rebound against the new selectedIso2; then
 * onItemSelected, if set, gets the choice.
 */
package app.register.countrycode

import android.view.View
import app.util.preventDoubleClick
import com.obletor.dancestudio.swipe.modules.common.data.app.CountryCodeDto

class CountryCodeClickListener (
    private val adapter: CountryCodeAdapter,
    private val item: CountryCodeDto,
    private val position: Int
): View.OnClickListener {
    override fun onClick(v: View) {
        v.preventDoubleClick()
        val previous = adapter.selectedPosition
        adapter.selectedIso2 = item.iso2
        adapter.notifyItemChanged(previous)
        adapter.notifyItemChanged(position)
        adapter.selectedPosition = position
        adapter.onItemSelected?.invoke(position, item)
    }
}
