/*
 * Lets a base fragment inflate the country-code search layout without a lambda, by handing the
 * inflater, parent and attach flag straight to the generated binding.
 */
package app.register.dialog

import android.view.LayoutInflater
import android.view.ViewGroup

import com.obletor.dancestudio.swipe.databinding.DialogSearchCountryCodeBinding

object BindingInflaterFunction: (LayoutInflater, ViewGroup?, Boolean) -> DialogSearchCountryCodeBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): DialogSearchCountryCodeBinding {
        return DialogSearchCountryCodeBinding.inflate(inflater, parent, attachToParent)
    }
}
