package com.rensadex.intelligence.jectpack

import com.rensadex.intelligence.jectpack.viewmodel.MallViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Builds a MallViewModel from the MallRepository in the scope.
 */
internal val mallViewModelDefinition: Scope.(parameters: DefinitionParameters) -> MallViewModel = {
    MallViewModel(get())
}
