/*
 * Exposes the title, teacher text and root ConstraintLayout of the item_ending_non_recommend
 * layout to callers. Inflation and binding go through static factories that all resolve to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that one layout id. The library
 * constructs the concrete subclass, whose constructor assigns the three final fields. Overloads
 * lacking a component argument use DataBindingUtil.getDefaultComponent(), and those with one are
 * deprecated.
 */
package com.obletor.dancestudio.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obletor.dancestudio.swipe.R;

public abstract class ItemEndingNonRecommendBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView courseTeacherTextView;

  @NonNull
  public final AppCompatTextView courseTitleTextView;

  @NonNull
  public final ConstraintLayout hashTagLayout;

  /**
   * Fields are assigned in the order the subclass reads them from its bindings array, so the
   * parameter order is part of the contract with that subclass.
   */
  public ItemEndingNonRecommendBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView courseTeacherTextView,
      AppCompatTextView courseTitleTextView, ConstraintLayout hashTagLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.courseTeacherTextView = courseTeacherTextView;
    this.courseTitleTextView = courseTitleTextView;
    this.hashTagLayout = hashTagLayout;
  }

  @Deprecated
  @NonNull
  public static ItemEndingNonRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the view only borrows layout params from root and the caller must
    // add it.
    return ViewDataBinding.<ItemEndingNonRecommendBinding>inflateInternal(inflater, R.layout.item_ending_non_recommend, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEndingNonRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEndingNonRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result is detached and has no parent layout params.
    return ViewDataBinding.<ItemEndingNonRecommendBinding>inflateInternal(inflater, R.layout.item_ending_non_recommend, null, false, component);
  }

  @NonNull
  public static ItemEndingNonRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view already inflated from this layout; no new inflation happens.
   */
  public static ItemEndingNonRecommendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEndingNonRecommendBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemEndingNonRecommendBinding)bind(component, view, R.layout.item_ending_non_recommend);
  }
}
