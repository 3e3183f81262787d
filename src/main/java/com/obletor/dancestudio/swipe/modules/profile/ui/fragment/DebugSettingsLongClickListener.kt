/*
 * Long-pressing the bound view opens the debug settings dialog in the profile fragment's child
 * fragment manager and consumes the event.
 */
package com.obletor.dancestudio.swipe.modules.profile.ui.fragment

import android.view.View
import app.debug.ui.DebugSettingsDialog

class DebugSettingsLongClickListener constructor(
    private val fragment: ProfileFragment
) : View.OnLongClickListener {

    override fun onLongClick(v: View): Boolean {
        DebugSettingsDialog().addToManager(fragment.childFragmentManager)
        return true
    }
}
