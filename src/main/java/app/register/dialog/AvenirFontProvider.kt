package app.register.dialog

import android.graphics.Typeface

import androidx.core.content.res.ResourcesCompat

import app.font.TypefaceProvider

import com.obletor.dancestudio.swipe.R

class AvenirFontProvider(private val dialog: RegisterDialog) : TypefaceProvider() {

    override fun getTypeface(p0: String?): Typeface {
        // Every requested name gets Avenir; requireContext throws if the dialog is detached.
        return ResourcesCompat.getFont(dialog.requireContext(), R.font.avenir)!!
    }
}
