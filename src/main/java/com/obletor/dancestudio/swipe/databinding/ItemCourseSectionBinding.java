/*
 * Gives typed access to a course section row's title, duration text, progress bar and a nested
 * ConstraintLayout, plus static factories for item_course_section. The inflate overloads either
 * attach to a parent or return a detached root. The bind overloads wrap a view already inflated
 * from that layout. Each short overload adds the default binding component and forwards to a
 * deprecated one that passes the component on to ViewDataBinding.
 */
package com.obletor.dancestudio.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obletor.dancestudio.swipe.R;

public abstract class ItemCourseSectionBinding extends ViewDataBinding {
  @NonNull
  public final TextView durationView;

  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final TextView sectionTitle;

  /**
   * This is a child container below the root, not the root itself. The concrete binding keeps the
   * root in its own field.
   */
  @NonNull
  public final ConstraintLayout sectionsView;

  /**
   * Arguments arrive in the order the concrete subclass casts them from its mapped view array.
   * Reordering these parameters means changing those casts too.
   */
  public ItemCourseSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView durationView, ProgressBar progressView, TextView sectionTitle,
      ConstraintLayout sectionsView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.durationView = durationView;
    this.progressView = progressView;
    this.sectionTitle = sectionTitle;
    this.sectionsView = sectionsView;
  }

  public static ItemCourseSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCourseSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCourseSectionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCourseSectionBinding)bind(component, view, R.layout.item_course_section);
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("deprecation")
  public static ItemCourseSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCourseSectionBinding>inflateInternal(inflater, R.layout.item_course_section, root, attachToRoot, component);
  }

  /**
   * Shorthand for inflating without a parent, using a null root with attachToRoot false.
   */
  @NonNull
  public static ItemCourseSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("deprecation")
  public static ItemCourseSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCourseSectionBinding>inflateInternal(inflater, R.layout.item_course_section, null, false, component);
  }
}
