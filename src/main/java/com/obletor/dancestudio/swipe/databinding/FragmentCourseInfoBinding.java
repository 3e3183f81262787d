/*
 * Holds typed references to the twenty-one identified views of fragment_course_info, together with
 * one bindable CourseDto model. Its static factories inflate that layout or wrap an existing tree,
 * and they use DataBindingUtil.getDefaultComponent() when no component is given. The subclass
 * constructor fills the view fields once. Callers push a course in through the abstract setModel
 * and read it back through getModel, which returns mModel. How the model reaches the views depends
 * on the subclass's setModel and bindings, which this class leaves abstract.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obletor.dancestudio.swipe.R;
import com.obletor.dancestudio.swipe.modules.common.data.course.CourseDto;
import com.obletor.dancestudio.swipe.modules.common.widget.DrawableTextView;
import com.obletor.dancestudio.swipe.modules.common.widget.HLSPlayerView;

public abstract class FragmentCourseInfoBinding extends ViewDataBinding {
  /**
   * The view fields are final and non-null and are assigned only in the constructor.
   */
  @NonNull
  public final AppCompatImageView courseBadgeImgView;

  @NonNull
  public final LinearLayout courseContentView;

  @NonNull
  public final FrameLayout courseInfoScrollRootView;

  /**
   * The five level images are separate fields, so any code that shows a level has to address each
   * one individually.
   */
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

  @NonNull
  public final DrawableTextView courseTimeTextView;

  @NonNull
  public final AppCompatImageView coverImageView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final AppCompatImageView goBackImgView;

  /**
   * Typed as a bare View, so only generic View operations are available on it.
   */
  @NonNull
  public final View gradientView;

  @NonNull
  public final AppCompatImageView learnNowImgView;

  @NonNull
  public final AppCompatImageView likeImgView;

  @NonNull
  public final DrawableTextView moreInfoView;

  /**
   * The video surface is the custom HLSPlayerView, so playback control goes through that widget's
   * own API and not through this binding.
   */
  @NonNull
  public final HLSPlayerView playerView;

  @NonNull
  public final AppCompatImageView soundImgView;

  @NonNull
  public final TextView teacherNameTextView;

  @NonNull
  public final TextView teachingSubTitleTextView;

  @NonNull
  public final TextView teachingTitleTextView;

  /**
   * Public and not final, so code can assign it directly, but setModel is the path the subclass
   * implements.
   */
  @Bindable
  public CourseDto mModel;

  /**
   * Arguments follow alphabetical field order; a subclass must pass the views in exactly this
   * order, because similar types such as the many AppCompatImageView arguments would be swapped
   * silently if misordered.
   */
  public FragmentCourseInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView courseBadgeImgView, LinearLayout courseContentView,
      FrameLayout courseInfoScrollRootView, AppCompatImageView courseLevel1ImgView,
      AppCompatImageView courseLevel2ImgView, AppCompatImageView courseLevel3ImgView,
      AppCompatImageView courseLevel4ImgView, AppCompatImageView courseLevel5ImgView,
      DrawableTextView courseTimeTextView, AppCompatImageView coverImageView,
      TextView descriptionTextView, AppCompatImageView goBackImgView, View gradientView,
      AppCompatImageView learnNowImgView, AppCompatImageView likeImgView,
      DrawableTextView moreInfoView, HLSPlayerView playerView, AppCompatImageView soundImgView,
      TextView teacherNameTextView, TextView teachingSubTitleTextView,
      TextView teachingTitleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.courseBadgeImgView = courseBadgeImgView;
    this.courseContentView = courseContentView;
    this.courseInfoScrollRootView = courseInfoScrollRootView;
    this.courseLevel1ImgView = courseLevel1ImgView;
    this.courseLevel2ImgView = courseLevel2ImgView;
    this.courseLevel3ImgView = courseLevel3ImgView;
    this.courseLevel4ImgView = courseLevel4ImgView;
    this.courseLevel5ImgView = courseLevel5ImgView;
    this.courseTimeTextView = courseTimeTextView;
    this.coverImageView = coverImageView;
    this.descriptionTextView = descriptionTextView;
    this.goBackImgView = goBackImgView;
    this.gradientView = gradientView;
    this.learnNowImgView = learnNowImgView;
    this.likeImgView = likeImgView;
    this.moreInfoView = moreInfoView;
    this.playerView = playerView;
    this.soundImgView = soundImgView;
    this.teacherNameTextView = teacherNameTextView;
    this.teachingSubTitleTextView = teachingSubTitleTextView;
    this.teachingTitleTextView = teachingTitleTextView;
  }

  /**
   * Left abstract so the implementing subclass decides how storing the model schedules a refresh
   * of the views; null is allowed.
   */
  public abstract void setModel(@Nullable CourseDto model);

  @Nullable
  public CourseDto getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentCourseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, through the deprecated component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCourseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root provides layout params, and attachToRoot decides whether the inflated tree is added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCourseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here with fragment_course_info as the layout id.
    return ViewDataBinding.<FragmentCourseInfoBinding>inflateInternal(inflater, R.layout.fragment_course_info, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentCourseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<FragmentCourseInfoBinding>inflateInternal(inflater, R.layout.fragment_course_info, null, false, component);
  }

  /**
   * Expects the root view of an inflated fragment_course_info.
   */
  public static FragmentCourseInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCourseInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The base result is cast to this type, so a view from a different layout is not valid input.
    return (FragmentCourseInfoBinding)bind(component, view, R.layout.fragment_course_info);
  }
}
