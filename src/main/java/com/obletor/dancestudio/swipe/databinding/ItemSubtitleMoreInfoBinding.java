/*
 * Holds typed references to the two TextView children of the item_subtitle_more_info layout. The
 * static inflate methods create that layout through ViewDataBinding.inflateInternal, and bind
 * attaches to a view already inflated from it. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the overloads that take one. A concrete subclass
 * supplies both views through the constructor.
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

public abstract class ItemSubtitleMoreInfoBinding extends ViewDataBinding {

  @NonNull
  public final TextView moreInfoDataView;

  @NonNull
  public final TextView moreInfoTitleView;

  /**
   * Both view parameters are TextView, so passing them in swapped order compiles but stores each
   * view in the other's field.
   */
  public ItemSubtitleMoreInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView moreInfoDataView, TextView moreInfoTitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.moreInfoDataView = moreInfoDataView;
    this.moreInfoTitleView = moreInfoTitleView;
  }

  @NonNull
  public static ItemSubtitleMoreInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSubtitleMoreInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemSubtitleMoreInfoBinding>inflateInternal(inflater, R.layout.item_subtitle_more_info, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemSubtitleMoreInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSubtitleMoreInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with false leaves the inflated root unattached.
    return ViewDataBinding.<ItemSubtitleMoreInfoBinding>inflateInternal(inflater, R.layout.item_subtitle_more_info, null, false, bindingComponent);
  }

  public static ItemSubtitleMoreInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSubtitleMoreInfoBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Resolves the binding for an existing view through the base class using this layout id. The
    // cast assumes the view came from item_subtitle_more_info.
    return (ItemSubtitleMoreInfoBinding)bind(bindingComponent, view, R.layout.item_subtitle_more_info);
  }
}
