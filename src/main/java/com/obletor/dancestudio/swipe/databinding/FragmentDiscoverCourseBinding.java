/*
 * Binds the views of the fragment_discover_course layout to typed fields, so callers can reach
 * them without their own lookups. Both inflate overloads funnel into the three-argument one, which
 * inflates the layout and hands its root to bind. bind looks up each required child by id in a
 * fixed order. It either returns a fully populated instance or throws, naming the first id it
 * could not find. All fields are final and set once in the private constructor, so a binding stays
 * tied to the one view tree it was built from.
 */
package com.obletor.dancestudio.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.obletor.dancestudio.swipe.R;
import com.obletor.dancestudio.swipe.modules.common.widget.DrawableTextView;

/**
 * Holds one final reference per required child view plus the root; instances come only from bind,
 * because the constructor is private.
 */
public final class FragmentDiscoverCourseBinding implements ViewBinding {

    /**
     * The inflated layout root, returned by getRoot as a FrameLayout; bind casts the view it
     * receives to this type, so a root of another class fails with a ClassCastException at the end
     * of bind.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final RecyclerView courseListView;

    @NonNull
    public final LinearLayout emptyLayout;

    @NonNull
    public final DrawableTextView emptyResetView;

    @NonNull
    public final AppCompatImageView filterImgView;

    @NonNull
    public final TextView filterResultTextView;

    @NonNull
    public final ContentLoadingProgressBar loadingView;

    @NonNull
    public final CoordinatorLayout mainContent;

    @NonNull
    public final TextView notFoundContentTextView;

    @NonNull
    public final TextView notFoundTitleTextView;

    @NonNull
    public final LinearLayout resetLayout;

    @NonNull
    public final RecyclerView teacherList;

    @NonNull
    public final TextView titleTextView;

    private FragmentDiscoverCourseBinding(@NonNull FrameLayout rootView,
            @NonNull AppBarLayout appbar, @NonNull RecyclerView courseListView,
            @NonNull LinearLayout emptyLayout, @NonNull DrawableTextView emptyResetView,
            @NonNull AppCompatImageView filterImgView, @NonNull TextView filterResultTextView,
            @NonNull ContentLoadingProgressBar loadingView,
            @NonNull CoordinatorLayout mainContent, @NonNull TextView notFoundContentTextView,
            @NonNull TextView notFoundTitleTextView, @NonNull LinearLayout resetLayout,
            @NonNull RecyclerView teacherList, @NonNull TextView titleTextView) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.courseListView = courseListView;
        this.emptyLayout = emptyLayout;
        this.emptyResetView = emptyResetView;
        this.filterImgView = filterImgView;
        this.filterResultTextView = filterResultTextView;
        this.loadingView = loadingView;
        this.mainContent = mainContent;
        this.notFoundContentTextView = notFoundContentTextView;
        this.notFoundTitleTextView = notFoundTitleTextView;
        this.resetLayout = resetLayout;
        this.teacherList = teacherList;
        this.titleTextView = titleTextView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the root gets no layout params from a
     * container and the caller must place it.
     */
    @NonNull
    public static FragmentDiscoverCourseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDiscoverCourseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False is always passed here: with true, LayoutInflater.inflate returns the parent rather
        // than the inflated layout, and bind would then search from and cast the wrong view. The
        // parent is still passed so the root's layout params are generated from it.
        View root = inflater.inflate(R.layout.fragment_discover_course, parent, false);
        if (attachToParent) {
            // Attaching is done by hand after inflation, so a true flag needs a non-null parent,
            // since addView is called on it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDiscoverCourseBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up, so that after a failed lookup the code below the
        // block still knows which id to report.
        int id;
        // Breaking out of this labelled block skips the return and falls through to the error
        // path, so none of the thirteen checks needs its own throw.
        missingId: {
            id = R.id.appbar;
            AppBarLayout appbar = rootView.findViewById(id);
            if (appbar == null) {
                break missingId;
            }

            id = R.id.course_list_view;
            RecyclerView courseListView = rootView.findViewById(id);
            if (courseListView == null) {
                break missingId;
            }

            id = R.id.empty_layout;
            LinearLayout emptyLayout = rootView.findViewById(id);
            if (emptyLayout == null) {
                break missingId;
            }

            id = R.id.empty_reset_view;
            DrawableTextView emptyResetView = rootView.findViewById(id);
            if (emptyResetView == null) {
                break missingId;
            }

            id = R.id.filter_img_view;
            AppCompatImageView filterImgView = rootView.findViewById(id);
            if (filterImgView == null) {
                break missingId;
            }

            id = R.id.filter_result_text_view;
            TextView filterResultTextView = rootView.findViewById(id);
            if (filterResultTextView == null) {
                break missingId;
            }

            id = R.id.loading_view;
            ContentLoadingProgressBar loadingView = rootView.findViewById(id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.main_content;
            CoordinatorLayout mainContent = rootView.findViewById(id);
            if (mainContent == null) {
                break missingId;
            }

            id = R.id.not_found_content_text_view;
            TextView notFoundContentTextView = rootView.findViewById(id);
            if (notFoundContentTextView == null) {
                break missingId;
            }

            id = R.id.not_found_title_text_view;
            TextView notFoundTitleTextView = rootView.findViewById(id);
            if (notFoundTitleTextView == null) {
                break missingId;
            }

            id = R.id.reset_layout;
            LinearLayout resetLayout = rootView.findViewById(id);
            if (resetLayout == null) {
                break missingId;
            }

            id = R.id.teacher_list;
            RecyclerView teacherList = rootView.findViewById(id);
            if (teacherList == null) {
                break missingId;
            }

            id = R.id.title_text_view;
            TextView titleTextView = rootView.findViewById(id);
            if (titleTextView == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups found a view; the cast of rootView to
            // FrameLayout happens here, after the lookups.
            return new FragmentDiscoverCourseBinding((FrameLayout) rootView, appbar, courseListView,
                    emptyLayout, emptyResetView, filterImgView, filterResultTextView, loadingView,
                    mainContent, notFoundContentTextView, notFoundTitleTextView, resetLayout,
                    teacherList, titleTextView);
        }
        // Example: if empty_layout is absent, the appbar and course_list_view checks pass, id
        // still holds R.id.empty_layout, and getResourceName turns it into its full
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning a partly filled binding keeps the NonNull promise on every
        // public field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
