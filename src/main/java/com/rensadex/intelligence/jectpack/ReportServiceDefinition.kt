/*
 * Koin definition that creates a ReportService with its no-argument constructor, using neither the
 * scope nor the parameters.
 */
package com.rensadex.intelligence.jectpack

import com.rensadex.intelligence.service.ReportService
import com.rensadex.lib_net.api.ReportClient

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ReportServiceDefinition : Function2<Scope, DefinitionParameters, ReportService> {
    /**
     * No lookup happens here, so resolution cannot fail on a missing dependency.
     */
    override fun invoke(
            scope: Scope,
            params: DefinitionParameters
    ): ReportService =
            ReportService()
}
