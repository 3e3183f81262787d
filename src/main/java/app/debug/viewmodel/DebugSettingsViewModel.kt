/*
 * Exposes the core interactor and preferences store publicly so the debug dialog can use them
 * directly.
 */
package app.debug.viewmodel

import app.storage.AppPreferences
import app.viewmodel.BaseViewModel
import com.obletor.dancestudio.swipe.modules.appcore.intefaces.IAppCoreInteractor

class DebugSettingsViewModel(
    val appCoreInteractor: IAppCoreInteractor,
    val dataStorage: AppPreferences,
) : BaseViewModel() {

}
