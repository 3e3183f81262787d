/*
 * Typed access to the activity_webview layout: a FrameLayout root that holds a close ImageView and
 * a SwipeWebView. inflate creates the layout without attaching it, adds it to the parent itself
 * when asked, and hands the root to bind. bind looks up the required children by id in a fixed
 * order. The first id it cannot find stops the search and is reported by name in a
 * NullPointerException; otherwise the views found are wrapped in a new binding.
 */
package com.obletor.dancestudio.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obletor.dancestudio.swipe.R;
import com.obletor.dancestudio.swipe.modules.common.widget.SwipeWebView;

public final class ActivityWebviewBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView closeView;

    @NonNull
    public final SwipeWebView webView;

    private ActivityWebviewBinding(@NonNull FrameLayout rootView,
                                   @NonNull ImageView closeView,
                                   @NonNull SwipeWebView webView) {
        this.rootView = rootView;
        this.closeView = closeView;
        this.webView = webView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root gets no parent layout params and is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed even when attachToParent is true, so inflating and attaching are
        // separate steps; attachToParent true needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.activity_webview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWebviewBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block with id still holding the id that
        // was not found, and the code after the block reports it.
        missingId: {
            id = R.id.close_view;
            ImageView closeView = rootView.findViewById(id);
            if (closeView == null) {
                break missingId;
            }

            id = R.id.web_view;
            SwipeWebView webView = rootView.findViewById(id);
            if (webView == null) {
                break missingId;
            }

            // The cast requires the root of the layout to be a FrameLayout; any other root type
            // throws ClassCastException.
            return new ActivityWebviewBinding((FrameLayout) rootView, closeView, webView);
        }
        // getResourceName expands the numeric id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
