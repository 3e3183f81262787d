/*
 * Handles a user-info sync error by ignoring it and still firing syncDoneEvent on the main thread.
 */
package app.register.viewmodel

import androidx.lifecycle.viewModelScope
import com.obletor.dancestudio.swipe.modules.networkservice.data.ResponseErrorDto
import kotlinx.coroutines.launch

class SyncUserInfoErrorLambda(
    private val viewModel: RegisterViewModel
) : Function1<ResponseErrorDto?, Unit> {
    override fun invoke(error: ResponseErrorDto?) {
        viewModel.viewModelScope.launch {
            viewModel.syncDoneEvent.setValue(null)
        }
    }
}
