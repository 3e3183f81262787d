/*
 * Inflates every binding-backed layout of the app inside one themed AppCompatActivity and checks
 * that the bindings come out complete. setUp creates the activity, installs an empty FrameLayout
 * as its content and keeps the activity's inflater; the tests inflate against that parent without
 * attaching. Two helpers do the shared checks. One uses reflection to assert that every public
 * View or nested-binding field is non-null. The other walks the view tree and fails on a
 * RecyclerView that has no layout manager, unless its id is one of the two exempt lists. The
 * remaining tests pin specific structure: child counts and order, a fragment container, and the
 * rejection of a view without the binding tag.
 */
package com.obletor.dancestudio.swipe

import android.app.Application
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.obletor.dancestudio.swipe.databinding.ActivityCourseBinding
import com.obletor.dancestudio.swipe.databinding.ActivityCourseBindingImpl
import com.obletor.dancestudio.swipe.databinding.ActivityHomeBinding
import com.obletor.dancestudio.swipe.databinding.ActivityLaunchBindingImpl
import com.obletor.dancestudio.swipe.databinding.ActivityLoadFragmentBaseBinding
import com.obletor.dancestudio.swipe.databinding.ActivityTestBindingImpl
import com.obletor.dancestudio.swipe.databinding.ActivityWebviewBinding
import com.obletor.dancestudio.swipe.databinding.DialogBaseBottomOptionsBinding
import com.obletor.dancestudio.swipe.databinding.DialogBaseConfirmBinding
import com.obletor.dancestudio.swipe.databinding.DialogCouponBinding
import com.obletor.dancestudio.swipe.databinding.DialogDebugSettingsBinding
import com.obletor.dancestudio.swipe.databinding.DialogDiscoverCourseFilterBinding
import com.obletor.dancestudio.swipe.databinding.DialogForceUpdateBinding
import com.obletor.dancestudio.swipe.databinding.DialogIapPurchaseBinding
import com.obletor.dancestudio.swipe.databinding.DialogPermissionBinding
import com.obletor.dancestudio.swipe.databinding.DialogProfileBinding
import com.obletor.dancestudio.swipe.databinding.DialogRegisterBinding
import com.obletor.dancestudio.swipe.databinding.DialogSearchCountryCodeBinding
import com.obletor.dancestudio.swipe.databinding.DialogSubtitleMoreInfoBinding
import com.obletor.dancestudio.swipe.databinding.DialogSubtitleOptionBinding
import com.obletor.dancestudio.swipe.databinding.DialogVipBinding
import com.obletor.dancestudio.swipe.databinding.FragmentCamera2Binding
import com.obletor.dancestudio.swipe.databinding.FragmentCameraBasicBinding
import com.obletor.dancestudio.swipe.databinding.FragmentCourseEndBindingImpl
import com.obletor.dancestudio.swipe.databinding.FragmentCourseEndLandBindingImpl
import com.obletor.dancestudio.swipe.databinding.FragmentCourseEndPortBindingImpl
import com.obletor.dancestudio.swipe.databinding.FragmentCourseInfoBindingImpl
import com.obletor.dancestudio.swipe.databinding.FragmentCourseMoreInfoBindingImpl
import com.obletor.dancestudio.swipe.databinding.FragmentCourseTransitionBindingImpl
import com.obletor.dancestudio.swipe.databinding.FragmentDiscoverCourseBinding
import com.obletor.dancestudio.swipe.databinding.FragmentFeatureCourseBinding
import com.obletor.dancestudio.swipe.databinding.FragmentIapPackageBinding
import com.obletor.dancestudio.swipe.databinding.FragmentLearningJourneyBindingImpl
import com.obletor.dancestudio.swipe.databinding.FragmentLikedMyselfBinding
import com.obletor.dancestudio.swipe.databinding.FragmentLikedSeriesBinding
import com.obletor.dancestudio.swipe.databinding.FragmentMyJourneyBinding
import com.obletor.dancestudio.swipe.databinding.FragmentMyLikedBinding
import com.obletor.dancestudio.swipe.databinding.FragmentNonLoginJourneyBinding
import com.obletor.dancestudio.swipe.databinding.FragmentProfileBinding
import com.obletor.dancestudio.swipe.databinding.FragmentRecentlyViewedBinding
import com.obletor.dancestudio.swipe.databinding.FragmentSectionsBindingImpl
import com.obletor.dancestudio.swipe.databinding.FragmentTeacherCourseListBinding
import com.obletor.dancestudio.swipe.databinding.FragmentUserRoleInfoBinding
import com.obletor.dancestudio.swipe.databinding.FragmentUserRoleListBinding
import com.obletor.dancestudio.swipe.databinding.ItemBaseBottomOptionBindingImpl
import com.obletor.dancestudio.swipe.databinding.ItemCountryCodeBindingImpl
import com.obletor.dancestudio.swipe.databinding.ItemCourseDiscoverBindingImpl
import com.obletor.dancestudio.swipe.databinding.ItemCourseHashTagBindingImpl
import com.obletor.dancestudio.swipe.databinding.ItemCourseLikedBindingImpl
import com.obletor.dancestudio.swipe.databinding.ItemCourseRecentlyViewedBindingImpl
import com.obletor.dancestudio.swipe.databinding.ItemCourseRecommendBindingImpl
import com.obletor.dancestudio.swipe.databinding.ItemCourseSectionBindingImpl
import com.obletor.dancestudio.swipe.databinding.ItemCourseWillCompleteBindingImpl
import com.obletor.dancestudio.swipe.databinding.ItemDiscoverFilterConditionBindingImpl
import com.obletor.dancestudio.swipe.databinding.ItemEndingNextCourseBindingImpl
import com.obletor.dancestudio.swipe.databinding.ItemEndingNonRecommendBindingImpl
import com.obletor.dancestudio.swipe.databinding.ItemFloatingMenuChildBtnBinding
import com.obletor.dancestudio.swipe.databinding.ItemIapDescriptionBindingImpl
import com.obletor.dancestudio.swipe.databinding.ItemIapProductBindingImpl
import com.obletor.dancestudio.swipe.databinding.ItemJourneyUserRoleBindingImpl
import com.obletor.dancestudio.swipe.databinding.ItemPlayerProgressBinding
import com.obletor.dancestudio.swipe.databinding.ItemRoleCourseBindingImpl
import com.obletor.dancestudio.swipe.databinding.ItemSubtitleMoreInfoBindingImpl
import com.obletor.dancestudio.swipe.databinding.ItemSubtitleOptionBinding
import com.obletor.dancestudio.swipe.databinding.ItemSubtitleOptionBindingImpl
import com.obletor.dancestudio.swipe.databinding.ItemTeacherCoverBindingImpl
import com.obletor.dancestudio.swipe.databinding.PartialLoadingViewBinding
import com.obletor.dancestudio.swipe.databinding.WidgetCourseHintBindingImpl
import com.obletor.dancestudio.swipe.databinding.WidgetFloatingMenuBinding
import com.obletor.dancestudio.swipe.databinding.WidgetPlayerProgressBinding
import com.obletor.dancestudio.swipe.databinding.WidgetSmsCodeAuthBinding
import com.obletor.dancestudio.swipe.databinding.WidgetSubtitleToastBinding
import com.obletor.dancestudio.swipe.databinding.WidgetToastHintBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Every layout that a binding class names inflates through that class under the app theme: the
 * data-binding ones through DataBindingUtil (root tag, binding_N tags, ids, includes), the view
 * binding ones through their static inflate (ids and view types).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LayoutInflationTest {

    /**
     * All three are rebuilt by setUp before every test, so no activity, inflater or parent carries
     * over from one test to the next.
     */
    private lateinit var activity: AppCompatActivity
    private lateinit var inflater: LayoutInflater
    private lateinit var parent: FrameLayout

    @Before
    fun setUp() {
        // The theme is set before create(), so the activity is created with AppTheme and the
        // AppCompat widgets in the layouts find the attributes they need.
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        activity = controller.create().get()
        // A real parent lets inflation give each root the parent's LayoutParams. Because most
        // tests pass attachToRoot false, this parent stays empty and one parent serves every
        // layout in a loop.
        parent = FrameLayout(activity)
        activity.setContentView(parent)
        // the activity's own inflater: FragmentContainerViews with android:name need its fragment factory
        inflater = activity.layoutInflater
    }

    // the two lists whose layout manager the code sets (FlexboxLayoutManager); every other list declares one
    private val listsWithLayoutManagerFromCode = setOf(R.id.filter_list_view, R.id.hash_tag_list_view)

    /**
     * Fails on the first RecyclerView whose layout manager is still null after inflation and names
     * it by its resource entry name. The two lists listed above are exempt by id.
     */
    private fun assertListsHaveLayoutManagers(view: View) {
        if (view is RecyclerView && view.id !in listsWithLayoutManagerFromCode && view.layoutManager == null) {
            throw AssertionError("no layout manager: " + view.resources.getResourceEntryName(view.id))
        }
        // Recurses depth first into every other ViewGroup. A RecyclerView's own children are not
        // walked.
        if (view is ViewGroup && view !is RecyclerView) {
            for (i in 0 until view.childCount) assertListsHaveLayoutManagers(view.getChildAt(i))
        }
    }

    /**
     * Class.fields returns only public fields, inherited ones included, which is where binding
     * classes expose their views. Fields of any other type, such as data variables, are skipped.
     * The message names both class and field, so a failure shows which view was not bound.
     */
    private fun assertViewFieldsBound(binding: Any) {
        for (field in binding.javaClass.fields) {
            // Nested bindings created for include tags also count, so an include that failed to
            // bind is caught as a null field.
            if (View::class.java.isAssignableFrom(field.type) || ViewDataBinding::class.java.isAssignableFrom(field.type)) {
                assertNotNull("${binding.javaClass.simpleName}.${field.name}", field.get(binding))
            }
        }
    }

    @Test
    fun dataBindingLayoutsInflateThroughDataBindingUtil() {
        // Each layout is paired with the exact generated Impl class that DataBindingUtil should
        // produce for it. The land and port variants of the course end page are separate layouts
        // with classes of their own, so each is listed.
        val layouts = listOf(
            R.layout.activity_course to ActivityCourseBindingImpl::class.java,
            R.layout.activity_launch to ActivityLaunchBindingImpl::class.java,
            R.layout.activity_test to ActivityTestBindingImpl::class.java,
            R.layout.fragment_course_end to FragmentCourseEndBindingImpl::class.java,
            R.layout.fragment_course_end_land to FragmentCourseEndLandBindingImpl::class.java,
            R.layout.fragment_course_end_port to FragmentCourseEndPortBindingImpl::class.java,
            R.layout.fragment_course_info to FragmentCourseInfoBindingImpl::class.java,
            R.layout.fragment_course_more_info to FragmentCourseMoreInfoBindingImpl::class.java,
            R.layout.fragment_course_transition to FragmentCourseTransitionBindingImpl::class.java,
            R.layout.fragment_learning_journey to FragmentLearningJourneyBindingImpl::class.java,
            R.layout.fragment_sections to FragmentSectionsBindingImpl::class.java,
            R.layout.item_base_bottom_option to ItemBaseBottomOptionBindingImpl::class.java,
            R.layout.item_country_code to ItemCountryCodeBindingImpl::class.java,
            R.layout.item_course_discover to ItemCourseDiscoverBindingImpl::class.java,
            R.layout.item_course_hash_tag to ItemCourseHashTagBindingImpl::class.java,
            R.layout.item_course_liked to ItemCourseLikedBindingImpl::class.java,
            R.layout.item_course_recently_viewed to ItemCourseRecentlyViewedBindingImpl::class.java,
            R.layout.item_course_recommend to ItemCourseRecommendBindingImpl::class.java,
            R.layout.item_course_section to ItemCourseSectionBindingImpl::class.java,
            R.layout.item_course_will_complete to ItemCourseWillCompleteBindingImpl::class.java,
            R.layout.item_discover_filter_condition to ItemDiscoverFilterConditionBindingImpl::class.java,
            R.layout.item_ending_next_course to ItemEndingNextCourseBindingImpl::class.java,
            R.layout.item_ending_non_recommend to ItemEndingNonRecommendBindingImpl::class.java,
            R.layout.item_iap_description to ItemIapDescriptionBindingImpl::class.java,
            R.layout.item_iap_product to ItemIapProductBindingImpl::class.java,
            R.layout.item_journey_user_role to ItemJourneyUserRoleBindingImpl::class.java,
            R.layout.item_role_course to ItemRoleCourseBindingImpl::class.java,
            R.layout.item_subtitle_more_info to ItemSubtitleMoreInfoBindingImpl::class.java,
            R.layout.item_subtitle_option to ItemSubtitleOptionBindingImpl::class.java,
            R.layout.item_teacher_cover to ItemTeacherCoverBindingImpl::class.java,
            R.layout.widget_course_hint to WidgetCourseHintBindingImpl::class.java
        )
        // Every pair runs through the same three checks, and a failure stops the loop at that
        // layout.
        for ((layoutId, implClass) in layouts) {
            // DataBindingUtil picks the binding class from the inflated root's tag, so a wrong or
            // missing tag shows up here as a wrong class or an exception.
            val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutId, parent, false)
            // Compared by exact class, so the abstract base binding or any other subclass would
            // fail.
            assertEquals(implClass, binding.javaClass)
            assertViewFieldsBound(binding)
            // Starts at the root, so lists inside included layouts are reached too.
            assertListsHaveLayoutManagers(binding.root)
        }
    }

    @Test
    fun viewBindingLayoutsInflateThroughTheirBindingClass() {
        // These view-binding classes carry no layout id here. Each is inflated through its own
        // static inflate method, found by reflection, and that method knows its layout.
        val classes = listOf(
            ActivityHomeBinding::class.java,
            ActivityLoadFragmentBaseBinding::class.java,
            ActivityWebviewBinding::class.java,
            DialogBaseBottomOptionsBinding::class.java,
            DialogBaseConfirmBinding::class.java,
            DialogCouponBinding::class.java,
            DialogDebugSettingsBinding::class.java,
            DialogDiscoverCourseFilterBinding::class.java,
            DialogForceUpdateBinding::class.java,
            DialogIapPurchaseBinding::class.java,
            DialogPermissionBinding::class.java,
            DialogProfileBinding::class.java,
            DialogRegisterBinding::class.java,
            DialogSearchCountryCodeBinding::class.java,
            DialogSubtitleMoreInfoBinding::class.java,
            DialogSubtitleOptionBinding::class.java,
            DialogVipBinding::class.java,
            FragmentCamera2Binding::class.java,
            FragmentCameraBasicBinding::class.java,
            FragmentDiscoverCourseBinding::class.java,
            FragmentFeatureCourseBinding::class.java,
            FragmentIapPackageBinding::class.java,
            FragmentLikedMyselfBinding::class.java,
            FragmentLikedSeriesBinding::class.java,
            FragmentMyJourneyBinding::class.java,
            FragmentMyLikedBinding::class.java,
            FragmentNonLoginJourneyBinding::class.java,
            FragmentProfileBinding::class.java,
            FragmentRecentlyViewedBinding::class.java,
            FragmentTeacherCourseListBinding::class.java,
            FragmentUserRoleInfoBinding::class.java,
            FragmentUserRoleListBinding::class.java,
            ItemFloatingMenuChildBtnBinding::class.java,
            ItemPlayerProgressBinding::class.java,
            PartialLoadingViewBinding::class.java,
            WidgetFloatingMenuBinding::class.java,
            WidgetPlayerProgressBinding::class.java,
            WidgetSmsCodeAuthBinding::class.java,
            WidgetSubtitleToastBinding::class.java,
            WidgetToastHintBinding::class.java
        )
        for (bindingClass in classes) {
            // PartialLoadingViewBinding is looked up by the two-argument inflate(LayoutInflater,
            // ViewGroup), the form view binding generates when a layout's root is a merge tag.
            // That form attaches to the parent immediately, so it gets a fresh FrameLayout and the
            // shared parent stays empty for the classes after it.
            val binding = if (bindingClass == PartialLoadingViewBinding::class.java) {
                bindingClass.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java)
                    .invoke(null, inflater, FrameLayout(activity))
            } else {
                // Boolean::class.javaPrimitiveType matches the primitive boolean parameter; the
                // boxed Boolean class would not find the method.
                bindingClass.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                    .invoke(null, inflater, parent, false)
            } as ViewBinding
            // The cast above succeeding and a non-null root together show that the reflective call
            // produced a usable binding.
            assertNotNull(binding.root)
            assertViewFieldsBound(binding)
            assertListsHaveLayoutManagers(binding.root)
        }
    }

    @Test
    fun loopViewPagerLayoutHoldsAViewPager2() {
        // Inflated plainly, without a binding class. The check is that the viewPager id resolves
        // to a ViewPager2 and not to another pager type.
        val root = inflater.inflate(R.layout.widget_loop_viewpager2, parent, false)
        assertTrue(root.findViewById<View>(R.id.viewPager) is ViewPager2)
    }

    @Test
    fun smsCodeBoxesAreTheOnlyChildrenOfTheirRoot() {
        // Uses the static inflate directly so that the root can be read without reflection.
        val root = WidgetSmsCodeAuthBinding.inflate(inflater, parent, false).root
        // Exactly six children, each an EditText, so adding a wrapper or spacer inside the root
        // would break either the count or the type check.
        assertEquals(6, root.childCount)
        for (i in 0 until root.childCount) assertTrue(root.getChildAt(i) is EditText)
    }

    @Test
    fun speedOptionsAreTheFiveChildrenInOrder() {
        // The one-argument inflate passes no parent, so the root is created without a parent.
        val binding = ItemFloatingMenuChildBtnBinding.inflate(inflater)
        val root: LinearLayout = binding.root
        assertEquals(5, root.childCount)
        // Labels are compared in position order 0 to 4, so reordering the buttons in the layout
        // fails here.
        assertEquals(listOf("0.5x", "0.8x", "1x", "1.5x", "2x"), (0 until 5).map { (root.getChildAt(it) as TextView).text.toString() })
        // Index 2 holds the 1x label and must be the same view as speedOption3Btn, which ties the
        // binding's field numbering to the labels.
        assertEquals(binding.speedOption3Btn, root.getChildAt(2))
    }

    @Test
    fun courseSectionsListDeclaresAHorizontalLinearLayoutManager() {
        // Inflated with a typed result, so the sections list and the fragment container can be
        // reached through the binding fields.
        val binding = DataBindingUtil.inflate<ActivityCourseBinding>(inflater, R.layout.activity_course, parent, false)
        val layoutManager = binding.sectionsView.layoutManager as LinearLayoutManager
        // The orientation must be declared in the XML, since nothing in this test sets it.
        assertEquals(RecyclerView.HORIZONTAL, layoutManager.orientation)
        // Inflating through the activity's inflater registers the container's fragment with the
        // activity's fragment manager, even though the inflated view is never attached to the
        // parent.
        assertNotNull(activity.supportFragmentManager.findFragmentById(binding.courseTransitionFragment.id))
    }

    @Test
    fun mappedLayoutWithoutItsTagIsRejected() {
        // This layout has no data-binding tag on its root, so its root serves as a view that
        // carries none.
        val view = inflater.inflate(R.layout.widget_loop_viewpager2, parent, false)
        try {
            // bind must throw on a view without the generated tag; reaching the next line means
            // the view was accepted.
            ItemSubtitleOptionBinding.bind(view)
            throw AssertionError("a tagless view was bound")
        } catch (e: RuntimeException) {
            // Only this exact message passes. An AssertionError thrown above is an Error, not a
            // RuntimeException, so it escapes the catch and fails the test.
            assertEquals("view must have a tag", e.message)
        }
    }
}
