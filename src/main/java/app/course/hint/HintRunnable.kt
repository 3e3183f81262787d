/*
 * Lets a Runnable show and advance the current hint step.
 */
package app.course.hint

class HintRunnable(private val hintView: CourseHintView) : Runnable {

    override fun run() = hintView.showCurrentHint()
}
