/*
 * Builds an OpinionViewModel for Koin, wiring in the OpinionRepository taken from the scope.
 */
package com.rensadex.intelligence.jectpack

import com.rensadex.intelligence.jectpack.repository.OpinionRepository
import com.rensadex.intelligence.jectpack.viewmodel.OpinionViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object OpinionViewModelDefinition : Function2<Scope, DefinitionParameters, OpinionViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): OpinionViewModel {
        // A new view model is constructed on every invocation, and its repository is whatever the
        // scope resolves.
        return OpinionViewModel(scope.get<OpinionRepository>())
    }

}
