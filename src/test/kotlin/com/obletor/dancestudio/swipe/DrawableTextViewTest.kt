/*
 * Builds three custom widgets straight from Robolectric attribute sets and checks what they read
 * and draw. DrawableTextView must size every compound drawable it is given from its drawableWidth
 * and drawableHeight attributes. CourseHintView must honour the standard visibility attribute.
 * RoundCornersLinearLayout must clip its children when drawn with native graphics.
 */
package com.obletor.dancestudio.swipe

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.drawable.toDrawable
import org.robolectric.RuntimeEnvironment
import app.course.hint.CourseHintView
import com.obletor.dancestudio.swipe.modules.common.widget.DrawableTextView
import com.obletor.dancestudio.swipe.modules.common.widget.RoundCornersLinearLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The app's own widgets read their XML attributes and draw as their layouts ask. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DrawableTextViewTest {
    private val context = RuntimeEnvironment.getApplication().apply { setTheme(R.style.AppTheme) }

    @Test
    fun readsDrawableSizesThroughThePinnedAttrIdsAndScalesEverySideGiven() {
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.drawableWidth, "30px")
            .addAttribute(R.attr.drawableHeight, "20px")
            .build()
        val view = DrawableTextView(context, attrs)
        // This also fails if resource id assignment moves the attribute off this fixed id.
        assertEquals(0x7f040151, R.attr.drawableWidth)
        // Values given in px get no density scaling, so the fields hold exactly 30 and 20.
        assertEquals(30, view.drawableWidth)
        assertEquals(20, view.drawableHeight)

        // The bitmaps are 8 × 8, so a width of 30 can only come from the view's attribute and not
        // from the drawable's intrinsic size.
        fun bitmap() = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).toDrawable(context.resources)
        view.setCompoundDrawablesWithIntrinsicBounds(bitmap(), bitmap(), null, null)
        // compoundDrawables lists left, top, right and bottom; take(2) keeps the two that were
        // set, and both must be 30 px wide.
        assertEquals(listOf(30, 30), view.compoundDrawables.take(2).map { it.bounds.width() })
    }

    @Test
    fun courseHintViewKeepsItsXmlAttributes() {
        val attrs = Robolectric.buildAttributeSet().addAttribute(android.R.attr.visibility, "gone").build()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.create().get()
        assertEquals(View.GONE, CourseHintView(activity, attrs).visibility)
    }

    @Test @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun roundCornersLayoutClipsItsChildrenWithoutABackground() {
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.roundRadius, "20px").build()
        val layout = RoundCornersLinearLayout(context, attrs)
        // The red colour sits on the child and not on the layout, so any clipping seen comes from
        // the layout itself.
        layout.addView(View(context).apply { background = ColorDrawable(Color.RED) }, LinearLayout.LayoutParams(100, 100))
        val parent = FrameLayout(context).apply { addView(layout, FrameLayout.LayoutParams(100, 100)) }
        parent.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY))
        parent.layout(0, 0, 100, 100)
        val drawn = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)
        parent.draw(Canvas(drawn))
        // The centre pixel shows the red child. The pixel at (1, 1) lies about 27 px from the 20
        // px arc's centre at (20, 20), so it falls outside the radius and stays transparent.
        assertEquals(Color.RED, drawn.getPixel(50, 50))
        assertEquals(Color.TRANSPARENT, drawn.getPixel(1, 1))
    }
}
