/*
 * Bottom dialog with cancel and confirm buttons. Confirm runs sureAction and then dismisses, while
 * cancel only dismisses.
 */
package com.rensadex.intelligence.ui.dialog.bottom

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.rensadex.intelligence.databinding.BottomTelephoneBinding

class BottomTelephoneDialog(val sureAction: () -> Unit) :
	BaseBottomDialog(false) {

	private lateinit var binding: BottomTelephoneBinding



	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		initDialog()
		binding = BottomTelephoneBinding.inflate(inflater, container, false)
		binding.dialogLogoutCancel.setOnClickListener {
			dismiss()
		}
		binding.dialogLogoutSure.setOnClickListener {
			// The callback runs before dismiss(), so it executes while the dialog is still
			// showing.
			sureAction.invoke()
			dismiss()
		}
		return binding.root
	}

}
