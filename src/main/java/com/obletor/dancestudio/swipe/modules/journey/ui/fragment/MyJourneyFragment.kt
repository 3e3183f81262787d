/*
 * Builds the journey screen from four sections: courses to complete, recently viewed courses, the
 * user's roles and liked courses. Each section observes its own LiveData on MyJourneyViewModel and
 * builds a fresh adapter on every emission. onResume refreshes user data and, for non-guests,
 * starts role and like syncs, while onViewCreated wires the "show all" buttons, the observers and
 * the guest overlay. Like toggles in the liked list go through setCourseLike, and likeStatusMap
 * emissions then patch matching rows in place. sharedViewModel is scoped to the host activity, so
 * the liked-state flag and the liked-page request reach beyond this fragment.
 */
package com.obletor.dancestudio.swipe.modules.journey.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.gson.Gson
import com.obletor.dancestudio.swipe.databinding.FragmentMyJourneyBinding
import com.obletor.dancestudio.swipe.modules.appcore.data.MainTabType
import com.obletor.dancestudio.swipe.modules.common.fragment.BaseBindingFragment
import com.obletor.dancestudio.swipe.modules.common.interfaces.AdapterItemClickListener
import com.obletor.dancestudio.swipe.modules.common.interfaces.AdapterItemTypeClickListener
import com.obletor.dancestudio.swipe.modules.course.ui.activity.CourseActivity
import com.obletor.dancestudio.swipe.modules.home.data.DiscoverCourseItemType
import com.obletor.dancestudio.swipe.modules.journey.ui.activity.RecentlyViewedActivity
import app.course.discover.LikedCourseAdapter
import app.course.discover.RecentlyViewedCourseAdapter
import app.course.discover.WillCompleteCourseAdapter
import app.journey.viewmodel.LearningJourneyViewModel
import app.journey.viewmodel.MyJourneyViewModel
import app.journey.viewmodel.setCourseLike
import app.journey.viewmodel.syncLiked
import app.journey.viewmodel.syncUserRoles
import app.role.args.UserRoleInfoArgs
import com.obletor.dancestudio.swipe.modules.role.ui.activity.UserRoleInfoActivity
import com.obletor.dancestudio.swipe.modules.role.ui.activity.UserRoleListActivity
import app.role.adapter.RoleItemAdapter
import app.util.preventDoubleClick
import app.util.putArgs
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class MyJourneyFragment : BaseBindingFragment<FragmentMyJourneyBinding>() {

    companion object {
        fun newInstance() = MyJourneyFragment()
    }

    /**
     * Scoped to this fragment. It owns the section LiveData, the guest check and the launchIO
     * helper used for the sync and like calls.
     */
    private val viewModel: MyJourneyViewModel by viewModel()
    /**
     * Resolved through Koin's sharedViewModel, so it is the host activity's instance and shared
     * with other fragments there.
     */
    private val sharedViewModel: LearningJourneyViewModel by sharedViewModel()
    /**
     * Turns a tapped course into JSON for the CourseActivity extra.
     */
    private val gson by inject<Gson>()

    /**
     * Binding is read as nullable throughout this class, so each view access uses ?. and does
     * nothing when the binding is absent.
     */
    override val bindingInflater: (
        LayoutInflater,
        ViewGroup?,
        Boolean
    ) -> FragmentMyJourneyBinding
        get() = FragmentMyJourneyBinding::inflate

    /**
     * Runs every time the fragment comes back to the front, so roles and likes refresh after
     * returning from the activities opened here.
     */
    override fun onResume() {
        super.onResume()
        viewModel.syncUserData()
        viewModel.apply {
            // Guests skip both background syncs and only get syncUserData.
            if (!checkGuest()) {
                launchIO { syncUserRoles() }
            }
            if (!checkGuest()) {
                launchIO { syncLiked() }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.recentlyShowAll?.setOnClickListener {
            // Each click handler passes the view to preventDoubleClick before it navigates.
            preventDoubleClick(it)
            startActivity(Intent(requireContext(), RecentlyViewedActivity::class.java))
        }

        binding?.rolesShowAll?.setOnClickListener {
            preventDoubleClick(it)
            startActivity(Intent(requireContext(), UserRoleListActivity::class.java))
        }

        binding?.likedShowAll?.setOnClickListener {
            preventDoubleClick(it)
            // Does not open a screen itself and leaves the liked page to whoever handles the
            // shared view model's request.
            sharedViewModel.goToLikedPage()
        }

        binding?.goToDiscover?.setOnClickListener {
            preventDoubleClick(it)
            // Switches the main tab to DISCOVER rather than starting an activity.
            viewModel.appCoreInteractor.goToMainTab(MainTabType.DISCOVER)
        }

        viewModel.courseList.observe(viewLifecycleOwner) { courseList ->
            binding?.willCompleteList?.let {
                // A null or empty course list hides both the list and its title.
                if (!courseList.courses.isNullOrEmpty()) {
                    it.visibility = View.VISIBLE
                    binding?.willCompleteTitle?.visibility = View.VISIBLE
                    it.adapter = WillCompleteCourseAdapter().apply {
                        clickListener = AdapterItemClickListener { _, data ->
                            val intent = Intent(context, CourseActivity::class.java)
                            // The whole course item travels as a JSON string under
                            // BUNDLE_TEACHING_MATERIAL_MODEL.
                            intent.putExtra(CourseActivity.BUNDLE_TEACHING_MATERIAL_MODEL, gson.toJson(data))
                            startActivity(intent)
                        }
                    }.also { it.submitList(courseList.courses) }
                } else {
                    it.visibility = View.GONE
                    binding?.willCompleteTitle?.visibility = View.GONE
                }
            }
        }

        viewModel.recentlyViewedCourses.observe(viewLifecycleOwner) { courseList ->
            binding?.recentlyList?.let {
                if (!courseList.courses.isNullOrEmpty()) {
                    // Sets the shared liked-state flag to true when recently viewed courses exist
                    // and to false when the list is null or empty.
                    sharedViewModel.setLikedState(true)
                    it.visibility = View.VISIBLE
                    binding?.recentlyShowAll?.visibility = View.VISIBLE
                    binding?.recentlyNoData?.visibility = View.GONE
                    it.adapter = RecentlyViewedCourseAdapter().apply {
                        clickListener = AdapterItemClickListener { _, data ->
                            val intent = Intent(context, CourseActivity::class.java)
                            intent.putExtra(CourseActivity.BUNDLE_TEACHING_MATERIAL_MODEL, gson.toJson(data))
                            startActivity(intent)
                        }
                    }.also { it.submitList(courseList.courses) }
                } else {
                    sharedViewModel.setLikedState(false)
                    it.visibility = View.GONE
                    // INVISIBLE rather than GONE keeps the button's space in the layout while the
                    // no-data view shows.
                    binding?.recentlyShowAll?.visibility = View.INVISIBLE
                    binding?.recentlyNoData?.visibility = View.VISIBLE
                }
            }
        }

        viewModel.roles.observe(viewLifecycleOwner) { roles ->
            binding?.userRoleList?.let {
                // roles is treated as a non-null list, and an empty one hides the whole
                // userRolesLayout, not just the list.
                if (roles.isNotEmpty()) {
                    it.visibility = View.VISIBLE
                    binding?.userRolesLayout?.visibility = View.VISIBLE
                    it.adapter = RoleItemAdapter().apply {
                        clickListener = AdapterItemClickListener { _, data ->
                            val intent = Intent(context, UserRoleInfoActivity::class.java)
                            // The tapped role is passed as UserRoleInfoArgs through putArgs, not
                            // as JSON like the courses.
                            intent.putArgs(UserRoleInfoArgs(role = data))
                            startActivity(intent)
                        }
                    }.also { it.submitList(roles) }
                } else {
                    it.visibility = View.GONE
                    binding?.userRolesLayout?.visibility = View.GONE
                }
            }
        }

        viewModel.likedCourses.observe(viewLifecycleOwner) { likedlist ->
            binding?.likedList?.let {
                if (!likedlist.courses.isNullOrEmpty()) {
                    it.visibility = View.VISIBLE
                    binding?.likedShowAll?.visibility = View.VISIBLE
                    binding?.likedNoData?.visibility = View.GONE
                    it.adapter = LikedCourseAdapter().apply {
                        // Uses the type-aware listener so one row can either open the course or
                        // toggle its like.
                        clickListener = AdapterItemTypeClickListener { _, data, type ->
                            when (type) {
                                DiscoverCourseItemType.OPEN_COURSE_PLAYER -> {
                                    val intent =
                                        Intent(context, CourseActivity::class.java)
                                    intent.putExtra(CourseActivity.BUNDLE_TEACHING_MATERIAL_MODEL, gson.toJson(data))
                                    startActivity(intent)
                                }

                                DiscoverCourseItemType.PRESS_COURSE_LIKE -> {
                                    // Items without an id are ignored. A null isLiked counts as
                                    // false, so tapping such an item requests liked = true.
                                    data.id?.also { id ->
                                        val isLiked = data.isLiked ?: false
                                        viewModel.apply {
                                            // The row is not changed here; the new state appears
                                            // only when likeStatusMap emits.
                                            launchIO { setCourseLike(id, !isLiked) }
                                        }
                                    }
                                }
                            }
                        }
                    }.also { it.submitList(likedlist.courses) }
                } else {
                    it.visibility = View.GONE
                    binding?.likedShowAll?.visibility = View.INVISIBLE
                    binding?.likedNoData?.visibility = View.VISIBLE
                }
            }
        }

        // Mirror like changes (course id -> liked) into the liked list items
        viewModel.likeStatusMap.observe(viewLifecycleOwner) {
            // Patches only after the liked list has been shown at least once, because before that
            // the adapter is not a LikedCourseAdapter.
            binding?.likedList?.let { list ->
                if (list.adapter is LikedCourseAdapter) {
                    it.forEach { (id, isLiked) ->
                        (list.adapter as LikedCourseAdapter).apply {
                            // Every map entry scans the whole currentList. For a map {42 → false}
                            // with course 42 at index 3, it sets that object's isLiked to false
                            // and rebinds row 3.
                            currentList.forEachIndexed { index, course ->
                                if (course.id == id) {
                                    course.isLiked = isLiked
                                    notifyItemChanged(index)
                                }
                            }
                        }
                    }
                }
            }
        }

        // Guests get empty sections and the non-login overlay
        if (viewModel.checkGuest()) {
            // This runs once at view creation, and the observers above stay registered for guests
            // too.
            binding?.recentlyList?.let {
                // Hides the recently viewed list and shows its no-data view.
                sharedViewModel.setLikedState(false)
                it.visibility = View.GONE
                binding?.recentlyShowAll?.visibility = View.INVISIBLE
                binding?.recentlyNoData?.visibility = View.VISIBLE
            }

            binding?.likedList?.let {
                it.visibility = View.GONE
                binding?.likedShowAll?.visibility = View.INVISIBLE
                binding?.likedNoData?.visibility = View.VISIBLE
            }

            // Uses the child fragment manager so the overlay lives inside this fragment's
            // nonLoginLayout container.
            val fm = childFragmentManager
            binding?.nonLoginLayout?.also { layout ->
                val trans = fm.beginTransaction()
                // Adds the transaction to the child back stack with an empty name, then replaces
                // the container's content with the overlay tagged "nonLogin".
                trans.addToBackStack("")
                trans.replace(layout.id, NonLoginJourneyFragment.newInstance(), "nonLogin")
                trans.commit()
            }
        }
    }
}
