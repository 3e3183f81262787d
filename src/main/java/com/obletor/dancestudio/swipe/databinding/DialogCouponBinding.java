/*
 * Binds the dialog_coupon layout for entering a coupon: a clear icon, an editable code field, a
 * title, an error-tips text and a send button, all under a ConstraintLayout root. inflate creates
 * the view tree detached, attaches it when asked, and passes the root to bind. bind checks the
 * five ids one by one and builds the binding only if all of them resolve. A missing id ends the
 * lookup early and is reported by resource name in a NullPointerException.
 */
package com.obletor.dancestudio.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obletor.dancestudio.swipe.R;

public final class DialogCouponBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView couponClean;

    @NonNull
    public final AppCompatEditText couponCode;

    @NonNull
    public final AppCompatTextView couponTitle;

    @NonNull
    public final AppCompatTextView errorTips;

    @NonNull
    public final AppCompatTextView sendButton;

    private DialogCouponBinding(@NonNull ConstraintLayout rootView,
                                @NonNull AppCompatImageView couponClean, @NonNull AppCompatEditText couponCode,
                                @NonNull AppCompatTextView couponTitle, @NonNull AppCompatTextView errorTips,
                                @NonNull AppCompatTextView sendButton) {
        this.rootView = rootView;
        this.couponClean = couponClean;
        this.couponCode = couponCode;
        this.couponTitle = couponTitle;
        this.errorTips = errorTips;
        this.sendButton = sendButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the ConstraintLayout captured at construction; the binding keeps no other state.
        return rootView;
    }

    @NonNull
    public static DialogCouponBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCouponBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating detached and then calling addView gives the same tree as attaching during
        // inflation, with the parent still supplying layout params.
        View root = inflater.inflate(R.layout.dialog_coupon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCouponBinding bind(@NonNull View rootView) {
        int id;
        // On a break, id holds the id that failed; for example, with coupon_title missing, the
        // first two views resolved and the message names coupon_title.
        missingId: {
            id = R.id.coupon_clean;
            AppCompatImageView couponClean = rootView.findViewById(id);
            if (couponClean == null) {
                break missingId;
            }

            id = R.id.coupon_code;
            // The result is cast to AppCompatEditText on assignment; a view of another type with
            // this id throws ClassCastException rather than breaking out.
            AppCompatEditText couponCode = rootView.findViewById(id);
            if (couponCode == null) {
                break missingId;
            }

            id = R.id.coupon_title;
            AppCompatTextView couponTitle = rootView.findViewById(id);
            if (couponTitle == null) {
                break missingId;
            }

            id = R.id.error_tips;
            AppCompatTextView errorTips = rootView.findViewById(id);
            if (errorTips == null) {
                break missingId;
            }

            id = R.id.send_button;
            AppCompatTextView sendButton = rootView.findViewById(id);
            if (sendButton == null) {
                break missingId;
            }

            // Every lookup succeeded; the root must be a ConstraintLayout for this cast.
            return new DialogCouponBinding((ConstraintLayout) rootView, couponClean, couponCode,
                    couponTitle, errorTips, sendButton);
        }
        // The leftover id is turned into a full resource name so the message identifies the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
