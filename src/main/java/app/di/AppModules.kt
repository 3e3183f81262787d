/*
 * Declares the Koin module that wires the app's shared services and its view models. Gson,
 * AppPreferences, NetworkModule and IAppCoreInteractor are built eagerly when Koin starts. The
 * other singletons are built on their first request. Each view model definition resolves its
 * collaborators from those singletons at creation time, mostly pulling API clients off the one
 * NetworkModule instance.
 */
package app.di

import app.course.viewmodel.CourseMoreInfoViewModel
import app.course.viewmodel.DiscoverCourseViewModel
import app.course.viewmodel.FeatureCourseViewModel
import app.course.viewmodel.HomeViewModel
import app.debug.viewmodel.DebugSettingsViewModel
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
import com.google.gson.Gson
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * A single yields one shared instance per Koin container. A viewModel yields an instance tied to
 * the requesting ViewModelStoreOwner, so it survives configuration changes but is not shared
 * across owners.
 */
val appModule = module {
    // With createdAtStart = true, Koin builds the instance while starting, so a failing
    // constructor shows up at startup instead of on first use.
    single(createdAtStart = true) { Gson() }
    single(createdAtStart = true, definition = AppPreferencesDefinition.instance)
    single(createdAtStart = true, definition = NetworkModuleDefinition.instance)

    // Bound to the interface type, so every get<IAppCoreInteractor>() below resolves here; asking
    // for the concrete class would not match this binding.
    single<IAppCoreInteractor>(createdAtStart = true, definition = AppCoreInteractorDefinition.instance)
    single<ICourseLikeInteractor>(definition = CourseLikeInteractorDefinition.instance)

    // Registered under the type its definition returns; IapPurchaseViewModel below requests it as
    // IapPurchaseInteractor.
    single(definition = IapPurchaseInteractorDefinition.instance)
    single(definition = DeepLinkInteractorDefinition.instance)

    // This definition is passed directly, while later ones pass a .instance member.
    viewModel(definition = DebugSettingsViewModelDefinition)

    viewModel(definition = HomeViewModelDefinition)

    viewModel(definition = FeatureCourseViewModelDefinition)

    viewModel(definition = CourseViewModelDefinition)

    viewModel(definition = RegisterViewModelDefinition)

    // Each get is resolved when the view model is created, so the singletons above must be
    // declarable by then; get<NetworkModule>() returns the shared instance.
    viewModel {
        ProfileViewModel(
            userApi = get<NetworkModule>().getUserApi(),
            dataStorage = get<AppPreferences>(),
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

    // androidApplication() needs Koin to have been started with an Android context; without one,
    // resolving this view model throws.
    viewModel {
        DiscoverCourseViewModel(
            application = androidApplication(),
            courseLikeInteractor = get<ICourseLikeInteractor>(),
            appCoreInteractor = get<IAppCoreInteractor>(),
            courseApi = get<NetworkModule>().getCourseApi(),
            teacherApi = get<NetworkModule>().teacherApi
        )
    }

    // Receives the Application as its context, so it never holds a shorter-lived Activity.
    viewModel {
        SearchCountryCodeViewModel(
            context = androidApplication(),
            appCoreInteractor = get<IAppCoreInteractor>()
        )
    }

    viewModel {
        IapPurchaseViewModel(
            iapInteractor = get<IapPurchaseInteractor>(),
            appCoreInteractor = get<IAppCoreInteractor>(),
            userApi = get<NetworkModule>().getUserApi()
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
            dataStorage = get<AppPreferences>()
        )
    }

    // Takes no dependencies from the container.
    viewModel {
        LearningJourneyViewModel()
    }

    // Both get<NetworkModule>() calls return the same singleton; only the API accessor differs.
    viewModel {
        MyJourneyViewModel(
            courseApi = get<NetworkModule>().getCourseApi(),
            userApi = get<NetworkModule>().getUserApi(),
            appCoreInteractor = get<IAppCoreInteractor>(),
            courseLikeInteractor = get<ICourseLikeInteractor>()
        )
    }

    // These view models take their collaborators from the scope, never from another view model.
    viewModel(definition = CourseJourneyViewModelDefinition.instance)

    viewModel(definition = RecentlyViewedViewModelDefinition.instance)

    viewModel(definition = LikedSeriesViewModelDefinition.instance)

    viewModel(definition = NonLoginJourneyViewModelDefinition.instance)

    viewModel(definition = TeacherCourseViewModelDefinition.instance)

    // The role id comes as the first injected parameter: `getViewModel { parametersOf(id) }`.
    viewModel(definition = UserRoleInfoViewModelDefinition.instance)

    // The last registration in the module; any new view model must be declared inside this block
    // to be resolvable.
    viewModel(definition = UserRoleListViewModelDefinition.instance)
}
