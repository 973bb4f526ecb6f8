package org.koin.core.parameter

// Koin 2.1.6 names this DefinitionParameters; the app's Koin providers import the later name.
typealias ParametersHolder = DefinitionParameters
