/*
 * Binds the next-course item layout by mapping its views into a four-slot array. The root
 * ConstraintLayout takes slot 0, and the cover, title and teacher views take slots 1 to 3
 * according to the static id table. The constructor hands those slots to the parent's fields,
 * which makes hashTagLayout the root view itself. It then schedules a first binding pass, which
 * only resets the dirty flag because no variable or observable is bound.
 */
package com.obletor.dancestudio.swipe.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obletor.dancestudio.swipe.R;

public class ItemEndingNextCourseBindingImpl extends ItemEndingNextCourseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Index values here decide which constructor cast receives each view: cover 1, title 2,
        // teacher 3.
        sViewsWithIds.put(R.id.cover_image_view, 1);
        sViewsWithIds.put(R.id.course_title_text_view, 2);
        sViewsWithIds.put(R.id.course_teacher_text_view, 3);
    }

    public ItemEndingNextCourseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 covers slot 0 for the root plus the three ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemEndingNextCourseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // hashTagLayout is bindings[0], the root, so this clears the root tag read by mapBindings
        // before setRootTag stores this binding on it.
        this.hashTagLayout.setTag(null);
        setRootTag(root);
        // Leaves the binding dirty so the scheduled pass runs executeBindings once.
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
            // True until executeBindings resets the flag to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is reported as set although nothing is stored.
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
