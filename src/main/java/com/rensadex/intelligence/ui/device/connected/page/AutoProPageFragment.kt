/*
 * Shows the auto programs passed in the arguments as a grid and starts the tapped one on the
 * connected device. A tap first checks the network for Wi-Fi connections and, on an S80 device,
 * may first switch user mode. It then sends the item's property, value and title and reports a
 * massage_auto event. startObserve redraws the grid whenever programAuto changes. The adapter
 * marks the item whose value matches programAuto through text colour, font weight, binding flags
 * and a checked icon.
 */
package com.rensadex.intelligence.ui.device.connected.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.rensadex.intelligence.R
import com.rensadex.intelligence.ReportUtil
import com.rensadex.intelligence.databinding.FragmentAutoListBinding
import com.rensadex.intelligence.databinding.GvItemProgammerBinding
import com.rensadex.intelligence.ktx.toastInBottom
import com.rensadex.lib_base.textStyleMedium
import com.rensadex.lib_base.textStyleNormal
import com.rensadex.lib_base.base.fragment.BaseVMFragment
import com.rensadex.lib_base.util.NetworkUtils
import com.rensadex.module.device.ChairState
import com.rensadex.module.device.Single
import com.rensadex.module.device.base.ConnectType
import com.rensadex.module.device.bean.FunctionConfig

class AutoProPageFragment : BaseVMFragment<FragmentAutoListBinding> {
    /**
     * The list is re-read from the arguments on each access; when it is absent, no adapter is
     * created and the grid stays empty.
     */
    val list: List<FunctionConfig>? get() = arguments?.getParcelableArrayList("list")
    /**
     * Stays null when there is no list; the observer then calls nothing, through ?.
     */
    private var mAdapter: AutoProgrammerAdapter? = null

    constructor() : super(R.layout.fragment_auto_list)

    /**
     * The list is kept in the arguments, which the system hands back when it re-creates the fragment through
     * the no-arg constructor.
     */
    constructor(mList: List<FunctionConfig>) : this() {
        arguments = Bundle().apply { putParcelableArrayList("list", ArrayList(mList)) }
    }

    override fun initData() {

    }

    override fun initView() {
        mAdapter = list?.let { AutoProgrammerAdapter(it) }
        binding.gvAuto.adapter = mAdapter

        binding.gvAuto.setOnItemClickListener { adapterView, view, i, l ->
            if (Single.get().connectDevice.connectType == ConnectType.WIFI && !NetworkUtils.isConnected()) {
                "网络异常，请检查设备网络连接".toastInBottom(requireActivity())
                // Returns before any command is sent or any event is reported.
                return@setOnItemClickListener
            }
            if(Single.get().connectDevice.title == "S80"){
                // A null userMode also passes this test, because null != 0, so KEY_USER_MODE 1 is
                // sent in that case too.
                if(ChairState.get().userMode.value != 0){
                    Single.get().connectDevice.sendByProperty("KEY_USER_MODE", 1)
                }
            }
            list?.let {
                // The position i indexes the same arguments list that the adapter was built from,
                // so the tapped cell and the command refer to the same item.
                Single.get().connectDevice.sendByProperty(it[i].property, it[i].value, it[i].title)
                val map = mutableMapOf<String, String>()
                // A null device title is reported as an empty string.
                map["massage_device"] = Single.get().connectDevice.title ?: ""
                map["program_name"] = it[i].title
                ReportUtil.eventReport("massage_auto", params = map)
            }
        }
    }

    override fun startObserve() {
        ChairState.get().programAuto.observe(viewLifecycleOwner) {
            // Makes the grid call getView again for visible cells, which recomputes which item is
            // selected.
            mAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Holds no selection state of its own. Each getView call derives the selection from
     * ChairState.programAuto and the connected device's flags.
     */
    class AutoProgrammerAdapter(var data: List<FunctionConfig>) : BaseAdapter() {
        override fun getCount(): Int {
            return data.size
        }

        override fun getItem(position: Int): Any {
            return data[position]
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        /**
         * A new cell is inflated and keeps its binding in the view tag. A recycled cell gets its
         * binding back from that tag. Both paths then reset the title, colour, flags, font and
         * icon, so no state from an earlier position survives.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            if (convertView == null) {
                DataBindingUtil.inflate<GvItemProgammerBinding>(
                    LayoutInflater.from(parent!!.context),
                    R.layout.gv_item_progammer,
                    parent,
                    false
                ).also { binding ->
                    binding.root.tag = binding
                    binding.programmerName.text = data[position].title
                    // programAuto.value!! throws if programAuto holds no value when the grid is
                    // drawn.
                    val selected = checkItemSelected(data[position].value, ChairState.get().programAuto.value!!)
                    binding.programmerName.setTextColor(
                        parent.context.resources.getColor(
                            if (selected) R.color.indicator_selected else R.color.text_unselect,
                            null
                        )
                    )
                    // The first two variables come from the item type alone; the third is true
                    // only for the selected item when the device has isHaveCollectOperate.
                    binding.setVariable(9, data[position].type == "choiceness")
                    binding.setVariable(15, data[position].type == "manual")
                    binding.setVariable(13, selected && Single.get().connectDevice.isHaveCollectOperate)
                    if (selected) binding.programmerName.textStyleMedium() else binding.programmerName.textStyleNormal()
                    // Loads img_check for the selected item and img otherwise, with disk caching
                    // of all data enabled.
                    Glide.with(parent.context)
                        .load(if (selected) data[position].img_check else data[position].img)
                        .skipMemoryCache(false)
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(binding.programmerIcon)
                    return binding.root
                }
            } else {
                (convertView.tag as GvItemProgammerBinding).also { binding ->
                    binding.programmerName.text = data[position].title
                    val selected = checkItemSelected(data[position].value, ChairState.get().programAuto.value!!)
                    if (parent != null) {
                        binding.programmerName.setTextColor(
                            parent.context.resources.getColor(
                                if (selected) R.color.indicator_selected else R.color.text_unselect,
                                null
                            )
                        )
                        binding.setVariable(9, data[position].type == "choiceness")
                        binding.setVariable(15, data[position].type == "manual")
                        binding.setVariable(13, selected && Single.get().connectDevice.isHaveCollectOperate)
                    }
                    if (selected) binding.programmerName.textStyleMedium() else binding.programmerName.textStyleNormal()
                    Glide.with(parent!!.context)
                        .load(if (selected) data[position].img_check else data[position].img)
                        .skipMemoryCache(false)
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(binding.programmerIcon)
                    // The recycled view is returned, carrying the same binding in its tag.
                    return convertView
                }
            }
        }

        /**
         * When isManualFirstThanAutoPro is set, a match must also have isProgramAutoOpen true. For
         * example, value 3 with programAuto 3 and the program closed is not selected. Otherwise a
         * value match alone is enough, and isProgramAutoOpen.value!! throws if it is null on that
         * path.
         */
        private fun checkItemSelected(value: Int, programAuto: Int): Boolean {
            return if(Single.get().connectDevice.isManualFirstThanAutoPro){
                value == programAuto && ChairState.get().isProgramAutoOpen.value!!
            }else{
                value == programAuto
            }
        }

    }
}
