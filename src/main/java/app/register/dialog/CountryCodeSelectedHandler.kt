package app.register.dialog

import com.obletor.dancestudio.swipe.modules.common.data.app.CountryCodeDto

class CountryCodeSelectedHandler(private val dialog: RegisterDialog) : (CountryCodeDto) -> Unit {
    override fun invoke(dto: CountryCodeDto) {
        dialog.selectedIso = dto.iso2
        // A missing phone code is passed on as an empty string.
        dialog.phoneCode = dto.phoneCodeText ?: ""
        dialog.updateCountryCode(dialog.selectedIso, dialog.phoneCode)
    }
}
