/*
 * Key handler whose Boolean results report whether the event was consumed.
 */
package com.obletor.dancestudio.swipe.modules.common.interfaces

import android.view.KeyEvent

interface OnKeyPressedListener {
    fun onBackPressed(): Boolean
    fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean
}
