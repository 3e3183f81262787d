package com.obletor.dancestudio.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obletor.dancestudio.swipe.R;
import com.obletor.dancestudio.swipe.modules.common.widget.PlayerProgressView;

/**
 * A view Binding class for the item_player_progress layout.
 */
public final class ItemPlayerProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView currentTimeView;

  @NonNull
  public final PlayerProgressView playerProgressView;

  @NonNull
  public final TextView totalTimeView;

  private ItemPlayerProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView currentTimeView, @NonNull PlayerProgressView playerProgressView,
      @NonNull TextView totalTimeView) {
    this.rootView = rootView;
    this.currentTimeView = currentTimeView;
    this.playerProgressView = playerProgressView;
    this.totalTimeView = totalTimeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the {@link ItemPlayerProgressBinding} from a LayoutInflater without attaching it to a parent, and binds the view.
   *
   * @param inflater The LayoutInflater used to inflate the view.
   * @return The inflated and bound ItemPlayerProgressBinding view.
   */
  @NonNull
  public static ItemPlayerProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the {@link ItemPlayerProgressBinding} from a LayoutInflater, attaches it to the parent if requested, and binds the view.
   *
   * @param inflater The LayoutInflater used to inflate the view.
   * @param parent   The parent ViewGroup to which the new view will be attached.
   * @param attachToParent Whether to attach the inflated view to the parent ViewGroup.
   * @return The inflated and bound ItemPlayerProgressBinding view.
   */
  @NonNull
  public static ItemPlayerProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the view by hand, so the returned root is always the
    // inflated view. When attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.item_player_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds a view from a root View that matches the layout for the item_player_progress.
   *
   * @param rootView The root View of the layout.
   * @return The bound {@link ItemPlayerProgressBinding} view.
   * @throws NullPointerException if a required view is missing from the root view.
   */
  @NonNull
  public static ItemPlayerProgressBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the first view that was not found.
    missingId: {
      id = R.id.current_time_view;
      TextView currentTimeView = (TextView) rootView.findViewById(id);
      if (currentTimeView == null) {
        break missingId;
      }

      id = R.id.player_progress_view;
      PlayerProgressView playerProgressView = (PlayerProgressView) rootView.findViewById(id);
      if (playerProgressView == null) {
        break missingId;
      }

      id = R.id.total_time_view;
      TextView totalTimeView = (TextView) rootView.findViewById(id);
      if (totalTimeView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ItemPlayerProgressBinding((ConstraintLayout) rootView, currentTimeView,
          playerProgressView, totalTimeView);
    }
    // Turns the numeric id into its full resource name so the message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
