/*
 * Holds the Android version entry Gson reads from "androidVersion"; it is null when that key is
 * missing.
 */
package com.obletor.dancestudio.swipe.modules.common.data.app

import com.google.gson.annotations.SerializedName

data class VersionsDto(
    @SerializedName("androidVersion") val androidVersion: AndroidVersionDto?
)
