/*
 * Callback receiving only the position of a rendered item.
 */
package com.obletor.dancestudio.swipe.modules.common.interfaces

fun interface AdapterItemRenderIndexListener<T> {
    fun onRenderIndex(position: Int)
}
