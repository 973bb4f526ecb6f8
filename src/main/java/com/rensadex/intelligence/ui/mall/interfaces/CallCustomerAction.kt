/*
 * Calls the bridge's callPhone with a fixed number when invoked.
 */
package com.rensadex.intelligence.ui.mall.interfaces

internal class CallCustomerAction(private val bridge: CommunityJsBridge) : () -> Unit {

    override fun invoke() {
        bridge.callPhone("4000000000")
    }
}
