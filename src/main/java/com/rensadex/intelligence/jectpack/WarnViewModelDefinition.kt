/*
 * Provides Koin with a function that builds a WarnViewModel from the WarnRepository found in the
 * scope.
 */
package com.rensadex.intelligence.jectpack

import com.rensadex.intelligence.jectpack.repository.WarnRepository
import com.rensadex.intelligence.jectpack.viewmodel.WarnViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object WarnViewModelDefinition : Function2<Scope, DefinitionParameters, WarnViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): WarnViewModel {
        // Each invocation returns a new instance and ignores definition parameters.
        return WarnViewModel(scope.get<WarnRepository>())
    }

}
