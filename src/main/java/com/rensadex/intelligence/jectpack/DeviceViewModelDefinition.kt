package com.rensadex.intelligence.jectpack

import com.rensadex.intelligence.jectpack.viewmodel.DeviceViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Builds a DeviceViewModel from the DeviceRepository in the scope.
 */
internal val deviceViewModelDefinition: Scope.(parameters: DefinitionParameters) -> DeviceViewModel = {
    DeviceViewModel(get())
}
