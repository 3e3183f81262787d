/*
 * Gson-mapped element with a required title, optional link and icon, an integer action code and a
 * highlight flag.
 */
package com.obletor.dancestudio.swipe.modules.common.data.app

import com.google.gson.annotations.SerializedName

data class ElementDto(
    @SerializedName("title") val title: ElementKeyDto,
    @SerializedName("linkURL") val linkURL: ElementKeyDto?,
    @SerializedName("iconURL") val iconURL: String?,
    @SerializedName("action") val action: Int,
    @SerializedName("highlighted") val highlighted: Boolean
) {
    companion object {
        /**
         * Enum nested inside the companion object; its ordinals follow declaration order, REPLAY 0
         * through LINK 3.
         */
        enum class ElementAction {
            REPLAY,
            CLOSE,
            SHARE,
            LINK
        }
    }
}
