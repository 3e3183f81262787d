/*
 * Supplies ViewPager2 with one page per LikeJourneyPageType in data, building a new
 * LikedSeriesFragment or LikedMyselfFragment for each. FragmentStateAdapter keeps and restores the
 * created fragments.
 */
package app.course.discover

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.obletor.dancestudio.swipe.modules.common.fragment.BaseBindingFragment
import com.obletor.dancestudio.swipe.modules.journey.data.LikeJourneyPageType
import com.obletor.dancestudio.swipe.modules.journey.ui.fragment.LikedMyselfFragment
import com.obletor.dancestudio.swipe.modules.journey.ui.fragment.LikedSeriesFragment

class LikedPagerAdapter(
    fragmentManager: FragmentManager, lifecycle: Lifecycle,
    val data: List<LikeJourneyPageType>
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * An index beyond data throws. Because fragment is a val assigned only inside the when, every
     * enum value must have a branch for this to compile.
     */
    override fun createFragment(position: Int): Fragment {
        val fragment: BaseBindingFragment<*>
        when (data[position]) {
            LikeJourneyPageType.SERIES -> {
                fragment = LikedSeriesFragment.newInstance()
            }
            LikeJourneyPageType.MY_LIKE -> {
                fragment =  LikedMyselfFragment.newInstance()
            }
        }

        return fragment
    }

    override fun getItemCount() = data.size
}
