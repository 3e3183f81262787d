/*
 * Binds the dialog_base_confirm layout: five AppCompatTextViews (an end-aligned button, bottom and
 * top buttons, a title and a content line) under a ConstraintLayout root. inflate builds the
 * layout without attaching it, optionally adds it to a parent, and then calls bind. bind fetches
 * each id in the alphabetical order used by the fields and fails on the first one missing, so any
 * binding that is returned has every field non-null. The only way in is through the static
 * methods, because the constructor is private.
 */
package com.obletor.dancestudio.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obletor.dancestudio.swipe.R;

public final class DialogBaseConfirmBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView alignEndButton;

    @NonNull
    public final AppCompatTextView bottomButton;

    @NonNull
    public final AppCompatTextView confirmContent;

    @NonNull
    public final AppCompatTextView confirmTitle;

    @NonNull
    public final AppCompatTextView topButton;

    /**
     * Private, so instances come only from bind after every lookup has succeeded.
     */
    private DialogBaseConfirmBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull AppCompatTextView alignEndButton,
                                     @NonNull AppCompatTextView bottomButton,
                                     @NonNull AppCompatTextView confirmContent,
                                     @NonNull AppCompatTextView confirmTitle, @NonNull AppCompatTextView topButton) {
        this.rootView = rootView;
        this.alignEndButton = alignEndButton;
        this.bottomButton = bottomButton;
        this.confirmContent = confirmContent;
        this.confirmTitle = confirmTitle;
        this.topButton = topButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBaseConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the root detached for a dialog or container to take.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBaseConfirmBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here; attaching happens in the next step and needs a non-null
        // parent when requested.
        View root = inflater.inflate(R.layout.dialog_base_confirm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBaseConfirmBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block collects the five views; a break skips construction and goes to the
        // exception below.
        missingId: {
            // Lookups run in a fixed order, so if both align_end_button and top_button are
            // missing, the error names align_end_button.
            id = R.id.align_end_button;
            AppCompatTextView alignEndButton = rootView.findViewById(id);
            if (alignEndButton == null) {
                break missingId;
            }

            id = R.id.bottom_button;
            AppCompatTextView bottomButton = rootView.findViewById(id);
            if (bottomButton == null) {
                break missingId;
            }

            id = R.id.confirm_content;
            AppCompatTextView confirmContent = rootView.findViewById(id);
            if (confirmContent == null) {
                break missingId;
            }

            id = R.id.confirm_title;
            AppCompatTextView confirmTitle = rootView.findViewById(id);
            if (confirmTitle == null) {
                break missingId;
            }

            id = R.id.top_button;
            AppCompatTextView topButton = rootView.findViewById(id);
            if (topButton == null) {
                break missingId;
            }

            // All five views were found; the root is cast to ConstraintLayout, which the layout
            // must use as its root.
            return new DialogBaseConfirmBinding((ConstraintLayout) rootView, alignEndButton, bottomButton, confirmContent, confirmTitle, topButton);
        }
        // Converts the id of the first missing view into its resource name for the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
