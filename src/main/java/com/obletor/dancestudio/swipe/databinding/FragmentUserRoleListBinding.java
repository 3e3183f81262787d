/*
 * Binds the user role list layout, whose root is a LinearLayoutCompat, to typed references for a
 * count, a role list and a title. inflate inflates fragment_user_role_list and passes the root to
 * bind. bind looks up the three child views in order and throws NullPointerException naming the
 * first missing one.
 */
package com.obletor.dancestudio.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obletor.dancestudio.swipe.R;

/**
 * Shares the countView, roleListView and titleName IDs with FragmentUserRoleInfoBinding, but its
 * root type and layout are different.
 */
public final class FragmentUserRoleListBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView countView;

  @NonNull
  public final RecyclerView roleListView;

  @NonNull
  public final TextView titleName;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only once all three
   * views are found.
   */
  private FragmentUserRoleListBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView countView, @NonNull RecyclerView roleListView,
      @NonNull TextView titleName) {
    this.rootView = rootView;
    this.countView = countView;
    this.roleListView = roleListView;
    this.titleName = titleName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // The return type is narrowed to LinearLayoutCompat to match the layout's root.
    return rootView;
  }

  @NonNull
  public static FragmentUserRoleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserRoleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false and then attaches explicitly, so the root is added to the parent once,
    // with the parent's layout params applied.
    View root = inflater.inflate(R.layout.fragment_user_role_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserRoleListBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out here with id still set to the view it could not find, for example
    // R.id.role_list_view if only count_view resolved.
    missingId: {
      id = R.id.count_view;
      TextView countView = rootView.findViewById(id);
      if (countView == null) {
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

      // The cast requires the root to be a LinearLayoutCompat; any other type throws
      // ClassCastException.
      return new FragmentUserRoleListBinding((LinearLayoutCompat) rootView, countView,
          roleListView, titleName);
    }
    // Turns the failing ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
