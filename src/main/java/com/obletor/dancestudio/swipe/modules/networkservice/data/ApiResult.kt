/*
 * Carries an HTTP status, an error message, and optional data or an error body.
 */
package com.obletor.dancestudio.swipe.modules.networkservice.data

data class ApiResult<T>(
    val statusCode: Int,
    val errorMsg: String,
    val data: T? = null,
    val error: ResponseErrorDto? = null
)
