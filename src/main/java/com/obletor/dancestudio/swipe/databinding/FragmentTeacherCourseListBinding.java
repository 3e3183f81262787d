/*
 * Binds the teacher course list layout to typed view references. The two inflate overloads inflate
 * fragment_teacher_course_list and then call bind on the root. bind resolves seven child views by
 * ID, checking them in alphabetical ID order, and throws on the first one that cannot be found.
 * The finished object exposes the root and those seven views. Among them are a loading indicator,
 * a cover image and an empty-state layout that a caller can switch on and off.
 */
package com.obletor.dancestudio.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obletor.dancestudio.swipe.R;
import com.obletor.dancestudio.swipe.modules.common.widget.RoundCornersImageView;

/**
 * Every field is final and non-null once bind returns, so callers can use the view fields without
 * null checks.
 */
public final class FragmentTeacherCourseListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView courseCounts;

  @NonNull
  public final RecyclerView courseListView;

  @NonNull
  public final LinearLayoutCompat emptyLayout;

  @NonNull
  public final AppCompatTextView goToOthers;

  @NonNull
  public final ContentLoadingProgressBar loadingView;

  @NonNull
  public final RoundCornersImageView teacherCover;

  @NonNull
  public final TextView teacherName;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only after all seven
   * lookups have succeeded.
   */
  private FragmentTeacherCourseListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView courseCounts, @NonNull RecyclerView courseListView,
      @NonNull LinearLayoutCompat emptyLayout, @NonNull AppCompatTextView goToOthers,
      @NonNull ContentLoadingProgressBar loadingView, @NonNull RoundCornersImageView teacherCover,
      @NonNull TextView teacherName) {
    this.rootView = rootView;
    this.courseCounts = courseCounts;
    this.courseListView = courseListView;
    this.emptyLayout = emptyLayout;
    this.goToOthers = goToOthers;
    this.loadingView = loadingView;
    this.teacherCover = teacherCover;
    this.teacherName = teacherName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeacherCourseListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root has no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeacherCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the parent's layout params are applied without
    // attaching. Attaching is done once, by the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_teacher_course_list, parent, false);
    if (attachToParent) {
      // Adds the root only when the caller asked for it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeacherCourseListBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup skip straight to the error path with id still set
    // to the ID that failed.
    missingId: {
      id = R.id.course_counts;
      // Lookups run in this order, so a layout missing both course_counts and teacher_name reports
      // course_counts, the first one tried.
      TextView courseCounts = rootView.findViewById(id);
      if (courseCounts == null) {
        break missingId;
      }

      id = R.id.course_list_view;
      RecyclerView courseListView = rootView.findViewById(id);
      if (courseListView == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      LinearLayoutCompat emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.go_to_others;
      AppCompatTextView goToOthers = rootView.findViewById(id);
      if (goToOthers == null) {
        break missingId;
      }

      id = R.id.loading_view;
      // ContentLoadingProgressBar is the androidx progress bar that can delay showing and hiding
      // itself.
      ContentLoadingProgressBar loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.teacher_cover;
      RoundCornersImageView teacherCover = rootView.findViewById(id);
      if (teacherCover == null) {
        break missingId;
      }

      id = R.id.teacher_name;
      TextView teacherName = rootView.findViewById(id);
      if (teacherName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new FragmentTeacherCourseListBinding((ConstraintLayout) rootView, courseCounts,
          courseListView, emptyLayout, goToOthers, loadingView, teacherCover, teacherName);
    }
    // Converts the integer ID to its full resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
