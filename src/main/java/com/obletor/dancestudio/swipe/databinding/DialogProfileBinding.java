/*
 * Gives typed access to seventeen views of the dialog_profile layout under a FrameLayout root.
 * Among them are a ScrollView, a name-editing row with an AppCompatEditText and an action icon,
 * three DrawableTextView entries and a SwipeWebView. The inflate overloads create the tree from
 * the layout resource and then call bind. bind checks each required id in turn and throws a
 * NullPointerException naming the first one it cannot find. Once built, every field is final and
 * non-null, so callers can attach listeners straight to them.
 */
package com.obletor.dancestudio.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.obletor.dancestudio.swipe.R;
import com.obletor.dancestudio.swipe.modules.common.widget.DrawableTextView;
import com.obletor.dancestudio.swipe.modules.common.widget.SwipeWebView;

public final class DialogProfileBinding implements ViewBinding {
  /**
   * rootView is kept private and exposed through getRoot, which narrows the ViewBinding return
   * type to FrameLayout so callers need no cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView appVersionView;

  @NonNull
  public final AppCompatImageView bgLogoView;

  @NonNull
  public final AppCompatImageView closeView;

  @NonNull
  public final DrawableTextView feedbackView;

  @NonNull
  public final AppCompatTextView loginBtnView;

  @NonNull
  public final AppCompatImageView profileLogoView;

  @NonNull
  public final AppCompatTextView profileTextView;

  @NonNull
  public final ScrollView scrollLayout;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  /**
   * topHalfView is typed as plain View, so bind accepts any widget class declared under this id.
   */
  @NonNull
  public final View topHalfView;

  @NonNull
  public final AppCompatImageView userNameEdtActionView;

  @NonNull
  public final AppCompatEditText userNameEdtView;

  @NonNull
  public final LinearLayout userNameLayout;

  @NonNull
  public final DrawableTextView userPolicyView;

  @NonNull
  public final DrawableTextView userTermsView;

  /**
   * webView is a custom WebView subclass from the app's common widget package. The layout must
   * declare this class or a subclass of it for the typed lookup in bind to succeed.
   */
  @NonNull
  public final SwipeWebView webView;

  private DialogProfileBinding(@NonNull FrameLayout rootView, @NonNull TextView appVersionView,
      @NonNull AppCompatImageView bgLogoView, @NonNull AppCompatImageView closeView,
      @NonNull DrawableTextView feedbackView, @NonNull AppCompatTextView loginBtnView,
      @NonNull AppCompatImageView profileLogoView, @NonNull AppCompatTextView profileTextView,
      @NonNull ScrollView scrollLayout, @NonNull TextView subtitleView, @NonNull TextView titleView,
      @NonNull View topHalfView, @NonNull AppCompatImageView userNameEdtActionView,
      @NonNull AppCompatEditText userNameEdtView, @NonNull LinearLayout userNameLayout,
      @NonNull DrawableTextView userPolicyView, @NonNull DrawableTextView userTermsView,
      @NonNull SwipeWebView webView) {
    this.rootView = rootView;
    this.appVersionView = appVersionView;
    this.bgLogoView = bgLogoView;
    this.closeView = closeView;
    this.feedbackView = feedbackView;
    this.loginBtnView = loginBtnView;
    this.profileLogoView = profileLogoView;
    this.profileTextView = profileTextView;
    this.scrollLayout = scrollLayout;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
    this.topHalfView = topHalfView;
    this.userNameEdtActionView = userNameEdtActionView;
    this.userNameEdtView = userNameEdtView;
    this.userNameLayout = userNameLayout;
    this.userPolicyView = userPolicyView;
    this.userTermsView = userTermsView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // This form has no parent to supply layout params, so the root's layout_ width and height
    // attributes are not applied by the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false so that the call returns the layout root instead of
    // parent, which is what bind needs. The attach step follows as a separate addView.
    View root = inflater.inflate(R.layout.dialog_profile, parent, false);
    if (attachToParent) {
      // parent is marked Nullable, but when attachToParent is true a null parent throws
      // NullPointerException here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is assigned before every lookup, so the single message path after the block can report
    // any of the seventeen views without a separate variable for each.
    missingId: {
      id = R.id.app_version_view;
      TextView appVersionView = rootView.findViewById(id);
      if (appVersionView == null) {
        break missingId;
      }

      id = R.id.bg_logo_view;
      AppCompatImageView bgLogoView = rootView.findViewById(id);
      if (bgLogoView == null) {
        break missingId;
      }

      id = R.id.close_view;
      AppCompatImageView closeView = rootView.findViewById(id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.feedback_view;
      DrawableTextView feedbackView = rootView.findViewById(id);
      if (feedbackView == null) {
        break missingId;
      }

      id = R.id.login_btn_view;
      AppCompatTextView loginBtnView = rootView.findViewById(id);
      if (loginBtnView == null) {
        break missingId;
      }

      id = R.id.profile_logo_view;
      AppCompatImageView profileLogoView = rootView.findViewById(id);
      if (profileLogoView == null) {
        break missingId;
      }

      id = R.id.profile_text_view;
      AppCompatTextView profileTextView = rootView.findViewById(id);
      if (profileTextView == null) {
        break missingId;
      }

      id = R.id.scroll_layout;
      ScrollView scrollLayout = rootView.findViewById(id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.subtitle_view;
      TextView subtitleView = rootView.findViewById(id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.top_half_view;
      View topHalfView = rootView.findViewById(id);
      if (topHalfView == null) {
        break missingId;
      }

      id = R.id.user_name_edt_action_view;
      AppCompatImageView userNameEdtActionView = rootView.findViewById(id);
      if (userNameEdtActionView == null) {
        break missingId;
      }

      id = R.id.user_name_edt_view;
      AppCompatEditText userNameEdtView = rootView.findViewById(id);
      if (userNameEdtView == null) {
        break missingId;
      }

      id = R.id.user_name_layout;
      LinearLayout userNameLayout = rootView.findViewById(id);
      if (userNameLayout == null) {
        break missingId;
      }

      id = R.id.user_policy_view;
      DrawableTextView userPolicyView = rootView.findViewById(id);
      if (userPolicyView == null) {
        break missingId;
      }

      id = R.id.user_terms_view;
      DrawableTextView userTermsView = rootView.findViewById(id);
      if (userTermsView == null) {
        break missingId;
      }

      id = R.id.web_view;
      // The generic findViewById infers SwipeWebView and casts the result. A view of another class
      // under this id fails with ClassCastException instead of reaching the missing-view path.
      SwipeWebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order, which matches the field
      // order. Swapping two views of the same type, such as titleView and subtitleView, would
      // still compile but bind the wrong widgets.
      return new DialogProfileBinding((FrameLayout) rootView, appVersionView, bgLogoView, closeView,
          feedbackView, loginBtnView, profileLogoView, profileTextView, scrollLayout, subtitleView,
          titleView, topHalfView, userNameEdtActionView, userNameEdtView, userNameLayout,
          userPolicyView, userTermsView, webView);
    }
    // This line is reached only through a break. For example, if every lookup except web_view
    // succeeds, id holds R.id.web_view, and its resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
