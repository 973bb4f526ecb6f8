/*
 * Drives the curve-scan and shoulder-adjust screen for the connected chair. Touching the up and
 * down buttons sends a "SettingMotorControl" value on press and another on release, and both press
 * and release report a "shoulder_adjustment" event. The done and stop buttons each send a single
 * property. Three ChairState LiveData streams, observed with the view lifecycle, drive the screen:
 * the shoulder check state picks one of three layouts, the walk percent picks which animation
 * layer in flMovementWalk is shown, and the remaining time fills the done button's label.
 */
package com.rensadex.intelligence.ui.device.connected.operate

import android.view.MotionEvent
import android.view.View
import com.rensadex.intelligence.R
import com.rensadex.intelligence.ReportUtil
import com.rensadex.intelligence.databinding.FragmentCurveSweepBinding
import com.rensadex.lib_base.base.fragment.BaseVMFragment
import com.rensadex.lib_base.ext.logv
import com.rensadex.lib_base.textStyleMedium
import com.rensadex.lib_base.util.StatusBarUtil
import com.rensadex.module.device.ChairState
import com.rensadex.module.device.Single
import com.rensadex.module.device.base.ProtocolType

class CurveSweepFragment : BaseVMFragment<FragmentCurveSweepBinding>(R.layout.fragment_curve_sweep) {

    override fun initView() {

        textStyleMedium(binding.title)
        textStyleMedium(binding.checkProgressTitle)

        // The listener returns false, so the touch is not consumed and the button's own touch
        // handling still runs after the property is sent.
        binding.btnAdjustUp.setOnTouchListener { v, event ->
            when(event.action){
                MotionEvent.ACTION_DOWN->{
                    logv("ACTION_DOWN","调整手势-AdjustUp")
                    // Pressing sends 1, and the release value follows on ACTION_UP or
                    // ACTION_CANCEL. Handling CANCEL as well means a gesture taken over by a
                    // parent still sends it.
                    Single.get().connectDevice.sendByProperty("SettingMotorControl", 1)

                    // 自定义事件
                    val params = mutableMapOf<String, String>()
                    params["massage_device"] = Single.get().connectDevice.title ?: ""
                    // The first true flag wins, in the order auto, manual, try. A null LiveData
                    // value fails the == true test, so with no flag set the mode is empty.
                    params["program_mode"] = when {
                        ChairState.get().isAutoOpen.value == true -> "自动程序"
                        ChairState.get().isManualOpen.value == true -> "手动程序"
                        ChairState.get().isOnTryProgram.value == true -> "体验程序"
                        else -> ""
                    }
                    // Release reports the same event name and the same params as press, so the two
                    // are not told apart in the report data.
                    ReportUtil.eventReport("shoulder_adjustment", params = params)
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL->{
                    // 抬手时按协议类型发送不同的状态码
                    if (Single.get().connectDevice.protocolType == ProtocolType.NORMAL)
                    {
                        Single.get().connectDevice.sendByProperty("SettingMotorControl", 4)
                    }
                    else
                    {
                        Single.get().connectDevice.sendByProperty("SettingMotorControl", 0)
                    }

                    val params = mutableMapOf<String, String>()
                    params["massage_device"] = Single.get().connectDevice.title.orEmpty()
                    params["program_mode"] = when {
                        ChairState.get().isAutoOpen.value == true -> "自动程序"
                        ChairState.get().isManualOpen.value == true -> "手动程序"
                        ChairState.get().isOnTryProgram.value == true -> "体验程序"
                        else -> ""
                    }
                    ReportUtil.eventReport("shoulder_adjustment", params = params)
                    logv("ACTION_UP","调整手势-AdjustUp")
                }
            }
            false
        }

        binding.btnShoulderAdjustDown.setOnTouchListener { v, event ->
            when(event.action){
                MotionEvent.ACTION_DOWN->{
                    logv("ACTION_DOWN","调整手势-AdjustDown")
                    // Down sends 2 on press. Unlike the up button, its release sends 0 whatever
                    // the protocol type.
                    Single.get().connectDevice.sendByProperty("SettingMotorControl", 2)

                    val params = mutableMapOf<String, String>()
                    params["massage_device"] = Single.get().connectDevice.title ?: ""
                    params["program_mode"] = when {
                        ChairState.get().isAutoOpen.value == true -> "自动程序"
                        ChairState.get().isManualOpen.value == true -> "手动程序"
                        ChairState.get().isOnTryProgram.value == true -> "体验程序"
                        else -> ""
                    }
                    ReportUtil.eventReport("shoulder_adjustment", params = params)
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL->{
                    logv("ACTION_UP","调整手势-AdjustDown")
                    Single.get().connectDevice.sendByProperty("SettingMotorControl", 0)

                    val params = mutableMapOf<String, String>()
                    params["massage_device"] = Single.get().connectDevice.title.orEmpty()
                    params["program_mode"] = when {
                        ChairState.get().isAutoOpen.value == true -> "自动程序"
                        ChairState.get().isManualOpen.value == true -> "手动程序"
                        ChairState.get().isOnTryProgram.value == true -> "体验程序"
                        else -> ""
                    }
                    ReportUtil.eventReport("shoulder_adjustment", params = params)
                }

            }
            false
        }

        // "ShoulderAdjustSkip" is sent with 0. The button's label shows the countdown from
        // liveDataShdAdjTimeRemain.
        binding.btnDone.setOnClickListener {
            Single.get().connectDevice.sendByProperty("ShoulderAdjustSkip", 0)
        }

        binding.btnStop.setOnClickListener {
            Single.get().connectDevice.sendByProperty("ChairSwitch", 0)
        }
    }

    override fun onResume() {
        super.onResume()
        StatusBarUtil.setStatusBarColor(requireActivity(), R.color.white)
    }

    override fun onPause() {
        super.onPause()
        StatusBarUtil.setStatusBarColor(requireActivity(), R.color.white)
    }
    override fun startObserve() {
        // 肩部检测状态
        ChairState.get().shoulderCheckState.observe(viewLifecycleOwner) {
            binding.setVariable(1, it)
            // A state of 1 shows the scanning layout with the walk animation and hides the done
            // and adjust buttons. A state of 2 shows the manual-adjust layout with those buttons
            // and hides the animation. Any other value falls back to the default with empty
            // titles.
            when (it) {
                1 -> showOne()
                2 -> showTwo()
                else -> showDefault()
            }
        }


        // 直接监听板子上报的走路百分比  通过百分比刷新动图
        ChairState.get().liveDataWalkPercent.observe(viewLifecycleOwner){
            // All layers are hidden first, so that only the layer picked by getIndex is left
            // visible after each update.
            for (i in 0 until binding.flMovementWalk.childCount){
                binding.flMovementWalk.getChildAt(i).visibility = View.INVISIBLE
            }
            binding.flMovementWalk.getChildAt(getIndex(it)).visibility = View.VISIBLE
        }

        // 倒计时
        ChairState.get().liveDataShdAdjTimeRemain.observe(viewLifecycleOwner) {
            // With a remaining time of 12, the button reads "完成(12)S".
            binding.btnDone.text = "完成($it)S"
        }
    }

    private fun showOne() {
        binding.autoCheckTitle.text = "曲线扫描中"
        binding.checkProgressTitle.text = "稍后可手动调节"

         // This uses the same background and animation visibility as showDefault; only the titles
         // differ.
         binding.checkBg.setImageResource(R.mipmap.run_man_0)
         binding.flMovementWalk.visibility = View.VISIBLE

        binding.btnDone.visibility = View.INVISIBLE
        binding.btnAdjustUp.visibility = View.INVISIBLE
        binding.btnShoulderAdjustDown.visibility = View.INVISIBLE
    }

    private fun showTwo() {
        binding.autoCheckTitle.text = "曲线扫描结束"
        binding.checkProgressTitle.text = "手动调节中"

        binding.checkBg.setImageResource(R.mipmap.smart_shoulder_img2)
        binding.flMovementWalk.visibility = View.INVISIBLE

        binding.btnDone.visibility = View.VISIBLE
        binding.btnAdjustUp.visibility = View.VISIBLE
        binding.btnShoulderAdjustDown.visibility = View.VISIBLE
    }

    private fun showDefault() {
        binding.autoCheckTitle.text = ""
        binding.checkProgressTitle.text = ""

        binding.checkBg.setImageResource(R.mipmap.run_man_0)
        binding.flMovementWalk.visibility = View.VISIBLE

        binding.btnDone.visibility = View.INVISIBLE
        binding.btnAdjustUp.visibility = View.INVISIBLE
        binding.btnShoulderAdjustDown.visibility = View.INVISIBLE
    }

    override fun initData() {
    }

    /**
     * 走路百分比对应获取动图图层的index
     */
    private fun getIndex(walkPercent: Int): Int{
        // Maps the reported walk percent to a child index, with higher values giving lower
        // indices. For example, 50 falls in 45 until 60 and gives 8, 200 gives 1, and anything
        // below 0 or from 250 up gives 0. The bands are uneven: 60 until 70 is ten wide, while 170
        // until 250 is eighty wide.
        return when(walkPercent){
            in 0 until 15 -> 11
            in 15 until 30 -> 10
            in 30 until 45 -> 9
            in 45 until 60 -> 8
            in 60 until 70 -> 7
            in 70 until 90 -> 6
            in 90 until 115 -> 5
            in 115 until 130 -> 4
            in 130 until 145 -> 3
            in 145 until 170 -> 2
            in 170 until 250 -> 1
            else -> 0
        }
    }
}
