/*
 * Shows the recently viewed list by handing LoadFragmentBaseActivity the fragment to host;
 * LearningJourneyFragment opens it from its search view.
 */
package com.obletor.dancestudio.swipe.modules.journey.ui.activity

import androidx.fragment.app.Fragment
import com.obletor.dancestudio.swipe.modules.common.activity.LoadFragmentBaseActivity
import com.obletor.dancestudio.swipe.modules.journey.ui.fragment.RecentlyViewedFragment

class RecentlyViewedActivity : LoadFragmentBaseActivity() {

    /**
     * Builds a new fragment instance on every call.
     */
    override fun getFragment(): Fragment = RecentlyViewedFragment.newInstance()
}
