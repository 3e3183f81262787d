/*
 * A full-screen country picker that slides in as a bottom dialog. Its view model loads the country
 * list from assets on an IO coroutine, and the result is published through countriesLive. Each
 * search keystroke posts a filtered copy of that list to the same LiveData. CountryCodeObserver
 * then rebuilds the list adapter on every emission. A tap on a row calls onCountrySelected and
 * dismisses the dialog, so the host must set that callback before showing the dialog.
 */
package app.register.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.appcompat.widget.SearchView
import androidx.lifecycle.viewModelScope

import app.ui.dialog.BaseViewBindingFragment

import com.obletor.dancestudio.swipe.R
import com.obletor.dancestudio.swipe.databinding.DialogSearchCountryCodeBinding
import com.obletor.dancestudio.swipe.modules.common.data.app.CountryCodeDto

import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CountryCodeDialog : BaseViewBindingFragment<DialogSearchCountryCodeBinding>() {

    /**
     * NONE skips locking, which is fine because the view model is only read from main-thread
     * lifecycle and listener code.
     */
    private val viewModel by lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelFactoryProvider(this, ViewModelOwnerProvider(this))
    )

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogSearchCountryCodeBinding
        get() = BindingInflaterFunction

    var onCountrySelected: ((CountryCodeDto) -> Unit)? = null

    /**
     * This is the ISO code passed to each new adapter; a BUNDLE_COUNTRY_CODE argument in
     * onViewCreated replaces it before the first list arrives.
     */
    var selectedIso: String = "TW"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.BottomInDialog)
    }

    override fun onStart() {
        super.onStart()
        // The window exists only once the dialog has started, which is why the full-screen size is
        // set here and not in onCreate.
        dialog?.window?.apply {
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            setGravity(Gravity.CENTER)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.getString("BUNDLE_COUNTRY_CODE")?.let {
            selectedIso = it
        }

        // Loading runs off the main thread; the list appears only when countriesLive emits.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.loadCountryCodeFromAsset()
        }

        binding?.searchView?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                return false
            }

            // Filters by ISO code, native name, name, capital or phone code; a cleared query shows every country
            override fun onQueryTextChange(newText: String?): Boolean {
                // The match is a case-insensitive substring test. For example, "tai" matches a
                // name such as "Taiwan", and "886" matches the phone code. Null native or capital
                // fields never match.
                newText?.lowercase(Locale.getDefault())?.let { lowerCase ->
                    viewModel.countriesLive.postValue(
                        viewModel.countries.filter { country ->
                            country.iso2.lowercase(Locale.getDefault()).contains(lowerCase)
                                    || country.native?.lowercase(Locale.getDefault())?.contains(lowerCase) == true
                                    || country.name.lowercase(Locale.getDefault()).contains(lowerCase)
                                    || country.capital?.lowercase(Locale.getDefault())?.contains(lowerCase) == true
                                    || country.phoneCode.contains(lowerCase)
                        }
                    )
                } ?: run {
                    viewModel.countriesLive.postValue(viewModel.countries)
                }

                // Returning false leaves SearchView's default handling in place.
                return false
            }
        })

        // Tying the observer to viewLifecycleOwner stops updates once the view is destroyed.
        viewModel.countriesLive.observe(viewLifecycleOwner, CountryCodeObserver(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
