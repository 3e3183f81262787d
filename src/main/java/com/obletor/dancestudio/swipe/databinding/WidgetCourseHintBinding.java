/*
 * Holds the four views of the course hint overlay and gives the standard ways to get its binding:
 * inflate the layout fresh or bind a view already inflated from it. The short overloads supply
 * DataBindingUtil's default component and delegate to the deprecated ones. Those call the library
 * with R.layout.widget_course_hint and return the result as this type.
 */
package com.obletor.dancestudio.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obletor.dancestudio.swipe.R;

/**
 * Data-binding base for R.layout.widget_course_hint, the step-by-step hint overlay of the course screen.
 */
public abstract class WidgetCourseHintBinding extends ViewDataBinding {
  @NonNull
  public final TextView bottomTextView;

  @NonNull
  public final ImageView fingerHintView;

  /**
   * Typed as a plain View, so callers get no widget-specific methods from it.
   */
  @NonNull
  public final View focusView;

  @NonNull
  public final TextView topTextView;

  /**
   * The views come in already found by the subclass; this constructor only stores them after
   * registering _localFieldCount observable fields.
   */
  public WidgetCourseHintBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bottomTextView,
      ImageView fingerHintView,
      View focusView,
      TextView topTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomTextView = bottomTextView;
    this.fingerHintView = fingerHintView;
    this.focusView = focusView;
    this.topTextView = topTextView;
  }

  @NonNull
  public static WidgetCourseHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the overlay is returned unattached, and root, if given, only
    // supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WidgetCourseHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view already inflated from widget_course_hint rather than inflating a new one.
   */
  public static WidgetCourseHintBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetCourseHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates by layout id and returns the binding, typed by the explicit type
    // argument.
    return ViewDataBinding.<WidgetCourseHintBinding>inflateInternal(inflater, R.layout.widget_course_hint, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static WidgetCourseHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the overlay's root gets no layout params from a parent.
    return ViewDataBinding.<WidgetCourseHintBinding>inflateInternal(inflater, R.layout.widget_course_hint, null, false, component);
  }

  @Deprecated
  public static WidgetCourseHintBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns a general ViewDataBinding, hence the cast.
    return (WidgetCourseHintBinding)bind(component, view, R.layout.widget_course_hint);
  }
}
