/*
 * Keeps appConfigs set to each value the configs flow emits, until viewModelScope is cancelled.
 */
package app.register.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

fun RegisterViewModel.fetchAppConfigs() {
    viewModelScope.launch {
        appCoreInteractor.configs.collect { cfg ->
            appConfigs = cfg
        }
    }
}
