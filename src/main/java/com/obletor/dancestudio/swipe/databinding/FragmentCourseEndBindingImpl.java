/*
 * Concrete binding for fragment_course_end: a root FrameLayout holding included portrait and
 * landscape layouts. The constructor maps the views into a three-slot array and registers both
 * included bindings as children. Dirty state lives in the bit field mDirtyFlags: a change reported
 * by either child sets that child's bit, and invalidateAll sets the invalidate-all bit and
 * invalidates both children. executeBindings clears the bits and runs both children's bindings;
 * the class stores no variables of its own.
 */
package com.obletor.dancestudio.swipe.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentCourseEndBindingImpl extends FragmentCourseEndBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots: index 0 for the root FrameLayout and indexes 1 and 2 for the two included
        // bindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // Layouts included under view index 0 go to slots 1 (portrait) and 2 (landscape), matching
        // the casts of bindings[1] and bindings[2] in the private constructor.
        sIncludes.setIncludes(0, 
            new String[] {"fragment_course_end_port", "fragment_course_end_land"},
            new int[] {1, 2},
            new int[] {com.obletor.dancestudio.swipe.R.layout.fragment_course_end_port,
                com.obletor.dancestudio.swipe.R.layout.fragment_course_end_land});
        // No extra views are mapped by id, so only the root and the two includes fill the array.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentCourseEndBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentCourseEndBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the local field count, one per included binding, matching the local field ids 0 and
        // 1 that onFieldChange handles.
        super(bindingComponent, root, 2
            , (com.obletor.dancestudio.swipe.databinding.FragmentCourseEndLandBinding) bindings[2]
            , (com.obletor.dancestudio.swipe.databinding.FragmentCourseEndPortBinding) bindings[1]
            );
        // Registering each included binding as contained links it to this parent binding.
        setContainedBinding(this.landscapeView);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.portraitView);
        // Tags the root with this binding so the library can find the binding from the view.
        setRootTag(root);
        // Leaves only the invalidate-all bit (0x4) set and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: invalidating everything covers both child bits, so they
                // are dropped.
                mDirtyFlags = 0x4L;
        }
        portraitView.invalidateAll();
        landscapeView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked first, then each child, so a pending change in either include also
        // counts as pending here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (portraitView.hasPendingBindings()) {
            return true;
        }
        if (landscapeView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored for any variable id, and the call reports true regardless.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwards the owner so both included bindings observe with the same lifecycle as this
        // one.
        super.setLifecycleOwner(lifecycleOwner);
        portraitView.setLifecycleOwner(lifecycleOwner);
        landscapeView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is portraitView and 1 is landscapeView; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangePortraitView((com.obletor.dancestudio.swipe.databinding.FragmentCourseEndPortBinding) object, fieldId);
            case 1 :
                return onChangeLandscapeView((com.obletor.dancestudio.swipe.databinding.FragmentCourseEndLandBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePortraitView(com.obletor.dancestudio.swipe.databinding.FragmentCourseEndPortBinding PortraitView, int fieldId) {
        switch (fieldId) {
            // field id 0 means the whole included binding changed
            case 0: {
                synchronized(this) {
                        // For example, flags at 0 become 0x1 after a portrait change, and 0x3 if a
                        // landscape change follows.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLandscapeView(com.obletor.dancestudio.swipe.databinding.FragmentCourseEndLandBinding LandscapeView, int fieldId) {
        switch (fieldId) {
            // field id 0 means the whole included binding changed
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the children run, so a change reported during the pass sets
            // its bit again instead of being wiped afterwards.
            mDirtyFlags = 0;
        }
        executeBindingsOn(portraitView);
        executeBindingsOn(landscapeView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): portraitView
        flag 1 (0x2L): landscapeView
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
