/*
 * Runs the massage chair's shoulder-detection screen: holding the up or down button moves the
 * shoulder position through SettingMotorControl commands, and separate buttons skip the adjustment
 * or stop the chair. Each press and release is reported as a shoulder_adjustment event with the
 * device title and the running program mode. ChairState.shoulderCheckState drives the binding
 * variable, the skip button and the progress hint, and the status bar is white only while the
 * screen is resumed.
 */
package com.rensadex.intelligence.ui.device.connected.operate

import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.rensadex.intelligence.ReportUtil
import com.rensadex.intelligence.R
import com.rensadex.intelligence.databinding.FragmengtShoulderCheckBinding
import com.rensadex.lib_base.base.fragment.BaseVMFragment
import com.rensadex.lib_base.ext.logv
import com.rensadex.lib_base.textStyleMedium
import com.rensadex.lib_base.util.StatusBarUtil
import com.rensadex.module.device.ChairState
import com.rensadex.module.device.Single
import com.rensadex.module.device.base.ProtocolType

@Suppress("MagicNumber")
class ShoulderCheckFragment : BaseVMFragment<FragmengtShoulderCheckBinding>(R.layout.fragmengt_shoulder_check) {
    override fun initView() {
        val headView = binding.headView
        headView.layoutParams = headView.layoutParams as ConstraintLayout.LayoutParams
        // connectDevice is read only after isDeviceInitialized confirms it; for the S80 and
        // A70Plus titles, the heading and the in-progress label get different text from the
        // layout's.
        if (Single.get().isDeviceInitialized()) {
            if (Single.get().connectDevice.title == "S80" || Single.get().connectDevice.title == "A70Plus") {
                binding.title.text = "体形检测"
                binding.autoCheckTitle.text = "体形检测中"
            }
        }
        binding.title.textStyleMedium()
        binding.checkProgressTitle.textStyleMedium()
        // Hold-to-move control: ACTION_DOWN sends SettingMotorControl 1 and release or cancel
        // sends a stop value, so the shoulder moves only while the finger stays down.
        binding.btnAdjustUp.setOnTouchListener { view, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    "ACTION_DOWN".logv("调整手势-AdjustUp")
                    Single.get().connectDevice.sendByProperty("SettingMotorControl", 1)
                    // program_mode takes the first true flag in the order auto, manual, trial;
                    // with auto and manual both true the auto label is sent, and with none true it
                    // is an empty string.
                    ReportUtil.eventReport(
                        "shoulder_adjustment",
                        params = mutableMapOf("massage_device" to (Single.get().connectDevice.title ?: ""),
                            "program_mode" to  if (ChairState.get().isAutoOpen.value==true){"自动程序"}
                            else if (ChairState.get().isManualOpen.value==true){"手动程序"}
                            else if (ChairState.get().isOnTryProgram.value==true){"体验程序"}
                            else ""
                        )
                    )
                }
                // Cancel is handled like release, so an interrupted gesture still sends a stop;
                // NORMAL-protocol devices get 4 and all others get 0.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    if (Single.get().connectDevice.protocolType == ProtocolType.NORMAL){
                        Single.get().connectDevice.sendByProperty("SettingMotorControl", 4)
                    }else{
                        Single.get().connectDevice.sendByProperty("SettingMotorControl", 0)
                    }
                    ReportUtil.eventReport(
                        "shoulder_adjustment",
                        params = mutableMapOf("massage_device" to (Single.get().connectDevice.title ?: ""),
                            "program_mode" to  if (ChairState.get().isAutoOpen.value==true){"自动程序"}
                            else if (ChairState.get().isManualOpen.value==true){"手动程序"}
                            else if (ChairState.get().isOnTryProgram.value==true){"体验程序"}
                            else ""
                        )
                    )
                    "ACTION_UP".logv("调整手势-AdjustUp")
                }
            }
            // Returning false leaves the event unconsumed, so the button's own touch handling
            // still runs and the gesture keeps arriving.
            return@setOnTouchListener false
        }
        // Mirrors the up button with value 2 on press, but release always sends 0 whatever the
        // protocol.
        binding.btnShoulderAdjustDown.setOnTouchListener { view, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    "ACTION_DOWN".logv("调整手势-AdjustDown")
                    Single.get().connectDevice.sendByProperty("SettingMotorControl", 2)
                    ReportUtil.eventReport(
                        "shoulder_adjustment",
                        params = mutableMapOf("massage_device" to (Single.get().connectDevice.title ?: ""),
                            "program_mode" to  if (ChairState.get().isAutoOpen.value==true){"自动程序"}
                            else if (ChairState.get().isManualOpen.value==true){"手动程序"}
                            else if (ChairState.get().isOnTryProgram.value==true){"体验程序"}
                            else ""
                        )
                    )
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    "ACTION_UP".logv("调整手势-AdjustDown")
                    Single.get().connectDevice.sendByProperty("SettingMotorControl", 0)
                    ReportUtil.eventReport(
                        "shoulder_adjustment",
                        params = mutableMapOf("massage_device" to (Single.get().connectDevice.title ?: ""),
                            "program_mode" to  if (ChairState.get().isAutoOpen.value==true){"自动程序"}
                            else if (ChairState.get().isManualOpen.value==true){"手动程序"}
                            else if (ChairState.get().isOnTryProgram.value==true){"体验程序"}
                            else ""
                        )
                    )
                }
            }
            return@setOnTouchListener false
        }
        binding.btnAdjustSkip.setOnClickListener {
            Single.get().connectDevice.sendByProperty("ShoulderAdjustSkip", 0)
        }
        binding.btnStop.setOnClickListener {
            Single.get().connectDevice.sendByProperty("ChairSwitch", 0)
        }
    }

    override fun initData() {
    }

    override fun startObserve() {
        // Bound to viewLifecycleOwner, so updates stop once the view is destroyed.
        ChairState.get().shoulderCheckState.observe(viewLifecycleOwner){shoulderCheckState ->
            binding.setVariable(1, shoulderCheckState)
            // Skip is offered only to STANDARD-protocol devices and only while the state is 2; for
            // example, state 1 on a STANDARD device, or any state on another protocol, hides it.
            if (Single.get().connectDevice.protocolType == ProtocolType.STANDARD){
                binding.btnAdjustSkip.visibility = if (shoulderCheckState==2) View.VISIBLE else View.GONE
            }else{
                binding.btnAdjustSkip.visibility = View.GONE
            }
            // run discards the logged string, so the hint depends on the state alone: 2 and 1 each
            // map to their own text, and every other value clears it.
            binding.checkProgressTitle.text = shoulderCheckState.toString().logv(ShoulderCheckFragment::class.java.simpleName).run {
                when (shoulderCheckState) {
                    2 -> "可手动调节位置"
                    1 -> "稍后可手动调节"
                    else -> ""
                }
            }
        }

    }

    override fun onResume() {
        super.onResume()
        StatusBarUtil.setStatusBarColor(requireActivity(), R.color.white)
    }

    override fun onPause() {
        super.onPause()
        StatusBarUtil.setStatusBarColor(requireActivity(), R.color.TRANSPARENT)
    }
}
