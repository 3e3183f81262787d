/*
 * Shows a row of single-code input boxes inflated from a layout and collects their text into one
 * code. The init block gives every box a matching slot in codes and wires its listeners with the
 * box's index and its previous and next neighbours, so focus can move along the row. Only the
 * first box starts enabled. dispatchAuthCode joins the slots in box order and passes the result to
 * onAuthFinishListener. Calling setFocusable(true) sends focus to the first box.
 */
package com.obletor.dancestudio.swipe.modules.register.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.FrameLayout
import app.register.smsauth.BackspaceKeyListener
import app.register.smsauth.FirstTouchListener
import app.register.smsauth.FocusBackgroundListener
import app.register.smsauth.FocusNextWatcher
import app.register.smsauth.ImeDoneListener
import app.register.smsauth.SmsCodeTextWatcher
import com.obletor.dancestudio.swipe.databinding.WidgetSmsCodeAuthBinding

class SmsCodeAuthView(
    context: Context,
    attributeSet: AttributeSet?
) : FrameLayout(context, attributeSet) {

    val viewBinding = WidgetSmsCodeAuthBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * One entry per box, at the same index as the box, filled by the text watchers.
     */
    val codes = mutableListOf<String>()

    var onAuthFinishListener: ((String) -> Unit)? = null

    var onFirstItemClickListener: (() -> Unit)? = null

    fun dispatchAuthCode() {
        // Joins the slots in order, e.g. ["1","2","3","4"] gives "1234"; empty slots add nothing.
        val code = codes.fold("") { joined, item ->
            joined + item
        }

        // With no listener set, the joined code is dropped.
        onAuthFinishListener?.invoke(code)
    }

    init {
        // Every child of the binding root must be an EditText, or the cast throws
        // ClassCastException.
        for (i in 0 until viewBinding.root.childCount) {
            codes.add("")
            val etItem = viewBinding.root.getChildAt(i) as EditText
            // The last box gets a null next neighbour and the first box a null previous one.
            val etNextItem =
                if (i < viewBinding.root.childCount - 1) viewBinding.root.getChildAt(i + 1) as EditText else null
            val etBackItem = if (i > 0) viewBinding.root.getChildAt(i - 1) as EditText else null

            // 除了第一个EditText默认其他都不能编辑
            etItem.isEnabled = i == 0
            // 注册第一个EditText的触摸事件
            if (i == 0) {
                etItem.setOnTouchListener(FirstTouchListener(this))
            }
            // 注册输入框内容变化的监听,主要负责移动焦点
            etItem.addTextChangedListener(FocusNextWatcher(this, etItem, etNextItem, i, etBackItem))
            // 注册输入框内容变化的监听,主要负责赋值
            etItem.addTextChangedListener(
                SmsCodeTextWatcher(
                    etItem,
                    this,
                    etItem,
                    etNextItem,
                    i,
                    etBackItem
                )
            )
            // 设置输入框的焦点变化事件,主要负责背景修改
            etItem.onFocusChangeListener = FocusBackgroundListener
            // 注册键盘删除事件,主要负责焦点，以及设置内容转移到输入框
            etItem.setOnKeyListener(BackspaceKeyListener(etItem, this, etItem, etNextItem, i, etBackItem))
            // 注册键盘回车事件
            etItem.setOnEditorActionListener(ImeDoneListener(this, etItem, etNextItem, i, etBackItem))
        }
    }

    // 请求获取焦点
    override fun setFocusable(focusable: Boolean) {
        super.setFocusable(focusable)
        if (focusable) {
            viewBinding.root.getChildAt(0).requestFocus()
        }
    }
}
