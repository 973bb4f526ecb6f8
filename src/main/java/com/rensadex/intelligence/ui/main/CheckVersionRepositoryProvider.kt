/*
 * Function object that resolves PromotionsRepository from Koin each time it is invoked, passing
 * through the optional qualifier and parameters. The ComponentCallbacks is used only to reach the
 * Koin instance.
 */
package com.rensadex.intelligence.ui.main

import android.content.ComponentCallbacks
import com.rensadex.intelligence.jectpack.repository.PromotionsRepository
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class CheckVersionRepositoryProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : (() -> PromotionsRepository) {
    /**
     * Resolves from the root scope directly, so no narrower scope tied to the callbacks is
     * consulted; whether repeated calls return one instance depends on the module definition.
     */
    override fun invoke(): PromotionsRepository = callbacks.getKoin()._scopeRegistry.rootScope
        .get(PromotionsRepository::class, qualifier, parameters)
}
