/*
 * Lets the user pick a massage side for the connected device and sends the choice only when it is
 * confirmed. The options come from the device's function config entry "SettingMassageSide", and
 * each one is inflated as a row item that observes a shared local selection LiveData. The current
 * bed state feeds that same LiveData, so the dialog opens with the device's side highlighted. Taps
 * replace that highlight until the confirm button sends the value.
 */
package com.rensadex.intelligence.ui.dialog.middle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import com.rensadex.intelligence.R
import com.rensadex.intelligence.databinding.DialogMassageAreaBinding
import com.rensadex.lib_base.textStyleMedium
import com.rensadex.lib_base.textStyleSemiBold
import com.rensadex.lib_base.ext.dp
import com.rensadex.module.device.BedState
import com.rensadex.module.device.Single

class MassageAreaDialog : BaseDialog {
    constructor() : super(true)
    constructor(action: () -> Unit) : this() {
        this.sureAction = action
    }
    private lateinit var binding: DialogMassageAreaBinding

    /**
     * Pending selection shared by all items. The start value of -1 matches no option index, so
     * nothing is highlighted until bed state or a tap sets a value.
     */
    private val massageArea = MutableLiveData(-1)

    private var sureAction: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        initDialog(307.dp.toInt())

        binding = DialogMassageAreaBinding.inflate(inflater, container, false)

        binding.tvDialogTitle.textStyleMedium()
        binding.tvSure.textStyleSemiBold()
        binding.tvSure.setOnClickListener {

            // Values outside 1..3, including the initial -1, send nothing, but the dialog still
            // dismisses either way.
            if (massageArea.value in 1..3) {
                Single.get().connectDevice.sendByProperty(
                    "SettingMassageSide",
                    massageArea.value!!
                )
                // The callback runs only after a send, and only when ivNotLongerTip is selected.
                if (binding.ivNotLongerTip.isSelected) {
                    sureAction?.invoke()
                }
            }
            dismiss()

        }

        val massageRange =
            Single.get().connectDevice.mFunctionConfigMap["SettingMassageSide"]

        // A missing config entry leaves the row empty. Titles that match neither string resource
        // get the all-sides icon.
        massageRange?.forEach {

            val icon = when (it.title) {
                getString(R.string.massage_range_left) -> {
                    R.mipmap.bed_side_right
                }

                getString(R.string.massage_range_right) -> {
                    R.mipmap.bed_side_left
                }

                else -> {
                    R.mipmap.bed_side_all
                }
            }

            addItem(binding.llArea, icon, it.title, it.value)
        }

        binding.vHotNoRemind.setOnClickListener {
            binding.ivNotLongerTip.isSelected = !binding.ivNotLongerTip.isSelected
        }

        // distinctUntilChanged stops repeated identical bed-state values from resetting a choice
        // the user just tapped, while a new device value still replaces it.
        val massageArea: LiveData<Int> = BedState.get().massageArea.distinctUntilChanged()
        massageArea.observe(viewLifecycleOwner) {
            this.massageArea.value = it
        }

        return binding.root;
    }

    private fun addItem(llArea: LinearLayout, iconRes: Int, title: String?, index: Int) {
        val item: View = layoutInflater.inflate(R.layout.item_massage_area_check, null)
        (item.findViewById(R.id.iv_item_icon) as ImageView).setImageResource(iconRes)
        (item.findViewById(R.id.tv_item_title) as TextView).text = title
        val itemView: View = item.findViewById(R.id.item_view)
        itemView.setOnClickListener {
            massageArea.value = index
        }
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT,
        )
        params.weight = 1f
        params.marginStart = 4.5f.dp.toInt()
        params.marginEnd = 4.5f.dp.toInt()
        item.layoutParams = params
        // Each item keeps its own observer, so setting the value to 2 selects the item with index
        // 2 and deselects every other one.
        massageArea.observe(viewLifecycleOwner) {
            itemView.isSelected = it == index
        }
        llArea.addView(item)

    }

}
