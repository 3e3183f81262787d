/*
 * Binds the widget_player_progress layout to typed view references. inflate builds the view tree,
 * then bind looks up each required child by id and hands the results to the private constructor.
 * The root LinearLayout also serves as progressRootLayout, so bind searches only for the header
 * space and the progress bar. A missing child ends the lookup early and raises a
 * NullPointerException that names the missing resource.
 */
package com.obletor.dancestudio.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obletor.dancestudio.swipe.R;

public final class WidgetPlayerProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Space headerSpaceView;

  @NonNull
  public final LinearLayout progressRootLayout;

  @NonNull
  public final ProgressBar progressView;

  private WidgetPlayerProgressBinding(@NonNull LinearLayout rootView,
      @NonNull Space headerSpaceView, @NonNull LinearLayout progressRootLayout,
      @NonNull ProgressBar progressView) {
    this.rootView = rootView;
    this.headerSpaceView = headerSpaceView;
    this.progressRootLayout = progressRootLayout;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetPlayerProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetPlayerProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets the layout root take its layout parameters from
    // the parent. It also makes inflate return the layout root itself instead of the parent, which
    // is the view bind needs.
    View root = inflater.inflate(R.layout.widget_player_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetPlayerProgressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so a break out of this block leaves id set to
    // the view that was not found.
    missingId: {
      id = R.id.header_space_view;
      Space headerSpaceView = (Space) rootView.findViewById(id);
      if (headerSpaceView == null) {
        break missingId;
      }

      LinearLayout progressRootLayout = (LinearLayout) rootView;

      id = R.id.progress_view;
      ProgressBar progressView = (ProgressBar) rootView.findViewById(id);
      if (progressView == null) {
        break missingId;
      }

      return new WidgetPlayerProgressBinding((LinearLayout) rootView, headerSpaceView,
          progressRootLayout, progressView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
