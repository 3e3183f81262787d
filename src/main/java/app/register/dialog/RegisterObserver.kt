/*
 * Reacts to the register view model's LiveData events, using an index fixed at construction to
 * pick one branch that updates RegisterDialog or starts an activity. The branches follow the
 * registration flow: a sent SMS swaps the phone page for the code page, and errors are resolved
 * from string-resource names. A countdown ends in a resend link. A completed sync plays an
 * animation whose update listener, owned by the dialog, closes it.
 */
package app.register.dialog

import android.content.Intent
import android.text.Spannable
import android.text.SpannableString
import android.view.View
import android.widget.EditText
import androidx.lifecycle.Observer
import com.airbnb.lottie.TextDelegate
import com.obletor.dancestudio.swipe.R
import com.obletor.dancestudio.swipe.modules.common.activity.WebViewActivity
import com.obletor.dancestudio.swipe.modules.common.data.args.WebViewActivityArgs
import com.obletor.dancestudio.swipe.modules.networkservice.data.ResponseErrorDto
import app.util.getStringByName
import app.util.putArgs
import app.register.viewmodel.ResendSmsLinkSpan
import app.ui.extensions.hideKeyboard
import app.ui.extensions.showKeyboard

class RegisterObserver<T>(private val index:Int, private val dlg:RegisterDialog): Observer<T>
{
    override fun onChanged(value:T)
    {
        when(index)
        {
            0 -> {
                val intent = Intent(dlg.activity, WebViewActivity::class.java)
                // The element at position 2 supplies the key of a string resource holding the
                // localized terms link. A null along the chain, or an empty lookup, falls back to
                // the built-in terms link.
                val targetWebLink = dlg.viewModel.appConfigs?.webLink?.elements?.get(2)?.linkURL
                val link = targetWebLink?.let {
                    val localizedLink = dlg.requireContext().getStringByName(it.key)
                    if (localizedLink.isNullOrEmpty()) null else localizedLink
                } ?: dlg.getString(R.string.Config_WebLink_Terms_Link)
                intent.putArgs(WebViewActivityArgs(link))
                dlg.startActivity(intent)
                return
            }
            1 -> {
                val intent = Intent(dlg.activity, WebViewActivity::class.java)
                // Same lookup as the terms branch, but using the element at position 1, with the
                // policy link as fallback.
                val targetWebLink = dlg.viewModel.appConfigs?.webLink?.elements?.get(1)?.linkURL
                val link = targetWebLink?.let {
                    val localizedLink = dlg.requireContext().getStringByName(it.key)
                    if (localizedLink.isNullOrEmpty()) null else localizedLink
                } ?: dlg.getString(R.string.Config_WebLink_Policy_Link)
                intent.putArgs(WebViewActivityArgs(link))
                dlg.startActivity(intent)
                return
            }
            2 -> {
                dlg.viewBinding.apply {
                    // Swaps the phone page for the code page and echoes the number as calling
                    // code, a space and digits, such as "+886 912345678".
                    registerPhoneLayout.visibility = View.GONE
                    actionLayout.visibility = View.GONE
                    registerVerifyCodeLayout.visibility = View.VISIBLE
                    val text = "${countryCodeView.text} ${inputPhoneNumberView.text}"
                    codePhoneNumberView.text = text
                    smsCodeAuthView.isFocusable = true
                }
                return
            }
            3 -> {
                (value as ResponseErrorDto?)?.let { dto ->
                    try {
                        // A null event value skips this branch, and any exception while resolving
                        // or showing the message is only printed.
                        val r = dlg.resources
                        // getIdentifier returns 0 for an unknown name, which shows the generic error.
                        val id = r.getIdentifier(
                            dto.displayMsg,
                            "string",
                            dlg.context?.packageName
                        ).takeIf { it != 0 } ?: R.string.Generic_Error_Try_Again_Later
                        dlg.viewBinding.phoneErrorView.setText(dlg.resources.getString(id))
                        dlg.viewBinding.phoneErrorView.visibility = View.VISIBLE
                    } catch (ex: java.lang.Exception) {
                        ex.printStackTrace()
                    }
                }
                return
            }
            4 -> {
                // Success hides the whole form and the close button, leaving only the background
                // and the animation.
                dlg.hideKeyboard()
                dlg.viewBinding.apply {
                    root.setBackgroundResource(R.drawable.image_signup_bg)
                    scrollLayout.visibility = View.GONE
                    closeView.visibility = View.GONE
                    animationView.setFontAssetDelegate(AvenirFontProvider(dlg))
                    val textDelegate = TextDelegate(animationView)
                    val complete = dlg.getString(R.string.Register_Complete_Message)
                    // Replaces the text of the animation's text layer keyed
                    // "Register_Complete_Message" with the localized message.
                    textDelegate.setText("Register_Complete_Message", complete)
                    animationView.setTextDelegate(textDelegate)

                    // The dialog's progressListener reports success and dismisses near the end of
                    // playback.
                    animationView.addAnimatorUpdateListener(dlg.progressListener)
                    animationView.playAnimation()
                }
                return
            }
            5 ->
            {
                (value as ResponseErrorDto?)?.let { dto ->
                    try
                    {
                        // Hides the keyboard so the error below the code boxes can be seen.
                        dlg.hideKeyboard()
                        val r = dlg.resources
                        val id = r.getIdentifier(dto.displayMsg, "string", dlg.context?.packageName).takeIf { it != 0 } ?: R.string.Generic_Error_Try_Again_Later
                        dlg.viewBinding.codeErrorView.setText(dlg.resources.getString(id))
                        dlg.viewBinding.codeErrorView.visibility = View.VISIBLE

                        // 清空所有驗證碼輸入格並標示為錯誤
                        dlg.viewBinding.smsCodeAuthView.apply {
                            // Walks the code view's root children from last to first, emptying
                            // each box and giving it the error background so the code can be typed
                            // again.
                            for (childIndex in viewBinding.root.childCount - 1 downTo 0)
                            {
                                val child = viewBinding.root.getChildAt(childIndex)
                                if (child != null)
                                {
                                    (child as EditText).setText("")
                                    child.setBackgroundResource(R.drawable.bg_f44336_r_10)
                                }
                            }
                        }
                    } catch (ex: java.lang.Exception) { ex.printStackTrace() }
                }
                return
            }
            6 -> {
                // A positive count shows the remaining seconds; for example, 30 fills the format
                // argument with "30".
                val second = (value as Number).toLong()
                if (second > 0) {
                    dlg.viewBinding.codeCountDownView.text =
                        dlg.getString(R.string.Register_SMS_Auth_Resend_Duration_, second.toString())
                } else
                {
                    // At zero or below, the text becomes a prompt plus a resend link. With a
                    // 12-character prefix including its space, and a 6-character suffix, the span
                    // covers 12 to 18.
                    val prefix = dlg.viewModel.context.getString(R.string.Register_SMS_Auth_Not_Received) + " "
                    val suffix = dlg.viewModel.context.getString(R.string.Register_SMS_Auth_Resend_Btn)
                    val str = SpannableString("$prefix$suffix")
                    val spanText = ResendSmsLinkSpan(dlg.viewModel)
                    str.setSpan(spanText, prefix.length, prefix.length + suffix.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    dlg.viewBinding.codeCountDownView.text = str
                }
                return
            }
            7 -> {
                // A resend repeats the phone check and SMS request with the number still in the
                // field, then raises the keyboard.
                dlg.submitPhone()
                dlg.showKeyboard()
            }
        }
    }
}
