/*
 * Gives Koin a factory for WifiConnectViewModel, which takes no constructor dependencies.
 */
package com.rensadex.intelligence.jectpack

import com.rensadex.intelligence.jectpack.viewmodel.WifiConnectViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object WifiConnectViewModelDefinition : Function2<Scope, DefinitionParameters, WifiConnectViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): WifiConnectViewModel {
        // Neither scope nor parameters are used, so this always returns a freshly constructed
        // instance.
        return WifiConnectViewModel()
    }
}
