/*
 * Creates a UserDetailViewModel for Koin, backed by the LoginRepository resolved from the scope.
 */
package com.rensadex.intelligence.jectpack

import com.rensadex.intelligence.jectpack.repository.LoginRepository
import com.rensadex.intelligence.jectpack.viewmodel.UserDetailViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object UserDetailViewModelDefinition : Function2<Scope, DefinitionParameters, UserDetailViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): UserDetailViewModel {
        // It shares the LoginRepository type with the Login and Security definitions, and the
        // parameters argument is not read.
        return UserDetailViewModel(scope.get<LoginRepository>())
    }

}
