package com.obletor.dancestudio.swipe.modules.journey.ui.activity

import androidx.fragment.app.Fragment
import com.obletor.dancestudio.swipe.modules.common.activity.LoadFragmentBaseActivity
import com.obletor.dancestudio.swipe.modules.journey.ui.fragment.RecentlyViewedFragment

class RecentlyViewedActivity : LoadFragmentBaseActivity() {

    /**
     * The getter builds a new fragment instance on every access.
     */
    override val fragment: Fragment
        get() = RecentlyViewedFragment.newInstance()
}
