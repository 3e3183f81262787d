/*
 * Holds typed references to the fragment_camera2 layout: a ConstraintLayout root with a single
 * AutoFitTextureView. The inflate overloads build the layout detached, optionally add it to a
 * parent, and pass it to bind. bind finds the texture view by id and throws, naming the id, if it
 * is absent.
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

public final class FragmentCamera2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AutoFitTextureView texture;

  /**
   * Private so construction only happens after bind has found the texture view.
   */
  private FragmentCamera2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AutoFitTextureView texture) {
    this.rootView = rootView;
    this.texture = texture;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCamera2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCamera2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent is dereferenced and must be non-null.
    View root = inflater.inflate(R.layout.fragment_camera2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCamera2Binding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the error.
    int id;
    // With a single lookup, the error path can only ever report the texture id.
    missingId: {
      id = R.id.texture;
      AutoFitTextureView texture = rootView.findViewById(id);
      if (texture == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws ClassCastException here.
      return new FragmentCamera2Binding((ConstraintLayout) rootView, texture);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
