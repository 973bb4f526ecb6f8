/*
 * Supplies Koin with a factory function that builds an AutoProgramDetailViewModel from the
 * AutoProgramDetailRepository found in the given scope.
 */
package com.rensadex.intelligence.jectpack

import com.rensadex.intelligence.jectpack.repository.AutoProgramDetailRepository
import com.rensadex.intelligence.jectpack.viewmodel.AutoProgramDetailViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object AutoProgramDetailViewModelDefinition : Function2<Scope, DefinitionParameters, AutoProgramDetailViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): AutoProgramDetailViewModel {
        // The parameters argument goes unused, so values passed at injection time never reach the
        // view model.
        return AutoProgramDetailViewModel(scope.get<AutoProgramDetailRepository>())
    }

}
