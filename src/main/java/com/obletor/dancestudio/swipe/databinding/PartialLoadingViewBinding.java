/*
 * Binds the loading overlay that partial_loading_view inflates into an existing parent. The layout
 * merges into that parent, so inflate must attach at once, and the parent itself becomes the
 * binding's root. bind then looks the overlay up by id and fails with the missing id's resource
 * name if it is absent.
 */
package com.obletor.dancestudio.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.obletor.dancestudio.swipe.R;

/**
 * Binding for partial_loading_view, a merge layout that adds a loading overlay to the given parent.
 */
public final class PartialLoadingViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout loadingLayout;

  private PartialLoadingViewBinding(@NonNull View rootView,
      @NonNull FrameLayout loadingLayout) {
    this.rootView = rootView;
    this.loadingLayout = loadingLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parameter is marked non-null, but a merge layout cannot be inflated without a parent, so
    // a null fails here with a named exception.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.partial_loading_view, parent);
    // bind receives the parent, so getRoot returns the caller's own view group.
    return bind(parent);
  }

  @NonNull
  public static PartialLoadingViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id holds the last id tried, so the code after the block can name the view that was missing.
    missingId: {
      id = R.id.loading_layout;
      FrameLayout loadingLayout = rootView.findViewById(id);
      if (loadingLayout == null) {
        break missingId;
      }

      return new PartialLoadingViewBinding(rootView, loadingLayout);
    }
    // Reached only through the break, so id is the id that findViewById could not resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
