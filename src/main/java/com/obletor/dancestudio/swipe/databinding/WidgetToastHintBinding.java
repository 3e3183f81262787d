/*
 * Binds the widget_toast_hint layout, a FrameLayout root with an icon and a text view, to typed
 * references. inflate builds the tree from the layout resource. bind then finds toast_icon_view
 * and toast_text_view in that order and passes them with the root to the private constructor. If a
 * view is missing, bind throws a NullPointerException that names that view's resource.
 */
package com.obletor.dancestudio.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obletor.dancestudio.swipe.R;

public final class WidgetToastHintBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView toastIconView;

  @NonNull
  public final TextView toastTextView;

  private WidgetToastHintBinding(@NonNull FrameLayout rootView, @NonNull ImageView toastIconView,
      @NonNull TextView toastTextView) {
    this.rootView = rootView;
    this.toastIconView = toastIconView;
    this.toastTextView = toastTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetToastHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetToastHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root for bind and still applies the parent's
    // layout parameters, and the optional addView then attaches the root.
    View root = inflater.inflate(R.layout.widget_toast_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetToastHintBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If the icon is missing, the text view is never searched, and id then names toast_icon_view
    // in the error.
    missingId: {
      id = R.id.toast_icon_view;
      ImageView toastIconView = (ImageView) rootView.findViewById(id);
      if (toastIconView == null) {
        break missingId;
      }

      id = R.id.toast_text_view;
      TextView toastTextView = (TextView) rootView.findViewById(id);
      if (toastTextView == null) {
        break missingId;
      }

      return new WidgetToastHintBinding((FrameLayout) rootView, toastIconView, toastTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
