package com.obletor.dancestudio.swipe.modules.common.widget

import app.util.createLazy
import app.ui.widget.LoopPageCallbackFactory
import app.ui.widget.LoopPageChangeCallback
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.obletor.dancestudio.swipe.R
import java.util.HashMap

/**
 * 无限轮播自定义 View
 * Infinite scroll looping
 */
class LoopViewPagerView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    companion object {
        private const val INITIAL_POSITION = 0
    }

    /** viewPager 的适配器数量, 表现与 viewPager 无异  */
    var itemCount = 0

    var startIndex = 0

    /** 标志位, 决定 item 数量是否能进行循环滚动  */
    var loopThreshold = 1

    /** viewPager 的适配器 adapter  */
    private var fragmentAdapter: FragmentStateAdapter? = null

    /** 外部设置的页面切换监听器 / page change callback set from outside  */
    var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    private val _onPageChangeCallback: LoopPageChangeCallback by createLazy(LoopPageCallbackFactory(this))

    init {
        // The layout is attached to this view. It must contain R.id.viewPager as a ViewPager2,
        // because every lookup casts without a check.
        LayoutInflater.from(context).inflate(R.layout.widget_loop_viewpager2, this, true)
    }

    // 注册与解绑监听器 / Adapter
    // Register and remove viewPager callback / adapter
    override fun onAttachedToWindow() {
        // The page callback is registered on attach and unregistered on detach. The adapter is
        // also cleared on detach, so it has to be set again after reattaching.
        super.onAttachedToWindow()
        // 注册  register viewPager callback
        (findViewByIdCached(R.id.viewPager) as ViewPager2).registerOnPageChangeCallback(_onPageChangeCallback)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // 解除适配器 remove viewPager adapter
        (findViewByIdCached(R.id.viewPager) as ViewPager2).adapter = null
        // 解除监听器 remove viewPager callback
        (findViewByIdCached(R.id.viewPager) as ViewPager2).unregisterOnPageChangeCallback(_onPageChangeCallback)
    }

    /**
     * 保存页面切换监听器
     * store the page change callback
     */
    fun setOnPageChangeCallback(callback: ViewPager2.OnPageChangeCallback) {
        this.pageChangeCallback = callback
    }

    /**
     * Sets the pages of adapter. Above loopThreshold two more pages, the last two items, go in
     * front, and the pager starts at position 2, the first item.
     */
    fun init(fragmentManager: FragmentManager, lifecycle: Lifecycle, adapter: FragmentStateAdapter) {
        fragmentAdapter = adapter
        itemCount = if (adapter.itemCount > loopThreshold) adapter.itemCount + 2 else adapter.itemCount
        (findViewByIdCached(R.id.viewPager) as ViewPager2).adapter = LoopFragmentAdapter(fragmentManager, lifecycle)
        if (itemCount > loopThreshold) scrollToPosition(2)
    }

    /**
     * Jumps without animation to a raw ViewPager2 position, as getCurrentItem reports it.
     */
    fun scrollToPosition(position: Int) {
        (findViewByIdCached(R.id.viewPager) as ViewPager2).setCurrentItem(position, false)
    }

    /**
     * viewPager 的适配器
     * Viewpager FragmentStateAdapter
     */
    inner class LoopFragmentAdapter(
        fragmentManager: FragmentManager,
        lifecycle: Lifecycle
    ) : FragmentStateAdapter(fragmentManager, lifecycle) {
        /**
         * When looping, adapter positions are shifted back by two. For example, with itemCount 6,
         * positions 0 and 1 map to 4 and 5, and position 2 maps to 0.
         */
        override fun createFragment(position: Int): Fragment {
            var position = position

            // 如果传入的数量大于阈值 则使用循环滚动方式
            // if item count > threshold, then loop scroll.
            if (itemCount > loopThreshold) {
                // 创建的是第一页似假的, 是经过处理后的, 所以需要再减去前面两位
                // get the first position in loop scrolling list that is actually -2
                position -= 2

                // 		如果前两位的 fragment 都不够用了, 那么就要对数据源进行拼接
                // 		negative positions wrap around to the end
                if (position < 0) {
                    position = position + (itemCount - 2)
                }
            }
            // Falls back to an empty Fragment when no inner adapter has been set.
            return fragmentAdapter?.createFragment(position) ?: Fragment()
        }

        override fun getItemCount(): Int {
            return this@LoopViewPagerView.itemCount
        }
    }

    /**
     * 进行下一页滚动
     * next page
     */
    fun onScrollNext() {
        (findViewByIdCached(R.id.viewPager) as ViewPager2).setCurrentItem((findViewByIdCached(R.id.viewPager) as ViewPager2).currentItem + 1, true)
    }

    /**
     * 进行上一页滚动
     * previous page
     */
    fun onScrollPrevious() {
        (findViewByIdCached(R.id.viewPager) as ViewPager2).setCurrentItem((findViewByIdCached(R.id.viewPager) as ViewPager2).currentItem - 1, true)
    }

    /**
     * 绑定的 viewPager
     * viewPager.adapter
     */
    val adapter: RecyclerView.Adapter<*>?
        get() = (findViewByIdCached(R.id.viewPager) as ViewPager2).adapter
    /**
     * This is the raw ViewPager2 position, not the index after the loop shift done in
     * createFragment.
     */
    /**
     * 当前 viewPager 所选择到的页数
     * viewPager.currentItem
     */
    fun getCurrentItem(): Int = (findViewByIdCached(R.id.viewPager) as ViewPager2).currentItem

    private var viewCache: HashMap<Int, View?>? = null
    /**
     * A lookup that returns null is stored as a miss, so an id that isn't found is searched again
     * on every call.
     */
    fun findViewByIdCached(id: Int): View? {
        if (viewCache == null) viewCache = HashMap()
        var view = viewCache!![id]
        if (view == null) {
            view = findViewById(id)
            viewCache!![id] = view
        }
        return view
    }
}
