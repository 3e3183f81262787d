/*
 * Concrete binding for the landscape course-end layout: it walks the inflated tree once, maps each
 * known view id to a slot in an 11-slot array through sViewsWithIds, and passes those slots to the
 * abstract parent constructor. The layout binds no variables and observes no fields. The dirty
 * flag therefore only records whether a rebind is pending, and executeBindings clears it without
 * touching any view. Every read and write of mDirtyFlags happens inside synchronized(this).
 */
package com.obletor.dancestudio.swipe.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obletor.dancestudio.swipe.R;

public class FragmentCourseEndLandBindingImpl extends FragmentCourseEndLandBinding {

    /**
     * Null because this layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is kept for the root view and slots 1 to 10 are assigned here; these numbers are
        // the indices the private constructor reads from bindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.excellent_root_layout, 1);
        sViewsWithIds.put(R.id.end_title_view, 2);
        sViewsWithIds.put(R.id.end_subtitle_view, 3);
        sViewsWithIds.put(R.id.end_name_view, 4);
        sViewsWithIds.put(R.id.replay_view, 5);
        sViewsWithIds.put(R.id.share_view, 6);
        sViewsWithIds.put(R.id.like_view, 7);
        sViewsWithIds.put(R.id.next_course_view, 8);
        sViewsWithIds.put(R.id.option_btn_1, 9);
        sViewsWithIds.put(R.id.option_btn_2, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentCourseEndLandBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array size: the root in slot 0 plus the ten id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentCourseEndLandBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot given to that id above, e.g. endNameView takes bindings[4]
        // because end_name_view is mapped to 4, and the replay, share and like images take slots
        // 5, 6 and 7.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.obletor.dancestudio.swipe.modules.common.widget.RoundCornersLinearLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.obletor.dancestudio.swipe.modules.common.widget.DrawableTextView) bindings[9]
            , (com.obletor.dancestudio.swipe.modules.common.widget.DrawableTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's own tag is cleared before setRootTag stores this binding on the view that was
        // passed in.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // mDirtyFlags starts with all bits set and is narrowed to 0x1 here, and a rebind is
        // scheduled so hasPendingBindings stays true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because nothing separate can be invalidated.
                mDirtyFlags = 0x1L;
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
        // Reports every variable id as accepted, even though the value is neither stored nor used.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind; afterwards hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
