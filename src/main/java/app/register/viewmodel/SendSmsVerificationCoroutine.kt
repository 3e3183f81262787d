/*
 * Posts an SMS verification request. On success it fires smsSentEvent and runs a one-minute
 * countdown driven by a one-second ticker. On failure it posts the error to sendSmsErrorEvent.
 */
package app.register.viewmodel

import androidx.lifecycle.viewModelScope
import com.obletor.dancestudio.swipe.modules.networkservice.data.doError
import com.obletor.dancestudio.swipe.modules.networkservice.data.doSuccess
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.launch

class SendSmsVerificationCoroutine(
    private val viewModel: RegisterViewModel,
    private val countryCode: String,
    private val phoneNumber: String

) {
    suspend operator fun invoke() {
        viewModel.authApi.postSMSVerification(
                countryCode,
                phoneNumber
        )
            .doSuccess {
                viewModel.viewModelScope.launch {
                    viewModel.smsSentEvent.setValue(null)
                }

                // Cancelling the old ticker makes a running countdown's receive throw, which ends
                // that loop before a new one starts.
                viewModel.countdownTicker?.cancel()
                viewModel.countdownTicker = ticker(1000, 0)

                // 60000 / 1000 gives 60 ticks. The ticker has no initial delay, so the values 60,
                // 59 … 1 are posted one second apart, then 0.
                val timeInMillis = 1 * 60 * 1000L
                val interval = 1000L
                // Publish the remaining seconds on every ticker tick
                viewModel.viewModelScope.launch {
                    for (i in 0 until (timeInMillis / interval).toInt()) {
                        viewModel.countdownTicker?.receive()
                        viewModel.countdownSeconds.postValue(
                            (timeInMillis / interval) - i
                        )
                    }
                    viewModel.countdownTicker?.cancel()
                    viewModel.countdownSeconds.postValue(0)
                }
            }

            .doError { _, _, error ->
                viewModel.sendSmsErrorEvent.postValue(error)
            }


    }

}
