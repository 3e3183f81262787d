/*
 * Holds the elements list Gson reads from "elements"; it is null when the key is absent.
 */
package com.obletor.dancestudio.swipe.modules.common.data.app

import com.google.gson.annotations.SerializedName

data class EndingPageInfoDto(
    @SerializedName("elements") val elements: List<ElementDto>?
)
