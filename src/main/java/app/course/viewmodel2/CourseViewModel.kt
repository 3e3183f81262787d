/*
 * Holds the state of a course playback screen: the current course, app configs and subtitle
 * settings, plus one-shot events for playback, closing, guidance and syncing. On creation it
 * starts config and like-change loading through launchIO and syncs the user. The guidance checks
 * build on each other: shouldShowGuidance needs the course hint marked read and a positive wait
 * from findGuidance, which returns a value only for non-guests whose course guidance is not
 * NORMAL. updateLastWatched sends watch progress to the server only when all of those checks pass.
 */
package app.course.viewmodel2

import app.util.syncUser
import app.network.api.CourseRemoteSource
import app.network.api.WatchingHistoryUpdateCall
import app.storage.AppPreferences
import app.util.LiveEvent
import app.viewmodel.BaseViewModel
import androidx.lifecycle.MutableLiveData
import com.obletor.dancestudio.swipe.modules.appcore.intefaces.IAppCoreInteractor
import com.obletor.dancestudio.swipe.modules.common.data.app.AppConfigsDto
import com.obletor.dancestudio.swipe.modules.common.data.course.CourseDto
import com.obletor.dancestudio.swipe.modules.common.data.user.GuidanceType
import com.obletor.dancestudio.swipe.modules.common.data.user.RoleGuidance
import com.obletor.dancestudio.swipe.modules.course.data.PlayVideoType
import com.obletor.dancestudio.swipe.modules.course.data.SubtitleSettingDao
import com.obletor.dancestudio.swipe.modules.datastorage.utils.Constants
import com.obletor.dancestudio.swipe.modules.like.interfces.ICourseLikeInteractor

class CourseViewModel(
    val appCoreInteractor: IAppCoreInteractor,
    val courseLikeInteractor: ICourseLikeInteractor,
    val dataStorage: AppPreferences,
    val courseApi: CourseRemoteSource
) : BaseViewModel() {

    /// 课程视频的播放事件，单一事件只会消费一次
    val playVideoEvent = LiveEvent<PlayVideoType>()

    /// 课程LIVE DATA
    val course = MutableLiveData<CourseDto>()

    /// 关闭的事件
    val closeEvent = LiveEvent<Void>()

    /// 字幕播放事件，单一事件只会消费一次
    val transitionEndEvent = LiveEvent<PlayVideoType>()

    /// APP CONFIGS
    val appConfigs: MutableLiveData<AppConfigsDto> = MutableLiveData()

    /// 显示指南事件
    val timeUpEvent = LiveEvent<Void>()

    /// 改变课程事件
    val courseEvent = LiveEvent<CourseDto>()

    /// 同步课程事件
    val syncEvent = LiveEvent<Void>()

    var isFirstTime = true

    /// 字幕配置
    var subtitle: SubtitleSettingDao = dataStorage.readValue(Constants.KEY_COURSE_SUBTITLE_SETTING, SubtitleSettingDao::class.java, null) ?: SubtitleSettingDao()

    /**
     * Null means not yet known, so updateLastWatched leaves hasDone out of the request body.
     */
    var hasDone: Boolean? = null

    /**
     * Until appConfigs holds a value, the wait-second lookups below read 0.
     */
    init {
        launchIO { FetchAppConfigsCoroutine(this@CourseViewModel).invoke() }
        appCoreInteractor.syncUser()
        launchIO { FetchLikeChangedCoroutine(this@CourseViewModel).invoke() }
    }

    /**
     * Loads the course again, by the given dto's id or else by the current course's id.
     */
    fun fetchCourse(dto: CourseDto? = null) {
        launchIO { FetchCourseCoroutine(this@CourseViewModel, dto).invoke() }
    }

    /**
     * A course the user has already finished plays from the start instead of resuming.
     */
    fun shouldStartOver(): Boolean = course.value?.hasDone == true

    fun publishPlayVideo(event: PlayVideoType?) {
        // A null event is dropped, so observers never receive null.
        event?.let {
            playVideoEvent.postValue(it)
        }
    }

    /**
     * Returns null for guests, when no course or guidance is loaded, or when the guidance type
     * equals NORMAL's type; for example, a non-guest with waitingSecsForLogin 15 and a non-NORMAL
     * guidance gets Pair(15, guidance).
     */
    fun findGuidance(): Pair<Int, RoleGuidance>? {
        if (!appCoreInteractor.isGuest()) {
            val waitingSecs = appConfigs.value?.waitingSecsForLogin ?: 0
            return (course.value?.guidance?.let { guidance ->
                if (guidance.type == GuidanceType.NORMAL.type) null else Pair(
                    waitingSecs,
                    guidance
                )
            })
        }
        return null
    }

    fun getRemainingWaitSecs() : Int {
        // Guests who have read the hint get the configured wait seconds (0 before configs load);
        // all others get -1.
        return if (appCoreInteractor.isGuest()  && !isCourseHintUnread()) appConfigs.value?.waitingSecsForLogin ?: 0 else -1
    }

    /**
     * The stored flag defaults to false, so the hint counts as unread until true has been written.
     */
    fun isCourseHintUnread(): Boolean {
        return (dataStorage.readValue(
            Constants.KEY_COURSE_HINT_READ,
            Boolean::class.javaObjectType,
            false
        )  ?: false) == false
    }

    fun shouldShowGuidance(): Boolean {
        // The elvis binds tighter than the comparison, so a missing guidance counts as 0 and 0 > 0
        // gives false; with the hint read and a wait of 10 this is true.
        return (!isCourseHintUnread() && findGuidance()?.first ?: 0 > 0)
    }

    fun updateLastWatched(time: Int) {
        if (!appCoreInteractor.isGuest() && !shouldShowGuidance() && !isCourseHintUnread()) {
            launchIO {
                course.value?.id?.let { courseId ->
                    val done = hasDone
                    // For example, time 120 with hasDone true sends lastWatchedSecs=120 and
                    // hasDone=true.
                    val body = mutableMapOf<String, Any>(Pair("lastWatchedSecs", time))
                    done?.let { hasDone ->
                        body["hasDone"] = hasDone
                    }
                    courseApi.apiCall(WatchingHistoryUpdateCall(courseApi, courseId, body))
                }
            }
        }
    }
}
