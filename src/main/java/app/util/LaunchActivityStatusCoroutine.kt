/*
 * Gives a fallback: after 3 seconds it opens home, but only if the activity has not already
 * navigated.
 */
package app.util

import com.obletor.dancestudio.swipe.LaunchActivity
import kotlinx.coroutines.delay

class LaunchActivityStatusCoroutine(val activity: LaunchActivity) {
    suspend fun checkVideoStatusTimer() {
        // 主动设置一个获取视频状态的时间，如果3秒没有返回状态，直接加载主页
        delay(3000)
        if (activity.hasNavigated.not()) {
            activity.navigateToHome()
        }
    }
}
