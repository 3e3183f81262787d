/*
 * Produces a Koin ViewModelOwner from the fragment's own store, so the view model lives with the
 * fragment.
 */
package app.register.dialog

import androidx.fragment.app.Fragment

import org.koin.androidx.viewmodel.ViewModelOwner

class ViewModelOwnerProvider(private val fragment: Fragment): () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner {
        return ViewModelOwner(fragment.viewModelStore, fragment)
    }
}
