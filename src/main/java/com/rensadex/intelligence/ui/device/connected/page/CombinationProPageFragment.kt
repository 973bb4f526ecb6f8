/*
 * Lists combination massage programs from the fragment's arguments in a grid view. Tapping one
 * sends its property, value and title to the connected device and reports a massage_auto event
 * with the device and program names. ChairState's combinationAuto works as a bit mask of active
 * programs, and each change of it refreshes the whole grid. getView marks a program selected when
 * all of its value bits are set in the mask, which switches its text colour, weight and image.
 */
package com.rensadex.intelligence.ui.device.connected.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.BaseAdapter
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.rensadex.intelligence.R
import com.rensadex.intelligence.ReportUtil
import com.rensadex.intelligence.databinding.FragmentAutoListBinding
import com.rensadex.intelligence.databinding.GvItemProgammerBinding
import com.rensadex.lib_base.textStyleMedium
import com.rensadex.lib_base.textStyleNormal
import com.rensadex.lib_base.base.fragment.BaseVMFragment
import com.rensadex.module.device.ChairState
import com.rensadex.module.device.Single
import com.rensadex.module.device.bean.FunctionConfig

class CombinationProPageFragment : BaseVMFragment<FragmentAutoListBinding> {
    /**
     * Null when the fragment has no arguments; then no adapter is created and taps do nothing.
     */
    val list: List<FunctionConfig>? get() = arguments?.getParcelableArrayList("list")
    constructor() : super(R.layout.fragment_auto_list)
    // The list is kept in the arguments, which the system hands back when it re-creates the
    // fragment through the no-arg constructor.
    constructor(mList: List<FunctionConfig>) : this() {
        arguments = Bundle().apply { putParcelableArrayList("list", ArrayList(mList)) }
    }
    private var mAdapter: AutoProgrammerAdapter? = null
    override fun initData() {

    }
    override fun initView() {
        mAdapter = list?.let { AutoProgrammerAdapter(it) }
        binding.gvAuto.adapter = mAdapter
        // Reads the same list the adapter shows, so position i is the program that was tapped.
        binding.gvAuto.onItemClickListener =
            AdapterView.OnItemClickListener { _, _, i, _ ->
                list?.let { list ->
                    Single.get().connectDevice.sendByProperty(list[i].property, list[i].value, list[i].title)
                    val properties = mutableMapOf<String, String>()
                    // A missing device title is reported as an empty string.
                    properties["massage_device"] = Single.get().connectDevice.title ?: ""
                    properties["program_name"] = list[i].title
                    ReportUtil.eventReport("massage_auto", params = properties)
                }
            }
    }

    override fun startObserve() {
        ChairState.get().combinationAuto.observe(viewLifecycleOwner) {
            // Re-runs getView for all items so each recomputes its selection against the new mask.
            mAdapter?.notifyDataSetChanged()
        }
    }

    class AutoProgrammerAdapter(
        var data: List<FunctionConfig>
    ): BaseAdapter() {
        override fun getCount(): Int {
           return data.size
        }

        override fun getItem(position: Int): Any {
            return data[position]
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            // A recycled view brings its binding back through its tag, which the end of this
            // method sets on each call.
            val (view, binding) = if(convertView == null) {
                val binding = DataBindingUtil.inflate<GvItemProgammerBinding>(
                    LayoutInflater.from(parent!!.context),
                    R.layout.gv_item_progammer, parent, false
                )
                binding.root to binding
            } else {
                convertView to convertView.tag as GvItemProgammerBinding
            }
            binding.programmerName.text = data[position].title
            val combinationValue = data[position].value
            val currentValue = ChairState.get().combinationAuto.value ?: 0
            val entry = data[position]
            // Bitwise subset test, where an unset mask counts as 0. With mask 0b0110, a value of
            // 0b0100 gives 0b0100 and is selected, while 0b0001 gives 0 and is not. A value of 0
            // passes for any mask.
            val isSelected = (currentValue and combinationValue) == combinationValue
            if (parent != null) {
                binding.programmerName.setTextColor(parent.context.resources.getColor(if (isSelected) R.color.indicator_selected else R.color.text_unselect, null))
            }
            if (isSelected) {
                binding.programmerName.textStyleMedium()
            } else {
                binding.programmerName.textStyleNormal()
            }
            Glide.with(parent!!.context)
                .load(if (isSelected) entry.img_check else entry.img)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(binding.programmerIcon)
            view.tag = binding
            return view
        }
    }

}
