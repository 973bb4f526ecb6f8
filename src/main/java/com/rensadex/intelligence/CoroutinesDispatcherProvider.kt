package com.rensadex.intelligence

/**
 * 协程调度器提供者：Koin 里的单例，仓库暂不取用其中的调度器
 */
class CoroutinesDispatcherProvider
