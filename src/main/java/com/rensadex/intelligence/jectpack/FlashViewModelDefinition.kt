package com.rensadex.intelligence.jectpack

import com.rensadex.intelligence.jectpack.viewmodel.FlashViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Builds a FlashViewModel from the FlashRepository in the scope.
 */
internal val flashViewModelDefinition: Scope.(parameters: DefinitionParameters) -> FlashViewModel = {
    FlashViewModel(get())
}
