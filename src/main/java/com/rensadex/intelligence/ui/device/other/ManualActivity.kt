/*
 * Builds a screen for controlling a connected massage chair by hand. It has technique buttons, a
 * massage area grid, rows of 3D strength, range and speed options, and a pair of hold-to-move
 * adjust buttons. Each control sends a property and value through
 * Single.get().connectDevice.sendByProperty and reports a usage event. Observers on ChairState
 * LiveData keep highlights and section visibility in step with what the chair reports back.
 * initView builds the first layout from the device's mFunctionConfigMap, and startObserve then
 * rebuilds the range, speed and 3D rows on every manualMode change, choosing rows by protocol
 * type. Massage time and task reports go out when the manual program closes or the chair status
 * drops to 0, and the page finishes itself on certain connect, shoulder-check and user events.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.rensadex.intelligence.ui.device.other

import android.content.res.ColorStateList
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.distinctUntilChanged
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.rensadex.intelligence.BR
import com.rensadex.intelligence.R
import com.rensadex.intelligence.ReportUtil
import com.rensadex.intelligence.RensadexApplication
import com.rensadex.intelligence.bean.IncludeBean
import com.rensadex.intelligence.databinding.ActivityManualBinding
import com.rensadex.intelligence.getManualArea
import com.rensadex.intelligence.jectpack.repository.PromotionsRepository
import com.rensadex.intelligence.ktx.toastInBottom
import com.rensadex.intelligence.ui.adapter.ManualChildSkillAdapter
import com.rensadex.intelligence.ui.adapter.MassageAreaAdapter
import com.rensadex.intelligence.ui.base.HBaseNfcActivity
import com.rensadex.lib_base.ext.changeVisible
import com.rensadex.lib_base.ext.getDp
import com.rensadex.lib_base.ext.isVisible
import com.rensadex.lib_base.ext.logd
import com.rensadex.lib_base.ext.logv
import com.rensadex.lib_base.textStyleMedium
import com.rensadex.lib_ble.callbacks.IoTSendCallback
import com.rensadex.lib_net.bean.RensadexResult
import com.rensadex.lib_net.constant.token
import com.rensadex.module.device.ChairInfo
import com.rensadex.module.device.ChairState
import com.rensadex.module.device.Single
import com.rensadex.module.device.base.ConnectType
import com.rensadex.module.device.base.ProtocolType
import com.rensadex.module.device.bean.FunctionConfig
import com.rensadex.module.device.net.NetChair
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

/**
 * Receives IoT send results through IoTSendCallback, and registers itself with a WiFi NetChair
 * only between onResume and onPause.
 */
class ManualActivity : HBaseNfcActivity(), IoTSendCallback {

    /**
     * Replaced by a new adapter each time initChildSkillView runs with a non-null list.
     */
    private lateinit var manualChildSkillAdapter: ManualChildSkillAdapter
    /**
     * Assigned only by initPartView, and only when the device has a SettingMotorPosition config.
     * The motor position observer in startObserve calls setItemSelect on it.
     */
    private lateinit var massageAreaAdapter: MassageAreaAdapter
    private val binding by binding<ActivityManualBinding>(R.layout.activity_manual)
    /**
     * Title of the last technique button tapped. It is sent as msg_method with every option event
     * and stays empty until the first tap.
     */
    private var runningManualMode = ""
    private var parentType = ""
    /**
     * Counter whose changes make startObserve rebuild the 3D row. Because that observer uses
     * distinctUntilChanged, repeated resets to 0 do not rebuild, while each increment does.
     */
    private var strength3DNeedRefresh = MutableLiveData(0)

    init {
        // Runs at construction, so the base activity gets this setting before any lifecycle
        // callback.
        setFullScreen(false)
    }

    override fun initData() {

    }

    override fun initView() {
        // The title bar's back action just finishes the page.
        binding.includeBean = IncludeBean("手动程序") {
            finish()
        }
        // Manual-dependent controls start in their off state until isManualOpen reports otherwise
        // in startObserve.
        binding.isOnManual = false
        binding.include.navTitle.textStyleMedium()
        init3DView()
        initPartView()
        initManualSkillView("SettingMassageSkill")
        // Hold-to-move: pressing sends SettingMotorControl 1, and releasing or a cancelled gesture
        // sends 0, so the motor runs only while the finger is down.
        binding.btnAdjustUp.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    "ACTION_DOWN".logv("调整手势-AdjustUp")
                    Single.get().connectDevice.sendByProperty("SettingMotorControl", 1)
                }
                MotionEvent.ACTION_CANCEL,
                MotionEvent.ACTION_UP -> {
                    Single.get().connectDevice.sendByProperty("SettingMotorControl", 0)
                    "ACTION_UP".logv("调整手势-AdjustUp")
                }
            }
            // Returning false leaves the event unconsumed, so the button's own touch handling
            // still runs and sets its pressed state, which startObserve reads when manual closes.
            false
        }
        binding.btnAdjustDown.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    "ACTION_DOWN".logv("调整手势-AdjustDown")
                    // The down direction sends 2 with an extra "00" argument, while the up button
                    // sends only the value.
                    Single.get().connectDevice.sendByProperty("SettingMotorControl", 2, "00")
                }
                MotionEvent.ACTION_CANCEL,
                MotionEvent.ACTION_UP -> {
                    "ACTION_UP".logv("调整手势-AdjustDown")
                    Single.get().connectDevice.sendByProperty("SettingMotorControl", 0)
                }
            }
            false
        }
    }

    /**
     * @param dataList 小标题数据
     * @param currentPos 当前父标题下选中子项
     */
    private fun initChildSkillView(dataList: MutableList<FunctionConfig>?, currentPos: Int) {
        // The section is made visible before the null check, so a null list leaves it shown with
        // whatever grid it already had.
        if (!binding.llcManualChildSkill.isVisible()) {
            binding.llcManualChildSkill.visibility = View.VISIBLE
        }
        if (null == dataList) return
        binding.rvChildSkill.let {
            // Three items per row.
            it.layoutManager = GridLayoutManager(it.context, 3)
            // The click listener captures this dataList, so a tap sends the property and value of
            // the item at the tapped position and then reports a subtechnique event.
            manualChildSkillAdapter = ManualChildSkillAdapter().apply {
                setNewInstance(dataList)
                addChildClickViewIds(R.id.acb_item_massage_area)
                setOnItemChildClickListener { _, _, position ->
                    Single.get().connectDevice.sendByProperty(dataList[position].property, dataList[position].value)
                    uploadOptionEvent("massage_manual_subtechnique")
                }
                // currentPos here is whatever realHandlerChildSkillView passes, which is the
                // reported child skill value cs.
                setItemSelect(currentPos)
            }
            it.adapter = manualChildSkillAdapter
        }
    }

    /**
     * Called once from initView with SettingMassageSkill. It inflates one item per config and
     * binds each item's look to the chair's manual state.
     */
    private fun initManualSkillView(property: String) {
        binding.manualSkillTitle.textStyleMedium()
        // A missing key gives null, so after the removeAllViews below the list stays empty.
        val data = Single.get().connectDevice.mFunctionConfigMap[property]
        binding.manualListView.removeAllViews()
        data?.forEach { config ->
            val view = layoutInflater.inflate(R.layout.item_manual_view, null) as View
            view.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(0, 0, 30.getDp().toInt(), 0)
            }
            view.findViewById<TextView>(R.id.text_manual_item).text = config.title
            view.findViewById<Button>(R.id.btn_manual_item).setOnClickListener {
                // Devices with core adjust send under the config's description instead of its
                // property.
                val property1 =
                    if (Single.get().connectDevice.isHaveCoreAdjust) config.description else config.property
                // On knead-special devices the config with value 1 is sent as 2. Every other case
                // sends the config's own value, and both pass the title as an extra argument.
                if (config.value == 1 && Single.get().connectDevice.isKneadSpecial) {
                    Single.get().connectDevice.sendByProperty(property1, 2, config.title)
                } else {
                    Single.get().connectDevice.sendByProperty(property1, config.value, config.title)
                }
                // Set before uploadOptionEvent, which reads it as msg_method.
                runningManualMode = config.title
                uploadOptionEvent("massage_manual")
                parentType = config.type
            }
            val chairState = ChairState.get()
            // Kept in a local so the observer below can be attached and detached as the manual
            // program opens and closes.
            val manualModeLive = chairState.manualMode.distinctUntilChanged()
            // Selects this item and shows its checked image and title colour when the reported
            // mode equals config.value, otherwise the normal look. E.g. with configs of value 1
            // and 2 and mode 2, only the second item is highlighted.
            val manualModeObserver = Observer<Int> { mode ->
                view.findViewById<Button>(R.id.btn_manual_item).isSelected =
                    mode == config.value
                Glide.with(this)
                    .load(if (mode == config.value) config.img_check else config.img)
                    .centerInside()
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(view.findViewById<ImageView>(R.id.img_manual_item))
                view.findViewById<TextView>(R.id.text_manual_item).setTextColor(
                    view.resources.getColor(
                        if (mode == config.value) {
                            R.color.text_color_title
                        } else {
                            R.color.indicator_base
                        }, null
                    )
                )
                // The time event is uploaded only when isProgramAutoOpen is exactly false and the
                // mode is this item's. A null value skips it.
                if (chairState.isProgramAutoOpen.value == false) {
                    if (mode == config.value) {
                        ReportUtil.uploadMassageTimeEvent(
                            "手动程序",
                            config.title,
                            System.currentTimeMillis()
                        )
                    }
                }
            }
            // Mode highlighting follows manualMode only while the manual program is open. On
            // close, the observer is removed and the item is reset to unselected, with the normal
            // colour and image.
            chairState.isManualOpen.distinctUntilChanged().observe(this) { isManualOpen ->
                if (isManualOpen) {
                    manualModeLive.observe(this, manualModeObserver)
                } else {
                    manualModeLive.removeObserver(manualModeObserver)
                    view.findViewById<TextView>(R.id.text_manual_item).setTextColor(
                        view.resources.getColor(
                            R.color.indicator_base, null
                        )
                    )
                    view.findViewById<Button>(R.id.btn_manual_item).isSelected = false
                    Glide.with(this)
                        .load(config.img)
                        .centerInside()
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(view.findViewById<ImageView>(R.id.img_manual_item))
                    // Only the first item's observer makes the closing report, so one close gives
                    // one upload rather than one per item. It also requires the running program's
                    // mode to be the manual program title.
                    if (config === data?.firstOrNull() && ChairInfo.get().runningProgram.programMode == "手动程序") {
                        // 手动程序关闭时补报时长
                        uploadMassageTimeEvent("", "", System.currentTimeMillis())
                    }
                }
            }
            // A second observer on manualMode sets only the selected state, and falls back to
            // false whenever isManualOpen is not true.
            chairState.manualMode.distinctUntilChanged().observe(this) { mode ->
                view.findViewById<Button>(R.id.btn_manual_item).isSelected =
                    if (chairState.isManualOpen.value == true) {
                        mode == config.value
                    } else {
                        false
                    }
            }
            binding.manualListView.addView(view)
        }
    }

    /**
     * @param isSetMargins 是否单设外侧边距
     */
    private fun getViews(
        isSetMargins: Boolean,
        data: FunctionConfig,
        isSelect: Boolean,
    ): AppCompatButton {
        // Builds an equal-weight, 40dp-tall option button on the application context for
        // initRangeView. isSetMargins adds 16dp on both sides.
        val bt = AppCompatButton(RensadexApplication.CONTEXT).apply {
            layoutParams = LinearLayout.LayoutParams(
                0,
                40.getDp().toInt(),
                1f
            ).apply {
                if (isSetMargins) setMargins(16.getDp().toInt(), 0, 16.getDp().toInt(), 0)
            }
            gravity = Gravity.CENTER
            setBackgroundResource(R.drawable.selector_dialog_item_bg)
            textSize = 13f
            text = data.title
            setTextColor(
                resources.getColorStateList(
                    R.drawable.bottom_acb_selector, null
                )
            )
            // Initial selection comes from the caller. Later changes come from the observer that
            // initRangeView attaches.
            isSelected = isSelect
        }
        return bt
    }

    /**
     * Registers the ChairState observers that drive this page, each tied to the activity lifecycle
     * through observe(this).
     */
    override fun startObserve() {
        val chairState = ChairState.get()
        chairState.programAuto.distinctUntilChanged().observe(this) {
            // Only logs one of two messages, depending on whether programAuto equals 0xFE.
            if (it == 0xFE) {
                "手动模式".logv("当前模式")
            } else {
                "非手动模式".logv("当前模式")
            }
        }
        chairState.isManualOpen.distinctUntilChanged().observe(this) {
            // isOnManual, and the enabled state of both adjust buttons, follow isManualOpen.
            binding.setVariable(BR.isOnManual, it)
            // A disabled button no longer passes the release to its touch listener, so a hold in
            // progress is stopped here before the buttons are disabled.
            if (!it && (binding.btnAdjustUp.isPressed || binding.btnAdjustDown.isPressed)) {
                Single.get().connectDevice.sendByProperty("SettingMotorControl", 0)
            }
            binding.btnAdjustUp.isEnabled = it
            binding.btnAdjustDown.isEnabled = it
            it.toString().logv("当前运行手动程序状态")
        }
        // Motor position decides whether the adjust row, its divider and its tip show. The listed
        // models show them at positions 2 and 3, and other models only at 3. E.g. p = 2 shows them
        // on A52 but hides them on RT8600S.
        chairState.settingMotorPosition.distinctUntilChanged().observe(this) { p ->
            if (Single.get().connectDevice.title in arrayOf(
                    "A58Plus",
                    "A52",
                    "A51",
                    "A52Pro",
                    "A52Max",
                    "A60Max",
                    "A39",
                    "A39Pro",
                    "A38",
                    "T5",
                    "S56Max",
                    "S56Pro",
                    "S56Plus",
                    "A50Max",
                    "A50Plus",
                    "A50Plus L",
                    "A58Max",
                    "A50 2.0",
                )
            ) {
                binding.adjustView.changeVisible(p == 2 || p == 3)
                binding.manualPartTitleDivider.changeVisible(p == 2 || p == 3)
                binding.manualPartTitleTip.changeVisible(p == 2 || p == 3)
            } else {
                binding.adjustView.changeVisible(p == 3)
                binding.manualPartTitleDivider.changeVisible(p == 3)
                binding.manualPartTitleTip.changeVisible(p == 3)
            }
            // Highlights the area item whose value matches p, passing both its index and p to the
            // adapter.
            Single.get().connectDevice.mFunctionConfigMap["SettingMotorPosition"]?.forEachIndexed { index, functionConfig ->
                if (p == functionConfig.value) {
                    massageAreaAdapter.setItemSelect(index, p)
                }
            }
        }
        // Runs on each new manualMode. Which of the range, speed and 3D rows appear depends on
        // protocol type and mode.
        chairState.manualMode.distinctUntilChanged().observe(this) { manualMode ->
            binding.setVariable(BR.mode, manualMode)
            "isAutoOpen=${chairState.isAutoOpen.value} , 自动程序：${chairState.programAuto.value}    Mode：$manualMode".logd(
                "当前手动程序"
            )
            // The 3D row is cleared and rebuilt first on every change, and some branches below
            // rebuild or hide it again.
            if (binding.manual3dGroup.childCount > 0) binding.manual3dGroup.removeAllViews()
            init3DView()
            when {
                // For LONG and IOT: modes 1, 3 and 7 drop range and show speed; 0 hides all three
                // rows; 8 shows only range; 5 shows range without speed; other modes build
                // whichever rows are empty.
                Single.get().connectDevice.protocolType == ProtocolType.LONG || Single.get().connectDevice.protocolType == ProtocolType.IOT -> {
                    when (manualMode) {
                        1, 3, 7 -> {
                            if (binding.rangeOptionGroup.childCount > 0) {
                                binding.rangeOptionGroup.removeAllViews()
                            }
                            binding.manualRange.visibility = View.GONE
                            initSpeedView()
                            init3DView()
                        }
                        0 -> {
                            if (binding.rangeOptionGroup.childCount > 0) {
                                binding.rangeOptionGroup.removeAllViews()
                            }
                            binding.manualRange.visibility = View.GONE
                            if (binding.manualSpeedGroup.childCount > 0) {
                                binding.manualSpeedGroup.removeAllViews()
                            }
                            binding.manualSpeed.visibility = View.GONE
                            if (binding.manual3dGroup.childCount > 0) {
                                binding.manual3dGroup.removeAllViews()
                            }
                            binding.manual3d.visibility = View.GONE
                        }
                        8 -> {
                            if (binding.manualSpeedGroup.childCount > 0) {
                                binding.manualSpeedGroup.removeAllViews()
                            }
                            binding.manualSpeed.visibility = View.GONE
                            if (binding.manual3dGroup.childCount > 0) {
                                binding.manual3dGroup.removeAllViews()
                            }
                            binding.manual3d.visibility = View.GONE
                            initRangeView()
                        }
                        5 -> {
                            binding.manualSpeed.visibility = View.GONE
                            if (binding.manualSpeedGroup.childCount > 0) {
                                binding.manualSpeedGroup.removeAllViews()
                            }
                            initRangeView()
                            init3DView()
                        }
                        else -> {
                            // Rows are built only when empty, so existing buttons are kept. E.g.
                            // mode 2 right after mode 8 keeps the range row and builds the emptied
                            // speed row.
                            if (binding.rangeOptionGroup.childCount == 0) {
                                initRangeView()
                            }
                            if (binding.manualSpeedGroup.childCount == 0) {
                                initSpeedView()
                            }
                            if (binding.manual3dGroup.childCount == 0) {
                                init3DView()
                            }
                        }
                    }
                }
                // For STANDARD: 1, 5 and 7 show speed without range; 10 shows range without speed;
                // 11 does the same and also hides 3D on RT7708S_Plus; other modes fill empty range
                // and speed rows.
                Single.get().connectDevice.protocolType == ProtocolType.STANDARD -> {
                    when (manualMode) {
                        1, 5, 7 -> {
                            if (binding.rangeOptionGroup.childCount > 0) {
                                binding.rangeOptionGroup.removeAllViews()
                            }
                            binding.manualRange.visibility = View.GONE
                            initSpeedView()
                        }
                        10 -> {
                            if (binding.manualSpeedGroup.childCount > 0) {
                                binding.manualSpeedGroup.removeAllViews()
                            }
                            binding.manualSpeed.visibility = View.GONE
                            initRangeView()
                        }
                        11 -> {
                            if (binding.manualSpeedGroup.childCount > 0) {
                                binding.manualSpeedGroup.removeAllViews()
                            }
                            binding.manualSpeed.visibility = View.GONE
                            initRangeView()
                            if (Single.get().connectDevice.showTitle == "RT7708S_Plus") {
                                if (binding.manual3dGroup.childCount > 0) {
                                    binding.manual3dGroup.removeAllViews()
                                }
                                binding.manual3d.visibility = View.GONE
                            }
                        }
                        else -> {
                            if (binding.rangeOptionGroup.childCount == 0) {
                                initRangeView()
                            }
                            if (binding.manualSpeedGroup.childCount == 0) {
                                initSpeedView()
                            }
                        }
                    }
                }
                // For NORMAL: modes 100 to 102 hide all three rows. Other modes go through a
                // second table, with RT8600S rebuilding 3D first.
                Single.get().connectDevice.protocolType == ProtocolType.NORMAL -> {
                    when (manualMode) {
                        in 100..102 -> {
                            if (binding.rangeOptionGroup.childCount > 0) {
                                binding.rangeOptionGroup.removeAllViews()
                            }
                            binding.manualRange.visibility = View.GONE
                            if (binding.manualSpeedGroup.childCount > 0) {
                                binding.manualSpeedGroup.removeAllViews()
                            }
                            binding.manualSpeed.visibility = View.GONE
                            if (binding.manual3dGroup.childCount > 0) {
                                binding.manual3dGroup.removeAllViews()
                            }
                            binding.manual3d.visibility = View.GONE
                        }
                        else -> {
                            if (Single.get().connectDevice.title == "RT8600S") {
                                init3DView()
                            }
                            // In the inner table, 1, 3 and 7 give speed only; 5 gives range only;
                            // 6 hides range and speed; any other mode rebuilds both.
                            when (manualMode) {
                                1, 3, 7 -> {
                                    if (binding.rangeOptionGroup.childCount > 0) {
                                        binding.rangeOptionGroup.removeAllViews()
                                    }
                                    binding.manualRange.visibility = View.GONE
                                    initSpeedView()
                                }
                                5 -> {
                                    if (binding.manualSpeedGroup.childCount > 0) {
                                        binding.manualSpeedGroup.removeAllViews()
                                    }
                                    binding.manualSpeed.visibility = View.GONE
                                    initRangeView()
                                }
                                6 -> {
                                    if (binding.rangeOptionGroup.childCount > 0) {
                                        binding.rangeOptionGroup.removeAllViews()
                                    }
                                    binding.manualRange.visibility = View.GONE
                                    if (binding.manualSpeedGroup.childCount > 0) {
                                        binding.manualSpeedGroup.removeAllViews()
                                    }
                                    binding.manualSpeed.visibility = View.GONE
                                }
                                else -> {
                                    initSpeedView()
                                    initRangeView()
                                }
                            }
                        }
                    }
                }
            }
        }
        // Each counter change rebuilds the 3D row, so the option filter in init3DView sees the
        // current child skill.
        strength3DNeedRefresh.distinctUntilChanged().observe(this) {
            init3DView()
        }
        // 手动程序小标题
        chairState.liveDataSettingChildSkill.observe(this) { cs ->
            realHandlerChildSkillView(cs)
        }
        // Status 0 sends a time report with an empty mode and method. Because the empty method
        // differs from any running program name, a named running program also triggers the task
        // report.
        chairState.chairStatus.observe(this) {
            if (it == 0) {
                uploadMassageTimeEvent(
                    "",
                    "",
                    System.currentTimeMillis()
                )
            }
        }
        chairState.connectState.observe(this) {
            // Connect state 3 closes the page; other values are ignored.
            when (it) {
                3 -> {
                    finish()
                }
            }
        }
        chairState.shoulderCheckingRes.observe(this) { res ->
            when (res) {
                // A shoulder check result of 1 closes the page.
                1 -> {
                    finish()
                }
            }
        }
        // 按摩暂停时提示
        chairState.pauseHandle.observe(this) {
            if (it) {
                "按摩暂停中，无法操作".toastInBottom(this)
                // Clears the flag after the toast. The resulting false reaches this observer again
                // and is ignored.
                chairState.pauseHandle.value = false
            }
        }
        // 创建用户或体型调整时关闭页面
        val handlerEventLive = Observer<Int> {
            if (Single.get().createUser || Single.get().bodyAdjust) {
                finish()
            }
        }
        chairState.aimTest.observe(this, handlerEventLive)
        chairState.demandAdjust.observe(this, handlerEventLive)
    }

    private fun realHandlerChildSkillView(cs: Int) {
        // Shows the child skill grid for the reported value cs and adjusts range and 3D
        // visibility. Devices without child skills get the section hidden.
        if (!Single.get().connectDevice.isHaveChildManualSkill) {
            binding.llcManualChildSkill.visibility = View.GONE
            return
        }
        var key = "SettingMassageSkill"
        // With core adjust, the key becomes the type of the SettingCoreAdjust config whose value
        // matches the current coreAdjust. It falls back to SettingMassageSkill when no config
        // matches or its type is null.
        if (Single.get().connectDevice.isHaveCoreAdjust) {
            key =
                Single.get().connectDevice.mFunctionConfigMap["SettingCoreAdjust"]?.find { funResp ->
                    funResp.value == ChairState.get().coreAdjust.value
                }?.type ?: key
        }
        val data: MutableList<FunctionConfig> =
            Single.get().connectDevice.mFunctionConfigMap[key] ?: ArrayList()
        // With core adjust, the section needs at least one config with a non-null type. Without
        // core adjust, the list always counts as typed.
        val isHaveType: Boolean =
            if (Single.get().connectDevice.isHaveCoreAdjust) {
                data.firstOrNull { fc ->
                    null != fc.type
                }?.run {
                    true
                } ?: false
            } else true

        if (!isHaveType) {
            binding.llcManualChildSkill.visibility = View.GONE
            return
        }
        binding.llcManualChildSkill.visibility = View.VISIBLE
        // Each parent's type names a child list, and every child whose value equals cs rebuilds
        // the grid from that list. E.g. cs = 12 with a child of value 12 under parent type X
        // builds the grid from mFunctionConfigMap[X].
        data.forEach { f ->
            val d: MutableList<FunctionConfig> =
                Single.get().connectDevice.mFunctionConfigMap[f.type] ?: ArrayList()
            d.forEach { fr ->
                "it: $cs, value: ${fr.value}".logv("S80Manual")
                if (cs == fr.value) {
                    initChildSkillView(d, cs)
                    // Child skill 14 hides the range row. Otherwise the row is shown, unless
                    // manualMode is 1, 5 or 7, which leave it as it is.
                    if (cs == 14) {
                        binding.manualRange.visibility = View.GONE
                    } else {
                        when (ChairState.get().manualMode.value) {
                            1, 5, 7 -> {
                                // 不变
                            }
                            else -> {
                                binding.manualRange.visibility = View.VISIBLE
                            }
                        }
                    }
                    // On A60S the 3D row hides for child skills 14 and 11.
                    if (Single.get().connectDevice.title == "A60S") {
                        binding.manual3d.changeVisible(cs != 14 && cs != 11)
                    }
                    val isS56Series = Single.get().connectDevice.title in arrayOf(
                        "S56Max",
                        "S56Pro",
                        "S56Plus",
                        "A50Plus",
                        "A50Plus L",
                        "RT7709Pro",
                        "A58Max",
                    )
                    // On A60Max and the listed series, 3D hides for 13. Skills 11 and 14, plus 12
                    // for the series, bump the refresh counter so init3DView rebuilds with fewer
                    // options, and any other value resets it to 0. E.g. cs 11 twice in a row
                    // increments twice and rebuilds twice.
                    if (Single.get().connectDevice.title in arrayOf("A60Max") ||
                        isS56Series
                    ) {
                        binding.manual3d.changeVisible(cs != 13)
                        val value = strength3DNeedRefresh
                        value.value = if (cs == 11 || cs == 14 || (isS56Series && cs == 12)) {
                            value.value!! + 1
                        } else 0
                    }
                }
            }
        }
    }

    /**
     * 手动部位
     */
    private fun initPartView() {
        // Builds the massage area grid only when SettingMotorPosition exists. Otherwise the
        // section and massageAreaAdapter are left untouched.
        if (!Single.get().connectDevice.mFunctionConfigMap.contains("SettingMotorPosition")) return
        binding.manualPart.visibility = View.VISIBLE
        binding.manualPartTitle.textStyleMedium()
        binding.rvMassageArea.run {
            layoutManager = GridLayoutManager(context, 3)
            massageAreaAdapter = MassageAreaAdapter().apply {
                // Inside run, this is the config list. The click handler indexes it by position
                // for the property, the value and the area event name from getManualArea.
                Single.get().connectDevice.mFunctionConfigMap["SettingMotorPosition"]!!.run {
                    setNewInstance(this)
                    addChildClickViewIds(R.id.acb_item_massage_area)
                    this@ManualActivity.let {
                        setOnItemChildClickListener { _, _, position ->
                            Single.get().connectDevice.sendByProperty(
                                this[position].property,
                                this[position].value
                            )
                            uploadOptionEvent(
                                getManualArea(
                                    this[position].title
                                )
                            )
                        }
                    }
                }
            }
            adapter = massageAreaAdapter
        }
    }

    /**
     * 3D按摩
     */
    private fun init3DView() {
        // Rebuilds the strength row from SettingStrength3D. It returns early without touching the
        // row when that key is missing or the title contains YN8010.
        if (!Single.get().connectDevice.mFunctionConfigMap.contains("SettingStrength3D")) return
        if (Single.get().connectDevice.title.contains("YN8010")) return
        val dataList = Single.get().connectDevice.mFunctionConfigMap["SettingStrength3D"]!!
        binding.manual3d.visibility = View.VISIBLE
        val isA60 = Single.get().connectDevice.title == "A60"
        val isA60Pro = Single.get().connectDevice.title == "A60Pro"
        val isA52Pro = Single.get().connectDevice.title == "A52Pro"
        val isRT8900AI = Single.get().connectDevice.title == "RT8900AI"
        val isRt7708sPlus = Single.get().connectDevice.showTitle == "RT7708S_Plus"
        val isRt7709s = Single.get().connectDevice.title == "RT7709S"
        val isRt8800Max = Single.get().connectDevice.title == "RT8800Max"
        val isA70Plus = Single.get().connectDevice.title == "A70Plus"
        val isA60Max = Single.get().connectDevice.title == "A60Max"
        val isS56Max = Single.get().connectDevice.title == "S56Max"
        val isS56Pro = Single.get().connectDevice.title == "S56Pro"
        val isS56Plus = Single.get().connectDevice.title == "S56Plus"
        val isA50Plus = Single.get().connectDevice.title == "A50Plus"
        val isA50PlusL = Single.get().connectDevice.title == "A50Plus L"
        val isA58Max = Single.get().connectDevice.title == "A58Max"
        val isRt7709Pro = Single.get().connectDevice.title == "RT7709Pro"
        // Title overrides run in order, so a later match wins. E.g. an A60Pro that also reports
        // is4DStrength ends with the 4D title.
        if (isA60Pro || isA52Pro || isA60 || isRt7709s) {
            // "A60Pro" -> 按摩力度
            binding.manual3dTitle.text = "按摩力度"
        }
        if (isRT8900AI) {
            // "RT8900AI" -> 智能力度
            binding.manual3dTitle.text = "智能力度"
        }
        if (isRt8800Max || isRt7708sPlus || isA70Plus || Single.get().connectDevice.is4DStrength) {
            binding.manual3dTitle.text = "4D力度"
        }
        binding.manual3dTitle.textStyleMedium()
        binding.manual3dGroup.let { sgbGroup ->
            if (sgbGroup.childCount > 0) {
                sgbGroup.removeAllViews()
            }
            dataList.forEach { config ->
                val manualMode = ChairState.get().manualMode.value ?: 0
                val cs = ChairState.get().liveDataSettingChildSkill.value ?: 0
                // Skip rule: some models drop the 关 option in manual mode 11 or at child skill 11,
                // and keep only 关, 1 and 2 at child skill 14 (A60Max group) or 12 (S56 group).
                // E.g. S56Pro at cs 12 with titles 关, 1, 2, 3 shows three buttons.
                val b = ((isA60Pro || isRt8800Max || isRT8900AI) && manualMode == 11 && config.title == "关") ||
                        ((isA60Max || isS56Max || isS56Pro || isS56Plus || isA50Plus || isA50PlusL || isA58Max || isRt7709Pro) && cs == 11 && config.title == "关") ||
                        (isA60Max || isS56Max || isS56Pro || isS56Plus || isA50Plus || isA50PlusL || isA58Max || isRt7709Pro)
                        && cs == 14 && !arrayListOf("关", "1", "2").contains(config.title)
                        || (isS56Max || isS56Pro || isS56Plus || isA50Plus || isA50PlusL || isA58Max || isRt7709Pro) && cs == 12 && !arrayListOf(
                    "关", "1", "2"
                ).contains(config.title)
                // return@forEach skips only this option.
                if (b) return@forEach
                val f = AppCompatButton(RensadexApplication.CONTEXT).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        0,
                        36.getDp().toInt(),
                        1f
                    )
                    gravity = Gravity.CENTER
                    setBackgroundResource(R.drawable.selector_dialog_item_bg)
                    text = config.title
                    textSize = 13f
                    // Unselected text uses text_color_title; selected text uses -1, which as a
                    // colour int is opaque white.
                    setTextColor(
                        ColorStateList(
                            arrayOf(
                                intArrayOf(-android.R.attr.state_selected),
                                intArrayOf(android.R.attr.state_selected)
                            ),
                            intArrayOf(resources.getColor(R.color.text_color_title, null), -1)
                        )
                    )
                    setOnClickListener {
                        // Clicks that arrive while the button is not pressed, such as clicks
                        // performed from code, send nothing.
                        if (this.isPressed) {
                            Single.get().connectDevice.sendByProperty(
                                config.property,
                                config.value
                            )
                            uploadOptionEvent(
                                "manual_force",
                                config.value
                            )
                        }
                    }
                    // Initial selection comes from the current value, then an observer tied to the
                    // activity keeps it in step.
                    isSelected = (ChairState.get().settingStrength3D?.value == config.value)
                    ChairState.get().settingStrength3D.distinctUntilChanged()
                        .observe(this@ManualActivity) {
                            this.isSelected = (it == config.value)
                        }
                }
                sgbGroup.addView(f)
            }
        }
    }

    /**
     * 范围调节
     */
    private fun initRangeView() {
        // Rebuilds the range options from setKneadPos. Any exception is printed, which can leave
        // the row partly built.
        try {
            if (!Single.get().connectDevice.mFunctionConfigMap.contains("setKneadPos")) return
            val dataList = Single.get().connectDevice.mFunctionConfigMap["setKneadPos"]!!
            binding.manualRange.visibility = View.VISIBLE
            binding.manualRangeTitle.textStyleMedium()
            binding.rangeOptionGroup.let { ogp ->
                if (ogp.childCount > 0) {
                    ogp.removeAllViews()
                }
                // Inner items get side margins, while the first and last do not. E.g. with 4
                // options, indexes 1 and 2 get 16dp on each side.
                dataList.forEachIndexed { index, config ->
                    val views = getViews(
                        !(index == 0 || index == dataList.size - 1),
                        config,
                        ChairState.get().setKneadPos?.value == config.value
                    ).apply {
                        setOnClickListener {
                            if (this.isPressed) {
                                // Range commands carry an extra "00" argument, like the down
                                // adjust button.
                                Single.get().connectDevice.sendByProperty(
                                    config.property,
                                    config.value,
                                    "00"
                                )
                                ReportUtil.reportManualAmplitude("manual_amplitude", config.title)
                            }
                        }
                        ChairState.get().setKneadPos.distinctUntilChanged()
                            .observe(this@ManualActivity) {
                                this.isSelected = (it == config.value)
                            }
                    }
                    ("setKneadPos2: 幅度：" + ChairState.get().setKneadPos.value.toString() + "; config: " + config.value).logv(
                        "按摩幅度"
                    )
                    ogp.addView(views)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 速度调节
     */
    private fun initSpeedView() {
        // Rebuilds the speed row from SettingSpeedMotor, one equal-width 36dp button per config. A
        // missing key leaves the row as it is.
        if (!Single.get().connectDevice.mFunctionConfigMap.contains("SettingSpeedMotor")) return
        binding.manualSpeed.visibility = View.VISIBLE
        binding.manualSpeedTitle.textStyleMedium()
        val dataList = Single.get().connectDevice.mFunctionConfigMap["SettingSpeedMotor"]!!
        dataList.size.toString().logv("按摩速度列表")
        binding.manualSpeedGroup.let { spgo ->
            if (spgo.childCount > 0) {
                spgo.removeAllViews()
            }
            dataList.forEach { config ->
                val bt = AppCompatButton(RensadexApplication.CONTEXT).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        0,
                        36.getDp().toInt(),
                        1f
                    )
                    gravity = Gravity.CENTER
                    setBackgroundResource(R.drawable.selector_dialog_item_bg)
                    text = config.title
                    textSize = 13f
                    setTextColor(
                        ColorStateList(
                            arrayOf(
                                intArrayOf(-android.R.attr.state_selected),
                                intArrayOf(android.R.attr.state_selected)
                            ),
                            intArrayOf(resources.getColor(R.color.text_color_title, null), -1)
                        )
                    )
                    setOnClickListener {
                        if (this.isPressed) {
                            Single.get().connectDevice.sendByProperty(
                                config.property,
                                config.value
                            )
                            uploadOptionEvent("manual_speed", config.value)
                        }
                    }
                    isSelected = (ChairState.get().settingSpeedMotor.value == config.value)
                    ChairState.get().settingSpeedMotor.distinctUntilChanged()
                        .observe(this@ManualActivity) {
                            isSelected = (it == config.value)
                        }
                }
                spgo.addView(bt)
            }
        }
    }

    /**
     * Sends the event with the device title, the last tapped technique title and, only when given,
     * the level. E.g. manual_speed with value 3 adds level "3".
     */
    private fun uploadOptionEvent(event: String, level: Int? = null) {
        ReportUtil.eventReport(
            event, params = mutableMapOf<String, String>().apply {
                // A null title is sent as an empty string.
                this["massage_device"] = Single.get().connectDevice.title ?: ""
                this["msg_method"] = runningManualMode
                level?.let { this["level"] = "$it" }
            }
        )
    }

    /**
     * 上报按摩时长，运行中的程序有变化时上报按摩任务
     */
    private fun uploadMassageTimeEvent(
        msgMode: String,
        msgMethod: String,
        endTime: Long,
    ) {
        // The time event is always sent. The task report follows only when a running program has a
        // name and a mode and its name differs from msgMethod.
        ReportUtil.uploadMassageTimeEvent(msgMode, msgMethod, endTime)
        val runningProgram = ChairInfo.get().runningProgram
        if (runningProgram.programName.isNotEmpty() && runningProgram.programMode.isNotEmpty()
            && runningProgram.programName != msgMethod
        ) {
            massageTaskReport()
        }
    }

    private fun massageTaskReport() {
        // Runs the network report on the IO dispatcher. Only a Success result leads to a
        // promotions refresh.
        CoroutineScope(Dispatchers.IO).launch {
            val promotionsRepository: PromotionsRepository by inject()
            val result = promotionsRepository.massageTaskReport()
            if (result is RensadexResult.Success) {
                "massageTaskReport - data22: ${result.data}".logv("活动")
                promotionsRefresh()
            }
        }
    }

    private fun promotionsRefresh() {
        // Skips the refresh when token is empty; otherwise it launches the refresh on the main
        // dispatcher.
        if (token.isNotEmpty()) {
            val promotionsRepository: PromotionsRepository by inject()
            CoroutineScope(Dispatchers.Main).launch {
                refreshPromotions(promotionsRepository, this@ManualActivity)
            }
        }
    }

    /*** IoT 注册监听 */
    override fun onResume() {
        super.onResume()
        // WiFi connections are cast to NetChair to register this activity for send results. A
        // failed cast or any other exception is printed, not thrown.
        try {
            if (Single.get().connectDevice.connectType == ConnectType.WIFI) {
                (Single.get().connectDevice as NetChair).addCallback(this)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onPause() {
        super.onPause()
        try {
            // Mirrors onResume, so callbacks stop while the page is paused.
            if (Single.get().connectDevice.connectType == ConnectType.WIFI) {
                (Single.get().connectDevice as NetChair).removeCallback()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onResponse(code: Int, message: String) {
        "：code=$code===>>>$message".logd("IoT通讯结果")
    }
}
