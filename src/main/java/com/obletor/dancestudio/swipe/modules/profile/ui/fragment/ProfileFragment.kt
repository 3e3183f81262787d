/*
 * Shows the user's profile screen, or a register prompt for guests, and wires its rows to dialogs,
 * the store subscriptions page, email and in-app web pages. onViewCreated installs every listener,
 * renders a blank state with setUserInfo(null), then re-renders whenever viewModel.userLiveData
 * emits. setUserInfo reads guest status, IAP availability and app configs from the view model on
 * each call, so each layout's visibility depends on those as well as on the dto. User info is
 * fetched again when the window regains focus and after a successful registration, which feeds new
 * data back through the observer.
 */
package com.obletor.dancestudio.swipe.modules.profile.ui.fragment

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import app.util.getStringByName
import app.ui.extensions.hideKeyboard
import app.ui.extensions.showKeyboard
import app.billing.model.PurchaseType
import app.coupon.redeem.CouponRedeemDialog
import app.coupon.redeem.IapPurchaseDialog
import app.profile.viewmodel.ProfileViewModel
import app.register.dialog.RegisterDialog
import app.util.preventDoubleClick
import app.util.putArgs
import com.obletor.dancestudio.swipe.BuildConfig
import com.obletor.dancestudio.swipe.R
import com.obletor.dancestudio.swipe.databinding.FragmentProfileBinding
import com.obletor.dancestudio.swipe.modules.common.activity.WebViewActivity
import com.obletor.dancestudio.swipe.modules.common.data.args.WebViewActivityArgs
import com.obletor.dancestudio.swipe.modules.common.data.user.UserDto
import com.obletor.dancestudio.swipe.modules.common.fragment.BaseBindingFragment
import com.obletor.dancestudio.swipe.modules.iap.data.CouponType
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProfileFragment : BaseBindingFragment<FragmentProfileBinding>() {
    /**
     * Holds the coupon dialog opened from the coupon row so a later tap can dismiss it before
     * opening a new one; null until the first one is opened.
     */
    private var couponDialog: CouponRedeemDialog? = null
    internal val viewModel: ProfileViewModel by viewModel()


    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentProfileBinding
        get() = FragmentProfileBinding::inflate

    /**
     * Opens the Play Store subscriptions page with an ACTION_VIEW intent; if no activity can
     * handle it, the exception is swallowed and nothing happens.
     */
    private fun goToMySubscription() = try {
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/account/subscriptions")
            )
        )
    } catch (e: ActivityNotFoundException) {
    }

    /**
     * Guests see only the login button and register promo whatever dto holds; other users get
     * member status, nickname and phone from dto.
     */
    @SuppressLint("SetTextI18n")
    private fun setUserInfo(dto: UserDto?) {
        val isGuest = viewModel.isGuest()
        if (isGuest) {
            binding?.loginBtnView?.setVisibility(View.VISIBLE)
            binding?.memberLayout?.setVisibility(View.GONE)
            binding?.iapSubscribeLayout?.setVisibility(View.GONE)
            binding?.profileTextView?.setVisibility(View.GONE)
            binding?.userNameLayout?.setVisibility(View.GONE)
            binding?.titleView?.text = getString(R.string.Profile_Register_Promo_Title)
            binding?.subtitleView?.text = getString(R.string.Profile_Register_Promo_Description)
        } else {
            // Member status is updated only when the IAP feature is available; otherwise the
            // member and subscribe layouts keep whatever visibility they already had.
            val shouldShowMember =
                viewModel.appCoreInteractor.isAvailableFeature(PurchaseType.IAP)
            if (shouldShowMember) {
                if (dto != null) {
                    // With a subscription, the label comes from a string resource named by the
                    // matching entitlement: the first subscription's entitlementID, read from
                    // viewModel.user, is matched against the configured entitlements, and that
                    // entitlement's name key is resolved by getStringByName.
                    if (dto.subscriptions?.firstOrNull() != null) {
                        binding?.memberInfo?.let {
                            it.text = context?.getStringByName(
                                viewModel.user?.subscriptions?.firstOrNull()
                                    ?.let { subscription ->
                                        viewModel.appConfigs?.iapInfo?.entitlements
                                            ?.firstOrNull { entitlement ->
                                                entitlement.id == subscription.entitlementID
                                            }
                                            ?.name
                                            ?.key
                                    }
                            )
                        }
                        binding?.memberLayout?.setVisibility(View.VISIBLE)
                        binding?.iapSubscribeLayout?.setVisibility(View.GONE)
                    } else {
                        // A user with no subscription is labelled free and is offered the
                        // subscribe layout.
                        binding?.memberInfo?.setText(R.string.Profile_Member_Status_Free)
                        binding?.memberLayout?.setVisibility(View.VISIBLE)
                        binding?.iapSubscribeLayout?.setVisibility(View.VISIBLE)
                    }
                } else {
                    // A null dto, as on the first render, hides the member views until real data
                    // arrives.
                    binding?.memberInfo?.text = ""
                    binding?.memberLayout?.setVisibility(View.GONE)
                    binding?.iapSubscribeLayout?.setVisibility(View.GONE)
                }
            }
            binding?.loginBtnView?.setVisibility(View.GONE)
            binding?.profileTextView?.setVisibility(View.VISIBLE)
            binding?.userNameLayout?.setVisibility(View.VISIBLE)
            // An empty nickname hides this view and sets empty text; a non-empty one is trimmed,
            // so " Ann " shows "Ann"; a null nickname sets null text.
            binding?.profileTextView?.text =
                dto?.nickname?.let {
                    if (it.length > 0) it.trim() else {
                        binding?.profileTextView?.visibility = View.GONE
                        ""
                    }
                }
            binding?.userNameEdtView?.setText(dto?.nickname ?: "")
            // The greeting uses the untrimmed nickname, giving "Hello, Ann"; a null or empty
            // nickname gives plain "Hello".
            binding?.titleView?.text =
                if ((dto?.nickname?.length ?: 0) > 0) "Hello, ${dto?.nickname}" else "Hello"
            binding?.subtitleView?.text = dto?.phone ?: ""
        }
    }

    /**
     * Hides the soft keyboard before detaching so it does not stay open if the nickname field was
     * being edited.
     */
    override fun onDetach() {
        hideKeyboard()
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The debug settings long-press is registered only in debug builds.
        if (BuildConfig.DEBUG) {
            binding?.titleView?.setOnLongClickListener(
                DebugSettingsLongClickListener(this@ProfileFragment)
            )
        }
        binding?.appVersionView?.text = getString(R.string.app_version_name, BuildConfig.VERSION_NAME)
        binding?.subscribeBtn?.setOnClickListener {
            it.preventDoubleClick()
            val dialog =
                IapPurchaseDialog()
            dialog.show(requireContext())
        }
        binding?.memberLayout?.setOnClickListener {
            it.preventDoubleClick()
            goToMySubscription()
        }

        binding?.couponView?.setOnClickListener {
            it.preventDoubleClick()
            // Guests are sent to the register flow by simulating a tap on the login button.
            if (viewModel.isGuest()) {
                binding?.loginBtnView?.performClick()
            } else {
                // Clears the field before dismissing the old dialog, then creates a fresh
                // class-promo coupon dialog in the child fragment manager.
                couponDialog?.let {
                    couponDialog = null
                    it.dismiss()
                }
                couponDialog =
                    CouponRedeemDialog.newInstance(type = CouponType.CLASS_PROMO)
                couponDialog?.addToManager(childFragmentManager)
            }
        }

        binding?.feedbackView?.setOnClickListener {
            it.preventDoubleClick()
            // A mailto: SENDTO intent limits the handlers to email apps; the subject comes from
            // resources and the body is empty.
            val intent = Intent(Intent.ACTION_SENDTO).setData(Uri.parse("mailto:"))
                .putExtra(Intent.EXTRA_EMAIL, arrayOf("feedback@contact.example"))
                .putExtra(
                    Intent.EXTRA_SUBJECT,
                    getString(R.string.Config_WebLink_MailTo_Title)
                )
                .putExtra(Intent.EXTRA_TEXT, "")
            try {
                startActivity(intent)
            } catch (_: ActivityNotFoundException) {
                // no email app on this device
            }
        }
        binding?.userTermsView?.apply {
            preventDoubleClick()
            setOnClickListener {
                val intent = Intent(activity, WebViewActivity::class.java)
                // The terms URL is the configured web link at index 2, with its key resolved to a
                // string; a missing link or an empty resolved string falls back to the bundled
                // terms link.
                putArgs(
                    intent,
                    WebViewActivityArgs(
                        viewModel.getWebLink()?.elements?.get(2)?.linkURL?.let {
                            requireContext().getStringByName(it.key)
                        }?.takeIf {
                            it.isNotEmpty()
                        } ?: getString(R.string.Config_WebLink_Terms_Link)
                    )
                )
                startActivity(intent)
            }
        }
        binding?.userPolicyView?.apply {
            preventDoubleClick()
            setOnClickListener {
                val intent = Intent(activity, WebViewActivity::class.java)
                // Works like the terms row but takes the web link at index 1 and falls back to the
                // bundled policy link.
                putArgs(
                    intent,
                    WebViewActivityArgs(
                        viewModel.getWebLink()?.elements?.get(1)?.linkURL?.let {
                            requireContext().getStringByName(it.key)
                        }?.takeIf {
                            it.isNotEmpty()
                        } ?: getString(R.string.Config_WebLink_Policy_Link)
                    )
                )
                startActivity(intent)
            }
        }

        binding?.loginBtnView?.setOnClickListener {
            it.preventDoubleClick()
            RegisterDialog().also { dialog ->
                dialog.isCancelable = true
                // After a successful registration (result true), user info is fetched again, which
                // updates userLiveData and re-renders the screen.
                dialog.onResult = {
                    if (it) viewModel.fetchUserInfo()
                }
            }.show(it.context)
        }
        binding?.userNameEdtActionView?.apply {
            preventDoubleClick()
            // While the nickname is being edited, the edit icon is disabled and dimmed to 0.3; the
            // Done action restores it.
            setOnClickListener {
                showKeyboard()
                isEnabled = false
                alpha = 0.3f
                binding?.userNameEdtView?.requestFocus()
            }
        }
        binding?.userNameEdtView?.apply {
            setOnEditorActionListener { _, actionId, event ->
                when (actionId and EditorInfo.IME_MASK_ACTION) {
                    EditorInfo.IME_ACTION_DONE -> {
                        // Saves the nickname as typed, without trimming, then re-enables the edit
                        // icon at full opacity and closes the keyboard.
                        viewModel.setNickname(text.toString())
                        binding?.userNameEdtActionView?.isEnabled = true
                        binding?.userNameEdtActionView?.alpha = 1f
                        clearFocus()
                        hideKeyboard()
                        true
                    }
                    else -> false
                }
            }
        }

        // The first render uses null: guests get the promo, and other users get empty name fields
        // and hidden member views until userLiveData emits.
        setUserInfo(null)
        viewModel.userLiveData.observe(viewLifecycleOwner) {
            setUserInfo(it)
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Each time the window regains focus, such as on return from the store or browser, user
        // info is fetched again so the subscription status is current.
        if (hasFocus) viewModel.fetchUserInfo()
    }
}
