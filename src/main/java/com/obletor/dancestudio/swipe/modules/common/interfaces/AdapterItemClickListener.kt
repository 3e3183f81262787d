package com.obletor.dancestudio.swipe.modules.common.interfaces

/**
 * Called with the clicked item and its adapter position.
 */
interface AdapterItemClickListener<T> {
    fun onItemClick(position: Int, item: T)
}
