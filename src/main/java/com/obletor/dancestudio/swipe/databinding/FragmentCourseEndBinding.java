/*
 * Abstract data-binding base for the fragment_course_end layout, exposing its two included
 * bindings, landscapeView and portraitView. The static inflate and bind methods hand the layout id
 * to ViewDataBinding's inflateInternal or bind. Overloads without a component use
 * DataBindingUtil's default component. The object returned is whatever subclass the data binding
 * library maps to this layout.
 */
package com.obletor.dancestudio.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obletor.dancestudio.swipe.R;

public abstract class FragmentCourseEndBinding extends ViewDataBinding {
  @NonNull
  public final FragmentCourseEndLandBinding landscapeView;

  @NonNull
  public final FragmentCourseEndPortBinding portraitView;

  /**
   * _localFieldCount tells the base class how many observed local fields the subclass will report
   * through onFieldChange.
   */
  public FragmentCourseEndBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentCourseEndLandBinding landscapeView, FragmentCourseEndPortBinding portraitView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.landscapeView = landscapeView;
    this.portraitView = portraitView;
  }

  @NonNull
  public static FragmentCourseEndBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the deprecated component overload, supplying the default component, and
    // inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCourseEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same delegation as the single-argument form, but keeps the caller's parent and attach
    // choice.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCourseEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates fragment_course_end and returns its binding typed as this class.
    return ViewDataBinding.<FragmentCourseEndBinding>inflateInternal(inflater, R.layout.fragment_course_end, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static FragmentCourseEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCourseEndBinding>inflateInternal(inflater, R.layout.fragment_course_end, null, false, component);
  }

  public static FragmentCourseEndBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCourseEndBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding, so the cast narrows it; the layout id tells the
    // library which binding to build.
    return (FragmentCourseEndBinding)bind(component, view, R.layout.fragment_course_end);
  }
}
