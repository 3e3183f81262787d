/*
 * Holds the FrameLayout root with its container_layout and loading_layout views. inflate always
 * inflates detached and attaches by hand. bind then looks up both views and throws with the
 * resource name of the first missing id.
 */
package com.obletor.dancestudio.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obletor.dancestudio.swipe.R;

/**
 * Binding for activity_load_fragment_base: a fragment container under a loading overlay.
 */
public final class ActivityLoadFragmentBaseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final FrameLayout loadingLayout;

  private ActivityLoadFragmentBaseBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout containerLayout,
      @NonNull FrameLayout loadingLayout) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.loadingLayout = loadingLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoadFragmentBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoadFragmentBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached makes inflate return the layout's own FrameLayout, which bind casts;
    // inflating attached would return the parent.
    View root = inflater.inflate(R.layout.activity_load_fragment_base, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoadFragmentBaseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id holds the view being looked up, so a break leaves the missing view's id for the
      // message.
      id = R.id.container_layout;
      FrameLayout containerLayout = rootView.findViewById(id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      FrameLayout loadingLayout = rootView.findViewById(id);
      if (loadingLayout == null) {
        break missingId;
      }

      // The cast needs rootView to be the layout's FrameLayout root.
      return new ActivityLoadFragmentBaseBinding((FrameLayout) rootView, containerLayout, loadingLayout);
    }
    // If container_layout is found but loading_layout is not, the message ends with a name of the
    // form package:id/loading_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
