/*
 * Builds an ExoPlayer message target that updates the course screen's cue card and section list
 * from timed payloads. Each invoke call returns a new target bound to the given activity. A cue
 * card payload shows or hides the card, depending on the message type. A section payload hides any
 * card, moves the section adapter's selection and refreshes section progress from the player's
 * duration. Payloads of other types, and known payloads with a message type that doesn't match,
 * are ignored.
 */
package com.obletor.dancestudio.swipe.modules.course.ui.activity

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.exoplayer2.PlayerMessage
import com.obletor.dancestudio.swipe.modules.common.data.course.CourseCueCardDto
import com.obletor.dancestudio.swipe.modules.common.data.course.CourseSectionDto
import app.course.adapter2.CourseSectionAdapter

class PlayerMessageTargetInitializer(private val activity: CourseActivity) : () -> PlayerMessage.Target {

    override fun invoke(): PlayerMessage.Target {
        return object : PlayerMessage.Target {

            override fun handleMessage(messageType: Int, payload: Any?) {

                val cueCard = payload as? CourseCueCardDto
                if (cueCard != null) {
                    // 100 shows the cue card, -100 hides it
                    when (messageType) {
                        CourseActivity.CueCard_START -> {
                            activity.run {
                                // The existing params object is changed in place instead of a new
                                // one being assigned to the view.
                                val cardParams = viewBinding.cueCardTextView.layoutParams as ConstraintLayout.LayoutParams
                                // Position 1 pins the card to the top and 2 constrains both edges,
                                // which centres it vertically. 3 pins it to the bottom, and any
                                // other value keeps the constraints from the previous card.
                                when (cueCard.position) {
                                    1 -> {
                                        cardParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                                        cardParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                                    }

                                    2 -> {
                                        cardParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                                        cardParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                                    }

                                    3 -> {
                                        cardParams.topToTop = ConstraintLayout.LayoutParams.UNSET
                                        cardParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                                    }

                                }
                                viewBinding.cueCardTextView.visibility = View.VISIBLE
                                viewBinding.cueCardTextView.text = cueCard.name

                            }
                        }

                        CourseActivity.CueCard_END -> {
                            activity.run {
                                viewBinding.cueCardTextView.visibility = View.GONE
                            }
                        }

                    }
                } else {
                    val section = payload as? CourseSectionDto
                    // A section payload is acted on only when the message type is SECTION, so the
                    // same payload sent with another type does nothing.
                    if (section != null && messageType == CourseActivity.SECTION) {
                        activity.run {
                            viewBinding.cueCardTextView.visibility = View.GONE
                            (viewBinding.sectionsView.adapter as CourseSectionAdapter?)?.run {
                                // If the adapter is null, selection is skipped, but the card is
                                // still hidden and progress is still refreshed below.
                                select(section)
                                // Copies the adapter's index after selection into the activity, so
                                // the activity's value matches what the list shows.
                                sectionSelectedIndex = selectedIndex
                            }

                            switchSectionProgress(viewBinding.playerView.duration)
                        }
                    }
                }

            }
        }
    }
}
