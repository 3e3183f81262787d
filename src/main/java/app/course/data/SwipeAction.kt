/*
 * Declares the SwipeAction constants, NONE first; the enum has no fields or behaviour beyond its
 * constant names.
 */
package app.course.data

enum class SwipeAction {
    NONE,
    SCROLL_TO_PREVIOUS,
    SCROLL_TO_NEXT,
    CLICK,
    ENTER_CHAPTER,
    SWITCH_SPEED,
    PAUSE_OR_PLAY,
    SWITCH_MIRROR,
    FORWARD,
    BACKWARD,
    FRONT_OR_BACK,
    CAMERA_OR_COURSE
}
