/*
 * Supplies ViewPager2 with one page per entry in data, creating a new MyJourneyFragment or
 * MyLikedFragment for each type. FragmentStateAdapter keeps and restores the fragments it creates,
 * so this class only maps positions to fresh instances.
 */
package app.course.discover

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.obletor.dancestudio.swipe.modules.common.fragment.BaseBindingFragment
import com.obletor.dancestudio.swipe.modules.journey.data.LearningJourneyPageType
import com.obletor.dancestudio.swipe.modules.journey.ui.fragment.MyJourneyFragment
import com.obletor.dancestudio.swipe.modules.journey.ui.fragment.MyLikedFragment

class JourneyPagerAdapter(
    fragmentManager: FragmentManager, lifecycle: Lifecycle,
    val data: List<LearningJourneyPageType>
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * An index beyond data throws. Because fragment is a val assigned only inside the when, every
     * enum value needs a branch for this to compile.
     */
    override fun createFragment(position: Int): Fragment {
        val fragment: BaseBindingFragment<*>
         when (data[position]) {
            LearningJourneyPageType.MY_JOURNEY -> {
                fragment = MyJourneyFragment.newInstance()
            }
            LearningJourneyPageType.MY_LIKE -> {
                fragment =  MyLikedFragment.newInstance()
            }
        }

        return fragment
    }

    override fun getItemCount() = data.size
}
