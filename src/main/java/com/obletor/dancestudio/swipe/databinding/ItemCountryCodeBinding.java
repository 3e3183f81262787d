/*
 * Holds typed references to the four views of the item_country_code layout: a check mark image and
 * text views for flag, name and dial code. It also offers static factories that either inflate
 * that layout or bind an existing view. Each non-deprecated factory supplies DataBindingUtil's
 * default component and forwards to a deprecated overload, which hands R.layout.item_country_code
 * to ViewDataBinding and casts the result back to this type.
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
 * Abstract, so a concrete subclass decides which found view fills each field; the fields are final
 * and set once in the constructor.
 */
public abstract class ItemCountryCodeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView checkedView;

  @NonNull
  public final TextView countryFlagView;

  @NonNull
  public final TextView countryNameView;

  @NonNull
  public final TextView dialCodeView;

  /**
   * Takes the already-found views in alphabetical field order; _localFieldCount tells the base
   * class how many observable fields to watch.
   */
  public ItemCountryCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView checkedView, TextView countryFlagView, TextView countryNameView,
      TextView dialCodeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkedView = checkedView;
    this.countryFlagView = countryFlagView;
    this.countryNameView = countryNameView;
    this.dialCodeView = dialCodeView;
  }

  public static ItemCountryCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCountryCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCountryCodeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only because R.layout.item_country_code resolves to this binding type.
    return (ItemCountryCodeBinding)bind(component, view, R.layout.item_country_code);
  }

  @Deprecated
  @NonNull
  public static ItemCountryCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemCountryCodeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_country_code, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCountryCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCountryCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the root gets no parent layout params and stays detached, so
    // the caller must add it to a view tree.
    return (ItemCountryCodeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_country_code, null, false, component);
  }
}
