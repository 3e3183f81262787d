/*
 * Binds the dialog_force_update layout: four TextViews for a title, content text, and left and
 * right buttons under a ConstraintLayout root. inflate inflates without attaching, adds the root
 * to the parent when attachToParent is set, and then hands it to bind. bind resolves
 * content_text_view, left_button_view, right_button_view and title_text_view in that order. Each
 * field of the returned binding is non-null; a missing id instead raises a NullPointerException
 * carrying its resource name.
 */
package com.obletor.dancestudio.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obletor.dancestudio.swipe.R;

public final class DialogForceUpdateBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView contentTextView;

    @NonNull
    public final TextView leftButtonView;

    @NonNull
    public final TextView rightButtonView;

    @NonNull
    public final TextView titleTextView;

    /**
     * Private constructor; instances come only from bind, after every lookup has succeeded.
     */
    private DialogForceUpdateBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull TextView contentTextView,
                                     @NonNull TextView leftButtonView,
                                     @NonNull TextView rightButtonView,
                                     @NonNull TextView titleTextView) {
        this.rootView = rootView;
        this.contentTextView = contentTextView;
        this.leftButtonView = leftButtonView;
        this.rightButtonView = rightButtonView;
        this.titleTextView = titleTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogForceUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and no attachment; the caller places getRoot() in a dialog or container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogForceUpdateBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes layout params during inflation; adding the root to it is the
        // conditional step that follows.
        View root = inflater.inflate(R.layout.dialog_force_update, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogForceUpdateBinding bind(@NonNull View rootView) {
        int id;
        // The id is updated before each lookup so that a break reports the right view; with
        // content_text_view missing, nothing else has been looked up.
        missingId: {
            id = R.id.content_text_view;
            TextView contentTextView = rootView.findViewById(id);
            if (contentTextView == null) {
                break missingId;
            }

            id = R.id.left_button_view;
            TextView leftButtonView = rootView.findViewById(id);
            if (leftButtonView == null) {
                break missingId;
            }

            id = R.id.right_button_view;
            TextView rightButtonView = rootView.findViewById(id);
            if (rightButtonView == null) {
                break missingId;
            }

            // Shares its name with the title id in the course filter dialog, but the lookup is
            // limited to this root's view tree.
            id = R.id.title_text_view;
            TextView titleTextView = rootView.findViewById(id);
            if (titleTextView == null) {
                break missingId;
            }

            // All four views exist; the root must be a ConstraintLayout for this cast to succeed.
            return new DialogForceUpdateBinding((ConstraintLayout) rootView, contentTextView,
                    leftButtonView, rightButtonView, titleTextView);
        }
        // Resolves the failing id to its resource name so the exception shows which view the
        // layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
