/*
 * Gives typed access to the root LinearLayout and the five speed option TextViews of
 * item_floating_menu_child_btn. The inflate overloads inflate without attaching and then pass the
 * result to bind, so the binding always wraps the inflated root. bind looks up each option view by
 * id beneath the root and throws a NullPointerException naming the first missing id. Otherwise it
 * constructs the binding, using the root both as rootView and as menuChildBtnLayout.
 */
package com.obletor.dancestudio.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obletor.dancestudio.swipe.R;

public final class ItemFloatingMenuChildBtnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout menuChildBtnLayout;

  @NonNull
  public final TextView speedOption1Btn;

  @NonNull
  public final TextView speedOption2Btn;

  @NonNull
  public final TextView speedOption3Btn;

  @NonNull
  public final TextView speedOption4Btn;

  @NonNull
  public final TextView speedOption5Btn;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each field is non-null.
   */
  private ItemFloatingMenuChildBtnBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout menuChildBtnLayout, @NonNull TextView speedOption1Btn,
      @NonNull TextView speedOption2Btn, @NonNull TextView speedOption3Btn,
      @NonNull TextView speedOption4Btn, @NonNull TextView speedOption5Btn) {
    this.rootView = rootView;
    this.menuChildBtnLayout = menuChildBtnLayout;
    this.speedOption1Btn = speedOption1Btn;
    this.speedOption2Btn = speedOption2Btn;
    this.speedOption3Btn = speedOption3Btn;
    this.speedOption4Btn = speedOption4Btn;
    this.speedOption5Btn = speedOption5Btn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFloatingMenuChildBtnBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFloatingMenuChildBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view afterwards keeps the returned binding on the
    // inflated root; inflate with true would return the parent instead.
    View root = inflater.inflate(R.layout.item_floating_menu_child_btn, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFloatingMenuChildBtnBinding bind(@NonNull View rootView) {
    // Tracks the id of the view being looked up, for the error message if it is missing.
    int id;
    // Each failed lookup breaks out of this block with id still holding the missing view's id;
    // reaching the return means all five were found.
    missingId: {
      // The root is cast and reused as menuChildBtnLayout, so a root of another type throws
      // ClassCastException here.
      LinearLayout menuChildBtnLayout = (LinearLayout) rootView;

      id = R.id.speed_option1_btn;
      // findViewById searches the root and all of its descendants, so the option views may sit at
      // any depth.
      TextView speedOption1Btn = rootView.findViewById(id);
      if (speedOption1Btn == null) {
        break missingId;
      }

      id = R.id.speed_option2_btn;
      TextView speedOption2Btn = rootView.findViewById(id);
      if (speedOption2Btn == null) {
        break missingId;
      }

      id = R.id.speed_option3_btn;
      TextView speedOption3Btn = rootView.findViewById(id);
      if (speedOption3Btn == null) {
        break missingId;
      }

      id = R.id.speed_option4_btn;
      TextView speedOption4Btn = rootView.findViewById(id);
      if (speedOption4Btn == null) {
        break missingId;
      }

      id = R.id.speed_option5_btn;
      TextView speedOption5Btn = rootView.findViewById(id);
      if (speedOption5Btn == null) {
        break missingId;
      }

      return new ItemFloatingMenuChildBtnBinding((LinearLayout) rootView, menuChildBtnLayout,
          speedOption1Btn, speedOption2Btn, speedOption3Btn, speedOption4Btn, speedOption5Btn);
    }
    // getResourceName turns the id into a package:id/entry name; if only the third option is
    // absent, the message ends in speed_option3_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
