/*
 * A dialog fragment that shows a title, a message and one or two button layouts, then reports
 * which button was pressed. Text and mode come either from the public fields or from the arguments
 * bundle, which onCreate merges with bundle values taking priority. onStart sizes the window to a
 * fixed share of the screen. onViewCreated chooses visible buttons by ConfirmMode and routes each
 * click, as a ButtonPosition, to the listener.
 */
package com.obletor.dancestudio.swipe.modules.common.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.dialog.BaseViewBindingFragment
import app.ui.dialog.ConfirmMode
import app.util.preventDoubleClick
import com.obletor.dancestudio.swipe.R
import com.obletor.dancestudio.swipe.databinding.DialogBaseConfirmBinding

class BaseConfirmDialog() : BaseViewBindingFragment<DialogBaseConfirmBinding>() {

    /**
     * Can be set directly before showing; a BUNDLE_TITLE argument replaces it in onCreate.
     */
    var title: String? = null
    var content: String? = null
    /**
     * Not read from arguments. While it is null, button clicks reach no one.
     */
    var listener: ConfirmDialogListener? = null
    private var type = ConfirmMode.CONFIRM
    /**
     * Only used as the align-end button label in CONFIRM_ALIGN_END mode.
     */
    private var confirmText: String = ""

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogBaseConfirmBinding
        get() = DialogBaseConfirmBinding::inflate

    interface ConfirmDialogListener {
        fun onClick(position: ButtonPosition)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.DefaultDialog)
        // A missing key leaves the current field value in place, so bundle values and directly set
        // fields can be mixed.
        arguments?.also {
            title = it.getString("BUNDLE_TITLE") ?: title
            content = it.getString("BUNDLE_CONTENT") ?: content
            // The mode travels as a Parcelable, so ConfirmMode must be Parcelable.
            type = it.getParcelable("BUNDLE_TYPE") ?: type
            confirmText = it.getString("BUNDLE_CONFIRM_TEXT") ?: confirmText
        }
    }

    override fun onStart() {
        super.onStart()

        dialog?.window?.also {
            resources.displayMetrics?.also { metric ->
                val width = metric.widthPixels * 0.75F
                val height = metric.heightPixels * 0.3F

                it.setLayout(width.toInt(), height.toInt())
                it.setGravity(Gravity.CENTER)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // CONFIRM keeps the top and bottom buttons. CONFIRM_ALIGN_END shows only the align-end
        // button, labelled with confirmText, which defaults to "".
        when (type) {
            ConfirmMode.CONFIRM -> {
                binding?.alignEndButton?.visibility = View.GONE
            }
            ConfirmMode.CONFIRM_ALIGN_END -> {
                binding?.topButton?.visibility = View.GONE
                binding?.bottomButton?.visibility = View.GONE
                binding?.alignEndButton?.visibility = View.VISIBLE
                binding?.root?.setBackgroundResource(R.drawable.bg_dialog_shadow_r4)
                binding?.alignEndButton?.text = confirmText
            }
        }

        // A null title or content shows as empty text.
        binding?.confirmTitle?.text = title ?: ""
        binding?.confirmContent?.text = content ?: ""

        // Indexes 0, 1 and 2 map to TOP, BOTTOM and ALIGN_END in the listener class below.
        binding?.topButton?.setOnClickListener(BaseConfirmDialogButtonListener(0, this))
        binding?.bottomButton?.setOnClickListener(BaseConfirmDialogButtonListener(1, this))
        binding?.alignEndButton?.setOnClickListener(BaseConfirmDialogButtonListener(2, this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Keeps the dialog rather than its listener and reads the listener at click time, so a
     * listener assigned after the view is built is still used.
     */
    private class BaseConfirmDialogButtonListener(
        private val index: Int,
        private val dialog: BaseConfirmDialog
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            when (index) {
                0 -> {
                    view.preventDoubleClick()
                    dialog.listener?.onClick(ButtonPosition.TOP)
                }
                1 -> {
                    view.preventDoubleClick()
                    dialog.listener?.onClick(ButtonPosition.BOTTOM)
                }
                2 -> {
                    view.preventDoubleClick()
                    dialog.listener?.onClick(ButtonPosition.ALIGN_END)
                }
            }
        }
    }

    /**
     * Tells the listener which button was clicked.
     */
    enum class ButtonPosition { TOP, BOTTOM, ALIGN_END }
}
