/*
 * Advances the hint sequence by one step on every tap.
 */
package app.course.hint

import android.view.View

class HintClickListener(private val hintView: CourseHintView) : View.OnClickListener {

    override fun onClick(v: View?) {
        hintView.showCurrentHint()
    }
}
