/*
 * Holds final references to the cover image, title, progress bar and duration text of a course
 * item bound to item_course_will_complete. It also supplies the factories that create or attach
 * such a binding. The short overloads take DataBindingUtil's default component and defer to
 * deprecated ones, which call ViewDataBinding with the fixed layout id. The base class then builds
 * the subclass and runs its constructor.
 */
package com.obletor.dancestudio.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obletor.dancestudio.swipe.R;
import com.obletor.dancestudio.swipe.modules.common.widget.RoundCornersImageView;

public abstract class ItemCourseWillCompleteBinding extends ViewDataBinding {
  @NonNull
  public final RoundCornersImageView courseCoverView;

  @NonNull
  public final TextView courseDurationView;

  @NonNull
  public final ProgressBar courseProgressView;

  @NonNull
  public final TextView courseTitleView;

  /**
   * Takes the same four view types as the recently-viewed item, without its icon space and done
   * marker. The subclass finds the views and assigns them here once.
   */
  public ItemCourseWillCompleteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundCornersImageView courseCoverView, TextView courseDurationView,
      ProgressBar courseProgressView, TextView courseTitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.courseCoverView = courseCoverView;
    this.courseDurationView = courseDurationView;
    this.courseProgressView = courseProgressView;
    this.courseTitleView = courseTitleView;
  }

  public static ItemCourseWillCompleteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing a parent with attachToRoot false gives the root that parent's layout params without
   * adding it. The caller adds the root later.
   */
  @NonNull
  public static ItemCourseWillCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCourseWillCompleteBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCourseWillCompleteBinding)bind(component, view, R.layout.item_course_will_complete);
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("deprecation")
  public static ItemCourseWillCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCourseWillCompleteBinding>inflateInternal(inflater, R.layout.item_course_will_complete, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCourseWillCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("deprecation")
  public static ItemCourseWillCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCourseWillCompleteBinding>inflateInternal(inflater, R.layout.item_course_will_complete, null, false, component);
  }
}
