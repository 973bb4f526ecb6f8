package com.rensadex.intelligence.jectpack

import com.rensadex.intelligence.jectpack.repository.AboutRepository
import com.rensadex.intelligence.jectpack.repository.CommunityRepository
import com.rensadex.intelligence.jectpack.repository.DeviceRepository
import com.rensadex.intelligence.jectpack.repository.FirmwareUpgradeRepository
import com.rensadex.intelligence.jectpack.repository.InstructRepository
import com.rensadex.intelligence.jectpack.repository.MallRepository
import com.rensadex.intelligence.jectpack.repository.OpinionRepository
import com.rensadex.intelligence.jectpack.repository.PartPriceRepository
import com.rensadex.intelligence.jectpack.repository.ProgramDetailRepository
import com.rensadex.intelligence.jectpack.repository.PromotionsRepository
import com.rensadex.intelligence.jectpack.repository.ReportRepository
import com.rensadex.intelligence.jectpack.repository.WarnRepository
import com.rensadex.intelligence.jectpack.repository.WarrantyRepository
import com.rensadex.intelligence.service.RensadexIoTService
import com.rensadex.intelligence.service.RensadexWebService
import com.rensadex.lib_net.api.RensadexRetrofitClient
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Each get() is filled from repositoryModule by parameter type, so both modules must be loaded
 * together, as appModule does; a missing definition fails only when the view model is first
 * created.
 */
val viewModelModule = module {
    /**
     * ---------------liv_data------------- 界面信息-直播传输
     */
    viewModel { UnityViewModel(get()) }//直播视图模型
    /**
     * ---------------community------------- 界面信息-社区
     */
    viewModel { CommunityViewModel(get()) }//社区视图模型
    /**
     * ---------------other------------- 界面信息-其他
     */
    viewModel { OtherViewModel(get(), get(), get(),get(),get()) }
}

/**
 * Each single is built on first request and then shared by every view model that asks for it.
 */
val repositoryModule = module {
    // The two services have different types, so each repository's get() picks the one its
    // constructor parameter declares.
    single { RensadexRetrofitClient.getService(RensadexIoTService::class.java, "https://iot3.service.example/") }
    single { RensadexRetrofitClient.getService(RensadexWebService::class.java, "https://web.prod.service.example/api/rt-intelligent-base-api/") }
    single { CommunityRepository(get()) }
    single { MallRepository(get()) }
    single { DeviceRepository(get()) }
    single { WarnRepository(get()) }
    single { InstructRepository(get()) }
    single { AboutRepository(get()) }
    single { OpinionRepository(get()) }
    single { FirmwareUpgradeRepository(get()) }
    single { PromotionsRepository(get()) }
    single { PartPriceRepository(get()) }
    single { ProgramDetailRepository(get()) }
    single { WarrantyRepository(get()) }
    single { ReportRepository(get()) }
}

// 整合模块
val appModule = listOf(viewModelModule, repositoryModule)
