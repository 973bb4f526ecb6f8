// Stand-in for Koin 3's ParametersHolder (org.koin.core.parameter): Koin 2.1.6 names it DefinitionParameters, the app imports the later name.
package org.koin.core.parameter

/**
 * An alias, so it is DefinitionParameters itself, not the separate class that Koin 3 declares.
 */
typealias ParametersHolder = DefinitionParameters
