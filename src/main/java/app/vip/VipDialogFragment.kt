/*
 * Shows a dialog built from four optional string arguments: title, content, link URL and button
 * text, all read once in onCreate. onStart sizes the window to 70% of the display width, centred,
 * with a wrapped height. onViewCreated fills the bound views and wires the two buttons. Cancel
 * only dismisses, while agree opens the stored link in the view's context and then dismisses.
 */
package app.vip

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import app.ui.dialog.BaseViewBindingFragment
import app.util.openLink
import app.util.preventDoubleClick
import com.obletor.dancestudio.swipe.R
import com.obletor.dancestudio.swipe.databinding.DialogVipBinding

class VipDialogFragment : BaseViewBindingFragment<DialogVipBinding>() {

    private var title = ""
    private var content = ""
    private var linkUrl = ""
    private var agreeButtonText: String? = null

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogVipBinding
        get() = DialogVipBinding::inflate


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.DefaultDialog)

        // Missing arguments or keys keep the defaults: empty strings, and a null button text that
        // leaves the layout's own label.
        arguments?.apply {
            getString("BUNDLE_VIP_TITLE")?.also { title = it }
            getString("BUNDLE_VIP_CONTENT")?.also { content = it }
            getString("BUNDLE_VIP_LINK_URL")?.also { linkUrl = it }
            getString("BUNDLE_VIP_BUTTON_TEXT")?.also { agreeButtonText = it }
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            resources?.displayMetrics?.also {
                // For example, a 1080-pixel-wide display gives a 756-pixel dialog, and toInt
                // truncates any fraction.
                val width = (it.widthPixels * 0.7f).toInt()
                this.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
                this.setGravity(Gravity.CENTER)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.title?.text = title
        binding?.content?.text = content

        agreeButtonText?.also {
            binding?.agree?.text = it
        }

        binding?.cancel?.also {
            it.preventDoubleClick()
            it.setOnClickListener {
                dismiss()
            }
        }

        binding?.agree?.also { view ->
            view.preventDoubleClick()
            view.setOnClickListener {
                // If the view has no context, the link is skipped but the dialog still dismisses.
                view.context?.also {
                    it.openLink(linkUrl)
                }
                dismiss()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
