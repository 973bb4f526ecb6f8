/*
 * Shows the chair's programs for one function-config key taken from the launch intent, and starts
 * a program when its row is tapped. initData picks the list, putting collected auto programs
 * first. initView binds that list to the adapter. startObserve watches ChairState and closes the
 * screen once the chair reports the tapped program running, when shoulder checking reports 1, or
 * while a user is being created or the body is being adjusted. The inner adapter reads
 * heardChooseList each time it binds a row, so a change to that list only needs a redraw.
 */
package com.rensadex.intelligence.ui.device.other

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rensadex.intelligence.R
import com.rensadex.intelligence.bean.IncludeBean
import com.rensadex.intelligence.databinding.ActivityAllProgammerBinding
import com.rensadex.intelligence.ui.base.HBaseNfcActivity
import com.rensadex.lib_base.ext.logv
import com.rensadex.lib_base.textStyleMedium
import com.rensadex.module.device.ChairConstant
import com.rensadex.module.device.ChairState
import com.rensadex.module.device.Single
import com.rensadex.module.device.bean.FunctionConfig

class AllProgramsActivity : HBaseNfcActivity() {
    init {
        setFullScreen(false)
    }

    private var mAutoProList: List<FunctionConfig>? = null
    /**
     * Lazy, so the layout is inflated and set as content on first access, in initView; the
     * lifecycle owner lets bound LiveData update the views.
     */
    private val binding: ActivityAllProgammerBinding by lazy {
        DataBindingUtil.setContentView<ActivityAllProgammerBinding>(
            this,
            R.layout.activity_all_progammer
        )
            .apply {
                lifecycleOwner = this@AllProgramsActivity
            }
    }
    private var mAdapter: AllAutoProgramAdapter? = null
    /**
     * Value of the last tapped program; it is -1 until a tap, and the observers compare the
     * chair's reports against it.
     */
    private var mRunningPro: Int = -1

    private var listProperty = "ProgramAuto"
    override fun initData() {
        // The key picks which entry of mFunctionConfigMap is listed; in the else branch a key
        // missing from the map makes the !! throw.
        listProperty = intent.getStringExtra("property") ?: "ProgramAuto"
        if (listProperty == "ProgramAuto" && Single.get().connectDevice.isHaveCollectOperate) {
            initAutoProList()
        } else {
            mAutoProList = Single.get().connectDevice.mFunctionConfigMap[listProperty]!!
        }
    }


    private fun initAutoProList() {
        val listPro = Single.get().connectDevice.mFunctionConfigMap["ProgramAuto"]!!
        if (Single.get().connectDevice.isHaveCollectOperate.not()) {
            mAutoProList = listPro
            return
        }
        if (ChairState.get().heardChooseList.value.isNullOrEmpty()) {
            mAutoProList = listPro
            return
        }
        //前三个收藏位都为空时，按原顺序显示全部程序
        if (ChairState.get().heardChooseList.value!![0] == 0 && ChairState.get().heardChooseList.value!![1] == 0
            && ChairState.get().heardChooseList.value!![2] == 0
        ) {
            mAutoProList = listPro
            return
        }
        // Example: program values 1 to 5 and collected slots [3, 0, 5] give chooseList [3, 5], the
        // rest [1, 2, 4], and a final order of 3, 5, 1, 2, 4. Zero slots are empty, and ids not
        // found in listPro are skipped.
        val chooseList: MutableList<FunctionConfig> = mutableListOf()
        //收藏的程序排在前面，其余程序按原顺序排在后面
        for (i in ChairState.get().heardChooseList.value!!) {
            if (i != 0) {
                val value = listPro.firstOrNull { i == it.value }
                if (value != null) {
                    chooseList.add(value)
                }
            }
        }
        val allListPro: MutableList<FunctionConfig> = mutableListOf()
        for (i in listPro) {
            if (chooseList.contains(i).not()) {
                allListPro.add(i)
            }
        }
        mAutoProList = (chooseList + allListPro).toMutableList()
    }

    override fun initView() {
        binding.also {
            it.includeBean = IncludeBean("程序简介") { finish() }
            it.include.navTitle.textStyleMedium()
            if (mAutoProList == null) return@also
            mAdapter = AllAutoProgramAdapter(mAutoProList!!, this)
            // Click positions index mAutoProList directly, which works because the adapter got a
            // copy of this same list in the same order.
            mAdapter?.setOnItemClickListener { _, _, i ->
                Single.get().connectDevice.sendByProperty(
                    mAutoProList!![i].property, mAutoProList!![i].value,
                    "00"
                )
                // Remembered so the programAuto and combinationAuto observers can tell when the
                // chair has started this program.
                mRunningPro = mAutoProList!![i].value
            }
            it.rcAutoProgram.adapter = mAdapter
        }
    }

    override fun startObserve() {
        ChairState.get().also {
            //自动程序开始
            it.programAuto.observe(this) {
                "自动程序 mRunningPro：$mRunningPro,Running：$it".logv("当前自动程序")
                if (null == it) return@observe
                if (mRunningPro == it) finish()
            }
            //组合程序开始
            it.combinationAuto.observe(this) {
                "组合程序 mRunningPro：$mRunningPro,Running：$it".logv("当前自动程序")
                // Infix and binds tighter than ==, so this tests (it and mRunningPro) ==
                // mRunningPro: every bit of the tapped value must be set in the report. For
                // example, tapped 4 with a report of 6 gives 4, which closes the page.
                if (it and mRunningPro == mRunningPro) finish()
            }
            it.userConfig.observe(this) {
                // When the chair flags userConfig as 1, the current user settings are requested
                // again.
                if (null !== it && it == 1) getChairUserConfig()
            }

            it.heardChooseList.observe(this) {
                // Only redraws the heart marks; the collected-first order built in initAutoProList
                // is not recomputed.
                mAdapter?.notifyDataSetChanged()
            }

            it.shoulderCheckingRes.observe(this) {
                if (null != it && it == 1) {
                    finish()
                }
            }
            //正在创建用户或调节体型时关闭页面
            val observer = Observer<Int?> {
                if (Single.get().createUser || Single.get().bodyAdjust) {
                    finish()
                }
            }
            // One observer serves both LiveData; it ignores the emitted value and checks only the
            // Single flags.
            it.aimTest.observe(this, observer)
            it.demandAdjust.observe(this, observer)
        }
    }


    /**
     * With isNewCollectList it sends CMD_GET_PREFERENCE with data [0, 0], otherwise
     * CMD_GET_CRT_USER_INFO with [0xff]; both go to target 1 with no callback.
     */
    private fun getChairUserConfig() {
        //获取下当前个人设置的信息
        if (Single.get().connectDevice.isNewCollectList) {
            Single.get().connectDevice.sendByCmd(
                target = 1,
                cmd = ChairConstant.CMD_GET_PREFERENCE,
                data = listOf(0, 0),
                null
            )
        } else {
            Single.get().connectDevice.sendByCmd(
                target = 1,
                cmd = ChairConstant.CMD_GET_CRT_USER_INFO,
                data = listOf(0xff),
                null
            )
        }
    }

    inner class AllAutoProgramAdapter(data: List<FunctionConfig>, private val ctx: Context) :
        BaseQuickAdapter<FunctionConfig, BaseViewHolder>(R.layout.rc_item_auto_program, data.toMutableList()) {
        override fun convert(holder: BaseViewHolder, item: FunctionConfig) {
            holder.getView<TextView>(R.id.ap_name).textStyleMedium()
            holder.setText(R.id.ap_name, item.title)
            holder.setText(R.id.ap_desc, item.description)
            // Heart marks show only for the auto-program list on devices with collect support, and
            // isHaveCollectOperate picks which of the two heart views is used. If heardChooseList
            // has no value, the recycled row keeps its old visibility.
            if (Single.get().connectDevice.isHaveCollect && listProperty == "ProgramAuto") {
                val isLike = ChairState.get().heardChooseList.value?.contains(item.value)
                if (Single.get().connectDevice.isHaveCollectOperate) {
                    isLike?.let { holder.setVisible(R.id.iv_heart_choose, it) }
                } else {
                    isLike?.let { holder.setVisible(R.id.img_heard_choose, it) }
                }
            }else{
                // Only img_heard_choose is hidden here; iv_heart_choose keeps whatever visibility
                // the row had.
                holder.setVisible(R.id.img_heard_choose, false)
            }
            // ctx is the activity, so Glide ties this load to the activity's lifecycle.
            Glide.with(ctx).load(item.img).into(holder.getView<ImageView>(R.id.ap_icon))
        }
    }
}
