/*
 * Lists one tappable row for each entry in datas, showing that entry's text and the icon at the
 * same index, inside the dialog's content container. A tap passes the row's index to selectAction
 * and then dismisses the dialog, so callers map the index back to their own lists. Rows are added
 * in list order, and each gets the same side margins.
 */
package com.rensadex.intelligence.ui.dialog.bottom

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.rensadex.intelligence.R
import com.rensadex.intelligence.databinding.DialogBottomSelectIconBinding
import com.rensadex.lib_base.ext.drawableRes
import com.rensadex.lib_base.ext.getDp
import com.rensadex.lib_base.textStyleSemiBold

open class BottomSelectIconDialog(
    val title: String,
    val icons: List<Int>,
    val datas: List<String>,
    val selectAction: (Int) -> Unit,
    val horizontalMargin: Int = getDp(32).toInt(),
    outCancelable: Boolean = true
) : BaseBottomDialog(outCancelable) {

    private lateinit var binding: DialogBottomSelectIconBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        initDialog()

        binding = DialogBottomSelectIconBinding.inflate(inflater, container, false)
        binding.bottomTitle.text = title
        binding.bottomTitle.textStyleSemiBold()
        val content = binding.bottomContent
        // Rows follow datas, and icons is read with the same index, so icons needs at least as
        // many entries as datas.
        for (i in datas.indices) {
            // The row is inflated without a parent, so its XML root layout attributes are not
            // applied. The FrameLayout params set below supply the size and margins instead.
            val item = layoutInflater.inflate(R.layout.item_select_iton, null)
            item.findViewById<ImageView>(R.id.select_icon)
                .setImageDrawable(icons[i].drawableRes(item.context))
            item.findViewById<TextView>(R.id.select_title).text = datas[i]
            item.setOnClickListener {
                selectAction.invoke(i)
                dismiss()
            }
            val lp = FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT)
            // horizontalMargin goes on both sides of every row alike. Its default is 32dp,
            // converted when the dialog is constructed.
            lp.setMargins(horizontalMargin, 0, horizontalMargin, 0)
            item.layoutParams = lp
            content.addView(item)
        }
        return binding.root
    }
}
