package com.rensadex.lib_base.base

import androidx.lifecycle.ViewModel

/** Base of the app's ViewModels. */
open class BaseViewModel : ViewModel()
