/*
 * Shows the user's liked content as two tabs over a ViewPager2 that cannot be swiped, with a
 * TabLayoutMediator labelling the tabs and a separate indicator view that slides under them as the
 * pager scrolls. The single `pageTypes` list feeds both the adapter and the tab-title lookup, so
 * tab order and page order always match. The scroll callback is registered only while the pager is
 * attached to a window.
 */
package com.obletor.dancestudio.swipe.modules.journey.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.doOnAttach
import androidx.core.view.doOnDetach
import androidx.viewpager2.widget.ViewPager2
import app.course.discover.LikedPagerAdapter
import app.journey.viewmodel.CourseJourneyViewModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.obletor.dancestudio.swipe.R
import com.obletor.dancestudio.swipe.databinding.FragmentMyLikedBinding
import com.obletor.dancestudio.swipe.modules.common.fragment.BaseBindingFragment
import com.obletor.dancestudio.swipe.modules.journey.data.LikeJourneyPageType
import org.koin.androidx.viewmodel.ext.android.viewModel

class MyLikedFragment : BaseBindingFragment<FragmentMyLikedBinding>(){
    private val viewModel : CourseJourneyViewModel by viewModel()
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentMyLikedBinding
        get() = FragmentMyLikedBinding::inflate

    companion object{
        fun newInstance() =
            MyLikedFragment()

    }

    /**
     * Moves the indicator by setting its left margin to the pager's fractional page position times
     * the indicator's own width. The cast assumes the indicator sits directly inside a
     * FrameLayout; any other parent makes this throw.
     */
    private val onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            binding?.let {
                it.indicator?.let { indicator ->
                    val lParams = indicator.layoutParams as FrameLayout.LayoutParams
                    val tabWidth = indicator.width
                    // For example, at position 0 with offset 0.5 and an indicator 200 px wide, the
                    // margin is (0 + 0.5) × 200 = 100 px, half way to the second tab.
                    lParams.leftMargin = ((position + positionOffset) * tabWidth).toInt()
                    indicator.layoutParams = lParams
                }
            }

            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let { viewBinding ->
            viewBinding.likeJourneyPager?.let { pager ->
                pager.offscreenPageLimit = 1
                // With swiping off, the page changes only when a tab is selected through the
                // mediator, and that still drives onPageScrolled and the indicator.
                pager.isUserInputEnabled = false

                // Accessing the view model creates it before the pager is set up
                val pageTypes = viewModel.run {
                    listOf(
                        LikeJourneyPageType.SERIES,
                        LikeJourneyPageType.MY_LIKE,
                    )
                }

                // Pairing this with doOnDetach keeps the callback registered only while attached,
                // so it is not left on the pager after its view is detached.
                pager.doOnAttach {
                    pager.registerOnPageChangeCallback(onPageChangeCallback)
                }

                pager.doOnDetach {
                    pager.unregisterOnPageChangeCallback(onPageChangeCallback)
                }

                // The adapter must be set before the mediator's attach() below, which fails if the
                // pager has no adapter yet.
                pager.adapter = LikedPagerAdapter(childFragmentManager, lifecycle, pageTypes)

                binding?.let {
                    it.likeTabView?.let { tabView ->
                        TabLayoutMediator(tabView, pager, object : TabLayoutMediator.TabConfigurationStrategy {
                            override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
                                // `position` indexes the same list given to the adapter, so each
                                // title matches its page; the `when` covers both shown page types.
                                tab.text = when (pageTypes[position]) {
                                    LikeJourneyPageType.SERIES -> getString(R.string.Liked_Tab_Title_Swipe)
                                    LikeJourneyPageType.MY_LIKE -> getString(R.string.Liked_Tab_Title_Self_Selected_Course)
                                }
                            }
                        }).attach()
                    }
                }
            }
        }


    }
}
