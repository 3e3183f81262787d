package app.network.api

class WatchingHistoryUpdateCall(
    private val remote: CourseRemoteSource,
    private val historyId: String,
    private val body: Map<String, String>,
) {
    /**
     * historyId selects the record; body fields are sent exactly as given.
     */
    suspend operator fun invoke() = remote.getService().updateWatchingHistory(historyId, body)
}
