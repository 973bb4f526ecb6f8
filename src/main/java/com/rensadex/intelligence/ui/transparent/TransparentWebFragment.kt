/*
 * Shows a web page in a transparent web view over its host, lets page scripts reach the host
 * activity under the name "mall", and sends a dialog state update for the activity id and type in
 * its arguments. The URL, type and id are read from the arguments bundle each time they are used,
 * so missing keys give an empty URL and zero values.
 */
package com.rensadex.intelligence.ui.transparent

import android.graphics.Color
import android.util.Log
import androidx.core.os.bundleOf
import com.rensadex.intelligence.R
import com.rensadex.intelligence.databinding.FragmentTransparentWebBinding
import com.rensadex.intelligence.jectpack.repository.PromotionsRepository
import com.rensadex.intelligence.ui.base.MPaaSBaseVMFragment
import com.rensadex.intelligence.ui.mall.interfaces.MallJsInterface
import com.rensadex.lib_base.base.activity.BaseVMActivity
import com.rensadex.lib_base.ext.logv
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class TransparentWebFragment : MPaaSBaseVMFragment<FragmentTransparentWebBinding> {

    private val webUrl get() = arguments?.getString("url").orEmpty()

    private val type get() = arguments?.getInt("type") ?: 0

    private val act_id get() = arguments?.getInt("act_id") ?: 0

    constructor() : super(R.layout.fragment_transparent_web)

    // Kept in the arguments, which the system hands back when it re-creates the fragment through
    // the no-arg constructor.
    constructor(url: String, type: Int, act_id: Int) : this() {
        arguments = bundleOf("url" to url, "type" to type, "act_id" to act_id)
    }

    override fun initView() {
        binding.rWvComm.apply {
            setBackgroundColor(Color.TRANSPARENT)
            setBackgroundTransparent(true)
            loadUrl(webUrl)
            addJavascriptInterface(
                MallJsInterface(requireActivity() as BaseVMActivity),
                "mall"
            )
        }
        binding.clParent.setOnClickListener {
            Log.e("test===", "initView: 点击了")
        }
        updateDialogState(act_id, type)
    }

    override fun initData() {
    }

    /**
     * initView always passes the type from the arguments, which is zero when absent, so the
     * default of 1 is never used there.
     */
    private fun updateDialogState(aid: Int, type: Int = 1) {
        // This scope is not tied to the fragment's lifecycle, so the request can finish after the
        // fragment is destroyed.
        CoroutineScope(Dispatchers.IO).launch {
            // Koin resolves the repository lazily, the first time it is used on the next line.
            val repository: PromotionsRepository by inject()
            val response = repository.updateDialogState(aid, type)
            logv("更新活动弹框: $response,", "活动")
        }
    }

    override fun startObserve() {
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.rWvComm.destroy()
    }
}
