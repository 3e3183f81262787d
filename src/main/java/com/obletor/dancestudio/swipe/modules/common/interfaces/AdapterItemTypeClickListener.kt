package com.obletor.dancestudio.swipe.modules.common.interfaces

/**
 * Called with the adapter position, the item T and the kind of click E.
 */
fun interface AdapterItemTypeClickListener<T, E> {
    fun onItemClick(position: Int, data: T, type: E)
}
