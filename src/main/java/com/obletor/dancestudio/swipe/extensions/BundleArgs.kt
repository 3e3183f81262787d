/*
 * Argument types implement this so a screen can be started from one Bundle built by the object
 * itself.
 */
package com.obletor.dancestudio.swipe.extensions

import android.os.Bundle
import android.os.Parcelable

/**
 * Activity arguments: a Parcelable that puts itself into a Bundle under its class name, where
 * app.ui.extensions.BundleArgsDelegate reads it back.
 */
interface BundleArgs : Parcelable {
    fun toBundle(): Bundle
}
