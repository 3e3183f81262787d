/*
 * Gson-mapped min, latest and beta version strings; because they are strings, ordering them needs
 * parsing, since plain string comparison puts "10" before "9".
 */
package com.obletor.dancestudio.swipe.modules.common.data.app

import com.google.gson.annotations.SerializedName

data class AndroidVersionDto(
    @SerializedName("min") val min: String,
    @SerializedName("latest") val latest: String,
    @SerializedName("beta") val beta: String
)
