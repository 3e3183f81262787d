/*
 * Holds typed references to the six AppCompatTextView children of the item_iap_product layout, so
 * callers reach them as fields instead of looking each one up by id. Static inflate methods create
 * the layout through ViewDataBinding.inflateInternal, and bind wraps a view that is already
 * inflated. The overloads without a component argument pass DataBindingUtil.getDefaultComponent()
 * to the overloads that take one. A concrete subclass supplies the six views through the
 * constructor.
 */
package com.obletor.dancestudio.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obletor.dancestudio.swipe.R;

public abstract class ItemIapProductBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatTextView productAverageInfo;

  @NonNull
  public final AppCompatTextView productFreeDays;

  @NonNull
  public final AppCompatTextView productMonthPrice;

  @NonNull
  public final AppCompatTextView productRecommendationView;

  @NonNull
  public final AppCompatTextView productTitle;

  @NonNull
  public final AppCompatTextView productTotalPrice;

  /**
   * The base constructor first records the component, root view and local field count, and then
   * each view is stored in its final field. All six parameters share one type, so callers must
   * keep this exact order: a swapped pair still compiles but wires the wrong text view.
   */
  public ItemIapProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView productAverageInfo, AppCompatTextView productFreeDays,
      AppCompatTextView productMonthPrice, AppCompatTextView productRecommendationView,
      AppCompatTextView productTitle, AppCompatTextView productTotalPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.productAverageInfo = productAverageInfo;
    this.productFreeDays = productFreeDays;
    this.productMonthPrice = productMonthPrice;
    this.productRecommendationView = productRecommendationView;
    this.productTitle = productTitle;
    this.productTotalPrice = productTotalPrice;
  }

  @NonNull
  public static ItemIapProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and forwards to the four-argument overload, so both paths
    // inflate the same layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemIapProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemIapProductBinding>inflateInternal(inflater, R.layout.item_iap_product, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemIapProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemIapProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with false leaves the returned binding's root unattached to any container.
    return ViewDataBinding.<ItemIapProductBinding>inflateInternal(inflater, R.layout.item_iap_product, null, false, bindingComponent);
  }

  public static ItemIapProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemIapProductBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Resolves the binding for an existing view through the base class using this layout id. The
    // cast assumes the view was inflated from item_iap_product.
    return (ItemIapProductBinding)bind(bindingComponent, view, R.layout.item_iap_product);
  }
}
