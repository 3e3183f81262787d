/*
 * Device and app identity values, each computed once and cached in a private field. getDeviceId
 * tries ANDROID_ID, then serial-number system properties, then the Wi-Fi MAC without colons.
 * getDevInfo joins manufacturer (or brand), model and OS release, URL-encoding the result if it
 * holds control or non-ASCII characters. getAppVersion reads the package versionName, falling back
 * to "1.0" when the lookup throws. The application context comes from Koin, so Koin must be
 * started first.
 */
package com.obletor.dancestudio.swipe.modules.common.utils

import android.annotation.SuppressLint
import android.content.Context
import android.net.wifi.WifiManager
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

object DevUtils : KoinComponent {

    private val applicationContext: Context by inject()

    private var deviceId: String? = null
    private var devInfo: String? = null
    private var appVersion: String? = null

    /**
     * Reads hidden SystemProperties through reflection, trying each key in turn until one is
     * non-empty; any exception returns whatever was found so far, usually "".
     */
    @SuppressLint("PrivateApi")
    private fun getSerialNumber(): String {
        var serialNumber = ""
        try {
            val c: Class<*> = Class.forName("android.os.SystemProperties")
            val get = c.getMethod("get", String::class.java)
            serialNumber = get.invoke(c, "gsm.sn1") as String
            if (serialNumber.isEmpty()) serialNumber = get.invoke(c, "ril.serialnumber") as String
            if (serialNumber.isEmpty()) serialNumber = get.invoke(c, "ro.serialno") as String
            if (serialNumber.isEmpty()) serialNumber = get.invoke(c, "sys.serialnumber") as String
            if (serialNumber.isEmpty()) serialNumber = Build.SERIAL
        } catch (ignored: Exception) {
        }
        return serialNumber
    }

    @SuppressLint("HardwareIds")
    private fun getLocalMac(context: Context): String =
        try {
            (context.getSystemService(Context.WIFI_SERVICE) as WifiManager).connectionInfo.macAddress
        } catch (e: Exception) {
            ""
        }

    @SuppressLint("HardwareIds")
    private fun getAndroidId(context: Context): String =
        try {
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        } catch (e: Exception) {
            ""
        }

    private fun getBrand(): String? = Build.BRAND

    private fun getModel(): String? = Build.MODEL

    private fun getManufacturer(): String? = Build.MANUFACTURER

    private fun getAndroidVersion(): String = "Android-${Build.VERSION.RELEASE}"

    /**
     * A name with any character below 32 or above 126 is encoded whole; for example,
     * "Acme_Café_Android-13" becomes "Acme_Caf%C3%A9_Android-13", while plain ASCII passes through
     * unchanged.
     */
    private fun checkDevName(name: String): String {
        if (!TextUtils.isEmpty(name)) {
            for (c in name.toCharArray()) if (c.toInt() <= 31 || c.toInt() >= 127) {
                return try {
                    URLEncoder.encode(name, "UTF-8")
                } catch (e: UnsupportedEncodingException) {
                    name
                }
            }
        }
        return name
    }

    fun getDeviceId(): String =
        deviceId ?: run {
            // Each source is tried only while the previous one came back empty.
            var id = getAndroidId(applicationContext)
            if (TextUtils.isEmpty(id)) {
                id = getSerialNumber()
            }
            if (TextUtils.isEmpty(id)) {
                id = getLocalMac(applicationContext).replace(":", "")
            }
            // An empty id is cached too, so later calls return "" without retrying.
            deviceId = id
            return deviceId.orEmpty()
        }

    fun getDevInfo(): String =
        devInfo ?: run {
            var brand = getManufacturer()
            if (brand == null || brand == "") brand = getBrand()
            // For manufacturer "Acme", model "M1" and release "13" this yields
            // "Acme_M1_Android-13"; a null model appears as the text "null".
            devInfo = checkDevName("${brand}_${getModel()}_${getAndroidVersion()}")
            return devInfo.orEmpty()
        }

    fun getAppVersion(): String =
        appVersion ?: run {
            appVersion = try {
                applicationContext.packageManager.getPackageInfo(applicationContext.packageName, 0).versionName
            } catch (e: Exception) {
                "1.0"
            }
            // If versionName is null the field stays null, so the lookup repeats on the next call
            // and "" is returned.
            return appVersion.orEmpty()
        }
}
