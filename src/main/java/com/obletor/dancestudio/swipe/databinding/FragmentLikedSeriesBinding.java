/*
 * Binds the three required views of fragment_liked_series under a ConstraintLayout root: a
 * RecyclerView, a LinearLayoutCompat and an AppCompatTextView. inflate creates the tree, and bind
 * resolves each child by id in order. It stops at the first missing child and throws a
 * NullPointerException with that child's resource name. Only a complete set reaches the private
 * constructor.
 */
package com.obletor.dancestudio.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obletor.dancestudio.swipe.R;

public final class FragmentLikedSeriesBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView goToDiscover;

    @NonNull
    public final RecyclerView likedSeriesList;

    @NonNull
    public final LinearLayoutCompat seriesNoData;

    private FragmentLikedSeriesBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView goToDiscover, @NonNull RecyclerView likedSeriesList,
            @NonNull LinearLayoutCompat seriesNoData) {
        this.rootView = rootView;
        this.goToDiscover = goToDiscover;
        this.likedSeriesList = likedSeriesList;
        this.seriesNoData = seriesNoData;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLikedSeriesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLikedSeriesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand below, so that inflate returns the layout root instead of the
        // parent.
        View root = inflater.inflate(R.layout.fragment_liked_series, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLikedSeriesBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned before each lookup, so a break leaves the failing id for the code after
        // this block.
        missingId: {
            id = R.id.go_to_discover;
            AppCompatTextView goToDiscover = rootView.findViewById(id);
            if (goToDiscover == null) {
                break missingId;
            }

            id = R.id.liked_series_list;
            RecyclerView likedSeriesList = rootView.findViewById(id);
            if (likedSeriesList == null) {
                break missingId;
            }

            id = R.id.series_no_data;
            LinearLayoutCompat seriesNoData = rootView.findViewById(id);
            if (seriesNoData == null) {
                break missingId;
            }

            // All three checks passed; the root is cast to ConstraintLayout here.
            return new FragmentLikedSeriesBinding((ConstraintLayout) rootView, goToDiscover,
                    likedSeriesList, seriesNoData);
        }
        // Example: if series_no_data is missing, the first two lookups succeed, id is
        // R.id.series_no_data, and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
