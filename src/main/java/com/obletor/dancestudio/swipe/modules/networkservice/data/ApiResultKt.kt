/*
 * These extension functions route an ApiResult to a success or an error block by status code. Each
 * returns the same result, so calls chain, as in result.doSuccess{…}.doError{…}.
 */
@file:JvmName("ApiResultKt")

package com.obletor.dancestudio.swipe.modules.networkservice.data

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/**
 * ApiResult 負責轉址到成功或錯誤
 */

suspend fun <T> ApiResult<out T>.doSuccess(successBlock: (suspend CoroutineScope.(data: T?) -> Unit)?): ApiResult<out T> {
    // coroutineScope returns only after every coroutine the block launches has finished.
    return coroutineScope {
        when (statusCode) {
            in 200..299 -> {
                // Here data may still be null, for example on a 204 response.
                successBlock?.invoke(this, data)
            }
        }
        return@coroutineScope this@doSuccess
    }
}

suspend fun <T> ApiResult<out T>.doError(errorBlock: (suspend CoroutineScope.(code: Int, msg: String, error: ResponseErrorDto) -> Unit)?): ApiResult<out T> {
    return coroutineScope {
        when (statusCode) {
            !in 200..299 -> {
                // A missing error body becomes ResponseErrorDto(code = -1), so the block always
                // gets a non-null error. A status of 404 reaches this line, and 299 never does.
                errorBlock?.invoke(this, statusCode, errorMsg, error ?: ResponseErrorDto(code = -1))
            }
        }
        return@coroutineScope this@doError
    }
}
