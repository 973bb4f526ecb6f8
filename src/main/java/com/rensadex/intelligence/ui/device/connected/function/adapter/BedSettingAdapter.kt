/*
 * Fills a RecyclerView of bed setting rows from a list of BedSettingActivity.BedSettingItem,
 * picking one of two data-binding layouts from each item's viewType. Binding sets the row text,
 * shows or hides controls according to item.type, and forwards row, switch and button clicks to
 * the item's lambdas. Rows picked out by their title string also observe LiveData from BedState or
 * DeviceConnectManagerUtil, with the activity as lifecycle owner, to keep their content, switch or
 * button in step with the device. Each observer checks the bound title before writing, because
 * holders are reused for other positions.
 */
package com.rensadex.intelligence.ui.device.connected.function.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.rensadex.intelligence.R
import com.rensadex.intelligence.RensadexApplication
import com.rensadex.intelligence.databinding.RcItemSettingBinding
import com.rensadex.intelligence.databinding.RcItemSettingTwoBinding
import com.rensadex.intelligence.ktx.toastInMiddle
import com.rensadex.intelligence.ui.device.connected.function.BedSettingActivity
import com.rensadex.lib_base.ext.changeVisible
import com.rensadex.lib_base.ext.getDp
import com.rensadex.module.device.BedState
import com.rensadex.module.device.DeviceConnectManagerUtil

class BedSettingAdapter(
    private val data: List<BedSettingActivity.BedSettingItem>,
    private val viewLifecycleOwner: AppCompatActivity
) :
    RecyclerView.Adapter<BedSettingAdapter.ViewHolder>() {

    /**
     * Holds the generic ViewDataBinding, so onBindViewHolder must cast it back to the concrete
     * binding for the layout that was inflated.
     */
    inner class ViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemViewType(position: Int): Int {
        return data[position].viewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            getResourceId(viewType),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    /**
     * viewType 2 inflates rc_item_setting_two; every other value, including 0 or unknown types,
     * falls back to rc_item_setting.
     */
    private fun getResourceId(viewType: Int): Int {
        return when (viewType) {
            2 -> R.layout.rc_item_setting_two
            else -> R.layout.rc_item_setting
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * The safe cast means a binding that does not match the item's viewType is skipped without
     * error and the row keeps whatever it showed before.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (data[position].viewType) {
            2 -> (holder.binding as? RcItemSettingTwoBinding)?.let {
                onBindTypeTwoViewHolder(it, data[position], position)
            }
            else -> (holder.binding as? RcItemSettingBinding)?.let {
                onBindTypeOneViewHolder(it, data[position], position)
            }
        }
    }

    private fun onBindTypeOneViewHolder(
        binding: RcItemSettingBinding,
        item: BedSettingActivity.BedSettingItem,
        position: Int
    ) {
        binding.settingTitle.text = item.title
        binding.settingContent.text = item.content
        binding.settingContent.setTextColor(viewLifecycleOwner.getColor(R.color.app_color_18224c))
        // Type 0 shows only the more arrow, type 1 only the switch, and type 2 the arrow plus the
        // content text.
        when (item.type) {
            0 -> {
                binding.settingSwitch.visibility = View.GONE
                binding.settingMore.visibility = View.VISIBLE
                binding.settingContent.visibility = View.GONE
            }
            1 -> {
                binding.settingSwitch.visibility = View.VISIBLE
                binding.settingMore.visibility = View.GONE
                binding.settingContent.visibility = View.GONE
            }
            2 -> {
                binding.settingSwitch.visibility = View.GONE
                binding.settingMore.visibility = View.VISIBLE
                binding.settingContent.visibility = View.VISIBLE
            }
        }
        binding.settingAll.setOnClickListener {
            item.action.invoke()
        }
        // isPressed is true only while the user touches the switch, so changes made in code do not
        // call onChecked.
        binding.settingSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                item.onChecked.invoke(isChecked, item.property)
            }
        }
        val bedState = BedState.get()
        // The massage area observer is attached only to the row whose title equals this string
        // resource, so the title text acts as the row key.
        if (item.title == viewLifecycleOwner.getString(R.string.item_massage_area_title)) {
            bedState.massageArea.observe(viewLifecycleOwner) {
                if (binding.settingTitle.text.toString() != item.title) return@observe
                // Area 3 shows the all label, 1 the left label and 2 the right label; any other
                // value blanks the content.
                binding.settingContent.text = when (it) {
                    3 -> viewLifecycleOwner.getString(R.string.massage_range_all)
                    1 -> viewLifecycleOwner.getString(R.string.massage_range_left)
                    2 -> viewLifecycleOwner.getString(R.string.massage_range_right)
                    else -> ""
                }
            }
        }
        if (item.title == viewLifecycleOwner.getString(R.string.item_massage_play_time_title)) {
            bedState.targetTime.observe(viewLifecycleOwner) {
                if (binding.settingTitle.text.toString() != item.title) return@observe
                // The target time arrives in seconds: 300 maps to the 5 label and each further
                // step of 300 up to 1800 maps to the next label; any other value blanks the
                // content.
                binding.settingContent.text = when (it) {
                    300 -> "5分钟"
                    600 -> "10分钟"
                    900 -> "15分钟"
                    1200 -> "20分钟"
                    1500 -> "25分钟"
                    1800 -> "30分钟"
                    else -> ""
                }
            }
        }

        // Only the last row, for example position 4 in a list of 5, hides its divider.
        binding.dividerLine.visibility = if (position == data.size - 1) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    private fun onBindTypeTwoViewHolder(
        binding: RcItemSettingTwoBinding,
        item: BedSettingActivity.BedSettingItem,
        position: Int
    ) {
        binding.settingTitle.text = item.title
        binding.settingDescription.text = item.description
        // The detail text is shown only when detailDescription is non-empty; tapping it calls
        // detailAction.
        binding.settingDetailDesc.changeVisible(item.detailDescription.isNotEmpty())
        binding.settingDetailDesc.text = item.detailDescription
        binding.settingDetailDesc.setOnClickListener {
            item.detailAction.invoke()
        }
        when (item.type) {
            1 -> {
                binding.settingSwitch.visibility = View.VISIBLE
                binding.btnClickStatus.visibility = View.GONE
            }
            2 -> {
                binding.settingSwitch.visibility = View.GONE
                binding.btnClickStatus.visibility = View.VISIBLE
                // Type 2 rows start with strBtnStatus[0] as the button label, so that list needs
                // at least one entry.
                binding.btnClickStatus.text = item.strBtnStatus[0]
            }
        }
        binding.settingSwitch.setOnClickListener {
            // A powerSwitch value of false or null blocks the command and shows the power tip
            // toast instead.
            if (BedState.get().powerSwitch.value == true) {
                item.onChecked.invoke(binding.settingSwitch.isChecked, item.property)
            } else {
                RensadexApplication.CONTEXT.getString(R.string.close_power_operate_tip)
                    .toastInMiddle(RensadexApplication.CONTEXT)
            }
            // The switch state is driven by the observed device state, so the click toggle is undone here
            binding.settingSwitch.isChecked = !binding.settingSwitch.isChecked
        }

        binding.btnClickStatus.setOnClickListener {
            item.action.invoke()
        }
        val bedState = BedState.get()
        // The music switch is set from musicBleSwitch, which is what keeps it showing the device
        // state after a tap.
        if (item.title == viewLifecycleOwner.getString(R.string.music_ble)) {
            bedState.musicBleSwitch.observe(viewLifecycleOwner) {
                if (binding.settingTitle.text.toString() != item.title) return@observe
                binding.settingSwitch.isChecked = it
            }
        }

        if (item.title == viewLifecycleOwner.getString(R.string.item_device_ble_title)) {
            DeviceConnectManagerUtil.getBleConnectLiveData().observe(viewLifecycleOwner) {
                if (binding.settingTitle.text.toString() != item.title) return@observe
                // Connection state 1 uses strBtnStatus[1], state 2 uses strBtnStatus[2] and any
                // other state uses strBtnStatus[0], so this row needs at least three labels.
                binding.btnClickStatus.text = when (it) {
                    1 -> item.strBtnStatus[1]
                    2 -> item.strBtnStatus[2]
                    else -> item.strBtnStatus[0]
                }
                // State 2 uses the shape_f4f4f7 background with app_color_979bae text; every other
                // state restores shape_033ea9 with white text, so each update sets both styles
                // explicitly.
                if (it == 2) {
                    binding.btnClickStatus.setBackgroundResource(R.drawable.shape_f4f4f7_corner_8)
                    binding.btnClickStatus.setTextColor(viewLifecycleOwner.getColor(R.color.app_color_979bae))
                } else {
                    binding.btnClickStatus.setBackgroundResource(R.drawable.shape_033ea9_corner_8)
                    binding.btnClickStatus.setTextColor(viewLifecycleOwner.getColor(R.color.white))
                }
            }
        }
        // On the last row the divider is hidden and the parent's bottom padding becomes 20 dp,
        // while its left, top and right padding are kept.
        binding.dividerLine.visibility = if (position == data.size - 1) {
            binding.clSettingParent.setPadding(
                binding.clSettingParent.paddingLeft,
                binding.clSettingParent.paddingTop,
                binding.clSettingParent.paddingRight,
                20.getDp().toInt()
            )
            View.GONE
        } else {
            View.VISIBLE
        }
    }
}
