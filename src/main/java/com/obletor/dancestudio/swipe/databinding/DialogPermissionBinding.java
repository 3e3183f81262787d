/*
 * Holds the four TextViews of the dialog_permission layout (title, content and left and right
 * buttons) under a ConstraintLayout root. inflate builds the tree and passes it to bind. bind must
 * find all four ids or it throws, so a holder it returns never has a null field.
 */
package com.obletor.dancestudio.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obletor.dancestudio.swipe.R;

public final class DialogPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contentTextView;

  @NonNull
  public final TextView leftButtonView;

  @NonNull
  public final TextView rightButtonView;

  @NonNull
  public final TextView titleTextView;

  private DialogPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contentTextView, @NonNull TextView leftButtonView,
      @NonNull TextView rightButtonView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.contentTextView = contentTextView;
    this.leftButtonView = leftButtonView;
    this.rightButtonView = rightButtonView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only to compute layout params. If true were passed, inflate would return
    // parent itself and bind would search and cast the wrong view, so attaching is done
    // separately.
    View root = inflater.inflate(R.layout.dialog_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookups run in alphabetical order of id name. When several views are missing, the
      // exception names whichever comes first in this sequence, and fixing it can reveal the next
      // one on a later run.
      id = R.id.content_text_view;
      TextView contentTextView = rootView.findViewById(id);
      if (contentTextView == null) {
        break missingId;
      }

      id = R.id.left_button_view;
      TextView leftButtonView = rootView.findViewById(id);
      if (leftButtonView == null) {
        break missingId;
      }

      id = R.id.right_button_view;
      TextView rightButtonView = rootView.findViewById(id);
      if (rightButtonView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      // findViewById searches the root and all its descendants, so these views may be nested at
      // any depth. Only the root itself must be a ConstraintLayout for this cast.
      return new DialogPermissionBinding((ConstraintLayout) rootView, contentTextView,
          leftButtonView, rightButtonView, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws rather than returning null, which keeps its NonNull return contract true on
    // every path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
