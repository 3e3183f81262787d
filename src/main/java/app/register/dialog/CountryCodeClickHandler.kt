/*
 * Runs when a row in the country list is tapped: it passes the chosen country to the dialog's
 * callback, then closes the dialog.
 */
package app.register.dialog

import com.obletor.dancestudio.swipe.modules.common.data.app.CountryCodeDto

class CountryCodeClickHandler(val list: List<CountryCodeDto>, val observer: CountryCodeObserver) : (Int, CountryCodeDto) -> Unit {
    override fun invoke(position: Int, country: CountryCodeDto) {
        observer.dialog.onCountrySelected?.invoke(country)
        observer.dialog.dismiss()
    }
}
