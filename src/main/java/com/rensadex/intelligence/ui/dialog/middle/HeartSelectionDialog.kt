/*
 * Lets the user pick one heart program and send it to the chair. The list comes from matching each
 * entry in ChairState's heardChooseList against the connected device's "ProgramAuto" function
 * configs. The matches are shown in a three-column grid through HeartSelectionAdapter. Confirm
 * sends the selection and then dismisses.
 */
package com.rensadex.intelligence.ui.dialog.middle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.DebouncingUtils
import com.rensadex.intelligence.databinding.DialogHeartSelectionBinding
import com.rensadex.lib_base.ext.getDp
import com.rensadex.module.device.ChairState
import com.rensadex.module.device.Single
import com.rensadex.module.device.bean.FunctionConfig

class HeartSelectionDialog : BaseDialog(true) {

    private lateinit var binding: DialogHeartSelectionBinding
    private lateinit var mAdapter: HeartSelectionAdapter
    private val heartFuncList = mutableListOf<FunctionConfig>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        initDialog(307.getDp().toInt())
        binding = DialogHeartSelectionBinding.inflate(inflater, container, false)
        mAdapter = HeartSelectionAdapter(heartFuncList)
        // When the chair reports no entries, no adapter is attached. The grid stays empty and
        // confirm just dismisses, because selectPosition stays -1.
        if (!ChairState.get().heardChooseList.value.isNullOrEmpty()) {
            val funcList = Single.get().connectDevice.mFunctionConfigMap["ProgramAuto"] ?: mutableListOf()
            // Tiles follow the chair's order, and entries with no matching config value are
            // skipped. For example, entries 3 and 5 against configs valued 3 and 7 give one tile.
            ChairState.get().heardChooseList.value!!.forEach {
                funcList.find { item -> it.toInt() == item.value }?.let { item -> heartFuncList.add(item) }
            }
            if (heartFuncList.isNotEmpty()) {
                binding.rvHeartSelection.layoutManager = GridLayoutManager(binding.rvHeartSelection.context, 3)
                binding.rvHeartSelection.adapter = mAdapter
            }
        }
        binding.tvSure.setOnClickListener {
            // Only one confirm tap per 1000 ms is accepted. Taps within that window do nothing,
            // not even dismiss.
            if (DebouncingUtils.isValid("heartChooseChange", 1000)) {
                if (mAdapter.selectPosition != -1) {
                    // Sends the 1-based position in the displayed list, not the config's value.
                    // For example, choosing the third tile sends 3.
                    Single.get().connectDevice.sendByProperty("KeyHeartChooseHold", mAdapter.selectPosition + 1)
                }
                dismiss()
            }
        }
        binding.tvCancel.setOnClickListener { dismiss() }
        return binding.root
    }



}
