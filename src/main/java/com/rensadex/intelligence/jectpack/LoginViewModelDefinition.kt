/*
 * Creates a LoginViewModel for Koin, injecting the LoginRepository obtained from the scope.
 */
package com.rensadex.intelligence.jectpack

import com.rensadex.intelligence.jectpack.repository.LoginRepository
import com.rensadex.intelligence.jectpack.viewmodel.LoginViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object LoginViewModelDefinition : Function2<Scope, DefinitionParameters, LoginViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): LoginViewModel {
        // The Security and UserDetail definitions also resolve this same LoginRepository type, and
        // parameters are ignored.
        return LoginViewModel(scope.get<LoginRepository>())
    }
}
