/*
 * Shows a progress bar measured in pixels. Setting progressMax sizes an inner row to half the
 * screen width plus the max, and sets the bar's max. Setting progress scrolls that row sideways
 * and fills the bar by the same value. The max is applied in a posted block but progress is
 * applied at once, so progress set before that block runs is held to the earlier max.
 */
package com.obletor.dancestudio.swipe.modules.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Space
import com.obletor.dancestudio.swipe.R

class PlayerProgressView @JvmOverloads constructor(context: Context,attr : AttributeSet)
    : FrameLayout(context, attr) {

    private var screenWidth = -1

    init {
        LayoutInflater.from(context).inflate(R.layout.widget_player_progress, this)
        screenWidth = resources.displayMetrics.widthPixels
    }

    fun setIntervalDistance(distance: Int) {

    }

    var progressMax: Int
        get() = findViewById<ProgressBar>(R.id.progress_view)?.max?:0
        set(value) {
            post {
                // Half-screen header space so progress 0 lines up with the screen centre
                findViewById<Space>(R.id.header_space_view)?.layoutParams?.width = screenWidth / 2
                // Example: on a 1080 px screen with value 600, the row is 540 + 600 = 1140 px
                // wide.
                findViewById<LinearLayout>(R.id.progress_root_layout)?.run {
                    layoutParams?.width = screenWidth / 2 + value
                }
                findViewById<ProgressBar>(R.id.progress_view)?.run { max = value }
            }
        }

    var progress: Int
        get() = findViewById<ProgressBar>(R.id.progress_view)?.progress?:0
        set(value) {
            // The scroll offset equals the progress value, so progress 300 shifts the row's
            // content 300 px left.
            findViewById<LinearLayout>(R.id.progress_root_layout).scrollX = value
            findViewById<ProgressBar>(R.id.progress_view).progress = value
        }
}
