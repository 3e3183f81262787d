/*
 * Declares typed fields for four views of the fragment_learning_journey layout on top of the data
 * binding base class, and offers static entry points that create the concrete binding. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with this layout's id, and bind ends in
 * the base class bind with the same id. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The subclass FragmentLearningJourneyBindingImpl supplies
 * the view references through the constructor.
 */
package com.obletor.dancestudio.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.obletor.dancestudio.swipe.R;

public abstract class FragmentLearningJourneyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView journeyHistorySearchView;

  @NonNull
  public final ViewPager2 journeyPager;

  @NonNull
  public final TabLayout journeyTabLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * _localFieldCount goes straight to the base class, which sizes its observer slots for local
   * fields from it; the view arguments are stored as given, with no lookups or null checks here.
   */
  public FragmentLearningJourneyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView journeyHistorySearchView, ViewPager2 journeyPager, TabLayout journeyTabLayout,
      ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.journeyHistorySearchView = journeyHistorySearchView;
    this.journeyPager = journeyPager;
    this.journeyTabLayout = journeyTabLayout;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static FragmentLearningJourneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers need not supply one; the typed result comes from the
    // generic call in the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentLearningJourneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLearningJourneyBinding>inflateInternal(inflater, R.layout.fragment_learning_journey, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLearningJourneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentLearningJourneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLearningJourneyBinding>inflateInternal(inflater, R.layout.fragment_learning_journey, null, false, component);
  }

  public static FragmentLearningJourneyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentLearningJourneyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a general binding for the given layout id; the cast expects view to
    // have been inflated from fragment_learning_journey.
    return (FragmentLearningJourneyBinding)bind(component, view, R.layout.fragment_learning_journey);
  }
}
