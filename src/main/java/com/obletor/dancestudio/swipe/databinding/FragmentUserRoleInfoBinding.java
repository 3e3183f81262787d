/*
 * Binds the user role info layout to typed view references. The inflate overloads inflate
 * fragment_user_role_info and pass the root to bind. bind looks up five child views by ID in a
 * fixed order, throwing on the first one that is absent. The views include a scroll container, a
 * cover image, a title, a count and a role list. The resulting object holds the root and the five
 * views.
 */
package com.obletor.dancestudio.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obletor.dancestudio.swipe.R;

/**
 * All fields are final, and the private constructor means every instance comes from bind with
 * every view present.
 */
public final class FragmentUserRoleInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView countView;

  @NonNull
  public final NestedScrollView courseInfoScrollView;

  @NonNull
  public final AppCompatImageView coverImageView;

  @NonNull
  public final RecyclerView roleListView;

  @NonNull
  public final TextView titleName;

  /**
   * Only bind calls this, and only after all five lookups are non-null.
   */
  private FragmentUserRoleInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView countView, @NonNull NestedScrollView courseInfoScrollView,
      @NonNull AppCompatImageView coverImageView, @NonNull RecyclerView roleListView,
      @NonNull TextView titleName) {
    this.rootView = rootView;
    this.countView = countView;
    this.courseInfoScrollView = courseInfoScrollView;
    this.coverImageView = coverImageView;
    this.roleListView = roleListView;
    this.titleName = titleName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserRoleInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets default layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserRoleInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here makes the inflater use the parent only for layout params. Attaching happens
    // below.
    View root = inflater.inflate(R.layout.fragment_user_role_info, parent, false);
    if (attachToParent) {
      // Adds the root only when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserRoleInfoBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup jump past the constructor call to the error path with id
    // still set to the failed ID.
    missingId: {
      id = R.id.count_view;
      // If count_view is absent, id stays R.id.count_view and the later lookups are skipped.
      TextView countView = rootView.findViewById(id);
      if (countView == null) {
        break missingId;
      }

      id = R.id.course_info_scroll_view;
      NestedScrollView courseInfoScrollView = rootView.findViewById(id);
      if (courseInfoScrollView == null) {
        break missingId;
      }

      id = R.id.cover_image_view;
      AppCompatImageView coverImageView = rootView.findViewById(id);
      if (coverImageView == null) {
        break missingId;
      }

      id = R.id.role_list_view;
      RecyclerView roleListView = rootView.findViewById(id);
      if (roleListView == null) {
        break missingId;
      }

      id = R.id.title_name;
      TextView titleName = rootView.findViewById(id);
      if (titleName == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new FragmentUserRoleInfoBinding((ConstraintLayout) rootView, countView,
          courseInfoScrollView, coverImageView, roleListView, titleName);
    }
    // The missing ID is reported by its resource name, not its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
