/*
 * Koin definition that builds a CoroutinesDispatcherProvider with its no-argument constructor,
 * reading nothing from the scope or parameters.
 */
package com.rensadex.intelligence.jectpack

import com.rensadex.intelligence.CoroutinesDispatcherProvider

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CoroutinesDispatcherProviderDefinition :
        Function2<Scope, DefinitionParameters, CoroutinesDispatcherProvider> {
    override fun invoke(scope: Scope, params: DefinitionParameters): CoroutinesDispatcherProvider {
        // A new provider is created on every invocation; Koin's registration decides whether it is
        // reused.
        return CoroutinesDispatcherProvider()
    }
}
