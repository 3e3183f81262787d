/*
 * Holds the registration screen's state as LiveEvent streams that the UI observes. SMS sending is
 * handed to SendSmsVerificationCoroutine, which fills smsSentEvent, countdownSeconds,
 * sendSmsErrorEvent and countdownTicker. The sync callbacks fire syncDoneEvent. Phone input is
 * checked locally with libphonenumber.
 */
package app.register.viewmodel

import android.app.Application
import app.network.api.AuthApi
import app.network.api.UserApi
import app.storage.AppPreferences
import app.util.LiveEvent
import app.viewmodel.BaseViewModel
import com.google.gson.Gson
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber
import com.obletor.dancestudio.swipe.modules.appcore.intefaces.IAppCoreInteractor
import com.obletor.dancestudio.swipe.modules.common.data.app.AppConfigsDto
import com.obletor.dancestudio.swipe.modules.networkservice.data.ResponseErrorDto
import kotlinx.coroutines.channels.ReceiveChannel

class RegisterViewModel(
    val context: Application,
    val authApi: AuthApi,
    userApi: UserApi,
    val dataStorage: AppPreferences,
    val appCoreInteractor: IAppCoreInteractor,
) : BaseViewModel() {

    val gson: Gson = Gson()

    val openTermsEvent = LiveEvent<Void?>()
    val openPolicyEvent = LiveEvent<Void?>()
    val resendSmsEvent = LiveEvent<Void?>()
    val smsSentEvent = LiveEvent<Void?>()
    val sendSmsErrorEvent = LiveEvent<ResponseErrorDto>()

    val syncDoneEvent = LiveEvent<Void?>()
    val syncErrorEvent = LiveEvent<ResponseErrorDto>()

    val countdownSeconds = LiveEvent<Long?>()
    /**
     * Only one countdown should read ticks at a time, so each successful send cancels and replaces
     * this channel.
     */
    var countdownTicker: ReceiveChannel<Unit>? = null

    var appConfigs: AppConfigsDto? = null

    init {
        fetchAppConfigs()
    }

    /**
     * Returns nothing useful, so callers see the outcome only through the events.
     */
    suspend fun sendSmsVerification(countryCode: String, phoneNumber: String) =
        SendSmsVerificationCoroutine(this, countryCode, phoneNumber)()

    fun isValidPhoneNumber(countryCallingCode: String, phoneNumber: String): Boolean {
        return try {
            val phoneUtil = PhoneNumberUtil.getInstance()
            val phoneNumberProto: PhoneNumber =
                phoneUtil.parse(countryCallingCode.plus(phoneNumber), null)
            phoneUtil.isValidNumber(phoneNumberProto)
        } catch (exception: Exception) {
            exception.printStackTrace()
            false
        }
    }

}
