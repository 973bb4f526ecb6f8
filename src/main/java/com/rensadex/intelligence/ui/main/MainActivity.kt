/*
 * Hosts the app's main screen: a bottom navigation bar whose five tab fragments share one
 * container, plus a second container that overlays a transparent web fragment on top of the
 * current tab. initData must run before initView, because initView uses the fragment manager and
 * starting fragment that initData assigns. After that, most behaviour comes from observers on
 * shared LiveData singletons (NetInfo, TempInfo, PromotionInfo), which switch tabs, restyle icons,
 * show a badge, open H5 pages and prompt for updates. Pending push messages are handled when the
 * activity starts and again on every new intent, and the stored push state is cleared once it has
 * been acted on.
 */
package com.rensadex.intelligence.ui.main

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import com.alibaba.fastjson.JSON
import com.alipay.mobile.framework.quinoxless.QuinoxlessFramework
import com.alipay.mobile.framework.quinoxless.QuinoxlessPrivacyUtil
import com.blankj.utilcode.util.DebouncingUtils
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.gson.Gson
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.mpaas.mas.adapter.api.MPLogger
import com.petterp.floatingx.FloatingX
import com.rensadex.intelligence.R
import com.rensadex.intelligence.ReportUtil
import com.rensadex.intelligence.RensadexApplication
import com.rensadex.intelligence.bean.PromotionInfo
import com.rensadex.intelligence.bean.TempInfo
import com.rensadex.intelligence.databinding.ActivityMainBinding
import com.rensadex.intelligence.jectpack.livedata.ShareData
import com.rensadex.intelligence.jectpack.repository.DeviceRepository
import com.rensadex.intelligence.jectpack.repository.LoginRepository
import com.rensadex.intelligence.jectpack.repository.PromotionsRepository
import com.rensadex.intelligence.jectpack.viewmodel.FlashViewModel
import com.rensadex.intelligence.ui.FlashActivity
import com.rensadex.intelligence.ui.alone.CommH5Activity
import com.rensadex.intelligence.ui.base.HBaseNfcActivity
import com.rensadex.intelligence.ui.community.CommunityFragment
import com.rensadex.intelligence.ui.device.DeviceFragment
import com.rensadex.intelligence.ui.dialog.middle.VersionUpdateDialog
import com.rensadex.intelligence.ui.dialog.top.PermissionTopDialog
import com.rensadex.intelligence.ui.mall.MallFragment
import com.rensadex.intelligence.ui.mine.MineFragment
import com.rensadex.intelligence.ui.serviceCenter.ServiceCenterFragment
import com.rensadex.intelligence.ui.transparent.TransparentWebFragment
import com.rensadex.lib_base.ext.dp
import com.rensadex.lib_base.ext.gone
import com.rensadex.lib_base.ext.logv
import com.rensadex.lib_base.ext.startActivity
import com.rensadex.lib_base.ext.startAnimation
import com.rensadex.lib_base.ext.visible
import com.rensadex.lib_base.jetpack.lifecycle.NetInfo
import com.rensadex.lib_net.constant.token
import com.rensadex.module.device.DeviceConnectManagerUtil
import com.rensadex.module.device.Single
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MainActivity : HBaseNfcActivity() {
    private val binding: ActivityMainBinding by binding(R.layout.activity_main)

    private val viewModel by viewModel<FlashViewModel>()

    /**
     * Each tab fragment is created once per activity instance and reused. showFragment compares
     * them by identity against mCurrentFragment, so these references must not be replaced while
     * their fragments are added.
     */
    private var mMineFragment: MineFragment = MineFragment()
    private var mMallFragment: MallFragment = MallFragment()
    private var mDeviceFragment: DeviceFragment = DeviceFragment()
    private var mCommunityFragment: CommunityFragment = CommunityFragment()
    private var mServiceFragment: ServiceCenterFragment = ServiceCenterFragment()

    /**
     * The tab fragment that is currently shown and will be hidden on the next switch. initData
     * sets it to the device fragment before initView adds it.
     */
    private lateinit var mCurrentFragment: Fragment
    private lateinit var fm: FragmentManager

    /**
     * The overlay fragment in webview_container. It is non-null only between generateFragment and
     * recycleTransparentFragment.
     */
    var webViewFragment: TransparentWebFragment? = null
    private var isOnShowing = false
    /**
     * When false, the next tab selection skips the icon animation and then sets this back to true.
     * The mainPageShowFragment observer clears it so that tab switches it triggers do not animate.
     */
    private var isShowAnimation = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 被系统回收后重建时，重新从启动页进入
        if (savedInstanceState != null) {
            startActivity<FlashActivity>(addFlags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
    }

    override fun initData() {
        // Runs first so that the initSuccess check below sees a framework initialized during this
        // same call.
        initMPaaS()
        fm = supportFragmentManager
        mCurrentFragment = mDeviceFragment
        if (ShareData.user.value != null) {
            if (QuinoxlessFramework.initSuccess()) {
                logv("QuinoxlessFramework.initSuccess() = true", "MainActivity")
                // Runs only when a cached user exists and the framework initialized; the `!!`
                // depends on the null check above.
                MPLogger.reportUserLogin(ShareData.user.value!!.id.toString())
            }
        }
        checkPushAction()
        checkVersionInfo()
        getSystemConfig()
        // initData reports with 1, while every onResume reports with 0.
        ReportUtil.reportOpenApp(1)
    }

    private fun initMPaaS() {
        // The framework is initialized at most once, and only after the privacy agreement has been
        // accepted. Otherwise it stays uninitialized, and initData skips the login report.
        val isAcceptMpsUserAgreed: Boolean = QuinoxlessPrivacyUtil.isUserAgreed(RensadexApplication.CONTEXT)
        logv("isAcceptMpsUserAgreed: $isAcceptMpsUserAgreed", "MainActivity")
        if (isAcceptMpsUserAgreed && !QuinoxlessFramework.initSuccess()) {
            QuinoxlessFramework.init()
        }
    }

    override fun onPause() {
        super.onPause()
        isOnShowing = false
    }

    override fun initView() {
        val navView = binding.bottomNavView
        // 获取BottomNavigationMenu
        val menuView: View = navView.getChildAt(0)
        // 禁用长按
        menuView.findViewById<BottomNavigationItemView>(R.id.navigation_device)
            .setOnLongClickListener { true }
        menuView.findViewById<BottomNavigationItemView>(R.id.navigation_mall)
            .setOnLongClickListener { true }
        menuView.findViewById<BottomNavigationItemView>(R.id.navigation_discovery)
            .setOnLongClickListener { true }
        menuView.findViewById<BottomNavigationItemView>(R.id.navigation_service)
            .setOnLongClickListener { true }
        menuView.findViewById<BottomNavigationItemView>(R.id.navigation_mine)
            .setOnLongClickListener { true }
        // A null tint list makes the icons draw with their own drawable colours, which the
        // skin-state icons swapped in startObserve rely on.
        navView.itemIconTintList = null
        // Only the starting tab is added here. showFragment adds the other tabs the first time
        // each one is selected.
        fm.beginTransaction().add(R.id.fm_container, mCurrentFragment).commit()

        navView.run {
            // Returning true marks the item as selected, while the false branch for unknown ids
            // leaves the current selection unchanged.
            setOnItemSelectedListener {
                if (isShowAnimation) {
                    findViewById<View>(it.itemId).findViewById<View>(R.id.navigation_bar_item_icon_view)
                        .startAnimation()
                } else {
                    isShowAnimation = true
                }
                when (it.itemId) {
                    R.id.navigation_device -> {
                        ReportUtil.commonEventReport("Device")
                        showFragment(mDeviceFragment, fm)
                    }
                    R.id.navigation_mall -> {
                        showFragment(mMallFragment, fm)
                    }
                    R.id.navigation_discovery -> {
                        ReportUtil.commonEventReport("Community")
                        showFragment(mCommunityFragment, fm)
                    }
                    R.id.navigation_service -> {
                        ReportUtil.commonEventReport("Service")
                        showFragment(mServiceFragment, fm)
                    }
                    R.id.navigation_mine -> {
                        ReportUtil.commonEventReport("Mine")
                        showFragment(mMineFragment, fm)
                        //我的显示活动
                        if (PromotionInfo.get().signInInfo != null) {
                            // The sign-in popup opens only when my_pop is 1, using dialog size
                            // type 2. my_pop is then set to 0, so later visits to Mine do not
                            // reopen it until the promotion data sets the flag again.
                            if (PromotionInfo.get().signInInfo!!.my_pop == 1) {
                                generateFragment(
                                    PromotionInfo.get().signInInfo!!.redirect_url,
                                    2,
                                    PromotionInfo.get().signInInfo!!.act_id
                                )
                                PromotionInfo.get().signInInfo!!.my_pop = 0
                            }
                        }
                    }
                    else -> return@setOnItemSelectedListener false
                }
                return@setOnItemSelectedListener true
            }
        }
    }

    /**
     * 为导航栏item设置右上角小红点，num为0时移除
     */
    private fun showItemRedPoint(id: Int, num: Int) {
        // The badge is a child view with id temp_navigate_red, created lazily. For example, num=3
        // with no badge adds an 8dp dot, and a second num=3 finds the dot and changes nothing.
        // num=0 removes the dot if one exists and otherwise does nothing.
        val navigate = binding.bottomNavView.getChildAt(0)
        val itemView = navigate.findViewById(id) as BottomNavigationItemView
        var view = itemView.findViewById<View>(R.id.temp_navigate_red)
        if (view == null && num != 0) {
            //添加一个布局
            view = View(this)
            view.id = R.id.temp_navigate_red
            view.setBackgroundResource(R.drawable.shape_oval_f93531)
            // With CENTER gravity, the 12dp left margin moves the dot right of centre and the 14dp
            // bottom margin moves it up, toward the icon's upper-right corner.
            val layoutParams = FrameLayout.LayoutParams(8.dp.toInt(), 8.dp.toInt())
            layoutParams.gravity = Gravity.CENTER
            layoutParams.leftMargin = 12.dp.toInt()
            layoutParams.bottomMargin = 14.dp.toInt()
            itemView.addView(view, layoutParams)
        } else {
            if (num == 0 && view != null) {
                itemView.removeView(view)
            }
        }
    }

    override fun startObserve() {

        // Each time the network reports connected while no user is cached, user info is fetched
        // again. The "getUserInfo" debounce key allows at most one call per 5000 ms when
        // connectivity changes rapidly.
        NetInfo.get().netConnectState.observe(this) {
            if (it) {
                if (ShareData.user.value == null) {
                    if (DebouncingUtils.isValid("getUserInfo", 5000))
                        viewModel.getUserInfo(false)
                }
            }
        }
        TempInfo.get().run {
            // This is a one-shot flag: it is reset to false after it is handled, so a re-delivered
            // true value does not switch tabs again, and the resulting false emission is ignored.
            showCommunityPageLiveData.observe(this@MainActivity) {
                if (it) {
                    binding.bottomNavView.selectedItemId = R.id.navigation_discovery
                    showCommunityPageLiveData.value = false
                }
            }
            mainPageShowFragment.observe(this@MainActivity) {
                isShowAnimation = false
                // Values 1 to 5 map to the tabs in menu order, and any other value is ignored.
                // Setting selectedItemId goes through the item listener, so the fragment switch
                // and event report still happen.
                when (it) {
                    1 -> {
                        binding.bottomNavView.selectedItemId = R.id.navigation_device
                    }
                    2 -> {
                        binding.bottomNavView.selectedItemId = R.id.navigation_mall
                    }
                    3 -> {
                        binding.bottomNavView.selectedItemId = R.id.navigation_discovery
                    }
                    4 -> {
                        binding.bottomNavView.selectedItemId = R.id.navigation_service
                    }
                    5 -> {
                        binding.bottomNavView.selectedItemId = R.id.navigation_mine
                    }
                }
            }

            // A true value closes the overlay, refreshes promotions and then resets to false, so
            // the close runs once per request.
            transparentWebVisible.observe(this@MainActivity) {
                if (it) {
                    recycleTransparentFragment()
                    promotionsRefresh()
                    TempInfo.get().transparentWebVisible.value = false
                }
            }
            jumpActionPage.observe(this@MainActivity) {
                // A non-empty value is appended to the fixed H5 base address as a page path and
                // opened in CommH5Activity. The value is then cleared to "" so the page is not
                // reopened, and any overlay is closed.
                if (it.isNotEmpty()) {
                    val url = "https://web.prod.h5-portal.example/rt-intelligent-base-web/#/pages/$it"
                    val bundle = Bundle().apply {
                        putString("Url", url)
                    }
                    startActivity<CommH5Activity>(extras = bundle)
                    TempInfo.get().jumpActionPage.value = ""
                    recycleTransparentFragment()
                }
            }
        }
        PromotionInfo.get().run {
            // distinctUntilChanged reloads the icons only when the skin state actually changes. A
            // value of 1 selects the drawables named newyear, and any other value selects the
            // default icons.
            skinState.distinctUntilChanged().observe(this@MainActivity) {
                binding.bottomNavView.menu.let { menu ->
                    val itemCount:Int = menu.size()
                    // The itemCount check is needed because the loop below calls getItem(0) before
                    // it tests the bound. With 5 items, indexes 0 to 4 are visited; after index 4,
                    // index becomes 5 and the observer returns.
                    if (itemCount > 0) {
                        var index = 0
                        var item: MenuItem
                        while (true) {
                            val itemIndex = index++
                            item = menu.getItem(itemIndex)
                            when (item.itemId) {
                                R.id.navigation_device ->{
                                    item.icon = if (it == 1) getDrawable(R.drawable.bottom_nav_newyear_device) else getDrawable(R.drawable.bottom_nav_device_icon)
                                }
                                R.id.navigation_mall ->{
                                    item.icon = if (it == 1) getDrawable(R.drawable.bottom_nav_newyear_mall) else getDrawable(R.drawable.bottom_nav_mall_icon)
                                }
                                R.id.navigation_discovery ->{
                                    item.icon = if (it == 1) getDrawable(R.drawable.bottom_nav_newyear_community) else getDrawable(R.drawable.bottom_nav_discovery_icon)
                                }
                                R.id.navigation_mine ->{
                                    item.icon = if (it == 1) getDrawable(R.drawable.bottom_nav_newyear_mine) else getDrawable(R.drawable.bottom_nav_mine_icon)
                                }
                                R.id.navigation_service ->{
                                    item.icon = if (it == 1) getDrawable(R.drawable.bottom_nav_newyear_service_center) else getDrawable(R.drawable.bottom_nav_service_center_icon)
                                }
                                else -> {

                                }
                            }
                            if (index >= itemCount) {
                                return@observe
                            }
                        }
                    }
                }
            }

            upgradeVersionInfo.observe(this@MainActivity) {
                if (it != null) {
                    // The update prompt appears only when is_pop is 1, and at most once per 5000
                    // ms under the "upgrade" debounce key.
                    if (it.is_pop == 1) {
                        if (DebouncingUtils.isValid("upgrade", 5000))
                            checkStoragePermission()
                    }
                }
            }
            // The service count drives the red dot on the service tab; 0 removes the dot.
            serviceNum.observe(this@MainActivity){
                showItemRedPoint(R.id.navigation_service, it)
            }
        }

    }

    /*
    *  显示fragment 根据tab
    */
    private fun showFragment(f: Fragment, fm: FragmentManager) {
        // Selecting the tab that is already shown does nothing. Otherwise the old tab is hidden
        // rather than removed, so its state survives, and the new tab is shown if already added or
        // added to fm_container on first use.
        if (mCurrentFragment != f) {
            fm.beginTransaction().hide(mCurrentFragment).commit()
            mCurrentFragment = f
            if (f.isAdded) {
                fm.beginTransaction().show(f).commit()
            } else {
                fm.beginTransaction().add(R.id.fm_container, f)
                    .commit()
            }
        }
    }

    /**
     *
     * 检查相册权限
     */
    private fun checkStoragePermission() {
        // If both storage permissions are already granted, the update dialog opens directly.
        // Otherwise an explanatory dialog stays on screen while the permission request runs, and
        // it is dismissed in either callback. The update dialog follows only when all permissions
        // are granted, so a partial grant shows nothing.
        if (XXPermissions.isGranted(
                this,
                listOf(
                    Permission.WRITE_EXTERNAL_STORAGE,
                    Permission.READ_EXTERNAL_STORAGE
                )
            )
        ) {
            VersionUpdateDialog(0).show(supportFragmentManager, "checkUpload")
        } else {
            /*首先检查不具有写权限*/
            val dialog = PermissionTopDialog(3, this)
            dialog.show()
            XXPermissions.with(this)
                .permission(listOf(Permission.WRITE_EXTERNAL_STORAGE, Permission.READ_EXTERNAL_STORAGE))
                .request(object : OnPermissionCallback {
                    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                        dialog.dismiss()
                        if (all) {
                            VersionUpdateDialog(0).show(supportFragmentManager, "checkUpload")
                        }
                    }

                    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                        dialog.dismiss()
                    }
                })
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // The initialization check comes first so that connectDevice is read only after it has
        // been set. The disconnect happens only when the connect value is 2.
        if (Single.get().isConnectDeviceInitialized()) {
            if (DeviceConnectManagerUtil.getBleConnectValue() == 2)//断开蓝牙
                Single.get().connectDevice.disconnectDevice()
        }
    }

    override fun onResume() {
        super.onResume()
        //判断是否已经登录
        promotionsRefresh()
        logv("onResume", "活动")
        ReportUtil.reportOpenApp(0)
        if (PromotionInfo.get().upgradeVersionInfo.value == null)
            checkVersionInfo()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        try {
            checkPushAction()
            // Any intent carrying extras switches to the first menu item, which is the device tab.
            // Exceptions thrown here are printed and swallowed.
            if (intent!!.extras != null) {
                val bundle = intent.extras
                bundle!!.getInt("Task", -1)
                //切换tab为首页
                binding.bottomNavView.run {
                    selectedItemId = this.menu.getItem(0).itemId
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    private fun getSystemConfig() {
        //检测配置信息
        val systemConfigRepository = inject<DeviceRepository>()
        // The Lazy returned by inject is passed to the invoked function without being resolved.
        // The coroutine runs on a new IO scope rather than lifecycleScope.
        CoroutineScope(Dispatchers.IO).launch {
            getSystemConfig.invoke(systemConfigRepository)
        }
    }

    private fun promotionsRefresh() {
        // The refresh runs only when a token is present. Both repositories are delegated by
        // inject, so they are resolved on first use inside the coroutine.
        if (token.isNotEmpty()) {
            val promotionsRepository by inject<PromotionsRepository>()
            val loginRepository by inject<LoginRepository>()
            CoroutineScope(Dispatchers.IO).launch {
                promotionsRepository.refreshPromotions(this@MainActivity, loginRepository)
            }
        }
    }

    private fun checkVersionInfo() {
        val promotionsRepository = inject<PromotionsRepository>()
        // Unlike getSystemConfig and promotionsRefresh, this uses lifecycleScope, so the check is
        // cancelled when the activity is destroyed.
        lifecycleScope.launch(Dispatchers.IO) {
            checkVersionInfo.invoke(promotionsRepository)
        }
    }

    private fun checkPushAction() {
        if (PromotionInfo.get().isPushLaunch) {

            PromotionInfo.get().run {
                mPushMsg?.let {
                    val paramsJson = it.params
                    if (!paramsJson.isNullOrEmpty()) {
                        val map = Gson().fromJson(paramsJson, Map::class.java) as Map<*, *>
                        if (map.containsKey("type") && map.containsKey("loadurl")) {
                            if (map["type"] == "signin") {
                                startMallJSH5Activity(map["loadurl"] as String)
                                // This return skips the clearing at the end of the method, which
                                // is why startMallJSH5Activity clears the push state itself.
                                return
                            }
                        }
                    }
                    val redirectUrl = it.url
                    val tag = try {
                        redirectUrl.split("rensadex://")[1]
                    } catch (e: Exception) {
                        e.printStackTrace()
                        return
                    }
                    // 自定义动作解析
                    logv("tag：$tag", "推送")
                    when (tag) {
                        "h5" -> {//H5
                            if (!paramsJson.isNullOrEmpty()) {
                                logv("params：$paramsJson", "推送")
                                // The params are parsed again with fastjson to read the "URL" key.
                                // Because the cast allows null, a missing key passes a null "Url"
                                // extra.
                                val params = JSON.parseObject(paramsJson)
                                logv("params：${params["URL"]}", "推送")
                                val bundle = Bundle().apply {
                                    putString("Url", params["URL"] as String?)
                                }
                                startActivity<CommH5Activity>(extras = bundle, addFlags = Intent.FLAG_ACTIVITY_NEW_TASK)
                            }
                        }
                        "device" -> {//切换到设备
                            //切换tab为首页
                            binding.bottomNavView.run {
                                selectedItemId = this.menu.getItem(0).itemId
                            }
                        }
                    }
                }

            }
            // The push state is cleared after handling, so later calls from onNewIntent do not
            // replay the same message.
            PromotionInfo.get().run {
                isPushLaunch = false
                mPushMsg = null
            }
        }
    }

    private fun startMallJSH5Activity(loadUrl: String) {
        val bundle = Bundle().apply {
            putString("Url", loadUrl)
        }
        // FLAG_ACTIVITY_NEW_TASK matches the h5 branch of checkPushAction.
        startActivity<CommH5Activity>(extras = bundle, addFlags = Intent.FLAG_ACTIVITY_NEW_TASK)

        PromotionInfo.get().run {
            isPushLaunch = false
            mPushMsg = null
        }
    }



    /**
     * 重写返回键
     */
    override fun onBackPressed() {
        // When the overlay is visible, Back only closes the overlay. While Single reports
        // createUser or bodyAdjust, Back is swallowed. In every other case the default handling
        // applies.
        when {
            binding.webviewContainer.visibility == View.VISIBLE -> {
                recycleTransparentFragment()
            }
            Single.get().createUser || Single.get().bodyAdjust -> {
                //禁用手机返回键 不做任何处理

            }
            else -> {
                super.onBackPressed()
            }
        }
    }
    //显示透明H5

    fun generateFragment(url: String?, dialogSizeType: Int, act_id: Int) {
        // The call is ignored while an overlay is already visible, so at most one overlay fragment
        // exists at a time. The floating window is hidden and a new fragment is added over the
        // current tab; a null url becomes "". commitAllowingStateLoss lets this run from LiveData
        // or tab callbacks even after state has been saved.
        if (binding.webviewContainer.visibility != View.VISIBLE) {
            FloatingX.control().hide()
            val container: FrameLayout = binding.webviewContainer
            webViewFragment = TransparentWebFragment(url.orEmpty(), dialogSizeType,act_id)
            supportFragmentManager.beginTransaction().run {
                // 以透明方式加载，即不会移除其他已加载的Fragment
                webViewFragment?.let { add(R.id.webview_container, it) }
                commitAllowingStateLoss()
            }
            container.visible()
        }
    }

    /**
     * Safe to call when no overlay is shown: the container is hidden and emptied, the fragment
     * removal is skipped when the reference is null, and the reference is always cleared. The
     * floating window comes back only when isShowFloatWindow is set.
     */
    private fun recycleTransparentFragment() {
        binding.webviewContainer.run {
            gone()
            removeAllViews()
            if (webViewFragment != null) {
                supportFragmentManager.beginTransaction().run {
                    webViewFragment?.let { remove(it) }
                    commitAllowingStateLoss()
                }
            }
            webViewFragment = null
        }
        if (PromotionInfo.get().isShowFloatWindow) {
            FloatingX.control().show(activity = this)
        }
    }

}
