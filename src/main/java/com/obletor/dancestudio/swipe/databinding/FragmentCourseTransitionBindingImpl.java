/*
 * Wires the course-transition layout's five views into the superclass without binding any variable
 * or expression. Construction maps six view slots, tags the root with this binding and marks it
 * dirty. A binding pass only clears that dirty state, because no view depends on a variable.
 */
package com.obletor.dancestudio.swipe.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obletor.dancestudio.swipe.R;

public class FragmentCourseTransitionBindingImpl extends FragmentCourseTransitionBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // Maps view ids to slots 1 to 5; slot 0 is the root, found without an id entry.
    sViewsWithIds.put(R.id.title_view, 1);
    sViewsWithIds.put(R.id.description_view, 2);
    sViewsWithIds.put(R.id.progress_bg_view, 3);
    sViewsWithIds.put(R.id.progress_view, 4);
    sViewsWithIds.put(R.id.replay_view, 5);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public FragmentCourseTransitionBindingImpl(
      @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots hold the root plus the five mapped views, matching the highest index 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private FragmentCourseTransitionBindingImpl(
      androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass expects description, progress background, progress, replay and title, so slot
    // order (2, 3, 4, 5, 1) differs from id order.
    super(bindingComponent, root, 0, (android.widget.TextView) bindings[2], (android.view.View) bindings[3], (android.widget.ProgressBar) bindings[4], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[1]);

    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only one flag bit exists here, so 1 marks everything dirty.
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
          return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for every id without storing anything, because the layout declares no variable
    // to receive it.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // No view depends on any variable, so the pass only clears the flags; after this
    // hasPendingBindings returns false.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
  flag 0 (0x1L): null
  flag mapping end*/
}
