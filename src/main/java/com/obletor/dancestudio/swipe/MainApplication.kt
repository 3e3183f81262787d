/*
 * Starts Koin once per process, before any activity is created, using a setup that holds this
 * Application.
 */
package com.obletor.dancestudio.swipe

import android.app.Application
import app.util.KoinAndroidContextSetup
import org.koin.core.context.startKoin

class MainApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        startKoin(KoinAndroidContextSetup(this))
    }
}
