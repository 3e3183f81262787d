/*
 * Binds the dialog_register layout, whose FrameLayout root contains two ConstraintLayout sections
 * (register_phone_layout and register_verify_code_layout) along with a LottieAnimationView, two
 * DrawableTextView labels, an EditText and an SmsCodeAuthView. The class exposes twenty-four views
 * as final fields, all resolved once in bind. Both inflate overloads create the tree and then call
 * bind. bind walks the ids in alphabetical order and stops at the first missing one, turning it
 * into a NullPointerException that carries the id's resource name. getRoot returns the outer
 * FrameLayout that every lookup starts from.
 */
package com.obletor.dancestudio.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.obletor.dancestudio.swipe.R;
import com.obletor.dancestudio.swipe.modules.common.widget.DrawableTextView;
import com.obletor.dancestudio.swipe.modules.register.ui.widget.SmsCodeAuthView;

public final class DialogRegisterBinding implements ViewBinding {
  /**
   * rootView is held separately from mainLayout, which is looked up by id. findViewById also
   * checks the root itself, so the two fields point to the same object only if the root carries
   * main_layout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView actionBtnView;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final TextView agreeTextView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final ImageView closeView;

  @NonNull
  public final TextView codeCountDownView;

  @NonNull
  public final DrawableTextView codeErrorView;

  @NonNull
  public final TextView codePhoneNumberView;

  @NonNull
  public final TextView codePhoneTitleView;

  @NonNull
  public final TextView codeTitleView;

  @NonNull
  public final TextView contentTextView;

  @NonNull
  public final TextView countryCodeView;

  @NonNull
  public final TextView countryView;

  @NonNull
  public final View horizontalStickView;

  /**
   * The field is typed as the framework EditText, so the layout may declare EditText or any
   * subclass of it, including the AppCompat variant.
   */
  @NonNull
  public final EditText inputPhoneNumberView;

  @NonNull
  public final ImageView logoView;

  @NonNull
  public final FrameLayout mainLayout;

  @NonNull
  public final DrawableTextView phoneErrorView;

  @NonNull
  public final TextView phoneView;

  @NonNull
  public final ConstraintLayout registerPhoneLayout;

  @NonNull
  public final ConstraintLayout registerVerifyCodeLayout;

  @NonNull
  public final ScrollView scrollLayout;

  /**
   * smsCodeAuthView is an app widget from the register module. bind fails with ClassCastException
   * if this id resolves to a view of another class.
   */
  @NonNull
  public final SmsCodeAuthView smsCodeAuthView;

  private DialogRegisterBinding(@NonNull FrameLayout rootView, @NonNull TextView actionBtnView,
      @NonNull LinearLayout actionLayout, @NonNull TextView agreeTextView,
      @NonNull LottieAnimationView animationView, @NonNull ImageView backView,
      @NonNull ImageView closeView, @NonNull TextView codeCountDownView,
      @NonNull DrawableTextView codeErrorView, @NonNull TextView codePhoneNumberView,
      @NonNull TextView codePhoneTitleView, @NonNull TextView codeTitleView,
      @NonNull TextView contentTextView, @NonNull TextView countryCodeView,
      @NonNull TextView countryView, @NonNull View horizontalStickView,
      @NonNull EditText inputPhoneNumberView, @NonNull ImageView logoView,
      @NonNull FrameLayout mainLayout, @NonNull DrawableTextView phoneErrorView,
      @NonNull TextView phoneView, @NonNull ConstraintLayout registerPhoneLayout,
      @NonNull ConstraintLayout registerVerifyCodeLayout, @NonNull ScrollView scrollLayout,
      @NonNull SmsCodeAuthView smsCodeAuthView) {
    this.rootView = rootView;
    this.actionBtnView = actionBtnView;
    this.actionLayout = actionLayout;
    this.agreeTextView = agreeTextView;
    this.animationView = animationView;
    this.backView = backView;
    this.closeView = closeView;
    this.codeCountDownView = codeCountDownView;
    this.codeErrorView = codeErrorView;
    this.codePhoneNumberView = codePhoneNumberView;
    this.codePhoneTitleView = codePhoneTitleView;
    this.codeTitleView = codeTitleView;
    this.contentTextView = contentTextView;
    this.countryCodeView = countryCodeView;
    this.countryView = countryView;
    this.horizontalStickView = horizontalStickView;
    this.inputPhoneNumberView = inputPhoneNumberView;
    this.logoView = logoView;
    this.mainLayout = mainLayout;
    this.phoneErrorView = phoneErrorView;
    this.phoneView = phoneView;
    this.registerPhoneLayout = registerPhoneLayout;
    this.registerVerifyCodeLayout = registerVerifyCodeLayout;
    this.scrollLayout = scrollLayout;
    this.smsCodeAuthView = smsCodeAuthView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload delegates with no parent and no attaching, so the root's layout_ attributes
    // are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is handled after inflation instead of being passed through. If true were passed,
    // inflate would return parent, and bind would search from parent and cast it to FrameLayout.
    View root = inflater.inflate(R.layout.dialog_register, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRegisterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // There are twenty-four checks in alphabetical order of field name. Only the first absent id
      // is reported, so a layout missing several views shows them one at a time across runs.
      id = R.id.action_btn_view;
      TextView actionBtnView = rootView.findViewById(id);
      if (actionBtnView == null) {
        break missingId;
      }

      id = R.id.action_layout;
      LinearLayout actionLayout = rootView.findViewById(id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.agree_text_view;
      TextView agreeTextView = rootView.findViewById(id);
      if (agreeTextView == null) {
        break missingId;
      }

      id = R.id.animation_view;
      LottieAnimationView animationView = rootView.findViewById(id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.back_view;
      ImageView backView = rootView.findViewById(id);
      if (backView == null) {
        break missingId;
      }

      // The same id name appears in dialog_profile. Because the search starts at this rootView,
      // only the view inside this dialog's tree is found.
      id = R.id.close_view;
      ImageView closeView = rootView.findViewById(id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.code_count_down_view;
      TextView codeCountDownView = rootView.findViewById(id);
      if (codeCountDownView == null) {
        break missingId;
      }

      id = R.id.code_error_view;
      DrawableTextView codeErrorView = rootView.findViewById(id);
      if (codeErrorView == null) {
        break missingId;
      }

      id = R.id.code_phone_number_view;
      TextView codePhoneNumberView = rootView.findViewById(id);
      if (codePhoneNumberView == null) {
        break missingId;
      }

      id = R.id.code_phone_title_view;
      TextView codePhoneTitleView = rootView.findViewById(id);
      if (codePhoneTitleView == null) {
        break missingId;
      }

      id = R.id.code_title_view;
      TextView codeTitleView = rootView.findViewById(id);
      if (codeTitleView == null) {
        break missingId;
      }

      id = R.id.content_text_view;
      TextView contentTextView = rootView.findViewById(id);
      if (contentTextView == null) {
        break missingId;
      }

      id = R.id.country_code_view;
      TextView countryCodeView = rootView.findViewById(id);
      if (countryCodeView == null) {
        break missingId;
      }

      id = R.id.country_view;
      TextView countryView = rootView.findViewById(id);
      if (countryView == null) {
        break missingId;
      }

      // horizontalStickView is typed as plain View, so any widget class under this id passes the
      // lookup.
      id = R.id.horizontal_stick_view;
      View horizontalStickView = rootView.findViewById(id);
      if (horizontalStickView == null) {
        break missingId;
      }

      id = R.id.input_phone_number_view;
      EditText inputPhoneNumberView = rootView.findViewById(id);
      if (inputPhoneNumberView == null) {
        break missingId;
      }

      id = R.id.logo_view;
      ImageView logoView = rootView.findViewById(id);
      if (logoView == null) {
        break missingId;
      }

      id = R.id.main_layout;
      FrameLayout mainLayout = rootView.findViewById(id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.phone_error_view;
      DrawableTextView phoneErrorView = rootView.findViewById(id);
      if (phoneErrorView == null) {
        break missingId;
      }

      id = R.id.phone_view;
      TextView phoneView = rootView.findViewById(id);
      if (phoneView == null) {
        break missingId;
      }

      id = R.id.register_phone_layout;
      ConstraintLayout registerPhoneLayout = rootView.findViewById(id);
      if (registerPhoneLayout == null) {
        break missingId;
      }

      id = R.id.register_verify_code_layout;
      ConstraintLayout registerVerifyCodeLayout = rootView.findViewById(id);
      if (registerVerifyCodeLayout == null) {
        break missingId;
      }

      id = R.id.scroll_layout;
      ScrollView scrollLayout = rootView.findViewById(id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.sms_code_auth_view;
      SmsCodeAuthView smsCodeAuthView = rootView.findViewById(id);
      if (smsCodeAuthView == null) {
        break missingId;
      }

      // Many parameters share the type TextView, so the compiler cannot catch a swapped pair such
      // as codeTitleView and codePhoneTitleView. The argument order must match the constructor
      // exactly.
      return new DialogRegisterBinding((FrameLayout) rootView, actionBtnView, actionLayout,
          agreeTextView, animationView, backView, closeView, codeCountDownView, codeErrorView,
          codePhoneNumberView, codePhoneTitleView, codeTitleView, contentTextView, countryCodeView,
          countryView, horizontalStickView, inputPhoneNumberView, logoView, mainLayout,
          phoneErrorView, phoneView, registerPhoneLayout, registerVerifyCodeLayout, scrollLayout,
          smsCodeAuthView);
    }
    // This line is reached only through a break. For example, in a layout that has the other
    // twenty-three ids but lacks sms_code_auth_view, every earlier check passes, id equals
    // R.id.sms_code_auth_view, and the message ends with that entry's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the NonNull contract on bind true for every return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
