/*
 * Builds an AimViewModel for Koin, resolving its DeviceRepository from the calling scope and
 * ignoring any definition parameters passed in.
 */
package com.rensadex.intelligence.jectpack

import com.rensadex.intelligence.jectpack.repository.DeviceRepository
import com.rensadex.intelligence.jectpack.viewmodel.AimViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object AimViewModelDefinition : Function2<Scope, DefinitionParameters, AimViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AimViewModel {
        // Each call constructs a new instance, and the lookup fails if no DeviceRepository is
        // registered.
        return AimViewModel(scope.get<DeviceRepository>())
    }

}
