/*
 * Empty subclass of BaseFragment that adds no behavior of its own.
 */
package com.rensadex.lib_base.base.fragment

abstract class HBaseFragment(contentLayoutId: Int) : BaseFragment(contentLayoutId) {

}
