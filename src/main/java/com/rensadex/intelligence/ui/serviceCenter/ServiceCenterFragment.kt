/*
 * Hosts the service center web page in a WebView and shows a touch-blocking no-network overlay
 * when connectivity is lost. initView loads the page, sets the community tab index to 0 and
 * attaches a CommunityJsBridge under the name community. The retry button hides the overlay only
 * once the device is connected. It reloads the page with a new bridge only if the WebView shows
 * about:blank. The fragment passes resume, pause and destroy on to the WebView.
 */
package com.rensadex.intelligence.ui.serviceCenter

import android.view.View

import com.rensadex.intelligence.R
import com.rensadex.intelligence.bean.TempInfo
import com.rensadex.intelligence.databinding.FragmentServiceCenterBinding
import com.rensadex.intelligence.ktx.toastInBottom
import com.rensadex.intelligence.ui.base.MPaaSBaseVMFragment
import com.rensadex.intelligence.ui.mall.interfaces.CommunityJsBridge
import com.rensadex.lib_base.base.activity.BaseVMActivity
import com.rensadex.lib_base.ext.logv
import com.rensadex.lib_base.jetpack.lifecycle.NetInfo
import com.rensadex.lib_base.util.NetworkUtils

private const val SERVICE_CENTER_URL = "https://web.app-host.example/base-web/#/pages/service_center/index"

class ServiceCenterFragment : MPaaSBaseVMFragment<FragmentServiceCenterBinding>(R.layout.fragment_service_center) {


    override fun startObserve() {
        NetInfo.get().netConnectState.observe(viewLifecycleOwner) {
            logv("$it", "网路变化")
            // Only a lost connection is handled here; the overlay is removed by the retry button,
            // not by reconnecting.
            if (!it) {
                binding.noNet.mb.visibility = View.VISIBLE
            }
        }
    }

    override fun initView() {
        binding.rWvComm.apply {
            loadUrl(SERVICE_CENTER_URL)
            TempInfo.get().changeCommunityTab.value = 0
            addJavascriptInterface(
                CommunityJsBridge(activity as BaseVMActivity, this),
                "community"
            )
        }
        binding.noNet.run {
            // Swallow touches so the page underneath the no-network view can't be used
            mb.setOnTouchListener { _, _ -> true }
            retry.setOnClickListener {
                if (NetworkUtils.isConnected()) {
                    binding.noNet.mb.visibility = View.GONE
                    // A page that is already loaded is kept; only about:blank triggers loading the
                    // URL and bridge again.
                    if (binding.rWvComm.url == "about:blank") {
                        binding.rWvComm.loadUrl(SERVICE_CENTER_URL)
                        binding.rWvComm.addJavascriptInterface(
                            CommunityJsBridge(activity as BaseVMActivity, binding.rWvComm),
                            "community"
                        )
                    }
                } else {
                    "网络异常，请检查设备网络连接".toastInBottom(requireActivity())
                }
            }
        }
    }

    override fun onResume() {
        binding.rWvComm.onResume()
        super.onResume()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Runs a page script each time the fragment becomes visible again; its return value is
        // discarded.
        if (!hidden) binding.rWvComm.evaluateJavascript("javascript:massageProgram.isCurrentTabServiceCenter()") { }
    }

    override fun onDestroy() {
        binding.rWvComm.destroy()
        super.onDestroy()
    }

    override fun onPause() {
        binding.rWvComm.onPause()
        super.onPause()
    }

    override fun initData() {

    }

}
