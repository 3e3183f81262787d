/*
 * Supplies ViewPager2 with one IapPackageFragment per entry of data. Only the list's size is read:
 * each page gets just its index, so a fragment must work out its content from that position.
 */
package iap.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.obletor.dancestudio.swipe.modules.iap.ui.fragment.IapPackageFragment

class IapPackagePagerAdapter(fragmentManager: FragmentManager,
                             lifecycle: Lifecycle,
                             private val data: List<String>)
    : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int = data.size

    override fun createFragment(position: Int): Fragment {
        return IapPackageFragment.newInstance(position)
    }
}
