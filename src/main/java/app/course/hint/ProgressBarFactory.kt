/*
 * Builds a horizontal ProgressBar with the app's progress drawable, a range of 0 to 100 and
 * starting progress 0.
 */
package app.course.hint

import android.content.Context
import android.widget.ProgressBar
import com.obletor.dancestudio.swipe.R

class ProgressBarFactory(private val context: Context) : Function0<ProgressBar> {

    override fun invoke(): ProgressBar {
        return ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal).apply {
            progressDrawable = resources.getDrawable(R.drawable.bg_progress_33131313_ffffff, null)
            max = 100
            progress = 0
        }
    }

    companion object {

        /**
         * Shortcut that builds a bar without keeping the factory.
         */
        @JvmStatic
        fun create(context: Context): ProgressBar = ProgressBarFactory(context).invoke()
    }
}
