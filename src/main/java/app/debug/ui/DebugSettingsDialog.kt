/*
 * Hosts the debug settings dialog: a switch that turns the debug server host flag on or off, and a
 * logout button. The switch state is read from and written straight to the view model's
 * preferences store, and logout goes through the view model's core interactor. Sizing happens in
 * onStart, when the dialog window exists, while the views are wired in onViewCreated.
 */
package app.debug.ui

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.debug.viewmodel.DebugSettingsViewModel
import app.ui.dialog.BaseViewBindingFragment
import com.obletor.dancestudio.swipe.databinding.DialogDebugSettingsBinding
import com.obletor.dancestudio.swipe.modules.datastorage.utils.Constants
import org.koin.androidx.viewmodel.ext.android.viewModel

class DebugSettingsDialog : BaseViewBindingFragment<DialogDebugSettingsBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogDebugSettingsBinding
        get() = DialogDebugSettingsBinding::inflate

       private val viewModel : DebugSettingsViewModel by viewModel()

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            resources.displayMetrics?.let { metrics ->
                val width = (metrics.widthPixels * 0.8f).toInt()
                val height = (metrics.heightPixels * 0.6f).toInt()
                setLayout(width, height)
                setGravity(Gravity.CENTER)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // readValue returns null when the key was never written, so comparing with true makes a
        // missing flag show as off.
        binding?.switchServerView?.isChecked =
            viewModel.dataStorage.readValue(Constants.KEY_DEBUG_SERVER_HOST_ON, Boolean::class.java) == true
        // The listener is attached after the initial isChecked is set, so loading the saved state
        // does not write it back.
        binding?.switchServerView?.setOnCheckedChangeListener { _, isChecked ->
            viewModel.dataStorage.writeValue(Constants.KEY_DEBUG_SERVER_HOST_ON, isChecked)
        }
        binding?.logout?.setOnClickListener {
            // Logout runs before dismiss, so the interactor is called even though the dialog
            // closes straight away.
            viewModel.appCoreInteractor.logout()
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
