/*
 * Exposes the cover image, title, teacher text and root ConstraintLayout of the
 * item_ending_next_course layout as typed fields. It also supplies the static inflate and bind
 * entry points for that layout. Each entry point forwards to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.item_ending_next_course, and the library returns the concrete
 * subclass that fills the four fields. Component-free overloads substitute
 * DataBindingUtil.getDefaultComponent(), and the overloads that take an explicit component are
 * marked deprecated.
 */
package com.obletor.dancestudio.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obletor.dancestudio.swipe.R;

public abstract class ItemEndingNextCourseBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView courseTeacherTextView;

  @NonNull
  public final AppCompatTextView courseTitleTextView;

  @NonNull
  public final AppCompatImageView coverImageView;

  @NonNull
  public final ConstraintLayout hashTagLayout;

  /**
   * The subclass passes views in this parameter order from fixed array slots, so reordering
   * parameters here would mismatch the view types.
   */
  public ItemEndingNextCourseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView courseTeacherTextView,
      AppCompatTextView courseTitleTextView, AppCompatImageView coverImageView,
      ConstraintLayout hashTagLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.courseTeacherTextView = courseTeacherTextView;
    this.courseTitleTextView = courseTitleTextView;
    this.coverImageView = coverImageView;
    this.hashTagLayout = hashTagLayout;
  }

  @Deprecated
  @NonNull
  public static ItemEndingNextCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root; with false, root still
    // supplies layout params.
    return ViewDataBinding.<ItemEndingNextCourseBinding>inflateInternal(inflater, R.layout.item_ending_next_course, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEndingNextCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEndingNextCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is neither attached nor given container layout params.
    return ViewDataBinding.<ItemEndingNextCourseBinding>inflateInternal(inflater, R.layout.item_ending_next_course, null, false, component);
  }

  @NonNull
  public static ItemEndingNextCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static ItemEndingNextCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEndingNextCourseBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemEndingNextCourseBinding)bind(component, view, R.layout.item_ending_next_course);
  }
}
