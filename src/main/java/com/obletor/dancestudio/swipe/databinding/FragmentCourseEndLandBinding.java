/*
 * Holds typed references to the ten identified views of the fragment_course_end_land layout and
 * gives static factories that either inflate that layout or wrap a tree that is already inflated.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with this layout id, and
 * DataBindingUtil.getDefaultComponent() is filled in whenever the caller passes no component. Both
 * bind overloads go through the base bind(component, view, layoutId) in the same way.
 * FragmentCourseEndLandBindingImpl in this package passes the looked-up views into this class's
 * constructor, so each field is set once there and is final afterwards.
 */
package com.obletor.dancestudio.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obletor.dancestudio.swipe.R;
import com.obletor.dancestudio.swipe.modules.common.widget.DrawableTextView;
import com.obletor.dancestudio.swipe.modules.common.widget.RoundCornersLinearLayout;

public abstract class FragmentCourseEndLandBinding extends ViewDataBinding {
  @NonNull
  public final TextView endNameView;

  @NonNull
  public final TextView endSubtitleView;

  @NonNull
  public final TextView endTitleView;

  /**
   * In landscape this container is the custom RoundCornersLinearLayout, while the portrait binding
   * types the same id as a plain LinearLayout, so code that takes either binding can only treat it
   * as a LinearLayout.
   */
  @NonNull
  public final RoundCornersLinearLayout excellentRootLayout;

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
   * Parameters come in alphabetical order of field name rather than layout order, and the Impl
   * passes its array slots in exactly this order, so renaming or adding a view means reordering
   * both places together; _localFieldCount goes straight to the base, and the Impl passes 0.
   */
  public FragmentCourseEndLandBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView endNameView, TextView endSubtitleView, TextView endTitleView,
      RoundCornersLinearLayout excellentRootLayout, AppCompatImageView likeView,
      RecyclerView nextCourseView, DrawableTextView optionBtn1, DrawableTextView optionBtn2,
      AppCompatImageView replayView, AppCompatImageView shareView) {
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
  public static FragmentCourseEndLandBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated tree is not attached anywhere and gets no layout params
    // from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCourseEndLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies the layout params for the inflated root view, and with attachToRoot true the
    // tree is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCourseEndLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCourseEndLandBinding>inflateInternal(inflater, R.layout.fragment_course_end_land, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentCourseEndLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with root null and attachToRoot false.
    return ViewDataBinding.<FragmentCourseEndLandBinding>inflateInternal(inflater, R.layout.fragment_course_end_land, null, false, component);
  }

  /**
   * view should be the root of an inflated fragment_course_end_land, because the result is cast to
   * this type by layout id.
   */
  public static FragmentCourseEndLandBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCourseEndLandBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCourseEndLandBinding)bind(component, view, R.layout.fragment_course_end_land);
  }
}
