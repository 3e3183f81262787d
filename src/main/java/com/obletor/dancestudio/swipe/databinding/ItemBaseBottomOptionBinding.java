/*
 * Declares the typed view fields for the bottom option item layout: a check image and an option
 * name text. The static inflate and bind methods get the instance from the data binding library
 * for item_base_bottom_option rather than constructing it. The overloads without a component
 * argument pass the default binding component into the deprecated overloads that take one.
 */
package com.obletor.dancestudio.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obletor.dancestudio.swipe.R;

/**
 * Abstract, so the concrete class is chosen by the library's layout mapping.
 */
public abstract class ItemBaseBottomOptionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView checkedView;

  @NonNull
  public final TextView optionNameView;

  /**
   * Passes the binding component, root and local field count up to the base class, then keeps the
   * two views.
   */
  public ItemBaseBottomOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView checkedView, TextView optionNameView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkedView = checkedView;
    this.optionNameView = optionNameView;
  }

  @NonNull
  public static ItemBaseBottomOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBaseBottomOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemBaseBottomOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBaseBottomOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_base_bottom_option under the optional parent and returns the
    // binding the library maps to it.
    return ViewDataBinding.<ItemBaseBottomOptionBinding>inflateInternal(inflater, R.layout.item_base_bottom_option, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemBaseBottomOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same inflation with no parent and no attaching.
    return ViewDataBinding.<ItemBaseBottomOptionBinding>inflateInternal(inflater, R.layout.item_base_bottom_option, null, false, component);
  }

  @Deprecated
  public static ItemBaseBottomOptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library maps item_base_bottom_option to a subclass of this class.
    return (ItemBaseBottomOptionBinding)bind(component, view, R.layout.item_base_bottom_option);
  }
}
