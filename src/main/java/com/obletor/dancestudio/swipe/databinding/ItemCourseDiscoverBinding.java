/*
 * Holds typed references to twelve views of the item_course_discover layout: a background image, a
 * gradient view, a content container, five separate level images, a badge, a title, a hash tag
 * text and a like icon. It also provides static factories to inflate or bind that layout. The
 * three-argument inflate, the one-argument inflate and bind(View) each pass DataBindingUtil's
 * default component to a deprecated overload. That overload hands R.layout.item_course_discover to
 * ViewDataBinding and casts the result back to this type.
 */
package com.obletor.dancestudio.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obletor.dancestudio.swipe.R;

public abstract class ItemCourseDiscoverBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView bgImgView;

  @NonNull
  public final AppCompatImageView courseBadgeImgView;

  @NonNull
  public final LinearLayout courseContentView;

  /**
   * The five level images are separate fields rather than a list, so code that steps through
   * levels must name each of courseLevel1ImgView to courseLevel5ImgView.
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

  /**
   * Typed only as View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View gradientView;

  @NonNull
  public final TextView hashTagTxtView;

  @NonNull
  public final AppCompatImageView likeIcon;

  @NonNull
  public final TextView teachingTitleTextView;

  /**
   * Arguments arrive in alphabetical field order, not layout order, and a subclass must match each
   * one to its field by position.
   */
  public ItemCourseDiscoverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView bgImgView, AppCompatImageView courseBadgeImgView,
      LinearLayout courseContentView, AppCompatImageView courseLevel1ImgView,
      AppCompatImageView courseLevel2ImgView, AppCompatImageView courseLevel3ImgView,
      AppCompatImageView courseLevel4ImgView, AppCompatImageView courseLevel5ImgView,
      View gradientView, TextView hashTagTxtView, AppCompatImageView likeIcon,
      TextView teachingTitleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgImgView = bgImgView;
    this.courseBadgeImgView = courseBadgeImgView;
    this.courseContentView = courseContentView;
    this.courseLevel1ImgView = courseLevel1ImgView;
    this.courseLevel2ImgView = courseLevel2ImgView;
    this.courseLevel3ImgView = courseLevel3ImgView;
    this.courseLevel4ImgView = courseLevel4ImgView;
    this.courseLevel5ImgView = courseLevel5ImgView;
    this.gradientView = gradientView;
    this.hashTagTxtView = hashTagTxtView;
    this.likeIcon = likeIcon;
    this.teachingTitleTextView = teachingTitleTextView;
  }

  public static ItemCourseDiscoverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCourseDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCourseDiscoverBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is sound only because R.layout.item_course_discover resolves to this binding type.
    return (ItemCourseDiscoverBinding)bind(component, view, R.layout.item_course_discover);
  }

  @Deprecated
  @NonNull
  public static ItemCourseDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null, in which case no parent layout params are applied to the inflated view.
    return (ItemCourseDiscoverBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_course_discover, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCourseDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCourseDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return the root detached, and the caller adds it to a view tree.
    return (ItemCourseDiscoverBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_course_discover, null, false, component);
  }
}
