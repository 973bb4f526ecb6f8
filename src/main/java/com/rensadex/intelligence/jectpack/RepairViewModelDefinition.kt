/*
 * Lets Koin build a RepairViewModel, resolving its RepairRepository from the supplied scope.
 */
package com.rensadex.intelligence.jectpack

import com.rensadex.intelligence.jectpack.repository.RepairRepository
import com.rensadex.intelligence.jectpack.viewmodel.RepairViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object RepairViewModelDefinition : Function2<Scope, DefinitionParameters, RepairViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): RepairViewModel {
        // It fails at resolution time if no RepairRepository is registered in the scope, and
        // parameters go unused.
        return RepairViewModel(scope.get<RepairRepository>())
    }

}
