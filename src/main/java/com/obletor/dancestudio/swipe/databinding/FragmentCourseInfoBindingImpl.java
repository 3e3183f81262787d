/*
 * Binds the course-info layout to a CourseDto. The constructor maps the inflated view tree into a
 * slot array, passes the views to the superclass and schedules a first rebind. setModel and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the instance lock and, if either relevant bit was set, copies the
 * model's description into descriptionTextView. That description is the only model value this
 * class writes to a view.
 */
package com.obletor.dancestudio.swipe.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obletor.dancestudio.swipe.R;

public class FragmentCourseInfoBindingImpl extends FragmentCourseInfoBinding {

    /**
     * Null because the layout includes no other layouts, so mapBindings has none to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each layout view id to its slot in the bindings array. Slot 0 (the root) and slot 1
        // (descriptionTextView) are not listed; they are reached through their binding tags, which
        // the constructor clears afterwards.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.player_view, 2);
        sViewsWithIds.put(R.id.cover_image_view, 3);
        sViewsWithIds.put(R.id.gradient_view, 4);
        sViewsWithIds.put(R.id.go_back_img_view, 5);
        sViewsWithIds.put(R.id.sound_img_view, 6);
        sViewsWithIds.put(R.id.like_img_view, 7);
        sViewsWithIds.put(R.id.course_info_scroll_root_view, 8);
        sViewsWithIds.put(R.id.learn_now_img_view, 9);
        sViewsWithIds.put(R.id.teaching_title_text_view, 10);
        sViewsWithIds.put(R.id.teaching_sub_title_text_view, 11);
        sViewsWithIds.put(R.id.teacher_name_text_view, 12);
        sViewsWithIds.put(R.id.course_badge_img_view, 13);
        sViewsWithIds.put(R.id.course_content_view, 14);
        sViewsWithIds.put(R.id.course_time_text_view, 15);
        sViewsWithIds.put(R.id.course_level1_img_view, 16);
        sViewsWithIds.put(R.id.course_level2_img_view, 17);
        sViewsWithIds.put(R.id.course_level3_img_view, 18);
        sViewsWithIds.put(R.id.course_level4_img_view, 19);
        sViewsWithIds.put(R.id.course_level5_img_view, 20);
        sViewsWithIds.put(R.id.more_info_view, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentCourseInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 22 slots, one more than the highest slot index (21) used above, so every
        // mapped view has a place.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast takes a slot by index and must match the superclass parameter in both type and
     * position. Swapping two indices of the same type would bind the wrong view, and swapping
     * different types throws ClassCastException.
     */
    private FragmentCourseInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.FrameLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (com.obletor.dancestudio.swipe.modules.common.widget.DrawableTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.view.View) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (com.obletor.dancestudio.swipe.modules.common.widget.DrawableTextView) bindings[21]
            , (com.obletor.dancestudio.swipe.modules.common.widget.HLSPlayerView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the binding tag that let mapBindings find this view, so the tag no longer holds
        // that marker.
        this.descriptionTextView.setTag(null);

        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can later be looked up from the view.
        setRootTag(root);
        // Marks everything dirty so the first binding pass writes the description even if setModel
        // is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x2 alone is enough because executeBindings tests
                // the mask 0x3 and rebinds when either bit is set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction, when every bit is set, until the first executeBindings
            // clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted, the same id that setModel reports through
        // notifyPropertyChanged. Any other id returns false and changes nothing, and a
        // non-CourseDto value throws ClassCastException.
        if (1 == variableId) {
            setModel((com.obletor.dancestudio.swipe.modules.common.data.course.CourseDto) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.obletor.dancestudio.swipe.modules.common.data.course.CourseDto Model) {
        // The field is written before the flag is set, so the rebind requested below reads the new
        // model.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that the model property changed. The view itself
        // updates only on the later binding pass.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so there is never a
        // change to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and resets the flags in one locked step, so bits set while the views are
            // updated below survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelDescription = null;
        com.obletor.dancestudio.swipe.modules.common.data.course.CourseDto model = mModel;

        // Example: after the constructor the flags are 0x2, and after setModel they are 0x3. In
        // both cases flags & 0x3 is nonzero, so the description is read. A null model leaves
        // modelDescription null, so the text view is cleared.
        if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model.description
                    modelDescription = model.getDescription();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionTextView, modelDescription);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
