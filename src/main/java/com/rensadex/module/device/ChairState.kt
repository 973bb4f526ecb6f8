/*
 * Keeps the chair's reported state in one shared object, with one LiveData holder per value, so
 * code that reads the device can write into it and screens can observe it. The constructor is
 * private, so the only instance comes from get() in the companion object. That instance is built
 * lazily under a lock. After that it is never replaced. Most holders start at 0 or false, but many
 * status, safety and voice holders start at -1, which keeps a value never written apart from a
 * reported 0. Writers must use setValue on the main thread or postValue from other threads, as
 * LiveData requires.
 */
package com.rensadex.module.device

import androidx.lifecycle.MutableLiveData

/**
 * The private constructor leaves the companion's get() as the only way to create an instance, so
 * all callers share one set of holders.
 */
class ChairState private constructor() {

    val cleanResult = MutableLiveData<Boolean>(false)
    val connectState = MutableLiveData<Int>(0)
    /**
     * Unlike its neighbours, this holder is created without an initial value. Its value is null
     * until the first write, and observers are not called before then.
     */
    val runningState = MutableLiveData<Int>()
    val programAuto= MutableLiveData(0)
    val programAutoEnd= MutableLiveData(0)

    val airBag = MutableLiveData(0)
    /**
     * Declared var, so the holder object itself can be swapped. Observers attached to the old
     * holder would then stop receiving updates, so writers should set its value rather than
     * reassign it.
     */
    var combinationAuto= MutableLiveData(0)
    val liveDataRgbSw= MutableLiveData(0)


    val autoIntensity= MutableLiveData(0)
    val liveDataSteMsgAllLevel= MutableLiveData(0)
    val liveDataSteMsgShdLevel= MutableLiveData(0)
    val liveDataSteMsgBackLevel= MutableLiveData(0)
    val liveDataSteMsgWstLevel= MutableLiveData(0)
    val liveDataSteMsgHipLevel= MutableLiveData(0)
    val calfKneadSpeed=MutableLiveData(0)
    val calfKneadStatus=MutableLiveData(0)
    val legKndMode=MutableLiveData(0)
    val chairPause=MutableLiveData(0)
    val pauseHandle=MutableLiveData<Boolean>(false)
    val chairStatus=MutableLiveData(0)
    val chairSwitch=MutableLiveData(0)
    val setKneadPos=MutableLiveData(0)
    val userConfig=MutableLiveData(0)
    /**
     * Has no initial value, so readers get null rather than an empty list until the first write.
     */
    val heardChooseList = MutableLiveData<List<Int>>()
    val userMode = MutableLiveData<Int>(-1)

    val settingBackrestControl=MutableLiveData(0)
    val settingHeatAll=MutableLiveData(0)
    val settingHeatBack=MutableLiveData(0)
    val settingHeatShank=MutableLiveData(0)
    val settingHeatFoot=MutableLiveData(0)
    val settingHeatCore=MutableLiveData(0)
    val settingLegControl=MutableLiveData(0)
    val settingMassageSkill=MutableLiveData(0)
    val liveDataSettingChildSkill=MutableLiveData(0)
    val liveDataSkillName=MutableLiveData("")
    val setting3DMassageSkill=MutableLiveData(0)
    val liveDataVolumeSd=MutableLiveData(0)
    val settingMassageTime=MutableLiveData(0)
    val settingMotorControl=MutableLiveData(0)
    val settingMotorDirection=MutableLiveData(0)
    val settingMotorPosition=MutableLiveData(0)
    val settingShankControl=MutableLiveData(0)
    val settingSpeedMotor=MutableLiveData(0)

    //手动Level档
    val manualMode=MutableLiveData(0)
    /**
     * Starts at 1, not 0 like the other manual settings, so a reader sees 1 before the device
     * reports anything.
     */
    val coreAdjust=MutableLiveData(1)

    val settingStrengthMotor=MutableLiveData(0)
    val settingSpeedWheel=MutableLiveData(0)
    val setFootRlLevel=MutableLiveData(0)
    val steLegKndLevel=MutableLiveData(0)
    val settingModeWheel=MutableLiveData(0)
    val settingStaWheel=MutableLiveData(0)
    val settingStrength3D=MutableLiveData(0)
    val settingStrength4D=MutableLiveData(0)
    val airMode=MutableLiveData(0)
    val airFootMode=MutableLiveData(0)
    val isFanOn=MutableLiveData(false)
    val kidLockSta=MutableLiveData(0)  // 童锁
    val fanLevel=MutableLiveData(0)    // 风机等级

    val rollerDir=MutableLiveData(0)   // 波轮方向
    val airModeFull=MutableLiveData(0) // 全身气袋模式

    val airModeShd=MutableLiveData(0) // 肩部
    val airModeArm=MutableLiveData(0)  // 手臂
    val airModeWaist=MutableLiveData(0) // 腰背
    val airModeHip=MutableLiveData(0)  //臀部
    val airModeLeg=MutableLiveData(0)  //侧腿
    val airModeFoot=MutableLiveData(0) // 足部气袋
    val airModeUp=MutableLiveData(0)   // 上气囊

    val airLevel=MutableLiveData(0)   // 气压等级
    val liveDataCurrentAirStrength=MutableLiveData(0)   //  当前气压等级强度
    val airShdLevel=MutableLiveData(0)   //肩部气压 0停止1间歇2轮询3充气4脉冲5震动6收缩
    val liveDataAirShdStrength=MutableLiveData(0)   //肩部气压强度  0~7
    val airArmLevel=MutableLiveData(0)   //手臂气压
    val liveDataAirArmStrength=MutableLiveData(0)   //手臂气压强度   0~7
    val airBackLevel=MutableLiveData(0) // 背部气压
   val airHipLevel=MutableLiveData(0)  // 臀部气压
   val liveDataAirHipStrength=MutableLiveData(0)   //臀部气压强度  0~7
   val airLegLevel=MutableLiveData(0)  //  腿部气压
   val liveDataAirLegFootStrength=MutableLiveData(0)   //腿足退出气压  0~7
   val airFootLevel=MutableLiveData(0)  //  足部气压

   val settingZeroGravity=MutableLiveData(0)
   val msgLoopMode=MutableLiveData(0)
   val legKndSpeed=MutableLiveData(0)
   val legKndSta=MutableLiveData(0)   //腿肚当前状态
   val isKndOn=MutableLiveData(false)
   val shoulderCheckState=MutableLiveData(0)   //0未开始  1检查中 2检查成功 3检查失败 4结算中 5结算完毕 6调整中 7调整完毕
   /**
    * Starts as an empty map rather than null, so readers can look up keys before any module data
    * has arrived.
    */
   val liveDataModuleVersion = MutableLiveData<Map<String, String>>(emptyMap())//模组信息
   val shoulderCheckingRes=MutableLiveData(0)   //0未开始  1检查中 2检查成功 3检查失败
   val shoulderRange=MutableLiveData(0)
   val liveDataShdAdjTimeRemain=MutableLiveData(0)
   val liveDataWalkPercent=MutableLiveData(0)
   val liveDataProgModeAir=MutableLiveData(0)
   val motorPosition=MutableLiveData(0)  //按摩头位置
   val motorUpPosition=MutableLiveData(0)  //按摩头到顶部的值
   val motorDownPosition=MutableLiveData(0)  //按摩头到底部的值


   /**
    * Starts at -1 rather than 0, so an observer can tell that no reset result has been written
    * yet.
    */
   val resetEnd=MutableLiveData(-1)
   //开关机状态
   val isChairOn=MutableLiveData(false)
   val isManualOpen=MutableLiveData(false)
   val isManualProgramOpen=MutableLiveData(false)
   val isAutoOpen=MutableLiveData(false)
   val isProgramAutoOpen=MutableLiveData(false)
   val isCombinationProOpen=MutableLiveData(false)
   val isOnTryProgram=MutableLiveData(false)
   val isHeat=MutableLiveData(false)
   val isAirOn=MutableLiveData(false)
   val isWheelOn=MutableLiveData(false)
   val remainTime= MutableLiveData(0)
   val runTimeElapse= MutableLiveData(0)
   /**
    * Holds eight flags, all false at start. Changing an element of this list in place does not
    * notify observers. The list must be set or posted again for observers to see the change.
    */
   val airPorts = MutableLiveData(mutableListOf(false,false,false,false,false,false,false,false))
   val aimTest = MutableLiveData(0)
   val demandAdjust = MutableLiveData(0)
   /**
    * The same in-place caveat applies to these five flags, which also start false.
    */
   val heatPorts = MutableLiveData(mutableListOf(false,false,false,false, false))
   val pulseMode = MutableLiveData(0)//脉冲模式
   val pulseModeName =MutableLiveData("")//脉冲模式名称
   val pulseStrength = MutableLiveData(0)//脉冲强度
   val liveDataVibrationIntensity = MutableLiveData(0)//震动强度
   val smallHeat = MutableLiveData(0) //小腿膝盖加热强度
   val smallVoice = MutableLiveData<Int>(0)//语音控制
   val liveDataSleepMode = MutableLiveData(-1)//睡眠模式 0关闭睡眠模式 1开启睡眠模式
   val liveDataPerfumeSta = MutableLiveData(-1)//香薰状态  0关闭 1开启
   val ecgStep=MutableLiveData(-1)   //心控阶段
   val liveDataPerfumeSwitchSta = MutableLiveData(-1)//香薰执行命令 0 低于浓度往前 1 超过浓度往前 2 停止
   val liveDataMusicBleSwitchSta = MutableLiveData(-1)//音乐音量调节 0减小 1恢复 2停止
   val chairVoice = MutableLiveData<Int>(-1)//游戏模式语音播报

   val mBackSafeSta=MutableLiveData(-1)//背部安全挡板：0收缩，1伸出， 2停止
   val mCabinetSafeSta=MutableLiveData(-1)//背壳安全挡板：0收缩，1伸出， 2停止
   val mLeftHandSafeSta=MutableLiveData(-1)//左手挡板：0收缩，1伸出， 2停止
   val mRightHandSafeSta=MutableLiveData(-1)//右手挡板：0收缩，1伸出，2 停止
   val mLDSSafeSta=MutableLiveData(-1)//左膝：0收缩，1伸出， 2停止
   val mRDSSafeSta=MutableLiveData(-1)//右膝：0收缩，1伸出， 2停止
   val mLegSideSafeSta=MutableLiveData(-1)//侧腿安全挡板：0收缩，1伸出停止
   val mCrotchSafeSta=MutableLiveData(-1)//胯部安全挡板：0收缩，1伸出， 2停

   val safetyStaBackUp=MutableLiveData(-1)//0收缩，1伸出， 2停止
   val safetyStaLegDown=MutableLiveData(-1)
   val safetyStaLegBack=MutableLiveData(-1)
   val safetyStaLegLeftDn=MutableLiveData(-1)
   val safetyStaLegLeftUp=MutableLiveData(-1)
   val safetyStaLegRightDn=MutableLiveData(-1)
   val safetyStaLegRightUp=MutableLiveData(-1)
   val safetyStaLegMid=MutableLiveData(-1)

   val isPinchTriggered=MutableLiveData<Boolean>(false)//是否夹手


    val mVoiceSpeech=MutableLiveData(-1)//执行指令，语言播报   0 打开 1 关闭
    val mNewVoiceSpeech=MutableLiveData(-1)   //新语音播报
    val mVoiceControl=MutableLiveData(-1)//语音开关
    val mChildLock=MutableLiveData(-1)//童锁 0 打开 1 关闭
    val mRockingChair=MutableLiveData(-1)//摇椅 0正常 1摇椅
    val steAdjOnRemainTime=MutableLiveData(-1)   //ste足部信号
    val steFootAdjSkipRemainTime=MutableLiveData(-1)   //ste跳过足部信号
    val steTestStep=MutableLiveData(-1)   //ste校准阶段
    val runStep=MutableLiveData(-1)   //dle运行阶段
    val settingAIMSteNeck=MutableLiveData(-1)   // dle参数
    val settingAIMSteShd=MutableLiveData(-1)
    val settingAIMSteBack=MutableLiveData(-1)
    val settingAIMSteWst=MutableLiveData(-1)
    val steTempAimLevel=MutableLiveData(-1)
    val steAdjOn=MutableLiveData(-1)  //ste足部信号

    val shdIsOk=MutableLiveData(-1)  //ste肩部信号

    /**
     * Both the holder and its list can change. The holder is a var and can be reassigned, and the
     * list is mutable, but only a new set or post reaches observers. It starts as an empty list,
     * not null.
     */
    var AIMUserData=MutableLiveData<MutableList<Int>>(mutableListOf())   //Ai校准中肩部和背部长度
    val shoulderAdjusting=MutableLiveData(-1)   //肩部校准

    val shcFindLeg=MutableLiveData(-1)   //小腿找腿   1肩膀快进到顶 2脚快进 3退出SHC
    val settingDnCoreSpeed=MutableLiveData(-1)   //走步中按摩头测试速度
    val dnMotorPosition=MutableLiveData(-1)   //dn动作模式下按摩头高度
    val dnManualMode=MutableLiveData(-1)   //dn动作模式下走步马达是否在手动


    companion object {
        // @Volatile makes a write to INSTANCE visible to other threads at once. Double-checked
        // locking needs this so that a thread skipping the lock never sees a stale null.
        @Volatile
        private var INSTANCE: ChairState? = null

        // Returns the shared instance and creates it on the first call. The outer null check lets
        // later calls skip locking. The inner check, made while holding the lock, stops a second
        // thread that was waiting on the lock from building another instance after the first
        // thread has finished.
        fun get(): ChairState {
            // 双重检查锁定实现线程安全单例
            if (INSTANCE == null) {
                // The lock is the companion object itself. Every caller that reaches this point
                // while INSTANCE is null is serialised here.
                synchronized(this) {
                    if (INSTANCE == null) {
                        INSTANCE = ChairState()
                    }
                }
            }
            // The !! cannot fail here. INSTANCE is assigned whenever it is found null under the
            // lock, and nothing in this class sets it back to null.
            return INSTANCE!!
        }
    }
}
