/*
 * Drives the bed's operation screen: it sends property commands to the connected device and
 * renders the device state published by BedState. On view creation it saves the device and may
 * start a Bluetooth scan-and-connect. initView wires click handlers and hosts two fixed child
 * fragments, while initData loads the intelligence-mode program list and builds the Wi-Fi prompt
 * dialog. startObserve then binds BedState, tab, network and ViewModel LiveData to the views. A
 * shared observer shows a one-time massage-area dialog, and it is attached or detached as the
 * fragment is shown or hidden.
 */
package com.rensadex.intelligence.ui.device.connected.operate.bed

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.distinctUntilChanged
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.clj.fastble.BleManager
import com.rensadex.intelligence.R
import com.rensadex.intelligence.bean.TempInfo
import com.rensadex.intelligence.databinding.FragmentBedOprateBinding
import com.rensadex.intelligence.jectpack.viewmodel.DeviceViewModel
import com.rensadex.intelligence.ui.alone.BrowserActivity
import com.rensadex.intelligence.ui.base.MPaaSBaseVMFragment
import com.rensadex.intelligence.ui.connect.WlanConfigActivity
import com.rensadex.intelligence.ui.device.connected.function.BedSettingActivity
import com.rensadex.intelligence.ui.device.connected.page.ViewPagerIndicatorFragment
import com.rensadex.intelligence.ui.device.other.BedAllProgramActivity
import com.rensadex.intelligence.ui.device.other.BedManualActivity
import com.rensadex.intelligence.ui.dialog.middle.CommonTipsDialog
import com.rensadex.intelligence.ui.dialog.middle.MassageAreaDialog
import com.rensadex.intelligence.ui.dialog.middle.StopMassageDialog
import com.rensadex.lib_base.ext.changeVisible
import com.rensadex.lib_base.ext.getDp
import com.rensadex.lib_base.ext.sharedpreferences.getSpValue
import com.rensadex.lib_base.ext.view.setSelectedTextView
import com.rensadex.lib_base.jetpack.lifecycle.NetInfo
import com.rensadex.lib_base.textStyleMedium
import com.rensadex.lib_base.textStyleSemiBold
import com.rensadex.lib_base.util.StatusBarUtil
import com.rensadex.lib_ble.Ble
import com.rensadex.module.device.BedState
import com.rensadex.module.device.DeviceConnectManagerUtil
import com.rensadex.module.device.Single
import com.rensadex.module.device.bean.FunctionConfig
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Hosts three child containers: the adjust area and the data area, which are fixed, and the
 * auto-program pager, which is swapped each time the tab changes.
 */
class BedOperateFragment : MPaaSBaseVMFragment<FragmentBedOprateBinding>(R.layout.fragment_bed_oprate) {

    val viewModel: DeviceViewModel by viewModel()

    //滑动到部位按摩的Fragment
    private var adjustAreaFragment = BedAdjustAreaFragment()

    //数据区
    private var dataAreaFragment = BedDataAreaFragment()

    /**
     * Holds the pager fragment for the selected tab; a new instance is created on every tab change
     * and replaces the contents of fl_auto_pro.
     */
    private var currentAutoFragment: ViewPagerIndicatorFragment? = null

    /**
     * Selected program tab, where 0 is intelligence mode and 1 is music mode; it starts at 0, so
     * the intelligence tab is shown first.
     */
    private var currentTab = MutableLiveData(0)

    //Wifi未连接弹窗
    private var wifiNoConnectDialog: CommonTipsDialog? = null

    /**
     * Intelligence-mode programs taken from the device's function config; its first entry serves
     * as the default program and as the one-tap start program. It stays empty if the config has no
     * such key.
     */
    private var mAutoProList: List<FunctionConfig> = ArrayList()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts a Bluetooth connection only when the Bluetooth connect state is neither 1 nor 2.
        if (Single.get().isConnectDeviceInitialized()) {
            viewModel.saveDevice()
            if (DeviceConnectManagerUtil.bleConnectLiveData.value !in 1..2) {
                connectBlueChair()
            }
        }
    }

    /**
     * Wires the view listeners only; selection state, icons and masks are set later by the
     * observers in startObserve.
     */
    override fun initView() {
        binding.apply {
            deviceConBanner.updateLayoutParams<ConstraintLayout.LayoutParams> {
                topMargin = StatusBarUtil.getStatusBarHeight(deviceConBanner.context)
            }
            deviceConTitle.textStyleSemiBold()
            deviceConTitle.text = Single.get().connectDevice.title
            deviceSwitch.setOnClickListener {
                // Sends 1 when the switch is not selected and 0 when it is. The switch's selected
                // state is set only by the powerSwitch observer, so the UI follows the state the
                // device reports rather than the tap.
                Single.get().connectDevice.sendByProperty("PowerState", if (!it.isSelected) 1 else 0)
            }
            conSetting.setOnClickListener {
                if (activity != null) {
                    startActivity(Intent(activity, BedSettingActivity::class.java))
                }
            }
            conEnjoy.changeVisible(TempInfo.get().xiMaLaYaSystemConfig.value == 1, false)
            conEnjoy.setOnClickListener {
                if (activity != null) {
                    val intent = Intent(activity, BrowserActivity::class.java)
                    intent.putExtra("url", "XIMALAYA")
                    intent.putExtra("title", "喜马拉雅")
                    startActivity(intent)
                }
            }
            // Consumes every touch while the mask is visible, so controls underneath cannot be
            // used without a network connection.
            noNetMask.setOnTouchListener { _, _ ->
                true
            }
            tvRunningProTitle.textStyleMedium()
            tvManual.textStyleMedium()
            ivRunningState.setOnClickListener {
                // When paused, sends Play; otherwise sends Pause, first confirming with a dialog
                // unless the isBedStopRemind preference is true. If context is null the preference
                // read yields null, which skips the dialog and pauses directly.
                if (BedState.get().pauseFlag.value!!) {
                    Single.get().connectDevice.sendByProperty("Play", 9)
                } else {
                    val isBedStopRemind = context?.getSpValue("isBedStopRemind", false)
                    if (isBedStopRemind == false) {
                        context?.let { context->
                            StopMassageDialog({
                                Single.get().connectDevice.sendByProperty("Pause", 10)
                            }, context).show()
                        }
                    } else {
                        Single.get().connectDevice.sendByProperty("Pause", 10)
                    }
                }
            }
            ivNoTimeState.setOnClickListener {
                // Ignored while the device is off; otherwise starts the first intelligence-mode
                // program, if there is one.
                if (!BedState.get().powerSwitch.value!!) {
                    return@setOnClickListener
                }
                if (mAutoProList.isNotEmpty())
                    Single.get().connectDevice.sendByProperty(mAutoProList[0].property, mAutoProList[0].value)
            }
            ivWifiState.setOnClickListener {
                val bundle = Bundle()
                bundle.putInt("config_type", 2)
                if (activity != null) {
                    val intent = Intent(activity, WlanConfigActivity::class.java)
                    intent.putExtras(bundle)
                    startActivity(intent)
                }
            }
            tvIntelligenceMode.textStyleMedium()
            tvIntelligenceMode.setSelectedTextView(R.color.app_color_18224c, R.color.app_color_979bae)
            tvMusicMode.textStyleMedium()
            tvMusicMode.setSelectedTextView(R.color.app_color_18224c, R.color.app_color_979bae)
            clManualMode.setOnClickListener {
                if (activity != null) {
                    val intent = Intent(activity, BedManualActivity::class.java)
                    startActivity(intent)
                }
            }
            vHotIntelligenceMode.setOnClickListener {
                currentTab.value = 0
            }
            vHotMusicMode.setOnClickListener {
                currentTab.value = 1
            }
            btnAllAp.setOnClickListener {
                if (activity != null) {
                    val intent = Intent(activity, BedAllProgramActivity::class.java)
                    startActivity(intent)
                }
            }
        }
        childFragmentManager.beginTransaction().replace(R.id.fl_adjust_area, adjustAreaFragment).commit()
        childFragmentManager.beginTransaction().replace(R.id.fl_bed_data_area, dataAreaFragment).commit()
        // Shows the first intelligence program as the running one; it does nothing while
        // mAutoProList is still empty.
        displayDefaultPro()
    }

    override fun initData() {
        //智能模式list
        mAutoProList = Single.get().connectDevice.mFunctionConfigMap?.get("intelligenceMode") ?: ArrayList()

        // The dialog state is requested only for a device that has a MAC address.
        if (Single.get().connectDevice.mac.isNullOrEmpty().not()){
            viewModel.getDialogState( Single.get().connectDevice.mac)
        }

        val wifiConnectTipTitle = getString(R.string.wifi_connect_tip_title)
        val wifiConnectTipContent = getString(R.string.wifi_connect_tip_content)
        val wifiTipCancelAction = {}
        val wifiConnectAction = {
            val bundle = Bundle()
            bundle.putInt("config_type", 2)
            if (activity != null) {
                val intent = Intent(activity, WlanConfigActivity::class.java)
                intent.putExtras(bundle)
                startActivity(intent)
            }
        }
        val textCancel = getString(R.string.text_cancel)
        val textConnect = getString(R.string.status_connect)
        val top = 32.getDp().toInt()
        // Built once and reused; the wifiOnlineState observer shows or dismisses it. Cancel does
        // nothing, and Connect opens the Wi-Fi setup screen with config_type 2, as the Wi-Fi icon
        // does.
        wifiNoConnectDialog = CommonTipsDialog(wifiConnectTipTitle, wifiConnectTipContent, wifiTipCancelAction, wifiConnectAction, textCancel, textConnect, R.mipmap.dialog_icon_disconnect, top)
    }

    override fun startObserve() {
        // distinctUntilChanged keeps a tap on the tab that is already selected from rebuilding and
        // replacing the pager fragment.
        currentTab.distinctUntilChanged().observe(viewLifecycleOwner) {
            if (it == 1) {
                currentAutoFragment = ViewPagerIndicatorFragment("MusicEnjoyMode")
                binding.tvIntelligenceMode.isSelected = false
                binding.ivIntelligenceMode.isSelected = false
                binding.tvMusicMode.isSelected = true
                binding.ivMusicMode.isSelected = true
            } else {
                currentAutoFragment = ViewPagerIndicatorFragment("intelligenceMode")
                binding.tvIntelligenceMode.isSelected = true
                binding.ivIntelligenceMode.isSelected = true
                binding.tvMusicMode.isSelected = false
                binding.ivMusicMode.isSelected = false
            }
            childFragmentManager.beginTransaction().replace(R.id.fl_auto_pro, currentAutoFragment!!).commit()
        }
        BedState.get().apply {
            //开关开关
            powerSwitch.observe(viewLifecycleOwner) {
                binding.deviceSwitch.isSelected = it
                binding.ivNoTimeState.setImageResource(if (it) R.mipmap.ic_operation_device_open_stop else R.mipmap.ic_operation_device_close_stop)
                changeAdjustVisible()
                changeRunningAreaAlpha(!it)
                binding.vProgramMask.changeVisible(!it)
                binding.vHotIntelligenceMode.isClickable = it
                binding.vHotMusicMode.isClickable = it
                binding.btnAllAp.isClickable = it
                binding.vManualModeMask.changeVisible(!it)
                binding.clManualMode.isClickable = it
            }
            manualRunTitle.observe(viewLifecycleOwner) {
                // An empty title, or a title arriving while manual mode is off, leaves the current
                // running title unchanged.
                if (it != "" && manualSwitch.value == true){
                    binding.tvRunningProTitle.text = it
                }
            }
            manualSwitch.observe(viewLifecycleOwner) {
                if (it) {
                    binding.tvRunningProTag.text = getString(R.string.manual_operation_mode)
                }
            }
            manualMode.observe(viewLifecycleOwner) {
                if (it != 0) {
                    setRunProIcon("ManualVibrateMode", manualMode.value!!)
                }

            }
            runTime.observe(viewLifecycleOwner) {
                // Shows the remaining time, targetTime minus runTime. For example, a target of 900
                // with a runTime of 300 displays "10:00". At runTime 0 with programValue 0 the
                // default program is restored first; at runTime 0 with bleConnectValue 2 the label
                // is left unchanged.
                val time = targetTime.value!!
                val timeStringByInt = getTimeString(time - it)
                val value = programValue.value
                if (it == 0 && value != null && value == 0) {
                    displayDefaultPro()
                } else if (it == 0 && DeviceConnectManagerUtil.bleConnectValue == 2) {
                    return@observe
                }
                binding.tvRunTime.text = timeStringByInt
            }

            stbyCnt.observe(viewLifecycleOwner) {
                // Shows the count itself, not a difference, and only when it is non-zero and
                // pauseFlag is not false.
                if (it != 0 && pauseFlag.value != false) {
                    binding.tvRunTime.text = getTimeString(it)
                }
            }

            programValue.observe(viewLifecycleOwner) {
                // A program value of 0 or less shows the one-tap start icon in place of the
                // play-time block. Both the visibility of the adjust area and this toggle depend
                // on programValue.
                binding.ivNoTimeState.changeVisible(it <= 0, false)
                binding.clPlayTime.changeVisible(it > 0, false)
                changeAdjustVisible()
                if (it < 10) {
                }
            }
            isRunningMusicEnjoy.observe(viewLifecycleOwner) {
                if (it == true) {
                    // Looks up the running program by its current programValue under the music
                    // key, then updates the icon, the title and the tag.
                    setRunProIconTitleTag("MusicEnjoyMode", BedState.get().programValue.value!!)
                }
            }
            isRunningIntelligence.observe(viewLifecycleOwner) {
                if (it == true) {
                    setRunProIconTitleTag("intelligenceMode", BedState.get().programValue.value!!)
                }
            }
            pauseFlag.observe(viewLifecycleOwner) {
                binding.ivRunningState.setImageResource(if (it) R.mipmap.ic_operation_device_open_stop else R.mipmap.ic_operation_device_open_running)
            }

            wifiOnlineState.observe(viewLifecycleOwner) {
                // State 2 shows the connected icon and dismisses the prompt. States 3 and 4 show
                // the disconnected icon and open the prompt only if it isn't already added and the
                // shared TempInfo flag is unset. The flag is set at that point, so the prompt
                // appears at most once while it stays set.
                when (it) {
                    2 -> {
                        binding.ivWifiState.setImageResource(R.mipmap.ic_wifi_connect)
                        wifiNoConnectDialog?.let {
                            if (it.isAdded) it.dismiss()
                        }
                    }
                    3,
                    4 -> {
                        binding.ivWifiState.setImageResource(R.mipmap.ic_wifi_not_connect)
                        wifiNoConnectDialog?.let {
                            if (!it.isAdded && !TempInfo.get().wifiNoConnectFlag) {
                                TempInfo.get().wifiNoConnectFlag = true
                                it.show(childFragmentManager, "wifiConnect")
                            }
                        }
                    }
                    else -> {
                        binding.ivWifiState.setImageResource(R.mipmap.ic_wifi_not_connect)
                    }
                }
            }
        }
        // The massage-area observer is attached here only when the parent fragment is visible;
        // onHiddenChanged attaches or detaches it afterwards.
        if (!requireParentFragment().isHidden) {
            BedState.get().powerSwitch.observe(viewLifecycleOwner, massageAreaObserver)
            viewModel.showDeviceTipDialog.observe(viewLifecycleOwner, massageAreaObserver)
        }

        NetInfo.get().netConnectState.observe(viewLifecycleOwner) {
            binding.noNetMask.visibility = if (it) View.GONE else View.VISIBLE
        }
    }

    /**
     * Formats a count of seconds as zero-padded mm:ss. For example, 125 gives minute 2 and second
     * 5, which is "02:05"; 605 gives "10:05". Minutes are not capped at 59.
     */
    private fun getTimeString(time: Int): String {
        val minute = time / 60
        val second = time % 60
        return "${if (minute < 10) "0$minute" else minute}:${if (second < 10) "0$second" else second}"
    }

    /**
     * The adjust area is visible only while a program is running (programValue above 0) and the
     * power is on; both the power and program observers call this.
     */
    private fun changeAdjustVisible() {
        binding.flAdjustArea.changeVisible(BedState.get().programValue.value!! > 0 && BedState.get().powerSwitch.value!!)
    }

    private fun changeRunningAreaAlpha(needChangeAlpha: Boolean) {
        val alpha = if (needChangeAlpha) 0.6f else 1f
        binding.ivRunningProIcon.alpha = alpha
        binding.tvRunningProTitle.alpha = alpha
        binding.tvRunningProTag.alpha = alpha
    }

    private fun setRunProIcon(pro: String, value: Int) {
        // Finds the config entry under the key pro whose value matches. If the key or the entry is
        // missing, nothing changes.
        Single.get().connectDevice.mFunctionConfigMap?.get(pro)?.find { config->
            config.value == value
        }?.apply {
            setRunIcon(this)
        }
    }

    private fun setRunProIconTitleTag(pro: String, value: Int) {
        Single.get().connectDevice.mFunctionConfigMap?.get(pro)?.find { config->
            config.value == value
        }?.apply {
            setRunIcon(this)
            binding.tvRunningProTitle.text = this.title
            binding.tvRunningProTag.text = this.description
        }
    }

    /**
     * Loads the entry's state image into the running-program icon, with memory caching and full
     * disk caching on.
     */
    private fun setRunIcon(config: FunctionConfig){
        Glide.with(this)
                .load(config.img_state)
                .centerInside()
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(binding.ivRunningProIcon)
    }

    private fun displayDefaultPro() {
        mAutoProList.firstOrNull()?.apply {
            setRunProIconTitleTag(property, value)
        }
    }

    private fun connectBlueChair() {
        // When Bluetooth is off, this only asks for it to be enabled and returns without
        // connecting; the connection is attempted again the next time the view is created.
        if (!BleManager.getInstance().isBlueEnable){
            BleManager.getInstance().enableBluetooth()
            return
        }
        if (Single.get().connectDevice.bleMac.isNullOrEmpty()) return
        // Sets the connect state to 1 before scanning, which keeps onViewCreated from starting a
        // second scan.
        DeviceConnectManagerUtil.bleConnectValue = 1
        Ble.get().scanAndConnectTargetDevice(Single.get().connectDevice.bleMac, Single.get().connectDevice.bleName) {
        }
    }

    /**
     * Shared by two LiveData sources. It ignores the value it receives and reads the current
     * values instead. The dialog is shown only when the ViewModel flag is true, the power is on
     * and a device is connected. The flag is then set to false, so the dialog is not shown again
     * until the ViewModel raises it.
     */
    private val massageAreaObserver = Observer<Boolean> {
        viewModel.showDeviceTipDialog.value.let { showDeviceTipDialog ->
            if (showDeviceTipDialog == true && BedState.get().powerSwitch.value == true
                    && DeviceConnectManagerUtil.getConnectState()) {
                val dialog = MassageAreaDialog {
                    if (activity != null) {
                        startActivity(Intent(activity, BedManualActivity::class.java))
                    }
                }
                dialog.show(childFragmentManager, "MassageArea")
                viewModel.showDeviceTipDialog.value = false
            }
        }
    }

    /**
     * Re-adding the same observer with the same owner has no effect in LiveData, so showing the
     * fragment again does not duplicate the observer.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            BedState.get().powerSwitch.removeObserver(massageAreaObserver)
            viewModel.showDeviceTipDialog.removeObserver(massageAreaObserver)
        } else {
            BedState.get().powerSwitch.observe(viewLifecycleOwner, massageAreaObserver)
            viewModel.showDeviceTipDialog.observe(viewLifecycleOwner, massageAreaObserver)
        }
    }
}
