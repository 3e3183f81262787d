/*
 * Finds the content container and the four tab views under a LinearLayout root by id and holds
 * them as final fields. inflate always inflates detached and attaches by hand, so bind receives
 * the layout's own root in either case. bind fails at once with the name of the first id it cannot
 * find.
 */
package com.obletor.dancestudio.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obletor.dancestudio.swipe.R;
import com.obletor.dancestudio.swipe.modules.common.widget.DrawableTextView;

/**
 * Binding for activity_home: the fragment container above the four bottom tabs.
 */
public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final DrawableTextView discoverView;

  @NonNull
  public final DrawableTextView featureView;

  @NonNull
  public final DrawableTextView journeyView;

  @NonNull
  public final DrawableTextView profileView;

  private ActivityHomeBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout contentLayout,
      @NonNull DrawableTextView discoverView,
      @NonNull DrawableTextView featureView,
      @NonNull DrawableTextView journeyView,
      @NonNull DrawableTextView profileView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.discoverView = discoverView;
    this.featureView = featureView;
    this.journeyView = journeyView;
    this.profileView = profileView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and calling addView afterwards keeps root as the layout's own view;
    // inflating with true would return the parent instead.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is updated before each lookup, so after a break it names the view that was missing.
      id = R.id.content_layout;
      FrameLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.discover_view;
      DrawableTextView discoverView = rootView.findViewById(id);
      if (discoverView == null) {
        break missingId;
      }

      id = R.id.feature_view;
      DrawableTextView featureView = rootView.findViewById(id);
      if (featureView == null) {
        break missingId;
      }

      id = R.id.journey_view;
      DrawableTextView journeyView = rootView.findViewById(id);
      if (journeyView == null) {
        break missingId;
      }

      id = R.id.profile_view;
      DrawableTextView profileView = rootView.findViewById(id);
      if (profileView == null) {
        break missingId;
      }

      // The cast requires rootView to be the layout's LinearLayout root.
      return new ActivityHomeBinding((LinearLayout) rootView, contentLayout, discoverView, featureView, journeyView, profileView);
    }
    // For example, with no journey_view in the tree, the first three lookups pass and the fourth
    // breaks out. getResourceName then turns id into a name of the form package:id/journey_view
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
