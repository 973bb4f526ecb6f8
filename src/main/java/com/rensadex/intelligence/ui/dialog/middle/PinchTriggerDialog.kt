/*
 * Shows a centered, dimmed dialog driven by ChairState.isPinchTriggered. That flag is bound into
 * the layout and also picks the window height. The confirm button sends a ChairPause command with
 * 0 to the connected device and then closes the dialog. Cancel-on-outside-touch and back-key
 * handling both follow outCancelable from the base class.
 */
package com.rensadex.intelligence.ui.dialog.middle

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.rensadex.intelligence.databinding.DialogPinchBinding
import com.rensadex.module.device.ChairState
import com.rensadex.module.device.Single

class PinchTriggerDialog : BaseMiddleDialog() {
    private lateinit var binding: DialogPinchBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        dialog?.apply {
            setCanceledOnTouchOutside(outCancelable)
            // Returning true consumes the key, so the back key is swallowed only when
            // outCancelable is false.
            setOnKeyListener(DialogInterface.OnKeyListener { dialog, keyCode, event ->
                return@OnKeyListener ((keyCode == KeyEvent.KEYCODE_BACK && !outCancelable))
            })
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window?.apply {
                setBackgroundDrawable(
                    ColorDrawable(Color.TRANSPARENT)
                )
                decorView.setBackgroundColor(Color.TRANSPARENT)
                setDimAmount(0.5f)
                val windowParams = attributes
                val displayMetrics = resources.displayMetrics
                windowParams.gravity = Gravity.CENTER

                // Width is fixed at 85% of the screen width, and the observer below sets the
                // height. For example, a 1080 px screen gives 918 px wide, with 648 px tall when
                // triggered and 810 px otherwise.
                windowParams.width = (displayMetrics.widthPixels * 0.85).toInt()

                attributes = windowParams
                ChairState.get().isPinchTriggered.observe(viewLifecycleOwner) {
                    windowParams.height = if (it) (displayMetrics.widthPixels * 0.6).toInt()
                    else (displayMetrics.widthPixels * 0.75).toInt()
                    // attributes is reassigned on every change so that the new height is pushed to
                    // the window.
                    attributes = windowParams
                }
            }
        }

        binding = DialogPinchBinding.inflate(inflater, container, false)
        ChairState.get().isPinchTriggered.observe(viewLifecycleOwner) {
            // 19 is the generated BR id of the layout's variable
            binding.setVariable(19, it)
        }

        binding.bottomSure.setOnClickListener {
            Single.get().connectDevice.sendByProperty("ChairPause", 0)
            dismiss()
        }

        return binding.root
    }
}
