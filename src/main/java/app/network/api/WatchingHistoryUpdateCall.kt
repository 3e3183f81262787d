/*
 * Deferred watching-history update: on invoke, historyId and the body map go to
 * updateWatchingHistory as separate arguments.
 */
package app.network.api

import retrofit2.Response

class WatchingHistoryUpdateCall(
    private val remote: CourseRemoteSource,
    private val historyId: String,
    private val body: Map<String, Any>,
) : suspend () -> Response<Void> {
    override suspend operator fun invoke() = remote.service.updateWatchingHistory(historyId, body)
}
