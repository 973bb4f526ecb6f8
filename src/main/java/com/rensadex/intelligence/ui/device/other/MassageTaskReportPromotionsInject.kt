/*
 * Defers the lookup of a PromotionsRepository in the Koin container reached through the given
 * component, so the lookup can back lazy or be called later.
 */
package com.rensadex.intelligence.ui.device.other

import android.content.ComponentCallbacks
import com.rensadex.intelligence.jectpack.repository.PromotionsRepository
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class MassageTaskReportPromotionsInject(
    private val thisInject: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<PromotionsRepository> {
    override fun invoke(): PromotionsRepository {
        // Each call does a new Koin lookup with the stored qualifier and parameters. A missing
        // definition makes get throw, and whether the same instance comes back depends on how the
        // module declares it.
        return thisInject.getKoin().get<PromotionsRepository>(qualifier, parameters)
    }
}
