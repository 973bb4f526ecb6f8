/*
 * Shows a grid of massage mode entries and highlights the one whose value matches the chair's
 * current pulse mode. A tap sends the entry's property, value and mode to the connected device and
 * reports a "massage_auto" event with the device title and program name. The tap does not change
 * the highlight itself. The grid redraws whenever ChairState's pulseMode emits, and
 * SmallModeAdapter reads pulseMode.value in each getView call to pick the text style, colours,
 * background and icon.
 */
package com.rensadex.intelligence.ui.device.connected.page

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.rensadex.intelligence.R
import com.rensadex.intelligence.ReportUtil
import com.rensadex.intelligence.databinding.FragmentSmallModeBinding
import com.rensadex.intelligence.databinding.ItemModeViewBinding
import com.rensadex.lib_base.base.fragment.BaseVMFragment
import com.rensadex.lib_base.textStyleMedium
import com.rensadex.lib_base.textStyleNormal
import com.rensadex.module.device.ChairState
import com.rensadex.module.device.Single
import com.rensadex.module.device.bean.FunctionConfig

class SmallModeFragment(val list: MutableList<FunctionConfig> = ArrayList()) :
    BaseVMFragment<FragmentSmallModeBinding>(R.layout.fragment_small_mode) {

    /**
     * Built on the same list instance as the fragment, so a position from the click listener
     * indexes the same entry the adapter shows.
     */
    var mAdapter:SmallModeAdapter = SmallModeAdapter(list)

    override fun initData() {
    }

    override fun initView() {
        binding.gvMode.adapter = mAdapter
        binding.gvMode.setOnItemClickListener { parent, view, position, id ->
            Single.get().connectDevice.sendByProperty(list[position].property,list[position].value,list[position].mode)
            // The event carries the device title and the tapped entry's title, in that insertion
            // order.
            ReportUtil.eventReport("massage_auto",null, LinkedHashMap<String, String>().apply {
                // A missing device title is reported as an empty string.
                put("massage_device",Single.get().connectDevice.title?:"")
                put("program_name",list[position].title)
            })
        }
    }

    override fun startObserve() {
        // Every emission, even of an unchanged value, rebinds all visible cells.
        ChairState.get().pulseMode.observe(viewLifecycleOwner) {
            mAdapter?.notifyDataSetChanged()
        }
    }


    /**
     * Binds each FunctionConfig to an item_mode_view cell. An entry counts as selected only when
     * pulseMode holds a non-null value equal to the entry's value; with a null pulseMode every
     * cell is drawn unselected.
     */
    class SmallModeAdapter(var data: MutableList<FunctionConfig>) : BaseAdapter() {
        override fun getCount(): Int {
            return data.size
        }

        override fun getItem(position: Int): Any {
            return data[position]
        }

        /**
         * The position serves as the row id.
         */
        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            var view = convertView
            val modeViewBinding: ItemModeViewBinding
            // A new cell stores its binding in the view tag so a recycled cell reuses it instead
            // of inflating the layout again.
            if (view == null) {
                modeViewBinding = DataBindingUtil.inflate(LayoutInflater.from(parent!!.context), R.layout.item_mode_view, parent, false)
                view = modeViewBinding.getRoot()
                view.setTag(modeViewBinding)
            } else {
                modeViewBinding = view.getTag() as ItemModeViewBinding
            }

            modeViewBinding.modeText.text = data[position].title
            val itemValue = data[position].value
            val pulseMode = ChairState.get().pulseMode.value
            val functionConfig = data[position]

            parent?.let {
                val color = if(pulseMode != null && itemValue == pulseMode) {
                    R.color.text_select
                }else {
                    R.color.text_unselect
                }
                modeViewBinding.modeText.setTextColor(
                    parent.context.resources.getColor(
                        color,
                        null
                    )
                )
            }
            // The background switches between the selected and normal mipmap using the same match
            // test.
            modeViewBinding.modeBg.setBackgroundResource(if ( pulseMode != null && itemValue == pulseMode) R.mipmap.mode_bg_sel else R.mipmap.mode_bg_nor)
            // A selected entry gets medium weight and the text_select colour; all others get
            // normal weight and button_unselect.
            modeViewBinding.modeText.apply {
                if (pulseMode != null && itemValue == pulseMode) {
                    textStyleMedium()
                    setTextColor(resources.getColor(R.color.text_select, null))
                } else {
                    textStyleNormal()
                    setTextColor(resources.getColor(R.color.button_unselect, null))
                }
            }
            // The icon is img_check for the matching entry and img otherwise, loaded with the
            // grid's context.
            Glide.with(parent!!.context)
                .load(if (pulseMode  != null && itemValue == pulseMode) functionConfig.img_check else functionConfig.img)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(modeViewBinding.modeIcon)

            return view
        }
    }
}
