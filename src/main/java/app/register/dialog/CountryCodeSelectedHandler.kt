/*
 * Copies the chosen country's ISO code and calling code onto RegisterDialog, using an empty code
 * when phoneCodeText is null, then redraws it.
 */
package app.register.dialog

import com.obletor.dancestudio.swipe.modules.common.data.app.CountryCodeDto

class CountryCodeSelectedHandler(private val dialog: RegisterDialog) : (CountryCodeDto) -> Unit {
    override fun invoke(dto: CountryCodeDto) {
        dialog.countryIso = dto.iso2
        dialog.countryCallingCode = dto.phoneCodeText ?: ""
        dialog.showCountry(dialog.countryIso, dialog.countryCallingCode)
    }
}
