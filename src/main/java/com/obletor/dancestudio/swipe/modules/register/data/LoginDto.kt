/*
 * Gson-mapped login reply: whether the user is new, plus a token.
 */
package com.obletor.dancestudio.swipe.modules.register.data

import com.google.gson.annotations.SerializedName

data class LoginDto(@SerializedName("isNewUser") val isNewUser: Boolean? = true,
                    @SerializedName("token") val token: String? = "")
