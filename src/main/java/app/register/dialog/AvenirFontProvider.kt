/*
 * Lottie asks this delegate for a typeface, and it always returns the app's Avenir font, whatever
 * family is requested.
 */
package app.register.dialog

import android.graphics.Typeface

import androidx.core.content.res.ResourcesCompat

import com.airbnb.lottie.FontAssetDelegate

import com.obletor.dancestudio.swipe.R

class AvenirFontProvider(private val dialog: RegisterDialog) : FontAssetDelegate() {

    override fun fetchFont(fontFamily: String?): Typeface {
        // The font is loaded through the dialog's context, so calling this after the dialog is
        // detached throws.
        return ResourcesCompat.getFont(dialog.requireContext(), R.font.avenir)!!
    }
}
