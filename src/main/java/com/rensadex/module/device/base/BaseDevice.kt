/*
 * Abstract base for a connected device model: per-model feature flags, Bluetooth and WiFi
 * transport objects, and a table of function configs grouped by property name. Subclasses supply
 * the command sending, program checking and send-loop control. initDevice loads the table from the
 * asset "config/<title>.json", so title must be set before it runs. disconnectDevice resets the
 * shared ChairInfo state and empties the table. It then runs Bluetooth teardown, WiFi teardown, or
 * both, depending on connectType.
 */
package com.rensadex.module.device.base

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.JsonSyntaxException
import com.rensadex.lib_base.base.BaseApplication
import com.rensadex.lib_base.ext.loge
import com.rensadex.lib_ble.Ble
import com.rensadex.lib_ble.callbacks.SendResponseCallBack
import com.rensadex.module.device.ChairInfo
import com.rensadex.module.device.DeviceConnectManagerUtil
import com.rensadex.module.device.bean.DeviceConfig
import com.rensadex.module.device.bean.FunctionBean
import com.rensadex.module.device.bean.FunctionConfig
import com.rensadex.module.device.bean.RunningProgram
import com.rensadex.module.device.bean.SettingBean
import com.rensadex.module.device.function.health.AiMassage
import com.rensadex.module.device.function.health.HealthCheck
import com.rensadex.module.device.function.magist.Magist
import com.rensadex.module.device.function.order.consume.OrderConsumer
import com.rensadex.module.device.function.order.produce.OrderProducer
import com.rensadex.module.device.function.transmit.receive.Receiver
import com.rensadex.module.device.function.transmit.send.Sender
import com.rensadex.module.device.function.upgrade.Upgrade
import java.io.FileNotFoundException
import java.io.InputStreamReader

/**
 * Most flags default to false; a subclass or its setup code turns on the ones its model supports.
 */
abstract class BaseDevice {

    var isHaveShopProgram: Boolean = true
    var isSpeedHideTitle: Boolean = false
    var isStrengthHideClose: Boolean = false

    lateinit var title: String//名称，用于标识不同设备
    lateinit var showTitle: String//显示用名称
    protected var realTitle: String? = null //非空的情况说明当前使用的是另一种蓝牙名称,以此来区分不同设备
    lateinit var bleName: String//蓝牙名称
    var is4DStrength: Boolean = false//用来判断是否为4D气阻标志位，默认为false
    var isExistAirAutoProgress: Boolean = false//自动程序中有气阻，默认为false
    var isOnlyShowMainManualName: Boolean = false//只显示主程序的程序名,默认为false
    var isAllowExistAutoProgressClose: Boolean = false//允许自动程序中有“手动关”程序，默认为false
    var isOpenOrCloseSameCmd: Boolean = false//开和关是否使用相同指令
    var isManualFirstThanAutoPro: Boolean = false//手动程序是否优先于自动程序
    var isLongAirAdjust: Boolean = false//是否为长气压调节
    var isKneadSpecial: Boolean = false//揉捏是否为特殊样式
    var isCanAdjustTime: Boolean = false//总时间是否可以调节
    var isHaveDemoProgram: Boolean = false//是否有演示程序
    var isLinUserInterface: Boolean = false//是否使用另一套手机APP界面
    var isCanCheckoutUser: Boolean = false//是否可以切换用户
    var isHaveCombinationPro: Boolean = false//是否有组合程序
    var isNewVoiceSpeechAnalysis: Boolean = false//是否是新语音语音
    var isNewCollectList: Boolean = false//是否使用新的收藏列表
    var isHaveCollect: Boolean = false//是否有云端收藏
    var isHaveCollectOperate: Boolean = false//是否有云端收藏操作按键（云端收藏为米乐3单出的控件）
    var massageDurationType: Int = 0//用来标识该款按摩椅的上下床调节时长,0(默认) 两分钟 ,1 两个半分钟 ,2 五分钟
    var isUpgradeSupported: Boolean = false//是否支持升级，默认为false
    var isWheelAlwaysCanAdjust: Boolean = false//是否所有情况下只要当前为手动程序就可以调节
    var isPausedDialog: Int = 0//联网后收到第一包数据弹窗
    var isHaveChildManualSkill: Boolean = false//子页手法调节按钮
    var isHaveAim: Boolean = false//瞄准器
    var isHaveEcgDetect: Boolean = false//心电检测
    var isHaveCoreAdjust: Boolean = false//核心位置调节
    var isShowMusicBleSwitch: Boolean = false//显示音乐设置按钮[米乐3]
    var isShowChildLockSwitch: Boolean = false//显示儿童锁设置按钮
    var isShowVoiceControlSwitch: Boolean = false//显示语音控制按钮
    var isShowVoiceSpeechSwitch: Boolean = false//显示语音播报按钮
    var atmosphereShowFragrance: Boolean = false//氛围灯界面显示 气味按钮
    var atmosphereShowLight: Boolean = false//氛围灯界面显示 灯光按钮
    var atmosphereShowVolume: Boolean = false//氛围灯界面显示 音量按钮
    var isKidLockedOperable: Boolean = true//儿童锁定模式下是否支持按钮操作
    var footRollerType: Int = 0
    var isShoulderCheckHaveAdjustFoot: Boolean = false//肩颈检查有足底按摩，足底气位的调节时间显示需要显示出来
    var isStrengthModeIntensity: Boolean = false//轻柔\窄\宽，显示强度等级
    var isFootAir: Boolean = false//是否有足部气压
    var isHaveManualProgram: Boolean = true//是否有手动程序
    protected var healthCheck: HealthCheck? = null//健康检查
    protected var aiMassage: AiMassage? = null//AI按摩
    protected var consumer: OrderConsumer? = null//指令消费者
    protected var producer: OrderProducer? = null//指令生产者
    protected var chipModel: ChipModel.ST = ChipModel.ST//默认是ST芯片
    protected var magist: Magist? = null//马杰斯特解析辅助类
    protected var waitTime: Int = 0
        private set

    protected var wifiConsumer: OrderConsumer? = null//WiFi指令消费者
    protected var wifiProducer: OrderProducer? = null//WiFi指令生产者

    //升级及其消费者
    var upgrade: Upgrade? = null
    protected var upgradeConsumer: OrderConsumer? = null

    //WiFi升级及其消费者
    var wifiUpgrade: Upgrade? = null
    protected var wifiUpgradeConsumer: OrderConsumer? = null

    lateinit var sender: Sender//蓝牙发送者
    /**
     * The receiver is lateinit and protected, so outside code should check isReceiverInit() before
     * relying on it being assigned.
     */
    protected lateinit var receiver: Receiver//蓝牙接收者
    lateinit var wifiSender: Sender//WiFi发送者
    protected lateinit var wifiReceiver: Receiver//WiFi接收者

    lateinit var mac: String
    var bleMac: String = ""//记录蓝牙发现时的Mac地址
    /**
     * Defaults to an empty list, so callers can iterate it before any boards are reported.
     */
    var mCanUpgradeBoards: List<String> = ArrayList()//可升级的智能坐垫板子
    /**
     * Decides which teardown steps disconnectDevice performs: BLUE only Bluetooth, WIFI only WiFi,
     * BLUE_AND_WIFI both.
     */
    lateinit var connectType: ConnectType//通讯类型：蓝牙、WiFi或者蓝牙和WiFi同时
    lateinit var deviceTag: DeviceTag//设备标识，用来标识同一种连接方式的不同设备
    lateinit var configType: WifiConfigType//配置类型
    lateinit var protocolType: ProtocolType//协议解析类型
    lateinit var deviceName: String//设备名称，用来标识同一种设备的不同样式名称

    /**
     * Starts as an empty array, so iterating it before a subclass fills it simply does nothing.
     */
    var functionArray = arrayOf<FunctionBean>()//功能数组（非全部枚举）
    var settingArray = arrayOf<SettingBean>()//设置数组（全部枚举）

    /**
     * 功能配置映射集合，
     * key-值名称；value-该值名称对应的所有配置项
     *
     * 可以根据Property查询，某个值都有哪些配置；
     */
    val mFunctionConfigMap = mutableMapOf<String, MutableList<FunctionConfig>>()

    //mac是否已初始化
    fun macInitialize(): Boolean = ::mac.isInitialized

    //蓝牙接收者是否已初始化
    fun isReceiverInit(): Boolean = ::receiver.isInitialized

    /**
     * Reads four lateinit properties, so calling it before mac, deviceTag, connectType and
     * protocolType are assigned throws UninitializedPropertyAccessException.
     */
    override fun toString(): String {
        return "Name：${title}；Mac：${mac}；DeviceTag：${deviceTag}；ConnectType：${connectType}；ProtocolType：${protocolType}"
    }

    //发送命令
    abstract fun sendByCmd(
        target: Int,
        cmd: ByteArray,
        data: List<Int>,
        sendResponseCallBack: SendResponseCallBack? = null
    )

    abstract fun checkLocalProgram()

    /**
     * When a caller omits mode, the string "00" is passed through to the subclass.
     */
    abstract fun sendByProperty(property: String, value: Int, mode: String = "00")

    protected fun initFunction() {

    }

    //设置发送是否循环发送
    abstract fun isSendLooper(enable: Boolean)

    //初始化设备相关配置
    open fun initDevice() {

        //配置设备参数
        initFunctionConfig()
    }

    //初始化功能配置，按Property分组
    private fun initFunctionConfig() {
        // The asset path is built from title, so an unset title throws inside this try and lands
        // in the generic Exception branch.
        try {
            // Parsing finishes before any entry is added, so a missing file or bad JSON leaves the
            // map exactly as it was.
            val nodes = GsonUtils.fromJson(
                InputStreamReader(BaseApplication.CONTEXT.assets.open("config/${title}.json")),
                DeviceConfig::class.java
            )
            // Entries are grouped in file order, e.g. items a and b with property "X" and c with
            // "Y" give X -> [a, b], Y -> [c]. The map is not cleared here, so a second load
            // without disconnectDevice in between appends the same items again.
            nodes.forEach {
                if (!mFunctionConfigMap.containsKey(it.property)) {
                    mFunctionConfigMap[it.property] = ArrayList() // 不存在则创建新列表
                }
                mFunctionConfigMap[it.property]?.add(it)
            }
        } catch (e: FileNotFoundException) {
            // Errors are only logged. Initialization carries on with an empty or unchanged config
            // map instead of failing.
            e.printStackTrace()
            "文件没找到异常，说明该按摩椅的功能配置文件在assets/config中没有找到".loge("示例设备")
        } catch (e: JsonSyntaxException) {
            e.printStackTrace()
            "JSON解析异常，配置文件格式不正确：${e.message}".loge("示例设备")
        } catch (e: Exception) {
            e.printStackTrace()
            "初始化功能配置异常：${e.message}".loge("示例设备")
        }
    }

    /**
     * 处理断开连接操作
     * open:允许子类重写
     */
    open fun disconnectDevice() {
        // All reset steps share one try. An exception in an earlier step skips the later ones,
        // including the Bluetooth and WiFi teardown.
        try {
            //将子坐垫信息缓存清空
            if (ChairInfo.get().mSubBoardMap.value != null) {
                ChairInfo.get().mSubBoardMap.value!!.clear()
            }
            //重置是否支持获取睡眠数据
            ChairInfo.get().isSupportSleep.value = false
            //清空运行的状态
            ChairInfo.get().runningProgram = RunningProgram()
            //清除配置文件缓存
            mFunctionConfigMap.clear()

            // 处理蓝牙相关变量
            handleDisconnectDeviceBleVariable()

            // 处理Wi-Fi相关变量
            handleDisconnectDeviceWifiVariable()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 处理断开连接时的BLE变量并执行相应操作
     */
    private fun handleDisconnectDeviceBleVariable() {
        // Bluetooth teardown applies only when the device talks over Bluetooth, alone or together
        // with WiFi.
        if (connectType == ConnectType.BLUE || connectType == ConnectType.BLUE_AND_WIFI) {
            Ble.get().disconnect()
            // Dropping the reference means a later upgrade on a new connection has to create a new
            // Upgrade object.
            if (upgrade != null) {
                upgrade = null
            }
            //清空掉云程序
            if (!ChairInfo.get().localProgramMap.value.isNullOrEmpty()) {
                ChairInfo.get().localProgramMap.value!!.clear()
                ChairInfo.get().freeLocalIdList.value!!.clear()
            }
        }
    }

    /**
     * 处理断开连接时的Wi-Fi变量并执行相应操作
     */
    private fun handleDisconnectDeviceWifiVariable() {
        if (connectType == ConnectType.WIFI || connectType == ConnectType.BLUE_AND_WIFI) {
            // Resetting the shared WiFi connection value to 0 marks WiFi as no longer connected
            // for other code that reads it.
            DeviceConnectManagerUtil.setWiFiConnectValue(0)
        }
    }

    /**
     * 【米乐3】音乐蓝牙设置按钮是否显示
     * @param musicLiveData 音乐蓝牙设置的livedata
     */
    open fun isDisplayMusicSwitch(musicLiveData: MutableLiveData<Boolean>) {
        // postValue can be called from any thread; observers receive the flag later on the main
        // thread.
        musicLiveData.postValue(isShowMusicBleSwitch)
    }

    /**
     * 断开设备，支持蓝牙
     */
    open fun disconnectBleDevice() {}

    /**
     * 断开设备，支持WIFI
     */
    open fun disconnectWifiDevice() {}
}
