package app.course.like

import app.network.api.CourseRemoteSource
import app.storage.AppPreferences
import com.obletor.dancestudio.swipe.modules.appcore.data.GlobalErrorType
import com.obletor.dancestudio.swipe.modules.appcore.intefaces.IAppCoreInteractor
import com.obletor.dancestudio.swipe.modules.like.interfces.ICourseLikeInteractor
import com.obletor.dancestudio.swipe.modules.networkservice.data.ResponseErrorDto
import com.obletor.dancestudio.swipe.modules.networkservice.data.doError
import com.obletor.dancestudio.swipe.modules.networkservice.data.doSuccess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class CourseLikeInteractor(
    private val appCoreInteractor: IAppCoreInteractor,
    private val courseApi: CourseRemoteSource,
    dataStorage: AppPreferences,
) : ICourseLikeInteractor {
    /**
     * SupervisorJob keeps one failed like request from cancelling the scope and the other requests
     * running in it.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * With replay 1, a new collector gets the latest like map at once, and DROP_OLDEST lets emit
     * replace that value without suspending.
     */
    private val likeChangedFlow = MutableSharedFlow<Map<String, Boolean>>(
        replay = 1,
        extraBufferCapacity = 0,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    override val notifyLikeChanged: SharedFlow<Map<String, Boolean>> = likeChangedFlow.asSharedFlow()

    private val likeStates = mutableMapOf<String, Boolean>()

    override fun setCourseLike(
        courseId: String,
        isLike: Boolean,
        onSuccess: ((Void?) -> Unit)?,
        onFailure: ((ResponseErrorDto?) -> Unit)?,
    ) {
        // Guests never reach the network. They get an immediate error with code -1 and the
        // GUEST_MODE message.
        if (!appCoreInteractor.isGuest()) {
            scope.launch(Dispatchers.IO) {
                val response = courseApi.setCourseLike(courseId, isLike)
                response.doSuccess {
                    onSuccess?.invoke(it)
                    // The local state and the flow change only after a successful response. A
                    // failed request leaves both as they were. Requests run concurrently on IO, so
                    // the map is written under its lock and collectors get a copy of their own.
                    likeChangedFlow.emit(synchronized(likeStates) { likeStates[courseId] = isLike; likeStates.toMap() })
                }.doError { _, _, errorDto ->
                    onFailure?.invoke(errorDto)
                }
            }
        } else {
            onFailure?.invoke(
                ResponseErrorDto(
                    code = -1,
                    message = GlobalErrorType.GUEST_MODE.name,
                )
            )
        }
    }
}
