/*
 * Each list emission from the picker's LiveData is turned into a fresh adapter, and the submitted
 * list is wired to the row click handler.
 */
package app.register.dialog

import androidx.lifecycle.Observer

import app.register.countrycode.CountryCodeAdapter

import com.obletor.dancestudio.swipe.modules.common.data.app.CountryCodeDto

class CountryCodeObserver(val dialog: CountryCodeDialog) : Observer<List<CountryCodeDto>> {
    override fun onChanged(t: List<CountryCodeDto>) {
        dialog.binding?.listView?.also { recyclerView ->
            recyclerView.adapter = CountryCodeAdapter(dialog.selectedIso).apply {
                submitList(t)

                onItemSelected = CountryCodeClickHandler(t, this@CountryCodeObserver)
            }
        }
    }
}
