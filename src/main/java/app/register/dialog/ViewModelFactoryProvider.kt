/*
 * Supplies the lazy initializer in CountryCodeDialog: it resolves SearchCountryCodeViewModel
 * through Koin, scoped to whatever owner the given producer returns.
 */
package app.register.dialog

import androidx.fragment.app.Fragment

import app.register.viewmodel.SearchCountryCodeViewModel
import app.util.getViewModel

import org.koin.androidx.viewmodel.ViewModelOwner

class ViewModelFactoryProvider(
    private val fragment: Fragment,
    private val owner: () -> ViewModelOwner
): () -> SearchCountryCodeViewModel {
    override fun invoke(): SearchCountryCodeViewModel {
        return fragment.getViewModel(ownerProducer = owner)
    }
}
