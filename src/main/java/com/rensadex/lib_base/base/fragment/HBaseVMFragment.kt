/*
 * Adds nothing to BaseVMFragment; it only passes layoutId through.
 */
package com.rensadex.lib_base.base.fragment

import androidx.databinding.ViewDataBinding

abstract class HBaseVMFragment<T : ViewDataBinding>(layoutId : Int) : BaseVMFragment<T>(layoutId)
