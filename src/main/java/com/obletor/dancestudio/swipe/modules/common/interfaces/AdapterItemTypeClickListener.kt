package com.obletor.dancestudio.swipe.modules.common.interfaces

/**
 * Generic over position type T and item type E; clickType is caller-defined.
 */
interface AdapterItemTypeClickListener<T, E> {
    fun onItemClick(clickType: Int, position: T, item: E)
}
