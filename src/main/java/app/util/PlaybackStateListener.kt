/*
 * When playback ends, it sets hasNavigated before navigating home, so the 3-second fallback timer
 * will not navigate a second time.
 */
package app.util

import com.google.android.exoplayer2.Player
import com.obletor.dancestudio.swipe.LaunchActivity

class PlaybackStateListener(private val activity: LaunchActivity) :
    Player.Listener {

    override fun onPlaybackStateChanged(playbackState: Int) {
        if (playbackState == Player.STATE_ENDED) {
            activity.hasNavigated = true
            activity.navigateToHome()
        }
    }
}
