/*
 * Builds one horizontal row of picture-and-title items from a list of FunctionConfig entries, but
 * only when type is BED_MODE_CONFIG. Each item's selected look comes from one of two places: a
 * caller-supplied observer, or livedata, where an item counts as selected when the emitted value
 * equals its value unless itemSelectCus decides instead. Tapping a picture runs clickAction, or,
 * when none was given, sends the item's property and value to the connected device. The row's
 * weightSum sets the number of slots, and slots left after the list are padded with hidden copies
 * of the item layout so real items keep equal widths.
 */
package com.rensadex.intelligence.ui.device.connected.page

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.rensadex.intelligence.R
import com.rensadex.intelligence.RensadexApplication
import com.rensadex.intelligence.databinding.FragmentSingleLinePageBinding
import com.rensadex.lib_base.base.fragment.BaseVMFragment
import com.rensadex.lib_base.ext.invisible
import com.rensadex.lib_base.ext.view.setSelectedTextView
import com.rensadex.lib_base.textStyleRegular
import com.rensadex.module.device.Single
import com.rensadex.module.device.bean.FunctionConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 *  单列数据展示界面
 */
class SingleLinePageFragment(
    var list: List<FunctionConfig> = java.util.ArrayList(),
    var type: Int = 0,
    var livedata:MutableLiveData<Int>?= null,
    private var totalWeightSum:Float = 4.0f,
    private var clickAction:( (item: FunctionConfig) -> Unit)? = null,
    private var itemSelectCus:((data: FunctionConfig) -> Boolean)? = null,
    private var observer:((data: FunctionConfig,item: ViewGroup) -> Unit)? = null
) :
    BaseVMFragment<FragmentSingleLinePageBinding>(R.layout.fragment_single_line_page) {

    override fun initView() {

        // Any type other than BED_MODE_CONFIG leaves the row empty.
        when(type){
            BED_MODE_CONFIG->{
                initBedModeConfig(binding.llSingle,totalWeightSum)
            }
            else->{

            }
        }
    }

    override fun initData() {
    }

    override fun startObserve() {
    }

    private fun initBedModeConfig(layout: LinearLayout,totalWeightSum:Float) {
        // Each child later gets weight 1, so with weightSum 4 and two items each item takes a
        // quarter of the width, not half.
        layout.weightSum = totalWeightSum
        list?.forEach {
            val inflate = layoutInflater.inflate(R.layout.item_pic_title_view, layout, false)
            val layoutParams: ViewGroup.LayoutParams =
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    1.0f
                )
            inflate.layoutParams = layoutParams
            val tvTitle = inflate.findViewById<TextView>(R.id.item_title)
            tvTitle.setSelectedTextView(R.color.app_color_18224c,R.color.app_color_979bae,it.title)
            tvTitle.textStyleRegular()

            val ivPic = inflate.findViewById<ImageView>(R.id.item_pic)
            // When observer is supplied it alone sets the item's selected look, and livedata is
            // not observed for that item.
            if(observer != null){
                observer?.invoke(it,inflate as ViewGroup)
            }else{
                // One observer is registered per item, tied to viewLifecycleOwner so it stops when
                // the view is destroyed.
                livedata?.observe(viewLifecycleOwner){data->
                    val select:Boolean = if(itemSelectCus != null){
                        // itemSelectCus receives only the item, not the emitted value, so it must
                        // read any state it needs by itself.
                        itemSelectCus?.invoke(it)!!
                    }else{
                        data == it.value
                    }
                    ivPic.isSelected = select
                    tvTitle.isSelected = select
                    // Loads img_check when selected and img otherwise into the picture view.
                    ivPic.setBackground(select,it)
                }
            }
            ivPic.setOnClickListener { _ ->
                if(clickAction != null){
                    clickAction?.invoke(it)
                }else{
                    // Without clickAction, the item's property and value go straight to the
                    // connected device held by Single.
                    Single.get().connectDevice.sendByProperty(it.property, it.value)
                }

            }
            layout.addView(inflate)
        }
        // 不足 weightSum 的位置用不可见的占位项补齐
        needNullDataCount(layout,layout.weightSum.toInt() - list.size , R.layout.item_pic_title_view)
    }

    private fun ImageView.setBackground(checked: Boolean, item: FunctionConfig) {
        // Uses the application context, so the load follows the application's lifecycle rather
        // than this fragment's.
        Glide.with(RensadexApplication.CONTEXT)
            .load(if (checked) item.img_check else item.img)
            .centerInside()
            .skipMemoryCache(false)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(this)
    }

    /**
     * time is the number of empty slots, e.g. weightSum 4 with 3 items gives 1 placeholder; zero
     * or a negative count (more items than slots) adds nothing.
     */
    private fun needNullDataCount(layout: LinearLayout, time: Int, item: Int) {
        if (time > 0) {
            // Launched as a coroutine on Main, so the placeholders are appended after the real
            // items, which initBedModeConfig adds synchronously.
            lifecycleScope.launch(Dispatchers.Main) {
                repeat(time) {
                    val inflate = layoutInflater.inflate(item, layout, false)
                    val layoutParams: ViewGroup.LayoutParams =
                        LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            1.0f
                        )
                    inflate.layoutParams = layoutParams
                    (inflate as ViewGroup).children.forEach {
                        // Only the children are hidden; the placeholder itself stays in the row
                        // and keeps its weight of 1.
                        it.invisible()
                    }
                    layout.addView(inflate)
                }
            }
        }
    }

    companion object{
        const val BED_MODE_CONFIG = 1
    }

}
