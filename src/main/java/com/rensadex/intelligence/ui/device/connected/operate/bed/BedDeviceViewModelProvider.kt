/*
 * Supplies a DeviceViewModel on demand: each invoke asks Koin for the instance held by the given
 * ViewModelStoreOwner, passing the optional qualifier and lazily built parameters.
 */
package com.rensadex.intelligence.ui.device.connected.operate.bed

import androidx.lifecycle.ViewModelStoreOwner
import com.rensadex.intelligence.jectpack.viewmodel.DeviceViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class BedDeviceViewModelProvider(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> DeviceViewModel {
    override fun invoke(): DeviceViewModel =
        owner.getViewModel(DeviceViewModel::class, qualifier, parameters)
}
