/*
 * Concrete binding for item_course_discover. A single mapBindings pass collects the root and
 * twelve id-bearing views into an array. The constructor casts each slot into the parent's fields,
 * stores this binding on the root and schedules a rebind. No view value is computed from data, so
 * executeBindings only clears the dirty flag.
 */
package com.obletor.dancestudio.swipe.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obletor.dancestudio.swipe.R;

public class ItemCourseDiscoverBindingImpl extends ItemCourseDiscoverBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow the ids listed here, starting at 1 because slot 0 holds the root,
        // e.g. R.id.teaching_title_text_view is slot 10.
        sViewsWithIds.put(R.id.bg_img_view, 1);
        sViewsWithIds.put(R.id.gradient_view, 2);
        sViewsWithIds.put(R.id.course_content_view, 3);
        sViewsWithIds.put(R.id.course_level1_img_view, 4);
        sViewsWithIds.put(R.id.course_level2_img_view, 5);
        sViewsWithIds.put(R.id.course_level3_img_view, 6);
        sViewsWithIds.put(R.id.course_level4_img_view, 7);
        sViewsWithIds.put(R.id.course_level5_img_view, 8);
        sViewsWithIds.put(R.id.course_badge_img_view, 9);
        sViewsWithIds.put(R.id.teaching_title_text_view, 10);
        sViewsWithIds.put(R.id.hash_tag_txt_view, 11);
        sViewsWithIds.put(R.id.like_icon, 12);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * -1 marks every bit dirty at construction, so hasPendingBindings is true until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ItemCourseDiscoverBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root plus the twelve ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemCourseDiscoverBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's alphabetical parameter order, so the indexes jump:
        // bgImgView takes slot 1, courseBadgeImgView slot 9, and teachingTitleTextView, the last
        // argument, slot 10. Changing the id map means re-pairing these indexes.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            , (AppCompatImageView) bindings[9]
            , (LinearLayout) bindings[3]
            , (AppCompatImageView) bindings[4]
            , (AppCompatImageView) bindings[5]
            , (AppCompatImageView) bindings[6]
            , (AppCompatImageView) bindings[7]
            , (AppCompatImageView) bindings[8]
            , (View) bindings[2]
            , (TextView) bindings[11]
            , (AppCompatImageView) bindings[12]
            , (TextView) bindings[10]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The root's plain tag is cleared before setRootTag attaches this binding to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings instead of running it here.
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
        // Returns false because, with a local-field count of zero, no observable is registered to
        // report a change.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting to 0 is the whole binding pass; no view is touched.
            mDirtyFlags = 0;
        }
    }

}
