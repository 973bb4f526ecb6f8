/*
 * Lists the programs stored on the connected device as sid/lid pairs. The map in ChairInfo's
 * localProgramMap is copied into mProgramList. LocalProAdapter holds that same list, so each
 * refill ends with notifyDataSetChanged. When ChairState reports cleanResult true, the activity
 * sends CMD_QUERY_LOCAL_PRO to the device again.
 */
package com.rensadex.intelligence.ui.device.connected.function

import android.widget.FrameLayout
import android.widget.TextView

import androidx.databinding.DataBindingUtil

import com.rensadex.intelligence.R
import com.rensadex.intelligence.bean.IncludeBean
import com.rensadex.intelligence.databinding.LayoutLocalProBinding
import com.rensadex.intelligence.ui.base.HBaseNfcActivity
import com.rensadex.lib_base.textStyleMedium
import com.rensadex.lib_base.ext.getDp
import com.rensadex.lib_base.ext.logv
import com.rensadex.lib_base.util.ScreenUtils
import com.rensadex.module.device.ChairConstant
import com.rensadex.module.device.ChairInfo
import com.rensadex.module.device.ChairState
import com.rensadex.module.device.Single

class LocalProActivity : HBaseNfcActivity() {

    init {
        isFullScreen = false
    }

    private val mProgramList = mutableListOf<ProBean>()

    /**
     * setContentView runs on the first read of binding, which is in initView. The activity becomes
     * the binding's lifecycle owner.
     */
    private val binding: LayoutLocalProBinding by lazy {
        DataBindingUtil.setContentView<LayoutLocalProBinding>(
            this,
            R.layout.layout_local_pro
        ).apply {
            lifecycleOwner = this@LocalProActivity
        }
    }

    private var mAdapter = LocalProAdapter(mProgramList)

    override fun initView() {
        binding.apply {
            includeBean = IncludeBean("本地手法") { finish() }
            include.navTitle.textStyleMedium()
            rvLocal.adapter = mAdapter.apply {
                val emptyView = layoutInflater.inflate(R.layout.search_res_empty_view, null)
                // The empty listener makes the view clickable, so taps on it are consumed.
                emptyView.setOnClickListener { }
                emptyView.findViewById<TextView>(R.id.title).text = "暂无程序"
                // The empty view is sized to the screen height minus 150dp.
                emptyView.layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    ScreenUtils.getScreenHeight() - 150.getDp().toInt()
                )
                setEmptyView(emptyView)
            }
            // localProgramMap may hold no value yet. The !! then throws, the catch swallows it,
            // and the list stays empty, so the empty view shows.
            try {
                val map = ChairInfo.get().localProgramMap.value!!
                for ((sid, lid) in map) {
                    mProgramList.add(ProBean(sid, lid))
                }
                mAdapter.notifyDataSetChanged()
            } catch (_: Exception) {
            }
        }
    }

    override fun initData() {
    }

    override fun startObserve() {
        ChairInfo.get().localProgramMap.observe(this) {
            // Clearing first stops entries from doubling when the observer delivers a map that
            // initView has already copied.
            if (mProgramList.size > 0) mProgramList.clear()
            for ((sid, lid) in it) {
                mProgramList.add(ProBean(sid, lid))
            }
            mAdapter.notifyDataSetChanged()
        }
        ChairState.get().cleanResult.observe(this){
            logv("程序擦除：$it","AppLog")
            if (it){
                // Only a successful erase triggers a fresh query of the local programs.
                Single.get().connectDevice.sendByCmd(1, ChairConstant.CMD_QUERY_LOCAL_PRO, emptyList(), null)
            }
        }
    }
}
