/*
 * Shows a bottom sheet with a title and one SelectButton for each string in datas. Each button
 * writes its index into a shared LiveData, and every button observes that LiveData to show itself
 * as selected only when the value equals its own index, so at most one appears selected. Confirm
 * passes the current index to selectAction and then dismisses. Cancel only dismisses.
 */
package com.rensadex.intelligence.ui.dialog.bottom

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.MutableLiveData
import com.rensadex.intelligence.databinding.DialogBottomSingleSelectBinding
import com.rensadex.intelligence.ui.view.SelectButton
import com.rensadex.lib_base.ext.dp
import com.rensadex.lib_base.textStyleSemiBold

/**
 *@Description : 单选对话框
 */
class BottomSingleSelectDialog(val title: String, val selected: Int, val datas: List<String>, val selectAction: (Int) -> Unit, outCancelable: Boolean = true) :
	BaseBottomDialog(outCancelable) {

	private lateinit var binding: DialogBottomSingleSelectBinding

	/**
	 * Starts at the caller's selected value. If that matches no position, for example -1 with
	 * three items, no button appears selected, and confirming without a tap returns -1 unchanged.
	 */
	private val selectedIndex = MutableLiveData(selected)

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		initDialog()
		binding = DialogBottomSingleSelectBinding.inflate(inflater, container, false)
		binding.bottomTitle.apply {
			text = title
			textStyleSemiBold()
		}

		binding.bottomContent.apply {
			datas.forEachIndexed { index, data ->
				SelectButton(context, null).apply {
					textTitle.text = data
					// Each button is 243×44 dp with a 16 dp top margin, so buttons are spaced
					// evenly down the content container.
					layoutParams = FrameLayout.LayoutParams(243.dp.toInt(), 44.dp.toInt()).apply { setMargins(0, 16.dp.toInt(), 0, 0) }
					this.setOnClickListener { selectedIndex.value = index }
					// The observer is tied to viewLifecycleOwner, so it stops with the view.
					// LiveData delivers the current value once the view starts, so the initial
					// selection shows without a tap.
					selectedIndex.observe(viewLifecycleOwner) {
						if (selectedIndex.value == index) selected() else unSelected()
					}
				}.also { addView(it) }
			}
		}


		binding.bottomCancel.apply {
			textStyleSemiBold()
			setOnClickListener {
				dismiss()
			}
		}
		binding.bottomSure.apply {
			textStyleSemiBold()
			setOnClickListener {
				// The value is always non-null, because it is initialised with an Int and is only
				// ever set to a loop index.
				selectAction(selectedIndex.value!!)
				dismiss()
			}
		}
		return binding.root
	}

}
