/*
 * Declares typed view references and a CourseDto variable for the course-more-info layout, plus
 * static factories that inflate that layout or attach to an existing view of it. Every factory
 * ends in ViewDataBinding.inflateInternal or bind with R.layout.fragment_course_more_info, which
 * creates the concrete binding. The overloads without a component argument substitute
 * DataBindingUtil.getDefaultComponent(). The constructor only stores the views it is handed, so
 * the subclass decides which view fills each field and handles writing the model into views.
 */
package com.obletor.dancestudio.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obletor.dancestudio.swipe.R;
import com.obletor.dancestudio.swipe.modules.common.data.course.CourseDto;
import com.obletor.dancestudio.swipe.modules.common.widget.DrawableTextView;
import com.obletor.dancestudio.swipe.modules.common.widget.HLSPlayerView;

/**
 * The view fields are public and final, so callers use them directly. Each is assigned once in the
 * constructor and never reassigned.
 */
public abstract class FragmentCourseMoreInfoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView courseBadgeImgView;

  @NonNull
  public final LinearLayout courseContentView;

  @NonNull
  public final FrameLayout courseInfoScrollRootView;

  /**
   * The scrolling container of the content area; nothing in this class scrolls it or listens to
   * it.
   */
  @NonNull
  public final NestedScrollView courseInfoScrollView;

  @NonNull
  public final AppCompatImageView courseLevel1ImgView;

  @NonNull
  public final AppCompatImageView courseLevel2ImgView;

  @NonNull
  public final AppCompatImageView courseLevel3ImgView;

  @NonNull
  public final AppCompatImageView courseLevel4ImgView;

  @NonNull
  public final AppCompatImageView courseLevel5ImgView;

  /**
   * courseRecommendListView and hashTagListView are only exposed here. This class attaches no
   * adapter or layout manager, so callers must set them before any rows appear.
   */
  @NonNull
  public final RecyclerView courseRecommendListView;

  @NonNull
  public final TextView courseRecommendTitleView;

  @NonNull
  public final DrawableTextView courseTimeTextView;

  @NonNull
  public final AppCompatImageView coverImageView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final AppCompatImageView goBackImgView;

  @NonNull
  public final View gradientView;

  @NonNull
  public final RecyclerView hashTagListView;

  @NonNull
  public final AppCompatImageView learnNowImgView;

  @NonNull
  public final AppCompatImageView likeImgView;

  /**
   * loadingLayout and loadingView are held like any other view; this class never shows or hides
   * them.
   */
  @NonNull
  public final FrameLayout loadingLayout;

  @NonNull
  public final ContentLoadingProgressBar loadingView;

  @NonNull
  public final HLSPlayerView playerView;

  @NonNull
  public final AppCompatImageView soundImgView;

  @NonNull
  public final DrawableTextView subtitleView;

  @NonNull
  public final TextView teacherNameTextView;

  @NonNull
  public final TextView teachingSubTitleTextView;

  @NonNull
  public final TextView teachingTitleTextView;

  @Bindable
  public CourseDto mModel;

  /**
   * Parameters follow alphabetical field order, and callers must pass views in exactly this order.
   * Many parameters share a type, so a swap still compiles but binds the wrong view.
   */
  public FragmentCourseMoreInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView courseBadgeImgView, LinearLayout courseContentView,
      FrameLayout courseInfoScrollRootView, NestedScrollView courseInfoScrollView,
      AppCompatImageView courseLevel1ImgView, AppCompatImageView courseLevel2ImgView,
      AppCompatImageView courseLevel3ImgView, AppCompatImageView courseLevel4ImgView,
      AppCompatImageView courseLevel5ImgView, RecyclerView courseRecommendListView,
      TextView courseRecommendTitleView, DrawableTextView courseTimeTextView,
      AppCompatImageView coverImageView, TextView descriptionTextView,
      AppCompatImageView goBackImgView, View gradientView, RecyclerView hashTagListView,
      AppCompatImageView learnNowImgView, AppCompatImageView likeImgView,
      FrameLayout loadingLayout, ContentLoadingProgressBar loadingView, HLSPlayerView playerView,
      AppCompatImageView soundImgView, DrawableTextView subtitleView, TextView teacherNameTextView,
      TextView teachingSubTitleTextView, TextView teachingTitleTextView) {
    // _localFieldCount sizes the base class's table of observed fields; the concrete subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.courseBadgeImgView = courseBadgeImgView;
    this.courseContentView = courseContentView;
    this.courseInfoScrollRootView = courseInfoScrollRootView;
    this.courseInfoScrollView = courseInfoScrollView;
    this.courseLevel1ImgView = courseLevel1ImgView;
    this.courseLevel2ImgView = courseLevel2ImgView;
    this.courseLevel3ImgView = courseLevel3ImgView;
    this.courseLevel4ImgView = courseLevel4ImgView;
    this.courseLevel5ImgView = courseLevel5ImgView;
    this.courseRecommendListView = courseRecommendListView;
    this.courseRecommendTitleView = courseRecommendTitleView;
    this.courseTimeTextView = courseTimeTextView;
    this.coverImageView = coverImageView;
    this.descriptionTextView = descriptionTextView;
    this.goBackImgView = goBackImgView;
    this.gradientView = gradientView;
    this.hashTagListView = hashTagListView;
    this.learnNowImgView = learnNowImgView;
    this.likeImgView = likeImgView;
    this.loadingLayout = loadingLayout;
    this.loadingView = loadingView;
    this.playerView = playerView;
    this.soundImgView = soundImgView;
    this.subtitleView = subtitleView;
    this.teacherNameTextView = teacherNameTextView;
    this.teachingSubTitleTextView = teachingSubTitleTextView;
    this.teachingTitleTextView = teachingTitleTextView;
  }

  /**
   * The implementation stores the model, marks it dirty and requests a rebind. The views change on
   * the next binding pass, not inside this call.
   */
  public abstract void setModel(@Nullable CourseDto Model);

  /**
   * Returns the stored field with no copy or validation, so it can be null.
   */
  @Nullable
  public CourseDto getModel() {
    return mModel;
  }

  /**
   * Inflates without a parent and without attaching, using the default binding component.
   */
  @NonNull
  public static FragmentCourseMoreInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies layout parameters; when attachToRoot is true the inflated tree is also added to
   * root.
   */
  @NonNull
  public static FragmentCourseMoreInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCourseMoreInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing the layout id is what lets inflateInternal create the concrete binding for this
    // layout.
    return ViewDataBinding.<FragmentCourseMoreInfoBinding>inflateInternal(inflater, R.layout.fragment_course_more_info, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentCourseMoreInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCourseMoreInfoBinding>inflateInternal(inflater, R.layout.fragment_course_more_info, null, false, component);
  }

  /**
   * Wraps an already inflated view instead of creating new views. The view is expected to be the
   * root of fragment_course_more_info.
   */
  public static FragmentCourseMoreInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCourseMoreInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library's bind returns a ViewDataBinding, hence the downcast to this type.
    return (FragmentCourseMoreInfoBinding)bind(component, view, R.layout.fragment_course_more_info);
  }
}
