/*
 * Builds a bottom sheet whose content is one view, placed at full width and wrapped height into
 * the container of the inflated layout. That view comes from the constructor, or from getChildView
 * when none was given, and subclasses can override getChildView.
 */
package com.rensadex.intelligence.ui.dialog.bottom

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.rensadex.intelligence.R

// 底部dialog 自定义布局
open class BottomDialog(
    private val child: View? = null,
    outCancelable: Boolean = true,
) :
    BaseBottomDialog(outCancelable) {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        initDialog()
        val view = inflater.inflate(R.layout.dialog_bottom, container, false)
        val rlBottom = view.findViewById<RelativeLayout>(R.id.dialog_bottom_all)
        val params = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        (child ?: getChildView()).apply {
            layoutParams = params
            rlBottom.addView(this)
        }

        return view
    }

    open fun getChildView(): View {
        return View(context)
    }
}
