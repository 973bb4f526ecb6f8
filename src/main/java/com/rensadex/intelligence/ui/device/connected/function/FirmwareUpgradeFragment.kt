/*
 * Shows the firmware upgrade screen. Its view binding is inflated in onCreateView, and the back
 * button is wired to the host activity's pop() in onViewCreated, so the binding exists before the
 * listener is set.
 */
package com.rensadex.intelligence.ui.device.connected.function

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.rensadex.intelligence.databinding.FragmentFirmwareUpgradeBinding
import com.rensadex.intelligence.jectpack.viewmodel.FirmwareUpgradeViewModel

import org.koin.androidx.viewmodel.ext.android.viewModel

class FirmwareUpgradeFragment : Fragment() {

    companion object {
        fun newInstance() = FirmwareUpgradeFragment()
    }

    /**
     * Set only in onCreateView, so reading it before that throws.
     */
    lateinit var binding: FragmentFirmwareUpgradeBinding
    private val firmwareUpgradeViewModel: FirmwareUpgradeViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFirmwareUpgradeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.acibPop.setOnClickListener {
            (requireActivity() as SettingActivity).pop()
        }
    }


}
