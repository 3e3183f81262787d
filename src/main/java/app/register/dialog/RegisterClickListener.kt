/*
 * Routes taps from RegisterDialog's views to dialog actions using an index fixed at construction.
 * The index values match those RegisterDialog assigns when it wires each view.
 */
package app.register.dialog

import android.view.View
import app.ui.extensions.hideKeyboard
import app.ui.extensions.showKeyboard

class RegisterClickListener(private val index:Int, private val dialog:RegisterDialog): View.OnClickListener
{   override fun onClick(view: View?) {
        when (index)
        {
            0  -> { dialog.sendSmsCode() }
            1  -> {
                        view!!.hideKeyboard()
                        dialog.dismiss()
                        dialog.onResult?.invoke(false)
                    }

            2, 3 -> { dialog.showCountrySelector() }
            4  -> {
                val binding = dialog.viewBinding
                // With a number already typed, the tap submits it. Otherwise the tap reveals the
                // phone page: it disables the button, copies the root's current size onto
                // mainLayout, focuses the field and raises the keyboard.
                if(binding.inputPhoneNumberView.text.isNotEmpty()) {
                    dialog.submitPhone()
                } else {
                    binding.actionBtnView.isEnabled = false
                    binding.mainLayout.layoutParams?.apply {
                        width = binding.root.width
                        height = binding.root.height
                    }
                    binding.registerPhoneLayout.visibility = View.VISIBLE
                    binding.contentTextView.visibility = View.GONE
                    binding.inputPhoneNumberView.requestFocus()
                    dialog.sendSmsCode()
                    dialog.showKeyboard()
                }
            }
        }
    }
}
