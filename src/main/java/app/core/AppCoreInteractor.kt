/*
 * Keeps app-wide state shared by the screens: synced remote configs and the feature list built
 * from them, the RevenueCat client, and the signed-in user. Construction migrates legacy
 * preferences once, starts a config sync, and sets up RevenueCat for a user cached under
 * KEY_USER_DTO. Results reach observers through three shared flows, for configs, user refreshes
 * and main-tab requests. All work runs in one supervised IO scope, with the migration and the
 * RevenueCat setup switched to Main, and release ends that scope.
 */
package app.core

import android.app.Application
import app.billing.model.PurchaseType
import app.network.api.ConfigApi
import app.network.api.UserApi
import app.network.api.UserCall
import app.storage.AppPreferences
import com.obletor.dancestudio.swipe.BuildConfig
import com.obletor.dancestudio.swipe.modules.appcore.data.AvailableFeatureDao
import com.obletor.dancestudio.swipe.modules.appcore.data.MainTabType
import com.obletor.dancestudio.swipe.modules.appcore.intefaces.IAppCoreInteractor
import com.obletor.dancestudio.swipe.modules.common.data.app.AppConfigsDto
import com.obletor.dancestudio.swipe.modules.common.data.user.UserDto
import com.obletor.dancestudio.swipe.modules.networkservice.data.ResponseErrorDto
import com.obletor.dancestudio.swipe.modules.networkservice.data.doError
import com.obletor.dancestudio.swipe.modules.networkservice.data.doSuccess
import com.revenuecat.purchases.Purchases
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class AppCoreInteractor(
    private val appContext: Application,
    private val configApi: ConfigApi,
    private val userApi: UserApi,
    private val dataStorage: AppPreferences,
) : IAppCoreInteractor {

    /**
     * SupervisorJob keeps one failing child, such as a sync that throws, from cancelling the scope
     * and every other job in it.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Holds only the most recent config sync; every syncAppConfigs call replaces it.
     */
    private var syncJob: Job? = null
    /**
     * Written by the sync coroutine and read by checkNeedToUpdate; null until a sync succeeds with
     * a body.
     */
    private var appConfigs: AppConfigsDto? = null
    /**
     * Rebuilt from every synced config; a config without availableFeatures yields an empty list.
     */
    private var availableFeatureDao: AvailableFeatureDao? = null
    /**
     * Assigned at the end of initRevenueCat's coroutine and used by logout to log the user out.
     */
    private var revenueCat: Purchases? = null
    private var revenueCatReady = false

    // Emit app configs (update)
    private val configsFlow = MutableSharedFlow<AppConfigsDto>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    /**
     * Replay 1 with DROP_OLDEST means emit never suspends, and each new subscriber gets the latest
     * value at once.
     */
    private val configsSharedFlow: SharedFlow<AppConfigsDto> = configsFlow.asSharedFlow()

    // Emit user when user info is synced
    private val userFlow = MutableSharedFlow<UserDto>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    /**
     * Receives only the non-null users returned by syncUserInfo.
     */
    private val userSharedFlow: SharedFlow<UserDto> = userFlow.asSharedFlow()

    // Emit next main tab action
    private val mainTabFlow = MutableSharedFlow<MainTabType>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    /**
     * Unlike a StateFlow, this delivers a repeated tab type again.
     */
    private val mainTabSharedFlow: SharedFlow<MainTabType> = mainTabFlow.asSharedFlow()

    private val apiEnv by lazy { "prod" }

    /**
     * Constructing the interactor starts the migration, a config sync and, for a cached user, the
     * RevenueCat setup.
     */
    init {
        // Re-encrypt the legacy preference entries once
        scope.launch(Dispatchers.Main) {
            val prefs = dataStorage.prefsStore
            // The marker is written only after every entry is copied, so an interrupted run
            // repeats the whole migration on the next start.
            if (prefs.readString("ENCRYPT_UPGRADE") != "true") {
                prefs.preferenceOld.value.all.let { prefsInfo ->
                    for (entry in prefsInfo) {
                        val key = entry.key
                        // Both key and value are decrypted with encryptV1 before writeString
                        // stores them; null values are skipped.
                        entry.value?.let { value ->
                            prefs.writeString(
                                prefs.decryptValue(
                                    key,
                                    prefs.encryptV1.value
                                ),
                                prefs.decryptValue(
                                    value.toString(),
                                    prefs.encryptV1.value
                                )
                            )
                        }
                    }
                }

                prefs.writeString("ENCRYPT_UPGRADE", "true")
            }
        }

        syncAppConfigs()
        // With a cached user this starts a second config sync, because initRevenueCat also calls
        // syncAppConfigs; with no cached user it returns at once.
        initRevenueCat(dataStorage.readValue("KEY_USER_DTO", UserDto::class.java))
    }

    // Weights the dot-separated parts by powers of 1000, last part lowest
    private fun getVersionCompare(version: String): Int {
        var result = 0
        var multiplier = 1
        for (part in version.split(".").reversed()) {
            // Each part must be numeric and below 1000 to keep its place; toInt throws on anything
            // else. For example, "2.6.3" gives 3 + 6×1000 + 2×1000000 = 2006003.
            result += part.toInt() * multiplier
            multiplier *= 1000
        }
        return result
    }

    /**
     * Each call launches a new request without cancelling an earlier one, so whichever succeeds
     * last leaves its configs in place.
     */
    private fun syncAppConfigs() {
        // Errors are ignored, so earlier configs and features stay in place after a failed sync.
        syncJob = scope.launch {
            configApi.getAppConfigs()
                .doSuccess {
                    // A success with no body keeps the previous configs and emits nothing.
                    if (it != null) {
                        appConfigs = it
                        availableFeatureDao = AvailableFeatureDao(it.availableFeatures ?: emptyList())
                        // Emitted after both fields are updated, so a collector that calls
                        // isAvailableFeature or checkNeedToUpdate sees the new config.
                        configsFlow.emit(it)
                    }
                }
                .doError { _, _, error -> }
        }
    }

    /**
     * emit is a suspend function, hence the launch; with DROP_OLDEST it does not wait.
     */
    override fun goToMainTab(type: MainTabType) {
        scope.launch {
            mainTabFlow.emit(type)
        }
    }

    override fun initRevenueCat(user: UserDto?) {
        // The flag is set before configure, so a second call made while the first is still pending
        // returns early. Only logout clears it.
        if (user == null || revenueCatReady) return

        // Every accepted call also refreshes configs, so a sign-in reloads feature availability.
        syncAppConfigs()
        scope.launch(Dispatchers.Main) {
            val userId = user.id.toString()
            revenueCatReady = true
            Purchases.setDebugLogsEnabled(false)
            Purchases.configure(
                appContext,
                "YOUR_REVENUECAT_API_KEY",
                userId
            ).apply {
                setAttributes(
                    mapOf(
                        "apiEnv" to apiEnv
                    )
                )
                // Phone and nickname are sent as subscriber attributes along with apiEnv.
                setPhoneNumber(user.phone)
                setDisplayName(user.nickname)
                logIn(userId)

                // Assigned last, so revenueCat is null until configure, the attribute calls and
                // logIn have been issued.
                revenueCat = this
            }
        }
    }

    override fun isAvailableFeature(feature: PurchaseType): Boolean {
        // Reports false until the first config sync succeeds.
        return availableFeatureDao?.isAvailableFeature(feature) ?: false
    }

    /**
     * Depends only on KEY_USER_TOKEN, which logout clears, so right after logout this returns
     * true.
     */
    override fun isGuest(): Boolean {
        return dataStorage.readValue(
            "KEY_USER_TOKEN",
            String::class.java
        ).isNullOrEmpty()
    }

    /**
     * The stored keys are cleared even when RevenueCat was never configured and revenueCat is
     * null.
     */
    override fun logout() {
        dataStorage.writeValue("KEY_USER_TOKEN", null)
        dataStorage.writeValue("KEY_USER_DTO", null)
        revenueCat?.logOut()
        // Lets the next initRevenueCat configure Purchases again for another user.
        revenueCatReady = false
    }

    /**
     * Cancel coroutine jobs in repository
     */
    override fun release() {
        // Coroutines launched after this by goToMainTab, syncUserInfo or a config sync never
        // start, so the interactor can do no further work.
        scope.cancel()
        syncJob?.cancel()
    }

    override fun checkNeedToUpdate(): String? {
        // Returns null until configs have synced. A missing minimum counts as 0, so only
        // promptNewVersion can then ask for an update.
        val appConfig = appConfigs ?: return null
        val minVer = appConfig.appVersions?.androidVersion?.min?.let {
            getVersionCompare(
                it
            )
        } ?: 0
        // VERSION_NAME must be dotted numbers too. For example, a minimum of "2.6.3" and a
        // VERSION_NAME of "2.5.9" give 2005009 < 2006003, so the latest version string is
        // returned.
        val currentVer = getVersionCompare(BuildConfig.VERSION_NAME)
        // When an update is needed, the result is the latest version string, which may itself be
        // null.
        val isNeedUpdate = currentVer < minVer || appConfig.promptNewVersion == true
        return if (isNeedUpdate) {
            return appConfig.appVersions?.androidVersion?.latest
        } else null
    }

    override fun syncUserInfo(onSuccess: ((UserDto?) -> Unit)?, onError: ((ResponseErrorDto?) -> Unit)?) {
        // Guests get neither callback.
        if (!isGuest()) {
            // Callbacks run on the IO dispatcher, not the main thread.
            scope.launch {
                userApi.apiCall(UserCall(userApi))
                    .doSuccess {
                        // Whatever the call returns is stored, including null.
                        dataStorage.writeValue("KEY_USER_DTO", it)
                        // onSuccess runs before the emission, and it also runs for a null user,
                        // which userRefresh collectors never receive.
                        onSuccess?.invoke(it)
                        if (it != null) {
                            userFlow.emit(it)
                        }
                    }
                    .doError { _, _, errResp ->
                        onError?.invoke(errResp)
                    }
            }
        }
    }

    /**
     * Exposed read-only, so callers can collect from these flows but not emit into them.
     */
    override val configs get() = configsSharedFlow
    override val goToMainTab get() = mainTabSharedFlow
    override val userRefresh get() = userSharedFlow
}
