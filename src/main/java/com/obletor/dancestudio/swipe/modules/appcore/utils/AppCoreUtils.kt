/*
 * Holds app-wide helpers: a global signal channel and a builder for a clickable legal-text string.
 * Signals enter only through postGlobalSignal and are observed through globalSignal.
 * getLicenseAgreementsSpan joins two localized strings with " & " and puts one click span over
 * each part, so each part calls its own callback.
 */
package com.obletor.dancestudio.swipe.modules.appcore.utils

import app.util.LiveEvent
import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.lifecycle.LiveData
import com.obletor.dancestudio.swipe.R
import com.obletor.dancestudio.swipe.modules.appcore.data.AppCoreGlobalSignalDao

object AppCoreUtils {
    /**
     * Kept private and mutable so only code in this module, through postGlobalSignal, can emit;
     * outside code sees the read-only LiveData below.
     */
    private val _globalSignal = LiveEvent<AppCoreGlobalSignalDao>()
    val globalSignal: LiveData<AppCoreGlobalSignalDao> = _globalSignal

    /**
     * A null dao is dropped. postValue hands the value to the main thread, so this can be called
     * from any thread.
     */
    internal fun postGlobalSignal(dao: AppCoreGlobalSignalDao?) { dao?.run { _globalSignal.postValue(dao) } }

    fun getLicenseAgreementsSpan(
        context: Context,
        colorStr: String,
        agreementCallBack: (() -> Unit)? = null,
        policyCallBack: (() -> Unit)? = null
    ): SpannableString {
        val agreementText = context.getString(R.string.Use_Agreement_Name)
        val policyText = context.getString(R.string.Privacy_Policy_Name)
        // With an agreement text of 5 characters and a policy text of 7, the full text has 15
        // characters: the agreement span covers 0 to 5 and the policy span covers 8 to 15.
        val fullText = "$agreementText & $policyText"
        val string = SpannableString(fullText)

        val clickableSpanAgreement = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Handle click on the Use Agreement
                agreementCallBack?.invoke()
            }

            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so a
            // bad colorStr fails when the text is drawn, not when the span is built.
            override fun updateDrawState(ds: TextPaint) {
                // Customize the text appearance
                ds.color = Color.parseColor(colorStr)
                ds.isUnderlineText = false
            }
        }

        val clickableSpanPolicy = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Handle click on the Privacy Policy
                policyCallBack?.invoke()
            }

            override fun updateDrawState(ds: TextPaint) {
                // Customize the text appearance
                ds.color = Color.parseColor(colorStr)
                ds.isUnderlineText = false
            }
        }

        // Set the span to the "Use Agreement" text
        string.setSpan(clickableSpanAgreement, 0, agreementText.length, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Set the span to the "Privacy Policy" text
        val startIndex = agreementText.length + 3 // 3 for the " & " separator
        val endIndex = startIndex + policyText.length
        string.setSpan(clickableSpanPolicy, startIndex, endIndex, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)

        return string
    }
}
