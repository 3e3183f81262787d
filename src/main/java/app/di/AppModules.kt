package app.di

import app.course.viewmodel.CourseMoreInfoViewModel
import app.course.viewmodel.DiscoverCourseViewModel
import app.course.viewmodel.FeatureCourseViewModel
import app.course.viewmodel.HomeViewModel
import app.debug.viewmodel.DebugSettingsViewModel
import app.deeplink.DeepLinkEventBus
import app.iap.IapPurchaseInteractor
import iap.coupon.CouponViewModel
import iap.coupon.IapPurchaseViewModel
import app.journey.viewmodel.CourseJourneyViewModel
import app.journey.viewmodel.LearningJourneyViewModel
import app.journey.viewmodel.LikedSeriesViewModel
import app.journey.viewmodel.MyJourneyViewModel
import app.journey.viewmodel.NonLoginJourneyViewModel
import app.journey.viewmodel.RecentlyViewedViewModel
import app.network.base.NetworkModule
import app.course.viewmodel2.CourseViewModel
import app.course.viewmodel2.SubtitleViewModel
import app.profile.viewmodel.ProfileViewModel
import app.register.viewmodel.RegisterViewModel
import app.register.viewmodel.SearchCountryCodeViewModel
import app.role.viewmodel.UserRoleInfoViewModel
import app.role.viewmodel.UserRoleListViewModel
import app.storage.AppPreferences
import app.course.teacher.TeacherCourseViewModel
import com.obletor.dancestudio.swipe.modules.appcore.intefaces.IAppCoreInteractor
import com.obletor.dancestudio.swipe.modules.like.interfces.ICourseLikeInteractor
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Koin resolves by type, so the order of definitions here does not control build order.
 * `createdAtStart` singles are built when Koin starts, and their dependencies are built on demand.
 */
val appModule = module {
    single(createdAtStart = true) { a.g.d.h() }
    single(createdAtStart = true) { AppPreferences(androidContext()) }
    // `NetworkModule` captures the shared `AppPreferences` singleton. Any later reads of
    // preferences go through that same object.
    single(createdAtStart = true) { NetworkModule(get<AppPreferences>()) }

    single<IAppCoreInteractor>(createdAtStart = true) { AppCoreInteractor() }
    // Built lazily on first lookup, then shared for the life of the Koin context.
    single<ICourseLikeInteractor> { CourseLikeInteractor() }

    single<IapPurchaseInteractor> { DefaultIapPurchaseInteractor() }
    // A single instance, so every publisher and subscriber shares one bus. Changing it to
    // `factory` would split events across separate buses.
    single { DeepLinkEventBus() }

    // A `viewModel` definition yields a new instance per owner. The ViewModelStore then keeps it
    // across configuration changes.
    viewModel {
        DebugSettingsViewModel(
            context = androidContext(),
            appCore = get<IAppCoreInteractor>(),
        )
    }

    // Both parameters receive the same `IAppCoreInteractor` singleton instance.
    viewModel {
        HomeViewModel(
            profileInteractor = get<IAppCoreInteractor>(),
            appCoreInteractor = get<IAppCoreInteractor>(),
            courseApi = get<NetworkModule>().getCourseApi()
        )
    }

    viewModel {
        FeatureCourseViewModel(
            context = androidContext(),
            courseApi = get<NetworkModule>().getCourseApi()
        )
    }

    viewModel {
        CourseViewModel(
            context = androidContext(),
            networkModule = get<NetworkModule>()
        )
    }

    viewModel {
        RegisterViewModel(
            context = androidContext(),
            appPreferences = get<AppPreferences>()
        )
    }

    viewModel {
        ProfileViewModel(
            trackingApi = get<NetworkModule>().getTrackingApi(),
            appPreferences = get<AppPreferences>(),
            appCoreInteractor = get<IAppCoreInteractor>(),
        )
    }

    viewModel {
        CourseMoreInfoViewModel(
            courseLikeInteractor = get<ICourseLikeInteractor>(),
            appCoreInteractor = get<IAppCoreInteractor>(),
            courseApi = get<NetworkModule>().getCourseApi()
        )
    }

    viewModel {
        DiscoverCourseViewModel(
            context = androidContext(),
            courseLikeInteractor = get<ICourseLikeInteractor>(),
            appCoreInteractor = get<IAppCoreInteractor>(),
            courseApi = get<NetworkModule>().getCourseApi(),
            teacherApi = get<NetworkModule>().teacherApi
        )
    }

    viewModel {
        SearchCountryCodeViewModel(
            context = androidContext(),
            appCoreInteractor = get<IAppCoreInteractor>()
        )
    }

    viewModel {
        IapPurchaseViewModel(
            purchaseInteractor = get<IapPurchaseInteractor>(),
            appCoreInteractor = get<IAppCoreInteractor>(),
            trackingApi = get<NetworkModule>().getTrackingApi()
        )
    }

    viewModel {
        CouponViewModel(
            appCoreInteractor = get<IAppCoreInteractor>(),
            couponApi = get<NetworkModule>().couponApi
        )
    }

    viewModel {
        SubtitleViewModel(
            appPreferences = get<AppPreferences>()
        )
    }

    viewModel {
        LearningJourneyViewModel()
    }

    viewModel {
        MyJourneyViewModel(
            courseApi = get<NetworkModule>().getCourseApi(),
            trackingApi = get<NetworkModule>().getTrackingApi(),
            appCoreInteractor = get<IAppCoreInteractor>(),
            courseLikeInteractor = get<ICourseLikeInteractor>()
        )
    }

    // The two `get()` calls here resolve `viewModel` definitions directly, so each one builds a
    // fresh instance. That instance is not the one a screen holds through its ViewModelStore. The
    // same holds for lines 157 and 163.
    viewModel {
        CourseJourneyViewModel(
            courseHistoryInfoInteractor = get<NonLoginJourneyViewModel>(),
            courseSearchInteractor = get<UserRoleListViewModel>(),
            trackingApi = get<NetworkModule>().getTrackingApi()
        )
    }

    viewModel {
        RecentlyViewedViewModel(
            courseDetailUseCase = get<UserRoleInfoViewModel>()
        )
    }

    viewModel {
        LikedSeriesViewModel(
            teacherCourseUseCase = get<TeacherCourseViewModel>()
        )
    }

    viewModel {
        NonLoginJourneyViewModel(
            settingsRepository = get<AppPreferences>()
        )
    }

    viewModel { TeacherCourseViewModel() }

    viewModel { UserRoleInfoViewModel() }

    viewModel { UserRoleListViewModel() }
}
