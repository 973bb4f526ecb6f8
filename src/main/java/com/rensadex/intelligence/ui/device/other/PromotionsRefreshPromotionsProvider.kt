/*
 * Resolves a PromotionsRepository from Koin's root scope each time it is invoked, using the given
 * ComponentCallbacks, qualifier and parameter definition.
 */
package com.rensadex.intelligence.ui.device.other

import android.content.ComponentCallbacks
import com.rensadex.intelligence.jectpack.repository.PromotionsRepository
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Usable wherever a no-argument repository supplier is expected; a null qualifier or parameter
 * definition is passed straight to Koin.
 */
class PromotionsRefreshPromotionsProvider(
	private val callbacks: ComponentCallbacks,
	private val qualifier: Qualifier?,
	private val function: ParametersDefinition?
) : () -> PromotionsRepository {
	/** Resolves the repository from the Koin root scope. */
	override operator fun invoke(): PromotionsRepository =
		callbacks.getKoin()._scopeRegistry.rootScope.get(PromotionsRepository::class, qualifier, function)
}
