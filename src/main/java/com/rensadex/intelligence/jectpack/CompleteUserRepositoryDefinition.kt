package com.rensadex.intelligence.jectpack

import com.rensadex.intelligence.jectpack.repository.CompleteUserRepository
import com.rensadex.intelligence.service.RensadexIoTService

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin definition for CompleteUserRepository; its only dependency is RensadexIoTService, and
 * parameters are ignored.
 */
internal object CompleteUserRepositoryDefinition :
        Function2<Scope, DefinitionParameters, CompleteUserRepository> {
    override fun invoke(scope: Scope, params: DefinitionParameters): CompleteUserRepository {
        // Resolution fails here if RensadexIoTService is not registered.
        val rensadexIoTService = scope.get<RensadexIoTService>()
        return CompleteUserRepository(rensadexIoTService)
    }
}
