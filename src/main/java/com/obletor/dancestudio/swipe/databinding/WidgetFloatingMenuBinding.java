/*
 * Binds the floating menu layout, whose root is a LinearLayout holding the menu button and its
 * option column. inflate builds the view tree, adds it to a parent only on request, and hands the
 * root to bind. bind finds the four required child views in order and builds the binding, or
 * throws naming the first id it could not find.
 */
package com.obletor.dancestudio.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obletor.dancestudio.swipe.R;

/**
 * Binding for widget_floating_menu: the option column above the menu button.
 */
public final class WidgetFloatingMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout menuBtnLayout;

  @NonNull
  public final ImageView menuBtnView;

  @NonNull
  public final LinearLayout menuChildBtnLayout;

  @NonNull
  public final TextView menuTextView;

  private WidgetFloatingMenuBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout menuBtnLayout,
      @NonNull ImageView menuBtnView,
      @NonNull LinearLayout menuChildBtnLayout,
      @NonNull TextView menuTextView) {
    this.rootView = rootView;
    this.menuBtnLayout = menuBtnLayout;
    this.menuBtnView = menuBtnView;
    this.menuChildBtnLayout = menuChildBtnLayout;
    this.menuTextView = menuTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetFloatingMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetFloatingMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach false still applies the parent's layout params;
    // adding is done by hand just below.
    View root = inflater.inflate(R.layout.widget_floating_menu, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetFloatingMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before searching, so a break leaves id at the first missing view; for
    // example, if menu_child_btn_layout is absent, the first two lookups pass and the message
    // names it.
    missingId: {
      id = R.id.menu_btn_layout;
      FrameLayout menuBtnLayout = rootView.findViewById(id);
      if (menuBtnLayout == null) {
        break missingId;
      }

      id = R.id.menu_btn_view;
      ImageView menuBtnView = rootView.findViewById(id);
      if (menuBtnView == null) {
        break missingId;
      }

      id = R.id.menu_child_btn_layout;
      LinearLayout menuChildBtnLayout = rootView.findViewById(id);
      if (menuChildBtnLayout == null) {
        break missingId;
      }

      id = R.id.menu_text_view;
      TextView menuTextView = rootView.findViewById(id);
      if (menuTextView == null) {
        break missingId;
      }

      // The cast requires rootView to be the layout's LinearLayout root; any other view type
      // throws ClassCastException.
      return new WidgetFloatingMenuBinding((LinearLayout) rootView, menuBtnLayout, menuBtnView, menuChildBtnLayout, menuTextView);
    }
    // Only the break reaches here; getResourceName turns the numeric id into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
