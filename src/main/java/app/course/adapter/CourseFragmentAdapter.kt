/*
 * Feeds a ViewPager2 one CourseInfoFragment per course, and each page gets its position and its
 * course.
 */
package app.course.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.obletor.dancestudio.swipe.modules.common.data.course.CourseDto
import com.obletor.dancestudio.swipe.modules.home.ui.fragment.CourseInfoFragment

class CourseFragmentAdapter(
    val fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val data: List<CourseDto>
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int {
        return data.size
    }

    override fun createFragment(position: Int): Fragment {
        // The list is fixed at construction, and the pager asks only for positions below its size,
        // so the index stays in range.
        return CourseInfoFragment.newInstance(position, data[position])
    }
}
