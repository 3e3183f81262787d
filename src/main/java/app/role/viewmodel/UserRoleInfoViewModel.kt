/*
 * Holds the course list for one role. The courses field receives the first page, moreCourses
 * receives later pages, and errorEvent signals an empty or failed first load.
 */
package app.role.viewmodel

import androidx.lifecycle.MutableLiveData
import app.util.LiveEvent
import app.viewmodel.BaseViewModel
import app.network.api.CourseRemoteSource
import com.obletor.dancestudio.swipe.modules.appcore.intefaces.IAppCoreInteractor
import com.obletor.dancestudio.swipe.modules.common.data.course.CourseDto

class UserRoleInfoViewModel(val roleId: Long,
                            private val appCoreInteractor: IAppCoreInteractor,
                            val courseApi: CourseRemoteSource): BaseViewModel() {
    val courses = MutableLiveData<List<CourseDto>>()
    val moreCourses = MutableLiveData<List<CourseDto>>()

    val errorEvent = LiveEvent<Void>()

    /**
     * Sent as the count parameter of every course request.
     */
    val pageSize = 50

    /**
     * Constructing the view model immediately starts the first-page fetch via launchIO.
     */
    init {
        launchIO {
            SyncCourseByRoleId(this@UserRoleInfoViewModel, "").invoke()
        }
    }
}
