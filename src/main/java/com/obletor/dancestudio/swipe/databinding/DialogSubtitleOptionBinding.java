/*
 * Holds typed references to fifteen child views of the dialog_subtitle_option layout, whose root
 * is a ConstraintLayout. The inflate overloads build the layout detached, optionally add it to a
 * parent, and pass the root to bind. bind looks each child up by id in a fixed order and stops at
 * the first missing one, throwing with that view's resource name. Only a complete set of lookups
 * reaches the private constructor, so every public field is non-null once an instance exists.
 */
package com.obletor.dancestudio.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obletor.dancestudio.swipe.R;

public final class DialogSubtitleOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView goBackView;

  @NonNull
  public final AppCompatImageView languageChevron;

  /**
   * Unlike the more-info dialog binding, this layout's language_option_detail is found by id under
   * the root rather than taken to be the root.
   */
  @NonNull
  public final LinearLayout languageOptionDetail;

  @NonNull
  public final RecyclerView languageOptionListView;

  @NonNull
  public final LinearLayoutCompat languageOptionView;

  @NonNull
  public final TextView languageText;

  @NonNull
  public final TextView languageTitle;

  @NonNull
  public final AppCompatImageView subtitleMinus;

  /**
   * findViewById also checks the view it is called on, so this would be the same object as
   * rootView if the root itself carried the subtitle_option_view id.
   */
  @NonNull
  public final ConstraintLayout subtitleOptionView;

  @NonNull
  public final AppCompatImageView subtitlePlus;

  @NonNull
  public final LinearLayoutCompat subtitleSize;

  @NonNull
  public final TextView subtitleSizeView;

  @NonNull
  public final SwitchCompat switchSubtitle;

  @NonNull
  public final TextView switchTitle;

  @NonNull
  public final TextView textSizeTitle;

  /**
   * Private so construction goes through bind; the argument order must match the order bind passes
   * its lookups in.
   */
  private DialogSubtitleOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView goBackView, @NonNull AppCompatImageView languageChevron,
      @NonNull LinearLayout languageOptionDetail, @NonNull RecyclerView languageOptionListView,
      @NonNull LinearLayoutCompat languageOptionView, @NonNull TextView languageText,
      @NonNull TextView languageTitle, @NonNull AppCompatImageView subtitleMinus,
      @NonNull ConstraintLayout subtitleOptionView, @NonNull AppCompatImageView subtitlePlus,
      @NonNull LinearLayoutCompat subtitleSize, @NonNull TextView subtitleSizeView,
      @NonNull SwitchCompat switchSubtitle, @NonNull TextView switchTitle,
      @NonNull TextView textSizeTitle) {
    this.rootView = rootView;
    this.goBackView = goBackView;
    this.languageChevron = languageChevron;
    this.languageOptionDetail = languageOptionDetail;
    this.languageOptionListView = languageOptionListView;
    this.languageOptionView = languageOptionView;
    this.languageText = languageText;
    this.languageTitle = languageTitle;
    this.subtitleMinus = subtitleMinus;
    this.subtitleOptionView = subtitleOptionView;
    this.subtitlePlus = subtitlePlus;
    this.subtitleSize = subtitleSize;
    this.subtitleSizeView = subtitleSizeView;
    this.switchSubtitle = switchSubtitle;
    this.switchTitle = switchTitle;
    this.textSizeTitle = textSizeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSubtitleOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSubtitleOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent is dereferenced and must be non-null; bind receives the
    // layout's own root either way.
    View root = inflater.inflate(R.layout.dialog_subtitle_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSubtitleOptionBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups stop at the first null, so when several views are missing the error names the
    // earliest in this sequence; for example, with both language_text and switch_title absent, the
    // message names language_text.
    missingId: {
      id = R.id.go_back_view;
      AppCompatImageView goBackView = rootView.findViewById(id);
      if (goBackView == null) {
        break missingId;
      }

      id = R.id.language_chevron;
      AppCompatImageView languageChevron = rootView.findViewById(id);
      if (languageChevron == null) {
        break missingId;
      }

      id = R.id.language_option_detail;
      LinearLayout languageOptionDetail = rootView.findViewById(id);
      if (languageOptionDetail == null) {
        break missingId;
      }

      id = R.id.language_option_list_view;
      RecyclerView languageOptionListView = rootView.findViewById(id);
      if (languageOptionListView == null) {
        break missingId;
      }

      id = R.id.language_option_view;
      LinearLayoutCompat languageOptionView = rootView.findViewById(id);
      if (languageOptionView == null) {
        break missingId;
      }

      id = R.id.language_text;
      TextView languageText = rootView.findViewById(id);
      if (languageText == null) {
        break missingId;
      }

      id = R.id.language_title;
      TextView languageTitle = rootView.findViewById(id);
      if (languageTitle == null) {
        break missingId;
      }

      id = R.id.subtitle_minus;
      AppCompatImageView subtitleMinus = rootView.findViewById(id);
      if (subtitleMinus == null) {
        break missingId;
      }

      id = R.id.subtitle_option_view;
      ConstraintLayout subtitleOptionView = rootView.findViewById(id);
      if (subtitleOptionView == null) {
        break missingId;
      }

      id = R.id.subtitle_plus;
      AppCompatImageView subtitlePlus = rootView.findViewById(id);
      if (subtitlePlus == null) {
        break missingId;
      }

      id = R.id.subtitle_size;
      LinearLayoutCompat subtitleSize = rootView.findViewById(id);
      if (subtitleSize == null) {
        break missingId;
      }

      id = R.id.subtitle_size_view;
      TextView subtitleSizeView = rootView.findViewById(id);
      if (subtitleSizeView == null) {
        break missingId;
      }

      // findViewById's generic result is cast to the target type at this assignment, so a view of
      // another class under this id throws ClassCastException instead of reaching the null check.
      id = R.id.switch_subtitle;
      SwitchCompat switchSubtitle = rootView.findViewById(id);
      if (switchSubtitle == null) {
        break missingId;
      }

      id = R.id.switch_title;
      TextView switchTitle = rootView.findViewById(id);
      if (switchTitle == null) {
        break missingId;
      }

      id = R.id.text_size_title;
      TextView textSizeTitle = rootView.findViewById(id);
      if (textSizeTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException after all
      // lookups have succeeded.
      return new DialogSubtitleOptionBinding((ConstraintLayout) rootView, goBackView,
          languageChevron, languageOptionDetail, languageOptionListView, languageOptionView,
          languageText, languageTitle, subtitleMinus, subtitleOptionView, subtitlePlus, subtitleSize,
          subtitleSizeView, switchSubtitle, switchTitle, textSizeTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // identifies the layout entry that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
