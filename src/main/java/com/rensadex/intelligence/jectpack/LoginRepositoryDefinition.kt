/*
 * Koin definition that resolves RensadexIoTService from the scope and hands it to the
 * LoginRepository constructor; the definition parameters are not used.
 */
package com.rensadex.intelligence.jectpack

import com.rensadex.intelligence.jectpack.repository.LoginRepository
import com.rensadex.intelligence.service.RensadexIoTService

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LoginRepositoryDefinition : Function2<Scope, DefinitionParameters, LoginRepository> {
    override fun invoke(scope: Scope, params: DefinitionParameters): LoginRepository {
        // Resolution fails here if RensadexIoTService is not registered.
        val rensadexIoTService = scope.get<RensadexIoTService>()
        // Each invocation builds a fresh LoginRepository; caching depends on how Koin registers
        // this definition.
        return LoginRepository(rensadexIoTService)
    }
}
