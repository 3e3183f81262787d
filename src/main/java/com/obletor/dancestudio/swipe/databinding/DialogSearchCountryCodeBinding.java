/*
 * Holds typed references to the views of the dialog_search_country_code layout: a LinearLayout
 * root holding a RecyclerView and a SearchView. Both inflate overloads build the layout without
 * attaching it, add it to the parent if asked, and pass it to bind. bind finds each child by id
 * and builds the holder only when every lookup succeeds, otherwise it throws.
 */
package com.obletor.dancestudio.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obletor.dancestudio.swipe.R;

public final class DialogSearchCountryCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final SearchView searchView;

  /**
   * Private, so instances come only from bind, which has already checked that both child
   * references are non-null.
   */
  private DialogSearchCountryCodeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView listView, @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.listView = listView;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSearchCountryCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSearchCountryCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding afterwards means bind gets the layout's own root, not the
    // parent; when attachToParent is true, parent is dereferenced, so it must be non-null in that
    // case.
    View root = inflater.inflate(R.layout.dialog_search_country_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSearchCountryCodeBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Any failed lookup breaks out of this labeled block to the error path; the block can only be
    // left normally through its final return.
    missingId: {
      id = R.id.list_view;
      RecyclerView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.search_view;
      SearchView searchView = rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout; a root of any other type throws
      // ClassCastException here.
      return new DialogSearchCountryCodeBinding((LinearLayout) rootView, listView, searchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
