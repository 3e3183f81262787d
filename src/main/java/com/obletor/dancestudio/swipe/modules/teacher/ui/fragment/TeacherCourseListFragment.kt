/*
 * Shows one teacher's cover, name and paged course list, and offers registration when a guest
 * action is refused. newInstance puts the teacher into the arguments, and onCreateView reads it
 * back and requests the first page before the view exists. onViewCreated then fills the header and
 * observes the view model's LiveData streams. The first-page stream installs a fresh adapter,
 * whose render-index callback asks for later pages. Those pages arrive on a separate stream and go
 * into that same adapter, and like-status results are merged into it too.
 */
package com.obletor.dancestudio.swipe.modules.teacher.ui.fragment

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.course.adapter.CourseDiscoverAdapter
import app.course.args.CourseMoreInfoArgs
import app.course.teacher.GuestModeErrorHandler
import app.course.teacher.SyncUserCoroutine
import app.course.teacher.TeacherCourseViewModel
import app.register.dialog.RegisterDialog
import app.util.glideWith
import app.util.putArgs
import com.google.gson.Gson
import com.obletor.dancestudio.swipe.R
import com.obletor.dancestudio.swipe.databinding.FragmentTeacherCourseListBinding
import com.obletor.dancestudio.swipe.modules.appcore.data.MainTabType
import com.obletor.dancestudio.swipe.modules.common.data.course.CourseDto
import com.obletor.dancestudio.swipe.modules.common.data.teacher.TeacherDto
import com.obletor.dancestudio.swipe.modules.common.fragment.BaseBindingFragment
import com.obletor.dancestudio.swipe.modules.common.interfaces.AdapterItemRenderIndexListener
import com.obletor.dancestudio.swipe.modules.common.interfaces.AdapterItemTypeClickListener
import com.obletor.dancestudio.swipe.modules.home.data.DiscoverCourseItemType
import com.obletor.dancestudio.swipe.modules.home.ui.activity.CourseMoreInfoActivity
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class TeacherCourseListFragment : BaseBindingFragment<FragmentTeacherCourseListBinding>() {


    companion object {
        /**
         * The "teacherDto" key must match the one onCreateView reads; the TeacherDto is stored as
         * a Parcelable.
         */
        fun newInstance(teacherDto: TeacherDto): TeacherCourseListFragment {
            val fragment = TeacherCourseListFragment()

            val bundle = Bundle()
            bundle.putParcelable("teacherDto", teacherDto)

            fragment.arguments = bundle

            return fragment
        }
    }

    private val gson by inject<Gson>()

    private val viewModel by viewModel<TeacherCourseViewModel>()

    /**
     * Set in onCreateView before the view is built and read in onViewCreated for the header. It
     * stays null when the arguments lack a teacher, and then the cover is cleared and the name is
     * empty.
     */
    private var teacherDto: TeacherDto? = null
    /**
     * Non-null while a register dialog is open; the guest observer checks it so that repeated
     * guest events do not stack dialogs.
     */
    var registerDialog: RegisterDialog? = null

    override val bindingInflater: (
        LayoutInflater,
        ViewGroup?,
        Boolean
    ) -> FragmentTeacherCourseListBinding
        get() = { layoutInflater, viewGroup, b ->
            FragmentTeacherCourseListBinding.inflate(layoutInflater, viewGroup, b)
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // This runs on every view creation, including recreation after the view is destroyed, so
        // the first page is requested again each time. A teacher without an id is loaded with an
        // empty teacher ID, and a missing teacher triggers no load at all.
        arguments?.let {
            val teacher = it.getParcelable<TeacherDto>("teacherDto")
            teacher?.let { teacherDto ->
                viewModel.loadTeacherCourses(teacherID = teacherDto.id ?: "")
            }

            // This must be assigned here, before onViewCreated reads it to fill the cover and the
            // name.
            this.teacherDto = teacher
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    @SuppressLint("StringFormatInvalid")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // "Other teachers" on the empty layout: back to Discover and its teacher carousel.
        binding?.goToOthers?.setOnClickListener {
            viewModel.appCoreInteractor.goToMainTab(MainTabType.DISCOVER)
            // Finishing the host activity after switching the tab is what leaves the main screen
            // showing Discover.
            requireActivity().finish()
        }

        binding?.teacherCover?.apply {
            teacherDto?.avatarURL?.let {
                glideWith(requireContext())
                    .asBitmap()
                    .load(it)
                    .crossFade()
                    .placeholder(R.drawable.ic_svg_discover_placeholder)
                    .into(this)
            } ?: run {
                // Without an avatar URL, any bitmap already in the view is cleared.
                setImageBitmap(null)
            }
        }
        binding?.teacherName?.setText(
            teacherDto?.name?.let {
                // The name is split on a literal backslash followed by n, not on a newline. Each
                // piece gets a space and the platform line separator, so "Ann\nLee" becomes "Ann
                // ", break, "Lee ", break, with a trailing break.
                var text = ""
                it.split("\\n").forEach { s ->
                    text += s + " " + System.getProperty("line.separator")
                }
                text
            } ?: ""
        )


        // Each emission builds a new adapter. The next-page and like-status observers act on
        // whichever adapter is set, so they do nothing before the first emission.
        viewModel.coursePageList.observe(viewLifecycleOwner) { items ->
            val adapter = CourseDiscoverAdapter(
                typeClickListener = object : AdapterItemTypeClickListener<CourseDto, DiscoverCourseItemType> {
                    override fun onItemClick(
                        adapterPosition: Int,
                        data: CourseDto,
                        type: DiscoverCourseItemType
                    ) {
                        when (type) {
                            DiscoverCourseItemType.PRESS_COURSE_LIKE -> {
                                // A course without an id ignores the tap. A null isLiked counts as
                                // not liked, so the first tap always sends a like.
                                data.id?.let { courseId ->
                                    val isLiked = data.isLiked ?: false
                                    viewModel.courseLikeInteractor.setCourseLike(
                                        courseId = courseId,
                                        isLike = !isLiked,
                                        onFailure = GuestModeErrorHandler(viewModel)
                                    )
                                }
                            }

                            DiscoverCourseItemType.OPEN_COURSE_PLAYER -> {
                                // The course id falls back to an empty string, and the whole
                                // CourseDto is passed as JSON built with the injected Gson.
                                val intent = Intent(context, CourseMoreInfoActivity::class.java)
                                intent.putArgs(
                                    args = CourseMoreInfoArgs(
                                        courseId = data.id ?: "",
                                        model = gson.toJson(data)
                                    )
                                )
                                startActivity(intent)
                            }
                        }
                    }
                },
                renderIndexListener = object : AdapterItemRenderIndexListener<CourseDto> {
                    // Called as items render. Loading is skipped on the last page or while a load
                    // is running. Setting isLoading before the request keeps the render callbacks
                    // that follow from starting duplicate loads. The teacher id and cursor come
                    // from the view model, so paging continues from its last state.
                    override fun onRenderIndex(position: Int) {
                        // load more
                        if (!viewModel.isLastPage && !viewModel.isLoading) {
                            viewModel.isLoading = true
                            val id = viewModel.teacherId
                            val cursor = viewModel.cursor
                            viewModel.loadTeacherCourses(teacherID = id, cursor = cursor)
                        }
                    }
                },
                renderIndexRange = viewModel.pageSize / 2
            )
            adapter.submitList(items)

            // The count shows "+" when the first page is full. With pageSize 20, 20 items give
            // "20+" and 7 items give "7".
            val adapterAmount = adapter.itemCount.toString()
            var plus = ""
            if (items.size >= viewModel.pageSize) {
                plus = "+"
            }
            binding?.courseCounts?.setText(getString(R.string.Discover_Page_Course_Amount_After_Filter, adapterAmount + plus))

            // The list is made visible again here, since a no-courses event may have hidden it.
            binding?.courseListView?.apply {
                isVisible = true
                setAdapter(adapter)
            }

            binding?.loadingView?.isVisible = false
        }

        // The safe cast makes this a no-op until the first page has installed a
        // CourseDiscoverAdapter.
        viewModel.nextPageCourses.observe(viewLifecycleOwner) { items ->
            (binding?.courseListView?.adapter as? CourseDiscoverAdapter)?.submitList(items)
        }

        // Like changes are applied to the current adapter; before the first page has arrived they
        // are dropped.
        viewModel.likeStatusEvent.observe(viewLifecycleOwner) { items ->
            (binding?.courseListView?.adapter as? CourseDiscoverAdapter)?.updateLikes(items)
        }

        // A no-courses event replaces the list with the empty layout and a count of 0.
        viewModel.noCoursesEvent.observe(viewLifecycleOwner) { error ->
            binding?.loadingView?.isVisible = false
            binding?.emptyLayout?.isVisible = true
            // The adapter is left in place; only the list view is hidden.
            binding?.courseListView?.isVisible = false

            binding?.courseCounts?.setText(getString(R.string.Discover_Page_Course_Amount_After_Filter, 0.toString()))
        }

        viewModel.guestEvent.observe(viewLifecycleOwner) {
            // Only one register dialog is shown at a time. onDismissListener clears the field so a later
            // guest event can open a new one.
            if (registerDialog == null) {
                registerDialog = RegisterDialog().apply {
                    onResult = {
                        if (it) {
                            // Only a true result starts the user sync, launched through the view
                            // model's IO launcher; a false result does nothing.
                            this@TeacherCourseListFragment.viewModel.let { vm -> vm.launchIO { SyncUserCoroutine(vm)() } }
                        }
                    }
                    onDismissListener = DialogInterface.OnDismissListener {
                        registerDialog = null
                    }
                }.also {
                    // The dialog is shown with the fragment's context, so a guest event arriving
                    // after detach would throw from requireContext.
                    it.show(requireContext())
                }
            }
        }
    }
}
