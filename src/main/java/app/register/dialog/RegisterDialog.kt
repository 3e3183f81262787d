/*
 * Hosts a full-screen phone registration dialog that moves from a phone-number page, to an SMS
 * code page, to a completion animation. View taps go through RegisterClickListener and view-model
 * LiveData events go through RegisterObserver. Each is built with an integer index that picks its
 * branch, and both call back into this dialog's internal members. The number is checked with the
 * view model before an SMS is requested on the IO dispatcher, and finishing the code entry calls
 * loginByPhone the same way. onResult reports false on close or cancel, and true once the
 * completion animation nearly ends.
 */
package app.register.dialog

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.register.viewmodel.PrivacyPolicyLinkSpan
import app.register.viewmodel.RegisterViewModel
import app.register.viewmodel.TermsLinkSpan
import app.register.viewmodel.loginByPhone
import app.ui.dialog.BaseDialog
import app.ui.extensions.hideKeyboard
import app.ui.extensions.showKeyboard
import com.obletor.dancestudio.swipe.R
import com.obletor.dancestudio.swipe.databinding.DialogRegisterBinding
import com.obletor.dancestudio.swipe.modules.networkservice.data.ResponseErrorDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.util.preventDoubleClick
import org.koin.androidx.viewmodel.ext.android.viewModel

class RegisterDialog(): BaseDialog()
{
    companion object
    {
        const val DEFAULT_INDEX = 0
    }


    /**
     * Resolved lazily through Koin. Its context also supplies the strings for the agreement text
     * here and the countdown text in RegisterObserver.
     */
    internal val viewModel: RegisterViewModel by viewModel()

    /**
     * Assigned in onCreateView, so every member that reads it must run after the view exists.
     */
    internal lateinit var viewBinding : DialogRegisterBinding
    /**
     * Two-letter ISO code that showCountry draws as a flag and that is handed to the country
     * selector; the calling code below is shown beside it.
     */
    internal var countryIso = "TW"
    internal var countryCallingCode = "+886"
    /**
     * Receives false from the close button and from onCancel, and true from progressListener.
     */
    var onResult:((Boolean) -> Unit)? = null    // true-登入成功  false-登入失敗

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        bundle: Bundle?
    ): View
    {
        viewBinding = DialogRegisterBinding.inflate(inflater)
        return viewBinding.root
    }

    override fun onDetach()
    {
        hideKeyboard()
        super.onDetach()
    }

    override fun onStart()
    {
        super.onStart()
        dialog?.window?.apply {
            // The window fills the screen, with its content centred.
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setGravity(Gravity.CENTER)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, bundle: Bundle?)
    {
        super.onViewCreated(view, bundle)
        // Sets the mode on the host activity's window, so the layout can resize above the
        // keyboard.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        // Draws the current country before any listener is attached.
        showCountry(countryIso, countryCallingCode)

        // Index 1 hides the keyboard, dismisses and reports false.
        viewBinding.closeView.setOnClickListener(RegisterClickListener(1, this))
        viewBinding.actionBtnView.preventDoubleClick()

        viewBinding.agreeTextView.movementMethod = LinkMovementMethod.getInstance()
        // 條款說明文字, 使用者條款與隱私權政策各自設為可點擊的連結
        val prefix = viewModel.context.getString(R.string.Register_Condition_Description) + " "
        val agreementName = viewModel.context.getString(R.string.Use_Agreement_Name)
        val privacyName = viewModel.context.getString(R.string.Privacy_Policy_Name)
        val separator = ", "
        // Span offsets follow the concatenation. With a 10-character prefix (including its
        // trailing space) and a 4-character agreement name, the terms span covers 10 to 14, and
        // the privacy span starts at 16, after the two-character separator.
        val policyText = SpannableString("$prefix$agreementName$separator$privacyName")
        policyText.setSpan(
            TermsLinkSpan(viewModel),
            prefix.length,
            prefix.length + agreementName.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val privacyStart = prefix.length + agreementName.length + separator.length
        policyText.setSpan(
            PrivacyPolicyLinkSpan(viewModel),
            privacyStart,
            privacyStart + privacyName.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        viewBinding.agreeTextView.text = policyText

        viewBinding.codeCountDownView.preventDoubleClick()   // 倒數計時vs重寄簡訊 UI切換
        // Needed so the resend link span that RegisterObserver puts in this view reacts to taps.
        viewBinding.codeCountDownView.movementMethod = LinkMovementMethod.getInstance()

        viewBinding.inputPhoneNumberView.addTextChangedListener(object: TextWatcher // 手機號碼輸入區
        {
            override fun afterTextChanged(s: Editable?)                        // 輸入手機號碼後, 依國碼與號碼格式 解鎖 "下一步"按鈕
            {
                // An empty field leaves the button as it was. Otherwise the button follows the
                // view model's check of the shown calling code and the typed number.
                val hasInput = (s?.length ?: 0) > 0
                if ( hasInput )
                {
                    val isPhoneEnable = viewModel.isValidPhoneNumber(viewBinding.countryCodeView.text.toString(),s.toString())
                    viewBinding.actionBtnView.isEnabled = isPhoneEnable
                }
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int)     {}
        })

        viewBinding.inputPhoneNumberView.setOnEditorActionListener(object: TextView.OnEditorActionListener      // 手機鍵盤的"確認"鍵
        {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean
            {
                // Masking strips option flags so only the action itself is compared. Only Done
                // submits; returning false leaves other actions to default handling.
                return when(actionId and EditorInfo.IME_MASK_ACTION)
                {
                    EditorInfo.IME_ACTION_DONE ->
                    {
                        submitPhone()
                        true
                    }
                    else -> false
                }
            }
        })

        viewBinding.inputPhoneNumberView.setOnClickListener(RegisterClickListener(0, this))
        viewBinding.countryView.setOnClickListener(RegisterClickListener(2, this))
        viewBinding.countryCodeView.setOnClickListener(RegisterClickListener(3, this))

        // Receives the entered code. The login runs in the view model's scope on the IO
        // dispatcher, so it is not bound to this dialog's view lifecycle.
        viewBinding.smsCodeAuthView.onAuthFinishListener = {
            code ->
            val inputPhone = viewBinding.inputPhoneNumberView.text.toString()
            val countryCode = viewBinding.countryCodeView.text.toString()
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.loginByPhone(countryCode, inputPhone, code)
            }
        }

        // Tapping the first code box raises the keyboard and scrolls the form to its bottom,
        // bringing the boxes into view.
        viewBinding.smsCodeAuthView.onFirstItemClickListener = {
            showKeyboard()
            lifecycleScope.launch {
                viewBinding.scrollLayout.fullScroll(View.FOCUS_DOWN)
            }
        }

        viewBinding.actionBtnView.setOnClickListener(RegisterClickListener(4, this))

        // Each index selects a branch in RegisterObserver: 0 and 1 open the terms and policy
        // pages, 2 shows the code page, 3 and 5 show errors, 4 plays the completion animation, 6
        // updates the countdown and 7 resends. A new event needs a matching branch there.
        viewModel.openTermsEvent.observe(viewLifecycleOwner, RegisterObserver(0, this))
        viewModel.openPolicyEvent.observe(viewLifecycleOwner, RegisterObserver(1, this))
        viewModel.smsSentEvent.observe(viewLifecycleOwner, RegisterObserver(2, this))
        viewModel.sendSmsErrorEvent.observe(viewLifecycleOwner, RegisterObserver(3, this))
        viewModel.syncDoneEvent.observe(viewLifecycleOwner, RegisterObserver(4, this))
        viewModel.syncErrorEvent.observe(viewLifecycleOwner, RegisterObserver(5, this))
        viewModel.countdownSeconds.observe(viewLifecycleOwner, RegisterObserver(6, this))
        viewModel.resendSmsEvent.observe(viewLifecycleOwner, RegisterObserver(7, this))
    }

    // Back on either page cancels the dialog, which ends like the close button.
    override fun onCancel(dialog: DialogInterface)
    {
        super.onCancel(dialog)
        onResult?.invoke(false)
    }

    override fun onDestroyView()
    {
        super.onDestroyView()
    }

    internal fun sendSmsCode()
    {
        // Only scrolls the form to its bottom; the SMS itself is requested in submitPhone.
        lifecycleScope.launch {
            viewBinding.scrollLayout.fullScroll(View.FOCUS_DOWN)
        }
    }

    // 驗證手機號碼格式, 正確則寄送簡訊, 否則顯示格式錯誤
    internal fun submitPhone()
    {
        val inputPhoneNumberView = viewBinding.inputPhoneNumberView
        val countryCode = viewBinding.countryCodeView.text.toString()
        val inputPhone = inputPhoneNumberView.text.toString()
        // Uses the same check as the text watcher, so the Done key and the action button follow
        // one rule.
        if (viewModel.isValidPhoneNumber(countryCode, inputPhone))
        {
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.sendSmsVerification(countryCode, inputPhone)
            }
        }
        else
        {
            // RegisterObserver reads only displayMsg, resolving it as a string-resource name for
            // the phone error text.
            viewModel.sendSmsErrorEvent.postValue(ResponseErrorDto(-1, "Generic_Error_Mobile_Format", ""))
        }
    }

    internal fun showCountrySelector()
    {
        // Hides the keyboard first. The current ISO code goes to the selector under
        // BUNDLE_COUNTRY_CODE, and the selection comes back through CountryCodeSelectedHandler.
        hideKeyboard()
        val selector = CountryCodeDialog()
        val args = Bundle()
        args.putString("BUNDLE_COUNTRY_CODE", countryIso)
        selector.arguments = args
        selector.isCancelable = true
        selector.onCountrySelected = CountryCodeSelectedHandler(this)
        selector.show(requireContext())
    }

    internal fun showCountry(countryIso:String, countryCode:String)      // ex. "&#127481:&#127484:" "+886"
    {
        // Maps each uppercase letter to its Unicode regional indicator symbol, and a pair of these
        // renders as a flag. For example, 'T' is 0x54, and 0x54 - 0x41 + 0x1F1E6 gives 0x1F1F9.
        // The input needs at least two characters.
        viewBinding.countryView.text = String(Character.toChars(Character.codePointAt(countryIso, 0) - 0x41 + 0x1F1E6)) +
                                                  String(Character.toChars(Character.codePointAt(countryIso, 1) - 0x41 + 0x1F1E6))
        // Adds the plus sign only when missing, so "886" becomes "+886" and "+886" stays
        // unchanged.
        viewBinding.countryCodeView.text = if(countryCode.firstOrNull() == '+' ) countryCode else "+$countryCode"
    }

    /**
     * RegisterObserver attaches this to the completion animation. Once the fraction reaches 0.99
     * (for example, 0.995 * 100 = 99.5), it reports success and dismisses the dialog.
     */
    internal val progressListener = ValueAnimator.AnimatorUpdateListener { animation ->
        val progress = animation.animatedValue as Float
        if (progress * 100 >= 99) {
            onResult?.invoke(true)
            dismiss()
        }
    }
}
