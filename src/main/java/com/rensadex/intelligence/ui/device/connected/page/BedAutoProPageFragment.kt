/*
 * Shows a three-column grid of bed auto programs taken from the fragment's arguments, where
 * tapping an icon sends that program's property and value to the connected device. The list
 * reaches the adapter once, in initView. A tap does not change the highlight itself. Instead, each
 * change of BedState's programValue makes startObserve rebind all items, and each bind compares an
 * item's value with programValue to choose the title colour, the text weight and the selected or
 * plain image.
 */
package com.rensadex.intelligence.ui.device.connected.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.rensadex.intelligence.R
import com.rensadex.intelligence.databinding.FragmentBedAutoproPageBinding
import com.rensadex.lib_base.base.fragment.BaseVMFragment
import com.rensadex.lib_base.ext.view.setSelectedTextView
import com.rensadex.lib_base.textStyleMedium
import com.rensadex.lib_base.textStyleRegular
import com.rensadex.module.device.BedState
import com.rensadex.module.device.Single
import com.rensadex.module.device.bean.FunctionConfig

class BedAutoProPageFragment: BaseVMFragment<FragmentBedAutoproPageBinding> {
    /**
     * Read from the arguments on every access rather than stored, so it survives re-creation; with
     * no arguments it is an empty list and the grid shows nothing.
     */
    private val data: List<FunctionConfig>
        get() = arguments?.getParcelableArrayList<FunctionConfig>("data") ?: mutableListOf()
    /**
     * The framework recreates the fragment through this constructor; data is kept in the
     * arguments, which it hands back.
     */
    constructor() : super(R.layout.fragment_bed_autopro_page)
    constructor(data: List<FunctionConfig>) : this() {
        // Copied into an ArrayList because the bundle accepts parcelable lists only in that type.
        arguments = Bundle().apply { putParcelableArrayList("data", ArrayList(data)) }
    }
    class BedAutoProgrammerAdapter(
        var data: List<FunctionConfig>
    ) : RecyclerView.Adapter<BedAutoProgrammerAdapter.ViewHolder>() {

        class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val ivIcon: ImageView = itemView.findViewById(R.id.item_autopro_icon)
            val tvTitle: TextView = itemView.findViewById(R.id.item_autopro_title)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_bed_autopro, parent, false)
            return ViewHolder(view)
        }

        override fun getItemCount(): Int = data.size

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // position % 3 is the item's column in the three-span grid set up in initView: the
            // icon is pinned left in column 0, centred in column 1 (both edges tied to the parent)
            // and pinned right in column 2. For example, position 4 gives 1, so its icon is
            // centred.
            when (position % 3) {
                0 -> {
                    (holder.ivIcon.layoutParams as ConstraintLayout.LayoutParams).apply {
                        startToStart = ConstraintSet.PARENT_ID
                        endToEnd = ConstraintSet.UNSET
                    }
                }
                1 -> {
                    (holder.ivIcon.layoutParams as ConstraintLayout.LayoutParams).apply {
                        startToStart = ConstraintSet.PARENT_ID
                        endToEnd = ConstraintSet.PARENT_ID
                    }
                }
                2 -> {
                    (holder.ivIcon.layoutParams as ConstraintLayout.LayoutParams).apply {
                        startToStart = ConstraintSet.UNSET
                        endToEnd = ConstraintSet.PARENT_ID
                    }
                }
            }
            val item = data[position]
            setSelectedTextView(holder.tvTitle, R.color.app_color_3689fc, R.color.app_color_979bae, item.title)
            // The tap only sends the command; the item looks selected once the device state
            // updates programValue and the observer rebinds.
            holder.ivIcon.setOnClickListener {
                Single.get().connectDevice.sendByProperty(item.property, item.value)
            }
            val isSelected = (item.value == BedState.get().programValue.value)
            holder.tvTitle.isSelected = isSelected
            isSelected.run {
                if(this) {
                    holder.tvTitle.textStyleMedium()
                } else {
                    holder.tvTitle.textStyleRegular()
                }
            }
            // The selected item loads img_check, others load img; both are kept in the memory and
            // disk caches.
            Glide.with(holder.ivIcon)
                .load(if (isSelected) item.img_check else item.img)
                .centerInside()
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.ivIcon)
        }
    }
    override fun initData() {

    }
    override fun initView() {
        binding.rvAutopro.apply {
            adapter = BedAutoProgrammerAdapter(data)
            layoutManager = GridLayoutManager(requireContext(), 3, RecyclerView.VERTICAL, false)
        }
    }
    override fun startObserve() {
        BedState.get().programValue.observe(viewLifecycleOwner) {
            // Rebinds every item because a new programValue can move the highlight from one item
            // to another.
            binding.rvAutopro.adapter?.notifyDataSetChanged()
        }
    }
}
