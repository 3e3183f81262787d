/*
 * A fragment that shows a required-update prompt with a title and content set by the caller, and
 * two buttons: one opens the app's Play Store listing, and the other closes the activity's task.
 */
package app.shared.common.core.modules.update.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.dialog.BaseViewBindingFragment
import app.util.openLink
import com.obletor.dancestudio.swipe.BuildConfig
import com.obletor.dancestudio.swipe.databinding.DialogForceUpdateBinding

class ForceUpdateDialog : BaseViewBindingFragment<DialogForceUpdateBinding>() {

    /**
     * Set these before the view is created; they are read once in onViewCreated and are not saved,
     * so a fragment rebuilt from saved state shows empty text.
     */
    var title = ""
    var content = ""

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogForceUpdateBinding
        get() = DialogForceUpdateBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.titleTextView?.text = title
        binding?.contentTextView?.text = content

        // The update is required: OK opens the app's store page and the prompt stays; Cancel leaves the app.
        binding?.rightButtonView?.setOnClickListener { view ->
            view.context?.openLink("https://play.google.com/store/apps/details?id=${BuildConfig.APPLICATION_ID}")
        }
        binding?.leftButtonView?.setOnClickListener {
            activity?.finishAffinity()
        }
    }
}
