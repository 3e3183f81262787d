/*
 * Gives typed, final references to 26 views of the course player layout, the root among them.
 * ActivityCourseBindingImpl fills them from the views it finds by id. Callers get an instance from
 * inflate, which builds a new view tree, or from bind, which wraps a tree already inflated from
 * this layout. The forms without a component use the data binding default component; the
 * deprecated forms take one explicitly.
 */
package com.obletor.dancestudio.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.obletor.dancestudio.swipe.R;
import com.obletor.dancestudio.swipe.modules.common.widget.FloatingMenuView;
import com.obletor.dancestudio.swipe.modules.common.widget.HLSPlayerView;
import com.obletor.dancestudio.swipe.modules.common.widget.SubtitleToastView;
import com.obletor.dancestudio.swipe.modules.common.widget.ToastHintView;
import com.obletor.dancestudio.swipe.modules.course.ui.widget.DotProgressView;

/**
 * Data-binding base for R.layout.activity_course, the course player screen. The root ConstraintLayout
 * is exposed as rootLayout.
 */
public abstract class ActivityCourseBinding extends ViewDataBinding {
  /**
   * Every view field is set once in the constructor and never changes. Each name follows a layout
   * id, so backwardMaskView is the view with id backward_mask_view.
   */
  @NonNull
  public final ImageView backwardMaskView;

  @NonNull
  public final FrameLayout cameraLayout;

  @NonNull
  public final ImageView centerControlImageView;

  @NonNull
  public final ImageView closeView;

  @NonNull
  public final TextView countdownView;

  @NonNull
  public final FrameLayout courseHintView;

  @NonNull
  public final FragmentContainerView courseTransitionFragment;

  @NonNull
  public final FrameLayout courseTransitionLayout;

  @NonNull
  public final TextView cueCardTextView;

  @NonNull
  public final DotProgressView dotProgressView;

  @NonNull
  public final FragmentContainerView endPageFragment;

  @NonNull
  public final FrameLayout endPageLayout;

  @NonNull
  public final ImageView forwardMaskView;

  @NonNull
  public final AppCompatImageView frontOrBackView;

  @NonNull
  public final FrameLayout loadingLayout;

  @NonNull
  public final ImageView mirrorView;

  @NonNull
  public final FrameLayout playerLayout;

  @NonNull
  public final HLSPlayerView playerView;

  /**
   * This is the layout's root itself, the same view getRoot() returns, because the Impl passes
   * bindings[0], which holds the root.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout sectionsLayout;

  @NonNull
  public final RecyclerView sectionsView;

  @NonNull
  public final TextView skipView;

  @NonNull
  public final FloatingMenuView speedMenuView;

  @NonNull
  public final SubtitleToastView subtitleToastView;

  @NonNull
  public final AppCompatImageView subtitleToolsView;

  @NonNull
  public final ToastHintView toastHintView;

  /**
   * Parameters come in alphabetical order of field name, not layout order, and the Impl casts each
   * slot of its bindings array to match. Adding a view therefore means changing both lists in
   * step. _localFieldCount is the number of observable fields the binding watches; the Impl passes
   * 0.
   */
  public ActivityCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backwardMaskView,
      FrameLayout cameraLayout,
      ImageView centerControlImageView,
      ImageView closeView,
      TextView countdownView,
      FrameLayout courseHintView,
      FragmentContainerView courseTransitionFragment,
      FrameLayout courseTransitionLayout,
      TextView cueCardTextView,
      DotProgressView dotProgressView,
      FragmentContainerView endPageFragment,
      FrameLayout endPageLayout,
      ImageView forwardMaskView,
      AppCompatImageView frontOrBackView,
      FrameLayout loadingLayout,
      ImageView mirrorView,
      FrameLayout playerLayout,
      HLSPlayerView playerView,
      ConstraintLayout rootLayout,
      FrameLayout sectionsLayout,
      RecyclerView sectionsView,
      TextView skipView,
      FloatingMenuView speedMenuView,
      SubtitleToastView subtitleToastView,
      AppCompatImageView subtitleToolsView,
      ToastHintView toastHintView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backwardMaskView = backwardMaskView;
    this.cameraLayout = cameraLayout;
    this.centerControlImageView = centerControlImageView;
    this.closeView = closeView;
    this.countdownView = countdownView;
    this.courseHintView = courseHintView;
    this.courseTransitionFragment = courseTransitionFragment;
    this.courseTransitionLayout = courseTransitionLayout;
    this.cueCardTextView = cueCardTextView;
    this.dotProgressView = dotProgressView;
    this.endPageFragment = endPageFragment;
    this.endPageLayout = endPageLayout;
    this.forwardMaskView = forwardMaskView;
    this.frontOrBackView = frontOrBackView;
    this.loadingLayout = loadingLayout;
    this.mirrorView = mirrorView;
    this.playerLayout = playerLayout;
    this.playerView = playerView;
    this.rootLayout = rootLayout;
    this.sectionsLayout = sectionsLayout;
    this.sectionsView = sectionsView;
    this.skipView = skipView;
    this.speedMenuView = speedMenuView;
    this.subtitleToastView = subtitleToastView;
    this.subtitleToolsView = subtitleToolsView;
    this.toastHintView = toastHintView;
  }

  @NonNull
  public static ActivityCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates a new tree. With attachToRoot true the tree is added to root; with root null, the
    // root view's layout_ attributes are not resolved against a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is detached and its own layout_ attributes
    // have no effect until it is added to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityCourseBinding bind(@NonNull View view) {
    // Wraps a view that is already the root of an activity_course tree instead of inflating one.
    // The view must come from this layout, because the lookup goes by R.layout.activity_course.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate form ends here. inflateInternal inflates R.layout.activity_course, and the
    // data binding mapper creates the ActivityCourseBindingImpl for the new tree.
    return ViewDataBinding.<ActivityCourseBinding>inflateInternal(inflater, R.layout.activity_course, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCourseBinding>inflateInternal(inflater, R.layout.activity_course, null, false, component);
  }

  @Deprecated
  public static ActivityCourseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the mapper returns the binding made for R.layout.activity_course.
    return (ActivityCourseBinding)bind(component, view, R.layout.activity_course);
  }
}
