/*
 * Advances the hint sequence by one step on each observed value, ignoring the value itself.
 */
package app.course.hint

import androidx.lifecycle.Observer

class PermissionObserver<T>(private val hintView: CourseHintView) : Observer<T> {

    override fun onChanged(t: T) {
        hintView.showCurrentHint()
    }
}
