/*
 * Builds an InstructViewModel for Koin by handing it the InstructRepository resolved from the
 * scope.
 */
package com.rensadex.intelligence.jectpack

import com.rensadex.intelligence.jectpack.repository.InstructRepository
import com.rensadex.intelligence.jectpack.viewmodel.InstructViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * As an object implementing Function2, it can be passed wherever Koin expects a (Scope,
 * DefinitionParameters) -> T definition.
 */
object InstructViewModelDefinition : Function2<Scope, DefinitionParameters, InstructViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): InstructViewModel {
        return InstructViewModel(scope.get<InstructRepository>())
    }

}
