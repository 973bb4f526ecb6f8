/*
 * Koin definition that resolves RensadexIoTService from the scope and supplies it to the
 * RepairRepository constructor; it does not read any definition parameters.
 */
package com.rensadex.intelligence.jectpack

import com.rensadex.intelligence.jectpack.repository.RepairRepository
import com.rensadex.intelligence.service.RensadexIoTService

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RepairRepositoryDefinition :
        Function2<Scope, DefinitionParameters, RepairRepository> {
    override fun invoke(scope: Scope, params: DefinitionParameters): RepairRepository {
        // Resolution fails here if RensadexIoTService is not registered.
        val rensadexIoTService = scope.get<RensadexIoTService>()
        // Each invocation creates a new RepairRepository; whether Koin caches it depends on the
        // registration.
        return RepairRepository(rensadexIoTService)
    }
}
