package app.deeplink

import com.obletor.dancestudio.swipe.modules.deeplink.data.DeepLinkDao
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class DeepLinkInteractor {

    val scope = CoroutineScope(Job() + Dispatchers.Main)

    /**
     * replay = 1 keeps the latest deep link for a late collector until one takes it; DROP_OLDEST
     * means emit never suspends and replaces an unread link.
     */
    val mutableEvents : MutableSharedFlow<DeepLinkDao> = MutableSharedFlow(
        replay = 1,
        extraBufferCapacity = 0,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val deepLinkFlow: SharedFlow<DeepLinkDao> = mutableEvents.asSharedFlow()

    var job: Job? = null

}
