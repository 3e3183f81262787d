/*
 * Exposes the two views of the item_course_hash_tag layout, a LinearLayout container and the text
 * view for the tag name, along with static factories that inflate that layout or bind an existing
 * view. The short forms forward DataBindingUtil's default component to deprecated overloads, which
 * pass R.layout.item_course_hash_tag to ViewDataBinding and cast the result to this type.
 */
package com.obletor.dancestudio.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obletor.dancestudio.swipe.R;

public abstract class ItemCourseHashTagBinding extends ViewDataBinding {
  /**
   * In ItemCourseHashTagBindingImpl this field is filled from slot 0, the layout's root.
   */
  @NonNull
  public final LinearLayout hashTagLayout;

  @NonNull
  public final TextView hashTagNameTxtView;

  /**
   * Parameters follow field order, and _localFieldCount is passed straight to the base class.
   */
  public ItemCourseHashTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout hashTagLayout, TextView hashTagNameTxtView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hashTagLayout = hashTagLayout;
    this.hashTagNameTxtView = hashTagNameTxtView;
  }

  public static ItemCourseHashTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCourseHashTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCourseHashTagBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on R.layout.item_course_hash_tag resolving to this binding type.
    return (ItemCourseHashTagBinding)bind(component, view, R.layout.item_course_hash_tag);
  }

  @Deprecated
  @NonNull
  public static ItemCourseHashTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemCourseHashTagBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_course_hash_tag, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCourseHashTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCourseHashTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached root with no parent and no parent layout params.
    return (ItemCourseHashTagBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_course_hash_tag, null, false, component);
  }
}
