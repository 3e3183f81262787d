/*
 * Holds the checkedView image and the optionNameView text of item_subtitle_option. It gives the
 * usual entry points: inflate for a new tree and bind for one already inflated, each using the
 * default component unless a deprecated form passes one.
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
 * Data-binding base for R.layout.item_subtitle_option, one subtitle language row.
 */
public abstract class ItemSubtitleOptionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView checkedView;

  @NonNull
  public final TextView optionNameView;

  /**
   * Both views are stored once here and never reassigned; _localFieldCount tells ViewDataBinding
   * how many observable fields to track.
   */
  public ItemSubtitleOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView checkedView,
      TextView optionNameView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkedView = checkedView;
    this.optionNameView = optionNameView;
  }

  @NonNull
  public static ItemSubtitleOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // In a RecyclerView adapter, pass the RecyclerView as root with attachToRoot false. The row's
    // layout_ attributes are then resolved without adding the row, which the RecyclerView adds
    // itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSubtitleOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemSubtitleOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSubtitleOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_subtitle_option and returns the binding that the data
    // binding mapper builds for it.
    return ViewDataBinding.<ItemSubtitleOptionBinding>inflateInternal(inflater, R.layout.item_subtitle_option, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemSubtitleOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSubtitleOptionBinding>inflateInternal(inflater, R.layout.item_subtitle_option, null, false, component);
  }

  @Deprecated
  public static ItemSubtitleOptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_subtitle_option tree for the cast to hold.
    return (ItemSubtitleOptionBinding)bind(component, view, R.layout.item_subtitle_option);
  }
}
