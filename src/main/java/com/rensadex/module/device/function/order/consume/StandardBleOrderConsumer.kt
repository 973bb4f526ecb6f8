/*
 * Decodes one status frame into the shared ChairState holders and then derives summary flags from
 * them; the frame is a list of byte values read at fixed indexes up to 121. parse first unpacks
 * raw fields by masking and shifting bytes, and writes most holders only when the decoded value
 * differs. It then rewrites programAuto from the combination and air-program settings and computes
 * on/open flags that read those holders back, so all raw decoding must stay ahead of the derived
 * block. The title and capability flags of Single.get().connectDevice choose between per-device
 * branches. Two fields persist between frames: needIgnoreManualHandle carries an air-program
 * transition seen early in parse to the auto-open decision near its end, and shoulderStart lets
 * shoulderAdjustTime log one duration per shoulder-adjust cycle.
 */
package com.rensadex.module.device.function.order.consume

import android.util.Log
import com.rensadex.lib_base.ext.loge
import com.rensadex.lib_base.ext.logv
import com.rensadex.module.device.ChairInfo
import com.rensadex.module.device.ChairState
import com.rensadex.module.device.Single

/**
 * Keeps state across calls in its two fields, so the same instance has to receive consecutive
 * frames for the air-program transition and the shoulder timing to work.
 */
class StandardBleOrderConsumer : BleOrderConsumer {

    /**
     * Becomes true on the first frame where shoulder adjusting is active outside aim test and
     * demand adjust. It returns to false whenever shoulderAdjusting reads 0, which makes the start
     * and end logs fire once per cycle.
     */
    private  var shoulderStart: Boolean =false

    /**
     * Set by parse when a manual-first device moves from a non-air-program mode into one of the
     * progModeAir codes. It is consumed and reset later in the same parse call, inside the
     * manual-first branch that computes isProgramAutoOpen. If that branch is not taken, the flag
     * stays set for a later frame.
     */
    var needIgnoreManualHandle = false

    /**
     * An empty list returns without touching state. Any non-empty list must hold at least 122
     * entries, because indexes up to 121 are read; a shorter list throws IndexOutOfBoundsException
     * partway through, after some holders have already been updated. Entries are treated as bytes,
     * and most reads mask with 0xFF so sign-extended values decode the same as unsigned ones.
     */
    override fun parse(data: List<Int>) {
        if (data.isEmpty()) return
        val state = ChairState.get()

        // Little-endian 16-bit value: data[2] is the low byte and data[3] the high byte. For
        // example, 0x2C and 0x01 give 0x012C = 300.
        state.remainTime.value = (data[2] and 0xFF or (data[3] and 0xFF shl 8)) and 0xFFFF
        logv("remainTime: ${state.remainTime.value}", "StandardBleOrderConsumer")
        state.runTimeElapse.value = (data[4] and 0xFF or (data[5] and 0xFF shl 8)) and 0xFFFF
        state.liveDataShdAdjTimeRemain.value = data[6] and 0xFF
        state.userMode.value = data[7]
        // Inverts the raw position within 0..13. A raw 3 gives 10, and a raw 13 gives 0. The 0x1F
        // mask keeps the result to five bits.
        state.motorPosition.value = (13 - data[7]) and 0x1F

        // Only the low nibble goes into shoulderRange, and integer division halves it before
        // subtracting from 7. Srg 0..15 maps to 7..0; for example, Srg 5 gives 7 - 2 = 5. The
        // whole byte is then read again as the walk percent.
        val Srg = data[8] and 0x0F
        state.shoulderRange.value = 7 - Srg / 2
        val walking_pro = data[8] and 0xFF
        state.liveDataWalkPercent.value = walking_pro
        val progmode_air = data[13] and 0xFF

        // This has to run before liveDataProgModeAir is overwritten below, because it compares the
        // previous frame's mode with the new one. A null previous value is not in progModeAir, so
        // the first frame that carries an air-program code also sets the flag.
        val isManualFirstThanAutoPro = Single.get().connectDevice.isManualFirstThanAutoPro
        if(isManualFirstThanAutoPro){
            //之前是手法模式 现在是空气自动程序
            if(progModeAir.contains(state.liveDataProgModeAir.value).not() && progModeAir.contains(progmode_air)){
                needIgnoreManualHandle = true
            }
        }
        state.liveDataProgModeAir.value = progmode_air

        // Bits 3-5 of data[13] select skill 14, 15 or 16 for the values 1-3; any other value
        // leaves settingMassageSkill as it was. For example, data[13] = 0x12 gives 2, so skill 15,
        // and its low three bits, 2, become the motor strength.
        val massage = (data[13] shr 3) and 0x07
        when (massage) {
            1 -> state.settingMassageSkill.value = 14  // 一手手法
            2 -> state.settingMassageSkill.value = 15  // 二手手法
            3 -> state.settingMassageSkill.value = 16  // 三手手法
        }
        // Reads the holder as it now stands, which is either the value just set above or one kept
        // from earlier frames. The strength is copied only while that skill is 14..16.
        val settingMassageSkillX = state.settingMassageSkill.value
        if (settingMassageSkillX != null) { //    存在一手、二手或三手手法
            if (settingMassageSkillX in 14..16)
                state.settingStrengthMotor.value = data[13] and 0x07
        }

        // 防夹伤状态，每一位对应一个部位
        val backSafeSta = data[14] and 0xFF and 0x01
        // Each bit of data[14] drives one pinch-protection holder, bit 0 through bit 7. A holder
        // is posted and logged only when its bit differs from the holder's current value, so
        // repeated frames generate no updates.
        if (state.mBackSafeSta.value != backSafeSta) {
            state.mBackSafeSta.postValue(backSafeSta)
            logv("背后防夹伤: " + backSafeSta, "防夹伤")
        }
        // Kotlin's infix and, or, shl, shr and ushr all share one precedence and group left to
        // right, so this masks the byte with 0xFF first and then shifts right by one before taking
        // the bit.
        val cabinetSafeSta = (data[14] and 0xFF ushr 1) and 0x01
        if (state.mCabinetSafeSta.value != cabinetSafeSta) {
            state.mCabinetSafeSta.postValue(cabinetSafeSta)
            logv("电控柜防夹伤: " + cabinetSafeSta, "防夹伤")
        }
        val leftHandSafeSta = (data[14] and 0xFF ushr 2) and 0x01
        if (state.mLeftHandSafeSta.value != leftHandSafeSta) {
            state.mLeftHandSafeSta.postValue(leftHandSafeSta)
            logv("左扶手防夹伤: " + leftHandSafeSta, "防夹伤")
        }
        val rightHandSafeSta = (data[14] and 0xFF ushr 3) and 0x01
        if (state.mRightHandSafeSta.value != rightHandSafeSta) {
            state.mRightHandSafeSta.postValue(rightHandSafeSta)
            logv("右扶手防夹伤: " + rightHandSafeSta, "防夹伤")
        }
        val ldsSafeSta = (data[14] and 0xFF ushr 4) and 0x01
        if (state.mLDSSafeSta.value != ldsSafeSta) {
            state.mLDSSafeSta.postValue(ldsSafeSta)
            logv("扶手下左侧跟小腿的夹角面防夹: " + ldsSafeSta, "防夹伤")
        }
        val rdsSafeSta = (data[14] and 0xFF ushr 5) and 0x01
        if (state.mRDSSafeSta.value != rdsSafeSta) {
            state.mRDSSafeSta.postValue(rdsSafeSta)
            logv("扶手下右侧跟小腿的夹角面防夹: " + rdsSafeSta, "防夹伤")
        }
        val legSideSafeSta = (data[14] and 0xFF ushr 6) and 0x01
        if (state.mLegSideSafeSta.value != legSideSafeSta) {
            state.mLegSideSafeSta.postValue(legSideSafeSta)
            logv("主机上的小腿下部防夹: " + legSideSafeSta, "防夹伤")
        }
        val crotchSafeSta = (data[14] and 0xFF shr 7) and 0x01
        if (state.mCrotchSafeSta.value != crotchSafeSta) {
            state.mCrotchSafeSta.postValue(crotchSafeSta)
            logv("主机上的裆部防夹: " + crotchSafeSta, "防夹伤")
        }

        // data[15] carries a second set of eight pinch bits, decoded in the same way from bit 0 to
        // bit 7. All sixteen holders then feed the combined isPinchTriggered flag below.
        val safetyStaBackUp = data[15] and 0xFF and 0x01
        if (state.safetyStaBackUp.value != safetyStaBackUp) {
            state.safetyStaBackUp.postValue(safetyStaBackUp)
            logv("小腿防夹总指示: " + safetyStaBackUp, "防夹伤")
        }
        val safetyStaLegDown = (data[15] and 0xFF ushr 1) and 0x01
        if (state.safetyStaLegDown.value != safetyStaLegDown) {
            state.safetyStaLegDown.postValue(safetyStaLegDown)
            logv("脚底防夹: " + safetyStaLegDown, "防夹伤")
        }
        val safetyStaLegBack = (data[15] and 0xFF ushr 2) and 0x01
        if (state.safetyStaLegBack.value != safetyStaLegBack) {
            state.safetyStaLegBack.postValue(safetyStaLegBack)
            logv("后面防夹: " + safetyStaLegBack, "防夹伤")
        }
        val safetyStaLegLeftDn = (data[15] and 0xFF ushr 3) and 0x01
        if (state.safetyStaLegLeftDn.value != safetyStaLegLeftDn) {
            state.safetyStaLegLeftDn.postValue(safetyStaLegLeftDn)
            logv("左侧/左侧下防夹: " + safetyStaLegLeftDn, "防夹伤")
        }
        val safetyStaLegLeftUp = (data[15] and 0xFF ushr 4) and 0x01
        if (state.safetyStaLegLeftUp.value != safetyStaLegLeftUp) {
            state.safetyStaLegLeftUp.postValue(safetyStaLegLeftUp)
            logv("左侧上夹伤: " + safetyStaLegLeftUp, "防夹伤")
        }
        val safetyStaLegRightDn = (data[15] and 0xFF ushr 5) and 0x01
        if (state.safetyStaLegRightDn.value != safetyStaLegRightDn) {
            state.safetyStaLegRightDn.postValue(safetyStaLegRightDn)
            logv("右侧/右侧下防夹: " + safetyStaLegRightDn, "防夹伤")
        }
        val safetyStaLegRightUp = (data[15] and 0xFF ushr 6) and 0x01
        if (state.safetyStaLegRightUp.value != safetyStaLegRightUp) {
            state.safetyStaLegRightUp.postValue(safetyStaLegRightUp)
            logv("右侧防夹: " + safetyStaLegRightUp, "防夹伤")
        }
        val safetyStaLegMid = (data[15] and 0xFF ushr 7) and 0x01
        if (state.safetyStaLegMid.value != safetyStaLegMid) {
            state.safetyStaLegMid.postValue(safetyStaLegMid)
            logv("上下小腿中间防夹: " + safetyStaLegMid, "防夹伤")
        }

        // 任一部位防夹触发
        state.isPinchTriggered.postValue(
            state.mBackSafeSta.value == 1
                    || state.mCabinetSafeSta.value == 1
                    || state.mLegSideSafeSta.value == 1
                    || state.mLDSSafeSta.value == 1
                    || state.mRDSSafeSta.value == 1
                    || state.mLeftHandSafeSta.value == 1
                    || state.mRightHandSafeSta.value == 1
                    || state.safetyStaBackUp.value == 1
                    || state.safetyStaLegDown.value == 1
                    || state.safetyStaLegBack.value == 1
                    || state.safetyStaLegLeftDn.value == 1
                    || state.safetyStaLegLeftUp.value == 1
                    || state.safetyStaLegRightDn.value == 1
                    || state.safetyStaLegRightUp.value == 1
                    || state.safetyStaLegMid.value == 1
                    || state.mCrotchSafeSta.value == 1
        )
        logv("是否触发: " + state.isPinchTriggered.value, "防夹伤")

        /** programAuto  */
        val programAuto = data[16] and 0xFF and 0xFF
        // This raw value can still be replaced later in parse by the combination or air-program
        // override. Everything derived at the end reads the final value.
        state.programAuto.value = programAuto
        /** limitRunSta  */
        val limitRunSta = data[17] and 0xFF
        // airFootMode takes the whole data[17] byte, while the lines below split the same byte
        // into single bits.
        if (state.airFootMode.value != limitRunSta) {
            state.airFootMode.postValue(limitRunSta)
        }


        /** 气囊工作模式 */
        val airMode = data[17] and 0xFF and 0x01
        // airMode and airModeFull both read bit 0 of data[17]. airMode chooses the whole-body
        // branch in ariBag, and airModeFull is the first entry in airPorts.
        if (state.airMode.value != airMode) {
            state.airMode.postValue(airMode)
        }
        /** 气囊全身功能 */
        val airModeFull = data[17] and 0xFF and 0x01
        if (state.airModeFull.value != airModeFull) {
            state.airModeFull.postValue(airModeFull)
        }
        /** 气囊肩部功能 */
        val airModeShd = (data[17] and 0xFF ushr 1) and 0x01
        // Bits 1 to 7 of data[17] map in turn to shoulder, arm, waist, hip, leg, foot and up. Each
        // holder is posted only when it changes.
        if (state.airModeShd.value != airModeShd) {
            state.airModeShd.postValue(airModeShd)
        }
        /** 气囊手臂功能 */
        val airModeArm = (data[17] and 0xFF ushr 2) and 0x01
        if (state.airModeArm.value != airModeArm) {
            state.airModeArm.postValue(airModeArm)
        }
        /** 气囊腰部功能 */
        val airModeWaist = (data[17] and 0xFF ushr 3) and 0x01
        if (state.airModeWaist.value != airModeWaist) {
            state.airModeWaist.postValue(airModeWaist)
        }
        /** 气囊臀部功能 */
        val airModeHip = (data[17] and 0xFF ushr 4) and 0x01
        if (state.airModeHip.value != airModeHip) {
            state.airModeHip.postValue(airModeHip)
        }
        /** 气囊腿部功能 */
        val airModeLeg = (data[17] and 0xFF ushr 5) and 0x01
        if (state.airModeLeg.value != airModeLeg) {
            state.airModeLeg.postValue(airModeLeg)
        }
        /** 气囊脚部功能 */
        val airModeFoot = (data[17] and 0xFF ushr 6) and 0x01
        if (state.airModeFoot.value != airModeFoot) {
            state.airModeFoot.postValue(airModeFoot)
        }
        /** 气囊 up 功能 */
        val airModeUp = (data[17] and 0xFF shr 7) and 0x01
        if (state.airModeUp.value != airModeUp) {
            state.airModeUp.postValue(airModeUp)
        }

        /** 一手手法 */
        val manualModeData = data[18] and 0xFF and 0xFF
        // data[18] is used twice: in full as the manual skill code, and through its low three bits
        // as the combination-program value.
        val combinationAutoData = data[18] and 0xFF and 0x07
        state.combinationAuto.value = combinationAutoData
        // Re-runs on every frame when the device has core adjust, because the parent skill then
        // depends on coreAdjust and can change even if the raw code does not. Otherwise it runs
        // only when the code differs from manualMode.
        if (state.manualMode.value != manualModeData || Single.get().connectDevice.isHaveCoreAdjust) {
            //有核心调整时，手法是跟着核心调整走的
            if (Single.get().connectDevice.isHaveChildManualSkill && manualModeData != 0) {
                var parentType = "SettingMassageSkill"

                if(Single.get().connectDevice.isHaveCoreAdjust) {
                    parentType = Single.get().connectDevice.mFunctionConfigMap["SettingCoreAdjust"]
                        ?.firstOrNull { it.value == ChairState.get().coreAdjust.value }?.type ?: "SettingMassageSkill"
                }

                // 父类型下有带子类型的配置时，按子手法查找所属的父手法
                val parentList = Single.get().connectDevice.mFunctionConfigMap[parentType]
                // When no parent entry names a child type, the raw code is posted as is. Otherwise
                // each parent's child list is searched, and a matching child posts its parent's
                // value; for example, child 21 under a parent with value 3 posts 3. If nothing
                // matches, nothing is posted, manualMode keeps its old value, and the lookup
                // repeats on the next frame.
                val config = parentList?.firstOrNull { it.type != null }
                if(config == null) {
                    state.settingMassageSkill.postValue(manualModeData)
                    state.manualMode.postValue(manualModeData)
                }else {
                    parentList.forEach {
                        Single.get().connectDevice.mFunctionConfigMap[it.type]?.forEach { config ->
                            if (manualModeData == config.value)  {
                                state.settingMassageSkill.postValue(it.value)
                                state.manualMode.postValue(it.value)
                            }
                        }
                    }
                }

            }
            else if (Single.get().connectDevice.isKneadSpecial && manualModeData == 2) {
                state.settingMassageSkill.postValue(1)
                state.manualMode.postValue(1)
            } else {
                // The plain path copies the raw code into both holders.
                state.settingMassageSkill.postValue(manualModeData)
                state.manualMode.postValue(manualModeData)

            }
        }

        /** 二手手法*/
        val dnManualModeData = data[19] and 0xFF and 0xFF
        // Posted on every frame with no change check, unlike most holders in parse.
        state.dnManualMode.postValue(dnManualModeData)

        //子手法名称
        if (Single.get().connectDevice.isHaveChildManualSkill) {
            // Builds a display name of the form "parent title - child title" using the same
            // parent-group lookup as above. It runs only while the stored child value differs from
            // the raw code. The name is set at once and the child value is posted.
            if (state.liveDataSettingChildSkill.value != manualModeData) {

                var parentType = "SettingMassageSkill"

                if(Single.get().connectDevice.isHaveCoreAdjust) {
                    parentType = Single.get().connectDevice.mFunctionConfigMap["SettingCoreAdjust"]?.firstOrNull {
                        it.value == ChairState.get().coreAdjust.value
                    }?.type ?: "SettingMassageSkill"
                }

                val parentList = Single.get().connectDevice.mFunctionConfigMap[parentType]
                if (parentList?.firstOrNull { it.type != null } != null) {
                    parentList.forEach {
                        Single.get().connectDevice.mFunctionConfigMap[it.type]?.forEach { config ->
                            if (manualModeData == config.value) {
                                state.liveDataSkillName.value = "${it.title} - ${config.title}"
                                state.liveDataSettingChildSkill.postValue(config.value)
                            }
                        }
                    }
                }

            }
        }
        /** 机芯位置 */
        val smp = data.get(20) and 0xFF and 0x0F
        // The low nibble of data[20] is the main motor position, and the high nibble is the lower
        // motor position.
        if (state.settingMotorPosition.value != smp) {
            state.settingMotorPosition.postValue(smp)
        }
        /** 下机芯位置 */
        val dmp = data[20] and 0xFF shr 4 and 0x0F
        if (state.dnMotorPosition.value != dmp) {
            state.dnMotorPosition.postValue(dmp)
        }
        /** 揉捏位置 */
        val setKneadPos = data[22] and 0xFF shl 8 or (data[21] and 0xFF) ushr 6 and 0x07
        // The field spans two bytes: data[22] becomes the high byte, and shifting right by six
        // takes bits 6-7 of data[21] plus bit 0 of data[22]. For example, data[21] = 0xC0 and
        // data[22] = 0x01 give 0x01C0 >>> 6 = 7.
        state.setKneadPos.value = setKneadPos

        /** 揉捏按摩速度 */
        val setSpeedMotor = data[22] and 0xFF ushr 1 and 0x07
        // Speed is bits 1-3 of data[22], so its range is 0..7.
        if (state.settingSpeedMotor.value != setSpeedMotor) {
            state.settingSpeedMotor.postValue(setSpeedMotor)
        }
        /** 下机芯速度 */
        val setDnCoreSpeed =
            (data[22] and 0xFF shr 7 and 0x01) + (2 * (data[23] and 0xFF and 0x01)) + (4 * (data[23] and 0xFF shr 1 and 0x01))
        // Assembles three scattered bits into 0..7: bit 7 of data[22] becomes bit 0, and bits 0
        // and 1 of data[23] become bits 1 and 2. For example, 0x80 and 0x02 give 1 + 0 + 4 = 5.
        if (state.settingDnCoreSpeed.value != setDnCoreSpeed) {
            state.settingDnCoreSpeed.postValue(setDnCoreSpeed)
        }

        /** runningState  */
        val runningState = data[24] and 0xFF and 0x0F
        // chairStatus changes only when runningState changes. The mapping is 0 to 0, 1 to 3, 2 to
        // 2 and 3 to 1. Any other nibble keeps the previous chairStatus, which isChairOn and the
        // open flags below then read.
        if (state.runningState.value != runningState) {
            state.runningState.value = runningState
            when (state.runningState.value) {
                0 -> {
                    state.chairStatus.value = 0
                }

                1 -> {
                    state.chairStatus.value = 3
                }

                2 -> {
                    state.chairStatus.value = 2
                }

                3 -> {
                    state.chairStatus.value = 1
                }
            }
        }

        // Bit 5 of data[24], written on every frame.
        state.chairPause.value = data[24] and 0xFF ushr 5 and 0x01

        /** 童锁状态 */
        val mKidLockState = data[25] and 0xFF ushr 3 and 0x01

        // The lock bit here is bit 3 of data[25]; mChildLock, further down, comes from bit 6 of
        // data[101].
        if (state.kidLockSta.value != mKidLockState) {
            state.kidLockSta.postValue(mKidLockState)
            logv("童锁 = $mKidLockState", "StandardBleOrderConsumer")
        }

        // These three bits are reused at the end of parse for shoulderCheckState, and
        // shoulderAdjustTime reads the holder posted here.
        val shdAdjustingData = data[27] and 0xFF and 0x07
        if (state.shoulderAdjusting.value != shdAdjustingData) {
            state.shoulderAdjusting.postValue(shdAdjustingData)
        }

        val shdIsOk = data[27] and 0xFF shr 3 and 0x01
        if (state.shdIsOk.value != shdIsOk) {
            loge("tempShdIsOk: " + shdIsOk, "aim test")
            state.shdIsOk.postValue(shdIsOk)
        }

        // This byte is shifted without the 0xFF mask, but the 0x07 mask on the next line keeps
        // only bits 5-7. A sign-extended byte therefore decodes the same way: -32, which is 0xE0,
        // still gives 7.
        val settingStrength4D = data[28] shr 5
        state.settingStrength4D.value = settingStrength4D and 0x07

        // Bit 2 of data[30].
        val userConfig = (data[30] and 0xFF shr 2) and 0x01
        if (state.userConfig.value != userConfig) {
            state.userConfig.postValue(userConfig)
            logv("userConfigExt is change = $userConfig", "devlog")
        }

        // 零重力角度
        val zero = data[32] and 0xFF and 0x03
        // Two bits, so the angle setting ranges 0..3.
        if (state.settingZeroGravity.value != zero) {
            state.settingZeroGravity.postValue(zero)
        }


        // The low two bits of data[33] are the loop mode. Bit 5 of the same byte is demandAdjust
        // and bit 6 is the rocking mode.
        val rangeSta = data[33] and 0xFF and 0x03
        if (state.msgLoopMode.value != rangeSta) {
            state.msgLoopMode.postValue(rangeSta)
        }

        // 摇摆摇椅模式
        val rocking_chair = (data[33] and 0xFF shr 6) and 0x01
        // Posted unconditionally on every frame.
        state.mRockingChair.postValue(rocking_chair)

        /** 小腿摔腿电机状态 */
        val setStaLegKnd = (data[34] and 0xFF ushr 4) and 0x01
        // The leg-knead running bit is bit 4 of data[34]. Its speed, bits 5-7 of the same byte, is
        // kept in a local and used only later, when legKndSpeed is chosen.
        if (state.legKndSta.value != setStaLegKnd) {
            state.legKndSta.postValue(setStaLegKnd)
        }
        /** 小腿摔腿转速档位 */
        val setSpeedLegKnd = (data[34] and 0xFF ushr 5) and 0x07
        /** 脚垫滚轮电机开关 */
        val setStaWheel = data[35] and 0xFF and 0x01
        // Bit 0 of data[35] is the wheel switch and bits 1-3 are its speed. Both, together with
        // rollerDir, decide isWheelOn.
        if (state.settingStaWheel.value != setStaWheel) {
            state.settingStaWheel.postValue(setStaWheel)
        }

        /** 脚垫滚轮电机转速 */
        val setSpeedWheel = (data[35] and 0xFF ushr 1) and 0x07
        if (state.settingSpeedWheel.value != setSpeedWheel) {
            state.settingSpeedWheel.postValue(setSpeedWheel)
        }

        // 滚轮模式
        val wheelMode = (data[37] and 0xFF ushr 1) and 0x01
        // For every device except one model title, this bit chooses how legKndSpeed is filled
        // further down.
        if (state.settingModeWheel.value != wheelMode) {
            state.settingModeWheel.postValue(wheelMode)
        }

        /** 身体加热 */
        val xtjr = data[40].toInt() and 0xFF and 0x07
        /** 背部加热 */
        val bbjr = (data[40].toInt() and 0xFF) shr 3 and 0x07
        /** 腿部加热 */
        val tbjr = (data[41].toInt() and 0xFF) shr 1 and 0x07
        /** 足底加热 */
        val zdjr = (data[41].toInt() and 0xFF) shr 4 and 0x07
        /** 核心加热 */
        val hxjr =
            ((data[42].toInt() and 0xFF) shl 1 and 0x07) or ((data[41].toInt() and 0xFF) shr 7 and 0x01)

        // Heat levels are three-bit fields packed across data[40..42]. The core level joins bit 7
        // of data[41], as bit 0, with bits 0-1 of data[42], as bits 1-2; for example, 0x80 and
        // 0x03 give 6 | 1 = 7.
        if (state.settingHeatAll.value != xtjr) {
            state.settingHeatAll.postValue(xtjr)
        }


        if (state.settingHeatBack.value != bbjr) {
            state.settingHeatBack.postValue(bbjr)
        }
        if (state.settingHeatShank.value != tbjr) {
            state.settingHeatShank.postValue(tbjr)
        }
        if (state.settingHeatFoot.value != zdjr) {
            state.settingHeatFoot.postValue(zdjr)
        }

        if (state.settingHeatCore.value != hxjr) {
            state.settingHeatCore.postValue(hxjr)
        }

        // Requires every heat holder to already hold a value, since each is dereferenced with !!.
        // The list order is all, back, shank, foot, core, each entry true when its level is above
        // zero.
        val settingHeatPort = mutableListOf(
            state.settingHeatAll.value!! > 0,
            state.settingHeatBack.value!! > 0,
            state.settingHeatShank.value!! > 0,
            state.settingHeatFoot.value!! > 0,
            state.settingHeatCore.value!! > 0
        )
        state.heatPorts.postValue(settingHeatPort)


        /** 气囊档位 */
        val airLevel = data[44] and 0xFF and 0x07
        // Bits 0-2 of data[44] are the main airbag level, and bits 3-5 of the same byte are the 3D
        // strength.
        if (state.airLevel.value != airLevel) {
            state.airLevel.postValue(airLevel)
        }
        //3d
        val setStrength3d = ((data[44] and 0xFF) ushr 3) and 0x07

        // 特定机型（A60Pro/RT8800Max/RT8900AI）手法为 11 且 3D 强度为 0 时设为 1 档
        val title = Single.get().connectDevice.title
        // For the three listed model titles, manual skill code 11 with a 3D strength of 0 posts 1
        // on every such frame. In all other cases the decoded strength is posted only when it
        // changes.
        val isA60Pro = title == "A60Pro"
        val isRT8800Max = title == "RT8800Max"
        val isRT8900AI = title == "RT8900AI"
        if ((isA60Pro || isRT8800Max || isRT8900AI) && manualModeData == 11 && setStrength3d == 0) {
            state.settingStrength3D.postValue(1)
        } else {
            if (state.settingStrength3D.value != setStrength3d) {
                state.settingStrength3D.postValue(setStrength3d)
            }
        }

        /** 风扇档位 */
        val fanLevel = (data[45] and 0xFF ushr 1) and 0x07
        // Set synchronously, so isFanOn at the end sees this frame's level.
        if (state.fanLevel.value != fanLevel) {
            logv("tmpFanLevel:" + fanLevel, "风扇")
            state.fanLevel.value = fanLevel
        }

        /** 脚底滚轮方向 */
        val rollerDir = (data[49] and 0xFF ushr 6) and 0x03
        // A two-bit field in bits 6-7 of data[49], range 0..3. Any nonzero direction counts toward
        // isWheelOn.
        if (state.rollerDir.value != rollerDir) {
            logv("rollerDir:" + rollerDir, "脚底滚轮方向")
            state.rollerDir.value = rollerDir
        }

        /** 香薰启动标志 */
        val perfumeSta = data[52] and 0xFF and 0xFF
        // The whole data[52] byte is compared and stored.
        if (state.liveDataPerfumeSta.value != perfumeSta) {
            state.liveDataPerfumeSta.value = perfumeSta
        }

        // The low nibble of data[64].
        val alternate00 = data[64] and 0xFF and 0x0F
        if (state.ecgStep.value != alternate00) {
            state.ecgStep.value = alternate00
        }
        /** AI 定位测试 */
        val alternate02 = (data[65].toInt() and 0xFF ushr 5) and 0x01
        // aimTest and demandAdjust are set synchronously so that shoulderAdjustTime, which runs
        // last, sees this frame's values when deciding whether a shoulder cycle starts.
        if (state.aimTest.value != alternate02) {
            loge("tempAimTest: " + alternate02, "aim test")
            state.aimTest.value = alternate02
        }
        /** 找腿 */
        val alternate03 = (data[65].toInt() and 0xFF ushr 6) and 0x01
        // Bit 6 of data[65].
        if (state.shcFindLeg.value != alternate03) {
            loge("tempShcFindLeg: " + alternate03, "aim test")
            state.shcFindLeg.postValue(alternate03)
        }
        /** 需求调整 */
        val alternate04 = (data[33].toInt() and 0xFF ushr 5) and 0x01
        // Read from data[33], not from data[65] as the neighbouring flags are.
        if (state.demandAdjust.value != alternate04) {
            loge("tempDemandAdjust: " + alternate04, "aim test")
            state.demandAdjust.value = alternate04
        }

        /** 语音播报开关 */
        val setVoiceSta = (data[81].toInt() and 0xFF ushr 1) and 0x01

        // Bit 1 of data[81]. Only this holder is set; the logged text also includes the knead
        // position.
        if (state.chairVoice.value != setVoiceSta) {
            logv("开关" + setVoiceSta + "：" + setKneadPos, "语音播报")
            state.chairVoice.value = setVoiceSta
        }
        /** 音频播放蓝牙开关状态 */
        val setAudioPlaySta = (data[100].toInt() and 0xFF ushr 1) and 0x01

        // Bits of data[100] and data[101] each drive one switch below: music link bit 1, voice
        // speech bit 6 and voice control bit 3 of data[100]; new voice bit 1, sleep bit 4 and
        // child lock bit 6 of data[101].
        if (state.liveDataMusicBleSwitchSta.value != setAudioPlaySta) {
            state.liveDataMusicBleSwitchSta.value = setAudioPlaySta
        }


        val mNewVoiceSpeech = (data[101].toInt() and 0xFF shr 1) and 0x01

        if (state.mNewVoiceSpeech.value != mNewVoiceSpeech) {
            state.mNewVoiceSpeech.value = mNewVoiceSpeech
        }

        /** 就寝模式：1：开启 0：关闭*/
        val setSleepMode = (data[101].toInt() and 0xFF ushr 4) and 0x01

        if (state.liveDataSleepMode.value != setSleepMode) {
            state.liveDataSleepMode.value = setSleepMode
        }

        // 语音播报
        val voiceSpeech = ((data[100].toInt() and 0xFF) shr 6) and 0x01
        if (state.mVoiceSpeech.value != voiceSpeech) {
            state.mVoiceSpeech.postValue(voiceSpeech)
        }

        // 语音控制
        val voiceControl = ((data[100].toInt() and 0xFF) shr 3) and 0x01
        if (state.mVoiceControl.value != voiceControl) {
            state.mVoiceControl.postValue(voiceControl)
        }

        // 儿童锁状态
        val setChildLock = ((data[101].toInt() and 0xFF) shr 6) and 0x01
        if (state.mChildLock.value != setChildLock) {
            state.mChildLock.postValue(setChildLock)
        }

        // 香薰开关
        val perfumeSwitchSta = data[102].toInt() and 0xFF and 0x01
        if (state.liveDataPerfumeSwitchSta.value != perfumeSwitchSta) {
            state.liveDataPerfumeSwitchSta.value = perfumeSwitchSta
        }

        /** 音量 0--15 */
        val mdVl = data[108].toInt() and 0xFF and 0x0F
        // A four-bit field, so the volume ranges 0..15.
        if (state.liveDataVolumeSd.value != mdVl) {
            state.liveDataVolumeSd.postValue(mdVl)
        }

        /** 设置工作时间 */
        val massageTimeCmd = data[109].toInt() and 0xFF and 0x0F

        // The low nibble of data[109], range 0..15.
        if (state.settingMassageTime.value != massageTimeCmd) {
            state.settingMassageTime.postValue(massageTimeCmd)
        }

        //脚底滚轮档位
        val setFootRlLevel = (data[114].toInt() and 0xFF ushr 5) and 0x07
        // Bits 5-7 of data[114].
        if (state.setFootRlLevel.value != setFootRlLevel) {
            state.setFootRlLevel.postValue(setFootRlLevel)
        }

        /** 小腿摔腿档位 */
        val steLegKndLevel = (data[115].toInt() and 0xFF ushr 3) and 0x07
        // Bits 3-5 of data[115]. When the mode selector is 1 and the leg-knead running bit is set,
        // legKndSpeed takes this level.
        if (state.steLegKndLevel.value != steLegKndLevel) {
            state.steLegKndLevel.postValue(steLegKndLevel)
        }

        /** 肩部气囊档位 */
        val air_shd_level = (data[116].toInt() and 0xFF ushr 3) and 0x07
        // The per-zone airbag levels are consecutive three-bit fields starting at bit 3 of
        // data[116]: shoulder, arm, back, hip, leg, then foot at bits 2-4 of data[118].
        if (state.airShdLevel.value != air_shd_level) {
            state.airShdLevel.postValue(air_shd_level)
        }

        /** 手臂气囊档位 */
        val air_arm_level = (((data[117].toInt() and 0xFF shl 8) or (data[116].toInt() and 0xFF))
                ushr 6) and 0x07
        // Straddles two bytes: bits 6-7 of data[116] plus bit 0 of data[117]. For example, 0x40
        // and 0x01 give 0x0140 >>> 6 = 5.
        if (state.airArmLevel.value != air_arm_level) {
            state.airArmLevel.postValue(air_arm_level)
        }

        /** 背部气囊档位 */
        val air_back_level = (data[117].toInt() and 0xFF ushr 1) and 0x07
        // Bits 1-3 of data[117].
        if (state.airBackLevel.value != air_back_level) {
            state.airBackLevel.postValue(air_back_level)
        }

        /** 臀部气囊档位 */
        val air_hip_level = (data[117].toInt() and 0xFF ushr 4) and 0x07
        // Bits 4-6 of data[117].
        if (state.airHipLevel.value != air_hip_level) {
            state.airHipLevel.postValue(air_hip_level)
        }

        /** 腿部气囊档位 */
        val air_leg_level = ((data[118].toInt() and 0xFF shl 8) or (data[117].toInt() and 0xFF)) ushr 7 and 0x07
        // Bit 7 of data[117] plus bits 0-1 of data[118]. For example, 0x80 and 0x01 give 0x0180
        // >>> 7 = 3.
        if (state.airLegLevel.value != air_leg_level) {
            state.airLegLevel.postValue(air_leg_level)
        }

        /** air_leg_foot */
        val air_leg_foot_level = (data[118].toInt() and 0xFF ushr 2) and 0x07
        // Bits 2-4 of data[118]. ariBag does not read this holder; it uses the leg level for the
        // leg-and-foot strength.
        if (state.airFootLevel.value != air_leg_foot_level) {
            state.airFootLevel.postValue(air_leg_foot_level)
        }

        /** RGB 灯开关 */
        val rgbSw = (data[119].toInt() and 0xFF ushr 3) and 0x01
        // Bit 3 of data[119].
        if (state.liveDataRgbSw.value != rgbSw) {
            state.liveDataRgbSw.postValue(rgbSw)
        }

        /** 自动程序强度 0-7*/
        val mAutoRegulateBack = data[120].toInt() and 0xFF and 0x07
        // The low three bits of data[120], range 0..7.
        if (state.autoIntensity.value != mAutoRegulateBack) {
            state.autoIntensity.postValue(mAutoRegulateBack)
        }

        /** 机芯肩部按摩档位 */
        val setSteMsgShdLevel = (data[120].toInt() and 0xFF ushr 3) and 0x07
        // The four motor massage levels are consecutive three-bit fields starting at bit 3 of
        // data[120]: shoulder, back, waist, hip. All four feed liveDataSteMsgAllLevel below.
        if (state.liveDataSteMsgShdLevel.value != setSteMsgShdLevel) {
            state.liveDataSteMsgShdLevel.value = setSteMsgShdLevel
        }

        /** 机芯背部按摩档位 */
        val setSteMsgBackLevel = ((data[121].toInt() and 0xFF shl 8)
                or (data[120].toInt() and 0xFF)) ushr 6 and 0x07
        // Bits 6-7 of data[120] plus bit 0 of data[121]. For example, 0xC0 and 0x00 give 3.
        if (state.liveDataSteMsgBackLevel.value != setSteMsgBackLevel) {
            state.liveDataSteMsgBackLevel.value = setSteMsgBackLevel
        }

        /** 机芯腰部按摩档位 */
        val setSteMsgWstLevel = (data[121].toInt() and 0xFF ushr 1) and 0x07
        // Bits 1-3 of data[121].
        if (state.liveDataSteMsgWstLevel.value != setSteMsgWstLevel) {
            state.liveDataSteMsgWstLevel.value = setSteMsgWstLevel
        }

        /** 机芯臀部按摩档位 */
        val setSteMsgHipLevel = (data[121].toInt() and 0xFF ushr 4) and 0x07
        // Bits 4-6 of data[121].
        if (state.liveDataSteMsgHipLevel.value != setSteMsgHipLevel) {
            state.liveDataSteMsgHipLevel.value = setSteMsgHipLevel
        }

        //腿部摔腿模式
        val messageSteMsgAutoOpen = (data[37].toInt() and 0xff ushr 7) and 0x01
        // Bit 7 of data[37], written on every frame. It is read back right away when the selector
        // below is chosen.
        state.legKndMode.value = messageSteMsgAutoOpen

        //注意这个状态会影响下面的判断。
        val enableingLegKnd = if (Single.get().connectDevice.title == "A70Plus2.0") {
            state.legKndMode.value
        } else {
            state.settingModeWheel.value
        }

        // Selector 0 takes the raw speed from data[34]. Selector 1 takes the leg-knead level while
        // the running bit is set, otherwise 0. A null or any other selector leaves legKndSpeed as
        // it was. isKndOn later dereferences legKndSpeed, so it needs a value by then.
        when (enableingLegKnd) {
            0 -> {
                state.legKndSpeed.value = setSpeedLegKnd
            }
            1 -> {
                if (state.legKndSta.value != 0) {
                    state.legKndSpeed.value = state.steLegKndLevel.value
                } else {
                    state.legKndSpeed.value = 0
                }
            }
        }

        //同步机芯按摩档位
        if (setSteMsgShdLevel == setSteMsgBackLevel && setSteMsgShdLevel == setSteMsgWstLevel && setSteMsgShdLevel == setSteMsgHipLevel) {
            // The all-zones level is kept only while all four zones agree. Levels 3, 3, 3, 3 give
            // 3; levels 3, 3, 2, 3 give 0.
            if (state.liveDataSteMsgAllLevel.value != setSteMsgShdLevel) {
                state.liveDataSteMsgAllLevel.value = setSteMsgShdLevel
            }
        } else {
            if (state.liveDataSteMsgAllLevel.value != 0) {
                state.liveDataSteMsgAllLevel.value = 0
            }
        }

        // 气囊
        val airStateList = mutableListOf(
            state.airModeFull.value == 1,
            state.airModeShd.value == 1,
            state.airModeArm.value == 1,
            state.airModeWaist.value == 1,
            state.airModeHip.value == 1,
            state.airModeLeg.value == 1,
            state.airModeFoot.value == 1,
            state.airModeUp.value == 1
        )
        // Eight booleans in the order full, shoulder, arm, waist, hip, leg, foot, up. A null
        // holder counts as false.
        state.airPorts.value = airStateList

        // The field is masked to 0..7 and so is never negative, which makes these two branches
        // cover every case. Any active adjusting value gives result 1 and zero gives 0, and both
        // are written only when the state changes.
        if (state.shoulderCheckState.value != shdAdjustingData) {
            state.shoulderCheckState.value = shdAdjustingData

            if (shdAdjustingData > 0) {
                state.shoulderCheckingRes.value = 1
            } else if (shdAdjustingData == 0) {
                state.shoulderCheckingRes.value = 0
            }
        }



        //设置状态
        state.motorUpPosition.value = 0x01
        // Both motor end positions are written as constants on every frame, not decoded from data.
        state.motorDownPosition.value = 0x0D

        //开机状态
        state.isChairOn.value = state.chairStatus.value!! > 0

        // A nonzero combination value on a device that supports it forces programAuto to 0xFE.
        // Otherwise, on devices with air programs, air modes 0x80, 0x81 and 0x82 become 0x6C, 0x6D
        // and 0x6E; any other value keeps the raw data[16].
        if(state.combinationAuto.value!=0 && Single.get().connectDevice.isHaveCombinationPro) {
            state.programAuto.value = 0xFE  //组合专业模式
        }else{
            if(Single.get().connectDevice.isExistAirAutoProgress) {
                when (state.liveDataProgModeAir.value) {
                    0x80 -> state.programAuto.value = 0x6C
                    0x81 -> state.programAuto.value = 0x6D
                    0x82 -> state.programAuto.value = 0x6E
                }
            }
        }


        // Requires chairStatus to be neither 3 nor 0, and programAuto to be nonzero and below
        // 0xFE, so the 0xFE combination value does not count. For example, chairStatus 2 with
        // programAuto 0x6C gives true. Unlike the flags below, this one does not consult
        // needIgnoreManualHandle.
        state.isAutoOpen.value =
            state.chairStatus.value != 3 && state.chairStatus.value != 0 &&  state.programAuto.value != 0 && state.programAuto.value!! < 0xFE

        val nowProgram = state.settingMassageSkill.value
        // Manual-first devices with any manual skill active take one of two paths. If the
        // air-program flag is pending, it is cleared and the air programs count as auto. Otherwise
        // 0 and 0x6C to 0x6E are excluded so the manual skill wins. All other devices use the
        // plain rule. None of these paths excludes chairStatus 3.
        val autoIsOpened = if(Single.get().connectDevice.isManualFirstThanAutoPro && (nowProgram == 0 && state.dnManualMode.value == 0).not()) {
            if(needIgnoreManualHandle) {
                //当前是忽略手法
                needIgnoreManualHandle = false
                state.chairStatus.value != 0 &&
                        state.programAuto.value != 0 &&
                        state.programAuto.value!! < 0xFE
            }else{
                //当前是手法
                state.chairStatus.value != 0
                        && arrayOf(0, 0x6C, 0x6D, 0x6E).contains(state.programAuto.value).not()
                        && state.programAuto.value!! < 0xFE
            }

        }else{
            //仅使用标准判断逻辑
            state.chairStatus.value != 0
                    && state.programAuto.value != 0 //自动程序不是停止状态
                    && state.programAuto.value!! < 0xFE
        }
        // isManualProgramOpen below reads this result, so it must be assigned first.
        state.isProgramAutoOpen.value = autoIsOpened

        // Needs all three conditions. data[16] carrying 0xFE on its own is not enough without a
        // nonzero combination value and device support.
        state.isCombinationProOpen.value = state.programAuto.value == 0xFE && state.combinationAuto.value != 0 && Single.get().connectDevice.isHaveCombinationPro
        // True only when programAuto is exactly 0xF5 while the chair status is nonzero. Both
        // isManualOpen branches exclude this case.
        state.isOnTryProgram.value = state.chairStatus.value !=
                0 && state.programAuto.value != 0 && state.programAuto.value == 0xF5

        //根据程序判断手动模式是否开启
        if(Single.get().connectDevice.isExistAirAutoProgress &&
            (state.programAuto.value == 0x6C || state.programAuto.value == 0x6D || state.programAuto.value == 0x6E)
        ) {
            //处于空气独立程序时不考虑自动程序状态
            state.isManualOpen.value =
                (state.chairStatus.value != 3
                        && state.chairStatus.value != 0
                        && !state.isOnTryProgram.value!!
                        && !((state.settingMassageSkill.value == 0 && state.dnManualMode.value == 0)))     //手法不为空
        }else{
            // While an air program (0x6C to 0x6E) runs on a device that has them, the branch above
            // ignores isAutoOpen, because those codes would make it true. This general branch also
            // requires auto to be off. Both need a running, unpaused status, no 0xF5 program, and
            // at least one of the two manual skills set.
            state.isManualOpen.value =
                (state.chairStatus.value != 3
                        && state.chairStatus.value != 0
                        && !state.isAutoOpen.value!!                //自动程序不是开启状态
                        && !state.isOnTryProgram.value!!
                        && !((state.settingMassageSkill.value == 0 && state.dnManualMode.value == 0)))     //手法不为空

        }

        // Unlike isManualOpen, this flag keys off the manual-first aware isProgramAutoOpen and
        // does not exclude chairStatus 3.
        state.isManualProgramOpen.value =
                (state.chairStatus.value != 0
                        && !state.isProgramAutoOpen.value!!
                        && !((state.settingMassageSkill.value == 0 && state.dnManualMode.value == 0)))     //手法不为空

        //是否打开气囊
        state.isAirOn.value =
            (state.airModeFull.value!! == 1 || state.airModeShd.value!! == 1 || state.airModeArm.value!! == 1 || state.airModeWaist.value!! == 1 ||
                    state.airModeHip.value!! == 1 || state.airModeLeg.value!! == 1 || state.airModeFoot.value == 1 || state.airModeUp.value == 1)

        //是否打开加热
        state.isHeat.value =
            state.settingHeatBack.value!! > 0 || state.settingHeatShank.value!! > 0
                    || state.settingHeatAll.value!! > 0 || state.settingHeatFoot.value!! > 0

        // The wheel counts as on if its switch bit is set, its speed is nonzero, or a roller
        // direction is set.
        state.isWheelOn.value =
            state.settingStaWheel.value==1|| state.settingSpeedWheel.value!! > 0 || state.rollerDir.value!! > 0

        //风扇按键灯开关
        state.isFanOn.value = state.fanLevel.value!! > 0
        //腿部摔腿按键灯开
        state.isKndOn.value = state.legKndSpeed.value!! > 0

        // S80 的气囊处理
        specialHandle()

        // Copies programAuto after all overrides, so it holds the value this frame's flags were
        // based on.
        state.programAutoEnd.value = state.programAuto.value

        // Must run after aimTest and demandAdjust are set, because it reads both.
        shoulderAdjustTime()

    }

    /**
     * 肩部调整计时
     * */
    private fun shoulderAdjustTime() {
        // Reads the posted shoulder-adjusting holder and requires it to be non-null.
        val shoulderSta = ChairState.get().shoulderAdjusting.value!!
        // A cycle starts only when neither aim test nor demand adjust is active. Frames where
        // either one is active do not start timing.
        if (shoulderSta > 0 && ChairState.get().aimTest.value != 1 && ChairState.get().demandAdjust.value != 1) {
            if (!shoulderStart) {
                Log.e("test===", "肩开始")
                shoulderStart = true
            }
        }
        // At the end of a cycle, the log shows the seconds elapsed since runningProgram.runTime; a
        // runTime 10,000 ms in the past logs 10. runTime is then overwritten with the current
        // time, which changes it for every other reader.
        if (shoulderSta == 0) {
            if (shoulderStart) {
                val currentTimeMillis = System.currentTimeMillis()
                val runTime = currentTimeMillis - ChairInfo.get().runningProgram.runTime
                Log.e("test===", "肩结束时间 " + runTime / 1000)
                ChairInfo.get().runningProgram.runTime = currentTimeMillis
            }
            shoulderStart = false
        }
    }

    /**
     * The same three mode codes that the air-program override maps to 0x6C to 0x6E. parse uses
     * them to detect entry into an air program.
     */
    val progModeAir = arrayOf(0x80,0x81,0x82)

    /**
     * The per-zone airbag strengths are recomputed for only one model title.
     */
    private fun specialHandle(){
        if (Single.get().connectDevice.title == "S80") {
            ariBag()
        }
    }

    /**
     * assignValue writes a holder only when its value differs, and ignores any unknown type
     * string. Zone levels come from holders decoded earlier in parse.
     */
    private fun ariBag() {
        fun assignValue(type: String, value: Int) {
            val state = ChairState.get()
            when (type) {
                //全身气囊
                "airAll" -> if (state.liveDataCurrentAirStrength.value != value) state.liveDataCurrentAirStrength.value = value
                // 手臂气囊
                "airArm" -> if (state.liveDataAirArmStrength.value != value) state.liveDataAirArmStrength.value = value
                // 臀部气囊
                "airHip" -> if (state.liveDataAirHipStrength.value != value) state.liveDataAirHipStrength.value = value
                // 肩部靠背气囊
                "airShd" -> if (state.liveDataAirShdStrength.value != value) state.liveDataAirShdStrength.value = value
                // 腿脚气囊
                "airLegFoot" -> if (state.liveDataAirLegFootStrength.value != value) state.liveDataAirLegFootStrength.value = value
            }
        }

        // This is the final programAuto after overrides. A null value is neither 0xFE nor 0x00, so
        // it takes the auto-program branch below.
        val programAuto = ChairState.get().programAuto.value
        // 气囊主档位
        val airLevel = ChairState.get().airLevel.value ?: 0
        // 肩部靠背气囊
        val shdLevel = ChairState.get().airShdLevel.value ?: 0
        // 手臂气囊
        val armLevel = ChairState.get().airArmLevel.value ?: 0
        // 臀部气囊
        val hipLevel = ChairState.get().airHipLevel.value ?: 0
        // 腿部气囊
        val legLevel = ChairState.get().airLegLevel.value ?: 0

        // 肩部靠背
        val airModeShd = ChairState.get().airModeShd.value ?: 0
        // 手臂气囊
        val airModeArm = ChairState.get().airModeArm.value ?: 0
        // 臀部气囊
        val airModeHip = ChairState.get().airModeHip.value ?: 0
        // 腿部气囊
        val airModeLeg = ChairState.get().airModeLeg.value ?: 0

        // 自动程序时的气囊档位
        if (programAuto != 0xFE && programAuto != 0x00) {
            // 总气囊
            if (airLevel > 0) {
                // 全身气囊功能
                assignValue("airShd", 0)
                // Within an auto program, a positive main level zeroes every zone strength. With a
                // main level of 0, the zones copy their levels whatever their mode bits are, and
                // airAll always gets the main level.
                assignValue("airArm", 0)
                assignValue("airHip", 0)
                assignValue("airLegFoot", 0)
            } else {
                // 单气囊
                assignValue("airShd", shdLevel)
                assignValue("airArm", armLevel)
                assignValue("airHip", hipLevel)
                assignValue("airLegFoot", legLevel)
            }
            assignValue("airAll", airLevel)
        } else {
            // 组合程序或未运行自动程序时判断
            val airModel = ChairState.get().airMode.value ?: 0
            // For a combination program or no auto program, the airMode bit decides the case. If
            // it is set, the whole-body strength takes the main level and every zone is zeroed.
            if (airModel > 0) {
                assignValue("airAll", airLevel)
                assignValue("airShd", 0)
                assignValue("airArm", 0)
                assignValue("airHip", 0)
                assignValue("airLegFoot", 0)
            } else {
                assignValue("airAll", 0)
                // Otherwise airAll is 0, and each zone takes its level only while its mode bit is
                // set. For example, arm bit 1 with level 4 and hip bit 0 with level 2 give arm 4
                // and hip 0.
                if (airModeShd > 0) {
                    assignValue("airShd", shdLevel)
                } else {
                    assignValue("airShd", 0)
                }

                if (airModeArm > 0) {
                    assignValue("airArm", armLevel)
                } else {
                    assignValue("airArm", 0)
                }

                if (airModeHip > 0) {
                    assignValue("airHip", hipLevel)
                } else {
                    assignValue("airHip", 0)
                }

                if (airModeLeg > 0) {
                    // The leg-and-foot strength follows the leg mode bit and the leg level.
                    assignValue("airLegFoot", legLevel)
                } else {
                    assignValue("airLegFoot", 0)
                }
            }
        }
    }
}
