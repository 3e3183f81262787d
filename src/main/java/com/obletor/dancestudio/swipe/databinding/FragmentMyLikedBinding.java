/*
 * Wraps the fragment_my_liked layout, whose root is a ConstraintLayout, in an object holding four
 * of its views: an indicator, a ViewPager2, a FrameLayout and a Material TabLayout. inflate
 * creates the tree and hands it to bind. bind looks each view up by id in a fixed order and either
 * returns the finished binding or throws a NullPointerException naming the first absent view.
 */
package com.obletor.dancestudio.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.obletor.dancestudio.swipe.R;

public final class FragmentMyLikedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View indicator;

  @NonNull
  public final ViewPager2 likeJourneyPager;

  @NonNull
  public final FrameLayout likeTabLayout;

  @NonNull
  public final TabLayout likeTabView;

  private FragmentMyLikedBinding(@NonNull ConstraintLayout rootView, @NonNull View indicator,
      @NonNull ViewPager2 likeJourneyPager, @NonNull FrameLayout likeTabLayout,
      @NonNull TabLayout likeTabView) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.likeJourneyPager = likeJourneyPager;
    this.likeTabLayout = likeTabLayout;
    this.likeTabView = likeTabView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyLikedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyLikedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets LayoutParams. Attaching is done separately below, so
    // bind receives the inflated root and not parent.
    View root = inflater.inflate(R.layout.fragment_my_liked, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyLikedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.indicator;
      // indicator is typed as plain View, so any view class carrying this id satisfies the lookup.
      View indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.like_journey_pager;
      ViewPager2 likeJourneyPager = rootView.findViewById(id);
      if (likeJourneyPager == null) {
        break missingId;
      }

      id = R.id.like_tab_layout;
      FrameLayout likeTabLayout = rootView.findViewById(id);
      if (likeTabLayout == null) {
        break missingId;
      }

      id = R.id.like_tab_view;
      TabLayout likeTabView = rootView.findViewById(id);
      if (likeTabView == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout, and it is checked only after all four
      // views are found.
      return new FragmentMyLikedBinding((ConstraintLayout) rootView, indicator, likeJourneyPager,
          likeTabLayout, likeTabView);
    }
    // id still holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
