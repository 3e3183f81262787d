/*
 * Declares the typed view fields for the sections layout, a dot progress view and a recycler view,
 * on top of the data binding base class. The static inflate and bind methods resolve the binding
 * object through the data binding library rather than building it directly. The three-argument and
 * one-argument inflate overloads, and the one-argument bind, pass the default binding component
 * into the matching deprecated overloads that take an explicit component.
 */
package com.obletor.dancestudio.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obletor.dancestudio.swipe.R;
import com.obletor.dancestudio.swipe.modules.course.ui.widget.DotProgressView;

/**
 * Abstract, so concrete instances come from the library's layout-to-binding lookup and not from
 * this class.
 */
public abstract class FragmentSectionsBinding extends ViewDataBinding {
  @NonNull
  public final DotProgressView dotProgressView;

  @NonNull
  public final RecyclerView sectionsView;

  /**
   * _localFieldCount is passed through to the base class as the number of observable local fields
   * the subclass tracks.
   */
  public FragmentSectionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DotProgressView dotProgressView, RecyclerView sectionsView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dotProgressView = dotProgressView;
    this.sectionsView = sectionsView;
  }

  @NonNull
  public static FragmentSectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSectionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentSectionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_sections and returns the binding that the library
    // registers for that layout, typed to this class.
    return ViewDataBinding.<FragmentSectionsBinding>inflateInternal(inflater, R.layout.fragment_sections, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentSectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above, with no parent and no attaching.
    return ViewDataBinding.<FragmentSectionsBinding>inflateInternal(inflater, R.layout.fragment_sections, null, false, component);
  }

  @Deprecated
  public static FragmentSectionsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library maps fragment_sections to a subclass of this class. The base
    // bind resolves that mapping from the view and the layout ID.
    return (FragmentSectionsBinding)bind(component, view, R.layout.fragment_sections);
  }
}
