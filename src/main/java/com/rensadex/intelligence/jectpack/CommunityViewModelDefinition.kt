package com.rensadex.intelligence.jectpack

import com.rensadex.intelligence.jectpack.viewmodel.CommunityViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Builds a CommunityViewModel from the CommunityRepository in the scope.
 */
internal val communityViewModelDefinition: Scope.(parameters: DefinitionParameters) -> CommunityViewModel = {
    CommunityViewModel(get())
}
