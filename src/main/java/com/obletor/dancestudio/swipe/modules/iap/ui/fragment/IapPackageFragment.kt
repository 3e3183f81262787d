/*
 * Shows one page of an in-app purchase pager. onCreate reads which entitlement this page shows.
 * onViewCreated wires the buttons and links. onStart takes the view model from the parent fragment
 * and fills two lists with that entitlement's introductions and products. The subscribe button
 * stays dimmed until a product row is clicked; pressing it then starts a RevenueCat purchase for
 * the adapter's selected product, using the view model that onStart set.
 */
package com.obletor.dancestudio.swipe.modules.iap.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.coupon.redeem.CouponRedeemDialog
import app.iap.PurchaseListener
import app.util.putArgs
import app.util.getStringByName
import app.util.preventDoubleClick
import com.obletor.dancestudio.swipe.R
import com.obletor.dancestudio.swipe.databinding.FragmentIapPackageBinding
import com.obletor.dancestudio.swipe.databinding.PartialLoadingViewBinding
import com.obletor.dancestudio.swipe.modules.appcore.utils.AppCoreUtils
import com.obletor.dancestudio.swipe.modules.common.activity.WebViewActivity
import com.obletor.dancestudio.swipe.modules.common.data.args.WebViewActivityArgs
import com.obletor.dancestudio.swipe.modules.common.fragment.BaseBindingFragment
import com.obletor.dancestudio.swipe.modules.common.interfaces.AdapterItemClickListener
import com.obletor.dancestudio.swipe.modules.iap.data.IapPurchaseDao
import iap.adapter.IapDescriptionAdapter
import iap.adapter.IapProductAdapter
import iap.coupon.IapPurchaseViewModel
import com.revenuecat.purchases.Purchases
import org.koin.androidx.viewmodel.ext.android.getViewModel

class IapPackageFragment : BaseBindingFragment<FragmentIapPackageBinding>() {

    companion object {
        /**
         * The page index travels in the arguments bundle under "position", so onCreate can read it
         * back when the fragment is recreated.
         */
        fun newInstance(position: Int = -1): IapPackageFragment {
            return IapPackageFragment().apply {
                arguments = bundleOf(
                    "position" to position
                )
            }
        }
    }

    private var loadingViewBinding: PartialLoadingViewBinding? = null
    /**
     * Index into the view model's entitlements list for this page, replaced in onCreate by the
     * argument value.
     */
    private var position: Int = -1
    private var viewModel: IapPurchaseViewModel? = null

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentIapPackageBinding
        get() = FragmentIapPackageBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            position = it.getInt("position")
        }
    }

    override fun onStart() {
        super.onStart()
        // View model shared with the parent fragment
        viewModel = requireParentFragment().getViewModel<IapPurchaseViewModel>()
        viewModel?.let { vm ->
            val pos = position
            vm.iapInfo.value?.entitlements?.let {
                // An index past the end yields null and leaves both lists empty; for example, with
                // 3 entitlements, position 3 shows nothing.
                if (pos < it.size) it[pos]
                else null
            }?.let {
                binding?.iapDescriptionList?.apply {
                    val adapter = IapDescriptionAdapter().apply {
                        // The description list shows the introductions of this entitlement's DTO.
                        submitList(it.iapEntitlementDto?.introductions)
                    }
                    setAdapter(adapter)
                }

                binding?.iapProductList?.apply {
                    val adapter = IapProductAdapter().apply {
                        submitList(it.products)
                        itemClickListener = object : AdapterItemClickListener<IapPurchaseDao> {
                            // Any product click enables the subscribe button; nothing in this
                            // listener disables it again.
                            override fun onItemClick(position: Int, dto: IapPurchaseDao) {
                                binding?.iapSubscribeOk?.let { button ->
                                    button.isEnabled = true
                                    button.alpha = 1f
                                }
                            }
                        }
                    }
                    setAdapter(adapter)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.root?.let {
            // The shared loading layout is inflated into the root view.
            loadingViewBinding = PartialLoadingViewBinding.inflate(layoutInflater, it)
        }

        binding?.iapCoupon?.apply {
            setOnClickListener {
                CouponRedeemDialog.newInstance().addToManager(childFragmentManager)
            }
        }

        binding?.iapSubscribeOk?.apply {
            // The button starts disabled at 30% opacity and waits for the product listener set in
            // onStart.
            isEnabled = false
            alpha = 0.3f
            setOnClickListener {
                preventDoubleClick(it)
                viewModel?.run {
                    // The processing flag is posted before the purchase call, so observers on the
                    // main thread see it asynchronously.
                    processing.postValue(true)
                }

                // takeIf confirms the adapter type before the cast below.
                binding?.iapProductList?.adapter?.takeIf { adapter ->
                    adapter is IapProductAdapter
                }?.let { adapter ->
                    viewModel?.run {
                        val activity = requireActivity()
                        (adapter as IapProductAdapter).run {
                            val position = selectedPosition
                            (if (position >= 0) {
                                currentList[position] as IapPurchaseDao
                            } else null)?.skuDetails
                        }?.let { details ->
                            val listenerWrapper = PurchaseListener(iapInteractor, activity)
                            // The PurchaseListener pairs the view model's iapInteractor with the
                            // activity, and RevenueCat receives the selected product's skuDetails.
                            Purchases.sharedInstance.purchaseProduct(
                                activity, details, listenerWrapper
                            )
                        }
                    }
                }
            }
        }

        binding?.iapDeclaration?.apply {
            movementMethod = LinkMovementMethod.getInstance()
            // The declaration text is a span coloured "#cecece" whose two links call goToAgreement
            // and goToPolicy; LinkMovementMethod makes those links clickable.
            text = AppCoreUtils.getLicenseAgreementsSpan(
                requireContext(), "#cecece", ::goToAgreement, ::goToPolicy
            )
        }
    }

    private fun goToAgreement() {
        startActivity(Intent(activity, WebViewActivity::class.java).apply {
            putArgs(WebViewActivityArgs(
                viewModel?.appConfigs?.webLink?.elements?.get(2)?.linkURL?.let {
                    getStringByName(requireContext(), it.key).takeIf { url -> url.isNotEmpty() }
                } ?: getString(R.string.Config_WebLink_Terms_Link)
            ))
        })
    }

    private fun goToPolicy() {
        startActivity(Intent(activity, WebViewActivity::class.java).apply {
            putArgs(WebViewActivityArgs(
                viewModel?.appConfigs?.webLink?.elements?.get(1)?.linkURL?.let {
                    getStringByName(requireContext(), it.key).takeIf { url -> url.isNotEmpty() }
                } ?: getString(R.string.Config_WebLink_Policy_Link)
            ))
        })
    }

}
