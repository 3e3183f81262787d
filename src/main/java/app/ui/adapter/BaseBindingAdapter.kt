/*
 * A ListAdapter base that inflates one data-binding layout per row and makes each holder its own
 * LifecycleOwner, so LiveData in the layout follows the row's attach state. Subclasses supply
 * getLayoutId and bindItem. When prefetchDistance is positive, binding near the end calls
 * onLoadMore, and submitList appends each page to one growing list instead of replacing the data.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.util.createLazy

abstract class BaseBindingAdapter<M: ViewDataBinding, T>(
    diffCallback: DiffUtil.ItemCallback<T>,
    private val prefetchDistance: Int = -1
): ListAdapter<T, RecyclerView.ViewHolder>(diffCallback) {

    /**
     * Item count at the last onLoadMore call. -1 means none yet, so the first trigger always
     * passes the growth check.
     */
    private var lastRequestedCount = -1
    private val attachedHolders = mutableListOf<BindingHolder<M>>()
    /**
     * Gathers every page given to submitList in paging mode and is the list handed to the differ
     * each time. Nothing in this class clears it.
     */
    private val appendedItems by createLazy {
        mutableListOf<Any?>()
    }

    abstract fun getLayoutId(): Int

    /**
     * New holders start in CREATED, so LiveData bound in the layout stays inactive until the view
     * is attached.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder
        = BindingHolder(DataBindingUtil.inflate<M>(LayoutInflater.from(parent.context), getLayoutId(), parent, false)!!).apply {
            binding.lifecycleOwner = this
        }.apply { lifecycleRegistry.currentState = Lifecycle.State.CREATED }
        .apply attach@ { attachedHolders.add(this@attach) }

    /**
     * A first attach moves the holder to STARTED and a reattach after a detach moves it to
     * RESUMED. Either state lets LiveData deliver to the binding.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        val castedHolder = holder as BindingHolder<M>
        super.onViewAttachedToWindow(castedHolder)
        if (castedHolder.pendingResume) {
            castedHolder.lifecycleRegistry.currentState = Lifecycle.State.RESUMED
            castedHolder.pendingResume = false
        } else
            castedHolder.lifecycleRegistry.currentState = Lifecycle.State.STARTED
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        val castedHolder = holder as BindingHolder<M>
        super.onViewDetachedFromWindow(castedHolder)
        castedHolder.pendingResume = true // the next attach resumes the holder
        castedHolder.lifecycleRegistry.currentState = Lifecycle.State.CREATED
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val castedHolder = holder as BindingHolder<M>
        if (position < itemCount) {
            bindItem(castedHolder.binding, position, getItem(position))
            castedHolder.binding.executePendingBindings()
            if (prefetchDistance > 0) {
                val distToEnd = itemCount - position
                // Example with prefetchDistance 5 and 20 items: position 16 gives distToEnd 4 and
                // 20 minus -1 is positive, so lastRequestedCount becomes 20 and onLoadMore(16)
                // runs. Position 17 then gives 20 minus 20, so nothing more runs until a new page
                // raises itemCount.
                if (distToEnd < prefetchDistance && itemCount - lastRequestedCount > 0) {
                    lastRequestedCount = itemCount
                    onLoadMore(position)
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun submitList(list: List<T>?) {
        if (prefetchDistance > 0) {
            // In paging mode a null list is ignored rather than clearing the rows.
            if (list == null) return
            val previousSize = itemCount
            val previousList = currentList
            appendedItems.addAll(list)
            super.submitList(appendedItems as MutableList<T>)
            // The differ skips the list it already holds, so later pages are announced here: e.g.
            // 20 rows already shown plus 10 new ones inserts positions 20 to 29.
            if (currentList === previousList) notifyItemRangeInserted(previousSize, list.size)
        } else super.submitList(list)
    }

    open fun onLoadMore(position: Int) {}

    abstract fun bindItem(binding: M, position: Int, item: T)

    class BindingHolder<T: ViewDataBinding>(val binding: T)
        : RecyclerView.ViewHolder(binding.root), LifecycleOwner {

        val lifecycleRegistry = LifecycleRegistry(this)

        var pendingResume: Boolean = false

        init { lifecycleRegistry.currentState = Lifecycle.State.INITIALIZED }
        override fun getLifecycle(): Lifecycle = lifecycleRegistry
    }
}
