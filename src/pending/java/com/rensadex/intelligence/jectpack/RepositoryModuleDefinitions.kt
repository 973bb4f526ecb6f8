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
        // Each single is built once per Koin container, when it is first requested. A get() with
        // no matching binding fails at that moment, not when the module is loaded.
        LoginRepository(dispatcherProvider = get(), rensadexIoTService = get())
    }
    single<MainRepository> {
        // Only this repository takes two services. Like every repository here, it gets the one
        // shared service and dispatcher instances registered above. These are resolved lazily on
        // first use, so the declaration order in this block does not matter.
        MainRepository(
            dispatcherProvider = get(),
            rensadexIoTService = get(),
            rensadexWebService = get()
        )
    }
    single<CompleteUserRepository> {
        CompleteUserRepository(dispatcherProvider = get(), rensadexIoTService = get())
    }
    single<FlashRepository> {
        FlashRepository(dispatcherProvider = get(), rensadexIoTService = get())
    }
    single<RepairRepository> {
        RepairRepository(dispatcherProvider = get(), rensadexIoTService = get())
    }
    single<OpinionRepository> {
        OpinionRepository(dispatcherProvider = get(), rensadexIoTService = get())
    }
    single<AboutRepository> {
        AboutRepository(dispatcherProvider = get(), rensadexIoTService = get())
    }
    single<PartPriceRepository> {
        PartPriceRepository(dispatcherProvider = get(), rensadexIoTService = get())
    }
    single<MallRepository> {
        MallRepository(dispatcherProvider = get(), rensadexIoTService = get())
    }
    single<DeviceRepository> {
        DeviceRepository(dispatcherProvider = get(), rensadexIoTService = get())
    }
    single<CommunityRepository> {
        CommunityRepository(dispatcherProvider = get(), rensadexIoTService = get())
    }
    single<ProgramDetailRepository> {
        ProgramDetailRepository(dispatcherProvider = get(), rensadexIoTService = get())
    }
    single<WarrantyRepository> {
        WarrantyRepository(dispatcherProvider = get(), rensadexIoTService = get())
    }
    single<InstructRepository> {
        // The web argument is matched by its declared parameter type, not by name. It receives
        // whichever single above fits InstructRepository's constructor.
        InstructRepository(dispatcherProvider = get(), web = get())
    }
    single<ReportRepository> {
        // This repository depends on ReportService rather than RensadexIoTService, so it shares no
        // service instance with the other repositories.
        ReportRepository(dispatcherProvider = get(), reportService = get())
    }
    single<FirmwareUpgradeRepository> {
        FirmwareUpgradeRepository(dispatcherProvider = get(), rensadexIoTService = get())
    }
    single<PromotionsRepository> {
        PromotionsRepository(dispatcherProvider = get(), rensadexIoTService = get())
    }
    single<WarnRepository> {
        WarnRepository(dispatcherProvider = get(), rensadexIoTService = get())
    }
    single<AutoProgramDetailRepository> {
        AutoProgramDetailRepository(dispatcherProvider = get(), rensadexIoTService = get())
    }
}
