/*
 * Keeps state shared across the whole process in one lazily created instance: push-launch details,
 * a web address, float-window flags, and LiveData holders for counters, avatar, sign-in, usage
 * time and upgrade data. Plain fields change silently, while screens can observe the
 * MutableLiveData fields and are notified when their values are set.
 */
package com.rensadex.intelligence.bean

import androidx.lifecycle.MutableLiveData
import com.alipay.pushsdk.data.MPPushMsg
import com.rensadex.intelligence.ui.mine.bean.MassageTimeBean
import com.rensadex.intelligence.ui.mine.bean.SignInInfo
import com.rensadex.intelligence.ui.mine.bean.SignInInfos
import com.rensadex.intelligence.ui.mine.bean.UpgradeVersionBean

class PromotionInfo private constructor() {
    companion object {
        /**
         * Volatile makes a new INSTANCE visible to other threads before they reach the lock.
         */
        @Volatile
        private var INSTANCE: PromotionInfo? = null

        /**
         * The first null check skips the lock once the instance exists. The second check inside
         * synchronized stops two racing threads from each creating one.
         */
        fun get(): PromotionInfo =
            INSTANCE ?: synchronized(this) {
                INSTANCE ?: PromotionInfo().also { INSTANCE = it }
            }
    }

    /**
     * 推送消息
     */
    var mPushMsg: MPPushMsg? = null

    /**
     * 是否由推送启动
     */
    var isPushLaunch: Boolean = false

    /**
     * 加载地址
     */
    var pWebUrl: String = ""

    /**
     * 类型
     */
    var actionId: Int = -1

    /**
     * 浮动框类型
     */
    var pFloatType: Int = 0

    /**
     * 展示浮动窗
     */
    var isShowFloatWindow: Boolean = false

    /**
     * 待唤醒的定时器
     */
    var taskCountDown = MutableLiveData(0)

    /**
     * 皮肤显示状态
     */
    var skinState = MutableLiveData(0)

    /**
     * 头像
     */
    var avatarUrl = MutableLiveData("")

    /**
     * 反馈红点
     */
    var feedbackRedNum = MutableLiveData(0)

    /**
     * 客服数量
     */
    val serviceNum = MutableLiveData(0)

    /**
     * 升级红点
     */
    var upgradeRedNum = MutableLiveData(0)

    /**
     * sign in info use to show sign fragment
     */
    var singInInfos = MutableLiveData<SignInInfos?>(null)

    /**
     * sign in info use to show free time
     */
    var signInInfo: SignInInfo? = null

    /**
     * 设备总使用时长
     */
    val massageTimeBean = MutableLiveData<MassageTimeBean?>(null)

    /**
     * 使用时长状态
     */
    val massageDurationState = MutableLiveData(0)

    /**
     * 升级接口 返回的数据
     */
    var upgradeVersionInfo = MutableLiveData<UpgradeVersionBean?>(null)

    /**
     * Starts as an empty string rather than null, so callers may see either value before a token
     * is set.
     */
    var pushToken: String? = ""
}
