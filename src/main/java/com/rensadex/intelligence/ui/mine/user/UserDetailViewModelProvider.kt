/*
 * Resolves UserDetailViewModel through Koin when invoked, scoped to the given ViewModelStoreOwner.
 * Repeated calls on the same owner return the instance already held in its store. The optional
 * qualifier and parameters go straight to Koin.
 */
package com.rensadex.intelligence.ui.mine.user

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner

import com.rensadex.intelligence.jectpack.viewmodel.UserDetailViewModel

import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class UserDetailViewModelProvider(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ViewModel {

    override fun invoke(): ViewModel {
        return owner.getViewModel(UserDetailViewModel::class, qualifier, parameters)
    }

}
