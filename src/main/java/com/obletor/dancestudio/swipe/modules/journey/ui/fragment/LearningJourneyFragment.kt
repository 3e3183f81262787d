/*
 * Builds the learning journey screen: a two-page pager with tabs, and a button that opens the
 * recently viewed screen. The LearningJourneyViewModel is shared at activity scope, so events
 * raised outside this fragment can switch to the liked page or enable and disable the button.
 * Observers are registered first, then the pager is set up, and the tab titles come from the same
 * enum list the adapter receives, which keeps tab positions and pages aligned.
 */
package com.obletor.dancestudio.swipe.modules.journey.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.course.discover.JourneyPagerAdapter
import app.journey.viewmodel.LearningJourneyViewModel
import app.ui.extensions.applyClickEffect
import com.google.android.material.tabs.TabLayoutMediator
import com.obletor.dancestudio.swipe.R
import com.obletor.dancestudio.swipe.databinding.FragmentLearningJourneyBinding
import com.obletor.dancestudio.swipe.modules.common.fragment.BaseBindingFragment
import com.obletor.dancestudio.swipe.modules.journey.data.LearningJourneyPageType
import com.obletor.dancestudio.swipe.modules.journey.ui.activity.RecentlyViewedActivity
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class LearningJourneyFragment : BaseBindingFragment<FragmentLearningJourneyBinding>() {

    private val viewModel: LearningJourneyViewModel by sharedViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Jumps to the liked tab with animation, using the enum ordinal as the page index, so
        // MY_LIKE is page 1.
        viewModel.goToLikedPageEvent.observe(viewLifecycleOwner) {
            binding?.journeyPager?.setCurrentItem(LearningJourneyPageType.MY_LIKE.ordinal, true)
        }

        viewModel.likedState.observe(viewLifecycleOwner) {
            binding?.journeyHistorySearchView?.apply {
                isEnabled = it
                // When the liked state is false, the button is disabled and dimmed to 20% opacity.
                alpha = if (it) 1f else 0.2f
            }
        }


        binding?.journeyHistorySearchView?.setOnClickListener {
            it.applyClickEffect()
            startActivity(Intent(requireContext(), RecentlyViewedActivity::class.java))
        }
        binding?.journeyPager?.apply {
            // With only two pages, a limit of 1 keeps both pages created.
            offscreenPageLimit = 1
            // Swiping is turned off, so pages change only through the tabs or the liked-page
            // event.
            isUserInputEnabled = false
            val types = enumValues<LearningJourneyPageType>().toList()
            adapter =
                JourneyPagerAdapter(
                    childFragmentManager,
                    lifecycle,
                    types
                )

            binding?.journeyTabLayout?.let {
                // The when expression must cover every enum value, so adding a page type requires
                // a matching title here.
                TabLayoutMediator(it, this) { tab, position ->
                    tab.text = when (types[position]) {
                        LearningJourneyPageType.MY_JOURNEY -> getString(R.string.Learning_Journey_Tab_Title_MyOverview)
                        LearningJourneyPageType.MY_LIKE -> getString(R.string.Learning_Journey_Tab_Title_Liked)
                    }
                }.attach()
            }
        }
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentLearningJourneyBinding
        get() = FragmentLearningJourneyBinding::inflate
}
