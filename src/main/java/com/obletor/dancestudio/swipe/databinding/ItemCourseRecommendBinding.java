/*
 * Exposes the recommended-course item's cover image, title, teacher text and hash-tag layout as
 * final typed fields. Static factories either inflate item_course_recommend or bind to a view
 * already inflated from it. The simple overloads supply DataBindingUtil's default component and
 * delegate to deprecated overloads. Those pass the component on to ViewDataBinding, which creates
 * the concrete binding.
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

public abstract class ItemCourseRecommendBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView courseTeacherTextView;

  @NonNull
  public final AppCompatTextView courseTitleTextView;

  @NonNull
  public final AppCompatImageView coverImageView;

  @NonNull
  public final ConstraintLayout hashTagLayout;

  /**
   * The concrete subclass passes the root view itself as hashTagLayout. That field is therefore
   * the item's outermost container, not a nested child.
   */
  public ItemCourseRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView courseTeacherTextView, AppCompatTextView courseTitleTextView,
      AppCompatImageView coverImageView, ConstraintLayout hashTagLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.courseTeacherTextView = courseTeacherTextView;
    this.courseTitleTextView = courseTitleTextView;
    this.coverImageView = coverImageView;
    this.hashTagLayout = hashTagLayout;
  }

  /**
   * Attaches to a view already inflated from this layout instead of inflating it again.
   */
  public static ItemCourseRecommendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true, the inflated view is added to root. When it is false, root only
   * supplies layout params and may be null.
   */
  @NonNull
  public static ItemCourseRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCourseRecommendBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCourseRecommendBinding)bind(component, view, R.layout.item_course_recommend);
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("deprecation")
  public static ItemCourseRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCourseRecommendBinding>inflateInternal(inflater, R.layout.item_course_recommend, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCourseRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("deprecation")
  public static ItemCourseRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCourseRecommendBinding>inflateInternal(inflater, R.layout.item_course_recommend, null, false, component);
  }
}
