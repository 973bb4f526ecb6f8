/*
 * Supplies Koin with a factory for WarrantyViewModel that pulls WarrantyRepository from the scope.
 */
package com.rensadex.intelligence.jectpack

import com.rensadex.intelligence.jectpack.repository.WarrantyRepository
import com.rensadex.intelligence.jectpack.viewmodel.WarrantyViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object WarrantyViewModelDefinition :
    Function2<Scope, DefinitionParameters, WarrantyViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): WarrantyViewModel {
        // Resolution fails if no WarrantyRepository is registered, and the parameters argument is
        // unused.
        return WarrantyViewModel(scope.get<WarrantyRepository>())
    }

}
