/*
 * Callback receiving a changed item of type T.
 */
package com.obletor.dancestudio.swipe.modules.common.interfaces

interface OnItemChangeListener<T> {
    fun onItemChange(item: T)
}
