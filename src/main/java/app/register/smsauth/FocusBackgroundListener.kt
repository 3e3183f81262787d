/*
 * Swaps a view's background drawable as it gains or loses focus; as an object, one shared instance
 * serves every view it is set on.
 */
package app.register.smsauth

import android.view.View
import com.obletor.dancestudio.swipe.R

object FocusBackgroundListener : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (hasFocus) v.setBackgroundResource(R.drawable.bg_5432ce_r_10)
        else v.setBackgroundResource(R.drawable.bg_22242d_r_10)
    }
}
