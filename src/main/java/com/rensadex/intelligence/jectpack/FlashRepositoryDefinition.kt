/*
 * Koin definition that resolves RensadexIoTService from the scope and passes it to the
 * FlashRepository constructor; the definition parameters are never read.
 */
package com.rensadex.intelligence.jectpack

import com.rensadex.intelligence.jectpack.repository.FlashRepository
import com.rensadex.intelligence.service.RensadexIoTService

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object FlashRepositoryDefinition :
        Function2<Scope, DefinitionParameters, FlashRepository> {
    override fun invoke(scope: Scope, params: DefinitionParameters): FlashRepository {
        // Resolution fails here if RensadexIoTService is not registered.
        val rensadexIoTService = scope.get<RensadexIoTService>()
        // A new repository is built on each invocation; Koin's registration decides whether it is
        // cached.
        return FlashRepository(rensadexIoTService)
    }
}
