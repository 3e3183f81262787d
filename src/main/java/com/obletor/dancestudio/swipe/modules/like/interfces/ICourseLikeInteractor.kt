/*
 * Declares how a course's like state is set, with optional success and failure callbacks, and a
 * shared flow that announces like changes.
 */
package com.obletor.dancestudio.swipe.modules.like.interfces

import com.obletor.dancestudio.swipe.modules.networkservice.data.ResponseErrorDto
import kotlinx.coroutines.flow.SharedFlow

interface ICourseLikeInteractor {
    fun setCourseLike(
        courseId: String,
        isLike: Boolean,
        onSuccess: ((Void?) -> Unit)? = null,
        onFailure: ((ResponseErrorDto?) -> Unit)? = null
    )
    val notifyLikeChanged: SharedFlow<Map<String, Boolean>>
}
