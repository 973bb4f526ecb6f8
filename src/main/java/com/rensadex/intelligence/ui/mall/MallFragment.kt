/*
 * Runs a shop screen with banner ads, a category filter dialog, a sales-order toggle, a search box
 * that opens SearchActivity, and a two-column paged program grid fed by MallViewModel. The active
 * sort and filter live in mSalesSortTag, mCateNameTag and mSidTag, and every later request is
 * built from them: filter picks, the sort toggle and load-more. refresh clears all three, resets
 * pageInfo and requests page one again. initView wires listeners and sends the first request, and
 * startObserve binds the view model's LiveData to the views. A 15-second countdown runs on the
 * shared handler while PromotionInfo's taskCountDown is 1, and hiding the fragment or destroying
 * its view stops it.
 */
package com.rensadex.intelligence.ui.mall

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager

import com.google.android.material.appbar.AppBarLayout
import com.rensadex.intelligence.R
import com.rensadex.intelligence.ReportUtil
import com.rensadex.intelligence.RensadexApplication
import com.rensadex.intelligence.bean.PromotionInfo
import com.rensadex.intelligence.databinding.FragmentMallBinding
import com.rensadex.intelligence.jectpack.repository.PromotionsRepository
import com.rensadex.intelligence.jectpack.viewmodel.MallViewModel
import com.rensadex.intelligence.jectpack.viewmodel.ProgramDetailViewModel
import com.rensadex.intelligence.ktx.toastInBottom
import com.rensadex.intelligence.ktx.toastInMiddle
import com.rensadex.intelligence.ui.base.MPaaSBaseVMFragment
import com.rensadex.intelligence.ui.dialog.bottom.BottomMallSelectDialog
import com.rensadex.intelligence.ui.mall.adapter.AdsBannerAdapter
import com.rensadex.intelligence.ui.mall.adapter.MallProgramAdapter
import com.rensadex.intelligence.ui.mall.bean.Banner
import com.rensadex.intelligence.ui.mall.bean.Category
import com.rensadex.intelligence.ui.mall.bean.Children
import com.rensadex.lib_base.textStyleMedium
import com.rensadex.lib_base.textStyleNormal
import com.rensadex.lib_base.ext.dp
import com.rensadex.lib_base.ext.logv
import com.rensadex.lib_base.ext.isVisible
import com.rensadex.lib_base.jetpack.lifecycle.NetInfo
import com.rensadex.lib_base.util.NetworkUtils
import com.rensadex.lib_base.util.ScreenUtils
import com.rensadex.lib_base.util.StatusBarUtil
import com.rensadex.module.device.ChairState
import com.rensadex.module.device.Single
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.RectangleIndicator

import kotlin.math.abs

import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/***
 *     商城Fragment
 */
class MallFragment : MPaaSBaseVMFragment<FragmentMallBinding>(R.layout.fragment_mall),
    AppBarLayout.OnOffsetChangedListener, View.OnTouchListener {

    /**
     * Created in initRcProgram, which initView calls first, so observers and the load-more
     * listener can use it later.
     */
    private lateinit var adapter: MallProgramAdapter
    private var isListOnTop = false
    private var mMallSelectedDialog: BottomMallSelectDialog? = null
    /**
     * The id of the chosen child category; 0 means no sid filter, so sid is left out of requests.
     */
    var mSidTag = 0
    private val viewModel by viewModel<MallViewModel>()
    private val programViewModel by viewModel<ProgramDetailViewModel>()
    /**
     * Holds "", "desc" or "asc" and is sent as salesOrder; getSalesSortTag cycles it.
     */
    var mSalesSortTag = "" //降序排序 ,desc, asc
    /**
     * The chosen top-level category name; empty means no cate_name filter.
     */
    var mCateNameTag = ""
    private var keyWord = ""
    /**
     * Filled only when categories arrives non-empty, and the filter dialog opens only once this
     * has entries.
     */
    private var mCategories = listOf<Category>()
    /**
     * Bound to the main looper and used only for countdown ticks, so one
     * removeCallbacksAndMessages(null) call cancels the whole countdown.
     */
    val handler = Handler(Looper.getMainLooper())

    override fun initView() {
        initRcProgram()
        binding.apply {
            bannerMask.setOnTouchListener(this@MallFragment)
            listMask.setOnTouchListener(this@MallFragment)

            /**
             * 分类筛选
             */
            btnSift.setOnClickListener {
                // Until categories have loaded, a tap does nothing except send the report event
                // below.
                if (mCategories.isNotEmpty()) {
                    mMallSelectedDialog = BottomMallSelectDialog(mCategories,
                        mallSift.text.toString()) { cate ->
                        with(binding) {
                            mallSift.setTextColor(resources.getColor(R.color.button_select, null))
                            mallSift.textStyleMedium()
                        }
                        val map = mutableMapOf<String, Any>()
                        // A new filter restarts paging: pageInfo is reset and page 1 is requested
                        // explicitly.
                        viewModel.pageInfo.reset()
                        map["page"] = 1
                        when (cate) {
                            is String -> {
                                // A top-level pick sets cate_name and clears sid; a child pick
                                // does the reverse. Load-more and the sort toggle therefore send
                                // at most one of the two keys.
                                map["cate_name"] = cate.toString()
                                mCateNameTag = cate
                                mSidTag = 0
                                mallSift.text = cate
                            }
                            is Children -> {
                                map["sid"] = cate.id
                                mCateNameTag = ""
                                mSidTag = cate.id
                                mallSift.text = cate.cate_name
                            }
                        }
                        map["salesOrder"] = mSalesSortTag
                        viewModel.getProgramList(param = map)
                        viewModel.programList.value = listOf()
                    }.also {
                        // The dialog is shown only if it is not already visible.
                        if (!it.isVisible) {
                            it.show(childFragmentManager, "sift")
                        }
                    }
                }
                ReportUtil.commonEventReport("screen")
            }
            /**
             * toolbar
             */
            headBar.addOnOffsetChangedListener(this@MallFragment)
            mallToolbar.apply {
                // The toolbar's top margin is set to the status bar height plus 5dp so it sits
                // below the status bar. The cast expects the toolbar's parent to be a FrameLayout.
                layoutParams = (layoutParams as FrameLayout.LayoutParams)
                    .apply {
                        topMargin =
                            StatusBarUtil.getStatusBarHeight(context) + 5.dp.toInt()
                    }
            }
            binding.setVariable(21, keyWord)
            // The search box gains focus only on a click, so the soft keyboard opens only when the
            // user taps it.
            editSearch.setOnClickListener {
                it.apply {
                    isFocusable = true
                    isFocusableInTouchMode = true
                    showInput(it as EditText)
                }
            }
            // Turning focusability off drops focus from the search box. That runs the focus
            // listener below, which hides the cancel button and the masks and closes the keyboard.
            btnCancel.setOnClickListener {
                editSearch.apply {
                    isFocusableInTouchMode = false
                    isFocusable = false
                }
            }
            editSearch.setOnFocusChangeListener { v, hasFocus ->
                btnCancel.isEnabled = hasFocus
                btnCancel.visibility = if (hasFocus) View.VISIBLE else View.INVISIBLE
                // While the search box has focus, the masks cover the list and the banner. Their
                // onTouch returns true, so those views cannot be touched during typing.
                listMask.visibility = if (hasFocus) View.VISIBLE else View.INVISIBLE
                bannerMask.visibility = if (hasFocus) View.VISIBLE else View.INVISIBLE
                if (!hasFocus) {
                    hideInput()
                }
            }
            // Every editor action is consumed, whatever the actionId. An empty box shows a toast,
            // and any other text is carried to SearchActivity under "keyword".
            editSearch.setOnEditorActionListener { v, actionId, event ->
                val key = editSearch.text.toString()
                if (key.isEmpty()) {
                    "请输入关键字搜索".toastInMiddle(RensadexApplication.CONTEXT)
                } else {
                    Bundle().apply {
                        putString("keyword", key)
                        // Before launching, the cancel and delete clicks drop focus and clear the
                        // bound keyword, so the box is empty when the user returns.
                        btnCancel.performClick()
                        searchDelete.performClick()
                        activity?.let { act ->
                            val intent = Intent(act, SearchActivity::class.java)
                            intent.putExtras(this)
                            startActivity(intent)
                        }
                    }
                }
                return@setOnEditorActionListener true
            }
            searchDelete.setOnClickListener {
                binding.setVariable(21, "")
            }
            noNet.apply {
                // The no-network overlay consumes all touches so the content beneath it stays
                // inert until retry hides it.
                mb.setOnTouchListener { _, _ ->
                    true
                }
                retry.setOnClickListener {
                    // Retry repeats the full start-up load of ads, categories and the current
                    // page, but only when a connection is present.
                    if (NetworkUtils.isConnected()) {
                        binding.noNet.mb.visibility = View.GONE
                        viewModel.getAdsList_2()
                        viewModel.getCategory()
                        viewModel.getProgramList(param = mutableMapOf("page" to viewModel.pageInfo.page,
                            "limit" to 8))
                    } else {
                        "网络异常，请检查设备网络连接".toastInBottom(requireActivity())
                    }
                }

            }
            btnVolume.setOnClickListener {
                with(binding) {
                    mallSalesVolume.setTextColor(resources.getColor(R.color.button_select, null))
                    mallSalesVolume.textStyleMedium()
                }
                // The sort toggle restarts paging from the reset page and keeps the current
                // category filter.
                viewModel.pageInfo.reset()
                getSalesSortTag()
                // The styling just applied is corrected here from the new tag: an empty tag
                // restores normal text and colour, and "desc" keeps the selected look.
                if (mSalesSortTag == "") {
                    binding.mallSalesVolume.textStyleNormal()
                    binding.mallSalesVolume.setTextColor(resources.getColor(R.color.app_color_18224c,
                        null))
                } else {
                    binding.mallSalesVolume.textStyleMedium()
                    binding.mallSalesVolume.setTextColor(resources.getColor(R.color.button_select,
                        null))
                }
                val map = mutableMapOf<String, Any>()
                map["page"] = viewModel.pageInfo.page
                map["salesOrder"] = mSalesSortTag
                if (mCateNameTag.isNotEmpty()) map["cate_name"] = mCateNameTag
                if (mSidTag != 0) map["sid"] = mSidTag
                viewModel.getProgramList(param = map, isShowLoading = false)
                ReportUtil.commonEventReport("Hot_selling")
            }
        }
        // Initial request for the grid: the page from pageInfo with a limit of 8.
        viewModel.getProgramList(param = mutableMapOf("page" to viewModel.pageInfo.page,
            "limit" to 8))
    }

    private fun getSalesSortTag() {
        // Maps "" to "desc" and "desc" to ""; any other value becomes "asc". Starting from "",
        // taps go "desc", "", "desc", and so on.
        mSalesSortTag = if (mSalesSortTag == "") "desc" else if (mSalesSortTag == "desc") "" else "asc"
    }

    private fun initCountDownTask() {
        // Example: the text shows 15 at once, then each tick lowers time by one. The 15th tick, 15
        // seconds later, takes time to 0, shows the finish text and sends the task report instead
        // of posting again.
        var time = 15
        with(binding.tvDownCountTask) {
            text = String.format(getString(R.string.action_countdown_format), time)
            this@MallFragment.handler.postDelayed((object : Runnable {
                override fun run() {
                    if (--time > 0) {
                        text = String.format(getString(R.string.action_countdown_format), time)
                        this@MallFragment.handler.postDelayed(this, 1000)
                    } else {
                        binding.tvDownCountTask.text = getString(R.string.action_task_finish)
                        actionTaskReport()
                    }
                }
            }), 1000)
        }
    }

    /***
     * 程序列表
     */
    private fun initRcProgram() {
        binding.apply {
            // The adapter starts with no data and gets its list from the programList observer.
            adapter = MallProgramAdapter(null).apply {
                rcMallProgram.adapter = this
                setOnItemClickListener { adapter, view, position ->
                    Bundle().apply {
                        // The tapped position indexes programList's current value, so the
                        // adapter's rows must stay in the same order as that list.
                        putString("detail", viewModel.programList.value!![position].detail_url)
                        activity?.let { act ->
                            val intent = Intent(act, ProgramDetailActivity::class.java)
                            intent.putExtras(this)
                            startActivity(intent)
                        }
                    }
                }
                loadMoreModule.apply {
                    // Load-more requests carry the page and a limit of 8 plus whichever sort and
                    // filter keys are set, and they show no loading view.
                    setOnLoadMoreListener {
                        // Load-more requests carry page and limit 8 plus the active sort and
                        // filter keys.
                        val map = mutableMapOf<String, Any>("page" to viewModel.pageInfo.page,
                            "limit" to 8)
                        if (mSalesSortTag.isNotEmpty()) map["salesOrder"] = mSalesSortTag
                        if (mCateNameTag.isNotEmpty()) map["cate_name"] = mCateNameTag
                        if (mSidTag != 0) map["sid"] = mSidTag
                        viewModel.getProgramList(param = map,
                            isShowLoading = false)
                    }
                    // Loading starts automatically near the list end, but not when the loaded
                    // items do not fill the screen.
                    isAutoLoadMore = true
                    isEnableLoadMoreIfNotFullPage = false
                }
                setEmptyView(layoutInflater.inflate(R.layout.search_res_empty_view, null).apply {
                    findViewById<ImageView>(R.id.img).setImageResource(R.mipmap.store_img_msg2)
                    findViewById<TextView>(R.id.title).text = "无相关程序"
                    // The empty view is the screen width minus 20dp with a height of MATCH_PARENT
                    // (-1), and it is centred.
                    layoutParams =
                        FrameLayout.LayoutParams(ScreenUtils.getScreenWidth() - 20.dp.toInt(),
                            -1).apply { gravity = Gravity.CENTER }
                })
                rcMallProgram.apply {
                    layoutManager = GridLayoutManager(context, 2)
                }
            }
            swip.apply {
                setSize(1)
                setColorSchemeColors(Color.rgb(24, 34, 76))
                setOnRefreshListener {
                    // The swipe spinner is dismissed at once, and progress is then shown through
                    // the isLoading observer's loading view.
                    binding.swip.isRefreshing = false
                    refresh()
                }
            }
        }
    }

    /***
     * 刷新
     */
    private fun refresh() {
        // Does nothing while a refresh or load is running, so the several callers cannot start
        // overlapping first-page requests.
        if (viewModel.isRefreshing.value != true && viewModel.isLoading.value != true) {
            viewModel.isRefreshing.value = true
            mSidTag = 0
            mCateNameTag = ""
            mSalesSortTag = ""
            with(binding) {
                mallSift.setTextColor(resources.getColor(R.color.text_color_title, null))
                mallSift.text = "筛选"
                mallSift.textStyleNormal()
                // The tab bar stays hidden until the next programList emission makes it visible
                // again.
                tabLayout.visibility = View.INVISIBLE

                mallSalesVolume.setTextColor(resources.getColor(R.color.text_color_title, null))
                mallSalesVolume.textStyleNormal()
            }
            viewModel.apply {
                pageInfo.reset()
                getProgramList(mutableMapOf("page" to viewModel.pageInfo.page,
                    "limit" to 8))
            }
        }
    }


    override fun initData() {
        viewModel.getAdsList_2()
        viewModel.getCategory()
        // The connect-device check comes before any access to connectDevice, and the
        // burned-program fetch runs only for the one device title tested here.
        if (Single.get().isConnectDeviceInitialized() && Single.get().connectDevice.title == "RT7709S") {
            programViewModel.getNetChairBurnedProgram(Single.get().connectDevice.mac)
        }
    }

    override fun startObserve() {
        viewModel.apply {
            /**广告**/
            adsList.observe(viewLifecycleOwner) { list ->
                if (list.isNotEmpty()) {
                    // The toolbar is shown only when at least one ad exists.
                    binding.mallToolbar.visibility = View.VISIBLE
                    binding.mallBanner.apply {
                        // This runs again on each adsList emission, adding the lifecycle observer
                        // and a new adapter each time.
                        addBannerLifecycleObserver(this@MallFragment)
                        setAdapter(AdsBannerAdapter(list), true)
                        setIndicator(RectangleIndicator(context))
                        // Slides advance every 10 seconds.
                        setLoopTime(10 * 1000)
                        setOnBannerListener { data, position ->
                            data as Banner
                            data.title.logv("AcmeTech")
                            val map = mutableMapOf<String, String>()
                            // The report uses the connected device title, or an empty string when
                            // no device is initialized or its title is null.
                            map["massage_device"] =
                                if (Single.get().isConnectDeviceInitialized()) Single.get().connectDevice.title
                                    ?: "" else ""
                            map["banner_id"] = data.id.toString()
                            ReportUtil.eventReport("banner_click", params = map)
                            Bundle().apply {
                                // A banner tap opens the same detail screen as a program tap,
                                // passing the banner's url as "detail".
                                putString("detail", data.url)
                                activity?.let { act ->
                                    val intent = Intent(act, ProgramDetailActivity::class.java)
                                    intent.putExtras(this)
                                    startActivity(intent)
                                }
                            }
                        }
                        setIndicatorHeight(6.dp.toInt())
                        setIndicatorRadius(6.dp.toInt())
                        setIndicatorSpace(8.dp.toInt())
                        setIndicatorNormalWidth(6.dp.toInt())
                        setIndicatorNormalColor(resources.getColor(R.color.page_bg, null))
                        setIndicatorSelectedWidth(16.dp.toInt())
                        setIndicatorSelectedColor(resources.getColor(R.color.white, null))
                        setIndicatorGravity(1)
                        setIndicatorMargins(IndicatorConfig.Margins(0, 0, 0, 25.dp.toInt()))
                    }
                } else {
                    // With no ads the toolbar is removed from layout, and the banner gets an empty
                    // adapter with no indicator.
                    binding.mallToolbar.visibility = View.GONE
                    binding.mallBanner.apply {
                        addBannerLifecycleObserver(this@MallFragment)
                        setAdapter(AdsBannerAdapter(list), true)
                        removeIndicator()
                    }
                }
            }
            /**程序**/
            programList.observe(viewLifecycleOwner) { list ->
                with(binding) {
                    tabLayout.visibility = View.VISIBLE
                }
                // Replaces the adapter's data with a copy of the whole list, so the view model
                // owns accumulation across pages.
                adapter.setList(list.toMutableList())
                binding.setVariable(30, list)
            }
            /**load more state**/
            state.observe(viewLifecycleOwner) {
                // Maps the view model's load state onto the adapter's load-more footer. States 3
                // and 4 make the same call, and other values are ignored.
                when (it) {
                    1 -> adapter.loadMoreModule.loadMoreComplete()
                    2 -> adapter.loadMoreModule.loadMoreFail()
                    3 -> adapter.loadMoreModule.loadMoreEnd(true)
                    4 -> adapter.loadMoreModule.loadMoreEnd(true)
                }
            }
            /**分类**/
            categories.observe(viewLifecycleOwner) {
                // An empty category list keeps the previous categories for the dialog, though the
                // binding still receives the empty list.
                if (it.isNotEmpty()) {
                    mCategories = it
                }
                binding.setVariable(3, it)
            }
            /**装载**/
            isLoading.observe(viewLifecycleOwner) { isLoading ->
                if (isLoading) {
                    binding.rcMallProgram.visibility = View.GONE
                    binding.loadingView.visibility = View.VISIBLE
                } else {
                    // Showing the list after a load is delayed by 1000 ms on the current looper.
                    // These posts go to a new Handler, not the field handler.
                    Handler(Looper.myLooper()!!).postDelayed({
                        binding.rcMallProgram.visibility = View.VISIBLE
                        binding.loadingView.visibility = View.GONE
                    }, 1000)
                }
            }
        }

        // Observed with the fragment as owner, not the view. A lost connection only shows the
        // overlay, and the retry button is the one path here that hides it.
        NetInfo.get().netConnectState.observe(this) { state ->
            "${state}".logv("网路变化")
            if (!state) {
                binding.noNet.mb.visibility = View.VISIBLE
            }
        }
        // distinctUntilChanged keeps a repeated 1 from starting a second countdown on the same
        // handler. Any other value hides the countdown and cancels pending ticks.
        PromotionInfo.get().taskCountDown.distinctUntilChanged().observe(this) {
            if (it == 1) {
                binding.clDownCountTask.visibility = View.VISIBLE
                initCountDownTask()
            } else {
                binding.clDownCountTask.visibility = View.GONE
                handler.removeCallbacksAndMessages(null)
            }
        }
        // Each connection-state emission, including the current value delivered when observation
        // starts, asks for a refresh, and refresh's own guard drops overlapping calls.
        ChairState.get().connectState.observe(viewLifecycleOwner) {
            refresh()
        }
    }


    /**
     * Used by both masks; returning true consumes every touch so nothing under a mask reacts.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        return true
    }

    override fun onDestroyView() {
        // Pending countdown ticks are removed before the view goes, so no tick touches the binding
        // afterwards.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        // True when the app bar is fully collapsed, meaning the offset's magnitude equals the
        // total scroll range.
        isListOnTop = abs(verticalOffset) == appBarLayout!!.totalScrollRange
        // While the search masks cover the banner and the list, the rest of the offset handling is
        // skipped.
        if (binding.listMask.isVisible && binding.bannerMask.isVisible) return
        binding.apply {
            if (abs(verticalOffset) == appBarLayout.totalScrollRange) {

            } else {

            }
        }
    }

    private fun showInput(et: EditText) {
        // Focus must be requested before showSoftInput, or the keyboard will not attach to this
        // field.
        et.requestFocus()
        (requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .showSoftInput(et, InputMethodManager.SHOW_IMPLICIT)
    }

    private fun hideInput() {
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE)
                as InputMethodManager
        // Uses the window's decor view token, so the keyboard closes whichever view holds it.
        imm.hideSoftInputFromWindow(requireActivity().window.peekDecorView()
            .windowToken, 0)
    }

    override fun onResume() {
        super.onResume()
        ReportUtil.commonEventReport("mall_homepage")
        "onResume".logv("商城埋点")
        // Each resume reports the page view and refreshes, which also clears any filter and sort
        // the user chose.
        refresh()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        "显隐-$hidden".logv("商城埋点")
        if (!hidden) {
            if (Single.get().isConnectDeviceInitialized() && Single.get().connectDevice.title == "RT7709S") {
                programViewModel.getNetChairBurnedProgram(Single.get().connectDevice.mac)
            }
            ReportUtil.commonEventReport("mall_homepage")
            // On being shown, the list refreshes only when the chair connection state is 0.
            if (ChairState.get().connectState.value == 0) {
                refresh()
            }
        }
        if (hidden) {
            // Hiding sets taskCountDown to 0, and the observer then hides the countdown and
            // cancels its ticks.
            PromotionInfo.get().taskCountDown.value = 0
        }
    }

    fun actionTaskReport() {
        // The repository is resolved from Koin when this runs. The event is reported only after
        // actionTaskReport returns inside lifecycleScope.
        val promotionsRepository by inject<PromotionsRepository>()
        lifecycleScope.launch {
            promotionsRepository.actionTaskReport(7)
            ReportUtil.commonEventReport("Spring_Festival_Task_Browsing_Mall_Duration")
        }
    }

}
