/*
 * Gives typed access to the twenty-five required views of the fragment_profile layout under a
 * FrameLayout root, including the project's DrawableTextView and SwipeWebView widgets. Both
 * inflate overloads lead into bind, which finds every view by id in alphabetical order, stops at
 * the first absent one and names it in a NullPointerException. A successful bind returns an
 * instance whose final fields never change, so holders can read them without further null checks.
 * Renaming, removing or retyping any listed view in the layout makes bind fail.
 */
package com.obletor.dancestudio.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obletor.dancestudio.swipe.R;
import com.obletor.dancestudio.swipe.modules.common.widget.DrawableTextView;
import com.obletor.dancestudio.swipe.modules.common.widget.SwipeWebView;

public final class FragmentProfileBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, typed as the FrameLayout that bind casts the root
   * to.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView appVersionView;

  @NonNull
  public final AppCompatImageView bgLogoView;

  /**
   * Space elements are required like any other view, so the layout must keep each one with its id
   * or bind fails.
   */
  @NonNull
  public final Space bottomMarginSpaceLine;

  /**
   * The custom widget fields take the declared class at lookup, so the layout must use
   * DrawableTextView, or a subclass, at these ids.
   */
  @NonNull
  public final DrawableTextView couponView;

  @NonNull
  public final DrawableTextView feedbackView;

  @NonNull
  public final ConstraintLayout iapSubscribeLayout;

  @NonNull
  public final AppCompatTextView loginBtnView;

  @NonNull
  public final Space marginSpaceLine;

  @NonNull
  public final TextView memberInfo;

  @NonNull
  public final LinearLayoutCompat memberLayout;

  @NonNull
  public final AppCompatImageView profileLogoView;

  @NonNull
  public final AppCompatTextView profileTextView;

  @NonNull
  public final ScrollView scrollLayout;

  @NonNull
  public final Space spaceLine;

  @NonNull
  public final AppCompatTextView subscribeBtn;

  @NonNull
  public final TextView subscribeTitle;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  /**
   * Declared as plain View, so any view class at this id satisfies the lookup.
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
   * SwipeWebView must be the class, or a subclass, of the view at web_view, since the lookup
   * assigns it with this type.
   */
  @NonNull
  public final SwipeWebView webView;

  /**
   * Private, so bind is the only caller, and it supplies the root and the twenty-five views in the
   * same order as the field declarations.
   */
  private FragmentProfileBinding(@NonNull FrameLayout rootView, @NonNull TextView appVersionView,
      @NonNull AppCompatImageView bgLogoView, @NonNull Space bottomMarginSpaceLine,
      @NonNull DrawableTextView couponView, @NonNull DrawableTextView feedbackView,
      @NonNull ConstraintLayout iapSubscribeLayout, @NonNull AppCompatTextView loginBtnView,
      @NonNull Space marginSpaceLine, @NonNull TextView memberInfo,
      @NonNull LinearLayoutCompat memberLayout, @NonNull AppCompatImageView profileLogoView,
      @NonNull AppCompatTextView profileTextView, @NonNull ScrollView scrollLayout,
      @NonNull Space spaceLine, @NonNull AppCompatTextView subscribeBtn,
      @NonNull TextView subscribeTitle, @NonNull TextView subtitleView, @NonNull TextView titleView,
      @NonNull View topHalfView, @NonNull AppCompatImageView userNameEdtActionView,
      @NonNull AppCompatEditText userNameEdtView, @NonNull LinearLayout userNameLayout,
      @NonNull DrawableTextView userPolicyView, @NonNull DrawableTextView userTermsView,
      @NonNull SwipeWebView webView) {
    this.rootView = rootView;
    this.appVersionView = appVersionView;
    this.bgLogoView = bgLogoView;
    this.bottomMarginSpaceLine = bottomMarginSpaceLine;
    this.couponView = couponView;
    this.feedbackView = feedbackView;
    this.iapSubscribeLayout = iapSubscribeLayout;
    this.loginBtnView = loginBtnView;
    this.marginSpaceLine = marginSpaceLine;
    this.memberInfo = memberInfo;
    this.memberLayout = memberLayout;
    this.profileLogoView = profileLogoView;
    this.profileTextView = profileTextView;
    this.scrollLayout = scrollLayout;
    this.spaceLine = spaceLine;
    this.subscribeBtn = subscribeBtn;
    this.subscribeTitle = subscribeTitle;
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
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root is returned detached and without
    // LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root itself. parent, when
    // given, only shapes its LayoutParams.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so the root is already in parent before the lookups begin.
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id lives outside the labeled block, so after a break it still holds the id of the lookup
    // that returned null. For example, if app_version_view and bg_logo_view resolve but
    // bottom_margin_space_line does not, id equals R.id.bottom_margin_space_line.
    missingId: {
      // Lookups follow a fixed alphabetical order by id, and the first absent view ends the
      // search. When several are missing, only the earliest in this order is reported.
      id = R.id.app_version_view;
      // The assigned type comes from this declaration, so a view at this id of an incompatible
      // class throws a ClassCastException instead of reaching the missing-view path.
      TextView appVersionView = rootView.findViewById(id);
      if (appVersionView == null) {
        break missingId;
      }

      id = R.id.bg_logo_view;
      AppCompatImageView bgLogoView = rootView.findViewById(id);
      if (bgLogoView == null) {
        break missingId;
      }

      id = R.id.bottom_margin_space_line;
      Space bottomMarginSpaceLine = rootView.findViewById(id);
      if (bottomMarginSpaceLine == null) {
        break missingId;
      }

      id = R.id.coupon_view;
      DrawableTextView couponView = rootView.findViewById(id);
      if (couponView == null) {
        break missingId;
      }

      id = R.id.feedback_view;
      DrawableTextView feedbackView = rootView.findViewById(id);
      if (feedbackView == null) {
        break missingId;
      }

      id = R.id.iap_subscribe_layout;
      ConstraintLayout iapSubscribeLayout = rootView.findViewById(id);
      if (iapSubscribeLayout == null) {
        break missingId;
      }

      id = R.id.login_btn_view;
      AppCompatTextView loginBtnView = rootView.findViewById(id);
      if (loginBtnView == null) {
        break missingId;
      }

      id = R.id.margin_space_line;
      Space marginSpaceLine = rootView.findViewById(id);
      if (marginSpaceLine == null) {
        break missingId;
      }

      id = R.id.member_info;
      TextView memberInfo = rootView.findViewById(id);
      if (memberInfo == null) {
        break missingId;
      }

      id = R.id.member_layout;
      LinearLayoutCompat memberLayout = rootView.findViewById(id);
      if (memberLayout == null) {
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

      id = R.id.space_line;
      Space spaceLine = rootView.findViewById(id);
      if (spaceLine == null) {
        break missingId;
      }

      id = R.id.subscribe_btn;
      AppCompatTextView subscribeBtn = rootView.findViewById(id);
      if (subscribeBtn == null) {
        break missingId;
      }

      id = R.id.subscribe_title;
      TextView subscribeTitle = rootView.findViewById(id);
      if (subscribeTitle == null) {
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

      // Last lookup. Getting past it means all twenty-five ids resolved within rootView's subtree.
      id = R.id.web_view;
      SwipeWebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The cast needs rootView itself to be a FrameLayout, and it is checked only after every
      // child lookup has succeeded.
      return new FragmentProfileBinding((FrameLayout) rootView, appVersionView, bgLogoView,
          bottomMarginSpaceLine, couponView, feedbackView, iapSubscribeLayout, loginBtnView,
          marginSpaceLine, memberInfo, memberLayout, profileLogoView, profileTextView, scrollLayout,
          spaceLine, subscribeBtn, subscribeTitle, subtitleView, titleView, topHalfView,
          userNameEdtActionView, userNameEdtView, userNameLayout, userPolicyView, userTermsView,
          webView);
    }
    // getResourceName yields the full "package:type/name" form, e.g.
    // "com.obletor.dancestudio.swipe:id/web_view", so the message names the missing view rather than a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers can rely on the @NonNull result and on every
    // field of the returned binding being set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
