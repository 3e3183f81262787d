/*
 * Gives typed access to the five required views of the fragment_iap_package layout, whose root is
 * a FrameLayout: two RecyclerViews and three TextViews. inflate produces the view tree, and bind
 * resolves each child by id, building the instance only when all are found. On the first missing
 * child, bind throws a NullPointerException naming that child's resource, so no field of a
 * returned binding is null.
 */
package com.obletor.dancestudio.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obletor.dancestudio.swipe.R;

public final class FragmentIapPackageBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView iapCoupon;

    @NonNull
    public final TextView iapDeclaration;

    @NonNull
    public final RecyclerView iapDescriptionList;

    @NonNull
    public final RecyclerView iapProductList;

    @NonNull
    public final TextView iapSubscribeOk;

    private FragmentIapPackageBinding(@NonNull FrameLayout rootView, @NonNull TextView iapCoupon,
            @NonNull TextView iapDeclaration, @NonNull RecyclerView iapDescriptionList,
            @NonNull RecyclerView iapProductList, @NonNull TextView iapSubscribeOk) {
        this.rootView = rootView;
        this.iapCoupon = iapCoupon;
        this.iapDeclaration = iapDeclaration;
        this.iapDescriptionList = iapDescriptionList;
        this.iapProductList = iapProductList;
        this.iapSubscribeOk = iapSubscribeOk;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentIapPackageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching; the caller becomes responsible for
        // placing getRoot into a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentIapPackageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False is passed even when attaching is wanted, so that inflate returns the layout root
        // itself rather than parent; attaching follows by hand, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_iap_package, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentIapPackageBinding bind(@NonNull View rootView) {
        int id;
        // Each failed check breaks out of this block with id still set to the view that was not
        // found.
        missingId: {
            id = R.id.iap_coupon;
            TextView iapCoupon = rootView.findViewById(id);
            if (iapCoupon == null) {
                break missingId;
            }

            id = R.id.iap_declaration;
            TextView iapDeclaration = rootView.findViewById(id);
            if (iapDeclaration == null) {
                break missingId;
            }

            id = R.id.iap_description_list;
            RecyclerView iapDescriptionList = rootView.findViewById(id);
            if (iapDescriptionList == null) {
                break missingId;
            }

            id = R.id.iap_product_list;
            RecyclerView iapProductList = rootView.findViewById(id);
            if (iapProductList == null) {
                break missingId;
            }

            id = R.id.iap_subscribe_ok;
            TextView iapSubscribeOk = rootView.findViewById(id);
            if (iapSubscribeOk == null) {
                break missingId;
            }

            return new FragmentIapPackageBinding((FrameLayout) rootView, iapCoupon, iapDeclaration,
                    iapDescriptionList, iapProductList, iapSubscribeOk);
        }
        // getResourceName maps the int id back to its full resource name, so the message names the
        // layout entry rather than a bare number. For example, if the first three lookups succeed
        // and iap_product_list is missing, that entry is named.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
