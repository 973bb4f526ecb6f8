/*
 * Builds and runs a manual massage control panel for one section of a chair, chosen by the
 * FunctionConfig held in the arguments. The type "DownCoreMassageSkill" uses the down-side
 * settings keys and LiveData, and any other type uses the up-side ones. initView builds the
 * program buttons, the area grid, the 3D strength row and the press-and-hold adjust buttons from
 * the connected device's mFunctionConfigMap. startObserve wires ChairState LiveData so the range,
 * speed, 3D and child-skill rows are rebuilt or reselected as the chair reports new modes. Each
 * user choice goes out through sendByProperty and is reported through ReportUtil, and
 * manual-program usage time is reported when the manual state or the chair status ends a run.
 */
package com.rensadex.intelligence.ui.device.other

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.distinctUntilChanged
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.rensadex.intelligence.R
import com.rensadex.intelligence.ReportUtil
import com.rensadex.intelligence.RensadexApplication
import com.rensadex.intelligence.databinding.FragmentManualBinding
import com.rensadex.intelligence.getManualArea
import com.rensadex.intelligence.jectpack.repository.PromotionsRepository
import com.rensadex.intelligence.ktx.toastInBottom
import com.rensadex.intelligence.ui.adapter.ManualChildSkillAdapter
import com.rensadex.intelligence.ui.adapter.MassageAreaAdapter
import com.rensadex.lib_base.base.fragment.BaseVMFragment
import com.rensadex.lib_base.ext.changeVisible
import com.rensadex.lib_base.ext.dp
import com.rensadex.lib_base.ext.isVisible
import com.rensadex.lib_base.ext.logd
import com.rensadex.lib_base.ext.logv
import com.rensadex.lib_base.textStyleMedium
import com.rensadex.lib_net.bean.RensadexResult
import com.rensadex.lib_net.constant.token
import com.rensadex.module.device.ChairInfo
import com.rensadex.module.device.ChairState
import com.rensadex.module.device.Single
import com.rensadex.module.device.base.ProtocolType
import com.rensadex.module.device.bean.FunctionConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

/*
 * @Description 核心手动程序调整
 */
class ManualFragment() :
    BaseVMFragment<FragmentManualBinding>(
        R.layout.fragment_manual
    ) {
    /**
     * Created only in initPartView; motorPositionObserver and the down-side observer in
     * manualModeObserver select items on it or refresh it.
     */
    private lateinit var massageAreaAdapter: MassageAreaAdapter
    private var parentType: String = ""
    private lateinit var manualChildSkillAdapter: ManualChildSkillAdapter
    /**
     * Counter whose changes make startObserve rebuild the 3D row. realHandlerChildSkillView raises
     * it for child skills 11, 12 and 14, so each such report forces a rebuild (0 → 1 → 2). For any
     * other child skill it sets it to 0, which rebuilds only once because the observer drops
     * repeated values.
     */
    private var strength3DNeedRefresh = MutableLiveData(0)
    /**
     * Title of the last manual program button tapped, sent as msg_method with every option event;
     * it stays empty until a program button is tapped.
     */
    private var runningManualMode = ""
    /**
     * Read from arguments on each access, so it is null whenever the arguments lack this key; the
     * !! uses in the private builders rely on the early returns in initView and startObserve.
     */
    private val coreAdjustData: FunctionConfig? get() = arguments?.getParcelable("coreAdjustData")

    /**
     * coreAdjustData is kept in the arguments, which the system hands back when it re-creates the fragment through
     * the no-arg constructor. Without it, initView and
     * startObserve return at once and the fragment stays empty.
     */
    constructor(coreAdjustData: FunctionConfig) : this() {
        arguments = bundleOf("coreAdjustData" to coreAdjustData)
    }

    override fun initData() {
    }

    override fun initView() {
        coreAdjustData ?: return
        // Starts false until the isManualOpen and manualMode observers compute the real value from
        // chair state.
        binding.onManual = false
        init3DView()
        initPartView()
        initManualSkillView()
        // Press-and-hold motor control: ACTION_DOWN starts movement with value 1, and ACTION_UP or
        // ACTION_CANCEL stops it with 0. The motor therefore runs only while the finger stays on
        // the button, and a cancelled gesture stops it too.
        binding.btnAdjustUp.setOnTouchListener { _: View, event: MotionEvent ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    logv("ACTION_DOWN", "调整手势-AdjustUp")
                    Single.get().connectDevice.sendByProperty("SettingMotorControl", 1)

                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    Single.get().connectDevice.sendByProperty("SettingMotorControl", 0)
                    logv("ACTION_UP", "调整手势-AdjustUp")
                }
            }
            // Returning false leaves the event to the button's own handling, which keeps its
            // pressed state current; startObserve reads isPressed to tell whether a hold is still
            // running.
            false
        }
        binding.btnAdjustDown.setOnTouchListener { _: View, event: MotionEvent ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    logv("ACTION_DOWN", "调整手势-AdjustDown")
                    // Downward movement sends value 2 together with the extra "00" argument,
                    // unlike the up button.
                    Single.get().connectDevice.sendByProperty("SettingMotorControl", 2, "00")
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    logv("ACTION_UP", "调整手势-AdjustDown")
                    Single.get().connectDevice.sendByProperty("SettingMotorControl", 0)
                }
            }
            false
        }
    }

    /**
     * Shows the child-skill section and fills a three-column grid with childSkillList, handing
     * selectIndex (the reported child-skill value from realHandlerChildSkillView) to
     * setItemSelect. The section becomes visible even when the list is null. Each call builds a
     * fresh layout manager and adapter that replace the previous ones.
     */
    @Suppress("INVISIBLE_SETTER")
    private fun initChildSkillView(childSkillList: List<FunctionConfig>?, selectIndex: Int) {
        if (!binding.llcManualChildSkill.isVisible) {
            binding.llcManualChildSkill.visibility = View.VISIBLE
        }
        childSkillList ?: return
        binding.rvChildSkill.apply {
            layoutManager = GridLayoutManager(context, 3)
            val adapter = ManualChildSkillAdapter()
            adapter.data = childSkillList as MutableList<FunctionConfig>
            adapter.addChildClickViewIds(R.id.acb_item_massage_area)
            // Tapping an item sends that child skill's own property and value, then reports the
            // subtechnique event.
            adapter.setOnItemChildClickListener { _, _, position ->
                Single.get().connectDevice.sendByProperty(
                    childSkillList[position].property,
                    childSkillList[position].value
                )
                uploadOptionEvent("massage_manual_subtechnique")
            }
            manualChildSkillAdapter = adapter
            adapter.setItemSelect(selectIndex)
            binding.rvChildSkill.adapter = manualChildSkillAdapter
        }
    }

    /**
     * Inflates one program button for each FunctionConfig listed under the section's type and
     * keeps each button's selected state, icon and text color in step with the chair. Each item
     * watches the section's mode LiveData through two observers. The first is attached only after
     * isManualOpen first turns true and updates icon, color and usage reporting. The second is
     * attached at once and updates only the selected flag.
     */
    @SuppressLint("SetTextI18n")
    private fun initManualSkillView() {
        val dataType = coreAdjustData!!.type
        binding.manualSkillTitle.textStyleMedium()
        val listFunctions =
            Single.get().connectDevice.mFunctionConfigMap[dataType]
        binding.manualListView.run {
            removeAllViews()
            listFunctions?.forEach { functionConfig ->
                val view = layoutInflater.inflate(R.layout.item_manual_view, null)
                val itemLayoutParams = FrameLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                // A 30dp right margin spaces the items in the container.
                itemLayoutParams.setMargins(0, 0, 30.dp.toInt(), 0)
                view.layoutParams = itemLayoutParams
                view.findViewById<TextView>(R.id.text_manual_item).text = functionConfig.title
                view.findViewById<Button>(R.id.btn_manual_item).setOnClickListener {
                    //核心设备按类型发送命令，其他设备按属性发送
                    val property =
                        if (Single.get().connectDevice.isHaveCoreAdjust) functionConfig.type else functionConfig.property
                    // With isKneadSpecial, an item whose value is 1 is sent as 2; every other
                    // value goes out unchanged, always with the item's title.
                    if (functionConfig.value == 1 && Single.get().connectDevice.isKneadSpecial) {
                        //特殊揉捏模式
                        Single.get().connectDevice.sendByProperty(property, 2, functionConfig.title)
                    } else {
                        Single.get().connectDevice.sendByProperty(
                            property,
                            functionConfig.value,
                            functionConfig.title
                        )
                    }
                    // Stored so later option events carry this program title as msg_method.
                    runningManualMode = functionConfig.title
                    uploadOptionEvent("massage_manual")
                    parentType = functionConfig.type
                }
                //手动程序选中状态监听
                var modeObserved = false
                val observerCall = {
                    val observer = Observer<Int?> { integer ->
                        if (ChairState.get().isManualOpen.value == true) {
                            view.findViewById<Button>(R.id.btn_manual_item).isSelected =
                                integer == functionConfig.value
                            Glide.with(requireContext())
                                .load(if (integer == functionConfig.value) functionConfig.img_check else functionConfig.img)
                                .centerInside()
                                .skipMemoryCache(false)
                                //缓存全尺寸 原始图，转换图
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .into(view.findViewById<ImageView>(R.id.img_manual_item))
                            view.findViewById<TextView>(R.id.text_manual_item)
                                .setTextColor(
                                    view.resources.getColor(
                                        if (integer == functionConfig.value) R.color.text_color_title
                                        else R.color.indicator_base, null
                                    )
                                )
                            // Usage time is reported only when no auto program is open, and only
                            // by the item whose value matches the mode.
                            if (ChairState.get().isProgramAutoOpen.value == false) {
                                // 上报手动程序使用时长 埋点
                                if (integer == functionConfig.value) {
                                    uploadMassageTimeEvent(
                                        "手动程序",
                                        "手动程序",
                                        System.currentTimeMillis()
                                    )
                                }
                            }
                        }
                    }
                    if (modeObserved) {
                        // Replays the current value of the section's mode LiveData, dnManualMode
                        // for the down side and manualMode otherwise.
                        observer.onChanged(if (dataType != "DownCoreMassageSkill") ChairState.get().manualMode.value else ChairState.get().dnManualMode.value)
                    } else if (dataType != "DownCoreMassageSkill") {
                        ChairState.get().apply {
                            manualMode.distinctUntilChanged()
                                .observe(viewLifecycleOwner, observer)
                        }
                    } else {
                        ChairState.get().apply {
                            dnManualMode.distinctUntilChanged()
                                .observe(viewLifecycleOwner, observer)
                        }
                    }
                    modeObserved = true
                }
                //当前是否在手动程序状态
                ChairState.get().isManualOpen.distinctUntilChanged()
                    .observe(viewLifecycleOwner) { isWork ->
                        if (isWork) {
                            // Turning manual mode on attaches or replays this item's mode
                            // observer.
                            observerCall()
                        } else {
                            // Turning it off resets the item to its unselected look. If the
                            // running program's mode is the manual one, it also closes the usage
                            // timing with an empty mode and program.
                            view.findViewById<TextView>(R.id.text_manual_item)
                                .setTextColor(view.resources.getColor(R.color.indicator_base, null))
                            view.findViewById<Button>(R.id.btn_manual_item).isSelected = false
                            Glide.with(requireContext())
                                .load(functionConfig.img)
                                .centerInside()
                                .skipMemoryCache(false)
                                //缓存全尺寸 原始图，转换图
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .into(view.findViewById<ImageView>(R.id.img_manual_item))
                            //上报手动程序使用时长 埋点
                            if (ChairInfo.get().runningProgram.programMode == "手动程序")
                                uploadMassageTimeEvent("", "", System.currentTimeMillis())
                        }
                    }
                //手动程序选中状态更新
                val updateSelectCall = {
                    val observer = Observer<Int?> {
                        // Reads isManualOpen itself, so it clears the selection whenever manual
                        // mode is off, even before the other observer is attached.
                        val isWork = ChairState.get().isManualOpen.value == true
                        if (isWork) {
                            view.findViewById<Button>(R.id.btn_manual_item).isSelected =
                                it == functionConfig.value
                        } else {
                            view.findViewById<Button>(R.id.btn_manual_item).isSelected = false
                        }
                    }
                    if (dataType != "DownCoreMassageSkill") {
                        ChairState.get().apply {
                            manualMode.distinctUntilChanged()
                                .observe(viewLifecycleOwner, observer)
                        }
                    } else {
                        ChairState.get().apply {
                            dnManualMode.distinctUntilChanged()
                                .observe(viewLifecycleOwner, observer)
                        }
                    }
                }
                // Attached right away, unlike observerCall, so the selection follows the mode from
                // the first layout.
                updateSelectCall.invoke()
                this.addView(view)
            }
        }

    }

    override fun startObserve() {
        // Returns under the same condition as initView, so no observer touches views that were
        // never built.
        coreAdjustData ?: return
        //当前是否在手动程序状态
        ChairState.get().apply {
            isManualOpen.distinctUntilChanged()
                .observe(viewLifecycleOwner) { isWork ->
                    logv("$isWork", "当前运行手动程序状态")
                    // A disabled button no longer passes the release to its touch listener, so a
                    // hold in progress is stopped here before the buttons are disabled.
                    if (!isWork && (binding.btnAdjustUp.isPressed || binding.btnAdjustDown.isPressed)) {
                        Single.get().connectDevice.sendByProperty("SettingMotorControl", 0)
                    }
                    // The motor adjust buttons work only while manual mode is open.
                    binding.btnAdjustUp.isEnabled = isWork
                    binding.btnAdjustDown.isEnabled = isWork
                    // onManual is true only when the section's mode is above 0 and no auto program
                    // is open: mode 2 with isProgramAutoOpen false gives true, and mode 0 gives
                    // false. The !! calls assume both LiveData already hold values.
                    val isOpened = if (coreAdjustData!!.type == "DownCoreMassageSkill") {
                        dnManualMode.value!! > 0 && !isProgramAutoOpen.value!!
                    } else {
                        manualMode.value!! > 0 && !isProgramAutoOpen.value!!
                    }
                    binding.onManual = isOpened
                }
        }
        //手动程序弹出框，调整部分
        motorPositionObserver()
        //手动程序弹出框，力度部分
        manualModeObserver()
        //核心设备 使用上身
        if (coreAdjustData!!.type == "UpCoreMassageSkill") {
            //核心设备子技法状态观察
            ChairState.get().liveDataSettingChildSkill.observe(viewLifecycleOwner) {
                // Only the upper-body section follows child-skill reports.
                realHandlerChildSkillView(it)
            }
        }
        //椅子状态为0时 记录手动程序上报的时长记录
        ChairState.get().apply {
            chairStatus.observe(
                viewLifecycleOwner
            )
            { status ->
                status ?: return@observe
                // Status 0 closes the usage timing with an empty mode and program; null reports
                // are ignored.
                if (status == 0) {
                    uploadMassageTimeEvent("", "", System.currentTimeMillis())
                }
            }
        }

        ChairState.get().pauseHandle.observe(viewLifecycleOwner) {
            // pauseHandle works as a one-shot signal. After the toast it is set back to false, and
            // that false comes back here and returns at once, so the toast appears once for each
            // true.
            if (!it) return@observe
            toastInBottom(
                "按摩暂停中，无法操作",
                requireContext()
            )
            ChairState.get().pauseHandle.value = false
        }
        // Each distinct counter value rebuilds the 3D row, so the child-skill filters in
        // init3DView take effect.
        strength3DNeedRefresh.distinctUntilChanged().observe(viewLifecycleOwner) {
            init3DView()
        }
    }

    /**
     * 手动程序弹出框，力度部分
     */
    @SuppressLint("SetTextI18n")
    private fun manualModeObserver() {
        // The up-side path rebuilds the 3D row on every mode change and, on the STANDARD protocol,
        // decides which of the range and speed rows to show. Modes 10 and 11 clear speed and show
        // range, modes 1, 5 and 7 clear range and show speed, and any other mode builds whichever
        // row is still empty. The down-side path only refreshes the area grid and the speed row
        // when its mode is above 0.
        val observerCall = {
            if (coreAdjustData!!.type != "DownCoreMassageSkill") {
                ChairState.get().apply {
                    manualMode.distinctUntilChanged().observe(viewLifecycleOwner) {
                        // Same rule as in startObserve: the section counts as manual only when the
                        // mode is above 0 and no auto program is open.
                        val isManual = it > 0 && !isProgramAutoOpen.value!!
                        binding.onManual = isManual
                        binding.mode = it
                        logd(
                            "isAutoOpen=${isAutoOpen.value}" + " , 自动程序：${programAuto.value}" + "    Mode：$it",
                            "当前手动程序"
                        )
                        if (binding.manual3dGroup.childCount > 0)
                            binding.manual3dGroup.removeAllViews()
                        // Rebuilding creates new buttons, each attaching another settingStrength3D
                        // observer to viewLifecycleOwner.
                        init3DView()
                        if (Single.get().connectDevice.protocolType == ProtocolType.STANDARD) {
                            when (it) {
                                10 -> {
                                    if (binding.manualSpeedGroup.childCount > 0)
                                        binding.manualSpeedGroup.removeAllViews()
                                    binding.manualSpeed.visibility = View.GONE
                                    initRangeView()
                                }

                                11 -> {
                                    if (binding.manualSpeedGroup.childCount > 0)
                                        binding.manualSpeedGroup.removeAllViews()
                                    binding.manualSpeed.visibility = View.GONE
                                    initRangeView()
                                }

                                1, 5, 7 -> {
                                    if (binding.rangeOptionGroup.childCount > 0)
                                        binding.rangeOptionGroup.removeAllViews()
                                    binding.manualRange.visibility = View.GONE
                                    initSpeedView()
                                }

                                else -> {
                                    // Example: going from mode 10 to mode 3 keeps the existing
                                    // range row and builds only the speed row that mode 10
                                    // emptied.
                                    if (binding.rangeOptionGroup.childCount == 0)
                                        initRangeView()
                                    if (binding.manualSpeedGroup.childCount == 0)
                                        initSpeedView()
                                }
                            }
                        }
                    }
                }
            } else {
                ChairState.get().apply {
                    dnManualMode.distinctUntilChanged().observe(viewLifecycleOwner) { value ->
                        binding.onManual = value > 0 && !isProgramAutoOpen.value!!
                        if (value > 0) {
                            // The area adapter exists only when initPartView found the down-side
                            // area list, hence the isInitialized check.
                            if (::massageAreaAdapter.isInitialized) massageAreaAdapter.notifyDataSetChanged()
                            initSpeedView()
                        }
                    }
                }
            }
        }
        observerCall.invoke()
    }

    /**
     * 手动程序弹出框，调整部分
     */
    @SuppressLint("SetTextI18n")
    private fun motorPositionObserver() {
        // Uses the same key choice as initPartView, so list holds the items shown in the area grid
        // and its indexes match the adapter's.
        val dataType =
            if (coreAdjustData!!.type == "DownCoreMassageSkill") "SettingDnMotorPosition" else "SettingUpMotorPosition"
        val list =
            Single.get().connectDevice.mFunctionConfigMap[dataType]
        val observerCall = {
            if (coreAdjustData!!.type != "DownCoreMassageSkill") {
                ChairState.get().apply {
                    settingMotorPosition.distinctUntilChanged()
                        .observe(viewLifecycleOwner) {
                            // Value 3 shows the adjust buttons together with their divider and
                            // tip; any other value hides all three.
                            binding.adjustView.changeVisible(it == 3)
                            binding.manualPartTitleDivider.changeVisible(it == 3)
                            binding.manualPartTitleTip.changeVisible(it == 3)
                            // When the key is absent, list is null, so the lateinit adapter is
                            // reached only after initPartView created it. setItemSelect receives
                            // both the matching index and the reported value.
                            list?.forEachIndexed { index, functionConfig ->
                                if (it == functionConfig.value) {
                                    massageAreaAdapter.setItemSelect(index, it)
                                }
                            }
                        }
                }
            } else {
                ChairState.get().apply {
                    dnMotorPosition.distinctUntilChanged().observe(viewLifecycleOwner) {
                        binding.adjustView.changeVisible(it == 3)
                        binding.manualPartTitleDivider.changeVisible(it == 3)
                        binding.manualPartTitleTip.changeVisible(it == 3)
                        list?.forEachIndexed { index, functionConfig ->
                            if (it == functionConfig.value) {
                                massageAreaAdapter.setItemSelect(index, it)
                            }
                        }
                    }
                }
            }
        }
        observerCall.invoke()
    }

    private fun realHandlerChildSkillView(value: Int) {
        // Takes a reported child-skill value, finds the child-skill list that contains it and
        // shows that list. It then adjusts the range row and, on two models, the 3D row. The whole
        // section is hidden when the device has no child manual skills.
        if (!Single.get().connectDevice.isHaveChildManualSkill) {
            binding.llcManualChildSkill.visibility = View.GONE
            return
        }
        // On core-adjust devices, the list key is the type of the SettingCoreAdjust entry whose
        // value equals the current coreAdjust. With no match, or no core adjust,
        // SettingMassageSkill is used.
        val dataType = if (Single.get().connectDevice.isHaveCoreAdjust) {
            Single.get().connectDevice.mFunctionConfigMap["SettingCoreAdjust"]
                ?.find { ChairState.get().coreAdjust.value?.let { v -> it.value == v } ?: false }?.type
                ?: "SettingMassageSkill"
        } else "SettingMassageSkill"
        //对应的是总共有几种子技法
        val dataList =
            Single.get().connectDevice.mFunctionConfigMap[dataType] ?: arrayListOf()
        //核心设备下没有带类型的子技法时隐藏
        if (Single.get().connectDevice.isHaveCoreAdjust && dataList.all { it.type == null }) {
            // A core-adjust device whose entries all lack a type has nothing to look up, so the
            // section is hidden.
            binding.llcManualChildSkill.visibility = View.GONE
            return
        }
        binding.llcManualChildSkill.visibility = View.VISIBLE
        // Each entry's type names a further list of child skills. Every child whose value equals
        // the reported one rebuilds the grid, so a value found in several lists rebuilds it once
        // per match and the last one stays.
        dataList.forEach { data ->
            val childSkillList = Single.get().connectDevice.mFunctionConfigMap[data.type] ?: arrayListOf()
            childSkillList.forEach {
                if (value == it.value) {
                    initChildSkillView(childSkillList, value)
                    //子技法14时，幅度选项不显示
                    if (value == 14) {
                        binding.manualRange.visibility = View.GONE
                    } else {
                        val isPressureMode = ChairState.get().manualMode.value

                        // Modes 1, 5 and 7 keep the range row hidden, matching manualModeObserver,
                        // which hides it for those modes.
                        if (!(isPressureMode == 1 || isPressureMode == 5 || isPressureMode == 7)) {
                            binding.manualRange.visibility = View.VISIBLE
                        }
                    }
                    if (arrayOf(
                            "A70Max",
                            "A70Plus2.0"
                        ).contains(Single.get().connectDevice.title)
                    ) {
                        //子技法13时隐藏3D力度调整部分
                        binding.manual3d.changeVisible(value != 13)
                        //子技法11、14、12时刷新3D力度，否则重置为0
                        strength3DNeedRefresh.value =
                            if (arrayOf(
                                    11, 14, 12
                                ).contains(value)
                            ) strength3DNeedRefresh.value!! + 1 else 0
                    }
                }
            }

        }
    }

    /**
     * Builds the three-column area grid from the up-side or down-side motor-position list, and
     * returns without showing it when the device lists none.
     */
    @Suppress("INVISIBLE_SETTER")
    private fun initPartView() {
        //取对应椅款的手动调整模式,存在上肢与下肢模式
        val dataType =
            if (coreAdjustData!!.type == "DownCoreMassageSkill") "SettingDnMotorPosition" else "SettingUpMotorPosition"
        if (!Single.get().connectDevice.mFunctionConfigMap.containsKey(dataType)) return
        binding.manualPart.visibility = View.VISIBLE
        binding.manualPartTitle.textStyleMedium()
        binding.rvMassageArea.apply {
            layoutManager = GridLayoutManager(context, 3)
            val adapter = MassageAreaAdapter()
            val data = Single.get().connectDevice.mFunctionConfigMap[dataType]!!
            adapter.setProperty(dataType)
            adapter.data = data as MutableList<FunctionConfig>
            adapter.addChildClickViewIds(R.id.acb_item_massage_area)
            adapter.setOnItemChildClickListener { _, _, position ->
                //下肢模式为1、5时，不响应值为3的区域
                if (dataType == "SettingDnMotorPosition" && arrayOf(
                        1,
                        5,
                    ).contains(ChairState.get().dnManualMode.value)
                ) {
                    if (data[position].value == 3) return@setOnItemChildClickListener
                }
                Single.get().connectDevice.sendByProperty(
                    data[position].property,
                    data[position].value
                )
                // The event name comes from getManualArea applied to the area title.
                uploadOptionEvent(getManualArea(data[position].title))
            }
            massageAreaAdapter = adapter
            binding.rvMassageArea.adapter = massageAreaAdapter
        }

    }

    /**
     * 三维力度
     */
    private fun init3DView() {
        // Down-side sections never show the 3D row. The up-side row is also skipped when the
        // device has no SettingStrength3D list or its title contains YN8010.
        if (coreAdjustData!!.type == "DownCoreMassageSkill") {
            binding.manual3d.visibility = View.GONE
            return
        }
        if (!Single.get().connectDevice.mFunctionConfigMap.containsKey("SettingStrength3D")) return
        if (Single.get().connectDevice.title.contains("YN8010")) return
        binding.manual3d.visibility = View.VISIBLE
        val a60 = Single.get().connectDevice.title == "A60"
        val a60pro = Single.get().connectDevice.title == "A60Pro"
        val a52pro = Single.get().connectDevice.title == "A52Pro"
        val rt8900ai = Single.get().connectDevice.title == "RT8900AI"
        val rt7708sPlus = Single.get().connectDevice.showTitle == "RT7708S_Plus"
        val rt7709s = Single.get().connectDevice.title == "RT7709S"
        val rt8800Max = Single.get().connectDevice.title == "RT8800Max"
        val a70Plus = Single.get().connectDevice.title == "A70Plus"
        val a70Max = Single.get().connectDevice.title == "A70Max"
        val a70Plus20 = Single.get().connectDevice.title == "A70Plus2.0"
        // Later assignments overwrite earlier ones. A70Plus, RT8800Max, RT7708S_Plus and any
        // is4DStrength device end with the 4D title even if an earlier line set another, and
        // unmatched models keep the layout's title.
        if (a60pro || a52pro || a60 || rt7709s) binding.manual3dTitle.text = "按摩力度"
        if (rt8900ai) binding.manual3dTitle.text = "智能力度"
        if (rt8800Max || rt7708sPlus || a70Plus || Single.get().connectDevice.is4DStrength) binding.manual3dTitle.text =
            "4D力度"

        binding.manual3dTitle.textStyleMedium()
        val data = Single.get().connectDevice.mFunctionConfigMap["SettingStrength3D"]!!
        binding.manual3dGroup.run {
            if (childCount > 0) {
                removeAllViews()
            }
            data.forEach { strengthData ->
                val manualMode = ChairState.get().manualMode.value ?: 0
                val childSkill = ChairState.get().liveDataSettingChildSkill.value ?: 0
                //特定椅款在模式/子技法11时，不显示“关”选项
                if ((((a60pro || rt8800Max || rt8900ai) && manualMode == 11) || ((a70Max || a70Plus20) && childSkill == 11)) && strengthData.title == "关") return@forEach
                // On A70Max and A70Plus2.0 with child skill 12 or 14, only the options titled 关, 1
                // and 2 remain; an option titled 3 is skipped.
                if ((a70Max || a70Plus20) && arrayOf(
                        14,
                        12
                    ).contains(childSkill) && !arrayListOf("关", "1", "2").contains(strengthData.title)
                ) return@forEach
                // Buttons are built with the application context. Width 0 with weight 1 gives
                // every option an equal share of the 36dp-high row.
                val view = AppCompatButton(RensadexApplication.CONTEXT)
                val params = LinearLayout.LayoutParams(0, 36.dp.toInt(), 1f)
                view.layoutParams = params
                view.gravity = Gravity.CENTER
                view.setBackgroundResource(R.drawable.selector_dialog_item_bg)
                view.text = strengthData.title
                view.textSize = 13f
                // Unselected text uses text_color_title, and selected text is white.
                view.setTextColor(
                    ColorStateList(
                        arrayOf(
                            intArrayOf(-android.R.attr.state_selected),
                            intArrayOf(android.R.attr.state_selected)
                        ), intArrayOf(view.resources.getColor(R.color.text_color_title, null), Color.WHITE)
                    )
                )
                view.setOnClickListener {
                    // The command is sent only when isPressed is true at click time, so a
                    // performClick with no press in progress sends nothing.
                    if (view.isPressed) {
                        Single.get().connectDevice.sendByProperty(
                            strengthData.property,
                            strengthData.value
                        )
                        uploadOptionEvent("manual_force", strengthData.value)
                    }
                }
                // The initial selection comes from the current value, and the observer keeps it in
                // step afterwards; each build adds one observer per button.
                view.isSelected = ChairState.get().settingStrength3D.value == strengthData.value
                ChairState.get().settingStrength3D.distinctUntilChanged()
                    .observe(viewLifecycleOwner) {
                        view.isSelected = it == strengthData.value
                    }
                addView(view)
            }
        }
    }

    /**
     * 手法力度
     */
    private fun initRangeView() {
        // Down-side sections never show the range row. Exceptions while building are printed, and
        // the row keeps whatever was added before the failure.
        if (coreAdjustData!!.type == "DownCoreMassageSkill") {
            binding.manualRange.visibility = View.GONE
            return
        }
        try {
            if (!Single.get().connectDevice.mFunctionConfigMap.containsKey("setKneadPos")) return
            val data = Single.get().connectDevice.mFunctionConfigMap["setKneadPos"]!!
            binding.manualRange.visibility = View.VISIBLE
            binding.manualRangeTitle.textStyleMedium()
            binding.rangeOptionGroup.run {
                if (childCount > 0) {
                    removeAllViews()
                }
                data.forEachIndexed { index, kneadPos ->
                    val isMargin = index != 0 && index != data.size - 1
                    val view =
                        getViews(isMargin, kneadPos, ChairState.get().setKneadPos.value == kneadPos.value)
                    view.setOnClickListener {
                        if (view.isPressed) {
                            // Range commands carry the extra "00" argument, as the down adjust
                            // command does.
                            Single.get().connectDevice.sendByProperty(
                                kneadPos.property,
                                kneadPos.value,
                                "00"
                            )
                            ReportUtil.reportManualAmplitude(
                                "manual_amplitude",
                                kneadPos.title
                            )
                        }
                    }
                    ChairState.get().setKneadPos.distinctUntilChanged()
                        .observe(viewLifecycleOwner) {
                            view.isSelected = it == kneadPos.value
                        }
                    logv("setKneadPos2: 幅度：${ChairState.get().setKneadPos.value}; config: ${kneadPos.value}", "按摩幅度")
                    addView(view)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 手法速度
     */
    private fun initSpeedView() {
        // Picks SettingDnCoreSpeed or SettingUpCoreSpeed by section, and returns without showing
        // the row when the device lacks that list.
        val dataType =
            if (coreAdjustData!!.type == "DownCoreMassageSkill") "SettingDnCoreSpeed" else "SettingUpCoreSpeed"
        if (!Single.get().connectDevice.mFunctionConfigMap.containsKey(dataType)) return
        binding.manualSpeed.visibility = View.VISIBLE
        binding.manualSpeedTitle.textStyleMedium()
        val data = Single.get().connectDevice.mFunctionConfigMap[dataType]!!
        logv(data.size.toString(), "按摩速度列表")
        binding.manualSpeedGroup.run {
            if (childCount > 0) {
                removeAllViews()
            }
            data.forEach { speedData ->
                val view = AppCompatButton(RensadexApplication.CONTEXT)
                val params = LinearLayout.LayoutParams(0, 36.dp.toInt(), 1f)
                view.layoutParams = params
                view.gravity = Gravity.CENTER
                view.setBackgroundResource(R.drawable.selector_dialog_item_bg)
                view.text = speedData.title
                view.textSize = 13f
                view.setTextColor(
                    ColorStateList(
                        arrayOf(
                            intArrayOf(-android.R.attr.state_selected),
                            intArrayOf(android.R.attr.state_selected)
                        ), intArrayOf(view.resources.getColor(R.color.text_color_title, null), Color.WHITE)
                    )
                )
                view.setOnClickListener {
                    if (view.isPressed) {
                        Single.get().connectDevice.sendByProperty(
                            speedData.property,
                            speedData.value
                        )
                        uploadOptionEvent("manual_speed", speedData.value)
                    }
                }
                // The initial selection reads settingSpeedMotor for both sections; after that,
                // each section's own LiveData drives it.
                view.isSelected = ChairState.get().settingSpeedMotor.value == speedData.value
                when (dataType) {
                    "SettingDnCoreSpeed" -> ChairState.get().apply {
                        settingDnCoreSpeed.distinctUntilChanged()
                            .observe(viewLifecycleOwner) {
                                view.isSelected = it == speedData.value
                            }
                    }

                    "SettingUpCoreSpeed" -> ChairState.get().apply {
                        settingSpeedMotor.distinctUntilChanged()
                            .observe(viewLifecycleOwner) {
                                view.isSelected = it == speedData.value
                            }
                    }
                }
                addView(view)
            }
        }
    }

    /**
     * Builds one range option button: 40dp high with equal weight, side margins only when
     * isSetMargins is set, text colors from bottom_acb_selector and the initial selection from
     * isSelect.
     */
    private fun getViews(isSetMargins: Boolean, data: FunctionConfig, isSelect: Boolean): AppCompatButton {
        val view = AppCompatButton(RensadexApplication.CONTEXT)
        val params = LinearLayout.LayoutParams(0, 40.dp.toInt(), 1f)
        if (isSetMargins) params.setMargins(16.dp.toInt(), 0, 16.dp.toInt(), 0)
        view.layoutParams = params
        view.gravity = Gravity.CENTER
        view.setBackgroundResource(R.drawable.selector_dialog_item_bg)
        view.textSize = 13f
        view.text = data.title
        view.setTextColor(view.resources.getColorStateList(R.drawable.bottom_acb_selector, null))
        view.isSelected = isSelect
        return view
    }

    private fun uploadOptionEvent(action: String, level: Int? = null) {
        // Every event carries the device title (empty when it is null) and the current manual
        // program title. level is added as text only when it is given, so level 3 adds "3".
        val extra = mutableMapOf<String, String>().apply {
            this["massage_device"] = Single.get().connectDevice.title ?: ""
            this["msg_method"] = runningManualMode
            if (level != null) {
                this["level"] = level.toString()
            }

        }
        ReportUtil.eventReport(
            action,
            params = extra
        )
    }

    /**
     * 上报手动程序使用时长
     */
    private fun uploadMassageTimeEvent(
        mode: String,
        program: String,
        currentTime: Long
    ) {
        // Reports the time first. A task report then follows only if the running program has both
        // a name and a mode and its name differs from program. The chair-status path passes an
        // empty program, so any named running program triggers it.
        ReportUtil.uploadMassageTimeEvent(mode, program, currentTime)
        ChairInfo.get().runningProgram.let {
            if (it.programName.isNotEmpty() && it.programMode.isNotEmpty() && it.programName != program) {
                //按摩任务上报
                massageTaskReport()
            }
        }
    }

    private fun massageTaskReport() {
        // Runs in a new IO scope that is not tied to the fragment, so the view's lifecycle does
        // not cancel the request; only a Success result leads on to promotionsRefresh.
        CoroutineScope(Dispatchers.IO).launch {
            val taskViewModel: PromotionsRepository by inject()
            taskViewModel.massageTaskReport().let {
                if (it is RensadexResult.Success) {
                    logv("massageTaskReport - data22: ${it.data}", "活动")
                    promotionsRefresh()
                }
            }
        }
    }

    private fun promotionsRefresh() {
        //token为空时，不进行请求
        if (token.isEmpty()) return
        // The repository is injected here, and refreshPromotions is started on the main dispatcher
        // with this fragment.
        val promotionsViewModel: PromotionsRepository by inject()
        CoroutineScope(Dispatchers.Main).launch {
            refreshPromotions(promotionsViewModel, this@ManualFragment)
        }
    }
}
