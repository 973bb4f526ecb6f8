/*
 * Declares a Koin module that tells the dependency container how to build each screen's ViewModel.
 * Each entry either builds the ViewModel in a lambda, whose get() calls fetch constructor
 * arguments from other registered modules, or passes a ready definition value. The module must be
 * loaded into Koin before any of these ViewModels is requested.
 */
package com.rensadex.intelligence.jectpack

import com.rensadex.intelligence.jectpack.repository.AboutRepository
import com.rensadex.intelligence.jectpack.repository.PartPriceRepository
import com.rensadex.intelligence.jectpack.viewmodel.AboutViewModel
import com.rensadex.intelligence.jectpack.viewmodel.AimViewModel
import com.rensadex.intelligence.jectpack.viewmodel.AutoProgramDetailViewModel
import com.rensadex.intelligence.jectpack.viewmodel.BleConnectViewModel
import com.rensadex.intelligence.jectpack.viewmodel.CommunityViewModel
import com.rensadex.intelligence.jectpack.viewmodel.DeviceViewModel
import com.rensadex.intelligence.jectpack.viewmodel.FirmwareUpgradeViewModel
import com.rensadex.intelligence.jectpack.viewmodel.FlashViewModel
import com.rensadex.intelligence.jectpack.viewmodel.InstructViewModel
import com.rensadex.intelligence.jectpack.viewmodel.LoginViewModel
import com.rensadex.intelligence.jectpack.viewmodel.MainViewModel
import com.rensadex.intelligence.jectpack.viewmodel.MallViewModel
import com.rensadex.intelligence.jectpack.viewmodel.OpinionViewModel
import com.rensadex.intelligence.jectpack.viewmodel.PartPriceViewModel
import com.rensadex.intelligence.jectpack.viewmodel.ProgramDetailViewModel
import com.rensadex.intelligence.jectpack.viewmodel.RepairViewModel
import com.rensadex.intelligence.jectpack.viewmodel.SecurityViewModel
import com.rensadex.intelligence.jectpack.viewmodel.UserDetailViewModel
import com.rensadex.intelligence.jectpack.viewmodel.WarnViewModel
import com.rensadex.intelligence.jectpack.viewmodel.WarrantyViewModel
import com.rensadex.intelligence.jectpack.viewmodel.WifiConnectViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * viewModelModule only declares factories, so nothing is built until a screen asks Koin for a
 * ViewModel. The Android ViewModelStore then keeps one instance per owner across configuration
 * changes.
 */
val viewModelModule = module {
    // get() infers the dependency type from the constructor parameter. If no module provides that
    // type, resolution fails at runtime when this ViewModel is first requested, not when the
    // module loads.
    viewModel { FlashViewModel(get()) }
    viewModel { LoginViewModel(get()) }
    viewModel(definition = SecurityViewModelDefinition)
    viewModel(definition = MainViewModelDefinition)
    viewModel { UserDetailViewModel(get()) }
    viewModel(definition = RepairViewModelDefinition)
    viewModel(definition = OpinionViewModelDefinition)
    // The explicit type argument names the repository to fetch instead of relying on inference
    // from the constructor.
    viewModel { AboutViewModel(get<AboutRepository>()) }
    viewModel { PartPriceViewModel(get<PartPriceRepository>()) }
    viewModel(definition = mallViewModelDefinition)
    viewModel(definition = deviceViewModelDefinition)
    viewModel { CommunityViewModel(get()) }
    viewModel(definition = ProgramDetailViewModelDefinition)
    viewModel(definition = BleConnectViewModelDefinition)
    viewModel { WarrantyViewModel(get()) }
    viewModel(definition = WifiConnectViewModelDefinition)
    viewModel(definition = InstructViewModelDefinition)
    viewModel { FirmwareUpgradeViewModel(get()) }
    viewModel(definition = WarnViewModelDefinition)
    viewModel(definition = AutoProgramDetailViewModelDefinition)
    viewModel(definition = AimViewModelDefinition)
}
