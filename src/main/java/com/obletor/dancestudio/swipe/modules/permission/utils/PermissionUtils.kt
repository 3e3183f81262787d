/*
 * Wraps runtime permission checks and requests behind two enum types. grantedPermission answers
 * synchronously, while requestPermissions starts the system dialog with a fixed request code. The
 * activity must forward its result to onRequestPermissionsResult, which posts the permission types
 * and one granted flag on a LiveEvent that observers read through permission.
 */
package com.obletor.dancestudio.swipe.modules.permission.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import app.util.LiveEvent

object PermissionUtils {

    private const val PERMISSION_REQUEST_CODE = 666

    enum class PermissionType(val action: String) {
        CAMERA(Manifest.permission.CAMERA),
        STORAGE(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        companion object {
            fun build(action: String): PermissionType {
                // Throws NoSuchElementException when the action string matches neither enum entry.
                return values().first { it.action == action }
            }
        }
    }

    private val devicePermission: LiveEvent<Pair<Array<PermissionType>, Boolean>> =
        LiveEvent()

    val permission: LiveData<Pair<Array<PermissionType>, Boolean>>
        get() = devicePermission

    fun grantedPermission(context: Context, vararg permissions: PermissionType): Boolean {
        var permissionGranted = true
        for (permission: PermissionType in permissions) {
            // The && skips further checks once one fails, and an empty vararg leaves the result
            // true.
            permissionGranted = permissionGranted && ContextCompat.checkSelfPermission(
                context,
                permission.action
            ) == PackageManager.PERMISSION_GRANTED
        }

        return permissionGranted
    }

    fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Results for any other request code are ignored.
        if (requestCode == PERMISSION_REQUEST_CODE) {
            val permissionTypes = permissions.map { PermissionType.build(it)  }.toTypedArray()
            if (isPermissionGranted(grantResults)) {
                devicePermission.postValue(permissionTypes to true)
            } else {
                devicePermission.postValue(permissionTypes to false)
            }
        }
    }

    private fun isPermissionGranted(
        grantResults: IntArray
    ): Boolean {
        // Granted is 0 and denied is -1, so only all-granted results sum to 0: [0, -1] gives -1,
        // false. An empty array also sums to 0.
        return grantResults.sum() == PackageManager.PERMISSION_GRANTED
    }

    fun requestPermissions(activity: Activity, vararg permissions: PermissionType) {
        ActivityCompat.requestPermissions(
            activity,
            permissions.map { it.action }.toTypedArray(),
            PERMISSION_REQUEST_CODE
        )
    }
}
