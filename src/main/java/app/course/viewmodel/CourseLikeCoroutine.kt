/*
 * Sends a like or unlike for one course through the like interactor. A failure whose message
 * equals the GUEST_MODE name fires guestModeEvent on the UI dispatcher; a null error or any other
 * message is ignored.
 */
package app.course.viewmodel

import com.obletor.dancestudio.swipe.modules.like.interfces.ICourseLikeInteractor
import com.obletor.dancestudio.swipe.modules.appcore.data.GlobalErrorType

internal fun FeatureCourseViewModel.courseLikeCoroutine(courseId: String, isLiked: Boolean) =
    courseLikeInteractor.setCourseLike(courseId, isLiked) {
        when (it?.message) {
            GlobalErrorType.GUEST_MODE.name -> launchUI {
                guestModeEvent.setValue(null)
            }
        }

    }
