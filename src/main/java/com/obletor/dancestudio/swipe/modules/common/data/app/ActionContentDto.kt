/*
 * Gson-mapped action payload carrying an optional link and an optional list of integer role IDs;
 * either may come back null.
 */
package com.obletor.dancestudio.swipe.modules.common.data.app

import com.google.gson.annotations.SerializedName

data class ActionContentDto(
    @SerializedName("linkURL") val linkURL: String?,
    @SerializedName("roleIDs") val roleIDs: List<Int>?
)
