/*
 * Bottom sheet with one button per entry under "SettingStrength3D" in the device's function config
 * map; the list is read once, when the fragment is constructed. Tapping a button sends that
 * entry's property and value to the device without a mode. The highlighted button follows
 * ChairState.autoIntensity, which is used as a zero-based index into the row of buttons, not
 * compared with config values. title must be set before onCreateView, because it is copied into
 * the header only there.
 */
package com.rensadex.intelligence.ui.dialog.bottom.operate

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.core.view.get

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.rensadex.intelligence.R
import com.rensadex.intelligence.RensadexApplication
import com.rensadex.intelligence.databinding.DialogBottomStrengthBinding
import com.rensadex.lib_base.textStyleMedium
import com.rensadex.lib_base.ext.dp
import com.rensadex.module.device.ChairState
import com.rensadex.module.device.Single
import com.rensadex.module.device.bean.FunctionConfig

/**
 * 力度调节
 */
class BottomStrengthDialog : BottomSheetDialogFragment() {
    lateinit var binding: DialogBottomStrengthBinding

    companion object {
        /**
         * Returns a fresh instance with an empty title; callers assign title before the view is
         * created.
         */
        fun newInstance(): BottomStrengthDialog {
            return BottomStrengthDialog()
        }
    }

    /**
     * This is null when the key is absent, in which case setView adds no buttons.
     */
    private val settingStrength3DList = Single.get().connectDevice.mFunctionConfigMap["SettingStrength3D"]

    var title = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The rounded sheet style must be set in onCreate, before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.RoundBottomSheetDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogBottomStrengthBinding.inflate(inflater, container, false)
        binding.bottomTitle.textStyleMedium()
        binding.bottomTitle.text = title

        val llBottomDialogStrength = binding.llBottomDialogStrength

        setView(llBottomDialogStrength)

        return binding.root
    }

    private fun setView(container: LinearLayout) {
        settingStrength3DList?.forEach {
            container.addView(getViews(it))
        }

    }

    private fun getViews(it: FunctionConfig): AppCompatButton {
        val view = AppCompatButton(RensadexApplication.CONTEXT)
        // Each button is 56 by 42 dp, and buttons follow the config list order, which the
        // index-based selection below relies on.
        val params = android.widget.LinearLayout.LayoutParams(56.dp.toInt(), 42.dp.toInt())
        view.layoutParams = params
        view.gravity = android.view.Gravity.CENTER
        view.setBackgroundResource(R.drawable.selector_dialog_item_bg)
        view.textSize = 13f
        view.text = it.title
        // Unselected text uses text_color_title and selected text uses the second color; selection
        // is set only by the autoIntensity observer.
        val colorStateList = ColorStateList(
            arrayOf(intArrayOf(-android.R.attr.state_selected), intArrayOf(android.R.attr.state_selected)),
            intArrayOf(ContextCompat.getColor(view.context, R.color.text_color_title), -0x1)
        )
        view.setTextColor(colorStateList)
        view.setOnClickListener { _ ->
            Single.get().connectDevice.sendByProperty(it.property, it.value)

        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The window flags need the Dialog, which exists by onViewCreated; requireDialog throws if
        // there is none.
        initDialog()
    }

    override fun onResume() {
        super.onResume()
        // Each change first clears every button, so exactly one stays selected, then selects the
        // child at index autoIntensity. Example: a value of 2 selects the third button. Values
        // must lie in 0 until childCount.
        ChairState.get().autoIntensity.observe(viewLifecycleOwner) {
            for (i in 0 until binding.llBottomDialogStrength.childCount) {
                binding.llBottomDialogStrength[i].isSelected = false
            }
            binding.llBottomDialogStrength[it].isSelected = true
        }
    }

    private fun initDialog() {
        // A translucent status bar with a transparent color lets the sheet's window draw behind
        // the status bar.
        requireDialog().window?.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        requireDialog().window?.statusBarColor = requireContext().getColor(android.R.color.transparent)
    }
}
