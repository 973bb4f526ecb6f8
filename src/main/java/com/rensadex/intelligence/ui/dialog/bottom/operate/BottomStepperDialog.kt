/*
 * Bottom dialog with increase and decrease buttons that step a device property by one, within the
 * range zero to max. Both buttons read the current level from ChairState.pulseStrength. Each sends
 * the stepped value with the mode of the first FunctionConfig registered for property, then passes
 * the same new value to eventAction as "manual_force". An observer on pulseStrength shows the
 * level and disables whichever button has reached its bound.
 */
package com.rensadex.intelligence.ui.dialog.bottom.operate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.rensadex.intelligence.R
import com.rensadex.intelligence.databinding.DialogBottomPulseeAdjustBinding
import com.rensadex.intelligence.ui.dialog.bottom.BaseBottomDialog
import com.rensadex.lib_base.textStyleSemiBold
import com.rensadex.module.device.ChairState
import com.rensadex.module.device.Single

class BottomStepperDialog(val title: String, val property: String,val max:Int, outCancelable: Boolean = true,val eventAction:((action: String, content: String)->Unit)?):
    BaseBottomDialog(outCancelable) {
    private lateinit var binding: DialogBottomPulseeAdjustBinding
    private var pro:String = "";
    /**
     * The no-argument constructor uses the default title, property "PulseStrength", a max of 16
     * and no callback.
     */
    constructor():this("力度调节", "PulseStrength",16, true, null)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        initDialog()
        binding = DialogBottomPulseeAdjustBinding.inflate(inflater, container, false)
        binding.bottomTitle.text = title
        binding.bottomTitle.textStyleSemiBold()
        binding.increase.setOnClickListener {
           // pulseStrength must already hold a value, because a null throws here. Example: level
           // 15 with max 16 sends 16, while level 16 sends nothing.
           if(ChairState.get().pulseStrength.value!! < this.max){
               // mFunctionConfigMap must contain property with at least one entry, whose mode is
               // used.
               Single.get().connectDevice.sendByProperty(property, ChairState.get().pulseStrength.value!! + 1, Single.get().connectDevice.mFunctionConfigMap[property]!![0].mode)
               if(eventAction != null){
                   eventAction?.invoke("manual_force", ((ChairState.get().pulseStrength.value!!) + 1).toString()  )
               }
           }

        }

        binding.decrease.setOnClickListener {
            // Nothing is sent below zero. Example: level 1 sends 0 and reports "0".
            if(ChairState.get().pulseStrength.value!! > 0){
                Single.get().connectDevice.sendByProperty(property, ChairState.get().pulseStrength.value!! - 1, Single.get().connectDevice.mFunctionConfigMap[property]!![0].mode)
                if(eventAction != null){
                    eventAction?.invoke("manual_force", ((ChairState.get().pulseStrength.value!!) - 1).toString()  )
                }
            }

        }
        // A null level keeps both buttons enabled. At 0, decrease is disabled and shows its
        // disabled image, and at max, increase is disabled in the same way. The counter shows the
        // text "null" until a level is known.
        ChairState.get().pulseStrength.observe(viewLifecycleOwner) { level ->
            val increase=  binding.increase
            increase.isEnabled = level ==null || level !=this.max
            binding.decrease.isEnabled = level ==null || level !=0
            binding.increase.setBackgroundResource(if(level ==null || level !=this.max) R.drawable.selector_increase else R.mipmap.step_increase_dis)
            binding.decrease.setBackgroundResource(if( level ==null || level !=0) R.drawable.selector_decrease else R.mipmap.step_decrease_dis)
            binding.cd.text = level.toString()
        }
        return binding.root
    }

}
