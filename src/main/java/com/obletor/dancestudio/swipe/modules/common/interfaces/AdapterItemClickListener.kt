/*
 * Callback receiving a clicked item and its adapter position.
 */
package com.obletor.dancestudio.swipe.modules.common.interfaces

fun interface AdapterItemClickListener<T> {
    fun onItemClick(position: Int, item: T)
}
