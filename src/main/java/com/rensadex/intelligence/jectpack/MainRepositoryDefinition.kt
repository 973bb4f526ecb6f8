/*
 * Koin definition that fetches RensadexIoTService from the scope and wraps it in a new
 * MainRepository; the passed definition parameters are ignored.
 */
package com.rensadex.intelligence.jectpack

import com.rensadex.intelligence.jectpack.repository.MainRepository
import com.rensadex.intelligence.service.RensadexIoTService

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object MainRepositoryDefinition :
        Function2<Scope, DefinitionParameters, MainRepository> {
    override fun invoke(scope: Scope, params: DefinitionParameters): MainRepository {
        // Resolution fails here if RensadexIoTService is not registered.
        val rensadexIoTService = scope.get<RensadexIoTService>()
        // A fresh repository is built per invocation; Koin's registration decides whether it is
        // kept.
        return MainRepository(rensadexIoTService)
    }
}
