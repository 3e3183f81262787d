/*
 * Shows the user's recently viewed courses as a paged list, with a filter dialog, an empty state
 * and a shortcut to the discover tab. Two view-model streams drive the screen: each courseList
 * emission rebuilds the subtitle and the adapter, while nextPageCourses feeds later pages into the
 * adapter already installed. Paging starts from the adapter's render-index callback, which
 * requests the next cursor for the current status filter.
 */
package com.obletor.dancestudio.swipe.modules.journey.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.google.gson.Gson
import com.obletor.dancestudio.swipe.R
import app.util.preventDoubleClick
import com.obletor.dancestudio.swipe.databinding.FragmentRecentlyViewedBinding
import com.obletor.dancestudio.swipe.modules.appcore.data.MainTabType
import com.obletor.dancestudio.swipe.modules.common.data.course.CourseDto
import com.obletor.dancestudio.swipe.modules.common.fragment.BaseBindingFragment
import com.obletor.dancestudio.swipe.modules.common.interfaces.AdapterItemClickListener
import com.obletor.dancestudio.swipe.modules.common.interfaces.AdapterItemRenderIndexListener
import app.course.args.CourseMoreInfoArgs
import com.obletor.dancestudio.swipe.modules.home.ui.activity.CourseMoreInfoActivity
import app.course.discover.RecentlyViewedCourseAdapter
import app.journey.viewmodel.RecentlyViewedViewModel
import com.obletor.dancestudio.swipe.modules.networkservice.utils.WatchingHistoryStatus
import app.ui.dialog.BottomOptionsDialog
import app.util.putArgs
import app.util.setColorHex
import org.koin.androidx.viewmodel.ext.android.viewModel

class RecentlyViewedFragment : BaseBindingFragment<FragmentRecentlyViewedBinding>() {

    internal val viewModel: RecentlyViewedViewModel by viewModel()

    /**
     * Selected option in the filter dialog (0 all, 1 done, 2 undone); it is sent back as the
     * dialog's selected index so the dialog reopens on the current choice.
     */
    internal var filterIndex = 0

    companion object {
        fun newInstance(): RecentlyViewedFragment = RecentlyViewedFragment()
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentRecentlyViewedBinding get() {
        return FragmentRecentlyViewedBinding::inflate
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.goToDiscover?.setOnClickListener {
            it.preventDoubleClick()
            viewModel.appCoreInteractor.goToMainTab(MainTabType.DISCOVER)
            // Finishes the hosting activity right after requesting the discover tab, so this
            // screen does not stay on top of it.
            requireActivity().finish()
        }
        binding?.filterView?.setOnClickListener { v ->
            v.preventDoubleClick()
            val title = getString(R.string.Watching_History_Filter_Title_Filter)
            val options = arrayListOf(
                getString(R.string.Watching_History_Filter_Option_Filter_By_All),
                getString(R.string.Watching_History_Filter_Option_Filter_By_Done),
                getString(R.string.Watching_History_Filter_Option_Filter_By_Undone)
            )

            val dialog = BottomOptionsDialog()
            val arguments = Bundle()
            arguments.putString("BUNDLE_TITLE", title)
            arguments.putStringArrayList("BUNDLE_OPTIONS", options)
            arguments.putInt("BUNDLE_SELECTED_INDEX", filterIndex)
            dialog.arguments = arguments

            // Each pick starts a fresh sync with no cursor. The icon turns white for "all" and the
            // accent colour for a narrowed filter. An index outside 0..2 only updates filterIndex.
            dialog.onItemSelected = { index, _ ->
                filterIndex = index
                when (index) {
                    0 -> {
                        (v as ImageView).setColorHex("#ffffff")
                        viewModel.syncWatchingHistoryRecentlyViewed(WatchingHistoryStatus.ALL)
                    }
                    1 -> {
                        (v as ImageView).setColorHex("#5d38e4")
                        viewModel.syncWatchingHistoryRecentlyViewed(WatchingHistoryStatus.FINISH)
                    }
                    2 -> {
                        (v as ImageView).setColorHex("#5d38e4")
                        viewModel.syncWatchingHistoryRecentlyViewed(WatchingHistoryStatus.NOT_FINISH)
                    }
                }
            }

            dialog.addToManager(childFragmentManager)
        }

        viewModel.courseList.observe(viewLifecycleOwner) { data ->
            binding?.totalViewedNumberView?.let { v ->
                val courseSize = (data.courses?.size ?: 0).toString()
                // A non-empty cursor means more pages exist, so the count gets a plus sign: 20
                // loaded courses with a cursor show "20+".
                val plus = if (data.nextCursor.isNullOrEmpty()) "" else "+"
                v.text = getString(R.string.Watching_History_Subtitle, "$courseSize$plus")
            }
            binding?.recentlyList?.let { v ->
                data.courses?.takeIf { it.isNotEmpty() }?.let { courses ->
                    v.visibility = View.VISIBLE
                    binding?.recentlyNoData?.visibility = View.GONE
                    // A new adapter is built on every courseList emission, so any earlier adapter
                    // state is dropped. It also receives pageSize / 2 as its second argument,
                    // which is 10 for a page size of 20.
                    v.adapter = RecentlyViewedCourseAdapter(object : AdapterItemRenderIndexListener<CourseDto> {
                        override fun onRenderIndex(index: Int) {
                            // Fetch the next page unless everything is loaded or a fetch is already running
                            if (!viewModel.hasNoMore && !viewModel.isLoading) {
                                // The flag is set before the request starts, so renders that
                                // happen while it runs do not start duplicate fetches until the
                                // flag is cleared.
                                viewModel.isLoading = true
                                // Reuses the current status filter and cursor so that the next
                                // page continues the filtered list.
                                viewModel.syncWatchingHistoryRecentlyViewed(viewModel.statusFilter, viewModel.nextCursor)
                            }
                        }
                    }, viewModel.pageSize / 2).apply {
                        this.clickListener = object : AdapterItemClickListener<CourseDto> {
                            override fun onItemClick(position: Int, data: CourseDto) {
                                val intent = Intent(context, CourseMoreInfoActivity::class.java)
                                // Passes the course id, or an empty string when it is null,
                                // together with the whole course serialised as JSON.
                                putArgs(intent, CourseMoreInfoArgs(data.id.orEmpty(), Gson().toJson(data)))
                                startActivity(intent)
                            }
                        }
                        this.submitList(courses)
                    }
                } ?: run {
                    // A null or empty course list hides the list and shows the no-data view
                    // instead.
                    v.visibility = View.GONE
                    binding?.recentlyNoData?.visibility = View.VISIBLE
                }
            }
        }

        // A page applies only once a RecentlyViewedCourseAdapter is installed, which happens after
        // a non-empty courseList. Until then emissions are dropped. The emitted courses replace
        // the adapter's current list.
        viewModel.nextPageCourses.observe(viewLifecycleOwner) {
            (binding?.recentlyList?.takeIf { v -> v.adapter is RecentlyViewedCourseAdapter }?.adapter as RecentlyViewedCourseAdapter?)?.submitList(it.courses)
        }
    }
}
