/*
 * Holds the three views of a teacher card and offers two ways to get the binding: inflate a new
 * card or bind one that is already inflated. The short overloads fill in DataBindingUtil's default
 * component and fall through to the deprecated ones. Those call the library's inflateInternal or
 * bind with R.layout.item_teacher_cover and return the result as this type.
 */
package com.obletor.dancestudio.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obletor.dancestudio.swipe.R;
import com.obletor.dancestudio.swipe.modules.common.widget.RoundCornersImageView;

/**
 * Data-binding base for R.layout.item_teacher_cover, one teacher card of the discover page.
 */
public abstract class ItemTeacherCoverBinding extends ViewDataBinding {
  /**
   * The view fields are set once by the constructor and point into the inflated layout.
   */
  @NonNull
  public final TextView danceStyle;

  @NonNull
  public final RoundCornersImageView teacherCover;

  @NonNull
  public final TextView teacherName;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the views arrive
   * already found and are only stored.
   */
  public ItemTeacherCoverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView danceStyle,
      RoundCornersImageView teacherCover,
      TextView teacherName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.danceStyle = danceStyle;
    this.teacherCover = teacherCover;
    this.teacherName = teacherName;
  }

  @NonNull
  public static ItemTeacherCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; with attachToRoot false the card comes back unattached for the caller to
    // add.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTeacherCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view that was already inflated from item_teacher_cover rather than inflating a new
   * one.
   */
  public static ItemTeacherCoverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTeacherCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by id and returns its binding, typed by the explicit
    // type argument.
    return ViewDataBinding.<ItemTeacherCoverBinding>inflateInternal(inflater, R.layout.item_teacher_cover, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemTeacherCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the root gets no layout params from a parent.
    return ViewDataBinding.<ItemTeacherCoverBinding>inflateInternal(inflater, R.layout.item_teacher_cover, null, false, component);
  }

  @Deprecated
  public static ItemTeacherCoverBinding bind(@NonNull View view, @Nullable Object component) {
    // The library lookup returns a general ViewDataBinding, hence the cast.
    return (ItemTeacherCoverBinding)bind(component, view, R.layout.item_teacher_cover);
  }
}
