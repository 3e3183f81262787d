package com.obletor.dancestudio.swipe.modules.networkservice.data

import com.google.gson.annotations.SerializedName

/**
 * 共用的錯誤回應為以下格式，例如：
{
"data": null,
"error": {
"code": -1,
"displayMsg": "未知錯誤",
"message": "Get \"/api/v1/user\": cancelled"
}
}
 */
data class ResponseErrorDto(
    @SerializedName("code")
    val code: Int? = 0,
    @SerializedName("displayMsg")
    val displayMsg: String? = "",
    @SerializedName("message")
    val message: String? = "",
)
