/*
 * Holds typed references to the six child views of the recently-viewed course item and offers
 * factories that either inflate item_course_recently_viewed or attach to a view already inflated
 * from it. Each short factory supplies DataBindingUtil's default component and forwards to a
 * deprecated overload that takes the component explicitly. That overload hands the layout id to
 * ViewDataBinding, which builds the concrete subclass and calls this constructor with the views it
 * found. The fields are final and set once, so callers read views through them instead of
 * searching by id.
 */
package com.obletor.dancestudio.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obletor.dancestudio.swipe.R;
import com.obletor.dancestudio.swipe.modules.common.widget.RoundCornersImageView;

public abstract class ItemCourseRecentlyViewedBinding extends ViewDataBinding {
  @NonNull
  public final RoundCornersImageView courseCoverView;

  @NonNull
  public final TextView courseDurationView;

  @NonNull
  public final ProgressBar courseProgressView;

  @NonNull
  public final TextView courseTitleView;

  @NonNull
  public final Space iconSpaceView;

  @NonNull
  public final AppCompatImageView journeyDoneView;

  /**
   * The subclass calls this with views it has already found in the hierarchy. The local field
   * count tells the base class how many observable fields to track.
   */
  public ItemCourseRecentlyViewedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundCornersImageView courseCoverView, TextView courseDurationView,
      ProgressBar courseProgressView, TextView courseTitleView, Space iconSpaceView,
      AppCompatImageView journeyDoneView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.courseCoverView = courseCoverView;
    this.courseDurationView = courseDurationView;
    this.courseProgressView = courseProgressView;
    this.courseTitleView = courseTitleView;
    this.iconSpaceView = iconSpaceView;
    this.journeyDoneView = journeyDoneView;
  }

  /**
   * Wraps an existing view instead of inflating a new one. The cast in the two-argument overload
   * assumes the view was inflated from this layout.
   */
  public static ItemCourseRecentlyViewedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCourseRecentlyViewedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCourseRecentlyViewedBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemCourseRecentlyViewedBinding)bind(component, view, R.layout.item_course_recently_viewed);
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("deprecation")
  public static ItemCourseRecentlyViewedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCourseRecentlyViewedBinding>inflateInternal(inflater, R.layout.item_course_recently_viewed, root, attachToRoot, component);
  }

  /**
   * Passes a null parent and attachToRoot false. The root therefore gets no layout params from a
   * parent, and the caller must add it to a container.
   */
  @NonNull
  public static ItemCourseRecentlyViewedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("deprecation")
  public static ItemCourseRecentlyViewedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCourseRecentlyViewedBinding>inflateInternal(inflater, R.layout.item_course_recently_viewed, null, false, component);
  }
}
