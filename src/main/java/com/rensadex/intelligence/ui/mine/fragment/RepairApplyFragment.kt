/*
 * Collects a repair application (device, problem type, description, name and phone), storing every
 * value in the RepairViewModel shared with the host activity. Each input writes its value to that
 * view model and then calls checkApplyContent. The fragment observes repairButtonSelected to
 * enable or disable the submit button. The device comes back from DeviceSelectActivity through a
 * result launcher set up in initData, so that launcher must exist before either device view is
 * tapped. The problem grid starts from the host activity's problem list and is refreshed by
 * observing problems.
 */
package com.rensadex.intelligence.ui.mine.fragment

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.rensadex.intelligence.R
import com.rensadex.intelligence.databinding.FragmentRepairApplyBinding
import com.rensadex.intelligence.jectpack.viewmodel.RepairViewModel
import com.rensadex.intelligence.ktx.toastInMiddle
import com.rensadex.intelligence.ui.connect.DeviceSelectActivity
import com.rensadex.intelligence.ui.mine.adapter.SalesProblemAdapter
import com.rensadex.intelligence.ui.mine.sales.RepairActivity
import com.rensadex.intelligence.ui.view.rc.itemDecoration.GridTwoSpace
import com.rensadex.lib_base.base.fragment.BaseVMFragment
import com.rensadex.lib_base.ext.colorRes
import com.rensadex.lib_base.textStyleMedium

class RepairApplyFragment : BaseVMFragment<FragmentRepairApplyBinding>(R.layout.fragment_repair_apply) {

    /**
     * Scoped to the host activity, so values written here outlive this fragment and are shared
     * with anything else using the activity's RepairViewModel.
     */
    private val activityViewModel by activityViewModels<RepairViewModel>()

    private lateinit var adapter: SalesProblemAdapter

    /**
     * Assigned in initData; selectChair reads it, so a tap before initData has run would hit an
     * uninitialized lateinit property.
     */
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>

    override fun initView() {
        binding.repairDeviceSelect.setOnClickListener { selectChair() }
        binding.repairDeviceName.setOnClickListener { selectChair() }

        val currentActivity = activity as RepairActivity
        // Takes a copy of the current problem list, or null when none has been posted yet; the
        // problems observer in startObserve later replaces it through setList.
        val problems = currentActivity.viewModel.problems.value?.toMutableList()
        adapter = SalesProblemAdapter(problems)
        binding.rcRepairApply.adapter = adapter
        // Only the tapped position is passed on; setProblem decides what that position selects.
        adapter.setOnItemClickListener { adapter, view, position ->
            activityViewModel.setProblem(position)
        }

        binding.rcRepairApply.run {
            // Two columns, with GridTwoSpace supplying the spacing between cells.
            layoutManager = GridLayoutManager(context, 2)
            addItemDecoration(GridTwoSpace())
        }
        binding.repairDeviceTitle.textStyleMedium()
        binding.repairRepairModel.textStyleMedium()
        binding.repairProblemDesTitle.textStyleMedium()
        binding.repairPhone.textStyleMedium()
        binding.repairProblemDes.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // The text is stored trimmed, so leading and trailing spaces never reach the view
                // model, and validity is re-checked after every edit.
                activityViewModel.repairDes.value = s.toString().trim()
                activityViewModel.checkApplyContent()
            }
        })
        binding.repairNameEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Same pattern as the description: every keystroke replaces the stored name and
                // re-runs the check.
                activityViewModel.repairUserName.value = s.toString().trim()
                activityViewModel.checkApplyContent()
            }
        })
        binding.repairPhoneEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                activityViewModel.repairPhone.value = s.toString().trim()
                activityViewModel.checkApplyContent()
            }
        })
        binding.repairApplyButton.setOnClickListener {
            // The enabled flag mirrors repairButtonSelected from startObserve, so the message
            // shown reflects the last outcome of checkApplyContent.
            if (it.isEnabled) {
                context?.let { toastInMiddle("申请成功", it) }
            } else {
                context?.let { toastInMiddle("数据填写不完善", it) }
            }
        }
    }

    override fun initData() {
        try {
            resultLauncher =
                registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { rst ->
                    val data = rst.data
                    // A result that carries no data Intent leaves the current device and button
                    // state unchanged.
                    if (data != null) {
                        binding.repairDeviceName.setText(data.getStringExtra("chair_model"))
                        // Writing repairDevice also fires its observer in startObserve, which sets
                        // the same text again and, for a non-empty name, switches to the title
                        // colour.
                        activityViewModel.repairDevice.value = data.getStringExtra("chair_model")
                        activityViewModel.checkApplyContent()
                    }
                }
        } catch (e: Exception) {

        }
    }

    override fun startObserve() {
        activityViewModel.problems.observe(viewLifecycleOwner) {
            adapter.setList(it)
        }
        activityViewModel.repairDevice.observe(viewLifecycleOwner) {
            // An empty device name keeps the view's existing text and colour.
            if (it.isNotEmpty()) {
                binding.repairDeviceName.text = it
                binding.repairDeviceName.setTextColor(colorRes(R.color.text_color_title, requireContext()))
            }
        }
        activityViewModel.repairButtonSelected.observe(viewLifecycleOwner) {
            binding.repairApplyButton.isEnabled = it
        }
    }

    private fun selectChair() {
        val intent = Intent(context, DeviceSelectActivity::class.java)
        intent.putExtra("page_title_type", 1)
        resultLauncher.launch(intent)
    }

}
