/*
 * Gives Koin a definition that creates a ProgramDetailViewModel with the ProgramDetailRepository
 * from the scope.
 */
package com.rensadex.intelligence.jectpack

import com.rensadex.intelligence.jectpack.repository.ProgramDetailRepository
import com.rensadex.intelligence.jectpack.viewmodel.ProgramDetailViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ProgramDetailViewModelDefinition : Function2<Scope, DefinitionParameters, ProgramDetailViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): ProgramDetailViewModel {
        // It differs from the AutoProgramDetail definition only in the repository and view model
        // types it uses, and parameters are ignored.
        return ProgramDetailViewModel(scope.get<ProgramDetailRepository>())
    }

}
