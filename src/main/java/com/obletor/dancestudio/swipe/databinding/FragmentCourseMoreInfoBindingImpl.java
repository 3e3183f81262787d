/*
 * Connects the course-more-info layout to a CourseDto and keeps descriptionTextView showing the
 * model's description. Construction maps 28 view slots, stores them through the superclass
 * constructor and marks the binding fully dirty. setModel or invalidateAll set dirty bits and
 * request a rebind. executeBindings then consumes those bits once and writes the text. All other
 * views are only exposed for callers to drive directly.
 */
package com.obletor.dancestudio.swipe.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obletor.dancestudio.swipe.R;

public class FragmentCourseMoreInfoBindingImpl extends FragmentCourseMoreInfoBinding {

  /**
   * No included layouts exist in this layout, so there is nothing for mapBindings to resolve.
   */
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots 2 to 27 are found by view id. Slot 0 (the root ConstraintLayout) and slot 1
    // (descriptionTextView) are found by their binding tags instead, so they have no entry here.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.player_view, 2);
    sViewsWithIds.put(R.id.cover_image_view, 3);
    sViewsWithIds.put(R.id.gradient_view, 4);
    sViewsWithIds.put(R.id.go_back_img_view, 5);
    sViewsWithIds.put(R.id.sound_img_view, 6);
    sViewsWithIds.put(R.id.like_img_view, 7);
    sViewsWithIds.put(R.id.course_info_scroll_root_view, 8);
    sViewsWithIds.put(R.id.course_info_scroll_view, 9);
    sViewsWithIds.put(R.id.learn_now_img_view, 10);
    sViewsWithIds.put(R.id.teaching_title_text_view, 11);
    sViewsWithIds.put(R.id.teaching_sub_title_text_view, 12);
    sViewsWithIds.put(R.id.teacher_name_text_view, 13);
    sViewsWithIds.put(R.id.course_badge_img_view, 14);
    sViewsWithIds.put(R.id.course_content_view, 15);
    sViewsWithIds.put(R.id.course_level1_img_view, 16);
    sViewsWithIds.put(R.id.course_level2_img_view, 17);
    sViewsWithIds.put(R.id.course_level3_img_view, 18);
    sViewsWithIds.put(R.id.course_level4_img_view, 19);
    sViewsWithIds.put(R.id.course_level5_img_view, 20);
    sViewsWithIds.put(R.id.course_time_text_view, 21);
    sViewsWithIds.put(R.id.subtitle_view, 22);
    sViewsWithIds.put(R.id.hash_tag_list_view, 23);
    sViewsWithIds.put(R.id.course_recommend_title_view, 24);
    sViewsWithIds.put(R.id.course_recommend_list_view, 25);
    sViewsWithIds.put(R.id.loading_layout, 26);
    sViewsWithIds.put(R.id.loading_view, 27);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public FragmentCourseMoreInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 28 slots covers the highest index (27, loading_view). Adding a view id with a higher slot
    // requires raising this count.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
  }

  private FragmentCourseMoreInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Each index must line up with the superclass parameter at the same position. For example,
    // slot 9 (course_info_scroll_view) is cast to NestedScrollView and passed fourth, into
    // courseInfoScrollView.
    super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatImageView) bindings[14], (android.widget.LinearLayout) bindings[15], (android.widget.FrameLayout) bindings[8], (androidx.core.widget.NestedScrollView) bindings[9], (androidx.appcompat.widget.AppCompatImageView) bindings[16], (androidx.appcompat.widget.AppCompatImageView) bindings[17], (androidx.appcompat.widget.AppCompatImageView) bindings[18], (androidx.appcompat.widget.AppCompatImageView) bindings[19], (androidx.appcompat.widget.AppCompatImageView) bindings[20], (androidx.recyclerview.widget.RecyclerView) bindings[25], (android.widget.TextView) bindings[24], (com.obletor.dancestudio.swipe.modules.common.widget.DrawableTextView) bindings[21], (androidx.appcompat.widget.AppCompatImageView) bindings[3], (android.widget.TextView) bindings[1], (androidx.appcompat.widget.AppCompatImageView) bindings[5], (android.view.View) bindings[4], (androidx.recyclerview.widget.RecyclerView) bindings[23], (androidx.appcompat.widget.AppCompatImageView) bindings[10], (androidx.appcompat.widget.AppCompatImageView) bindings[7], (android.widget.FrameLayout) bindings[26], (androidx.core.widget.ContentLoadingProgressBar) bindings[27], (com.obletor.dancestudio.swipe.modules.common.widget.HLSPlayerView) bindings[2], (androidx.appcompat.widget.AppCompatImageView) bindings[6], (com.obletor.dancestudio.swipe.modules.common.widget.DrawableTextView) bindings[22], (android.widget.TextView) bindings[13], (android.widget.TextView) bindings[12], (android.widget.TextView) bindings[11]);

    // Removes the binding tag once the view has been located, so the view's tag no longer carries
    // that marker.
    this.descriptionTextView.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Forces the description to be written on the first pass even if no model is ever set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The value 2 is the 0x2 bit. Assigning it also drops any pending 0x1, which is harmless
      // because both bits lead to the same rebind.
      mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Stays true from construction, when every bit is set, until a binding pass has run.
      if (mDirtyFlags != 0) {
          return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Accepts only id 1, the id that setModel reports. A value of the wrong type throws
    // ClassCastException from the cast.
    if (1 == variableId) {
      setModel((com.obletor.dancestudio.swipe.modules.common.data.course.CourseDto) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable com.obletor.dancestudio.swipe.modules.common.data.course.CourseDto Model) {
    // Assigned before the dirty bit is set, so the rebind requested next sees this model.
    this.mModel = Model;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false: this binding observes no fields, so there is never a change to act on.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Takes and clears the flags under the same lock as the setters, so a setModel racing with
      // this pass leaves its bit for the following pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String modelDescription = null;
    com.obletor.dancestudio.swipe.modules.common.data.course.CourseDto model = mModel;


    // Example: setModel on a fresh binding gives flags 0x3, and 0x3 & 0x3 = 0x3, so the
    // description is read. A null model skips the read, and the text is set to null.
    if ((dirtyFlags & 0x3L) != 0) {

      if (model != null) {
        // read model.description
        modelDescription = model.getDescription();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // Runs whenever either bit is set, even if only invalidateAll fired.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionTextView, modelDescription);
      }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
  flag 0 (0x1L): model
  flag 1 (0x2L): null
  flag mapping end*/
}
