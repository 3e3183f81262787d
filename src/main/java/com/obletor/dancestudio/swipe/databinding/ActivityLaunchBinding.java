/*
 * Holds the splash layout's HLSPlayerView, which LaunchActivity drives through binding.playerView.
 * It offers the same inflate and bind entry points as the other data binding bases: the forms
 * without a component use the default component, and the deprecated forms reach inflateInternal or
 * the mapper lookup with R.layout.activity_launch.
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
import com.obletor.dancestudio.swipe.modules.common.widget.HLSPlayerView;

/**
 * Data-binding base for R.layout.activity_launch, the splash screen with its intro video.
 */
public abstract class ActivityLaunchBinding extends ViewDataBinding {
  @NonNull
  public final HLSPlayerView playerView;

  public ActivityLaunchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HLSPlayerView playerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playerView = playerView;
  }

  @NonNull
  public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, the form LaunchActivity uses before it hands the root to setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityLaunchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal creates the view tree and returns the ActivityLaunchBindingImpl that the
    // data binding mapper builds for it.
    return ViewDataBinding.<ActivityLaunchBinding>inflateInternal(inflater, R.layout.activity_launch, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLaunchBinding>inflateInternal(inflater, R.layout.activity_launch, null, false, component);
  }

  @Deprecated
  public static ActivityLaunchBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_launch tree for the cast to hold.
    return (ActivityLaunchBinding)bind(component, view, R.layout.activity_launch);
  }
}
