/*
 * Hosts the user role list screen by giving the base activity a new UserRoleListFragment, which
 * takes no arguments.
 */
package com.obletor.dancestudio.swipe.modules.role.ui.activity

import androidx.fragment.app.Fragment
import com.obletor.dancestudio.swipe.modules.common.activity.LoadFragmentBaseActivity
import com.obletor.dancestudio.swipe.modules.role.ui.fragment.UserRoleListFragment

class UserRoleListActivity : LoadFragmentBaseActivity() {

    override fun getFragment(): Fragment {
        return UserRoleListFragment.newInstance()
    }
}
