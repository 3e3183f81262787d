/*
 * Listens to the ViewPager2 with id viewPager inside the factory's loopView and passes scroll
 * states and selected positions on to that view's pageChangeCallback. Looping applies only when
 * loopView's itemCount exceeds loopThreshold. In that case onPageSelected records startIndex, and
 * onPageScrollStateChanged reads it to decide on an unanimated jump.
 */
package app.ui.widget

import androidx.viewpager2.widget.ViewPager2
import com.obletor.dancestudio.swipe.R

class LoopPageChangeCallback(private val factory: LoopPageCallbackFactory): ViewPager2.OnPageChangeCallback() {

    override fun onPageScrollStateChanged(state: Int) {
        factory.loopView.apply {
            val itemCount = itemCount
            // In loop mode, jump from the edge pages to their counterparts without animation
            if (itemCount > loopThreshold)
             when (state) {
                ViewPager2.SCROLL_STATE_IDLE -> {
                    when (startIndex) {
                        // Jumps happen only once scrolling settles, so the visible swipe finishes
                        // before the position is swapped.
                        0 -> findViewById<ViewPager2>(R.id.viewPager).setCurrentItem(this.itemCount - 2, false)
                        itemCount - 1 -> findViewById<ViewPager2>(R.id.viewPager).setCurrentItem(1, false)
                    }
                }
                ViewPager2.SCROLL_STATE_DRAGGING -> if (startIndex == itemCount) findViewById<ViewPager2>(R.id.viewPager).setCurrentItem(2, false)
            }
            pageChangeCallback?.onPageScrollStateChanged(state)
        }
    }

    override fun onPageSelected(index: Int) {
        factory.loopView.apply {
            val itemCount = itemCount
            // In loop mode, map the pager position back to the data index
            val newIndex = if (itemCount > loopThreshold) {
                // Selecting the position already recorded returns early, so the outer callback is
                // not notified twice.
                if (startIndex == index) return else {
                    startIndex = index
                    // With itemCount 6, index 1 gives -1, which becomes -1 + 6 - 2 = 3; index 4
                    // gives 2.
                    index - 2
                }.run { if (this < 0) this + itemCount - 2 else this }
            } else index
            pageChangeCallback?.onPageSelected(newIndex)
        }
    }
}
