/*
 * Supplies Koin with a constructor function for MainViewModel that fetches MainRepository from the
 * current scope.
 */
package com.rensadex.intelligence.jectpack

import com.rensadex.intelligence.jectpack.repository.MainRepository
import com.rensadex.intelligence.jectpack.viewmodel.MainViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object MainViewModelDefinition :
    Function2<Scope, DefinitionParameters, MainViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): MainViewModel {
        // Definition parameters are not read, so any that are passed to the injection call are
        // dropped.
        return MainViewModel(scope.get<MainRepository>())
    }
}
