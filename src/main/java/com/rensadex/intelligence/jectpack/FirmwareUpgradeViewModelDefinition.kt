/*
 * Lets Koin create a FirmwareUpgradeViewModel, pulling the FirmwareUpgradeRepository it needs out
 * of the scope on each invocation.
 */
package com.rensadex.intelligence.jectpack

import com.rensadex.intelligence.jectpack.repository.FirmwareUpgradeRepository
import com.rensadex.intelligence.jectpack.viewmodel.FirmwareUpgradeViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object FirmwareUpgradeViewModelDefinition : Function2<Scope, DefinitionParameters, FirmwareUpgradeViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): FirmwareUpgradeViewModel {
        // Resolution throws if the scope holds no FirmwareUpgradeRepository definition, and
        // parameters are ignored.
        return FirmwareUpgradeViewModel(scope.get<FirmwareUpgradeRepository>())
    }
}
