package com.obletor.dancestudio.swipe

import android.app.Application
import org.robolectric.RuntimeEnvironment
import com.obletor.dancestudio.swipe.modules.common.widget.DrawableTextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DrawableTextViewTest {
    @Test
    fun readsDrawableSizesThroughThePinnedAttrIds() {
        val context = RuntimeEnvironment.getApplication()
        context.setTheme(R.style.AppTheme)
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.drawableWidth, "30px")
            .addAttribute(R.attr.drawableHeight, "20px")
            .build()
        val view = DrawableTextView(context, attrs)
        assertEquals(0x7f040151, R.attr.drawableWidth)
        assertEquals(30, view.drawableWidth)
        assertEquals(20, view.drawableHeight)
    }
}
