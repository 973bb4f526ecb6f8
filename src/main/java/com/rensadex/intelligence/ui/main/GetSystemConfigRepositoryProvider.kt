/*
 * Function object that resolves DeviceRepository from Koin's root scope on every invoke. It
 * forwards the optional qualifier and parameters unchanged, and reaches Koin through the
 * ComponentCallbacks.
 */
package com.rensadex.intelligence.ui.main

import android.content.ComponentCallbacks
import com.rensadex.intelligence.jectpack.repository.DeviceRepository
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class GetSystemConfigRepositoryProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : (() -> DeviceRepository) {
    /**
     * Lookup bypasses any scope other than root, so a scoped DeviceRepository definition would not
     * be found here.
     */
    override fun invoke(): DeviceRepository = callbacks.getKoin()._scopeRegistry.rootScope
        .get(DeviceRepository::class, qualifier, parameters)
}
