/*
 * Shown to a user who is not logged in, it offers a login button that opens a RegisterDialog and
 * closes itself once the view model publishes a user. An anonymous dialog result calls
 * `syncUser()`. That call is expected to make `userLiveData` emit, which pops this fragment.
 */
package com.obletor.dancestudio.swipe.modules.journey.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import app.ui.extensions.applyClickEffect
import app.journey.viewmodel.NonLoginJourneyViewModel
import app.journey.viewmodel.syncUser
import app.register.dialog.RegisterDialog
import com.obletor.dancestudio.swipe.databinding.FragmentNonLoginJourneyBinding
import com.obletor.dancestudio.swipe.modules.common.data.user.UserDto
import com.obletor.dancestudio.swipe.modules.common.fragment.BaseBindingFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class NonLoginJourneyFragment : BaseBindingFragment<FragmentNonLoginJourneyBinding>(){
    private val viewModel : NonLoginJourneyViewModel by viewModel()
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentNonLoginJourneyBinding
        get() = FragmentNonLoginJourneyBinding::inflate

    companion object{
        fun newInstance() = NonLoginJourneyFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.let {
            it.loginBtnView?.let {loginBtnView ->
                loginBtnView.setOnClickListener {
                    it.applyClickEffect()
                    val dialog = RegisterDialog().apply {
                        isCancelable = true
                        // Only an anonymous result triggers a sync; any other result leaves this
                        // screen open.
                        onResult = { isAnonymous ->
                            if(isAnonymous){
                                this@NonLoginJourneyFragment.viewModel.syncUser()
                            }
                        }
                    }
                    dialog.show(it.context)
                }
            }
        }

        // The emitted value is ignored, so any emission pops the back stack. That includes a value
        // already held when observation starts, because LiveData sends it to a new observer.
        // Scoping to viewLifecycleOwner stops the observer when the view is destroyed.
        viewModel.userLiveData.observe(viewLifecycleOwner, Observer<UserDto> {
            parentFragmentManager.popBackStack()
        })

    }
}
