/*
 * Binds the dialog_discover_course_filter layout: a title, a close icon, a RecyclerView of filter
 * entries and a bottom LinearLayout, with apply and reset text views, all under a ConstraintLayout
 * root. inflate creates the layout detached, attaches it on request, and delegates to bind. bind
 * resolves the six ids in a fixed order and constructs the binding only if every one is found. It
 * throws a NullPointerException with the resource name of the first id missing.
 */
package com.obletor.dancestudio.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obletor.dancestudio.swipe.R;

public final class DialogDiscoverCourseFilterBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView applyFilterView;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final AppCompatImageView closeView;

    @NonNull
    public final RecyclerView filterListView;

    @NonNull
    public final TextView resetFilterView;

    @NonNull
    public final TextView titleTextView;

    /**
     * Private; bind calls it only after all six views have been resolved, so none of the fields
     * can be null.
     */
    private DialogDiscoverCourseFilterBinding(@NonNull ConstraintLayout rootView,
                                              @NonNull TextView applyFilterView,
                                              @NonNull LinearLayout bottomLayout,
                                              @NonNull AppCompatImageView closeView,
                                              @NonNull RecyclerView filterListView,
                                              @NonNull TextView resetFilterView,
                                              @NonNull TextView titleTextView) {
        this.rootView = rootView;
        this.applyFilterView = applyFilterView;
        this.bottomLayout = bottomLayout;
        this.closeView = closeView;
        this.filterListView = filterListView;
        this.resetFilterView = resetFilterView;
        this.titleTextView = titleTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDiscoverCourseFilterBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDiscoverCourseFilterBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes the parent for layout params but attaches only through the explicit addView
        // below; attachToParent true with a null parent fails there.
        View root = inflater.inflate(R.layout.dialog_discover_course_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDiscoverCourseFilterBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block resolves all six views; each failure breaks out with id left on the
        // view that could not be found.
        missingId: {
            id = R.id.apply_filter_view;
            TextView applyFilterView = rootView.findViewById(id);
            if (applyFilterView == null) {
                break missingId;
            }

            // The lookup is typed as LinearLayout; a view of another class with this id throws
            // ClassCastException rather than reaching the missing-id path.
            id = R.id.bottom_layout;
            LinearLayout bottomLayout = rootView.findViewById(id);
            if (bottomLayout == null) {
                break missingId;
            }

            // close_view is also the id of the close ImageView in activity_webview; findViewById
            // searches only under rootView, so the two layouts do not conflict.
            id = R.id.close_view;
            AppCompatImageView closeView = rootView.findViewById(id);
            if (closeView == null) {
                break missingId;
            }

            id = R.id.filter_list_view;
            RecyclerView filterListView = rootView.findViewById(id);
            if (filterListView == null) {
                break missingId;
            }

            id = R.id.reset_filter_view;
            TextView resetFilterView = rootView.findViewById(id);
            if (resetFilterView == null) {
                break missingId;
            }

            // Last check; if only title_text_view is missing, the other five have already been
            // found and the message names title_text_view.
            id = R.id.title_text_view;
            TextView titleTextView = rootView.findViewById(id);
            if (titleTextView == null) {
                break missingId;
            }

            // All lookups passed; the root cast requires a ConstraintLayout.
            return new DialogDiscoverCourseFilterBinding((ConstraintLayout) rootView,
                    applyFilterView, bottomLayout, closeView, filterListView, resetFilterView,
                    titleTextView);
        }
        // The numeric id left from the failed step is turned into a readable name for the error.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
