/*
 * A full-width sheet at the bottom of the screen with a title and a single-choice option list, set
 * up from the BUNDLE_TITLE, BUNDLE_OPTIONS and BUNDLE_SELECTED_INDEX arguments. Taps in the list
 * update selectedIndex through the adapter's clickListener. The apply button reports the choice to
 * onItemSelected and then dismisses. Without an arguments bundle, the defaults stay: an empty
 * title, no options and index -1.
 */
package app.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import app.ui.adapter.BottomOptionAdapter
import app.util.preventDoubleClick
import com.obletor.dancestudio.swipe.R
import com.obletor.dancestudio.swipe.databinding.DialogBaseBottomOptionsBinding
import com.obletor.dancestudio.swipe.modules.common.interfaces.AdapterItemClickListener

class BottomOptionsDialog: BaseViewBindingFragment<DialogBaseBottomOptionsBinding>() {

    private var options: ArrayList<String> = arrayListOf()
    private var title: String = ""

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogBaseBottomOptionsBinding = DialogBindingInflater

    var selectedIndex: Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.DefaultDialog)
        title = arguments?.getString("BUNDLE_TITLE") ?: title
        options = arguments?.getStringArrayList("BUNDLE_OPTIONS") ?: options
        // Bundle.getInt gives 0 for an absent key, so a bundle without BUNDLE_SELECTED_INDEX
        // preselects row 0. Only a null bundle keeps -1.
        selectedIndex = arguments?.getInt("BUNDLE_SELECTED_INDEX") ?: selectedIndex
    }

    override fun onStart() {
        super.onStart()
        // Replaces BaseDialog's centred, content-sized layout with full width at the bottom.
        // Nothing changes if the window has no resources or display metrics.
        dialog?.window?.run {
            resources?.displayMetrics?.let {
                setLayout(MATCH_PARENT, WRAP_CONTENT)
                setGravity(Gravity.BOTTOM)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.dialogTitle?.text = title
        binding?.dialogDataList?.apply {
            // The adapter gets the starting index once. After that, the dialog field follows taps
            // through clickListener, and only the apply button reads it.
            val optionAdapter = BottomOptionAdapter().apply {
                selectedIndex = this@BottomOptionsDialog.selectedIndex
                clickListener = object : AdapterItemClickListener<String> {
                    override fun onItemClick(position: Int, data: String) {
                        this@BottomOptionsDialog.selectedIndex = position
                    }
                }
            }
            optionAdapter.submitList(options)
            adapter = optionAdapter
        }
        binding?.applyButton?.setOnClickListener {
            preventDoubleClick(it)
            // Passes the last tapped index and its option text, if there is one, then closes the
            // dialog.
            options.getOrNull(selectedIndex)?.let { onItemSelected?.invoke(selectedIndex, it) }
            dismiss()
        }
    }

    private object DialogBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogBaseBottomOptionsBinding {
        override fun invoke(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean)
            = DialogBaseBottomOptionsBinding.inflate(inflater, container, attachToParent)
    }

    /**
     * Set by the caller before apply is tapped. When it is null, the choice is dropped and the
     * dialog just closes.
     */
    var onItemSelected: ((Int, String) -> Unit)? = null
}
