/*
 * Builds a full-screen profile dialog that shows a guest sign-up promo or the signed-in user's
 * nickname and phone, and offers feedback mail, terms and policy pages, login and nickname
 * editing. Layout is inflated in onCreateView, wired in onViewCreated, and redrawn by setUserInfo
 * each time the view model's userLiveData emits. Terms and policy load into an embedded web view
 * that the custom dialog's back handling hides before the dialog itself can close. A finished
 * login or a nickname edit goes through the shared view model.
 */
package app.profile.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import app.profile.viewmodel.ProfileViewModel
import app.register.dialog.RegisterDialog
import app.ui.dialog.BaseDialog
import app.ui.extensions.hideKeyboard
import app.ui.extensions.showKeyboard
import app.util.preventDoubleClick
import app.util.normalizeText
import app.util.getStringByName
import com.obletor.dancestudio.swipe.BuildConfig
import com.obletor.dancestudio.swipe.R
import com.obletor.dancestudio.swipe.databinding.DialogProfileBinding
import com.obletor.dancestudio.swipe.modules.common.data.user.UserDto
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProfileDialog: BaseDialog() {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    val viewModel: ProfileViewModel by viewModel()
    /**
     * Assigned in onCreateView; the back handler and every listener read it, so none of them may
     * run before the view is inflated.
     */
    private lateinit var viewBinding: DialogProfileBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Back closes the web view first when it is showing
        return object : Dialog(requireContext(), theme) {
            /**
             * If the web view is visible, back only hides it and the dialog stays open; a second
             * back then dismisses normally.
             */
            override fun onBackPressed() {
                if(viewBinding.webView.isShown) {
                    viewBinding.webView.visibility = View.GONE
                } else {
                    super.onBackPressed()
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = DialogProfileBinding.inflate(inflater)
        return viewBinding.root
    }

    override fun onDetach() {
        // Hides any soft keyboard the nickname editor opened, so it does not stay on screen after
        // the dialog leaves.
        hideKeyboard()
        super.onDetach()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // Stretches the dialog window to fill the screen in both directions.
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setGravity(Gravity.CENTER)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Let the window resize when the soft keyboard is shown
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)


        viewBinding.appVersionView.text = getString(R.string.app_version_name, BuildConfig.VERSION_NAME)
        viewBinding.closeView.setOnClickListener {
            hideKeyboard()
            dismiss()
        }
        viewBinding.feedbackView.setOnClickListener {
            val intent = Intent(Intent.ACTION_SENDTO).apply {
                data = Uri.parse("mailto:")
                putExtra(Intent.EXTRA_EMAIL, arrayOf("contact@mail.example"))
                putExtra(Intent.EXTRA_SUBJECT, getString(R.string.Config_WebLink_MailTo_Title))
                putExtra(Intent.EXTRA_TEXT, "")
            }

            // Without a context the click is ignored. Without an app that handles mailto,
            // resolveActivity is null and nothing starts.
            if(intent.resolveActivity(context?.packageManager ?: return@setOnClickListener) != null) {
                startActivity(intent)
            }
        }
        viewBinding.userTermsView.preventDoubleClick()
        viewBinding.userTermsView.setOnClickListener {
            viewBinding.webView.visibility = View.VISIBLE
            // Element 2 of the web link config supplies the terms key, resolved as a string
            // resource name. A missing config or key, or a string that resolves empty, falls back
            // to the bundled terms link.
            viewBinding.webView.loadUrl(
                viewModel.getWebLink()?.elements?.get(2)?.linkURL?.key?.let {
                    getStringByName(requireContext(), it).takeIf { s -> s.isNotEmpty() }
                } ?: getString(R.string.Config_WebLink_Terms_Link))
        }
        viewBinding.userPolicyView.preventDoubleClick()
        viewBinding.userPolicyView.setOnClickListener {
            viewBinding.webView.visibility = View.VISIBLE
            // Same lookup as terms, but uses element 1 and falls back to the bundled policy link.
            viewBinding.webView.loadUrl(
                viewModel.getWebLink()?.elements?.get(1)?.linkURL?.key?.let {
                    getStringByName(requireContext(), it).takeIf { s -> s.isNotEmpty() }
                } ?: getString(R.string.Config_WebLink_Policy_Link))
        }
        viewBinding.loginBtnView.preventDoubleClick()
        viewBinding.loginBtnView.setOnClickListener {
            RegisterDialog().apply {
                isCancelable = true
                // Only a successful registration refetches user info; the userLiveData observer
                // below then redraws the dialog.
                onResult = {
                    if(it) {
                        this@ProfileDialog.viewModel.fetchUserInfo()
                    }
                }
            }.show(it.context)
        }
        viewBinding.userNameEdtActionView.preventDoubleClick()
        // Starts editing: the pencil button is disabled and dimmed until the Done action below
        // re-enables it.
        viewBinding.userNameEdtActionView.setOnClickListener {
            showKeyboard()
            viewBinding.userNameEdtActionView.apply {
                isEnabled = false
                alpha = 0.3F
            }
            viewBinding.userNameEdtView.apply {
                requestFocus()
            }
        }
        viewBinding.userNameEdtView.setOnEditorActionListener { _, actionId, _ ->
            var handled = false
            // Masking keeps only the action bits, so Done matches even when extra IME option flags
            // are set. Other actions return false and keep default handling.
            if((actionId and EditorInfo.IME_MASK_ACTION) == EditorInfo.IME_ACTION_DONE) {
                handled = true
                viewModel.setNickname(viewBinding.userNameEdtView.text.toString())
                viewBinding.userNameEdtActionView.apply {
                    isEnabled = true
                    alpha = 1F
                }
                viewBinding.userNameEdtView.apply {
                    clearFocus()
                }
                hideKeyboard()
            }
            handled
        }

        // Draws the initial state before LiveData delivers anything; with a null user a signed-in
        // view shows "Hello" and an empty phone.
        setUserInfo(null)

        viewModel.userLiveData.observe(viewLifecycleOwner) {
            setUserInfo(it)
        }
    }

    @SuppressLint("SetTextI18n")
    fun setUserInfo(user: UserDto?) {
        // Guest mode is decided by the view model, not by the user argument.
        if(viewModel.isGuest()) { // 未登录
            viewBinding.loginBtnView.visibility = View.VISIBLE
            viewBinding.profileTextView.visibility = View.GONE
            viewBinding.userNameLayout.visibility = View.GONE
            viewBinding.titleView.text = getString(R.string.Profile_Register_Promo_Title)
            viewBinding.subtitleView.text = getString(R.string.Profile_Register_Promo_Description)
        } else {
            viewBinding.loginBtnView.visibility = View.GONE
            viewBinding.profileTextView.visibility = View.VISIBLE
            viewBinding.userNameLayout.visibility = View.VISIBLE

            // An empty nickname hides the label and sets its text to "". A null nickname sets the
            // text to null but leaves the label visible.
            viewBinding.profileTextView.text = user?.nickname?.let {
                if(it.isNotEmpty()) {
                    normalizeText(it).toString()
                } else {
                    viewBinding.profileTextView.visibility = View.GONE
                    ""
                }
            }
            // The edit field gets the raw nickname, not the normalized text shown in the label.
            viewBinding.userNameEdtView.setText(user?.nickname ?: "")

            // For example, nickname "Ann" gives "Hello, Ann", while an empty or null nickname
            // gives "Hello".
            val greeting = user?.nickname?.let {
                if(it.isNotEmpty()) ("Hello, " + it)
                else "Hello"
            } ?: "Hello"
            viewBinding.titleView.text = greeting

            val phoneNumber = user?.phone ?: ""
            viewBinding.subtitleView.text = phoneNumber
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
