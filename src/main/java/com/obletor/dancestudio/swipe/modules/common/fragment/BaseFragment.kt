/*
 * Fragment base that supplies localized resources and forwards its view's window focus changes to
 * an overridable hook. lokaliseResources is resolved lazily, taken from the host BaseActivity when
 * there is one and otherwise built from the application context; requireContext throws if the
 * property is first read before the fragment is attached. onViewCreated adds the focus listener to
 * the view tree and removes it once the view detaches.
 */
package com.obletor.dancestudio.swipe.modules.common.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.annotation.CallSuper
import androidx.fragment.app.Fragment
import com.obletor.dancestudio.swipe.modules.common.activity.BaseActivity
import com.lokalise.sdk.LokaliseResources

open class BaseFragment : Fragment() {

    /** Lokalise */

    val lokaliseResources: LokaliseResources by lazy {
        (context as? BaseActivity)?.lokaliseResources ?: LokaliseResources(requireContext().applicationContext)
    }

    /** Other */

    private var windowFocusChangeListener = object : ViewTreeObserver.OnWindowFocusChangeListener {
        override fun onWindowFocusChanged(hasFocus: Boolean) {
            // Calls the fragment's own open method, not this listener's, so subclass overrides
            // receive the event.
            this@BaseFragment.onWindowFocusChanged(hasFocus)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.viewTreeObserver.addOnWindowFocusChangeListener(windowFocusChangeListener)

        // The listener is kept while the view is attached; both listeners are dropped on detach, so
        // a re-attached view gets no further focus callbacks.
        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // no-op
            }

            override fun onViewDetachedFromWindow(v: View) {
                view.removeOnAttachStateChangeListener(this)
                v.viewTreeObserver.removeOnWindowFocusChangeListener(windowFocusChangeListener)
            }
        })
    }

    /**
     * The base body does nothing, but CallSuper still requires overrides to call it.
     */
    @CallSuper
    open fun onWindowFocusChanged(hasFocus: Boolean) {
        // no-op
    }
}
