package com.rensadex.intelligence.jectpack

import com.rensadex.intelligence.jectpack.repository.AutoProgramDetailRepository
import com.rensadex.intelligence.service.RensadexIoTService

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin definition for AutoProgramDetailRepository; needs RensadexIoTService registered in the same
 * scope graph.
 */
internal object AutoProgramDetailRepositoryDefinition :
        Function2<Scope, DefinitionParameters, AutoProgramDetailRepository> {
    override fun invoke(scope: Scope, params: DefinitionParameters): AutoProgramDetailRepository {
        // Koin throws here if no RensadexIoTService definition is registered.
        val rensadexIoTService = scope.get<RensadexIoTService>()
        return AutoProgramDetailRepository(rensadexIoTService)
    }
}
