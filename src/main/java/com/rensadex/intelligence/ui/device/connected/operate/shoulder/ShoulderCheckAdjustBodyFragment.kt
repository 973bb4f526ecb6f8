/*
 * Shows one up/down control for the device property given in the arguments, and drives that
 * property while a button is held. initView writes the tip, builds the control into llAdjustGroup
 * and picks an icon for two known properties. A press sends 1 (up) or 2 (down), and a release or
 * cancel sends 0. The buttons work only while shoulderAdjusting is 2. The confirm button sends
 * SettingAIMCMD with 5, and startObserve keeps its label updated from liveDataShdAdjTimeRemain.
 */
package com.rensadex.intelligence.ui.device.connected.operate.shoulder

import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.appcompat.widget.AppCompatButton
import com.rensadex.intelligence.R
import com.rensadex.intelligence.databinding.FragmentShoulderAdjustBodyBinding
import com.rensadex.lib_base.textStyleRegular
import com.rensadex.lib_base.base.fragment.BaseVMFragment
import com.rensadex.lib_base.ext.gone
import com.rensadex.lib_base.ext.visible
import com.rensadex.module.device.ChairState
import com.rensadex.module.device.Single

class ShoulderCheckAdjustBodyFragment : BaseVMFragment<FragmentShoulderAdjustBodyBinding> {
    /**
     * Both getters read the arguments on every access and fall back to an empty string when a key
     * or the arguments themselves are missing.
     */
    private val property get() = arguments?.getString("property").orEmpty()
    private val tip get() = arguments?.getString("tip").orEmpty()

    constructor() : super(R.layout.fragment_shoulder_adjust_body)
    /**
     * Values are kept in the arguments, which the system hands back when it re-creates the fragment through
     * the no-arg constructor.
     */
    constructor(property: String, tip: String) : this() {
        arguments = bundleOf("property" to property, "tip" to tip)
    }

    override fun initData() {

    }

    override fun initView() {

        binding.run {
            tvFunctionTip.text = tip
            tvOperateTip.visible()
            initAttitudeAdjust(llAdjustGroup, property)
            // Any other property leaves the icon that the layout declares.
            when (property) {
                "SettingMotorControl" -> ivShoulderIcon.setImageResource(R.mipmap.aim_img_shoulder)
                "SettingLegStretch" -> ivShoulderIcon.setImageResource(R.mipmap.aim_img_foot)
            }
            tvShoulderItemSure.setOnClickListener {
                Single.get().connectDevice.sendByProperty("SettingAIMCMD", 5)
            }
        }
    }

    private fun initAttitudeAdjust(llAdjustGroup: LinearLayout, property: String) {
        val inflate = layoutInflater.inflate(R.layout.item_aim_adjust_view, llAdjustGroup, false)
        // Width 0 with weight 1 makes this control share the row equally with any other children
        // of llAdjustGroup.
        inflate.layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT,  1f)
        inflate.findViewById<TextView>(R.id.adjust_title).gone()
        inflate.findViewById<TextView>(R.id.adjust_title).textStyleRegular()
        // Returning false leaves the event unconsumed, so the button still runs its own
        // pressed-state handling; the observer below relies on isPressed from that.
        inflate.findViewById<AppCompatButton>(R.id.btn_adjust_up).setOnTouchListener { _, event ->
            when(event.action){
                MotionEvent.ACTION_DOWN -> {
                    Single.get().connectDevice.sendByProperty(property, 1)
                }
                // CANCEL is treated like a release, so a gesture taken over by a parent view still
                // sends 0 and stops the movement.
                MotionEvent.ACTION_UP,  MotionEvent.ACTION_CANCEL -> {
                    Single.get().connectDevice.sendByProperty(property, 0)
                }
            }
            false
        }
        inflate.findViewById<AppCompatButton>(R.id.btn_adjust_down).setOnTouchListener { _, event ->
            when(event.action){
                MotionEvent.ACTION_DOWN -> {
                    Single.get().connectDevice.sendByProperty(property, 2)
                }
                MotionEvent.ACTION_UP,  MotionEvent.ACTION_CANCEL -> {
                    Single.get().connectDevice.sendByProperty(property, 0)
                }
            }
            false
        }

        // The observer is tied to the view lifecycle and runs for every new value; for example, a
        // value of 1 disables both buttons and sends 0 first if either was held.
        ChairState.get().shoulderAdjusting.observe(viewLifecycleOwner) {
            // A disabled button no longer passes the release to its touch listener, so a hold in
            // progress is stopped here before the buttons are disabled.
            if (it != 2 && (inflate.findViewById<AppCompatButton>(R.id.btn_adjust_down).isPressed ||
                        inflate.findViewById<AppCompatButton>(R.id.btn_adjust_up).isPressed)) {
                Single.get().connectDevice.sendByProperty(property, 0)
            }
            inflate.findViewById<AppCompatButton>(R.id.btn_adjust_down).isEnabled = it == 2
            inflate.findViewById<AppCompatButton>(R.id.btn_adjust_up).isEnabled = it == 2
        }
        // The control is added only after its listeners and observer are in place.
        llAdjustGroup.addView(inflate)
    }

    override fun startObserve() {
        ChairState.get().liveDataShdAdjTimeRemain.observe(viewLifecycleOwner) {
            binding.run {
                // The remaining-time value is put into the format_sure string, so the label
                // changes with every emission.
                tvShoulderItemSure.text = String.format(getString(R.string.format_sure), it)
            }
        }
    }
}
