/*
 * Builds a filter sheet that lists each category as a titled block with a three-column grid of its
 * children. Tapping a child hands that child to result and closes the sheet. Every grid adapter
 * receives the current selection string. A top view is shown only while the list is scrolled away
 * from its top.
 */
package com.rensadex.intelligence.ui.dialog.bottom

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rensadex.intelligence.R
import com.rensadex.intelligence.databinding.DialogBottomTitleMoreBinding
import com.rensadex.intelligence.ui.mall.bean.Category
import com.rensadex.intelligence.ui.mall.bean.Children
import com.rensadex.lib_base.ext.getDp
import com.rensadex.lib_base.ext.invisible
import com.rensadex.lib_base.ext.visible
import com.rensadex.lib_base.textStyleMedium

/**
 * 底部筛选弹框
 */
class BottomMallSelectDialog(
    private val categories: List<Category>,
    private val selected_sift: String,
    val result: (Any) -> Unit,
) : BaseBottomDialog(true) {

    private lateinit var binding: DialogBottomTitleMoreBinding

    @SuppressLint("SetTextI18n")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        initDialog()
        binding = DialogBottomTitleMoreBinding.inflate(inflater)
        // Blocks are added to categoryLl in the order the categories list gives them.
        categories.forEach { category ->
            val rlItem =
                layoutInflater.inflate(R.layout.rc_item_program_category, null)
            val tv = rlItem.findViewById<TextView>(R.id.series)
            tv.text = category.cate_name
            tv.textStyleMedium()
            val rvCategory = rlItem.findViewById<RecyclerView>(R.id.rv_category)
            if (rvCategory != null) {
                val children = category.children
                // The cast throws if children is not a MutableList at runtime. The click lambda
                // reads the same list, so position indexes into the items the grid shows.
                val adapter = SeriesAdapter(children as MutableList<Children>)
                adapter.setSelected(selected_sift)
                adapter.setOnItemClickListener { adapter, view, position ->
                    result.invoke(children[position])
                    dismiss()
                }
                rvCategory.adapter = adapter
                rvCategory.layoutManager = GridLayoutManager(rvCategory.context, 3)
            }
            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // getDp converts 8 to pixels, and that margin separates consecutive category blocks.
            params.bottomMargin = 8.getDp().toInt()
            rlItem.layoutParams = params
            binding.categoryLl.addView(rlItem)
        }
        binding.nsvList.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            binding.vTop.run {
                // scrollY of 0 means the list sits at its very top, so the top view is hidden
                // there and shown at any other offset.
                if (scrollY == 0) {
                    invisible()
                } else {
                    visible()
                }
            }
        }

        return binding.root
    }
}
