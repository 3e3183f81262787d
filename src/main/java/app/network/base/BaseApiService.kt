/*
 * Turns a suspending Retrofit call into an ApiResult, so exceptions from the call come back as
 * results. The call runs on the IO dispatcher. A successful response gives the body with the HTTP
 * code and message. An error response gives the raw error text and its parsed ResponseErrorDto. A
 * thrown exception gives status -1. Parsing an error body also posts a global logout signal when
 * its code matches the logout constant.
 */
package app.network.base

import com.google.gson.Gson
import com.obletor.dancestudio.swipe.modules.appcore.data.AppCoreGlobalSignalDao
import com.obletor.dancestudio.swipe.modules.appcore.data.GlobalSignalType
import com.obletor.dancestudio.swipe.modules.appcore.utils.AppCoreUtils
import com.obletor.dancestudio.swipe.modules.networkservice.data.ApiResult
import com.obletor.dancestudio.swipe.modules.networkservice.data.ResponseErrorDto
import com.obletor.dancestudio.swipe.modules.networkservice.utils.Constants
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

abstract class BaseApiService {

    companion object {
        /**
         * Shared by all subclasses to parse error bodies.
         */
        val gson = Gson()
    }

    suspend fun <T> apiCall(call: suspend () -> Response<T>): ApiResult<T> {
        // withContext runs the call and the error-body read on IO, then resumes the caller on its
        // own dispatcher with the result.
        return withContext(Dispatchers.IO) {
            try {
                val response = call()
                if (response.isSuccessful) {
                    return@withContext ApiResult<T>(
                        statusCode = response.raw().code,
                        errorMsg = response.raw().message,
                        data = response.body()
                    )
                } else {
                    // The error body can only be consumed once, so its text is read here a single
                    // time and used for both parsing and errorMsg. A missing body yields empty
                    // text.
                    val errorString = response.errorBody()?.string() ?: ""
                    val errorDto = try {
                        // If the text does not parse as a ResponseErrorDto, the exception is
                        // caught below. The error then stays null while errorMsg still carries the
                        // raw text.
                        gson.fromJson(errorString, ResponseErrorDto::class.java).apply {
                            // Error code 5 signals that the session must be logged out
                            if (this.code == Constants.RESPONSE_ERROR_CODE_LOGOUT) {
                                AppCoreUtils.postGlobalSignal(AppCoreGlobalSignalDao(GlobalSignalType.LOGOUT))
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    return@withContext ApiResult<T>(
                        statusCode = response.raw().code,
                        errorMsg = errorString,
                        data = null,
                        error = errorDto
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Connection failures, timeouts and any other thrown exception end here with
                // status -1 and no error DTO. errorMsg holds the exception message when there is
                // one.
                return@withContext ApiResult(
                    statusCode = -1,
                    errorMsg = e.message ?: "",
                    data = null
                )
            }
        }
    }
}
