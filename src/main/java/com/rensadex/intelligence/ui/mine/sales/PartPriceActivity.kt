/*
 * Shows a list of part prices that can be filtered by device model. The activity observes the view
 * model's part price list and swaps between the list and an empty hint. It also opens a bottom
 * wheel dialog built from the view model's model list. Confirming a wheel choice writes the chosen
 * model into the header field and passes its index to the view model, which can then publish a new
 * list through the same observer. PartPriceAdapter renders the rows.
 */
package com.rensadex.intelligence.ui.mine.sales

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.aigestudio.wheelpicker.WheelPicker
import com.rensadex.intelligence.R
import com.rensadex.intelligence.bean.IncludeBean
import com.rensadex.intelligence.databinding.ActivityPartPriceBinding
import com.rensadex.intelligence.jectpack.viewmodel.PartPriceViewModel
import com.rensadex.intelligence.ktx.toastInBottom
import com.rensadex.intelligence.ui.base.HBaseNfcActivity
import com.rensadex.intelligence.ui.dialog.bottom.BottomDialog
import com.rensadex.intelligence.ui.view.rc.itemDecoration.RecycleViewDivider
import com.rensadex.lib_base.textStyleMedium
import com.rensadex.lib_base.textStyleSemiBold
import com.rensadex.lib_base.ext.colorRes
import com.rensadex.lib_base.ext.getDp
import com.rensadex.lib_base.util.NetworkUtils
import com.rensadex.lib_base.util.StatusBarUtil
import com.rensadex.module.ui.setWheelPickerStyle
import kotlin.LazyThreadSafetyMode
import org.koin.androidx.viewmodel.ext.android.getViewModel

class PartPriceActivity : HBaseNfcActivity() {
    private lateinit var adapter: PartPriceAdapter

    /**
     * The first access calls setContentView, so the layout is inflated the first time initView
     * touches binding. Setting lifecycleOwner lets LiveData expressions in the layout update.
     */
    private val binding by lazy {
        DataBindingUtil.setContentView<ActivityPartPriceBinding>(this, R.layout.activity_part_price)
            .apply {
                lifecycleOwner = this@PartPriceActivity
            }
    }
    /**
     * No synchronization is used. The view model is only read from lifecycle and click callbacks
     * in this activity.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel<PartPriceViewModel>() }

    override fun startObserve() {
        viewModel.partPrices.observe(this) { list ->
            //显示列表或无数据时的提示
            if (list.size > 0) {
                binding.resHint.visibility = View.GONE
                binding.rcPartPrice.visibility = View.VISIBLE
            } else {
                binding.resHint.visibility = View.VISIBLE
                binding.rcPartPrice.visibility = View.GONE
            }
            // The adapter is lateinit and assigned in initView, so this relies on initView having
            // run before the first emission arrives.
            adapter.setList(list)
        }
        // Called after the observer is registered, so any value it publishes reaches the list and
        // hint logic above.
        viewModel.initPartPrices()
    }

    override fun initData() {
        viewModel.getPartPrice()
    }

    override fun initView() {
        binding.includeBean = IncludeBean("配件价格查询", action = { finish() })
        binding.include.wrap.setBackgroundColor(resources.getColor(android.R.color.transparent))
        binding.include.navTitle.apply {
            textStyleMedium()
        }
        // Sizes the top spacer to the status bar height so the header content sits below the
        // status bar.
        binding.includeTop.layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            StatusBarUtil.getStatusBarHeight(this)
        )
        binding.priceDevice.setOnClickListener {
            deviceDialog()
        }
        binding.priceDeviceMore.setOnClickListener {
            deviceDialog()
        }
        binding.rcPartPrice.addItemDecoration(
            RecycleViewDivider(
                getDp(1),
                colorRes(R.color.page_bg, this)
            )
        )
        // Starts with no data. Each observed list replaces the contents through setList.
        adapter = PartPriceAdapter(null)
        binding.rcPartPrice.adapter = adapter
    }

    //设备弹出框
    private fun deviceDialog() {
        // Any exception while building or showing the dialog is caught and printed, so a failure
        // just leaves no dialog open.
        try {
            // When offline, a toast is shown and no dialog opens.
            if (!NetworkUtils.isConnected()) {
                "网络异常，请检查设备网络连接".toastInBottom(
                    this
                )
                return
            }
            val dialog = layoutInflater.inflate(R.layout.bottom_part_device, null)
            val bottomWheel = dialog.findViewById<WheelPicker>(R.id.device_wheel)
            setWheelPickerStyle(this, bottomWheel)
            bottomWheel.setIndicator(true)
            bottomWheel.setIndicatorSize(getDp(1).toInt())
            bottomWheel.setIndicatorColor(getColor(R.color.app_color_e8))
            // The wheel entries are whatever modelList holds at the moment the dialog opens. They
            // are not refreshed while it is shown.
            bottomWheel.setData(
                viewModel.modelList.value
            )
            //确认和取消按钮
            dialog.findViewById<TextView>(R.id.bottom_dialog_title).apply {
                textStyleSemiBold()
            }
            dialog.findViewById<TextView>(R.id.cancel).apply {
                textStyleSemiBold()
                setOnClickListener {
                    (supportFragmentManager.findFragmentByTag("partPrice") as DialogFragment).dismiss()
                }
            }
            dialog.findViewById<TextView>(R.id.confirm).apply {
                textStyleSemiBold()
                setOnClickListener {
                    (supportFragmentManager.findFragmentByTag("partPrice") as DialogFragment).dismiss()
                    // The index comes from the wheel. For example, with the third entry selected,
                    // currentItemPosition is 2 and the text becomes modelList[2]. A null list
                    // gives empty text.
                    binding.priceDevice.text =
                        viewModel.modelList.value?.get(bottomWheel.currentItemPosition) ?: ""
                    binding.priceDevice.setTextColor(colorRes(R.color.text_color_title, this@PartPriceActivity))
                    binding.priceDevice.apply {
                        textStyleMedium()
                    }
                   // Passes the same index used for the label, so the view model's selection
                   // matches the text shown.
                   viewModel.select(bottomWheel.currentItemPosition)
                }
            }
            val bottomDialog = BottomDialog(
                child = dialog
            )
            // This tag must match the findFragmentByTag lookups in the cancel and confirm
            // handlers.
            bottomDialog.show(
                supportFragmentManager,
                "partPrice"
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
