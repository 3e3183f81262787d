/*
 * Holds typed references to the four views of the item_course_liked layout: a
 * RoundCornersImageView cover, a ProgressBar, a title text view and a like icon. It also offers
 * static factories that inflate the layout or bind an existing view. The non-deprecated factories
 * supply DataBindingUtil's default component and route through deprecated overloads, which give
 * R.layout.item_course_liked to ViewDataBinding and cast the result to this type.
 */
package com.obletor.dancestudio.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obletor.dancestudio.swipe.R;
import com.obletor.dancestudio.swipe.modules.common.widget.RoundCornersImageView;

public abstract class ItemCourseLikedBinding extends ViewDataBinding {
  /**
   * Declared as RoundCornersImageView, so the view under this id must be that class or a subclass,
   * or the cast in the concrete binding fails.
   */
  @NonNull
  public final RoundCornersImageView courseCoverView;

  @NonNull
  public final ProgressBar courseProgressView;

  @NonNull
  public final TextView courseTitleView;

  @NonNull
  public final AppCompatImageView likeIcon;

  /**
   * Views arrive in field order and are stored once; _localFieldCount goes to the base class
   * unchanged.
   */
  public ItemCourseLikedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundCornersImageView courseCoverView, ProgressBar courseProgressView,
      TextView courseTitleView, AppCompatImageView likeIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.courseCoverView = courseCoverView;
    this.courseProgressView = courseProgressView;
    this.courseTitleView = courseTitleView;
    this.likeIcon = likeIcon;
  }

  public static ItemCourseLikedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCourseLikedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCourseLikedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on R.layout.item_course_liked resolving to this binding type.
    return (ItemCourseLikedBinding)bind(component, view, R.layout.item_course_liked);
  }

  @Deprecated
  @NonNull
  public static ItemCourseLikedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemCourseLikedBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_course_liked, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCourseLikedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCourseLikedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the root detached for the caller to attach.
    return (ItemCourseLikedBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_course_liked, null, false, component);
  }
}
