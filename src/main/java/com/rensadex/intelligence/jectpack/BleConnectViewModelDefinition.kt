/*
 * Gives Koin a factory for BleConnectViewModel that needs nothing from the scope.
 */
package com.rensadex.intelligence.jectpack

import com.rensadex.intelligence.jectpack.viewmodel.BleConnectViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object BleConnectViewModelDefinition : Function2<Scope, DefinitionParameters, BleConnectViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): BleConnectViewModel {
        // Both scope and parameters are ignored, and each call returns a fresh instance.
        return BleConnectViewModel()
    }

}
