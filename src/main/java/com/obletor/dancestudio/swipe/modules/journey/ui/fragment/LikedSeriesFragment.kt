/*
 * Shows the user's liked course series as a list backed by LikedCourseAdapter, fed by three
 * LiveData streams from LikedSeriesViewModel. A full list from courseListLiveData installs a new
 * adapter. That adapter's render callback asks the view model for more pages, and its click
 * listener opens course details or flips a like. likedCourseListLiveData then resubmits lists to
 * that same adapter, and likeChangedEvent patches like flags in place. An empty-state view covers
 * empty lists and guests.
 */
package com.obletor.dancestudio.swipe.modules.journey.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.google.gson.Gson
import com.obletor.dancestudio.swipe.databinding.FragmentLikedSeriesBinding
import com.obletor.dancestudio.swipe.modules.appcore.data.MainTabType
import com.obletor.dancestudio.swipe.modules.common.data.course.CourseDto
import com.obletor.dancestudio.swipe.modules.common.fragment.BaseBindingFragment
import com.obletor.dancestudio.swipe.modules.common.interfaces.AdapterItemRenderIndexListener
import com.obletor.dancestudio.swipe.modules.common.interfaces.AdapterItemTypeClickListener
import app.course.args.CourseMoreInfoArgs
import com.obletor.dancestudio.swipe.modules.home.data.DiscoverCourseItemType
import com.obletor.dancestudio.swipe.modules.home.ui.activity.CourseMoreInfoActivity
import app.course.discover.LikedCourseAdapter
import app.journey.viewmodel.LikedSeriesViewModel
import app.util.preventDoubleClick
import app.util.putArgs
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class LikedSeriesFragment : BaseBindingFragment<FragmentLikedSeriesBinding>() {

    companion object {
        fun newInstance(): LikedSeriesFragment {
            return LikedSeriesFragment()
        }
    }

    private val viewModel: LikedSeriesViewModel by viewModel()

    private val gson: Gson by inject()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentLikedSeriesBinding
        get() = FragmentLikedSeriesBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Switches the host to the Discover main tab through the view model's interactor, after
        // passing the clicked view to preventDoubleClick.
        binding?.goToDiscover?.setOnClickListener {
            preventDoubleClick(it)
            viewModel.appCoreInteractor.goToMainTab(MainTabType.DISCOVER)
        }

        viewModel.courseListLiveData.observe(viewLifecycleOwner, { courseListDto ->
            val seriesList = binding?.likedSeriesList ?: return@observe
            // A null or empty courses list, such as emptyList() which takeIf turns into null,
            // shows the no-data view and returns early, so any adapter already on the list stays
            // attached.
            courseListDto.courses?.takeIf { it.isNotEmpty() } ?: run {
                binding?.seriesNoData?.isVisible = true
                return@observe
            }
            binding?.seriesNoData?.isVisible = false

            // The second argument is pageSize / 2 in integer division, so a pageSize of 20 or 21
            // passes 10.
            val adapter = LikedCourseAdapter(object : AdapterItemRenderIndexListener<CourseDto> {

                // Requests the next page once rendering reaches the adapter's threshold
                override fun onRenderIndex(index: Int) {
                    viewModel.loadMoreLikedCourses()
                }
            }, viewModel.pageSize / 2).also {
                it.clickListener = object : AdapterItemTypeClickListener<CourseDto, DiscoverCourseItemType> {

                    override fun onItemClick(position: Int, data: CourseDto, type: DiscoverCourseItemType) {
                        when (type) {
                            DiscoverCourseItemType.OPEN_COURSE_PLAYER -> {
                                // Passes the course id, or an empty string when it is null, plus
                                // the whole CourseDto serialized to JSON with the injected Gson.
                                CourseMoreInfoActivity::class.java.let { clazz ->
                                    startActivity(Intent(context, clazz).putArgs(CourseMoreInfoArgs(data.id.orEmpty(), gson.toJson(data))))
                                }
                            }
                            // Requests the opposite of the current like state, and a null isLiked
                            // counts as false, so it becomes a like request; a course without an
                            // id is ignored.
                            DiscoverCourseItemType.PRESS_COURSE_LIKE -> data.id?.let {
                                viewModel.setCourseLike(it, !(data.isLiked ?: false))
                            }
                        }
                    }
                }
            }
            adapter.submitList(courseListDto.courses)
            // A new adapter replaces the old one on every full list emission. Later pages arrive
            // through likedCourseListLiveData and reuse this adapter.
            seriesList.adapter = adapter
        })

        viewModel.likedCourseListLiveData.observe(viewLifecycleOwner, { courseListDto ->
            val seriesList = binding?.likedSeriesList
            // Updates are dropped until a full list has installed a LikedCourseAdapter.
            if (seriesList?.adapter is LikedCourseAdapter) {
                (seriesList.adapter as LikedCourseAdapter).submitList(courseListDto.courses)
            }
        })

        // changes maps course ids to new like states; ids not in the current list are skipped.
        viewModel.likeChangedEvent.observe(viewLifecycleOwner, { changes ->
            val seriesList = binding?.likedSeriesList
            if (seriesList?.adapter is LikedCourseAdapter) {
                val adapter = seriesList.adapter as LikedCourseAdapter
                adapter.currentList.forEachIndexed { index, courseDto ->
                    if (changes.containsKey(courseDto.id)) {
                        // Mutates the DTO held in currentList directly without submitting a new
                        // list, so notifyItemChanged is what makes the row redraw.
                        courseDto.isLiked = changes[courseDto.id]
                        adapter.notifyItemChanged(index)
                    }
                }
            }
        })

        // Runs after the observers are registered; a later courseListLiveData emission sets
        // seriesNoData again and overrides this value.
        if (viewModel.appCoreInteractor.isGuest()) {
            binding?.seriesNoData?.isVisible = true
        } else {
            binding?.seriesNoData?.isVisible = false
        }
    }
}
