/*
 * Builds a row of hold-to-move adjust buttons from the connected device's function config, then
 * follows chair state to drive the confirm button and close the screen. Each row's up and down
 * buttons send the row's command with 1 or 2 while pressed and 0 on release, and are enabled only
 * while shoulder-adjust status is 2. The same status, a remaining-time countdown and either the
 * demand-adjust or the test state are observed in startObserve. startObserve reads viewModel, so
 * initData must have run before it or the lateinit access throws.
 */
package com.rensadex.intelligence.ui.device.connected.function.aim

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.distinctUntilChanged
import com.rensadex.intelligence.R
import com.rensadex.intelligence.databinding.FragmentAimAdjustBodyBinding
import com.rensadex.intelligence.jectpack.viewmodel.AimViewModel
import com.rensadex.lib_base.base.fragment.BaseVMFragment
import com.rensadex.lib_base.textStyleRegular
import com.rensadex.module.device.ChairState
import com.rensadex.module.device.Single
import com.rensadex.module.device.bean.FunctionConfig

class AimAdjustBodyFragment :
    BaseVMFragment<FragmentAimAdjustBodyBinding>(R.layout.fragment_aim_adjust_body) {
    private lateinit var viewModel: AimViewModel

    /**
     * LiveData hands a new observer its current value at once; this flag makes the status observer
     * ignore that first delivery so a stale value does not change the confirm button or the shared
     * flags.
     */
    private var skipFirstObserverFlag = true
    /**
     * -1 marks that no countdown value has been shown yet, which turns off the filter in the
     * countdown observer.
     */
    private var lastDownCount = -1

    override fun initView() {
        // 初始化姿态调整按钮
        initAttitudeAdjust(binding.adjustGroup, "AdjustBodyDetect")
        Single.get().connectDevice.sendByProperty("SettingAIMCMD", 7)
        binding.tvAimItemSure.setOnClickListener {
            Single.get().connectDevice.sendByProperty("SettingAIMCMD", 5)
            // For this title the confirm tap sends command 5 a second time, so two are sent in
            // all.
            when (Single.get().connectDevice.title) {
                "A70Plus2.0" -> {
                    Single.get().connectDevice.sendByProperty("SettingAIMCMD", 5)
                }
            }
        }
    }

    /**
     * A missing config list for the property adds no rows, and only entries of type "1" become
     * rows.
     */
    private fun initAttitudeAdjust(parent: LinearLayout, property: String) {
        (Single.get().connectDevice.mFunctionConfigMap[property] as List<FunctionConfig>?)?.let { list ->
            for (it in list) {
                if (it.type == "1") {
                    // 添加view
                    val child = layoutInflater
                        .inflate(R.layout.item_aim_adjust_view, parent, false)
                    // Zero width with weight 1 makes every added row take an equal share of the
                    // parent, for example three rows each get a third.
                    val lp = LinearLayout.LayoutParams(
                        0,
                        ViewGroup.LayoutParams.WRAP_CONTENT,  //限定子项的高度
                        1f // 限定子项所占的比例
                    )
                    child.layoutParams = lp
                    val title = child.findViewById<TextView>(R.id.adjust_title)
                    title.text = it.title
                    child.findViewById<TextView>(R.id.adjust_title).textStyleRegular()
                    // 设置点击事件
                    child.findViewById<AppCompatButton>(R.id.btn_adjust_up)
                        .setOnTouchListener { v, event ->
                            when (event.action) {
                                // Pressing sends the entry's command with 1 for up; the matching
                                // release or cancel sends 0 so movement stops even when the touch
                                // is taken away from the button.
                                MotionEvent.ACTION_DOWN -> {
                                    Single.get().connectDevice.sendByProperty(
                                        it.command,
                                        1,
                                    )
                                }
                                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                                    Single.get().connectDevice.sendByProperty(
                                        it.command,
                                        0,
                                    )
                                }
                            }
                            // Returning false leaves the event unconsumed, so the button's own
                            // touch handling, such as its pressed look, still runs.
                            false
                        }
                    child.findViewById<AppCompatButton>(R.id.btn_adjust_down)
                        .setOnTouchListener { v, event ->
                            when (event.action) {
                                // The down button sends 2 on press, and release or cancel again
                                // sends 0.
                                MotionEvent.ACTION_DOWN -> {
                                    Single.get().connectDevice.sendByProperty(
                                        it.command,
                                        2,
                                    )
                                }
                                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                                    Single.get().connectDevice.sendByProperty(
                                        it.command,
                                        0,
                                    )
                                }
                            }
                            false
                        }
                    // 仅在状态为2时允许调整
                    ChairState.get().shoulderAdjusting.observe(viewLifecycleOwner) { status ->
                        child.findViewById<AppCompatButton>(R.id.btn_adjust_down).isEnabled =
                            status != null && status == 2
                        // Each row adds its own observer, and a null status disables both buttons
                        // just as any value other than 2 does.
                        child.findViewById<AppCompatButton>(R.id.btn_adjust_up).isEnabled =
                            status != null && status == 2
                    }
                    // The row is added only after its listeners and observer are set up.
                    parent.addView(child)
                }

            }
        }
    }

    override fun initData() {
        // Scoped to the activity, so the flags written here are seen by any other fragment that
        // gets AimViewModel from the same activity.
        viewModel = ViewModelProvider(requireActivity()).get(AimViewModel::class.java)

    }

    override fun startObserve() {
        ChairState.get().shoulderAdjusting.observe(viewLifecycleOwner) {
            // 跳过第一次状态
            if (skipFirstObserverFlag) {
                skipFirstObserverFlag = false
            } else {
                // Status 2 enables the confirm button and clears coreAdjustShowFlag, 3 disables it
                // and sets the flag, 0 only sets needBackResultFlag to 1; any other value changes
                // nothing.
                when (it) {
                    2 -> {
                        // 核心肩调整成功
                        viewModel.coreAdjustShowFlag.value = false
                        binding.tvAimItemSure.isEnabled = true
                        binding.tvAimItemSure.setBackgroundResource(R.mipmap.aim_btn_bg_verify_nor)
                    }
                    3 -> {
                        viewModel.coreAdjustShowFlag.value = true
                        // 核心肩调节中 按钮置灰
                        binding.tvAimItemSure.isEnabled = false
                        binding.tvAimItemSure.setBackgroundResource(R.mipmap.aim_btn_bg_verify_dis)
                    }
                    0 -> {
                        // 通知返回结果
                        viewModel.needBackResultFlag.value = 1
                    }
                }
            }

        }
        // 实时同步倒计时时间 并进行一次过滤
        ChairState.get().liveDataShdAdjTimeRemain.distinctUntilChanged().observe(viewLifecycleOwner) {
                // 上次数值小于10时 忽略大于等于9的数值
                if (lastDownCount < 10 && lastDownCount != -1) {
                    // Once the last shown value is between 0 and 9, only values below 9 get
                    // through: after 8, an incoming 12 is dropped and 7 is shown; after 10 or
                    // before any value, everything is shown.
                    if (it < 9) {
                        binding.tvAimItemSure.text = String.format(getString(R.string.format_sure), it)
                        lastDownCount = it
                    }
                } else {
                    binding.tvAimItemSure.text = String.format(getString(R.string.format_sure), it)
                    lastDownCount = it
                }
                // For this title a countdown of 1 disables the confirm button and sends command 5
                // twice in a row.
                if (it == 1) {
                    // 该机型特殊处理
                    if (Single.get().connectDevice.title == "A70Plus2.0") {
                        binding.tvAimItemSure.isEnabled = false
                        // 连续发送两次设置指令
                        Single.get().connectDevice.sendByProperty(
                            "SettingAIMCMD",
                            5
                        )
                        Single.get().connectDevice.sendByProperty(
                            "SettingAIMCMD",
                            5
                        )
                    }
                }

        }
        // The view-model type picks which state closes the screen: type 2 follows aimTest, any
        // other type follows demandAdjust, and in both a value of 0 finishes the activity while
        // null is ignored.
        if (viewModel.type != 2) {
            ChairState.get().demandAdjust.observe(viewLifecycleOwner) { state ->
                state?.let {
                    if (it == 0) {
                        requireActivity().finish()
                    }
                }
            }
        } else { // 按摩椅检测
            ChairState.get().aimTest.observe(viewLifecycleOwner) { state ->
                state?.let {
                    if (it == 0) {
                        requireActivity().finish()
                    }
                }
            }
        }

    }
}
