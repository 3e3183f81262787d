/*
 * Shows a dialog where the user enters a coupon code and redeems it through CouponViewModel.
 * newInstance packs the code, signature and coupon type into the arguments, and onCreate reads
 * them back. onViewCreated sets up the input field, the send and clear buttons, and four LiveData
 * observers. On a redeem result the dialog either opens an external link and sets redeemPending,
 * or calls syncUserExtRole. When the user comes back from the link, onResume calls syncUserExt,
 * and the syncedLiveData result then closes the dialog.
 */
package app.coupon.redeem

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import app.ui.dialog.BaseViewBindingFragment
import app.ui.dialog.ConfirmMode
import app.ui.extensions.hideKeyboard
import app.util.getStringByName
import com.obletor.dancestudio.swipe.R
import com.obletor.dancestudio.swipe.databinding.DialogCouponBinding
import com.obletor.dancestudio.swipe.databinding.PartialLoadingViewBinding
import com.obletor.dancestudio.swipe.modules.appcore.data.MainTabType
import com.obletor.dancestudio.swipe.modules.common.dialog.BaseConfirmDialog
import com.obletor.dancestudio.swipe.modules.iap.data.CouponActionType
import com.obletor.dancestudio.swipe.modules.iap.data.CouponType
import iap.coupon.CouponViewModel
import java.net.URLEncoder
import org.koin.androidx.viewmodel.ext.android.viewModel

class CouponRedeemDialog : BaseViewBindingFragment<DialogCouponBinding>() {
    companion object {
        /**
         * The argument keys must match the ones read in onCreate. Null values are skipped there,
         * so a null signature keeps the field's default.
         */
        fun newInstance(couponCode: String? = "", couponSignature: String? = null, type: CouponType = CouponType.NORMAL): CouponRedeemDialog {
            val dialog = CouponRedeemDialog()
            val bundle = Bundle()
            bundle.putString("BUNDLE_COUPON_CODE", couponCode)
            bundle.putString("BUNDLE_COUPON_SIGNATURE", couponSignature)
            bundle.putParcelable("BUNDLE_COUPON_TYPE", type)
            dialog.arguments = bundle
            return dialog
        }
    }

    private val viewModel by viewModel<CouponViewModel>()

    /**
     * Read only once, in onViewCreated, to prefill the code field.
     */
    private var pendingCouponCode: String? = null
    private var signature = ""
    private var couponType = CouponType.NORMAL

    /**
     * Set after the redeem link is opened and cleared in onResume, so the user data is synced once
     * when the user returns from the external app.
     */
    private var redeemPending = false

    /**
     * Inflated with the root as its parent, so the loading overlay sits inside this dialog's view.
     * Only the coupon and synced observers change its visibility.
     */
    private var loadingBinding: PartialLoadingViewBinding? = null

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogCouponBinding
        get() = DialogCouponBinding::inflate

    /**
     * The send button is enabled at full opacity only while the field has at least one character.
     * An empty field dims it to half opacity and disables it.
     */
    private val textWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            // Edits can come in after the view is gone; with no binding there is nothing to
            // update.
            val sendBtn = binding?.sendButton ?: return
            if ((s?.length ?: 0) > 0) {
                sendBtn.alpha = 1f
                sendBtn.isEnabled = true
            } else {
                sendBtn.alpha = 0.5f
                sendBtn.isEnabled = false
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is created, which is why it is called in
        // onCreate.
        setStyle(STYLE_NO_FRAME, R.style.DefaultDialog)
        // Without arguments, the defaults stay: no prefilled code and an empty signature.
        val bundle = arguments ?: return
        bundle.getString("BUNDLE_COUPON_CODE")?.let {
            pendingCouponCode = it
        }
        bundle.getString("BUNDLE_COUPON_SIGNATURE")?.let {
            signature = it
        }
        bundle.getParcelable<CouponType>("BUNDLE_COUPON_TYPE")?.let {
            couponType = it
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding?.couponCode?.removeTextChangedListener(textWatcher)
    }

    override fun onResume() {
        super.onResume()
        if (redeemPending) {
            viewModel.syncUserExt()
            // Clearing the flag after the call stops later resumes from syncing again.
            redeemPending = false
        }
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        // Sizes the window from the screen size. For example, a 1080x2400 display gives a 918x960
        // window, centered.
        if (window != null && resources.displayMetrics != null) {
            window.setLayout(
                (resources.displayMetrics.widthPixels * 0.85f).toInt(),
                (resources.displayMetrics.heightPixels * 0.4f).toInt()
            )
            window.setGravity(Gravity.CENTER)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The same ordinal test is used in the error observer, where it picks an inline error over
        // a toast.
        if (couponType.ordinal == 1) {
            binding?.couponTitle?.setText(R.string.Profile_Redeem_Title)
        }
        binding?.root?.let {
            loadingBinding = PartialLoadingViewBinding.inflate(layoutInflater, it)
        }
        binding?.sendButton?.let {
            // Uses the same enable and opacity rule as textWatcher, so the button is correct
            // before the first edit.
            it.isEnabled = !binding?.couponCode?.text.isNullOrEmpty()
            it.alpha = if (it.isEnabled) 1f else 0.5f
            it.setOnClickListener {
                it.hideKeyboard()
                viewModel.useCoupon(binding?.couponCode?.text.toString(), signature = signature)
            }
        }
        binding?.couponCode?.let {
            it.addTextChangedListener(textWatcher)
            // The code is set after the watcher is attached, so a prefilled code enables the send
            // button right away.
            pendingCouponCode?.let { code ->
                it.setText(code)
            }
        }
        binding?.couponClean?.apply {
            // Clearing the text fires textWatcher, which disables the send button again.
            setOnClickListener {
                it.hideKeyboard()
                visibility = View.GONE
                binding?.errorTips?.visibility = View.INVISIBLE
                binding?.couponCode?.setText("")
            }
        }
        viewModel.apply {
            couponUsedLiveData.observe(viewLifecycleOwner) {
                // The overlay stays visible until syncedLiveData emits.
                loadingBinding?.loadingLayout?.visibility = View.VISIBLE
                if (it.actionType == CouponActionType.DIRECT_REDEEM.action) {
                    redeemPending = true
                    // Blocks dismissal while the user is in the external app, so the dialog is
                    // still there for the sync in onResume.
                    isCancelable = false
                    val actionUrl = it.actionContent?.linkURL ?: "https://play.google.com/redeem?code=${URLEncoder.encode("", "UTF-8")}"
                    // If no app can handle the link, the failure is ignored. redeemPending stays
                    // true, so the next resume still syncs.
                    try {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(actionUrl))
                        startActivity(intent)
                    } catch (_: ActivityNotFoundException) {
                        // no app can open the link
                    }
                } else if (it.actionType == CouponActionType.DIRECT_ROLE.action) {
                    viewModel.syncUserExtRole()
                }
            }
            errorLiveData.observe(viewLifecycleOwner) {
                // A non-empty displayMsg is looked up as a string resource by name. Otherwise,
                // code -1 shows the NetworkPreferenceSwitchTitle string, and any other code shows
                // the raw message.
                val errorMessage = if (it.displayMsg.isNullOrEmpty()) {
                    if (it.code == -1) {
                        context?.getString(R.string.NetworkPreferenceSwitchTitle)
                    } else it.message
                } else {
                    context?.getStringByName(it.displayMsg)
                }
                if (couponType.ordinal != 1) {
                    Toast.makeText(requireContext(), errorMessage, Toast.LENGTH_SHORT).show()
                } else {
                    binding?.errorTips?.apply {
                        visibility = View.VISIBLE
                        text = errorMessage
                    }
                    binding?.couponClean?.visibility = View.VISIBLE
                }
            }
            syncedLiveData.observe(viewLifecycleOwner) {
                // A failed sync shows a toast. In both cases the overlay is hidden and the dialog
                // closes.
                if (!it) {
                    Toast.makeText(requireContext(), R.string.Generic_Error_Try_Again_Later, Toast.LENGTH_SHORT).show()
                }
                loadingBinding?.loadingLayout?.visibility = View.GONE
                dismiss()
            }
            userLiveData.observe(viewLifecycleOwner) {
                val title = getString(R.string.Coupon_Redeem_UserRoles_Alert_Title)
                val content = getString(R.string.Coupon_Redeem_UserRoles_Alert_Message)
                val alertType = ConfirmMode.CONFIRM_ALIGN_END
                val buttonText = getString(R.string.Coupon_Redeem_UserRoles_Alert_Button)

                // The confirmation dialog is not cancelable, so its button is the only way
                // forward. The click switches the main tab to JOURNEY.
                val confirmDialog = BaseConfirmDialog()
                confirmDialog.arguments = Bundle().apply {
                    putString("BUNDLE_TITLE", title)
                    putString("BUNDLE_CONTENT", content)
                    putParcelable("BUNDLE_TYPE", alertType)
                    putString("BUNDLE_CONFIRM_TEXT", buttonText)
                }
                confirmDialog.isCancelable = false
                confirmDialog.listener = object : BaseConfirmDialog.ConfirmDialogListener {
                    override fun onClick(type: BaseConfirmDialog.ButtonPosition) {
                        // return to journey page
                        viewModel.appCoreInteractor.goToMainTab(MainTabType.JOURNEY)
                        dismiss()
                    }
                }
                // Attached to the child fragment manager, so the confirmation dialog belongs to
                // this dialog.
                confirmDialog.addToManager(childFragmentManager)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
