/*
 * Exposes typed references to the views of the item_journey_user_role layout: two
 * AppCompatImageView fields, two AppCompatTextView fields, a RoundCornersImageView and a
 * ConstraintLayout. Instances come from two sources. The static inflate methods create the layout
 * through ViewDataBinding.inflateInternal, and bind attaches to a view already inflated from that
 * layout. Overloads without a component argument fill in DataBindingUtil.getDefaultComponent() and
 * defer to the overloads that take one, while a concrete subclass supplies the views to the
 * constructor.
 */
package com.obletor.dancestudio.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obletor.dancestudio.swipe.R;
import com.obletor.dancestudio.swipe.modules.common.widget.RoundCornersImageView;

public abstract class ItemJourneyUserRoleBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView courseBadgeView;

  @NonNull
  public final AppCompatTextView courseCountView;

  @NonNull
  public final AppCompatTextView courseTitleTextView;

  @NonNull
  public final AppCompatImageView coverBgView;

  @NonNull
  public final RoundCornersImageView coverImageView;

  /**
   * Unlike the other fields, this one holds a ViewGroup. ItemJourneyUserRoleBindingImpl passes the
   * layout root here, so it is the same object as the binding root.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout hashTagLayout;

  /**
   * Each field is assigned in parameter order after the base constructor stores the component,
   * root and local field count. The two image views share a type, as do the two text views, so
   * swapping either pair compiles yet wires the wrong view.
   */
  public ItemJourneyUserRoleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView courseBadgeView, AppCompatTextView courseCountView,
      AppCompatTextView courseTitleTextView, AppCompatImageView coverBgView,
      RoundCornersImageView coverImageView, androidx.constraintlayout.widget.ConstraintLayout hashTagLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.courseBadgeView = courseBadgeView;
    this.courseCountView = courseCountView;
    this.courseTitleTextView = courseTitleTextView;
    this.coverBgView = coverBgView;
    this.coverImageView = coverImageView;
    this.hashTagLayout = hashTagLayout;
  }

  @NonNull
  public static ItemJourneyUserRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemJourneyUserRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemJourneyUserRoleBinding>inflateInternal(inflater, R.layout.item_journey_user_role, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemJourneyUserRoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemJourneyUserRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with false leaves the new root unattached to any container.
    return ViewDataBinding.<ItemJourneyUserRoleBinding>inflateInternal(inflater, R.layout.item_journey_user_role, null, false, bindingComponent);
  }

  public static ItemJourneyUserRoleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemJourneyUserRoleBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Binds an existing view through the base class with this layout id. The cast assumes the view
    // came from item_journey_user_role.
    return (ItemJourneyUserRoleBinding)bind(bindingComponent, view, R.layout.item_journey_user_role);
  }
}
