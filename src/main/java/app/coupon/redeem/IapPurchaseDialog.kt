/*
 * Shows a full-screen purchase dialog with one pager page and tab per entitlement from the view
 * model's iapInfo, and reports through onDismissed how it closed. onViewCreated inflates the
 * loading overlay against the binding root, wires the close and restore buttons, and subscribes
 * three observers to the Koin-injected view model's loading, processing and iapInfo LiveData. The
 * nested listener and observer classes pick their behaviour from the index they are built with.
 * Because the observers are bound to viewLifecycleOwner, they stop when the dialog's view is
 * destroyed.
 */
package app.coupon.redeem

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnClickListener
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import app.ui.dialog.BaseViewBindingFragment
import app.util.preventDoubleClick
import app.util.getStringByName
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.obletor.dancestudio.swipe.databinding.DialogIapPurchaseBinding
import com.obletor.dancestudio.swipe.databinding.PartialLoadingViewBinding
import com.obletor.dancestudio.swipe.modules.iap.data.IapInfoDao
import com.revenuecat.purchases.Purchases
import iap.adapter.IapPackagePagerAdapter
import iap.coupon.IapPurchaseViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class IapPurchaseDialog : BaseViewBindingFragment<DialogIapPurchaseBinding>() {
    /**
     * Invoked right after dismiss: false from the close button, true when loading emits; nothing
     * is called while it is null.
     */
    var onDismissed: ((purchased: Boolean) -> Unit)? = null
    private val viewModel: IapPurchaseViewModel by viewModel()
    /**
     * Stays null when the binding or its root is null, which turns the overlay toggling in
     * DialogStateObserver into a no-op.
     */
    var loadingBinding: PartialLoadingViewBinding? = null
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogIapPurchaseBinding =
        DialogBindingInflater

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the full-screen size and centring are reapplied each time the
        // dialog becomes visible.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        dialog?.window?.setGravity(Gravity.CENTER)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.root?.let { loadingBinding = PartialLoadingViewBinding.inflate(layoutInflater, it) }
        // Index 0 and 1 select the branches in DialogClickListener.onClick; any other index throws
        // there.
        binding?.iapClose?.setOnClickListener(DialogClickListener(0, this))
        binding?.iapRestore?.setOnClickListener(DialogClickListener(1, this))
        // Index 0 makes any value emitted by loading dismiss the dialog as purchased, whatever
        // that value is, while processing with index 1 must carry Boolean values because the
        // observer casts them.
        viewModel.loading.observe(viewLifecycleOwner, DialogStateObserver(0, this))
        viewModel.processing.observe(viewLifecycleOwner, DialogStateObserver(1, this))
        viewModel.iapInfo.observe(viewLifecycleOwner, EntitlementsObserver(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // index 0 closes the dialog, index 1 restores purchases
    class DialogClickListener(private val index: Int, private val dialog: IapPurchaseDialog) :
        OnClickListener {
        override fun onClick(view: View) {
            when (index) {
                0 -> {
                    dialog.dismiss()
                    dialog.onDismissed?.invoke(false)
                }
                1 -> {
                    // postValue hands the true to the main thread later, so the overlay and
                    // non-cancelable state take effect after this handler returns; the restore
                    // result goes to the view model's purchaseListener.
                    preventDoubleClick(view)
                    val viewModel = dialog.viewModel
                    viewModel.processing.postValue(true)
                    val listener = viewModel.purchaseListener
                    try {
                        Purchases.sharedInstance.restorePurchases(listener)
                    } catch (exception: Exception) {
                        // An exception from starting the restore is only printed, and nothing in
                        // this branch sets processing back to false.
                        exception.printStackTrace()
                    }
                }
                else -> throw NullPointerException()
            }
        }
    }

    // index 0 closes the dialog as purchased, index 1 toggles the loading state
    class DialogStateObserver(private val index: Int, private val dialog: IapPurchaseDialog) :
        Observer<Any> {
        override fun onChanged(value: Any) {
            when (index) {
                0 -> {
                    dialog.dismiss()
                    dialog.onDismissed?.invoke(true)
                }
                1 -> {
                    // A non-Boolean value from processing would throw ClassCastException here.
                    val state = value as Boolean
                    // For example, true makes the dialog non-cancelable and shows the overlay, and
                    // false reverses both.
                    dialog.isCancelable = !state
                    if (state) {
                        dialog.loadingBinding?.loadingLayout?.visibility = View.VISIBLE
                    } else {
                        dialog.loadingBinding?.loadingLayout?.visibility = View.GONE
                    }
                }
                else -> throw NullPointerException()
            }
        }
    }

    class EntitlementsObserver(private val dialog: IapPurchaseDialog) :
        Observer<IapInfoDao> {
        override fun onChanged(value: IapInfoDao) {
            // Builds one title per entitlement, in entitlement order; with null entitlements the
            // list stays empty and the pager gets no pages.
            val list = mutableListOf<String>()
            value.entitlements?.forEach { iapEntitlementDao ->
                var key: String? =
                    iapEntitlementDao.iapEntitlementDto?.name?.key
                dialog.context?.let {
                    // With no context, the raw key is kept instead of what getStringByName returns
                    // for it.
                    key = it.getStringByName(key, "string")
                }
                // A null key becomes an empty title rather than being skipped, so tab positions
                // stay aligned with the entitlements.
                list.add(key ?: "")
            }
            dialog.binding?.let {
                it.iapPager?.let { pager ->
                    pager.offscreenPageLimit = 1

                    // A new adapter and mediator are created on every iapInfo emission, both built
                    // over this same list.
                    val adapter =
                        IapPackagePagerAdapter(dialog.childFragmentManager, dialog.lifecycle, list)
                    pager.adapter = adapter
                    it.iapTabLayout?.let { tabLayout ->
                        TabLayoutMediator(
                            tabLayout, pager, TabTitleConfigurator(pager, list, this)
                        ).attach()
                        // a single tab is stretched over the whole tab layout width
                        if (list.size == 1) {
                            // The first child of a TabLayout is the strip that holds the tab
                            // views; the type check skips the widening if it is not a ViewGroup.
                            val tabStrip = tabLayout.getChildAt(0)
     
                            if (tabStrip is ViewGroup) {
                                for (j in 0 until tabStrip.childCount) {
                                    val tabView = tabStrip.getChildAt(j)
                                    // If the tab layout has not been measured yet, its width is 0
                                    // and this minimum has no effect.
                                    tabView.minimumWidth = tabLayout.width
                                }
                                tabLayout.requestLayout()
                            }
                        }
                    }
                }
            }
        }

        class TabTitleConfigurator(
            pager: ViewPager2, private val list: MutableList<String>,
            observer: EntitlementsObserver
        ) : TabLayoutMediator.TabConfigurationStrategy {
            /**
             * TabLayoutMediator calls this for each position when it attaches and whenever the
             * adapter's contents change.
             */
            override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
                // The pager adapter is built from the same list, so position stays within range.
                tab.setText(list[position])
            }
        }
    }

    object DialogBindingInflater :
        (LayoutInflater, ViewGroup?, Boolean) -> DialogIapPurchaseBinding {
        /**
         * Used as bindingInflater by the base class, passing all three arguments through
         * unchanged.
         */
        override fun invoke(
            inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean
        ): DialogIapPurchaseBinding {
            return DialogIapPurchaseBinding.inflate(
                inflater, parent, attachToParent
            )
        }
    }

}
