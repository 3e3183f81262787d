/*
 * Binds the recently-viewed screen layout to typed view references. Either inflate overload
 * inflates the layout and then hands the root to bind. bind looks up six child views by ID, in a
 * fixed order, and stops at the first one that is missing. The returned object holds the root and
 * those six views, so callers reach them without calling findViewById themselves.
 */
package com.obletor.dancestudio.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obletor.dancestudio.swipe.R;

/**
 * Instances are immutable. Every public view field is final and is set once, inside bind.
 */
public final class FragmentRecentlyViewedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView filterView;

  @NonNull
  public final AppCompatTextView goToDiscover;

  @NonNull
  public final RecyclerView recentlyList;

  @NonNull
  public final LinearLayoutCompat recentlyNoData;

  @NonNull
  public final TextView totalViewedNumberView;

  @NonNull
  public final TextView viewedTitleView;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only after all six
   * lookups have returned non-null views.
   */
  private FragmentRecentlyViewedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView filterView, @NonNull AppCompatTextView goToDiscover,
      @NonNull RecyclerView recentlyList, @NonNull LinearLayoutCompat recentlyNoData,
      @NonNull TextView totalViewedNumberView, @NonNull TextView viewedTitleView) {
    this.rootView = rootView;
    this.filterView = filterView;
    this.goToDiscover = goToDiscover;
    this.recentlyList = recentlyList;
    this.recentlyNoData = recentlyNoData;
    this.totalViewedNumberView = totalViewedNumberView;
    this.viewedTitleView = viewedTitleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecentlyViewedBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root is inflated without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecentlyViewedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so that adding the view to the parent is
    // done once, by the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_recently_viewed, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and it uses the parent that was also used to
      // resolve the root's layout params.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecentlyViewedBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID it just
    // tried. For example, if filter_view and go_to_discover resolve but recently_list does not, id
    // equals R.id.recently_list when control reaches the throw.
    missingId: {
      id = R.id.filter_view;
      AppCompatImageView filterView = rootView.findViewById(id);
      if (filterView == null) {
        break missingId;
      }

      id = R.id.go_to_discover;
      AppCompatTextView goToDiscover = rootView.findViewById(id);
      if (goToDiscover == null) {
        break missingId;
      }

      id = R.id.recently_list;
      RecyclerView recentlyList = rootView.findViewById(id);
      if (recentlyList == null) {
        break missingId;
      }

      id = R.id.recently_no_data;
      LinearLayoutCompat recentlyNoData = rootView.findViewById(id);
      if (recentlyNoData == null) {
        break missingId;
      }

      id = R.id.total_viewed_number_view;
      TextView totalViewedNumberView = rootView.findViewById(id);
      if (totalViewedNumberView == null) {
        break missingId;
      }

      id = R.id.viewed_title_view;
      TextView viewedTitleView = rootView.findViewById(id);
      if (viewedTitleView == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The cast requires the layout's root to be a
      // ConstraintLayout; any other root type throws ClassCastException here.
      return new FragmentRecentlyViewedBinding((ConstraintLayout) rootView, filterView,
          goToDiscover, recentlyList, recentlyNoData, totalViewedNumberView, viewedTitleView);
    }
    // Converts the failing ID to its full resource name so the exception message shows which view
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
