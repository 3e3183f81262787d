/*
 * Wraps the single description TextView of the item_iap_description layout and provides the static
 * inflate and bind overloads for it. Every overload reaches ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.item_iap_description, and the library returns the concrete
 * subclass that supplies the TextView. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.obletor.dancestudio.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obletor.dancestudio.swipe.R;

public abstract class ItemIapDescriptionBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemDescription;

  /**
   * The subclass passes the description view here, taken from slot 1 of its bindings array.
   */
  public ItemIapDescriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemDescription = itemDescription;
  }

  @Deprecated
  @NonNull
  public static ItemIapDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root only supplies layout params unless attachToRoot is true.
    return ViewDataBinding.<ItemIapDescriptionBinding>inflateInternal(inflater, R.layout.item_iap_description, root, attachToRoot, component);
  }

  @NonNull
  public static ItemIapDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemIapDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, without parent layout params.
    return ViewDataBinding.<ItemIapDescriptionBinding>inflateInternal(inflater, R.layout.item_iap_description, null, false, component);
  }

  @NonNull
  public static ItemIapDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * For a view already inflated from this layout.
   */
  public static ItemIapDescriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemIapDescriptionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemIapDescriptionBinding)bind(component, view, R.layout.item_iap_description);
  }
}
