/*
 * Builds the course screen binding in one pass. mapBindings walks the inflated tree once and
 * stores each view in the array slot that sViewsWithIds gives its id, with the root in slot 0. The
 * private constructor then casts every slot into the field the base class expects. Because no
 * expressions are bound, the dirty flag only records that a first bind is due and is cleared when
 * executeBindings runs.
 */
package com.obletor.dancestudio.swipe.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.obletor.dancestudio.swipe.R;
import com.obletor.dancestudio.swipe.modules.common.widget.FloatingMenuView;
import com.obletor.dancestudio.swipe.modules.common.widget.HLSPlayerView;
import com.obletor.dancestudio.swipe.modules.common.widget.SubtitleToastView;
import com.obletor.dancestudio.swipe.modules.common.widget.ToastHintView;
import com.obletor.dancestudio.swipe.modules.course.ui.widget.DotProgressView;

/**
 * The layout declares no variables, so this binding tracks a single dirty bit.
 */
public class ActivityCourseBindingImpl extends ActivityCourseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 1 to 25 are taken here, and
        // slot 0 is left for the root, which mapBindings fills itself.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.camera_layout, 1);
        sViewsWithIds.put(R.id.player_layout, 2);
        sViewsWithIds.put(R.id.player_view, 3);
        sViewsWithIds.put(R.id.backward_mask_view, 4);
        sViewsWithIds.put(R.id.forward_mask_view, 5);
        sViewsWithIds.put(R.id.center_control_image_view, 6);
        sViewsWithIds.put(R.id.cue_card_text_view, 7);
        sViewsWithIds.put(R.id.subtitle_toast_view, 8);
        sViewsWithIds.put(R.id.toast_hint_view, 9);
        sViewsWithIds.put(R.id.dot_progress_view, 10);
        sViewsWithIds.put(R.id.close_view, 11);
        sViewsWithIds.put(R.id.countdown_view, 12);
        sViewsWithIds.put(R.id.skip_view, 13);
        sViewsWithIds.put(R.id.front_or_back_view, 14);
        sViewsWithIds.put(R.id.mirror_view, 15);
        sViewsWithIds.put(R.id.subtitle_tools_view, 16);
        sViewsWithIds.put(R.id.speed_menu_view, 17);
        sViewsWithIds.put(R.id.sections_layout, 18);
        sViewsWithIds.put(R.id.sections_view, 19);
        sViewsWithIds.put(R.id.loading_layout, 20);
        sViewsWithIds.put(R.id.course_transition_layout, 21);
        sViewsWithIds.put(R.id.course_transition_fragment, 22);
        sViewsWithIds.put(R.id.end_page_layout, 23);
        sViewsWithIds.put(R.id.end_page_fragment, 24);
        sViewsWithIds.put(R.id.course_hint_view, 25);
    }
    public ActivityCourseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is the array size: slot 0 for the root plus the 25 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivityCourseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields. Each slot goes to the base parameter in
        // alphabetical order, so the first argument, backwardMaskView, comes from slot 4, the slot
        // sViewsWithIds gives backward_mask_view.
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (FrameLayout) bindings[1]
            , (ImageView) bindings[6]
            , (ImageView) bindings[11]
            , (TextView) bindings[12]
            , (FrameLayout) bindings[25]
            , (FragmentContainerView) bindings[22]
            , (FrameLayout) bindings[21]
            , (TextView) bindings[7]
            , (DotProgressView) bindings[10]
            , (FragmentContainerView) bindings[24]
            , (FrameLayout) bindings[23]
            , (ImageView) bindings[5]
            , (AppCompatImageView) bindings[14]
            , (FrameLayout) bindings[20]
            , (ImageView) bindings[15]
            , (FrameLayout) bindings[2]
            , (HLSPlayerView) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (FrameLayout) bindings[18]
            , (RecyclerView) bindings[19]
            , (TextView) bindings[13]
            , (FloatingMenuView) bindings[17]
            , (SubtitleToastView) bindings[8]
            , (AppCompatImageView) bindings[16]
            , (ToastHintView) bindings[9]
            );
        // Clears the layout tag the root carried from the layout file, which mapBindings needed to
        // find slot 0, so the view tag is free for app code.
        this.rootLayout.setTag(null);
        // Stores this binding on the root, so DataBindingUtil.getBinding on that view returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 is the only dirty bit and means a full rebind is due; requestRebind then
                // schedules executeBindings.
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
        // No variable is declared, so the value is not stored anywhere.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is nothing to react to.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions, a bind only clears the dirty bit, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 1 before any
     * bind.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
