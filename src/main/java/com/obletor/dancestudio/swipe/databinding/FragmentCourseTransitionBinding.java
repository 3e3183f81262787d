/*
 * Declares the five views of the course-transition layout and static factories that inflate that
 * layout or attach to an existing instance of it. All factories route to
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_course_transition. The overloads
 * without a component use DataBindingUtil.getDefaultComponent(). The layout binds no variables, so
 * the class exposes views only, and callers set text and progress on them directly.
 */
package com.obletor.dancestudio.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obletor.dancestudio.swipe.R;

/**
 * The fields are public and final, assigned once by the constructor.
 */
public abstract class FragmentCourseTransitionBinding extends ViewDataBinding {
  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final View progressBgView;

  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final TextView replayView;

  @NonNull
  public final TextView titleView;

  /**
   * Views arrive in alphabetical field order. descriptionView, replayView and titleView share the
   * TextView type, so passing them in the wrong order still compiles.
   */
  public FragmentCourseTransitionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView descriptionView, View progressBgView,
      ProgressBar progressView, TextView replayView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionView = descriptionView;
    this.progressBgView = progressBgView;
    this.progressView = progressView;
    this.replayView = replayView;
    this.titleView = titleView;
  }

  /**
   * Inflates with no parent and no attachment, using the default component.
   */
  @NonNull
  public static FragmentCourseTransitionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCourseTransitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the new tree is added to root; otherwise root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCourseTransitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects which concrete binding inflateInternal creates.
    return ViewDataBinding.<FragmentCourseTransitionBinding>inflateInternal(inflater, R.layout.fragment_course_transition, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentCourseTransitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCourseTransitionBinding>inflateInternal(inflater, R.layout.fragment_course_transition, null, false, component);
  }

  /**
   * Binds views that already exist rather than inflating new ones; the view is expected to be this
   * layout's root.
   */
  public static FragmentCourseTransitionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCourseTransitionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Downcast because the library's bind returns a ViewDataBinding.
    return (FragmentCourseTransitionBinding)bind(component, view, R.layout.fragment_course_transition);
  }
}
