/*
 * Binds the fragment_non_login_journey layout, whose ConstraintLayout root must contain an
 * AppCompatTextView with id login_btn_view. inflate builds the tree and calls bind. bind returns
 * the binding, or throws a NullPointerException naming login_btn_view if that view is absent.
 */
package com.obletor.dancestudio.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obletor.dancestudio.swipe.R;

public final class FragmentNonLoginJourneyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView loginBtnView;

  private FragmentNonLoginJourneyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView loginBtnView) {
    this.rootView = rootView;
    this.loginBtnView = loginBtnView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNonLoginJourneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNonLoginJourneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_non_login_journey, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNonLoginJourneyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.login_btn_view;
      AppCompatTextView loginBtnView = rootView.findViewById(id);
      if (loginBtnView == null) {
        break missingId;
      }

      // With a single required view, login_btn_view is the only id the error path below can ever
      // report.
      return new FragmentNonLoginJourneyBinding((ConstraintLayout) rootView, loginBtnView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
