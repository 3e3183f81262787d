package app.util

import app.di.appModule
import com.obletor.dancestudio.swipe.MainApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication

/**
 * Used as the Koin start block: binds the application as Android context, then loads appModule.
 */
class KoinAndroidContextSetup(private val application: MainApplication) :
    (KoinApplication) -> Unit {
    override fun invoke(koinApplication: KoinApplication) {
        val moduleList = listOf(appModule)

        // declare used Android context
        koinApplication.androidContext(application)
        // modules() logs the loaded definition count and duration at INFO level
        koinApplication.modules(moduleList)
    }
}
