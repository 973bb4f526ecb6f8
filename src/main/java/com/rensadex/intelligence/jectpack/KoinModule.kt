package com.rensadex.intelligence.jectpack

import org.koin.dsl.module

/**
 * Services, the dispatcher provider and every repository, as repositoryModuleDefinitions declares
 * them. Each get() in viewModelModule is filled from here by parameter type, so both modules must
 * be loaded together, as appModule does.
 */
val repositoryModule = module(moduleDeclaration = repositoryModuleDefinitions)

// 整合模块
val appModule = listOf(viewModelModule, repositoryModule)
