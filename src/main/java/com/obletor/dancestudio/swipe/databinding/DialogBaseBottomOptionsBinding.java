/*
 * Binds the dialog_base_bottom_options layout, giving typed fields for an apply text button, a
 * RecyclerView list and a title TextView under a ConstraintLayout root. Callers either inflate the
 * layout, which is created detached and then appended to a parent if requested, or pass an
 * existing root to bind. bind resolves the three ids in the order apply_button, dialog_data_list,
 * dialog_title. It stops at the first one that is absent and throws a NullPointerException naming
 * it.
 */
package com.obletor.dancestudio.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obletor.dancestudio.swipe.R;

public final class DialogBaseBottomOptionsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView applyButton;

    @NonNull
    public final RecyclerView dialogDataList;

    @NonNull
    public final TextView dialogTitle;

    private DialogBaseBottomOptionsBinding(@NonNull ConstraintLayout rootView,
                                           @NonNull AppCompatTextView applyButton, @NonNull RecyclerView dialogDataList,
                                           @NonNull TextView dialogTitle) {
        this.rootView = rootView;
        this.applyButton = applyButton;
        this.dialogDataList = dialogDataList;
        this.dialogTitle = dialogTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the ConstraintLayout given to the constructor, a narrower type than the View the
        // ViewBinding interface declares.
        return rootView;
    }

    @NonNull
    public static DialogBaseBottomOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attachment, so the caller decides where the view goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBaseBottomOptionsBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is still passed while attachToRoot stays false, so its layout params apply
        // before the explicit addView.
        View root = inflater.inflate(R.layout.dialog_base_bottom_options, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBaseBottomOptionsBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so on a break it names exactly the missing view; if
        // dialog_data_list is absent, apply_button was found and id equals R.id.dialog_data_list.
        missingId: {
            id = R.id.apply_button;
            AppCompatTextView applyButton = rootView.findViewById(id);
            if (applyButton == null) {
                break missingId;
            }

            id = R.id.dialog_data_list;
            RecyclerView dialogDataList = rootView.findViewById(id);
            if (dialogDataList == null) {
                break missingId;
            }

            id = R.id.dialog_title;
            TextView dialogTitle = rootView.findViewById(id);
            if (dialogTitle == null) {
                break missingId;
            }

            // Reached only after all three lookups succeed; the root must be a ConstraintLayout or
            // the cast throws.
            return new DialogBaseBottomOptionsBinding((ConstraintLayout) rootView, applyButton,
                    dialogDataList, dialogTitle);
        }
        // The numeric id left from the failed step becomes a readable resource name for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
