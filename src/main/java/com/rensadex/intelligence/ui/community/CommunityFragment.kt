/*
 * Hosts the community web page in a WebView and keeps it linked to native state. initView loads
 * the page with the pending tab flag from TempInfo, then clears that flag. It also exposes a
 * CommunityJsBridge to the page as "community" and wires the no-network mask. startObserve shows
 * the mask when the shared connectivity LiveData reports false. It also forwards later tab
 * requests of 1 into the loaded page through JavaScript.
 */
package com.rensadex.intelligence.ui.community

import android.annotation.SuppressLint
import android.view.View
import com.rensadex.intelligence.R
import com.rensadex.intelligence.bean.TempInfo
import com.rensadex.intelligence.databinding.FragmentCommunityBinding
import com.rensadex.intelligence.jectpack.viewmodel.CommunityViewModel
import com.rensadex.intelligence.ktx.toastInBottom
import com.rensadex.intelligence.ui.base.MPaaSBaseVMFragment
import com.rensadex.intelligence.ui.mall.interfaces.CommunityJsBridge
import com.rensadex.lib_base.base.activity.BaseVMActivity
import com.rensadex.lib_base.ext.logv
import com.rensadex.lib_base.jetpack.lifecycle.NetInfo
import com.rensadex.lib_base.util.NetworkUtils
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel

@SuppressLint("SetJavaScriptEnabled")
class CommunityFragment : MPaaSBaseVMFragment<FragmentCommunityBinding>(R.layout.fragment_community) {

    private val viewModel: CommunityViewModel by viewModel()

    @SuppressLint("JavascriptInterface")
    override fun initView() {
        binding.rWvComm.apply {
            // The current changeCommunityTab value is appended as the flag query parameter, so a
            // value of 1 produces flag=1.
            loadUrl(
                "https://web.prod.example/rt-intelligent-base-web/#/pages/community/index?flag=" + TempInfo.get().changeCommunityTab.value
            )
            // Reset to 0 right after it is read, so the tab request is consumed once through the
            // query string.
            TempInfo.get().changeCommunityTab.value = 0

            // Registered under the name community, which is the object name that the page's
            // scripts call into.
            addJavascriptInterface(
                CommunityJsBridge(activity as BaseVMActivity, this),
                "community"
            )
        }
        binding.noNet.apply {
            // Swallow touches on the no-network mask
            mb.setOnTouchListener { _, _ -> true }
            retry.setOnClickListener {
                if (NetworkUtils.isConnected()) {
                    binding.noNet.mb.visibility = View.GONE
                    // A WebView sitting at about:blank has no page to reload, so the page is
                    // loaded fresh, without the flag, and the bridge is registered again.
                    // Otherwise, reload refreshes the page that is already there.
                    if (binding.rWvComm.url == "about:blank") {
                        binding.rWvComm.loadUrl("https://web.prod.example/rt-intelligent-base-web/#/pages/community/index")
                        binding.rWvComm.addJavascriptInterface(
                            CommunityJsBridge(
                                activity as BaseVMActivity,
                                binding.rWvComm
                            ),
                            "community"
                        )
                    } else {
                        binding.rWvComm.reload()
                    }

                } else {
                    "网络异常，请检查设备网络连接".toastInBottom(requireActivity())
                }
            }
        }

    }

    override fun initData() {

    }

    override fun startObserve() {
        NetInfo.get().netConnectState.observe(this) {
            it.toString().logv("网路变化")
            // Only a false state shows the mask. A true state leaves it untouched, so the mask is
            // hidden only by the retry button.
            if (!it) {
                binding.noNet.mb.visibility = View.VISIBLE
            }
        }

        TempInfo.get().changeCommunityTab.observe(viewLifecycleOwner) {
            // A value of 1 is sent to the page as {"flag":1} through
            // massageProgram.currentCommunityTab, then reset to 0 so the same request is not sent
            // twice. Any other value is ignored.
            if (it == 1) {
                val jsonBean = JSONObject()
                jsonBean.put("flag", 1)
                binding.rWvComm.evaluateJavascript("javascript:massageProgram.currentCommunityTab($jsonBean)") {

                }
                TempInfo.get().changeCommunityTab.value = 0
            }
        }
    }

    override fun onResume() {
        super.onResume()

    }


}
