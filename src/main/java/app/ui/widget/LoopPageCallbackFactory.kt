/*
 * Callable that builds a new LoopPageChangeCallback on each invoke, giving it access to loopView.
 */
package app.ui.widget

import com.obletor.dancestudio.swipe.modules.common.widget.LoopViewPagerView

class LoopPageCallbackFactory(val loopView: LoopViewPagerView): () -> LoopPageChangeCallback {

    override fun invoke(): LoopPageChangeCallback { return LoopPageChangeCallback(this) }
}
