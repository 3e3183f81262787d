/*
 * Exposes the journey screen's liked flag through postValue, so it can be set from any thread.
 * Also holds a one-shot event, fired inside launchUI, for opening the liked page.
 */
package app.journey.viewmodel

import androidx.lifecycle.MutableLiveData
import app.util.LiveEvent
import app.viewmodel.BaseViewModel

class LearningJourneyViewModel : BaseViewModel() {
    val likedState = MutableLiveData<Boolean>()
    val goToLikedPageEvent = LiveEvent<Void>()

    fun setLikedState(liked: Boolean) {
        likedState.postValue(liked)
    }

    fun goToLikedPage() {
        launchUI {
            goToLikedPageEvent.value = null
        }
    }
}
