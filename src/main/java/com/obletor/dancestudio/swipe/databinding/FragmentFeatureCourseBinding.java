/*
 * Binds the five required child views of fragment_feature_course, a layout with a ConstraintLayout
 * root, to public final fields. The inflate overloads inflate the layout and pass its root to
 * bind. bind looks up the children in declaration order and builds the instance only when every
 * one is present. A missing child stops the lookups and becomes a NullPointerException naming its
 * resource.
 */
package com.obletor.dancestudio.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obletor.dancestudio.swipe.R;
import com.obletor.dancestudio.swipe.modules.common.widget.LoopViewPagerView;

import me.relex.circleindicator.CircleIndicator;

public final class FragmentFeatureCourseBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout homeHintView;

    @NonNull
    public final LoopViewPagerView homeViewpagerView;

    @NonNull
    public final CircleIndicator indicator;

    @NonNull
    public final ScrollView indicatorScrollView;

    @NonNull
    public final ImageView profileActionView;

    private FragmentFeatureCourseBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout homeHintView, @NonNull LoopViewPagerView homeViewpagerView,
            @NonNull CircleIndicator indicator, @NonNull ScrollView indicatorScrollView,
            @NonNull ImageView profileActionView) {
        this.rootView = rootView;
        this.homeHintView = homeHintView;
        this.homeViewpagerView = homeViewpagerView;
        this.indicator = indicator;
        this.indicatorScrollView = indicatorScrollView;
        this.profileActionView = profileActionView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFeatureCourseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFeatureCourseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching is left to the next step so that
        // inflate returns the layout's own root, which bind needs to search and cast.
        View root = inflater.inflate(R.layout.fragment_feature_course, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFeatureCourseBinding bind(@NonNull View rootView) {
        int id;
        // id keeps the last id tried, so a break from any check leaves the failing id for the
        // message after the block.
        missingId: {
            id = R.id.home_hint_view;
            LinearLayout homeHintView = rootView.findViewById(id);
            if (homeHintView == null) {
                break missingId;
            }

            id = R.id.home_viewpager_view;
            LoopViewPagerView homeViewpagerView = rootView.findViewById(id);
            if (homeViewpagerView == null) {
                break missingId;
            }

            id = R.id.indicator;
            CircleIndicator indicator = rootView.findViewById(id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.indicator_scroll_view;
            ScrollView indicatorScrollView = rootView.findViewById(id);
            if (indicatorScrollView == null) {
                break missingId;
            }

            id = R.id.profile_action_view;
            ImageView profileActionView = rootView.findViewById(id);
            if (profileActionView == null) {
                break missingId;
            }

            // Runs only after all five lookups returned non-null views; the root must be a
            // ConstraintLayout, or this cast throws.
            return new FragmentFeatureCourseBinding((ConstraintLayout) rootView, homeHintView,
                    homeViewpagerView, indicator, indicatorScrollView, profileActionView);
        }
        // For example, if the indicator view is missing, the two earlier lookups succeeded, id
        // equals R.id.indicator, and the message carries that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
