/*
 * Holds typed references to the five views of the item_discover_filter_condition layout and offers
 * static factories that either inflate that layout or attach to a view that already holds it.
 * Every factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same
 * layout id, and the library then builds the concrete subclass, which fills the fields through the
 * constructor. Overloads without a component argument pass DataBindingUtil.getDefaultComponent(),
 * so a caller usually needs only an inflater, or a view.
 */
package com.obletor.dancestudio.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obletor.dancestudio.swipe.R;

public abstract class ItemDiscoverFilterConditionBinding extends ViewDataBinding {
  @NonNull
  public final TextView filterNameView;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final LinearLayout levelLayout;

  @NonNull
  public final AppCompatImageView moreImageView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Only stores what the subclass passes in and does no lookup itself, so the argument order must
   * match the slots the subclass reads from its bindings array.
   */
  public ItemDiscoverFilterConditionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView filterNameView, LinearLayout infoLayout,
      LinearLayout levelLayout, AppCompatImageView moreImageView, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterNameView = filterNameView;
    this.infoLayout = infoLayout;
    this.levelLayout = levelLayout;
    this.moreImageView = moreImageView;
    this.titleTextView = titleTextView;
  }

  @Deprecated
  @NonNull
  public static ItemDiscoverFilterConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing a root with attachToRoot false gives the inflated view layout params from that
    // parent without adding it, as LayoutInflater.inflate does.
    return ViewDataBinding.<ItemDiscoverFilterConditionBinding>inflateInternal(inflater, R.layout.item_discover_filter_condition, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDiscoverFilterConditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDiscoverFilterConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the root view gets no layout params from any container and is not
    // attached anywhere.
    return ViewDataBinding.<ItemDiscoverFilterConditionBinding>inflateInternal(inflater, R.layout.item_discover_filter_condition, null, false, component);
  }

  @NonNull
  public static ItemDiscoverFilterConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use on a view already inflated from this layout; the layout id passed below lets the library
   * pick the matching binding class.
   */
  public static ItemDiscoverFilterConditionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDiscoverFilterConditionBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemDiscoverFilterConditionBinding)bind(component, view, R.layout.item_discover_filter_condition);
  }
}
