/*
 * Builds a SecurityViewModel for Koin, which depends on the LoginRepository rather than a
 * repository of its own.
 */
package com.rensadex.intelligence.jectpack

import com.rensadex.intelligence.jectpack.repository.LoginRepository
import com.rensadex.intelligence.jectpack.viewmodel.SecurityViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SecurityViewModelDefinition : Function2<Scope, DefinitionParameters, SecurityViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): SecurityViewModel {
        // Parameters are ignored, and each call constructs a new SecurityViewModel.
        return SecurityViewModel(scope.get<LoginRepository>())
    }
}
