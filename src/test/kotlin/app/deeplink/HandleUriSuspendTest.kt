/*
 * parse runs HandleUriSuspend against a new DeepLinkInteractor and reads the replay cache of its
 * deepLinkFlow with single, so every link, even one with no path, must emit exactly one
 * DeepLinkDao.
 */
package app.deeplink

import android.app.Application
import android.net.Uri
import com.obletor.dancestudio.swipe.modules.deeplink.data.DeepLinkDao
import com.obletor.dancestudio.swipe.modules.deeplink.data.PathType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The parser's rules: the route is the first path segment, its values follow, query pairs are added. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HandleUriSuspendTest {

    private fun parse(link: String): DeepLinkDao {
        val bus = DeepLinkInteractor()
        runBlocking { HandleUriSuspend(bus, Uri.parse(link))() }
        return bus.deepLinkFlow.replayCache.single()
    }

    @Test fun coursePlayerTakesTheIdFromTheSegmentAfterTheRoute() {
        val dao = parse("https://app.example/course/c-02/player")
        assertEquals(listOf(PathType.COURSE_PLAYER), dao.path)
        // For course/c-02/player the subroute names the path type and becomes the key, and the
        // segment between route and subroute is its value.
        assertEquals(mapOf("player" to "c-02"), dao.params)
    }

    @Test fun courseWithAnUnknownSubrouteStaysCourse() {
        assertEquals(listOf(PathType.COURSE), parse("https://app.example/course/c-02/other").path)
    }

    @Test fun couponQueryFormDecodesItsValuesAndSkipsPiecesWithoutAPair() {
        // The empty piece between the two ampersands and flag, which has no equals sign, add
        // nothing; %20 decodes to a space and %2B to a plus.
        val dao = parse("https://app.example/coupons?coupons=A%20B&&flag&signature=S%2B1")
        assertEquals(listOf(PathType.COUPON), dao.path)
        assertEquals(mapOf("coupons" to "A B", "signature" to "S+1"), dao.params)
    }

    @Test fun unknownRouteIsNoneAndNoPathGivesNoEntry() {
        // Only the first segment picks the route, so a known later segment such as discover still
        // gives NONE.
        assertEquals(listOf(PathType.NONE), parse("https://app.example/nowhere/discover").path)
        // A bare slash still emits once, with an empty path list.
        assertEquals(emptyList<PathType>(), parse("https://app.example/").path)
    }
}
