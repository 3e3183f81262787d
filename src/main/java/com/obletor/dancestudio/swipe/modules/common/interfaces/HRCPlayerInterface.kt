/*
 * Declares the playback controls a player must offer: URL playback, ranged replay, seeking, speed,
 * mirroring and layering.
 */
package com.obletor.dancestudio.swipe.modules.common.interfaces

interface HRCPlayerInterface {
    fun playNow(url: String)
    fun replay(startPercent: Long, endPercent: Long)
    fun cancelReplay()
    fun rewind()
    fun forward()
    fun speed(speed: Float)
    fun setMirror(mirror: Boolean)
    fun setVideoToFront()
    fun setVideoToBack()
}
