/*
 * Maps layout resource ids and view tags to binding classes for 31 layouts, and names two
 * binding-variable ids. A caller holding a root view's tag can turn it into a layout resource id
 * with getLayoutId, which reads InnerLayoutIdLookup.sKeys. getDataBinder then turns that resource
 * id into a small local index through INTERNAL_LAYOUT_ID_LOOKUP and switches on that index. It
 * builds the matching binding only when the view's tag equals the string expected for that layout.
 * Every table is filled once in a static initializer and only read afterwards; convertBrIdToString
 * reads BrIdNameTable, and collectDependencies returns one further mapper from the data binding
 * library.
 */
package com.obletor.dancestudio.swipe;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obletor.dancestudio.swipe.databinding.ActivityCourseBindingImpl;
import com.obletor.dancestudio.swipe.databinding.ActivityLaunchBindingImpl;
import com.obletor.dancestudio.swipe.databinding.ActivityTestBindingImpl;
import com.obletor.dancestudio.swipe.databinding.FragmentCourseEndBindingImpl;
import com.obletor.dancestudio.swipe.databinding.FragmentCourseEndLandBindingImpl;
import com.obletor.dancestudio.swipe.databinding.FragmentCourseEndPortBindingImpl;
import com.obletor.dancestudio.swipe.databinding.FragmentCourseInfoBindingImpl;
import com.obletor.dancestudio.swipe.databinding.FragmentCourseMoreInfoBindingImpl;
import com.obletor.dancestudio.swipe.databinding.FragmentCourseTransitionBindingImpl;
import com.obletor.dancestudio.swipe.databinding.FragmentLearningJourneyBindingImpl;
import com.obletor.dancestudio.swipe.databinding.FragmentSectionsBindingImpl;
import com.obletor.dancestudio.swipe.databinding.ItemBaseBottomOptionBindingImpl;
import com.obletor.dancestudio.swipe.databinding.ItemCountryCodeBindingImpl;
import com.obletor.dancestudio.swipe.databinding.ItemCourseDiscoverBindingImpl;
import com.obletor.dancestudio.swipe.databinding.ItemCourseHashTagBindingImpl;
import com.obletor.dancestudio.swipe.databinding.ItemCourseLikedBindingImpl;
import com.obletor.dancestudio.swipe.databinding.ItemCourseRecentlyViewedBindingImpl;
import com.obletor.dancestudio.swipe.databinding.ItemCourseRecommendBindingImpl;
import com.obletor.dancestudio.swipe.databinding.ItemCourseSectionBindingImpl;
import com.obletor.dancestudio.swipe.databinding.ItemCourseWillCompleteBindingImpl;
import com.obletor.dancestudio.swipe.databinding.ItemDiscoverFilterConditionBindingImpl;
import com.obletor.dancestudio.swipe.databinding.ItemEndingNextCourseBindingImpl;
import com.obletor.dancestudio.swipe.databinding.ItemEndingNonRecommendBindingImpl;
import com.obletor.dancestudio.swipe.databinding.ItemIapDescriptionBindingImpl;
import com.obletor.dancestudio.swipe.databinding.ItemIapProductBindingImpl;
import com.obletor.dancestudio.swipe.databinding.ItemJourneyUserRoleBindingImpl;
import com.obletor.dancestudio.swipe.databinding.ItemRoleCourseBindingImpl;
import com.obletor.dancestudio.swipe.databinding.ItemSubtitleMoreInfoBindingImpl;
import com.obletor.dancestudio.swipe.databinding.ItemSubtitleOptionBindingImpl;
import com.obletor.dancestudio.swipe.databinding.ItemTeacherCoverBindingImpl;
import com.obletor.dancestudio.swipe.databinding.WidgetCourseHintBindingImpl;

import shared.util.text.concat.TagMessageUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every method here reads only static tables, so instances hold no state of their own and any
 * number of them behave the same way.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  
  /**
   * Local indexes for the switch in getDataBinder, numbered 1 to 31 with no gaps. Zero is kept
   * free because SparseIntArray.get returns 0 for a missing key, and getDataBinder treats 0 as an
   * unknown layout.
   */
  private static final int LAYOUT_ACTIVITYCOURSE = 1;
  
  private static final int LAYOUT_ACTIVITYLAUNCH = 2;
  
  private static final int LAYOUT_ACTIVITYTEST = 3;
  
  private static final int LAYOUT_FRAGMENTCOURSEEND = 4;
  
  /**
   * The land and port variants get their own indexes, tags and binding classes, separate from
   * fragment_course_end at index 4.
   */
  private static final int LAYOUT_FRAGMENTCOURSEENDLAND = 5;
  
  private static final int LAYOUT_FRAGMENTCOURSEENDPORT = 6;
  
  private static final int LAYOUT_FRAGMENTCOURSEINFO = 7;
  
  private static final int LAYOUT_FRAGMENTCOURSEMOREINFO = 8;
  
  private static final int LAYOUT_FRAGMENTCOURSETRANSITION = 9;
  
  private static final int LAYOUT_FRAGMENTLEARNINGJOURNEY = 10;
  
  private static final int LAYOUT_FRAGMENTSECTIONS = 11;
  
  private static final int LAYOUT_ITEMBASEBOTTOMOPTION = 12;
  
  private static final int LAYOUT_ITEMCOUNTRYCODE = 13;
  
  private static final int LAYOUT_ITEMCOURSEDISCOVER = 14;
  
  private static final int LAYOUT_ITEMCOURSEHASHTAG = 15;
  
  private static final int LAYOUT_ITEMCOURSELIKED = 16;
  
  private static final int LAYOUT_ITEMCOURSERECENTLYVIEWED = 17;
  
  private static final int LAYOUT_ITEMCOURSERECOMMEND = 18;
  
  private static final int LAYOUT_ITEMCOURSESECTION = 19;
  
  private static final int LAYOUT_ITEMCOURSEWILLCOMPLETE = 20;
  
  private static final int LAYOUT_ITEMDISCOVERFILTERCONDITION = 21;
  
  private static final int LAYOUT_ITEMENDINGNEXTCOURSE = 22;
  
  private static final int LAYOUT_ITEMENDINGNONRECOMMEND = 23;
  
  private static final int LAYOUT_ITEMIAPDESCRIPTION = 24;
  
  private static final int LAYOUT_ITEMIAPPRODUCT = 25;
  
  private static final int LAYOUT_ITEMJOURNEYUSERROLE = 26;
  
  private static final int LAYOUT_ITEMROLECOURSE = 27;
  
  private static final int LAYOUT_ITEMSUBTITLEMOREINFO = 28;
  
  private static final int LAYOUT_ITEMSUBTITLEOPTION = 29;
  
  private static final int LAYOUT_ITEMTEACHERCOVER = 30;
  
  /**
   * Highest index; it equals the number of layouts, which is also the starting capacity given to
   * each layout table below.
   */
  private static final int LAYOUT_WIDGETCOURSEHINT = 31;
  
  /**
   * Keyed by layout resource id and valued by the local index above; 31 is only the starting
   * capacity, not a limit.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(31);
  
  static {
    // The values are written as literals rather than through the LAYOUT_ constants, so each
    // literal must stay equal to the constant for the same layout. If item_iap_product were put
    // with 24, for example, its views would reach the item_iap_description case and fail that
    // case's tag check with an exception.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_course, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_launch, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_course_end, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_course_end_land, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_course_end_port, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_course_info, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_course_more_info, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_course_transition, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_learning_journey, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sections, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_base_bottom_option, 12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_country_code, 13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_course_discover, 14);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_course_hash_tag, 15);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_course_liked, 16);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_course_recently_viewed, 17);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_course_recommend, 18);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_course_section, 19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_course_will_complete, 20);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_discover_filter_condition, 21);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ending_next_course, 22);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ending_non_recommend, 23);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_iap_description, 24);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_iap_product, 25);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_journey_user_role, 26);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_role_course, 27);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_subtitle_more_info, 28);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_subtitle_option, 29);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_teacher_cover, 30);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_course_hint, 31);
  }
  
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new instance of the data binding library's base-adapters mapper is created on each call,
    // and it is the only dependency this mapper reports.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
  
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get yields null for ids not in the table, so only 0 and 1 have names: 1 gives
    // "model", while 5 gives null.
    return BrIdNameTable.brNames.get(localId);
  }
  
  /**
   * Builds the binding for a single root view. The result depends on both layoutId and the view's
   * tag: the id picks the case, and the tag must then match that layout's expected string exactly,
   * or an exception is thrown instead of null being returned.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unregistered layoutId reads as 0, so it skips the whole block and the method returns null
    // without looking at the view.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Every stored index is positive, so this test alone separates registered ids from
    // unregistered ones.
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to be registered, so views of unregistered
      // layouts are never required to have a tag.
      final Object tag = view.getTag();
      // A missing tag on a registered layout is a hard error, not a miss.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Trace: for the tag "layout/item_iap_product_0", getLayoutId gives
      // R.layout.item_iap_product, the lookup turns that into 25, case LAYOUT_ITEMIAPPRODUCT
      // matches the same tag string, and an ItemIapProductBindingImpl is built from component and
      // view.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCOURSE: {
          // The constant's String.equals does the comparison, so a tag that is not a String, or
          // that differs in any character, falls through to the throw.
          if ("layout/activity_course_0".equals(tag)) {
            return new ActivityCourseBindingImpl(component, view);
          }
          // TagMessageUtils assembles the message from the fixed prefix and the received tag.
          // Every other case follows this same pattern with its own layout name.
          throw new IllegalArgumentException(TagMessageUtils.invalidTagMessage("The tag for activity_course is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYLAUNCH: {
          if ("layout/activity_launch_0".equals(tag)) {
            return new ActivityLaunchBindingImpl(component, view);
          }
          throw new IllegalArgumentException(TagMessageUtils.invalidTagMessage("The tag for activity_launch is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYTEST: {
          if ("layout/activity_test_0".equals(tag)) {
            return new ActivityTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException(TagMessageUtils.invalidTagMessage("The tag for activity_test is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTCOURSEEND: {
          if ("layout/fragment_course_end_0".equals(tag)) {
            return new FragmentCourseEndBindingImpl(component, view);
          }
          throw new IllegalArgumentException(TagMessageUtils.invalidTagMessage("The tag for fragment_course_end is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTCOURSEENDLAND: {
          // Each of the three course-end layouts is checked against its own tag. A view tagged for
          // fragment_course_end therefore throws here if it is passed with the land layout id.
          if ("layout/fragment_course_end_land_0".equals(tag)) {
            return new FragmentCourseEndLandBindingImpl(component, view);
          }
          throw new IllegalArgumentException(TagMessageUtils.invalidTagMessage("The tag for fragment_course_end_land is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTCOURSEENDPORT: {
          if ("layout/fragment_course_end_port_0".equals(tag)) {
            return new FragmentCourseEndPortBindingImpl(component, view);
          }
          throw new IllegalArgumentException(TagMessageUtils.invalidTagMessage("The tag for fragment_course_end_port is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTCOURSEINFO: {
          if ("layout/fragment_course_info_0".equals(tag)) {
            return new FragmentCourseInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException(TagMessageUtils.invalidTagMessage("The tag for fragment_course_info is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTCOURSEMOREINFO: {
          if ("layout/fragment_course_more_info_0".equals(tag)) {
            return new FragmentCourseMoreInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException(TagMessageUtils.invalidTagMessage("The tag for fragment_course_more_info is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTCOURSETRANSITION: {
          if ("layout/fragment_course_transition_0".equals(tag)) {
            return new FragmentCourseTransitionBindingImpl(component, view);
          }
          throw new IllegalArgumentException(TagMessageUtils.invalidTagMessage("The tag for fragment_course_transition is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTLEARNINGJOURNEY: {
          if ("layout/fragment_learning_journey_0".equals(tag)) {
            return new FragmentLearningJourneyBindingImpl(component, view);
          }
          throw new IllegalArgumentException(TagMessageUtils.invalidTagMessage("The tag for fragment_learning_journey is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTSECTIONS: {
          if ("layout/fragment_sections_0".equals(tag)) {
            return new FragmentSectionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(TagMessageUtils.invalidTagMessage("The tag for fragment_sections is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMBASEBOTTOMOPTION: {
          if ("layout/item_base_bottom_option_0".equals(tag)) {
            return new ItemBaseBottomOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException(TagMessageUtils.invalidTagMessage("The tag for item_base_bottom_option is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMCOUNTRYCODE: {
          if ("layout/item_country_code_0".equals(tag)) {
            return new ItemCountryCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException(TagMessageUtils.invalidTagMessage("The tag for item_country_code is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMCOURSEDISCOVER: {
          if ("layout/item_course_discover_0".equals(tag)) {
            return new ItemCourseDiscoverBindingImpl(component, view);
          }
          throw new IllegalArgumentException(TagMessageUtils.invalidTagMessage("The tag for item_course_discover is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMCOURSEHASHTAG: {
          if ("layout/item_course_hash_tag_0".equals(tag)) {
            return new ItemCourseHashTagBindingImpl(component, view);
          }
          throw new IllegalArgumentException(TagMessageUtils.invalidTagMessage("The tag for item_course_hash_tag is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMCOURSELIKED: {
          if ("layout/item_course_liked_0".equals(tag)) {
            return new ItemCourseLikedBindingImpl(component, view);
          }
          throw new IllegalArgumentException(TagMessageUtils.invalidTagMessage("The tag for item_course_liked is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMCOURSERECENTLYVIEWED: {
          if ("layout/item_course_recently_viewed_0".equals(tag)) {
            return new ItemCourseRecentlyViewedBindingImpl(component, view);
          }
          throw new IllegalArgumentException(TagMessageUtils.invalidTagMessage("The tag for item_course_recently_viewed is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMCOURSERECOMMEND: {
          if ("layout/item_course_recommend_0".equals(tag)) {
            return new ItemCourseRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException(TagMessageUtils.invalidTagMessage("The tag for item_course_recommend is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMCOURSESECTION: {
          if ("layout/item_course_section_0".equals(tag)) {
            return new ItemCourseSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException(TagMessageUtils.invalidTagMessage("The tag for item_course_section is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMCOURSEWILLCOMPLETE: {
          if ("layout/item_course_will_complete_0".equals(tag)) {
            return new ItemCourseWillCompleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException(TagMessageUtils.invalidTagMessage("The tag for item_course_will_complete is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMDISCOVERFILTERCONDITION: {
          if ("layout/item_discover_filter_condition_0".equals(tag)) {
            return new ItemDiscoverFilterConditionBindingImpl(component, view);
          }
          throw new IllegalArgumentException(TagMessageUtils.invalidTagMessage("The tag for item_discover_filter_condition is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMENDINGNEXTCOURSE: {
          if ("layout/item_ending_next_course_0".equals(tag)) {
            return new ItemEndingNextCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException(TagMessageUtils.invalidTagMessage("The tag for item_ending_next_course is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMENDINGNONRECOMMEND: {
          if ("layout/item_ending_non_recommend_0".equals(tag)) {
            return new ItemEndingNonRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException(TagMessageUtils.invalidTagMessage("The tag for item_ending_non_recommend is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMIAPDESCRIPTION: {
          if ("layout/item_iap_description_0".equals(tag)) {
            return new ItemIapDescriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException(TagMessageUtils.invalidTagMessage("The tag for item_iap_description is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMIAPPRODUCT: {
          if ("layout/item_iap_product_0".equals(tag)) {
            return new ItemIapProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException(TagMessageUtils.invalidTagMessage("The tag for item_iap_product is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMJOURNEYUSERROLE: {
          if ("layout/item_journey_user_role_0".equals(tag)) {
            return new ItemJourneyUserRoleBindingImpl(component, view);
          }
          throw new IllegalArgumentException(TagMessageUtils.invalidTagMessage("The tag for item_journey_user_role is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMROLECOURSE: {
          if ("layout/item_role_course_0".equals(tag)) {
            return new ItemRoleCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException(TagMessageUtils.invalidTagMessage("The tag for item_role_course is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMSUBTITLEMOREINFO: {
          if ("layout/item_subtitle_more_info_0".equals(tag)) {
            return new ItemSubtitleMoreInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException(TagMessageUtils.invalidTagMessage("The tag for item_subtitle_more_info is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMSUBTITLEOPTION: {
          if ("layout/item_subtitle_option_0".equals(tag)) {
            return new ItemSubtitleOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException(TagMessageUtils.invalidTagMessage("The tag for item_subtitle_option is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMTEACHERCOVER: {
          if ("layout/item_teacher_cover_0".equals(tag)) {
            return new ItemTeacherCoverBindingImpl(component, view);
          }
          throw new IllegalArgumentException(TagMessageUtils.invalidTagMessage("The tag for item_teacher_cover is invalid. Received: ", tag));
        }
        // Last case. For each layout, four places must agree: its LAYOUT_ constant, its put in the
        // static block, its key in InnerLayoutIdLookup, and its case and tag string here.
        case  LAYOUT_WIDGETCOURSEHINT: {
          if ("layout/widget_course_hint_0".equals(tag)) {
            return new WidgetCourseHintBindingImpl(component, view);
          }
          throw new IllegalArgumentException(TagMessageUtils.invalidTagMessage("The tag for widget_course_hint is invalid. Received: ", tag));
        }
      }
    }
    // Reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP, because every case from 1 to
    // 31 either returns or throws.
    return null;
  }
  
  /**
   * Works in the opposite direction from the tag check: it maps a tag string to its layout
   * resource id, with 0 meaning no match.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag is answered without touching the map. HashMap would accept a null key, but none
    // is ever stored.
    if (tag == null) {
      return 0;
    }
    // The lookup is exact: "layout/item_course_liked_0" maps to R.layout.item_course_liked, while
    // a tag with any other suffix or prefix returns 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }
  
  /**
   * Variant for a layout given as several root views. Null or empty arrays and unregistered layout
   * ids give null, and a registered id whose first view lacks a tag throws. Every other path also
   * returns null, because this overload has no per-layout cases.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Checked before views[0] is read, so an empty array never causes an index error.
    if (views == null || views.length == 0) {
      return null;
    }
    // Same rule as the single-view method: zero means the layout is unknown.
    if(INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0) {
      return null;
    }
    // Only the first view's tag is checked; the rest of the array is never read.
    if(views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }
  
  /**
   * Public, so code outside this mapper can read the tag table. Its static initializer runs when
   * the nested class is first used, independently of the outer class's table.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Keys are the exact tag strings that getDataBinder compares against. A key here and the
     * string in the matching case must stay identical, or getLayoutId and getDataBinder will
     * disagree about the same view. The 31 is only a starting capacity.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(31);
    
    static {
      // Each value is the same resource id used as a key in INTERNAL_LAYOUT_ID_LOOKUP, which lets
      // the result of getLayoutId be passed straight to getDataBinder.
      sKeys.put("layout/activity_course_0", R.layout.activity_course);
      sKeys.put("layout/activity_launch_0", R.layout.activity_launch);
      sKeys.put("layout/activity_test_0", R.layout.activity_test);
      sKeys.put("layout/fragment_course_end_0", R.layout.fragment_course_end);
      sKeys.put("layout/fragment_course_end_land_0", R.layout.fragment_course_end_land);
      sKeys.put("layout/fragment_course_end_port_0", R.layout.fragment_course_end_port);
      sKeys.put("layout/fragment_course_info_0", R.layout.fragment_course_info);
      sKeys.put("layout/fragment_course_more_info_0", R.layout.fragment_course_more_info);
      sKeys.put("layout/fragment_course_transition_0", R.layout.fragment_course_transition);
      sKeys.put("layout/fragment_learning_journey_0", R.layout.fragment_learning_journey);
      sKeys.put("layout/fragment_sections_0", R.layout.fragment_sections);
      sKeys.put("layout/item_base_bottom_option_0", R.layout.item_base_bottom_option);
      sKeys.put("layout/item_country_code_0", R.layout.item_country_code);
      sKeys.put("layout/item_course_discover_0", R.layout.item_course_discover);
      sKeys.put("layout/item_course_hash_tag_0", R.layout.item_course_hash_tag);
      sKeys.put("layout/item_course_liked_0", R.layout.item_course_liked);
      sKeys.put("layout/item_course_recently_viewed_0", R.layout.item_course_recently_viewed);
      sKeys.put("layout/item_course_recommend_0", R.layout.item_course_recommend);
      sKeys.put("layout/item_course_section_0", R.layout.item_course_section);
      sKeys.put("layout/item_course_will_complete_0", R.layout.item_course_will_complete);
      sKeys.put("layout/item_discover_filter_condition_0", R.layout.item_discover_filter_condition);
      sKeys.put("layout/item_ending_next_course_0", R.layout.item_ending_next_course);
      sKeys.put("layout/item_ending_non_recommend_0", R.layout.item_ending_non_recommend);
      sKeys.put("layout/item_iap_description_0", R.layout.item_iap_description);
      sKeys.put("layout/item_iap_product_0", R.layout.item_iap_product);
      sKeys.put("layout/item_journey_user_role_0", R.layout.item_journey_user_role);
      sKeys.put("layout/item_role_course_0", R.layout.item_role_course);
      sKeys.put("layout/item_subtitle_more_info_0", R.layout.item_subtitle_more_info);
      sKeys.put("layout/item_subtitle_option_0", R.layout.item_subtitle_option);
      sKeys.put("layout/item_teacher_cover_0", R.layout.item_teacher_cover);
      sKeys.put("layout/widget_course_hint_0", R.layout.widget_course_hint);
    }
  }
  
  /**
   * Names for binding-variable ids, read only by convertBrIdToString.
   */
  public static class BrIdNameTable {
    /**
     * Sized for the two entries stored below.
     */
    public static final SparseArray<String> brNames = new SparseArray<String>(2);
    
    static {
      // Id 0 gets the name "_all" and id 1 the name "model". The ids are SparseArray keys, not
      // positions, so the order of these puts does not matter.
      brNames.put(0, "_all");
      brNames.put(1, "model");
    }
  }
}
