/*
 * Holds typed references to the fragment_camera_basic layout: a ConstraintLayout root holding an
 * overlay view and an AutoFitTextureView. The inflate overloads build the layout detached,
 * optionally add it to a parent, and pass it to bind. bind finds both children by id and builds
 * the holder only when both are present.
 */
package com.obletor.dancestudio.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obletor.dancestudio.swipe.R;
import com.obletor.dancestudio.swipe.modules.camera.widget.AutoFitTextureView;

public final class FragmentCameraBasicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class under the overlay id passes bind's lookup without a
   * cast failure.
   */
  @NonNull
  public final View overlay;

  @NonNull
  public final AutoFitTextureView texture;

  /**
   * Private so instances come only from bind, after both lookups have succeeded.
   */
  private FragmentCameraBasicBinding(@NonNull ConstraintLayout rootView, @NonNull View overlay,
      @NonNull AutoFitTextureView texture) {
    this.rootView = rootView;
    this.overlay = overlay;
    this.texture = texture;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraBasicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraBasicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent is dereferenced and must be non-null.
    View root = inflater.inflate(R.layout.fragment_camera_basic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraBasicBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the error.
    int id;
    // overlay is checked before texture; if both are missing, the error names overlay.
    missingId: {
      id = R.id.overlay;
      View overlay = rootView.findViewById(id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.texture;
      AutoFitTextureView texture = rootView.findViewById(id);
      if (texture == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new FragmentCameraBasicBinding((ConstraintLayout) rootView, overlay, texture);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
