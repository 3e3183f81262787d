/*
 * Hides or shows the soft keyboard from a fragment or a view through the InputMethodManager system
 * service. The fragment versions do nothing when the fragment has no activity.
 */
package app.ui.extensions

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment

fun Fragment.hideKeyboard()
{
    activity?.apply {

        try{

            // The window token comes from the fragment's root view, so this does nothing while
            // that view is null.
            view?.let {
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE)
                if (imm is InputMethodManager) {
                    imm.hideSoftInputFromWindow(it.windowToken, 0)
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

fun Fragment.showKeyboard()
{
    activity?.apply {

        getSystemService(Context.INPUT_METHOD_SERVICE)?.let {
            if (it is InputMethodManager) {
                it.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
            }
        }
    }
}

fun View.hideKeyboard()
{
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE)
    if (imm is InputMethodManager) {
        imm.hideSoftInputFromWindow(windowToken, 0)
    }
}
