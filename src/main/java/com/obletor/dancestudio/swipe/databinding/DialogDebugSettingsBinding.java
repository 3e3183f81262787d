/*
 * Binds the dialog_debug_settings layout: a NestedScrollView root that holds a logout Button and a
 * SwitchCompat. The inflate overloads create the layout detached, attach it to a parent only when
 * asked, and finish in bind. bind looks up logout, then switch_server_view, and builds the binding
 * only when both exist. Otherwise it throws a NullPointerException naming the first id it did not
 * find.
 */
package com.obletor.dancestudio.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.obletor.dancestudio.swipe.R;

public final class DialogDebugSettingsBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final Button logout;

    @NonNull
    public final SwitchCompat switchServerView;

    private DialogDebugSettingsBinding(@NonNull NestedScrollView rootView, @NonNull Button logout,
                                       @NonNull SwitchCompat switchServerView) {
        this.rootView = rootView;
        this.logout = logout;
        this.switchServerView = switchServerView;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        // The root is a NestedScrollView, so the dialog content can scroll when it is taller than
        // the space available.
        return rootView;
    }

    @NonNull
    public static DialogDebugSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and false mean the caller must add getRoot() to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDebugSettingsBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is kept false; with attachToParent true, the parent must be non-null for
        // addView.
        View root = inflater.inflate(R.layout.dialog_debug_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDebugSettingsBinding bind(@NonNull View rootView) {
        int id;
        // Two required lookups; a break leaves id on the missing one, logout being checked first.
        missingId: {
            id = R.id.logout;
            Button logout = rootView.findViewById(id);
            if (logout == null) {
                break missingId;
            }

            id = R.id.switch_server_view;
            SwitchCompat switchServerView = rootView.findViewById(id);
            if (switchServerView == null) {
                break missingId;
            }

            // Reached only when both views exist; the cast requires the layout root to be a
            // NestedScrollView.
            return new DialogDebugSettingsBinding((NestedScrollView) rootView, logout,
                    switchServerView);
        }
        // Names the missing view by its resource name in the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
