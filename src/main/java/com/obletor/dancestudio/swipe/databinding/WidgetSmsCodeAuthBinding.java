/*
 * Binds the widget_sms_code_auth layout to six typed EditText references, one for each code
 * position. inflate builds the tree from the layout resource, and bind finds code_1_view through
 * code_6_view in that order. bind then passes the six views and the root LinearLayout to the
 * private constructor. The first missing view stops the search, so later ids are never looked up
 * and the NullPointerException names only that one view.
 */
package com.obletor.dancestudio.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obletor.dancestudio.swipe.R;

public final class WidgetSmsCodeAuthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText code1View;

  @NonNull
  public final EditText code2View;

  @NonNull
  public final EditText code3View;

  @NonNull
  public final EditText code4View;

  @NonNull
  public final EditText code5View;

  @NonNull
  public final EditText code6View;

  private WidgetSmsCodeAuthBinding(@NonNull LinearLayout rootView, @NonNull EditText code1View,
      @NonNull EditText code2View, @NonNull EditText code3View, @NonNull EditText code4View,
      @NonNull EditText code5View, @NonNull EditText code6View) {
    this.rootView = rootView;
    this.code1View = code1View;
    this.code2View = code2View;
    this.code3View = code3View;
    this.code4View = code4View;
    this.code5View = code5View;
    this.code6View = code6View;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSmsCodeAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetSmsCodeAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching still applies the parent's layout parameters, and it makes the
    // call return the layout root instead of the parent, which bind requires.
    View root = inflater.inflate(R.layout.widget_sms_code_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetSmsCodeAuthBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // For example, if code_1_view and code_2_view exist but code_3_view does not, id holds
    // code_3_view when the break fires, and the error message reports that name.
    missingId: {
      id = R.id.code_1_view;
      EditText code1View = (EditText) rootView.findViewById(id);
      if (code1View == null) {
        break missingId;
      }

      id = R.id.code_2_view;
      EditText code2View = (EditText) rootView.findViewById(id);
      if (code2View == null) {
        break missingId;
      }

      id = R.id.code_3_view;
      EditText code3View = (EditText) rootView.findViewById(id);
      if (code3View == null) {
        break missingId;
      }

      id = R.id.code_4_view;
      EditText code4View = (EditText) rootView.findViewById(id);
      if (code4View == null) {
        break missingId;
      }

      id = R.id.code_5_view;
      EditText code5View = (EditText) rootView.findViewById(id);
      if (code5View == null) {
        break missingId;
      }

      id = R.id.code_6_view;
      EditText code6View = (EditText) rootView.findViewById(id);
      if (code6View == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check, so bind expects the layout's top element
      // to be a LinearLayout, and any other type throws a ClassCastException here.
      return new WidgetSmsCodeAuthBinding((LinearLayout) rootView, code1View, code2View, code3View,
          code4View, code5View, code6View);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
