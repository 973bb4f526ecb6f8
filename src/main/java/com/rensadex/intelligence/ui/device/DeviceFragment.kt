/*
 * Shows one child page at a time in the container R.id.device_all and swaps it as device and chair
 * state LiveData change. Observers on ChairState (connection, chair status, aiming test, body
 * adjustment, ECG step and shoulder check result) and a shared observer on the BedState Wi-Fi and
 * Bluetooth states each decide between the disconnected page, a tip page, the resetting, curve
 * sweep or shoulder check page, or an operate page picked by protocol type. mCurrentFragment
 * records the committed page. Most swaps are skipped when that page already has the target type,
 * so repeated emissions do not rebuild it. onHiddenChanged passes visibility down to the child
 * page and sets the status bar color for some of those pages.
 */
package com.rensadex.intelligence.ui.device

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.distinctUntilChanged
import com.rensadex.intelligence.R
import com.rensadex.intelligence.bean.TempInfo
import com.rensadex.intelligence.ktx.toastInBottom
import com.rensadex.intelligence.ui.device.connected.operate.CurveSweepFragment
import com.rensadex.intelligence.ui.device.connected.operate.InoperableTipsFragment
import com.rensadex.intelligence.ui.device.connected.operate.IoTOperateFragment
import com.rensadex.intelligence.ui.device.connected.operate.LongOperateFragment
import com.rensadex.intelligence.ui.device.connected.operate.NormalOperateFragment
import com.rensadex.intelligence.ui.device.connected.operate.ResettingFragment
import com.rensadex.intelligence.ui.device.connected.operate.ShoulderCheckFragment
import com.rensadex.intelligence.ui.device.connected.operate.SmallOperateFragment
import com.rensadex.intelligence.ui.device.connected.operate.StandardOperateFragment
import com.rensadex.intelligence.ui.device.connected.operate.bed.BedOperateFragment
import com.rensadex.intelligence.ui.device.connected.operate.shoulder.ShoulderCheckActivity
import com.rensadex.intelligence.ui.device.unconnected.DeviceDisConnectFragment
import com.rensadex.lib_base.ext.logv
import com.rensadex.lib_base.util.StatusBarUtil
import com.rensadex.module.device.BedState
import com.rensadex.module.device.DeviceConnectManagerUtil
import com.tencent.mmkv.MMKV

/**
 * 设备页：根据设备连接状态和椅子状态切换显示的子页面
 */
class DeviceFragment :
    com.rensadex.intelligence.ui.base.MPaaSBaseVMFragment<com.rensadex.intelligence.databinding.FragmentDeviceBinding>(
        R.layout.fragment_device
    ) {

    /**
     * The page last committed to R.id.device_all. Every observer reads its type to decide whether
     * to swap pages, and every swap writes it. It is null only until initView runs.
     */
    private var mCurrentFragment: Fragment? = null

    override fun initView() {
        // The disconnected page is the starting state, so the container has a page before any
        // state value arrives.
        mCurrentFragment = DeviceDisConnectFragment()
        mCurrentFragment?.let {
            childFragmentManager.beginTransaction().replace(R.id.device_all, it).commit()
        }
    }

    /**
     * Clears the remembered device by writing an empty string both to the live device id and to
     * the MMKV key "DEVICE_ID". The disconnect paths in connectState and in the BedState observer
     * both call it.
     */
    private fun bleDisconnected() {
        com.rensadex.module.device.ChairInfo.get().liveDataMassageDeviceId.value = ""
        MMKV.defaultMMKV().encode("DEVICE_ID", "")
    }

    override fun initData() {

    }

    /**
     * All observers are bound to viewLifecycleOwner, so they stop when the view is destroyed. An
     * exception thrown while registering them is printed, and the observers registered before it
     * stay active.
     */
    override fun startObserve() {
        try {
            com.rensadex.module.device.ChairState.get().apply {
                // connectState codes handled here: 0 and 3 clear the device and show the
                // disconnected page, 3 also reacts by connection type, and 2 shows the operate
                // page. Any other value is ignored.
                connectState.observe(viewLifecycleOwner) {
                    if (it == 0 || it == 3) { //断开连接
                        bleDisconnected()
                        // A new instance is built on every emission but committed only if the
                        // current page is not already a disconnected page, so repeated 0 or 3
                        // values keep the existing one.
                        DeviceDisConnectFragment().let { fragment ->
                            if (mCurrentFragment !is DeviceDisConnectFragment) {
                                mCurrentFragment = fragment
                                this@DeviceFragment.childFragmentManager.beginTransaction()
                                    .replace(R.id.device_all, mCurrentFragment!!).commit()
                            }
                        }

                        if (it == 3) { //设备断开
                            // Only code 3 gets here. A WIFI connection shows a toast and also
                            // calls disconnectDevice when the device is initialized. A BLUE
                            // connection only shows a toast.
                            when (com.rensadex.module.device.Single.get().connectDevice.connectType) {
                                com.rensadex.module.device.base.ConnectType.WIFI -> {
                                    "设备断开".toastInBottom(requireContext())
                                    if (com.rensadex.module.device.Single.get().isDeviceInitialized()) {
                                        com.rensadex.module.device.Single.get().connectDevice.disconnectDevice()
                                    }
                                }

                                com.rensadex.module.device.base.ConnectType.BLUE -> {
                                    "蓝牙断开".toastInBottom(requireContext())
                                }

                                else -> {}
                            }
                        }
                    } else if (it == 2) {//可操作
                        val connectDevice = com.rensadex.module.device.Single.get().connectDevice
                        // A showing tip page blocks this. Only the aimTest, demandAdjust and
                        // ecgStep observers replace a tip page with the operate page, once their
                        // own state ends.
                        if (mCurrentFragment !is InoperableTipsFragment) {
                            showOperatePage(connectDevice.protocolType)
                        }
                    }
                }

                chairStatus.observe(viewLifecycleOwner) {
                    logv("chairStatus: $it", "DeviceFragment")
                    // Chair status is acted on only while DeviceConnectManagerUtil.bleConnectValue
                    // is 2. Any other connection value leaves the page as it is.
                    if (DeviceConnectManagerUtil.bleConnectValue == 2) {
                        val connectDevice = com.rensadex.module.device.Single.get().connectDevice
                        if (connectDevice.deviceTag == com.rensadex.module.device.base.DeviceTag.SMALL_NECK) return@observe //小颈枕不做下面的状态返回显示处理
                        if (it == 3) {  // 重置
                            ResettingFragment().let { fragment ->
                                if (mCurrentFragment !is ResettingFragment) {
                                    // Records in TempInfo that the resetting page was the last
                                    // non-operate page, and does so before the swap. It is set
                                    // only when the resetting page is actually committed.
                                    TempInfo.get().beforeOperateFrag.value =
                                        TempInfo.BeforeOperationFrag.RESETTING
                                    mCurrentFragment = fragment
                                    this@DeviceFragment.childFragmentManager.beginTransaction()
                                        .replace(R.id.device_all, mCurrentFragment!!).commit()
                                }
                            }
                        } else {
                            // For any status other than resetting, the operate page returns only
                            // when the shoulder check result is not 1. For example, status 1 with
                            // shoulderCheckingRes 1 leaves the shoulder check page in place. The
                            // same status with shoulderCheckingRes 0 shows the operate page,
                            // unless a tip page is up.
                            val shoulderCheckingRes = shoulderCheckingRes.value
                            if (shoulderCheckingRes != 1) {
                                if (mCurrentFragment is InoperableTipsFragment) return@observe
                                showOperatePage(connectDevice.protocolType)
                            }
                        }
                    }
                }

                // The emitted value is not read. The branch is decided by Single.createUser. When
                // createUser is set, the create-user tip is committed with no type check, so every
                // emission replaces the page again, even an existing tip page.
                aimTest.observe(viewLifecycleOwner) {
                    if (com.rensadex.module.device.Single.get().isConnectDeviceInitialized()) {
                        if (com.rensadex.module.device.Single.get().createUser) {
                            TempInfo.get().beforeOperateFrag.value =
                                TempInfo.BeforeOperationFrag.INOPERABLE_TIPS
                            InoperableTipsFragment(
                                InoperableTipsFragment.CREATE_USER_TIPS
                            ).let { fragment ->
                                mCurrentFragment = fragment
                                this@DeviceFragment.childFragmentManager.beginTransaction()
                                    .replace(R.id.device_all, mCurrentFragment!!).commit()
                            }
                        } else {
                            if (mCurrentFragment is InoperableTipsFragment) { //瞄准测试状态结束时如果当前fragment是不可操作提示则显示操作界面
                                showOperatePage(com.rensadex.module.device.Single.get().connectDevice.protocolType)
                            }
                        }
                    }
                }

                // Works like aimTest but is keyed on Single.bodyAdjust. While that flag is set,
                // each emission commits a fresh adjust-body tip page. When it clears, a showing
                // tip page of any kind gives way to the operate page.
                demandAdjust.observe(viewLifecycleOwner) {
                    if (com.rensadex.module.device.Single.get().isConnectDeviceInitialized() &&
                        com.rensadex.module.device.Single.get().bodyAdjust
                    ) {
                        TempInfo.get().beforeOperateFrag.value =
                            TempInfo.BeforeOperationFrag.INOPERABLE_TIPS
                        InoperableTipsFragment(
                            InoperableTipsFragment.ADJUST_BODY_TIPS
                        ).let { fragment ->
                            mCurrentFragment = fragment
                            this@DeviceFragment.childFragmentManager.beginTransaction()
                                .replace(R.id.device_all, mCurrentFragment!!).commit()
                        }
                    } else {
                        if (mCurrentFragment is InoperableTipsFragment) { //调节状态结束时如果当前fragment是不可操作提示则显示操作界面
                            showOperatePage(com.rensadex.module.device.Single.get().connectDevice.protocolType)
                        }
                    }
                }
                // ECG steps are handled only for an initialized device whose connectDevice reports
                // isHaveEcgDetect. For other devices every ecgStep value is ignored.
                ecgStep.observe(viewLifecycleOwner) {
                    if (com.rensadex.module.device.Single.get().isDeviceInitialized() &&
                        com.rensadex.module.device.Single.get().connectDevice.isHaveEcgDetect
                    ) {
                        // 0 and -1 end the ECG flow. For example, step 2 over an operate page
                        // shows the ECG tip page, then -1 brings back the operate page. A step
                        // other than 0 or -1 does not replace a tip page that is already showing,
                        // such as a create-user tip.
                        if (it in (intArrayOf(0, -1))) { //0或-1时恢复操作界面
                            if (mCurrentFragment is InoperableTipsFragment) { //心电测试状态结束时如果当前fragment是不可操作提示则显示操作界面
                                showOperatePage(com.rensadex.module.device.Single.get().connectDevice.protocolType)
                            }
                        } else if (mCurrentFragment !is InoperableTipsFragment) {
                            InoperableTipsFragment(InoperableTipsFragment.ECG_DETECT_TIPS).let { fragment ->
                                mCurrentFragment = fragment
                                this@DeviceFragment.childFragmentManager.beginTransaction()
                                    .replace(R.id.device_all, mCurrentFragment!!).commit()
                            }
                        }
                    }
                }
                // Mirrors the chairStatus observer. It acts only when bleConnectValue is 2 and the
                // device is not the small neck pillow. A result of 1 starts a shoulder check flow,
                // and any other result may return to the operate page.
                shoulderCheckingRes.observe(viewLifecycleOwner) {
                    logv("shoulderCheckingRes: $it", "DeviceFragment")
                    if (DeviceConnectManagerUtil.bleConnectValue == 2) {
                        val connectDevice = com.rensadex.module.device.Single.get().connectDevice
                        if (connectDevice.deviceTag == com.rensadex.module.device.base.DeviceTag.SMALL_NECK) return@observe //小颈枕不做下面的状态返回显示处理
                        if (it == 1) {
                            // The exact showTitle "A60Pro" gets the curve sweep page instead of
                            // the shoulder check flow.
                            if (connectDevice.showTitle == "A60Pro") {
                                CurveSweepFragment().let { fragment ->
                                    if (mCurrentFragment !is CurveSweepFragment) {
                                        mCurrentFragment = fragment
                                        this@DeviceFragment.childFragmentManager.beginTransaction()
                                            .replace(R.id.device_all, mCurrentFragment!!).commit()
                                    }
                                }
                            } else {
                                // Devices whose shoulder check includes foot adjustment open
                                // ShoulderCheckActivity, and mCurrentFragment is left unchanged.
                                // If the fragment has no activity at that moment, nothing starts.
                                if (com.rensadex.module.device.Single.get().connectDevice.isShoulderCheckHaveAdjustFoot) {
                                    activity?.let { activity ->
                                        startActivity(Intent(activity, ShoulderCheckActivity::class.java))
                                    }
                                } else {
                                    // The shoulder check page is not shown while the createUser or
                                    // bodyAdjust flags are set, so those tip flows keep the
                                    // screen.
                                    if (mCurrentFragment !is ShoulderCheckFragment && !com.rensadex.module.device.Single.get().createUser && !com.rensadex.module.device.Single.get().bodyAdjust
                                    ) {
                                        TempInfo.get().beforeOperateFrag.value =
                                            TempInfo.BeforeOperationFrag.SHOULDER
                                        ShoulderCheckFragment().let { fragment ->
                                            mCurrentFragment = fragment
                                            this@DeviceFragment.childFragmentManager.beginTransaction()
                                                .replace(R.id.device_all, mCurrentFragment!!)
                                                .commit()
                                        }
                                    }
                                }
                            }
                        } else {
                            // Any result other than 1 returns to the operate page unless the chair
                            // is resetting (status 3) or a tip page is showing. For example,
                            // result 0 with chairStatus 3 keeps the resetting page.
                            val chairStatus = com.rensadex.module.device.ChairState.get().chairStatus.value
                            if (chairStatus != 3) {
                                if (mCurrentFragment is InoperableTipsFragment) return@observe
                                showOperatePage(connectDevice.protocolType)
                            }
                        }
                    }
                }
            }

            // One observer serves both BedState sources, and each source is filtered by
            // distinctUntilChanged, so only real changes arrive. The last source to change decides
            // the page.
            val chairObserver = Observer<Int?> { integer ->
                logv("wifiOnlineState: ${BedState.get().wifiOnlineState.value}, bleConnectState: ${BedState.get().bleConnectState.value}", "test===")
                when (integer) {
                    0, 3 -> {      //断开连接
                        // The disconnect is applied only when
                        // DeviceConnectManagerUtil.connectState is false. The toast and
                        // disconnectDevice call happen only if some tracked connect state holds 3,
                        // while the disconnected page is shown either way.
                        if (!DeviceConnectManagerUtil.connectState) { //如果有一个设备是已连接状态则忽略该设备断开，以连接中的设备为准
                            bleDisconnected()
                            if (DeviceConnectManagerUtil.connectStateIsContainValue(3)) {
                                "设备断开".toastInBottom(requireContext())
                                if (com.rensadex.module.device.Single.get().isDeviceInitialized()) {
                                    com.rensadex.module.device.Single.get().connectDevice.disconnectDevice()
                                }
                            }
                            DeviceDisConnectFragment().let { fragment ->
                                if (mCurrentFragment !is DeviceDisConnectFragment) {
                                    mCurrentFragment = fragment
                                    this@DeviceFragment.childFragmentManager.beginTransaction()
                                        .replace(R.id.device_all, mCurrentFragment!!).commit()
                                }
                            }
                        }
                    }

                    2 -> {//已连接
                        // Code 2 shows the operate page directly, with no check for a tip page,
                        // unlike the connectState path.
                        showOperatePage(com.rensadex.module.device.Single.get().connectDevice.protocolType)
                    }
                }
            }
            BedState.get().let {
                it.wifiOnlineState.distinctUntilChanged().observe(viewLifecycleOwner, chairObserver)
                it.bleConnectState.distinctUntilChanged().observe(viewLifecycleOwner, chairObserver)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Maps the protocol type to its operate page, with MS going to the bed page. A null or
     * unlisted type leaves the current page. Each branch commits only when the current page is not
     * already that type, so repeated calls with the same type change nothing.
     */
    private fun showOperatePage(type: com.rensadex.module.device.base.ProtocolType?) {
        when (type) {
            com.rensadex.module.device.base.ProtocolType.NORMAL -> {
                NormalOperateFragment().let { fragment ->
                    if (mCurrentFragment !is NormalOperateFragment) {
                        mCurrentFragment = fragment
                        this@DeviceFragment.childFragmentManager.beginTransaction()
                            .replace(R.id.device_all, mCurrentFragment!!).commit()
                    }
                }
            }

            com.rensadex.module.device.base.ProtocolType.STANDARD -> {
                StandardOperateFragment().let { fragment ->
                    if (mCurrentFragment !is StandardOperateFragment) {
                        mCurrentFragment = fragment
                        this@DeviceFragment.childFragmentManager.beginTransaction()
                            .replace(R.id.device_all, mCurrentFragment!!).commit()
                    }
                }
            }

            com.rensadex.module.device.base.ProtocolType.SMALL -> {
                SmallOperateFragment().let { fragment ->
                    if (mCurrentFragment !is SmallOperateFragment) {
                        mCurrentFragment = fragment
                        this@DeviceFragment.childFragmentManager.beginTransaction()
                            .replace(R.id.device_all, mCurrentFragment!!).commit()
                    }
                }
            }

            com.rensadex.module.device.base.ProtocolType.LONG -> {
                LongOperateFragment().let { fragment ->
                    if (mCurrentFragment !is LongOperateFragment) {
                        mCurrentFragment = fragment
                        this@DeviceFragment.childFragmentManager.beginTransaction()
                            .replace(R.id.device_all, mCurrentFragment!!).commit()
                    }
                }
            }

            com.rensadex.module.device.base.ProtocolType.IOT -> {
                IoTOperateFragment().let { fragment ->
                    if (mCurrentFragment !is IoTOperateFragment) {
                        mCurrentFragment = fragment
                        this@DeviceFragment.childFragmentManager.beginTransaction()
                            .replace(R.id.device_all, mCurrentFragment!!).commit()
                    }
                }
            }

            com.rensadex.module.device.base.ProtocolType.MS -> {
                BedOperateFragment().let { fragment ->
                    if (mCurrentFragment !is BedOperateFragment) {
                        mCurrentFragment = fragment
                        this@DeviceFragment.childFragmentManager.beginTransaction()
                            .replace(R.id.device_all, mCurrentFragment!!).commit()
                    }
                }
            }

            else -> {}
        }
    }

    /**
     * The is-check on the reified T runs against the type argument at run time. That gives the
     * same check-then-replace as each branch of showOperatePage.
     */
    private inline fun <reified T : Fragment> replaceOperateFragment(fragment: T) {
        if (mCurrentFragment !is T) {
            mCurrentFragment = fragment
            this@DeviceFragment.childFragmentManager.beginTransaction()
                .replace(R.id.device_all, mCurrentFragment!!).commit()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // The hidden state is passed straight to the current child page by calling its
        // onHiddenChanged.
        mCurrentFragment?.onHiddenChanged(hidden)
        // Only these three pages change the status bar: transparent when this fragment is hidden,
        // white when it is shown. Other pages leave the color as it is.
        if (mCurrentFragment is ShoulderCheckFragment || mCurrentFragment is CurveSweepFragment ||
            mCurrentFragment is ResettingFragment
        ) { //这些页面显示时切换状态栏颜色
            if (hidden) {
                StatusBarUtil.setStatusBarColor(requireActivity(), R.color.TRANSPARENT)
            } else {
                StatusBarUtil.setStatusBarColor(requireActivity(), R.color.white)
            }
        }
    }

}
