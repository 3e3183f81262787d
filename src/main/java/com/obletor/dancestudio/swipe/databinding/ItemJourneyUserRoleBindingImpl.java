/*
 * Concrete binding for item_journey_user_role that collects five child views plus the root into an
 * array once, hands them to the parent's fields, and keeps no variables. Its dirty flag is set to
 * 1 during construction and cleared by executeBindings, which assigns no view values.
 */
package com.obletor.dancestudio.swipe.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obletor.dancestudio.swipe.R;

public class ItemJourneyUserRoleBindingImpl extends ItemJourneyUserRoleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 5 hold the listed children. mapBindings is sized 6 because slot 0 is reserved
        // for the root, which needs no entry in this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cover_bg_view, 1);
        sViewsWithIds.put(R.id.cover_image_view, 2);
        sViewsWithIds.put(R.id.course_badge_view, 3);
        sViewsWithIds.put(R.id.course_title_text_view, 4);
        sViewsWithIds.put(R.id.course_count_view, 5);
    }

    public ItemJourneyUserRoleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemJourneyUserRoleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The indices follow the id table. For example, slot 3 (course_badge_view) becomes
        // courseBadgeView and slot 5 (course_count_view) becomes courseCountView, while slot 0,
        // the root ConstraintLayout, becomes hashTagLayout.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.obletor.dancestudio.swipe.modules.common.widget.RoundCornersImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Because hashTagLayout is the root itself, this clears the root's tag before setRootTag
        // attaches this binding to it.
        this.hashTagLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit suffices with no variables; any nonzero value counts as pending.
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
        // Returns true for every variable id without storing the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only resets the flag, so hasPendingBindings becomes false after a rebind.
            mDirtyFlags = 0;
        }
    }
    /**
     * The all-bits-set starting value is overwritten with 1 by invalidateAll in the constructor.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
