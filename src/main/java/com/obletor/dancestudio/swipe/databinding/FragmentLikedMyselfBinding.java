/*
 * Wraps the fragment_liked_myself layout, whose root is a ConstraintLayout with no child views
 * exposed. inflate builds the tree, and bind only checks and casts the root, so the binding offers
 * nothing but getRoot.
 */
package com.obletor.dancestudio.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obletor.dancestudio.swipe.R;

import java.util.Objects;

public final class FragmentLikedMyselfBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    private FragmentLikedMyselfBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLikedMyselfBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLikedMyselfBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_liked_myself, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLikedMyselfBinding bind(@NonNull View rootView) {
        // There are no child ids to look up and report, so a null root is rejected here with a
        // NullPointerException whose message is rootView.
        Objects.requireNonNull(rootView, "rootView");

        // A root of any other class fails this cast with a ClassCastException.
        return new FragmentLikedMyselfBinding((ConstraintLayout) rootView);
    }
}
