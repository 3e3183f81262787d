/*
 * Concrete portrait course-end binding: it builds an 11-slot array from the inflated tree through
 * sViewsWithIds and passes those slots to FragmentCourseEndPortBinding. It has no variables or
 * observed fields, so all of its state is the dirty flag. invalidateAll sets that flag and
 * schedules a rebind, hasPendingBindings reads it, and executeBindings clears it, each under
 * synchronized(this).
 */
package com.obletor.dancestudio.swipe.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obletor.dancestudio.swipe.R;

public class FragmentCourseEndPortBindingImpl extends FragmentCourseEndPortBinding {

    /**
     * The port layout includes no other layouts, so there is nothing extra to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Uses the same id-to-slot numbering as the landscape Impl, with slot 0 left for the root.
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

    public FragmentCourseEndPortBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills slot 0 with root and slots 1 to 10 with the views whose ids appear in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentCourseEndPortBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast for excellentRootLayout reads slot 1 as a LinearLayout; the option buttons read
        // slots 9 and 10.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.obletor.dancestudio.swipe.modules.common.widget.DrawableTextView) bindings[9]
            , (com.obletor.dancestudio.swipe.modules.common.widget.DrawableTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared, and setRootTag then stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x1 and requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means invalidateAll ran without a later executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every id and discards the value, since this layout declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable fields are ever registered.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view is updated; only the pending state is cleared.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
