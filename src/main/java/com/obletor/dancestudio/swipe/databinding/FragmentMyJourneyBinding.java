/*
 * Holds typed references to the views of the fragment_my_journey layout, so callers read fields
 * instead of repeating lookups. Both inflate overloads create the view tree and pass it to bind.
 * bind finds fourteen required views by id under the root and stops at the first one that is
 * absent. If all fourteen are found, it builds an instance whose final fields never change
 * afterward. The root must be a FrameLayout, and a layout that no longer matches this class fails
 * at bind time rather than at first use.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obletor.dancestudio.swipe.R;

public final class FragmentMyJourneyBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot, which returns the layout's top view typed as
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView goToDiscover;

  @NonNull
  public final RecyclerView likedList;

  @NonNull
  public final LinearLayoutCompat likedNoData;

  @NonNull
  public final TextView likedShowAll;

  @NonNull
  public final TextView nonCompleteText;

  @NonNull
  public final FrameLayout nonLoginLayout;

  @NonNull
  public final RecyclerView recentlyList;

  @NonNull
  public final LinearLayoutCompat recentlyNoData;

  @NonNull
  public final TextView recentlyShowAll;

  @NonNull
  public final TextView rolesShowAll;

  @NonNull
  public final RecyclerView userRoleList;

  @NonNull
  public final LinearLayout userRolesLayout;

  @NonNull
  public final RecyclerView willCompleteList;

  @NonNull
  public final TextView willCompleteTitle;

  /**
   * Private, so bind is the only way to build an instance, and every argument reaching it was
   * found in the same view tree and is non-null.
   */
  private FragmentMyJourneyBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView goToDiscover, @NonNull RecyclerView likedList,
      @NonNull LinearLayoutCompat likedNoData, @NonNull TextView likedShowAll,
      @NonNull TextView nonCompleteText, @NonNull FrameLayout nonLoginLayout,
      @NonNull RecyclerView recentlyList, @NonNull LinearLayoutCompat recentlyNoData,
      @NonNull TextView recentlyShowAll, @NonNull TextView rolesShowAll,
      @NonNull RecyclerView userRoleList, @NonNull LinearLayout userRolesLayout,
      @NonNull RecyclerView willCompleteList, @NonNull TextView willCompleteTitle) {
    this.rootView = rootView;
    this.goToDiscover = goToDiscover;
    this.likedList = likedList;
    this.likedNoData = likedNoData;
    this.likedShowAll = likedShowAll;
    this.nonCompleteText = nonCompleteText;
    this.nonLoginLayout = nonLoginLayout;
    this.recentlyList = recentlyList;
    this.recentlyNoData = recentlyNoData;
    this.recentlyShowAll = recentlyShowAll;
    this.rolesShowAll = rolesShowAll;
    this.userRoleList = userRoleList;
    this.userRolesLayout = userRolesLayout;
    this.willCompleteList = willCompleteList;
    this.willCompleteTitle = willCompleteTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyJourneyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root comes back detached and no container supplies
    // LayoutParams for it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyJourneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the call returns the layout's own
    // root and not parent. parent still supplies LayoutParams for that root.
    View root = inflater.inflate(R.layout.fragment_my_journey, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so the returned binding's root is already a child of parent when
    // attachToParent was true.
    return bind(root);
  }

  @NonNull
  public static FragmentMyJourneyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is declared outside the labeled block so that after a break it still holds the id of the
    // failed lookup. For example, if go_to_discover and liked_list resolve but liked_no_data does
    // not, id equals R.id.liked_no_data when the message is built.
    missingId: {
      // Lookups run in a fixed alphabetical order, and the first absent view ends the search. Only
      // one missing id is reported, even if several are absent.
      id = R.id.go_to_discover;
      // The assignment takes the type declared here, so a view with this id but of another class
      // fails with a ClassCastException rather than the missing-view message.
      AppCompatTextView goToDiscover = rootView.findViewById(id);
      if (goToDiscover == null) {
        break missingId;
      }

      id = R.id.liked_list;
      RecyclerView likedList = rootView.findViewById(id);
      if (likedList == null) {
        break missingId;
      }

      id = R.id.liked_no_data;
      LinearLayoutCompat likedNoData = rootView.findViewById(id);
      if (likedNoData == null) {
        break missingId;
      }

      id = R.id.liked_show_all;
      TextView likedShowAll = rootView.findViewById(id);
      if (likedShowAll == null) {
        break missingId;
      }

      id = R.id.non_complete_text;
      TextView nonCompleteText = rootView.findViewById(id);
      if (nonCompleteText == null) {
        break missingId;
      }

      id = R.id.non_login_layout;
      FrameLayout nonLoginLayout = rootView.findViewById(id);
      if (nonLoginLayout == null) {
        break missingId;
      }

      id = R.id.recently_list;
      RecyclerView recentlyList = rootView.findViewById(id);
      if (recentlyList == null) {
        break missingId;
      }

      id = R.id.recently_no_data;
      LinearLayoutCompat recentlyNoData = rootView.findViewById(id);
      if (recentlyNoData == null) {
        break missingId;
      }

      id = R.id.recently_show_all;
      TextView recentlyShowAll = rootView.findViewById(id);
      if (recentlyShowAll == null) {
        break missingId;
      }

      id = R.id.roles_show_all;
      TextView rolesShowAll = rootView.findViewById(id);
      if (rolesShowAll == null) {
        break missingId;
      }

      id = R.id.user_role_list;
      RecyclerView userRoleList = rootView.findViewById(id);
      if (userRoleList == null) {
        break missingId;
      }

      id = R.id.user_roles_layout;
      LinearLayout userRolesLayout = rootView.findViewById(id);
      if (userRolesLayout == null) {
        break missingId;
      }

      id = R.id.will_complete_list;
      RecyclerView willCompleteList = rootView.findViewById(id);
      if (willCompleteList == null) {
        break missingId;
      }

      id = R.id.will_complete_title;
      TextView willCompleteTitle = rootView.findViewById(id);
      if (willCompleteTitle == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The cast needs the root itself to be a
      // FrameLayout, and this is checked only after every child was found.
      return new FragmentMyJourneyBinding((FrameLayout) rootView, goToDiscover, likedList,
          likedNoData, likedShowAll, nonCompleteText, nonLoginLayout, recentlyList, recentlyNoData,
          recentlyShowAll, rolesShowAll, userRoleList, userRolesLayout, willCompleteList,
          willCompleteTitle);
    }
    // Turns the numeric id into its "package:type/name" form, e.g.
    // "com.obletor.dancestudio.swipe:id/liked_list", so the message names the view rather than an
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so bind's @NonNull result holds for every caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
