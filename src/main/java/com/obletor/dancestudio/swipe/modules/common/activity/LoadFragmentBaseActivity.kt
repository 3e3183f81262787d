/*
 * Hosts the single fragment returned by getFragment() in the binding's container layout, tagged
 * "load_fragment". Back presses go first to an OnKeyPressedListener found by
 * checkOnKeyPressedListener. If none handles the press, the activity finishes when exactly one
 * back stack entry remains and otherwise uses the default back handling.
 */
package com.obletor.dancestudio.swipe.modules.common.activity

import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import com.obletor.dancestudio.swipe.databinding.ActivityLoadFragmentBaseBinding

abstract class LoadFragmentBaseActivity : BaseBindingActivity<ActivityLoadFragmentBaseBinding>() {

    abstract fun getFragment(): Fragment

    override val bindingInflater: (LayoutInflater) -> ActivityLoadFragmentBaseBinding
         get() = ActivityLoadFragmentBaseBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs on every onCreate, including recreation, and replaces the container's fragment
        // with a fresh getFragment().
        addFragment()
    }

    private fun addFragment() {
        supportFragmentManager.beginTransaction().replace(
            binding.containerLayout.id,
            getFragment(),
            "load_fragment"
        ).commit()
    }


    override fun onBackPressed() {
        val fragments = supportFragmentManager.fragments
        val listener = checkOnKeyPressedListener(fragments)
        val isHandled = listener?.onBackPressed() ?: false

        if (isHandled) {
            return
        }
        // The replace in addFragment adds no back stack entry, so a count of 1 means a single
        // entry pushed later; here the activity finishes instead of popping that entry.
        if (supportFragmentManager.backStackEntryCount == 1) {
            finish()
        } else {
            super.onBackPressed()
        }

    }
}
