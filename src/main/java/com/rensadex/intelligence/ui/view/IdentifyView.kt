/*
 * Collects a six-digit code through six single-character number boxes that move focus forward on
 * their own and report the joined digits once the last box is filled. The digits live in result,
 * and currentIndex marks the next box to fill; showEditText rewrites every box from that state,
 * and showSoftKey focuses the box at currentIndex. The layout intercepts all touches, so tapping
 * anywhere only refocuses the current box, not the tapped one. Children alternate box and spacer,
 * which is why box k sits at child index 2k.
 */
package com.rensadex.intelligence.ui.view

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout

import com.rensadex.intelligence.R
import com.rensadex.lib_base.ext.dp
import com.rensadex.lib_base.ext.drawableRes

private const val INPUT_NUM = 6

/**
 * 验证验证码
 */
class IdentifyView(context: Context, attr: AttributeSet?) :
    LinearLayout(context, attr) {

    /**
     * Number of boxes already filled; showEditText treats boxes before it as filled and clears the
     * rest.
     */
    private var currentIndex = 0
    private val result = arrayOfNulls<String>(INPUT_NUM)
    private var listener: ((String) -> Unit)? = null

    init {
        orientation = HORIZONTAL
        layoutParams = LayoutParams(-1, -2)
        gravity = Gravity.CENTER
        for (i in 0 until INPUT_NUM) {
            val editText = EditText(context)
            val params = LayoutParams(44.dp.toInt(), 44.dp.toInt())
            editText.layoutParams = params
            editText.background = drawableRes(R.drawable.edittext_bg_rectangle_radius_5, context)
            editText.maxLines = 1
            editText.inputType = InputType.TYPE_CLASS_NUMBER
            editText.gravity = Gravity.CENTER
            // When the Delete key is released, the view steps back one box and clears it: with
            // boxes 0-2 filled (currentIndex 3) it moves to 2 and empties box 2. After completion
            // currentIndex is clamped to 5, so the first Delete there only blanks result[5].
            // Returning false leaves the EditText's own deletion in place.
            editText.setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    if (event.action == KeyEvent.ACTION_UP) {
                        // 删除按钮，删除上一位
                        if (currentIndex <= 0) {
                            currentIndex = 0
                        } else if (currentIndex == 5 && result[5]!!.isNotEmpty()) {
                            result[5] = ""
                        } else {
                            currentIndex -= 1
                            showEditText()
                        }
                    }
                }
                return@setOnKeyListener false
            }
            editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    if (s != null) {
                        val input = s.toString().trim()
                        // Extra or pasted characters are cut to the first one; setText then
                        // re-enters this watcher with a single character, which takes the branch
                        // below.
                        if (input.length > 1) {
                            val text = input.toCharArray()[0].toString()
                            editText.setText(text)
                            //重置光标样式
                            editText.setSelection(text.length)
                        } else if (input.isNotEmpty() && result[i] != input) {
                            result[i] = input
                            currentIndex++
                            showEditText()
                        }
                    }
                }
            })
            addView(editText)
            // Zero-sized spacers with weight 1 go between the boxes, five for six boxes, to spread
            // the leftover width evenly.
            if (i != 5) {
                val v = View(context)
                val vp =
                    LayoutParams(0, 0)
                vp.weight = 1f
                v.layoutParams = vp
                addView(v)
            }
        }
    }

    fun addListener(success: (String) -> Unit) {
        listener = success
    }

    /**
     * Clears every box and refocuses the first; the listener is not called.
     */
    fun clean() {
        currentIndex = 0
        showEditText()
    }

    /**
     * 展示软键盘
     */
    private fun showSoftKey() {
        if (currentIndex < 0) {
            currentIndex = 0
            return
        }
        // After the sixth digit currentIndex is 6; clamping it to 5 keeps it a valid box and skips
        // refocusing, so the last box stays current for deletion.
        if (currentIndex > 5) {
            currentIndex = 5
            return
        }
        val editText = getChildAt(currentIndex * 2) as EditText
        editText.requestFocus()
        val imm =
            editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * 设置值
     */
    private fun showEditText() {
        for (index in 0 until INPUT_NUM) {
            val child = getChildAt(index * 2) as EditText
            val text = result[index]
            if (index < currentIndex) {
                if (text != null) {
                    child.setText(text)
                    child.setSelection(text.length)
                }
            } else {
                result[index] = ""
                child.setText("")
            }
        }
        // Reached only right after the sixth digit is entered; the listener then receives the six
        // digits in order.
        if (currentIndex == INPUT_NUM) {
            val buffer = StringBuffer()
            for (i in result.indices) {
                buffer.append("" + result[i])
            }
            listener?.invoke(buffer.toString())
        }
        showSoftKey()
    }

    /**
     * Intercepting every touch stops the boxes from taking focus by tap, so digits are always
     * entered in order.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return true
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_UP) {
            showSoftKey()
        }
        // Consuming ACTION_DOWN is needed for the matching ACTION_UP to reach this method.
        return if (event?.action == MotionEvent.ACTION_DOWN) {
            true
        } else {
            false
        }
    }
}
