package app.register.dialog

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import app.storage.AppPreferences
import com.obletor.dancestudio.swipe.R
import com.obletor.dancestudio.swipe.modules.common.activity.WebViewActivity
import com.obletor.dancestudio.swipe.modules.common.data.args.WebViewActivityArgs
import com.obletor.dancestudio.swipe.modules.common.data.user.UserDto
import com.obletor.dancestudio.swipe.modules.home.StandInAppTest
import com.obletor.dancestudio.swipe.modules.home.ui.activity.HomeActivity
import org.robolectric.Shadows.shadowOf
import com.obletor.dancestudio.swipe.modules.home.HomeTestBackend
import com.obletor.dancestudio.swipe.modules.home.openHomeAsLaunchDoes
import com.obletor.dancestudio.swipe.modules.home.runMainUntil
import com.revenuecat.purchases.Purchases
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/**
 * Phone sign-in through RegisterDialog as the Profile tab's login button opens it, against
 * the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class RegisterDialogTest : StandInAppTest() {

    /**
     * One entry per dialog close: `true` after a sign-in, `false` when the user leaves.
     */
    private val results = mutableListOf<Boolean>()
    /**
     * Kept so tests can read the activity's fragments and started activities.
     */
    private lateinit var home: HomeActivity

    /** Home → Profile tab → login button, as a guest taps them; the dialog's result is also recorded. */
    private fun openRegisterFromProfile(): RegisterDialog {
        home = openHomeAsLaunchDoes()
        home.binding.profileView.performClick()
        runMainUntil { home.supportFragmentManager.findFragmentByTag("profile")?.view != null }
        home.supportFragmentManager.findFragmentByTag("profile")!!.requireView()
            .findViewById<View>(R.id.login_btn_view).performClick()
        // The dialog is shown under the tag "BaseDialog".
        runMainUntil { home.supportFragmentManager.findFragmentByTag("BaseDialog") is RegisterDialog }
        val dialog = home.supportFragmentManager.findFragmentByTag("BaseDialog") as RegisterDialog
        // A user taps only what is on screen: wait for the dialog's first layout.
        runMainUntil { dialog.viewBinding.root.width > 0 }
        val appOnResult = dialog.onResult
        // Wraps the existing callback so the app's own handling still runs after the value is
        // recorded.
        dialog.onResult = { results += it; appOnResult?.invoke(it) }
        return dialog
    }

    /**
     * Assumes every child of the code view's root is an `EditText`; a child of another type makes
     * the cast throw.
     */
    private fun boxes(dialog: RegisterDialog): List<EditText> =
        dialog.viewBinding.smsCodeAuthView.viewBinding.root.let { root -> (0 until root.childCount).map { root.getChildAt(it) as EditText } }

    /** Taps "next", types the number and taps "next" again; waits for the code page. */
    private fun requestCode(dialog: RegisterDialog, number: String) {
        val b = dialog.viewBinding
        // The first tap of the action button opens the phone page.
        b.actionBtnView.performClick()
        assertEquals(View.VISIBLE, b.registerPhoneLayout.visibility)
        b.inputPhoneNumberView.setText(number)
        // A valid number enables the button that requests the code.
        assertTrue(b.actionBtnView.isEnabled)
        b.actionBtnView.performClick()
        runMainUntil { b.registerVerifyCodeLayout.visibility == View.VISIBLE }
    }

    private fun storage() = GlobalContext.get().get<AppPreferences>()

    @Test fun phoneSignInWithTheSmsCodeSignsTheUserIn() {
        val dialog = openRegisterFromProfile()
        val b = dialog.viewBinding
        requestCode(dialog, "912345678")
        assertEquals(View.GONE, b.registerPhoneLayout.visibility)
        // Without a picked country, the number is shown after the +886 calling code.
        assertEquals("+886 912345678", b.codePhoneNumberView.text.toString())
        // The resend countdown starts from 60.
        runMainUntil { b.codeCountDownView.text.contains("60") }

        val code = HomeTestBackend.smsCode("912345678")
        val boxes = boxes(dialog)
        assertEquals(6, boxes.size)
        // Focus moves to the next box after each digit, so each box must be focused before it is
        // typed into.
        code.forEachIndexed { i, digit ->
            assertTrue("box $i has focus", boxes[i].isFocused)
            boxes[i].setText(digit.toString())
        }

        // Waits both for a recorded result and for the dialog to be removed.
        runMainUntil { results.isNotEmpty() && !dialog.isAdded }
        assertEquals(listOf(true), results)
        val token = storage().readValue("KEY_USER_TOKEN", String::class.java)
        assertTrue(!token.isNullOrEmpty())
        val user = storage().readValue("KEY_USER_DTO", UserDto::class.java)!!
        // Compares only the last nine digits, the length of the test number.
        assertEquals("912345678", user.phone?.takeLast(9))
        assertEquals(user.id.toString(), Purchases.sharedInstance.appUserID)
    }

    @Test fun aWrongCodeShowsTheServersMessageOnceThenTheRightCodeSignsIn() {
        val dialog = openRegisterFromProfile()
        val b = dialog.viewBinding
        requestCode(dialog, "912345670")
        val failedLogins = mutableListOf<Any?>()
        // Counts login failures, so the test can show that a wrong code is sent only once.
        dialog.viewModel.syncErrorEvent.observeForever { failedLogins += it }
        val right = HomeTestBackend.smsCode("912345670")
        val boxes = boxes(dialog)
        (if (right == "000000") "111111" else "000000").forEachIndexed { i, digit -> boxes[i].setText(digit.toString()) }

        runMainUntil { b.codeErrorView.visibility == View.VISIBLE }
        assertEquals(dialog.getString(R.string.Generic_Error_Try_Again_Later), b.codeErrorView.text.toString())
        // After a failure every box is cleared.
        assertTrue(boxes.all { it.text.isEmpty() })
        // Clearing the boxes sends no code: the stand-in answers one failed login, no more.
        val quietUntil = System.currentTimeMillis() + 1500
        // Waits 1.5 real seconds, so any second login caused by the clearing would have arrived.
        runMainUntil { System.currentTimeMillis() > quietUntil }
        assertEquals(1, failedLogins.size)
        assertTrue(results.isEmpty())
        // A failed login stores no token.
        assertNull(storage().readValue("KEY_USER_TOKEN", String::class.java))

        right.forEachIndexed { i, digit -> boxes[i].setText(digit.toString()) }
        runMainUntil { results.isNotEmpty() && !dialog.isAdded }
        assertEquals(listOf(true), results)
    }

    @Test fun aNumberInTheWrongFormatShowsTheFormatErrorAndSendsNoCode() {
        val dialog = openRegisterFromProfile()
        val b = dialog.viewBinding
        b.actionBtnView.performClick()
        // "12" is too short, so the action button stays disabled.
        b.inputPhoneNumberView.setText("12")
        assertFalse(b.actionBtnView.isEnabled)
        // The keyboard's Done key still triggers validation, which shows the format error instead
        // of requesting a code.
        b.inputPhoneNumberView.onEditorAction(EditorInfo.IME_ACTION_DONE)
        runMainUntil { b.phoneErrorView.visibility == View.VISIBLE }
        assertEquals(dialog.getString(R.string.Generic_Error_Mobile_Format), b.phoneErrorView.text.toString())
        assertEquals(View.GONE, b.registerVerifyCodeLayout.visibility)
    }

    @Test fun backspaceInAnEmptyBoxGoesBackToThePreviousOne() {
        val dialog = openRegisterFromProfile()
        requestCode(dialog, "912345671")
        val boxes = boxes(dialog)
        boxes[0].setText("1")
        boxes[1].setText("2")
        assertTrue(boxes[2].isFocused)
        // Two digits moved focus to the third box; Delete in that empty box moves focus back to
        // the second and clears it.
        boxes[2].dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
        assertTrue(boxes[1].isFocused)
        assertEquals("", boxes[1].text.toString())
    }

    @Test fun closingOnTheCodePageEndsWithFalseAndStoresNothing() {
        val dialog = openRegisterFromProfile()
        requestCode(dialog, "912345672")
        dialog.viewBinding.closeView.performClick()
        runMainUntil { results.isNotEmpty() && !dialog.isAdded }
        assertEquals(listOf(false), results)
        assertNull(storage().readValue("KEY_USER_TOKEN", String::class.java))
        assertNull(storage().readValue("KEY_USER_DTO", UserDto::class.java))
    }

    @Test fun backOnThePhonePageEndsWithFalse() {
        val dialog = openRegisterFromProfile()
        dialog.viewBinding.actionBtnView.performClick()
        // Back on the phone page closes the dialog with `false`.
        dialog.requireDialog().onBackPressed()
        runMainUntil { results.isNotEmpty() && !dialog.isAdded }
        assertEquals(listOf(false), results)
    }

    @Test fun theAgreementLinksOpenTheWebViewWithTheConfigsLinks() {
        val dialog = openRegisterFromProfile()
        val agree = dialog.viewBinding.agreeTextView
        // Gets the clickable links in the agreement text, in text order.
        val spans = (agree.text as Spanned).getSpans(0, agree.text.length, ClickableSpan::class.java)
        val urls = spans.map { span ->
            span.onClick(agree)
            idleMain()
            // `nextStartedActivity` removes the intent it returns, so each span yields its own
            // started activity.
            val intent = shadowOf(home).nextStartedActivity
            assertEquals(WebViewActivity::class.java.name, intent.component?.className)
            // The arguments are stored under their class name.
            intent.extras!!.getParcelable<WebViewActivityArgs>(WebViewActivityArgs::class.java.name)!!.url
        }
        // The spans come in text order: terms first, then privacy policy.
        assertEquals(listOf(dialog.getString(R.string.Config_WebLink_Terms_Link), dialog.getString(R.string.Config_WebLink_Policy_Link)), urls)
    }

    @Test fun theCountryPickerListsTheConfigsCountriesSearchesAndSetsTheCallingCode() {
        val dialog = openRegisterFromProfile()
        dialog.viewBinding.countryView.performClick()
        // The picker is added to the activity's fragment manager, not to the dialog's.
        runMainUntil { home.supportFragmentManager.fragments.any { it is CountryCodeDialog && it.view != null } }
        val picker = home.supportFragmentManager.fragments.filterIsInstance<CountryCodeDialog>().single()
        val list = picker.binding!!.listView
        runMainUntil { (list.adapter?.itemCount ?: 0) > 0 }
        // Three countries come from the configs.
        assertEquals(3, list.adapter!!.itemCount)

        // Three queries of different kinds must each narrow the list to exactly one row.
        for (query in listOf("日本", "jp", "tokyo")) {
            picker.binding!!.searchView.setQuery(query, false)
            runMainUntil { list.adapter?.itemCount == 1 }
        }
        runMainUntil { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        runMainUntil { !picker.isAdded }
        // Picking Japan sets both the shown calling code and the dialog's ISO code.
        assertEquals("+81", dialog.viewBinding.countryCodeView.text.toString())
        assertEquals("JP", dialog.countryIso)
    }

    /**
     * Runs all pending main looper tasks without advancing the clock.
     */
    private fun idleMain() = shadowOf(android.os.Looper.getMainLooper()).idle()
}
