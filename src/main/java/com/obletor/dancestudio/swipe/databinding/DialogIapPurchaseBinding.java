/*
 * Wraps the inflated dialog_iap_purchase view tree in an object whose final fields hold its close
 * icon, ViewPager2, restore text, TabLayout and title row, so callers reach them without repeated
 * lookups. Both inflate overloads end in bind. bind looks up each view by id in a fixed order and
 * either builds the holder or throws, naming the first id it could not find. getRoot returns the
 * ConstraintLayout that all the other fields are found under.
 */
package com.obletor.dancestudio.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.obletor.dancestudio.swipe.R;

public final class DialogIapPurchaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iapClose;

  @NonNull
  public final ViewPager2 iapPager;

  @NonNull
  public final AppCompatTextView iapRestore;

  @NonNull
  public final TabLayout iapTabLayout;

  @NonNull
  public final LinearLayout iapTitleLayout;

  private DialogIapPurchaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iapClose, @NonNull ViewPager2 iapPager,
      @NonNull AppCompatTextView iapRestore, @NonNull TabLayout iapTabLayout,
      @NonNull LinearLayout iapTitleLayout) {
    this.rootView = rootView;
    this.iapClose = iapClose;
    this.iapPager = iapPager;
    this.iapRestore = iapRestore;
    this.iapTabLayout = iapTabLayout;
    this.iapTitleLayout = iapTitleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIapPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching means the root's layout_ attributes are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIapPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false, so inflate returns the layout root rather than
    // parent. bind needs that root. Attaching is done by addView below, which throws if parent is
    // null while attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_iap_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIapPurchaseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iap_close;
      AppCompatImageView iapClose = rootView.findViewById(id);
      if (iapClose == null) {
        break missingId;
      }

      id = R.id.iap_pager;
      ViewPager2 iapPager = rootView.findViewById(id);
      if (iapPager == null) {
        break missingId;
      }

      id = R.id.iap_restore;
      AppCompatTextView iapRestore = rootView.findViewById(id);
      if (iapRestore == null) {
        break missingId;
      }

      id = R.id.iap_tab_layout;
      TabLayout iapTabLayout = rootView.findViewById(id);
      if (iapTabLayout == null) {
        break missingId;
      }

      id = R.id.iap_title_layout;
      LinearLayout iapTitleLayout = rootView.findViewById(id);
      if (iapTitleLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout. Any other root type
      // fails here with ClassCastException rather than with the missing-view message.
      return new DialogIapPurchaseBinding((ConstraintLayout) rootView, iapClose, iapPager,
          iapRestore, iapTabLayout, iapTitleLayout);
    }
    // This line is reached only through a break. For example, if only iap_pager is absent,
    // iap_close passes, id is then set to R.id.iap_pager, and getResourceName turns it into its
    // full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
