/*
 * Concrete binding for item_course_liked. The constructor collects the ConstraintLayout root and
 * four id-bearing views with one mapBindings call, casts them into the parent's fields, stores
 * this binding on the root and schedules a rebind. No expression ties the views to data, so the
 * rebind only clears the dirty flag and leaves each view as other code set it.
 */
package com.obletor.dancestudio.swipe.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obletor.dancestudio.swipe.R;
import com.obletor.dancestudio.swipe.modules.common.widget.RoundCornersImageView;

public class ItemCourseLikedBindingImpl extends ItemCourseLikedBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids take slots 1 to 4 in this order and slot 0 is the root, e.g.
        // R.id.course_progress_view fills bindings[2] for courseProgressView.
        sViewsWithIds.put(R.id.course_cover_view, 1);
        sViewsWithIds.put(R.id.course_progress_view, 2);
        sViewsWithIds.put(R.id.course_title_view, 3);
        sViewsWithIds.put(R.id.like_icon, 4);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * -1 means dirty from construction; invalidateAll later sets it to 1 and executeBindings to 0.
     */
    private long mDirtyFlags = -1L;

    public ItemCourseLikedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemCourseLikedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cover slot is cast to RoundCornersImageView, so a different view class at that id
        // throws ClassCastException here.
        super(bindingComponent, root, 0
            , (RoundCornersImageView) bindings[1]
            , (ProgressBar) bindings[2]
            , (TextView) bindings[3]
            , (AppCompatImageView) bindings[4]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so it can be found from the view later.
        setRootTag(root);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is stored for any variableId, and true is returned regardless.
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
            // Zeroing the flags makes hasPendingBindings return false until invalidateAll runs
            // again.
            mDirtyFlags = 0;
        }
    }

}
