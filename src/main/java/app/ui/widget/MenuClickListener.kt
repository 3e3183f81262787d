/*
 * Toggles the floating menu's child button layout and disables the menu button first. If the
 * layout is shown, it plays the top-to-bottom animation; otherwise it makes the layout visible and
 * plays bottom-to-top. Nothing here re-enables the button.
 */
package app.ui.widget

import android.view.View
import com.obletor.dancestudio.swipe.modules.common.widget.FloatingMenuView

class MenuClickListener(private val menuView: FloatingMenuView): View.OnClickListener {

    override fun onClick(view: View?) {
        menuView.apply {
            viewBinding.menuBtnLayout.isEnabled = false
            viewBinding.menuChildBtnLayout.apply {
                if (isShown) {
                    startAnimation(FloatingMenuView.animTop2BottomOf(menuView))
                } else {
                    startAnimation(FloatingMenuView.animBottom2TopOf(menuView))
                    visibility = View.VISIBLE
                }
            }
        }
    }
}
