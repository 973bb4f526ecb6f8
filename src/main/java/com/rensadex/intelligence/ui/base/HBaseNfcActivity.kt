/*
 * Reads NDEF tags and turns a JSON record on them into a device name, then offers that device to
 * the user. Tags arrive in three ways: foreground dispatch (delivered to onNewIntent), a pending
 * intent kept in TempInfo (parsed on each resume), or reader mode. All three paths parse on
 * Dispatchers.IO through parseRecordData. The name is matched against SupportDevice.support, and
 * then the UI work switches to the main thread. There, connectState chooses between a tip dialog
 * and a connect dialog, or direct navigation if the user has turned reminders off. The two dialog
 * fields hold state across scans, so a repeated scan of the same device does not stack up dialogs.
 */
package com.rensadex.intelligence.ui.base

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.nfc.NdefRecord
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.nfc.tech.Ndef
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.DebouncingUtils
import com.rensadex.intelligence.bean.TempInfo
import com.rensadex.intelligence.ui.connect.NfcConnectActivity
import com.rensadex.intelligence.ui.dialog.bottom.BottomNfcDialog
import com.rensadex.intelligence.ui.dialog.bottom.BottomNfcTipDialog
import com.rensadex.lib_base.base.activity.HBaseVMActivity
import com.rensadex.lib_base.ext.loge
import com.rensadex.lib_base.ext.logd
import com.rensadex.lib_base.ext.toHexString
import com.rensadex.lib_base.ext.sharedpreferences.getSpValue
import com.rensadex.module.device.DeviceConnectManagerUtil
import com.rensadex.module.device.Single
import com.rensadex.module.device.SupportDevice
import com.rensadex.module.device.base.BaseDevice
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// 与 NFC 启动页相同：设为当前设备，打开 NFC 连接页
private fun DeviceConnectManagerUtil.gotoConnectPage(context: Context, device: BaseDevice) {
    // The device is placed in Single before NfcConnectActivity is started, so it is already set
    // when that page opens.
    Single.get().connectDevice = device
    context.startActivity(Intent(context, NfcConnectActivity::class.java))
}

abstract class HBaseNfcActivity : HBaseVMActivity() {
    /**
     * Stays null on hardware without NFC, and every NFC call below goes through a safe call, so on
     * such devices those calls do nothing.
     */
    var nfcAdapter: NfcAdapter? = null
    // 是否正在读取NFC
    private var isReadingNfc = false

    /**
     * Kept between scans so that a later scan of the same device can reuse the existing dialog
     * instance instead of building a new one.
     */
    private var nfcDialog: BottomNfcDialog? = null
    private var nfcTipDialog: BottomNfcTipDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (nfcAdapter == null) {
            nfcAdapter = NfcAdapter.getDefaultAdapter(this)
        }
    }

    override fun onResume() {
        super.onResume()
        // 启动前台调度系统
        nfcAdapter?.let {
            // The intent targets this concrete subclass (javaClass) with FLAG_ACTIVITY_SINGLE_TOP,
            // so a tag scanned while this screen is on top comes back through onNewIntent on this
            // instance rather than starting a new one.
            val pendingIntent = PendingIntent.getActivity(
                this,
                0,
                Intent(
                    this, javaClass
                ).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP),
                0
            )
            // Passing null filters and null tech lists routes every discovered tag to this
            // activity while it is in the foreground.
            it.enableForegroundDispatch(this, pendingIntent, null, null)
        }
        //有则解析数据
        TempInfo.get().nfcIntent?.let {
            // parseRecordData clears TempInfo.nfcIntent when it finishes, so the intent is not
            // parsed again on the next resume. The exception is a tag with no cached NDEF message,
            // which returns before the clear.
            lifecycleScope.launch(Dispatchers.IO) {
                parseRecordNFCDataByIntent(it)
            }
        }
    }

    private fun readNfcData() {
        // 如果已经在读取NFC，直接返回，不重复启动
        if (isReadingNfc) {
            return
        }
        
        nfcAdapter?.let { adapter ->
            isReadingNfc = true
            try {
                adapter.enableReaderMode(
                    this,
                    { tag ->
                        if (DebouncingUtils.isValid("NFCTag", 3000)) {
                            parseRecordNFCDataByTag(tag)
                        } else {
                            "返回了   DebouncingUtils".logd("NFC ")
                        }
                    },
                    NfcAdapter.FLAG_READER_NFC_A
                            or NfcAdapter.FLAG_READER_NFC_B
                            or NfcAdapter.FLAG_READER_NFC_F
                            or NfcAdapter.FLAG_READER_NFC_V,
                    null
                )
            } catch (e: Exception) {
                "启动NFC读取失败".loge("NFC功能")
                // 如果发生异常，重置状态标志
                isReadingNfc = false
            }
        }
    }

    private fun stopNfcReading() {
        // 如果当前没有在读取NFC，直接返回
        if (!isReadingNfc) {
            return
        }
        
        nfcAdapter?.let { adapter ->
            try {
                adapter.disableReaderMode(this)
                // 重置状态标志
                isReadingNfc = false
            } catch (e: Exception) {
                e.printStackTrace()
                "停止NFC读取失败".loge("NFC功能")
            }
        }
    }

    private fun parseRecordNFCDataByTag(tag: Tag) {
        //获取NFC的信息
        ("获取的信息-Tnf：" + tag.id.toHexString()).logd("NFC功能  onNfcTagDetected")
        // Parsing is moved off the calling thread. The lifecycleScope coroutine is cancelled if
        // the activity is destroyed.
        lifecycleScope.launch(Dispatchers.IO) {
            // Ndef.get returns null for tags that do not support NDEF, and parseRecordData skips
            // such tags.
            val mNdef = Ndef.get(tag)
            parseRecordData(mNdef)
        }
    }

    override fun onPause() {
        super.onPause()
        // Disables the foreground dispatch that onResume enables, because foreground dispatch may
        // only be active while the activity is resumed.
        nfcAdapter?.disableForegroundDispatch(this)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleNfcIntent(intent)
    }

    private fun handleNfcIntent(intent: Intent) {
        if (intent.action == NfcAdapter.ACTION_NDEF_DISCOVERED || intent.action == NfcAdapter.ACTION_TAG_DISCOVERED) {
            // Uses the same "NFCTag" key as the reader-mode callback, so both paths share one 3000
            // ms window. For example, a tag at 0 s is handled, a tag at 2 s is dropped, and a tag
            // at 3.5 s is handled.
            if (DebouncingUtils.isValid("NFCTag", 3000)) {
                lifecycleScope.launch(Dispatchers.IO) {
                    parseRecordNFCDataByIntent(intent)
                }
            }
        }
    }


    private suspend fun parseRecordNFCDataByIntent(intent: Intent) {
        val mNdef =
            Ndef.get(intent.getParcelableExtra<Tag>(NfcAdapter.EXTRA_TAG))
        parseRecordData(mNdef)
    }


    private suspend fun parseRecordData(mNdef: Ndef?) {
        if (mNdef != null) {
            // The cached message is the one read when the tag was discovered, so no further I/O
            // with the tag is needed here.
            val mNdefMessage = mNdef.cachedNdefMessage
            if (mNdefMessage == null) {
                return
            }
            val records = mNdefMessage.records
            var deviceName: String? = null
            // deviceName is reassigned for every JSON record that matches, so when a tag carries
            // several such records, the last one decides.
            for (record in records) {
                val recordTYPE = record.type
                // The record type bytes are decoded as ASCII so they can be compared with the MIME
                // string "application/json".
                val mineType = String(recordTYPE, 0, recordTYPE.size, Charsets.US_ASCII)
                val recordTnf = record.tnf
                val payload = record.payload
                "获取的信息-Tnf：${exchangeTnfString(recordTnf)}".logd("NFC功能")
                "获取的信息-Type：${mineType}".logd("NFC功能")
                "获取的信息-Data：${String(payload, Charsets.UTF_8)}".logd("NFC功能")
                //判断是否是 对应设备
                if (recordTnf == NdefRecord.TNF_MIME_MEDIA && mineType == "application/json") {
                    val contentJson = String(payload, Charsets.UTF_8)
                    // A payload that fails to parse, or that parses to null, skips only this
                    // record and moves on to the next.
                    val dataJson = try {
                        JSON.parseObject(contentJson)
                    } catch (e: Exception) {
                        null
                    } ?: continue
                    val bleData = dataJson.getJSONObject("Ble")
                    val iotData = dataJson.getJSONObject("IoT")
                    // The Ble block takes precedence. For example,
                    // {"Ble":{"DeviceName":"A"},"IoT":{"Model":"B"}} yields "A", while
                    // {"IoT":{"Model":"B"}} alone yields "B".
                    if (bleData != null && iotData != null) {
                        deviceName = bleData.getString("DeviceName")
                    } else if (bleData != null) {
                        deviceName = bleData.getString("DeviceName")
                    } else if (iotData != null) {
                        deviceName = iotData.getString("Model")
                    } else {
                        "NFC启动异常".logd("NFC功能")
                    }
                }
            }
            // Called even when no name was found, because showDialog returns at once on null.
            showDialog(deviceName)
        }
        TempInfo.get().nfcIntent = null
    }


    private suspend fun showDialog(deviceName: String?) {
        deviceName ?: return

        // Uses an exact title match. A name that is not in the supported list ends the flow
        // without showing anything.
        val deviceItem = SupportDevice.support.find { baseDevice -> baseDevice.title == deviceName }
        deviceItem ?: return

        // Dialogs and activity starts must run on the main thread. Any exception raised there is
        // caught and only printed.
        withContext(Dispatchers.Main) {
            try {
                // When connected, only a tip dialog is shown. When not connected, the flow either
                // shows the connect dialog or jumps straight to the connect page.
                if (DeviceConnectManagerUtil.connectState) {
                    handleConnectedDeviceDialog(deviceName)
                } else {
                    handleDisconnectedDeviceDialog(deviceName, deviceItem)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun handleConnectedDeviceDialog(deviceName: String?) {
        // 检查是否需要创建新的提示对话框
        val needCreateNewTipDialog = when {
            // A new tip is needed when there is none, when it is hidden, or when it names another
            // device. A visible tip for the same device is left as it is, so scanning that device
            // again does nothing.
            nfcTipDialog == null -> true
            else -> !nfcTipDialog!!.isVisible || nfcTipDialog!!.deviceName != deviceName
        }

        // If the existing dialog is hidden but names the same device, createAndShowTipDialog
        // reuses that instance and shows it again instead of recreating it.
        if (needCreateNewTipDialog) {
            // 如果已有显示中的提示对话框，先关闭它
            if (nfcTipDialog?.isVisible == true) {
                nfcTipDialog?.dismiss()
            }

            // 创建新的提示对话框
            createAndShowTipDialog(deviceName)
        }
    }

    // 处理未连接设备的对话框逻辑
    private fun handleDisconnectedDeviceDialog(
        deviceName: String?,
        deviceItem: BaseDevice
    ) {

        // 跳转到设备连接页面
        val gotoPage: () -> Unit = {
            DeviceConnectManagerUtil.gotoConnectPage(this, deviceItem)
        }

        // 检查是否已设置不再提醒
        val isNotRemind = getSpValue("nfcRemind", false)
        // The "nfcRemind" preference (default false) skips the dialog entirely once it is set to
        // true.
        if (isNotRemind) {
            // 如果选择了不再提醒，直接启动设备连接页面
            gotoPage.invoke()
            return
        }

        // 检查是否需要创建新的设备对话框
        val needCreateNewDialog = when {
            // Uses the same three conditions as the tip dialog: there is no dialog, it is hidden,
            // or it shows a different device.
            nfcDialog == null -> true
            !nfcDialog!!.isVisible -> true
            nfcDialog!!.deviceName != deviceName -> true
            else -> false
        }

        if (needCreateNewDialog) {
            // 如果已有显示中的设备对话框，先关闭它
            if (nfcDialog?.isVisible == true) {
                nfcDialog?.dismiss()

                // The visible dialog is dismissed first so that only one connect dialog is shown
                // at a time.
                createAndShowDialog(deviceName, gotoPage)

            } else {
                // 创建新的设备对话框
                createAndShowDialog(deviceName, gotoPage)
            }
        }
    }

    // 创建并显示NFC提示对话框
    private fun createAndShowTipDialog(deviceName: String?) {
        //判断当前的内容是否一致
        if (nfcTipDialog == null || nfcTipDialog?.deviceName != deviceName) {
            // 创建新的提示对话框
            nfcTipDialog = BottomNfcTipDialog(deviceName!!)
        }

        // 显示对话框
        nfcTipDialog?.show(supportFragmentManager, "nfcTip")
    }

    //创建并显示NFC的连接弹窗
    private fun createAndShowDialog(deviceName: String?, function: () -> Unit) {
        //判断当前的内容是否一致
        if (nfcDialog == null || nfcDialog?.deviceName != deviceName) {
            // 创建新的连接对话框
            nfcDialog = BottomNfcDialog(deviceName!!, function)
        }

        // 显示对话框
        nfcDialog?.show(supportFragmentManager, "nfc")
    }


    /**
     * Matches on the decimal string of the short. The values 0 to 7 map to the NdefRecord TNF
     * constant names, and any other value gives an empty string, which is used only for logging.
     */
    private fun exchangeTnfString(t: Short): String {
        return when (t.toString()) {
            "0" -> "TNF_EMPTY"
            "1" -> "TNF_WELL_KNOWN"
            "2" -> "TNF_MIME_MEDIA"
            "3" -> "TNF_ABSOLUTE_URI"
            "4" -> "TNF_EXTERNAL_TYPE"
            "5" -> "TNF_UNKNOWN"
            "6" -> "TNF_UNCHANGED"
            "7" -> "TNF_RESERVED"
            else -> ""
        }
    }
}
