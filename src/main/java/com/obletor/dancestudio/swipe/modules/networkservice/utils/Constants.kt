/*
 * Holds one shared network response error code, value 5, named for logout.
 */
package com.obletor.dancestudio.swipe.modules.networkservice.utils

object Constants {

    const val RESPONSE_ERROR_CODE_LOGOUT = 5
}
