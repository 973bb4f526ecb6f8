/*
 * Registers the app's network services, a dispatcher provider and the data repositories as Koin
 * singletons, so each get() of one of these types returns one shared instance for the life of the
 * Koin container. Each instance is built lazily, on its first request, from the block passed to
 * single. Each repository's constructor argument is resolved by get() from that parameter's type.
 * The view model definitions in this package then pull repositories from the scope with get().
 */
package com.rensadex.intelligence.jectpack

import com.rensadex.intelligence.CoroutinesDispatcherProvider
import com.rensadex.intelligence.jectpack.repository.AboutRepository
import com.rensadex.intelligence.jectpack.repository.AutoProgramDetailRepository
import com.rensadex.intelligence.jectpack.repository.CommunityRepository
import com.rensadex.intelligence.jectpack.repository.CompleteUserRepository
import com.rensadex.intelligence.jectpack.repository.DeviceRepository
import com.rensadex.intelligence.jectpack.repository.FirmwareUpgradeRepository
import com.rensadex.intelligence.jectpack.repository.FlashRepository
import com.rensadex.intelligence.jectpack.repository.InstructRepository
import com.rensadex.intelligence.jectpack.repository.LoginRepository
import com.rensadex.intelligence.jectpack.repository.MainRepository
import com.rensadex.intelligence.jectpack.repository.MallRepository
import com.rensadex.intelligence.jectpack.repository.OpinionRepository
import com.rensadex.intelligence.jectpack.repository.PartPriceRepository
import com.rensadex.intelligence.jectpack.repository.ProgramDetailRepository
import com.rensadex.intelligence.jectpack.repository.PromotionsRepository
import com.rensadex.intelligence.jectpack.repository.RepairRepository
import com.rensadex.intelligence.jectpack.repository.ReportRepository
import com.rensadex.intelligence.jectpack.repository.WarnRepository
import com.rensadex.intelligence.jectpack.repository.WarrantyRepository
import com.rensadex.intelligence.service.ReportService
import com.rensadex.intelligence.service.RensadexIoTService
import com.rensadex.intelligence.service.RensadexWebService
import org.koin.core.module.Module

/**
 * 仓库模块定义
 */
internal val repositoryModuleDefinitions: Module.() -> Unit = {
    single<RensadexIoTService> { RensadexIoTService.invoke() }
    single<RensadexWebService> { RensadexWebService.invoke() }
    single<ReportService> { ReportService.invoke() }

    single<CoroutinesDispatcherProvider> { CoroutinesDispatcherProvider() }

    single<LoginRepository> {
        // get() chooses its definition from the type of LoginRepository's constructor parameter.
        // Changing that type changes which registered singleton is injected, and a type with no
        // definition in any loaded module makes the lookup fail when LoginRepository is first
        // requested.
        LoginRepository(get())
    }
    single<MainRepository> {
        // Like every repository here, it gets the one shared service instance registered above.
        // It is resolved lazily on first use, so the declaration order in this block does not
        // matter.
        MainRepository(get())
    }
    single<CompleteUserRepository> {
        CompleteUserRepository(get())
    }
    single<FlashRepository> {
        // flashViewModelDefinition resolves this definition, so every FlashViewModel it builds
        // shares this one FlashRepository and any state it keeps.
        FlashRepository(get())
    }
    single<RepairRepository> {
        RepairRepository(get())
    }
    single<OpinionRepository> {
        OpinionRepository(get())
    }
    single<AboutRepository> {
        AboutRepository(get())
    }
    single<PartPriceRepository> {
        PartPriceRepository(get())
    }
    single<MallRepository> {
        // MallViewModel receives this same MallRepository each time it is built, and
        // CommunityViewModel likewise shares the CommunityRepository registered below.
        MallRepository(get())
    }
    single<DeviceRepository> {
        // deviceViewModelDefinition looks this repository up by type, so each DeviceViewModel sees
        // the same DeviceRepository instance.
        DeviceRepository(get())
    }
    single<CommunityRepository> {
        CommunityRepository(get())
    }
    single<ProgramDetailRepository> {
        ProgramDetailRepository(get())
    }
    single<WarrantyRepository> {
        WarrantyRepository(get())
    }
    single<InstructRepository> {
        InstructRepository(get())
    }
    single<ReportRepository> {
        // This repository depends on ReportService rather than RensadexIoTService, so it shares no
        // service instance with the other repositories.
        ReportRepository(get())
    }
    single<FirmwareUpgradeRepository> {
        FirmwareUpgradeRepository(get())
    }
    single<PromotionsRepository> {
        PromotionsRepository(get())
    }
    single<WarnRepository> {
        WarnRepository(get())
    }
    single<AutoProgramDetailRepository> {
        AutoProgramDetailRepository(get())
    }
}
