/*
 * Exposes typed references to the views of the item_role_course layout: an AppCompatImageView, two
 * AppCompatTextView fields, a plain View, a RoundCornersImageView and a ConstraintLayout. The
 * static inflate methods create the layout through ViewDataBinding.inflateInternal, and bind
 * attaches to a view already inflated from it. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the overloads that take one. A concrete subclass
 * supplies every view through the constructor.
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
import com.obletor.dancestudio.swipe.modules.common.widget.RoundCornersImageView;

public abstract class ItemRoleCourseBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView courseBadgeView;

  @NonNull
  public final AppCompatTextView courseTimeView;

  @NonNull
  public final AppCompatTextView courseTitleTextView;

  /**
   * This field is typed as a plain View, so callers get only View methods here. The
   * item_journey_user_role binding, by contrast, types its coverBgView as AppCompatImageView.
   */
  @NonNull
  public final View coverBgView;

  @NonNull
  public final RoundCornersImageView coverImageView;

  /**
   * ItemRoleCourseBindingImpl passes the layout's root view into this field.
   */
  @NonNull
  public final ConstraintLayout hashTagLayout;

  /**
   * Views are stored in parameter order after the base constructor runs. courseTimeView and
   * courseTitleTextView share a type, so swapping them compiles but binds the wrong text view.
   */
  public ItemRoleCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView courseBadgeView, AppCompatTextView courseTimeView,
      AppCompatTextView courseTitleTextView, View coverBgView, RoundCornersImageView coverImageView,
      ConstraintLayout hashTagLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.courseBadgeView = courseBadgeView;
    this.courseTimeView = courseTimeView;
    this.courseTitleTextView = courseTitleTextView;
    this.coverBgView = coverBgView;
    this.coverImageView = coverImageView;
    this.hashTagLayout = hashTagLayout;
  }

  @NonNull
  public static ItemRoleCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRoleCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemRoleCourseBinding>inflateInternal(inflater, R.layout.item_role_course, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemRoleCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRoleCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with false returns a root that is not attached to any container.
    return ViewDataBinding.<ItemRoleCourseBinding>inflateInternal(inflater, R.layout.item_role_course, null, false, bindingComponent);
  }

  public static ItemRoleCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRoleCourseBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Binds an existing view through the base class with this layout id. The cast assumes the view
    // was inflated from item_role_course.
    return (ItemRoleCourseBinding)bind(bindingComponent, view, R.layout.item_role_course);
  }
}
