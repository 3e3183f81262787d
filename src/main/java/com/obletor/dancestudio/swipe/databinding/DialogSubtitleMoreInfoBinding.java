/*
 * Holds typed references to the dialog_subtitle_more_info layout, whose LinearLayout root is also
 * exposed as languageOptionDetail and which holds one RecyclerView. inflate builds the layout
 * detached, optionally adds it to the parent, and hands it to bind. bind looks up only the list
 * view by id and throws if it is absent.
 */
package com.obletor.dancestudio.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obletor.dancestudio.swipe.R;

public final class DialogSubtitleMoreInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, so changes made through either field act on one view.
   */
  @NonNull
  public final LinearLayout languageOptionDetail;

  @NonNull
  public final RecyclerView languageOptionListView;

  private DialogSubtitleMoreInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout languageOptionDetail, @NonNull RecyclerView languageOptionListView) {
    this.rootView = rootView;
    this.languageOptionDetail = languageOptionDetail;
    this.languageOptionListView = languageOptionListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSubtitleMoreInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSubtitleMoreInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent is dereferenced and must be non-null.
    View root = inflater.inflate(R.layout.dialog_subtitle_more_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSubtitleMoreInfoBinding bind(@NonNull View rootView) {
    // The root view itself is the language option detail container.
    LinearLayout languageOptionDetail = (LinearLayout) rootView;

    int id;
    // The root is never looked up by id, so only the list lookup can fail, and the error message
    // then always names language_option_list_view.
    missingId: {
      id = R.id.language_option_list_view;
      RecyclerView languageOptionListView = rootView.findViewById(id);
      if (languageOptionListView == null) {
        break missingId;
      }

      // Both first arguments are the same view, stored once as rootView and once as
      // languageOptionDetail; a root that is not a LinearLayout has already thrown
      // ClassCastException at the earlier cast.
      return new DialogSubtitleMoreInfoBinding((LinearLayout) rootView, languageOptionDetail,
          languageOptionListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
