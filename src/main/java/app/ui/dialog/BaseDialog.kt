/*
 * Base for app dialogs. show finds a FragmentManager and adds the dialog through addToManager.
 * onCreate applies the frameless DefaultDialog style, onStart sizes the window to its content and
 * centres it, and onDismiss forwards to onDismissListener.
 */
package app.ui.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.util.createLazy
import com.obletor.dancestudio.swipe.R
import com.obletor.dancestudio.swipe.modules.common.activity.BaseActivity
import com.obletor.dancestudio.swipe.modules.common.utils.AppUtils
import com.lokalise.sdk.LokaliseResources

abstract class BaseDialog: DialogFragment() {

    var onDismissListener: DialogInterface.OnDismissListener? = null

    /**
     * Taken from the host BaseActivity when there is one, otherwise built on the application
     * context. It resolves on first use, so the dialog must be attached by then.
     */
    val lokaliseResources by createLazy {
        (context as? BaseActivity)?.lokaliseResources
            ?: LokaliseResources(requireContext().applicationContext)
    }

    /**
     * Uses the manager of the context itself when it is a FragmentActivity, else that of the
     * current activity. With neither, the dialog is silently not shown.
     */
    fun show(context: Context) {
        val manager = if (context is FragmentActivity)
            context.supportFragmentManager
        else AppUtils.getCurrentActivity(context)?.supportFragmentManager
        if (manager != null) {
            addToManager(manager)
        }
    }

    open fun addToManager(fragmentManager: FragmentManager) {
        fragmentManager.beginTransaction().apply {
            add(this@BaseDialog, "BaseDialog")
            // The commit tolerates state loss and is executed at once, so the dialog is added
            // before show returns. Any exception is printed and swallowed.
            try { commitAllowingStateLoss(); fragmentManager.executePendingTransactions() }
            catch (e: Exception) { e.printStackTrace() }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.DefaultDialog)
    }

    override fun onDismiss(dialog: DialogInterface) {
        try {
            super.onDismiss(dialog)
            onDismissListener?.onDismiss(dialog)
        } catch (e: Exception) { e.printStackTrace() }
    }

    override fun onStart() {
        super.onStart()
        dialog?.run {
            window?.setLayout(WRAP_CONTENT, WRAP_CONTENT)
            window?.setGravity(Gravity.CENTER)
        }
    }
}
