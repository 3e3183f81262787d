/*
 * Base for the app's activities: it wraps their context for Lokalise strings and routes back and
 * key presses to a fragment that implements OnKeyPressedListener. It also closes the activity on
 * global FINISH or LOGOUT signals. checkOnKeyPressedListener walks the fragment tree to pick that
 * listener. onBackPressed and onKeyDown fall back to the default handling when no listener is
 * found or the listener returns false.
 */
package com.obletor.dancestudio.swipe.modules.common.activity

import android.content.Context
import android.view.KeyEvent
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.util.createLazy
import com.obletor.dancestudio.swipe.modules.appcore.data.AppCoreGlobalSignalDao
import com.obletor.dancestudio.swipe.modules.appcore.data.GlobalSignalType
import com.obletor.dancestudio.swipe.modules.appcore.utils.AppCoreUtils
import com.obletor.dancestudio.swipe.modules.common.interfaces.OnKeyPressedListener
import com.lokalise.sdk.LokaliseContextWrapper
import com.lokalise.sdk.LokaliseResources

abstract class BaseActivity : AppCompatActivity() {

    /**
     * Built from the application context rather than this activity's wrapped context.
     */
    val lokaliseResources by createLazy {
        LokaliseResources(applicationContext)
    }

    override fun attachBaseContext(newBase: Context?) {
        // A null base context is passed on unwrapped.
        super.attachBaseContext(newBase?.let { LokaliseContextWrapper.wrap(it) })
    }

    /* Basic Logic */
    fun checkOnKeyPressedListener(fragmentList: List<Fragment>): OnKeyPressedListener? {
        // A fragment that listens itself decides when visible. Otherwise only the first fragment
        // with children is searched, and its subtree's result is returned even if that result is
        // null; else the first visible leaf decides. Any exception gives null, which means no listener.
        try {
            fragmentList.forEach {
                val childFragmentManager = it.childFragmentManager
                if (childFragmentManager.fragments.size > 0 && it !is OnKeyPressedListener) {
                    return checkOnKeyPressedListener(it.childFragmentManager.fragments)
                } else if (it.isVisible) {
                    return if (it is OnKeyPressedListener) {
                        it
                    } else {
                        null
                    }
                }
            }
            return null
        } catch (e: Exception) {
            return null
        }
    }

    override fun onBackPressed() {
        val fragments = supportFragmentManager.fragments
        val listener = checkOnKeyPressedListener(fragments)
        if (listener != null) {
            // True consumes the press; false lets the default back handling run as though no
            // listener had been found.
            val isHandled = listener.onBackPressed()
            if (isHandled) {
                return
            } else {
                super.onBackPressed()
            }
        } else {
            super.onBackPressed()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        val fragments = supportFragmentManager.fragments
        val listener = checkOnKeyPressedListener(fragments)
        if (listener != null) {
            val isHandled = listener.onKeyDown(keyCode, event)
            return if (isHandled) {
                true
            } else {
                super.onKeyDown(keyCode, event)
            }
        } else {
            return super.onKeyDown(keyCode, event)
        }
    }

    /* Basic Logic End */

    /* Signal */

    private val globalSignalObserver = Observer<AppCoreGlobalSignalDao> { data ->
        if (!onReceivedGlobalSignal(data)) {
            // Only FINISH and LOGOUT close the activity; any other signal type falls through with
            // no action.
            when (data.signalType) {
                GlobalSignalType.FINISH,
                GlobalSignalType.LOGOUT -> finish()
            }
        }
    }
    
    override fun onStart() {
        super.onStart()
        // Paired with removeObserver in onStop, so signals reach this activity only while it is
        // started.
        AppCoreUtils.globalSignal.observe(this, globalSignalObserver)
    }

    override fun onStop() {
        super.onStop()
        AppCoreUtils.globalSignal.removeObserver(globalSignalObserver)
    }

    /**
     * Subclasses override this to handle a signal themselves; returning true stops the default
     * finish() for FINISH and LOGOUT.
     */
    protected open fun onReceivedGlobalSignal(data: AppCoreGlobalSignalDao) = false

    /* Signal End */
}
