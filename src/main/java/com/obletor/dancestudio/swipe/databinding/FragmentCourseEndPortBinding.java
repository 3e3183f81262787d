/*
 * Portrait counterpart of the landscape course-end binding: it exposes the same ten views of
 * fragment_course_end_port as final fields and offers the same inflate and bind factories for that
 * layout id. Inflate overloads that take no component substitute
 * DataBindingUtil.getDefaultComponent(), and each overload finishes in
 * ViewDataBinding.inflateInternal. Both bind overloads cast the base bind result to this type.
 * FragmentCourseEndPortBindingImpl looks the views up and hands them to the constructor, which is
 * the only place the fields are assigned.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obletor.dancestudio.swipe.R;
import com.obletor.dancestudio.swipe.modules.common.widget.DrawableTextView;

public abstract class FragmentCourseEndPortBinding extends ViewDataBinding {
  @NonNull
  public final TextView endNameView;

  @NonNull
  public final TextView endSubtitleView;

  @NonNull
  public final TextView endTitleView;

  /**
   * Typed as a plain LinearLayout here, whereas the landscape binding uses
   * RoundCornersLinearLayout for the same id.
   */
  @NonNull
  public final LinearLayout excellentRootLayout;

  @NonNull
  public final AppCompatImageView likeView;

  @NonNull
  public final RecyclerView nextCourseView;

  @NonNull
  public final DrawableTextView optionBtn1;

  @NonNull
  public final DrawableTextView optionBtn2;

  @NonNull
  public final AppCompatImageView replayView;

  @NonNull
  public final AppCompatImageView shareView;

  /**
   * The argument order is alphabetical by field name and must match the order in which the Impl
   * passes its bindings slots; the Impl supplies 0 for _localFieldCount.
   */
  public FragmentCourseEndPortBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView endNameView, TextView endSubtitleView, TextView endTitleView,
      LinearLayout excellentRootLayout, AppCompatImageView likeView, RecyclerView nextCourseView,
      DrawableTextView optionBtn1, DrawableTextView optionBtn2, AppCompatImageView replayView,
      AppCompatImageView shareView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.endNameView = endNameView;
    this.endSubtitleView = endSubtitleView;
    this.endTitleView = endTitleView;
    this.excellentRootLayout = excellentRootLayout;
    this.likeView = likeView;
    this.nextCourseView = nextCourseView;
    this.optionBtn1 = optionBtn1;
    this.optionBtn2 = optionBtn2;
    this.replayView = replayView;
    this.shareView = shareView;
  }

  @NonNull
  public static FragmentCourseEndPortBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCourseEndPortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only provides layout params and the caller adds the returned
    // root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCourseEndPortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads reach this call with fragment_course_end_port as the layout.
    return ViewDataBinding.<FragmentCourseEndPortBinding>inflateInternal(inflater, R.layout.fragment_course_end_port, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentCourseEndPortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<FragmentCourseEndPortBinding>inflateInternal(inflater, R.layout.fragment_course_end_port, null, false, component);
  }

  /**
   * Expects the root view of an inflated fragment_course_end_port, since the result is cast to
   * this binding type.
   */
  public static FragmentCourseEndPortBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCourseEndPortBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCourseEndPortBinding)bind(component, view, R.layout.fragment_course_end_port);
  }
}
