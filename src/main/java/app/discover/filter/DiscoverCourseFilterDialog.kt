/*
 * Shows the course filter list as a full-screen, frameless dialog, backed by a
 * DiscoverCourseViewModel shared with the host activity. Once the view exists, FilterListObserver
 * rebuilds the list on each filters emission and records tapped items in the ViewModel's
 * cachedFilters. Apply and reset run their command on the ViewModel and then dismiss, while close
 * only dismisses. Every path out ends in onDetach, which runs ClearCacheFilterItems through
 * launchIO.
 */
package app.discover.filter

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import app.course.viewmodel.ApplyFilterItems
import app.course.viewmodel.ClearCacheFilterItems
import app.course.viewmodel.DiscoverCourseViewModel
import app.course.viewmodel.ResetFilterItems
import app.ui.dialog.BaseViewBindingFragment
import app.ui.extensions.applyClickEffect
import app.util.preventDoubleClick
import com.obletor.dancestudio.swipe.R
import com.obletor.dancestudio.swipe.databinding.DialogDiscoverCourseFilterBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class DiscoverCourseFilterDialog :
    BaseViewBindingFragment<DialogDiscoverCourseFilterBinding>() {
    companion object {
        private const val DEFAULT_FLAG = 0
    }

    // 与宿主 Activity 共享的 ViewModel
    val viewModel: DiscoverCourseViewModel by sharedViewModel()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogDiscoverCourseFilterBinding
        get() = DialogDiscoverCourseFilterBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before the dialog is created, because DialogFragment reads
        // it when it builds the dialog.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.BottomInDialog)
    }

    override fun onDetach() {
        super.onDetach()
        // This runs after any of the three buttons dismisses the dialog, and also when the dialog
        // is removed some other way.
        viewModel.launchIO { ClearCacheFilterItems(viewModel).run() }
    }

    override fun onStart() {
        super.onStart()
        // The window only exists once the dialog is shown, so the full-screen size is applied here
        // and not in onCreate.
        dialog?.window?.apply {
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            setGravity(Gravity.CENTER)
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Using viewLifecycleOwner stops updates when the view is destroyed, and each emission
        // replaces the adapter with a new one.
        viewModel.filters.observe(viewLifecycleOwner, FilterListObserver(this))
        binding?.closeView?.apply {
            setOnClickListener {
                it.applyClickEffect()
                dismiss()
            }
        }

        binding?.applyFilterView?.apply {
            preventDoubleClick()
            setOnClickListener {
                // Runs before dismiss, as onDetach's ClearCacheFilterItems empties the pending
                // items that this applies.
                ApplyFilterItems(viewModel).run()
                dismiss()
            }
        }

        binding?.resetFilterView?.apply {
            preventDoubleClick()
            setOnClickListener {
                // The reset command runs before dismiss, so the cache is cleared in onDetach only
                // after the reset.
                ResetFilterItems(viewModel).run()
                dismiss()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
