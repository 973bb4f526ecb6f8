/*
 * Keeps app-wide temporary state in one lazily created instance reached through get(), as plain
 * vars and MutableLiveData fields that screens set and observe. Every field starts from a fixed
 * default and holds only in-memory values, so a new process begins from those defaults again.
 */
package com.rensadex.intelligence.bean

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.rensadex.intelligence.ui.mine.bean.SystemConfig

/**
 * The private constructor leaves get() as the only way to obtain an instance.
 */
class TempInfo private constructor() {
    var nfcIntent: Intent? = null
    var wifiNoConnectFlag: Boolean = false
    var showCheckoutUserFlag: Boolean = true

    /**
     * 首页右下角提示的事件
     */
    val tipsLiveData = MutableLiveData<MutableMap<Int, String>>(mutableMapOf())

    /**
     * 动作中心展示信息 数据监听器
     */
    val showCommunityPageLiveData: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * 当前主页展示的fragment 数据监听
     */
    val mainPageShowFragment: MutableLiveData<Int> = MutableLiveData(1)
    val changeCommunityTab = MutableLiveData(0)
    val warnFlagLiveData: MutableLiveData<Boolean> = MutableLiveData(false)

    //更新的警告时间
    var warnTipsDate: String = "19:00"

    //设置页面循环模式
    var livedataCycleType: MutableLiveData<Int> = MutableLiveData(1)
    var cycleValue: String = ""
    var cycleValueShow: String = ""

    //网页控制开关
    val transparentWebVisible: MutableLiveData<Boolean> = MutableLiveData<Boolean>(false)
    val jumpActionPage: MutableLiveData<String> = MutableLiveData<String>("")

    //是否要获取展示的程序 0不获取 1首页需要获取
    var shopProgramGetDetail: MutableLiveData<Int> = MutableLiveData(0)

    /**
     * 具体操作的页面 是具体的点击推拿开始，还是具体的普通按摩
     */
    var beforeOperateFrag: MutableLiveData<BeforeOperationFrag> =
        MutableLiveData(BeforeOperationFrag.NORMAL)

    enum class BeforeOperationFrag {
        NORMAL,
        SHOULDER,
        RESETTING,
        INOPERABLE_TIPS,
    }

    var oneConnectionShow: MutableLiveData<Boolean> = MutableLiveData(false)

    //默认相同机具位置
    var oneConnectionAimSet: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * h5 跳转后的 扫码跳转 监听
     */
    var h5IntoScanFlag = MutableLiveData(0)

    /**
     * 喜马拉雅 余额盯车 系统设置 数据
     */
    var xiMaLaYaSystemConfig = SystemConfig(9, "", 0, null)

    companion object {
        @Volatile
        private var instance: TempInfo? = null
        // Double-checked locking: the @Volatile read skips the lock once an instance exists, and
        // the second check inside synchronized stops two threads from each building one.
        fun get(): TempInfo = instance ?: synchronized(this) {
            instance ?: TempInfo().also { instance = it }
        }
    }
}
