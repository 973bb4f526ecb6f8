/*
 * Acts as the launch screen. On each resume it may first ask about notifications, then either
 * shows a three-page guide after a fresh install or loads the saved token and lets FlashViewModel
 * settle requestUserState. startObserve waits one second after each new non-zero state, then
 * nextPage routes to the login, main or NFC connect screen. When an NFC discovery intent arrives
 * while a token exists, processIntent reads the tag's first NDEF record and stores a matching
 * supported device in Single. isNFCLaunch then sends state 1 to NfcConnectActivity instead of
 * MainActivity.
 */
package com.rensadex.intelligence.ui

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.nfc.NdefMessage
import android.nfc.NdefRecord
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.distinctUntilChanged
import androidx.viewpager2.widget.ViewPager2
import com.alipay.mobile.framework.quinoxless.QuinoxlessFramework
import com.alipay.mobile.framework.quinoxless.QuinoxlessPrivacyUtil
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.rensadex.intelligence.R
import com.rensadex.intelligence.ReportUtil
import com.rensadex.intelligence.RensadexApplication
import com.rensadex.intelligence.bean.TempInfo
import com.rensadex.intelligence.databinding.ActivityFlashBinding
import com.rensadex.intelligence.jectpack.viewmodel.FlashViewModel
import com.rensadex.intelligence.ktx.toastInBottom
import com.rensadex.intelligence.ui.connect.NfcConnectActivity
import com.rensadex.intelligence.ui.login.LoginActivity
import com.rensadex.intelligence.ui.main.MainActivity
import com.rensadex.lib_base.base.activity.HBaseVMActivity
import com.rensadex.lib_base.ext.getDp
import com.rensadex.lib_base.ext.loge
import com.rensadex.lib_base.ext.logv
import com.rensadex.lib_base.ext.sharedpreferences.getSpValue
import com.rensadex.lib_base.ext.sharedpreferences.putSpValue
import com.rensadex.lib_base.textStyleMedium
import com.rensadex.lib_net.constant.token
import com.rensadex.module.device.Single
import com.rensadex.module.device.SupportDevice
import com.rensadex.module.device.base.BaseDevice
import com.rensadex.module.ui.viewpager.FragmentViewPagerAdapter
import com.tencent.mmkv.MMKV
import org.koin.androidx.viewmodel.ext.android.viewModel
import androidx.databinding.DataBindingUtil
import kotlin.experimental.and

class FlashActivity : HBaseVMActivity() {

    private val FlashActivityTag :String = FlashActivity::class.java.simpleName

    private val viewModel: FlashViewModel by viewModel()

    /**
     * The layout is set as content only when binding is first read, which happens in initView.
     * lifecycleOwner lets LiveData expressions in the layout update with this activity.
     */
    private val binding : ActivityFlashBinding by lazy {
        DataBindingUtil.setContentView<ActivityFlashBinding>(this,R.layout.activity_flash)
            .apply {
                lifecycleOwner = this@FlashActivity
            }
    }

    /**
     * Runs at construction, so the flag is already set before any lifecycle callback runs.
     */
    init {
        isFullScreen = false
    }

    override fun initData() {
        initMPaaS()
    }

    /**
     * The Quinoxless framework starts only after the privacy agreement is accepted. Nothing here
     * retries later, so a user who agrees after this point gets no init from this screen.
     */
    private fun initMPaaS() {
        val isAcceptMpsUserAgreed = QuinoxlessPrivacyUtil.isUserAgreed(RensadexApplication.CONTEXT)
        logv("isAcceptMpsUserAgreed: $isAcceptMpsUserAgreed", FlashActivityTag)
        if (isAcceptMpsUserAgreed) {
            QuinoxlessFramework.init()
        }
    }

    /**
     * Set only in onResume and read in nextPage; it stays true for the rest of this activity's
     * life.
     */
    private var isNFCLaunch = false
    private var nfcIntent: Intent? = null
    override fun initView() {
        with(binding){
            tvSlogan.textStyleMedium()
            //图片引导页进入
            goBtn.setOnClickListener {
                putSpValue("is_installed", true)
                startActivity(Intent(this@FlashActivity, LoginActivity::class.java))
                overridePendingTransition(R.anim.alpha_out,R.anim.alpha_in)
                finish()
            }
            //跳转引导页进入
            jumpGoBtn.setOnClickListener {
                putSpValue("is_installed", true)
                startActivity(Intent(this@FlashActivity, LoginActivity::class.java))
                overridePendingTransition(R.anim.alpha_out,R.anim.alpha_in)
                finish()
            }
            // Three indicator dots match the three GuideFragments that startFlash adds to guideVp.
            guideIndicator.indicatorConfig.indicatorSize = 3
            guideIndicator.indicatorConfig.height = 4.getDp().toInt()
            guideIndicator.indicatorConfig.radius = 2.getDp().toInt()
            guideIndicator.indicatorConfig.indicatorSpace = 5.getDp().toInt()
            guideIndicator.indicatorConfig.normalWidth = 10.getDp().toInt()
            guideIndicator.indicatorConfig.normalColor = guideIndicator.resources.getColor(R.color.indicator_base1, null)
            guideIndicator.indicatorConfig.selectedWidth = 16.getDp().toInt()
            guideIndicator.indicatorConfig.selectedColor = guideIndicator.resources.getColor(R.color.indicator_selected, null)
            guideIndicator.indicatorConfig.gravity = 1
        }
    }

    override fun startObserve() {
        // distinctUntilChanged drops a repeated equal value. For example, if startFlash runs again
        // on resume and sets 2 again, no second navigation is scheduled.
        viewModel.requestUserState.distinctUntilChanged().observe(this) {
            logv("requestUserState: ${viewModel.requestUserState}",FlashActivityTag)
            // 状态为0时不跳转
            if (it != 0) {
                // The one-second delay keeps the splash visible. nextPage reads the state when the
                // delay fires, not the value observed here.
                val looper = Looper.myLooper()!!
                Handler(looper).postDelayed({
                    nextPage()
                }, 1000)
            }
        }
    }

    private fun nextPage(){
        loge(isNFCLaunch.toString(),"NFC启动")
        // Mapping: 0 does nothing, 1 opens the main or NFC connect screen, 2 opens login, and 3
        // shows a toast and later opens main.
        when(viewModel.requestUserState.value){
            0 -> {}
            1 ->{
                if(isNFCLaunch){
                    startActivity(Intent(this@FlashActivity, NfcConnectActivity::class.java))
                    overridePendingTransition(R.anim.alpha_out,R.anim.alpha_in)
                    finish()
                }else{
                    startActivity(Intent(this@FlashActivity, MainActivity::class.java))
                    overridePendingTransition(R.anim.alpha_out,R.anim.alpha_in)
                    finish()
                }
            }
            2 ->{
                startActivity(Intent(this@FlashActivity, LoginActivity::class.java))
                overridePendingTransition(R.anim.alpha_out,R.anim.alpha_in)
                finish()
            }
            // Here the main screen opens 1500 ms after the toast, which is 2.5 s after the state
            // was set, because of the observer's one-second delay.
            3 -> {
                "网络异常，请检查设备网络连接".toastInBottom(this@FlashActivity)
                val looper = Looper.myLooper()!!
                Handler(looper).postDelayed({
                    startActivity(Intent(this@FlashActivity, MainActivity::class.java))
                    overridePendingTransition(R.anim.alpha_out,R.anim.alpha_in)
                    finish()
                }, 1500)
            }
        }
    }


    override fun onResume() {
        super.onResume()
        // Checked on every resume. The result is reported only when the privacy agreement is
        // accepted.
        val isNotificationEnable = NotificationManagerCompat.from(this@FlashActivity).areNotificationsEnabled()
        logv("isNotificationEnable: $isNotificationEnable",FlashActivityTag)
        if (QuinoxlessPrivacyUtil.isUserAgreed(RensadexApplication.CONTEXT)){
            ReportUtil.reportMessageAuthorization(isNotificationEnable.toString())
        }

        val mmv = MMKV.defaultMMKV()
        // IsHaveShown is written when the dialog is dismissed. If notifications are off and the
        // flag is false, the dialog is shown; in every other case startFlash runs directly.
        val isPushTipHadShown = mmv.decodeBool("IsHaveShown", false)
        logv("isPushTipHadShown: $isPushTipHadShown",FlashActivityTag)
        if (isNotificationEnable) {
            //已授权
            startFlash()
        } else {
            if (!isPushTipHadShown) {
                //首次进
                initNotification()
            } else {
                //非首次进
                startFlash()
            }
        }

        // This runs after startFlash, but the navigation is posted with at least a one-second
        // delay, so isNFCLaunch is already set when nextPage reads it. For installed apps,
        // startFlash has just loaded token from preferences, so this check sees the stored login.
        if("android.nfc.action.NDEF_DISCOVERED" == intent?.action || "android.nfc.action.TAG_DISCOVERED" == intent?.action){
            if(token.isNotEmpty()){
                //仅在已登录时，保存NFC启动的intent
                TempInfo.get().nfcIntent = intent
                isNFCLaunch = true
                processIntent(intent)
            }
        }
    }

    private fun initNotification() {
        goNotificationDialog()
    }

    private fun goNotificationDialog() {
        // The dialog cannot be cancelled, so only the two buttons close it, and both dismissals
        // fire the listener that sets IsHaveShown. Allow opens settings without calling
        // startFlash. When the user comes back, onResume runs again, and since the flag is now
        // set, startFlash runs whether or not notifications were enabled.
        MaterialAlertDialogBuilder(this@FlashActivity,
            R.style.AlertDialogTheme
        ).setTitle("消息推送说明")
            .setMessage("「示例应用」想给您发送通知，通知可能包括提醒、声音和图标标记。这些可在设置中配置。")
            .setNeutralButton(
                "不允许"
            ) { dialog: DialogInterface, which: Int ->
                dialog.dismiss()
                startFlash()
            }.setPositiveButton("允许"
            ) { dialog: DialogInterface, which: Int ->
                dialog.dismiss()
                go2Set()
            }
            .setCancelable(false)
            .setOnDismissListener(DialogInterface.OnDismissListener {
                val mmv = MMKV.defaultMMKV()
                mmv.encode("IsHaveShown", true)
            }).show()
    }

    /**
     * The extras depend on the SDK level: 26 and above use the platform package extra, 21 to 25
     * pass app_package and app_uid, and older levels use a package URI. NEW_TASK is set on the
     * intent in every branch.
     */
    private fun go2Set() {
        val intent = Intent()
        if (Build.VERSION.SDK_INT >= 26) {
            // android 8.0引导
            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
            intent.putExtra("android.provider.extra.APP_PACKAGE", packageName)
        } else if (Build.VERSION.SDK_INT >= 21) {
            // android 5.0-7.0
            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
            intent.putExtra("app_package", packageName)
            intent.putExtra("app_uid", applicationInfo.uid)
        } else {
            // 其他
            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
            intent.data = Uri.fromParts("package", packageName, null)
        }
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    private fun startFlash() {
        try {
            // The is_installed flag is set only by the two guide buttons, so a fresh install goes
            // to the guide branch.
            val isInstalled = getSpValue("is_installed", false) as Boolean
            logv("isInstalled: $isInstalled",FlashActivityTag)
            if (isInstalled) {
                // This assigns the shared token that onResume checks before handling an NFC launch
                // and that lib_net exposes.
                token = getSpValue("user_tokenrelease", "") as String
                logv("token: $token",FlashActivityTag)
                // With no stored token, state 2 is set directly with no request, so login opens
                // after the observer's delay.
                if(token.isEmpty()){
                    viewModel.requestUserState.value = 2
                }else{
                    viewModel.getUserInfo()
                }
            } else {
                // onResume calls this method on every resume. Once the guide is visible, returning
                // here does not rebuild the pager or register another page callback.
                if (binding.guideView.visibility == View.VISIBLE) //已经展示引导页，不重复展示
                    return
                // Adds three GuideFragments, numbered 1 to 3.
                val adapter = FragmentViewPagerAdapter(this).apply {
                    (1..3).forEach {
                        this.addFragment(GuideFragment(it))
                    }
                }
                binding.apply {
                    setVariable(28, 0)
                    guideVp.apply {
                        this.adapter = adapter
                        // A limit of 3 keeps all three guide pages created while paging.
                        offscreenPageLimit = 3
                        registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                            override fun onPageScrolled(
                                position: Int,
                                positionOffset: Float,
                                positionOffsetPixels: Int
                            ) {
                                // onPageScrolled fires during drags as well as settles, so the
                                // indicator and the bound variable follow the leftmost visible
                                // page while scrolling.
                                setVariable(28, position)
                                guideIndicator.indicatorConfig.currentPosition = position
                                guideIndicator.invalidate()
                            }
                        })
                    }
                }
                val looper = Looper.myLooper()!!
                // The splash stays for two seconds before the guide replaces it.
                Handler(looper).postDelayed({
                    binding.apply {
                        flashView.visibility = View.INVISIBLE
                        guideView.visibility = View.VISIBLE
                    }
                }, 2000)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Replacing the stored intent lets the NFC check in the following onResume see the new launch
     * action and extras.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
    }

    /**
     * Kept as a field, so a value parsed on an earlier call stays if a later intent yields no
     * records.
     */
    private var iNfcMsg: String = ""
    private fun processIntent(intent: Intent) {
        try {
            val extras = intent.extras ?: return
            // A missing tag throws into the catch below, which skips all parsing and device
            // selection.
            val tag = extras[NfcAdapter.EXTRA_TAG] as Tag?
                ?: throw NullPointerException("null cannot be cast to non-null type android.nfc.Tag")
            val rawMsgs = intent
                .getParcelableArrayExtra(NfcAdapter.EXTRA_NDEF_MESSAGES)
            val ndef = ArrayList<NdefMessage>()
            if (rawMsgs != null && rawMsgs.isNotEmpty()) {
                for (r in rawMsgs) {
                    ndef.add(r as NdefMessage)
                }
            }
            loge("NdefMessage:集合${ndef.size}","NFC功能")
            if (ndef.isNotEmpty()) {
                // Only the first record of each message is parsed, and the last message's value
                // wins. A null parse result throws through !! and is caught below.
                for (ndefMessage in ndef) {
                    val ndefRecord = ndefMessage.records[0]
                    iNfcMsg = parseTextRecord(ndefRecord)!!
                    loge("NdefRecord:$iNfcMsg","NFC功能")
                }
            }

            if(iNfcMsg.isNotEmpty()){
                val supportDevice = SupportDevice.support
                for (item: BaseDevice in supportDevice){
                    // The match is a substring test on title, and the last matching device is the
                    // one left in Single. For example, an iNfcMsg of "A1" would match a title of
                    // "X-A1".
                    if(item.title.contains(iNfcMsg)){
                        loge("已配置设备:${item.title}","NFC功能")
                        Single.get().connectDevice = item
                    }
                }
                loge("已配置设备:${Single.get().connectDevice}","NFC功能")
            }

        } catch (e: Exception) {
            e.printStackTrace()
            loge("已配置设备:${e.message}","NFC功能")
        }
    }

    // 解析NDEF文本记录，取"?"后第一个"="之后的值
    private fun parseTextRecord(ndefRecord: NdefRecord): String? {
        return try {
            val payload = ndefRecord.payload
            // In an NFC text record the status byte's top bit picks UTF-16 over UTF-8, and its low
            // six bits give the language code length.
            val textEncoding = if ((payload[0] and 128.toByte()).toInt() == 0) Charsets.UTF_8 else Charsets.UTF_16
            val languageCodeLength = (payload[0] and 63.toByte()).toInt()
            // 语言代码，例如“en”
            val languageCode = String(payload, 1, languageCodeLength, Charsets.US_ASCII)
            loge("languageCodeLength：$languageCodeLength","NFC功能")
            val text = String(payload, 1, payload.size - 1, textEncoding)
            loge("获取的信息：$text","NFC功能")
            // For example, text ending in "?id=abc&x=1" splits on "?" into a second part
            // "id=abc&x=1". Splitting that on "=" gives "id", "abc&x" and "1", so the result is
            // "abc&x". With no "?" or "=", the index is out of range, the exception is caught, and
            // the method returns null.
            val info = text.split("?").toTypedArray()
            info[1].split("=").toTypedArray()[1]
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
