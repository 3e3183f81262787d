/*
 * Starts the app under Robolectric with its manifest application, which starts Koin, and then asks
 * that Koin for every view model a screen requests. Any view model whose dependency chain cannot
 * be resolved makes the test fail. Before the class runs, a system property points the API at a
 * loopback port with no listener, so network calls made while the graph is built go nowhere. After
 * each test, Koin is stopped and the encrypted store singleton is cleared, so the next test's
 * application starts both again.
 */
package app.di

import app.course.teacher.TeacherCourseViewModel
import app.course.viewmodel.CourseMoreInfoViewModel
import app.course.viewmodel.DiscoverCourseViewModel
import app.course.viewmodel.FeatureCourseViewModel
import app.course.viewmodel.HomeViewModel
import app.course.viewmodel2.CourseViewModel
import app.course.viewmodel2.SubtitleViewModel
import app.debug.viewmodel.DebugSettingsViewModel
import app.journey.viewmodel.CourseJourneyViewModel
import app.journey.viewmodel.LearningJourneyViewModel
import app.journey.viewmodel.LikedSeriesViewModel
import app.journey.viewmodel.MyJourneyViewModel
import app.journey.viewmodel.NonLoginJourneyViewModel
import app.journey.viewmodel.RecentlyViewedViewModel
import app.profile.viewmodel.ProfileViewModel
import app.register.viewmodel.RegisterViewModel
import app.register.viewmodel.SearchCountryCodeViewModel
import app.role.viewmodel.UserRoleInfoViewModel
import app.role.viewmodel.UserRoleListViewModel
import app.storage.encrypt.EncryptedPrefsStore
import com.obletor.dancestudio.swipe.MainApplication
import iap.coupon.CouponViewModel
import iap.coupon.IapPurchaseViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.ServerSocket

/**
 * The application is the manifest's MainApplication, so Koin is started exactly as the app starts
 * it (KoinAndroidContextSetup with appModule); every view model a screen asks Koin for must build.
 */
@RunWith(RobolectricTestRunner::class)
class AppModuleTest {

    companion object {
        /** Points the API at a loopback port where nothing listens, before the app is created. */
        @JvmStatic
        @BeforeClass
        fun pointApiAtClosedLoopbackPort() {
            // Port 0 makes the OS pick a free port, and `use` closes the socket at once.
            // Connections to that port are then refused locally instead of reaching any server.
            val port = ServerSocket(0).use { it.localPort }
            System.setProperty("swipe.api.baseUrl", "http://127.0.0.1:$port/")
        }
    }

    @After
    fun tearDown() {
        // Each test gets a new application that starts Koin again, and a second start while the
        // global context is still running would throw.
        stopKoin()
        // The store is kept once per process and holds the application it was made with, so it
        // must be dropped before the next test's application exists.
        EncryptedPrefsStore.instance = null
    }

    @Test
    fun koinStartedByMainApplicationBuildsEveryScreenViewModel() {
        // Fails early if Robolectric used some other application, since then the Koin graph
        // checked below would not be the app's own.
        assertTrue(RuntimeEnvironment.getApplication() is MainApplication)
        val koin = GlobalContext.get()

        // Each `get` builds the full constructor chain. A missing or broken definition throws here
        // and fails the test.
        val built = listOf(
            koin.get<DebugSettingsViewModel>(),
            koin.get<HomeViewModel>(),
            koin.get<FeatureCourseViewModel>(),
            koin.get<DiscoverCourseViewModel>(),
            koin.get<CourseMoreInfoViewModel>(),
            koin.get<CourseViewModel>(),
            koin.get<SubtitleViewModel>(),
            koin.get<RegisterViewModel>(),
            koin.get<SearchCountryCodeViewModel>(),
            koin.get<ProfileViewModel>(),
            koin.get<IapPurchaseViewModel>(),
            koin.get<CouponViewModel>(),
            koin.get<LearningJourneyViewModel>(),
            koin.get<MyJourneyViewModel>(),
            koin.get<CourseJourneyViewModel>(),
            koin.get<RecentlyViewedViewModel>(),
            koin.get<LikedSeriesViewModel>(),
            koin.get<NonLoginJourneyViewModel>(),
            koin.get<TeacherCourseViewModel>(),
            koin.get<UserRoleListViewModel>(),
            koin.get<UserRoleInfoViewModel> { parametersOf(7L) },
        )

        // Twenty-one requests must give twenty-one different classes, so no entry in the list
        // repeats the same type.
        assertEquals(21, built.map { it::class }.toSet().size)
        // The runtime parameter given to `parametersOf(7L)` must reach the constructor and show up
        // as `roleId` 7.
        assertEquals(7L, (built.last() as UserRoleInfoViewModel).roleId)
    }
}
