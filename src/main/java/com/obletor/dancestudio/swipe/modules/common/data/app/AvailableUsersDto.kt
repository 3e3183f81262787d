/*
 * Gson-mapped user availability holding a nullable integer mode and an optional list of country
 * strings.
 */
package com.obletor.dancestudio.swipe.modules.common.data.app

import com.google.gson.annotations.SerializedName

data class AvailableUsersDto(
    @SerializedName("mode") val mode: Int?,
    @SerializedName("countries") val countries: List<String>?
) {
    /**
     * Compile-time integer codes 0, 1 and 2, inlined wherever they are referenced.
     */
    companion object {
        const val DEFAULT_TW: Int = 0
        const val WHITE_LIST: Int = 1
        const val ALL: Int = 2
    }
}
