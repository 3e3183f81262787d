/*
 * Hosts the user role info screen, giving the base activity a fragment built from the role in its
 * launch arguments.
 */
package com.obletor.dancestudio.swipe.modules.role.ui.activity

import androidx.fragment.app.Fragment
import app.ui.extensions.BundleArgsDelegate
import app.role.args.UserRoleInfoArgs
import com.obletor.dancestudio.swipe.modules.common.activity.LoadFragmentBaseActivity
import com.obletor.dancestudio.swipe.modules.role.ui.fragment.UserRoleInfoFragment

class UserRoleInfoActivity : LoadFragmentBaseActivity() {

    /**
     * Reads UserRoleInfoArgs from the activity's bundle through the delegate.
     */
    private var args by BundleArgsDelegate(UserRoleInfoArgs::class.java)

    override fun getFragment(): Fragment {
        return UserRoleInfoFragment.newInstance(args.role)
    }
}
