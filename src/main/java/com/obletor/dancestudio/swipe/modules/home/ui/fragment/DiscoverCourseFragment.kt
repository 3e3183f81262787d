/*
 * Shows a paged, filterable list of dance courses and a strip of teachers, driven by LiveData from
 * a DiscoverCourseViewModel that Koin scopes to the host activity. A `courses` emission builds a
 * fresh course adapter, while `coursesPage` and `likeChanges` only update whichever adapter is
 * already attached, so they have no effect until `courses` has emitted once. While rows render,
 * the adapter reports indexes, and each report launches `NextCursorSync` on an IO coroutine. Taps
 * open the course detail or teacher screens or toggle a like, and guest-mode failures surface as a
 * single register dialog.
 */
package com.obletor.dancestudio.swipe.modules.home.ui.fragment

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.gson.Gson
import com.obletor.dancestudio.swipe.R
import com.obletor.dancestudio.swipe.databinding.FragmentDiscoverCourseBinding
import com.obletor.dancestudio.swipe.modules.like.interfces.ICourseLikeInteractor
import com.obletor.dancestudio.swipe.modules.common.fragment.BaseBindingFragment
import com.obletor.dancestudio.swipe.modules.common.interfaces.AdapterItemClickListener
import com.obletor.dancestudio.swipe.modules.common.interfaces.AdapterItemRenderIndexListener
import com.obletor.dancestudio.swipe.modules.common.interfaces.AdapterItemTypeClickListener
import app.course.args.CourseMoreInfoArgs
import com.obletor.dancestudio.swipe.modules.home.data.DiscoverCourseItemType
import com.obletor.dancestudio.swipe.modules.home.ui.activity.CourseMoreInfoActivity
import app.course.adapter.CourseDiscoverAdapter
import app.course.adapter.TeacherCoverAdapter
import app.discover.filter.DiscoverCourseFilterDialog
import app.course.viewmodel.DiscoverCourseViewModel
import app.course.viewmodel.GuestModeErrorHandler
import app.course.viewmodel.NextCursorSync
import app.course.viewmodel.ResetFilterItems
import app.register.dialog.RegisterDialog
import com.obletor.dancestudio.swipe.modules.teacher.data.TeacherCourseListActivityArgs
import com.obletor.dancestudio.swipe.modules.teacher.ui.activity.TeacherCourseListActivity
import app.util.putArgs
import app.util.setColorHex
import app.ui.extensions.applyClickEffect
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class DiscoverCourseFragment : BaseBindingFragment<FragmentDiscoverCourseBinding>() {

  private val gson: Gson by inject()
  /**
   * The view model is shared with the activity, so its state survives this fragment's view being
   * rebuilt.
   */
  private val viewModel: DiscoverCourseViewModel by sharedViewModel()
  /**
   * Non-null only while a register dialog is showing; the guest-mode observer uses it as its
   * guard.
   */
  private var registerDialog: RegisterDialog? = null

  override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentDiscoverCourseBinding
    get() = FragmentDiscoverCourseBinding::inflate

  @SuppressLint("ClickableViewAccessibility")
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    binding?.filterImgView?.setOnClickListener {
      it.applyClickEffect()
      showCourseFilterDialog()
    }
    binding?.filterResultTextView?.setOnClickListener { showCourseFilterDialog() }
    binding?.emptyResetView?.setOnClickListener {
      it.applyClickEffect(0x75000000)
      // A plain launch, on the main thread, as the filter dialog's Reset runs: the refresh's start reaches the
      // screen before its answer, which on a worker thread could overwrite that post and leave the empty state up.
      ResetFilterItems(viewModel).run()
    }

    // 課程列表
    viewModel.courses.observe(viewLifecycleOwner) { courses ->
      val adapter = CourseDiscoverAdapter(
        typeClickListener = AdapterItemTypeClickListener { _, data, type ->
          when (type) {
            // A missing id falls back to an empty courseId, and the whole item goes to the detail
            // screen as JSON from the injected Gson.
            DiscoverCourseItemType.OPEN_COURSE_PLAYER -> {
              startActivity(Intent(context, CourseMoreInfoActivity::class.java).apply {
                putArgs(
                  CourseMoreInfoArgs(
                    courseId = data.id ?: "",
                    model = gson.toJson(data)
                  )
                )
              })
            }
            // Items without an id are ignored. A null `isLiked` counts as false, so the request
            // asks to set the like to true.
            DiscoverCourseItemType.PRESS_COURSE_LIKE -> {
              data.id?.also {
                val isLike = data.isLiked ?: false
                viewModel.courseLikeInteractor.setCourseLike(
                  courseId = it,
                  isLike = !isLike,
                  onFailure = GuestModeErrorHandler(viewModel)
                )
              }
            }
          }
        },
        renderIndexListener = AdapterItemRenderIndexListener {
          // Every reported index starts its own IO launch. The range handed to the adapter is half
          // the page size, so a pageSize of 20 gives 10.
          viewModel.launchIO { NextCursorSync(viewModel, it)() }
        },
        renderIndexRange = viewModel.pageSize / 2
      ).also {
        it.submitList(courses)
      }
      // Replacing the adapter on each `courses` emission discards the previous list and its scroll
      // state; the loading view is hidden once the data is bound.
      binding?.courseListView?.adapter = adapter
      binding?.loadingView?.visibility = View.GONE
    }
    // The teacher adapter is rebuilt for each emission, and a teacher tap opens that teacher's
    // course list.
    viewModel.teachers.observe(viewLifecycleOwner) { teachers ->
      binding?.teacherList?.adapter = TeacherCoverAdapter().apply {
        teacherClickListener = AdapterItemClickListener { _, teacherDto ->
          startActivity(Intent(context, TeacherCourseListActivity::class.java).apply {
            putArgs(TeacherCourseListActivityArgs(teacherDto = teacherDto))
          })
        }
      }.also {
        it.submitList(teachers)
      }
    }
    // Nothing in this fragment makes the teacher strip visible again after the clear signal.
    viewModel.clearSignal.observe(viewLifecycleOwner) { binding?.teacherList?.visibility = View.GONE }
    // Before the first `courses` emission the cast yields null, so like updates are dropped.
    viewModel.likeChanges.observe(viewLifecycleOwner) {
      (binding?.courseListView?.adapter as? CourseDiscoverAdapter)?.updateLikes(it)
    }
    // Later pages go to the adapter built by the `courses` observer, and are dropped when none is
    // attached.
    viewModel.coursesPage.observe(viewLifecycleOwner) { courses ->
      (binding?.courseListView?.adapter as? CourseDiscoverAdapter)?.submitList(courses)
    }
    // A null label hides the count and paints the filter icon white, while a non-null label shows
    // the count and paints the icon purple.
    viewModel.countLabel.observe(viewLifecycleOwner) {
      binding?.filterResultTextView?.apply {
        visibility = if (it != null) View.VISIBLE else View.GONE
        text = getString(R.string.Discover_Page_Course_Amount_After_Filter, it)
      }
      binding?.filterImgView?.apply {
        setColorHex(if (it == null) "#ffffff" else "#5d38e4")
      }
    }
    viewModel.refreshing.observe(viewLifecycleOwner) {
      // A starting refresh hides the empty layout; the end of one leaves it as the result set it.
      if (it) binding?.emptyLayout?.visibility = View.GONE
      if (it) binding?.loadingView?.visibility = View.VISIBLE
      else binding?.loadingView?.visibility = View.GONE
    }
    viewModel.guestModeEvent.observe(viewLifecycleOwner) {
      // The guard stops repeated guest events from stacking register dialogs. Dismissing clears
      // the field so a later event can show one again.
      if (registerDialog == null) {
        RegisterDialog().apply {
          registerDialog = this
          // Only a successful result (true) triggers `syncUser`; a false result returns without
          // doing anything.
          onResult = loginCall@{
            if (it.not()) return@loginCall
            this@DiscoverCourseFragment.viewModel.syncUser()
          }
          onDismissListener = DialogInterface.OnDismissListener {
            registerDialog = null
          }
          show(this@DiscoverCourseFragment.requireContext())
        }
      }
    }
    // An empty result shows the empty layout with a count of "0", whatever `countLabel` last set.
    viewModel.noResultsEvent.observe(viewLifecycleOwner) {
      binding?.loadingView?.visibility = View.GONE
      binding?.emptyLayout?.visibility = View.VISIBLE
      binding?.filterResultTextView?.apply {
        visibility = View.VISIBLE
        text = getString(R.string.Discover_Page_Course_Amount_After_Filter, "0")
      }
    }
  }

  private fun showCourseFilterDialog() {
    // The dialog is attached to the child fragment manager, which ties it to this fragment's
    // lifecycle.
    DiscoverCourseFilterDialog().addToManager(childFragmentManager)
  }
}
