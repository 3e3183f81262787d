/*
 * Wraps each registered observer in a PendingObserver kept in wrappers. setValue raises every
 * wrapper's pending flag before LiveData dispatches, and a wrapper forwards a value only while its
 * flag is up, then lowers it. A wrapper created after the last setValue starts lowered, so the
 * current value LiveData replays to a newly active observer is dropped.
 */
package app.util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * MutableLiveData that hands each value to every observer once: an observer that comes back (a
 * new view, a configuration change) is not given the last value again.
 */
open class LiveEvent<T> : MutableLiveData<T>() {

    private val wrappers = mutableSetOf<PendingObserver<in T>>()

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        val wrapper = PendingObserver(observer)
        wrappers.add(wrapper)
        super.observe(owner, wrapper)
    }

    override fun observeForever(observer: Observer<in T>) {
        val wrapper = PendingObserver(observer)
        wrappers.add(wrapper)
        super.observeForever(wrapper)
    }

    override fun removeObserver(observer: Observer<in T>) {
        // LiveData passes the wrapper itself here, for example when an owner is destroyed. A
        // caller passes its own observer, so the loop removes the first wrapper that holds it.
        if (observer is PendingObserver<*> && wrappers.remove(observer)) {
            super.removeObserver(observer)
            return
        }
        val iterator = wrappers.iterator()
        while (iterator.hasNext()) {
            val wrapper = iterator.next()
            if (wrapper.observer == observer) {
                iterator.remove()
                super.removeObserver(wrapper)
                break
            }
        }
    }

    override fun setValue(t: T?) {
        // An observer that is inactive now keeps its flag up. Once it is active again it gets only
        // the newest value, and gets it once.
        wrappers.forEach { it.pending = true }
        super.setValue(t)
    }

    private class PendingObserver<T>(val observer: Observer<T>) : Observer<T> {
        var pending = false

        override fun onChanged(t: T?) {
            if (pending) {
                pending = false
                observer.onChanged(t)
            }
        }
    }
}
