/*
 * Concrete binding for item_country_code. The constructor finds the root and four id-bearing views
 * in one mapBindings pass, fills the parent's fields from that array, stores this binding on the
 * root and marks itself dirty. Nothing is bound to data, so executeBindings only clears the dirty
 * flag and a rebind never changes a view.
 */
package com.obletor.dancestudio.swipe.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obletor.dancestudio.swipe.R;

public class ItemCountryCodeBindingImpl extends ItemCountryCodeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is reserved for the root, so
        // ids start at 1, e.g. R.id.checked_view goes to slot 4 and is later read as bindings[4]
        // for checkedView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.country_flag_view, 1);
        sViewsWithIds.put(R.id.country_name_view, 2);
        sViewsWithIds.put(R.id.dial_code_view, 3);
        sViewsWithIds.put(R.id.checked_view, 4);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Starts at -1 (all bits set), so the binding counts as pending from construction;
     * invalidateAll narrows it to bit 1 and executeBindings clears it to 0.
     */
    private long mDirtyFlags = -1L;

    public ItemCountryCodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the array size: the root plus the four mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemCountryCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable object is watched, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The root's plain tag is cleared before setRootTag stores this binding on the same view.
        this.mboundView0.setTag(null);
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
            mDirtyFlags = 0;
        }
    }

}
