/*
 * Gson-mapped country record with ID, name, phone code, ISO2 code, emoji and capital; only native
 * and capital are declared nullable.
 */
package com.obletor.dancestudio.swipe.modules.common.data.app

import com.google.gson.annotations.SerializedName

data class CountryCodeDto (
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("phone_code")
    val phoneCode: String,
    @SerializedName("native")
    val native: String?,
    @SerializedName("iso2")
    val iso2: String,
    @SerializedName("emoji")
    val emoji: String,
    @SerializedName("capital")
    val capital: String?
) {
    /**
     * These two mutable properties sit in the class body, so equals, hashCode, toString, copy and
     * componentN ignore them.
     */
    var emojiText: String = ""
    var phoneCodeText: String = ""
}
