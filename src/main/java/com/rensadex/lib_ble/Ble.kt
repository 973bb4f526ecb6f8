/*
 * Wraps the BleManager singleton to scan for BLE devices by name, connect to one, find a write and
 * a notify characteristic, enable notifications and write bytes to the device. Scanning runs scan
 * → checkBleState → the main-thread handler, which polls until Bluetooth is on, → realScan, which
 * filters results by name and reports them to the stored ScanResultBean. connect keeps the device
 * and the chosen UUIDs in shared lateinit fields, which getData, setData, setDataWithResponse and
 * disconnect then read. A successful connect must therefore come before those calls. The same
 * handler carries the delayed notify-retry and success posts, and disconnect and operateOver clear
 * its queue.
 */
package com.rensadex.lib_ble

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.clj.fastble.BleManager
import com.clj.fastble.callback.BleGattCallback
import com.clj.fastble.callback.BleMtuChangedCallback
import com.clj.fastble.callback.BleNotifyCallback
import com.clj.fastble.callback.BleScanCallback
import com.clj.fastble.callback.BleWriteCallback
import com.clj.fastble.data.BleDevice
import com.clj.fastble.data.BleScanState
import com.clj.fastble.exception.BleException
import com.clj.fastble.exception.OtherException
import com.clj.fastble.scan.BleScanRuleConfig
import com.rensadex.lib_base.base.BaseApplication
import com.rensadex.lib_base.ext.loge
import com.rensadex.lib_base.ext.logd
import com.rensadex.lib_base.ext.logv
import com.rensadex.lib_base.ext.toast
import com.rensadex.lib_base.util.CrcUtil
import com.rensadex.lib_ble.bean.ScanResultBean
import com.rensadex.lib_ble.callbacks.DataListener
import com.rensadex.lib_ble.callbacks.SendResponseCallBack

/**
 * @description :低功耗蓝牙控制类
 */
class Ble private constructor() {
    private val TAG: String = Ble::class.java.simpleName
    companion object {
        @Volatile
        private var instance: Ble? = null
        /**
         * Double-checked locking: the volatile field makes an instance built inside the lock
         * visible to other threads, so only one Ble is created and BleManager is initialised once.
         */
        fun get(): Ble {
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        instance = Ble()
                    }
                }
            }
            return instance!!
        }

        /**
         * 扫描的时长,单位:毫秒
         */
        const val SCAN_TIME_OUT = 10000L
    }

    /**
     * Set or cleared through the two methods below, and replaced by setDataWithResponse whenever
     * that method gets a non-null callback.
     */
    var onSendResponseCallback: SendResponseCallBack? = null

    fun setOnResponseCallback(callback: SendResponseCallBack?) {
        onSendResponseCallback = callback
    }

    fun removeResponseCallback() {
        onSendResponseCallback = null
    }

    /**
     * Runs once, because Ble is a singleton, and needs BaseApplication.APPLICATION to be set
     * already. The retry setting gives one extra connect attempt 5000 ms after a failure, within a
     * 20000 ms connect timeout.
     */
    init {
        BleManager.getInstance().init(BaseApplication.APPLICATION)
        BleManager.getInstance()
                //打开日志
                .enableLog(true)
                //连接失败重试次数和间隔
                .setReConnectCount(1, 5000)
                //连接超时
                .setConnectOverTime(20000)
                //操作超时
                .setOperateTimeout(5000)
    }

    /**
     * 打开蓝牙
     */
    fun openBle() {
        //开启蓝牙
        if (!BleManager.getInstance().isBlueEnable) {
            BleManager.getInstance().enableBluetooth()
        }
    }

    /**
     * If the device lacks BLE support, only a toast is shown and the method goes on. If Bluetooth
     * is off, it asks to enable it and starts the CHECK_CIRCLE poll every 400 ms. Otherwise it
     * queues START_SCAN, so realScan always runs from the main-looper handler.
     */
    private fun checkBleState() {
        //检查是否支持蓝牙
        if (!BleManager.getInstance().isSupportBle) {
            toast(BaseApplication.CONTEXT, "该设备不支持低功耗蓝牙")
        }
        //开启蓝牙
        if (!BleManager.getInstance().isBlueEnable) {
            BleManager.getInstance().enableBluetooth()
            handler.sendEmptyMessageDelayed(CHECK_CIRCLE, CHECK_CIRCLE_INTERVAL)
        } else {
            handler.sendEmptyMessage(START_SCAN)
        }
    }

    /**
     * 检查ble蓝牙服务是否打开
     */
    fun checkBleOn() {
        //开启蓝牙
        if (!BleManager.getInstance().isBlueEnable) {
            BleManager.getInstance().enableBluetooth()
        }
    }

    /**
     * Assigned by scan before the handler can reach realScan, which reads it.
     */
    private lateinit var scanResultBean: ScanResultBean

    fun scan(scanResultBean: ScanResultBean) {
        this.scanResultBean = scanResultBean
        // Cancels any running scan so the new bean and the rule built in realScan apply to a fresh
        // scan.
        if (BleManager.getInstance().scanSate == BleScanState.STATE_SCANNING) {
            BleManager.getInstance().cancelScan()
        }
        checkBleState()
    }


    private fun realScan() {
        logv("ble scan name: ${scanResultBean.names}", TAG)
        // The names string is comma-separated, so "S80,RT" becomes ["S80", "RT"]; the same array
        // sets the scan rule and drives the matching below.
        val configNames: Array<out String> = scanResultBean.names.split(",").toTypedArray()//数组
        //定制扫描前的规则
        val scanRuleConfig = BleScanRuleConfig.Builder().apply {
            //设置需要扫描指定的服务uuid
            scanResultBean.serviceUuids?.let { setServiceUuids(it) }
            //指定扫描指定名称蓝牙
            setDeviceName(true, *configNames)
            //设置扫描周期
            setScanTimeOut(SCAN_TIME_OUT)
            //是否要自动连接扫到的设备
            setAutoConnect(false)
        }.build()
        BleManager.getInstance().initScanRule(scanRuleConfig)
        BleManager.getInstance().scan(object : BleScanCallback() {//开始扫描 根据规则
            override fun onScanStarted(success: Boolean) {//开始扫描回调 ,扫描之前要定义好类似UUid 名称
                scanResultBean.onStart(success)
            }

            override fun onScanning(bleDevice: BleDevice?) {//正在扫描 根据规则
                // Unnamed devices are skipped because every match rule below works on the
                // advertised name.
                if (bleDevice == null || bleDevice.name == null) return//没找到指定的蓝牙，或者没有名字
                val bluetoothItem = BluetoothItem(parseBluetoothType(bleDevice.device.type), bleDevice)
                // Each configured name is tested on its own, so one device can be reported several
                // times: once per matching name, and twice for one name when both the fuzzy rule
                // and the prefix rule hit.
                configNames.forEach { deviceName: String ->
                    //这里需要手动处理是否是蓝牙 兼容多个名称 可以模糊匹配的情况
                    if (scanResultBean.fuzzyMatching && bleDevice.name.contains(deviceName)) {
                        scanResultBean.resultItem(bluetoothItem)
                    }
                    if (bleDevice.name.startsWith(deviceName)) {
                        // The count only matters as zero or non-zero; it decides whether the name
                        // is split at its last dash.
                        var count = 0
                        bleDevice.name.forEach {
                            if (it.toString() == "-") {
                                count++
                            }
                        }
                        if (count >= 1) {
                            // For "S80-A-2" the prefix is "S80-A". Config "S80" reports "S80-1"
                            // through the prefix, and config "S80-1" reports it through the
                            // exact-name branch, since "S80" ≠ "S80-1".
                            val lastSymbolIndex = bleDevice.name.lastIndexOf("-")
                            val prefix = bleDevice.name.substring(0, lastSymbolIndex)
                            if (prefix == deviceName) {// 蓝牙名 S80-1 输入名称 S80-1
                                scanResultBean.resultItem(bluetoothItem)
                            } else if (deviceName.contains("-") && deviceName == bleDevice.name) {
                                scanResultBean.resultItem(bluetoothItem)
                            }
                        } else if (bleDevice.name == deviceName) {
                            scanResultBean.resultItem(bluetoothItem)
                        }
                    }
                }
                logv("$bluetoothItem",TAG)
                logv("搜索到的设备：${bleDevice.name},${bleDevice.name?.length}",TAG)
            }

            // Called when SCAN_TIME_OUT elapses or the scan is cancelled; the bean is told it has
            // finished before the results are logged.
            override fun onScanFinished(scanResultList: MutableList<BleDevice>?) {//扫描完毕
                scanResultBean.onFinished()
                scanResultList?.forEach { logv("扫描完成：${it.name},${it.name?.length}",TAG)}
            }
        })
    }

    /**
     * 停止BLE扫描
     */
    fun stopScan() {
        if (BleManager.getInstance().scanSate == BleScanState.STATE_SCANNING) {
            BleManager.getInstance().cancelScan()
        }
    }


    /**
     * Splits the raw scan record into advertising structures of length, type and data, then checks
     * the application-flags and manufacturer structures against fixed constants.
     */
    private fun checkBleRecord(device: BleDevice): Boolean {
        var scanRecord = device.scanRecord ?: return false

        val hexRetScanRecord = CrcUtil.bytesToHex(scanRecord)
        // Hex takes two characters per byte, so characters 18–19 are byte index 9; the record
        // needs at least ten bytes. The value is only logged.
        val mod = hexRetScanRecord.substring(18, 20)
        logd("标识:0x$mod",TAG)
        val adMap: MutableMap<Int, ByteArray> = HashMap()
        var index = 0
        var length: Int
        while (index < scanRecord.size) {
            // Each structure is a length byte, a type byte and length−1 data bytes. For example,
            // 03 FF 41 42 gives type 0xFF with data [41 42], and index advances by 4. The loop
            // stops at a zero length or when a structure would reach past the array.
            length = scanRecord[index].toInt() and 0xFF
            //Zero value indicates that we are done with the record now
            if (length <= 0 || index + length >= scanRecord.size) {
                break
            }
            val ad = ByteArray(length - 1)
            System.arraycopy(scanRecord, index + 2, ad, 0, length - 1)
            // A later structure of the same type replaces an earlier one in the map.
            adMap[scanRecord[index + 1].toInt() and 0xFF] = ad
            index += length + 1
        }

        val flagAd = adMap[0x10]
        val oemAd = adMap[0xFF]
        val serAd = adMap[0x16]
        // Both the 0x10 and the 0xFF structures must be present for the record to pass.
        if (flagAd == null || oemAd == null) {
            return false
        }

        //Application Flags
        if (!flagAd.contentEquals(BLE_CONST_TYPE_10)) {
            return false
        }

        //OEM SPEC
        if (oemAd.size <= 2) {
            return false
        }

        //识别信息
        val mod2 = ByteArray(oemAd.size - 2)
        System.arraycopy(oemAd, 2, mod2, 0, mod2.size)
        // The expected identification is built from BLE_CONST_TYPE_FF_1 and BLE_CONST_TYPE_FF_2
        // through CrcUtil.concatAll.
        val BLE_CONST_TYPE_FF_ALL = CrcUtil.concatAll(BLE_CONST_TYPE_FF_1, *arrayOf(BLE_CONST_TYPE_FF_2))


        // Builds a log dump of every structure; type 9 is also shown as UTF-8 text. It does not
        // affect the result.
        val sb = StringBuilder().also {s->
            adMap.forEach {
                val key = it.key
                val value = it.value
                if (key == 9){
                    val format = "(类型:${CrcUtil.toHex(key)},值:${CrcUtil.bytesToHex(value)},文本:${value.toString(Charsets.UTF_8)})"
                    s.append("$format,\n")
                }else{
                    val format = """
                (类型:${CrcUtil.toHex(key)},值:${CrcUtil.bytesToHex(value)}),
                
                """.trimIndent()
                    s.append(format)
                }
            }
        }
        logd(CrcUtil.bytesToHex(scanRecord),TAG)
        logd("识别结果: \n$sb",TAG)
        // True only when the manufacturer bytes after the first two match the expected bytes
        // exactly in length and content.
        return mod2.contentEquals(BLE_CONST_TYPE_FF_ALL)
    }

    /**
     * 连接选择的BLE蓝牙
     * 拿到连接的实例
     */
    fun connect(item: BluetoothItem, onStart: () -> Unit, onFail: (BleException) -> Unit, onSuccess: () -> Unit, isSetMtu: Boolean = true, dataListener: DataListener, ) {
        //连接前先停止搜索
        if (!BleManager.getInstance().isConnected(item.bleDevice)) {
            if (BleManager.getInstance().scanSate == BleScanState.STATE_SCANNING) {
                BleManager.getInstance().cancelScan()
            }
            BleManager.getInstance().connect(item.bleDevice, object : BleGattCallback() {
                override fun onStartConnect() {
                    onStart()
                }

                override fun onConnectFail(bleDevice: BleDevice?, exception: BleException) {
                    onFail(exception)
                }

                override fun onConnectSuccess(bleDevice: BleDevice?, gatt: BluetoothGatt?, status: Int) {//连接成功后做的事情
                    bleDevice?.let {
                        selectBleDevice = it
                        //连接成功后设置MTU
                        if(isSetMtu){
                            setMtu(it)
                        }
                        gatt?.let {
                            //已知的uuid
                            uuidService = ""
                            // All three UUIDs are cleared first so values from an earlier
                            // connection cannot carry over into this one.
                            uuidNotify = ""
                            uuidWrite = ""
                            for (service in it.services) {
                                // First pass: only the fixed service UUID counts. Within it,
                                // notify is the one fixed characteristic UUID, and write is the
                                // last characteristic that has PROPERTY_WRITE.
                                if (service.uuid.toString() == "0000fff0-0000-1000-8000-00805f9b34fb") {
                                    uuidService = "0000fff0-0000-1000-8000-00805f9b34fb"
                                    val characteristics: List<BluetoothGattCharacteristic> = service.characteristics
                                    for (characteristic in characteristics) {
                                        // 指定的特征为可写可续的，否则即尽可能找得到
                                        val property: Int = characteristic.properties
                                        if (characteristic.uuid.toString() == "0734594a-a8e7-4b1a-a6b1-cd5243059a57") {
                                            uuidNotify = "0734594a-a8e7-4b1a-a6b1-cd5243059a57"
                                        }
                                        if ((property and BluetoothGattCharacteristic.PROPERTY_WRITE) > 0) {
                                            uuidWrite = characteristic.uuid.toString()
                                        }
                                    }
                                }
                            }
                            // Fallback: services are checked in order, with write and notify reset
                            // for each. The last writable and last notifying characteristic of a
                            // service are taken, and the first service that has both becomes
                            // uuidService.
                            if (uuidService.isEmpty() || uuidNotify.isEmpty() || uuidWrite.isEmpty()) {
                                // 否则找出存在可写可续即可的特征
                                for (service in it.services) {
                                    uuidWrite = ""
                                    uuidNotify = ""
                                    val characteristics: List<BluetoothGattCharacteristic> = service.characteristics
                                    for (characteristic in characteristics) {
                                        if (characteristic.properties and BluetoothGattCharacteristic.PROPERTY_WRITE > 0) {
                                            uuidWrite = characteristic.uuid.toString()
                                        }
                                        if (characteristic.properties and BluetoothGattCharacteristic.PROPERTY_NOTIFY > 0) {
                                            uuidNotify = characteristic.uuid.toString()
                                        }
                                    }
                                    if (uuidNotify.isNotEmpty() && uuidWrite.isNotEmpty()) {
                                        uuidService = service.uuid.toString()
                                        break
                                    }
                                }
                            }
                            logv("uuidService:$uuidService - uuidWrite:$uuidWrite - uuidNotify:$uuidNotify",TAG)
                            // If any UUID is still empty, the GATT link is closed and onFail gets
                            // an OtherException. Otherwise notifications are enabled 500 ms later
                            // on the main looper.
                            if (uuidNotify.isNotEmpty() && uuidService.isNotEmpty() && uuidWrite.isNotEmpty()) {
                                notifyFailNum = 0
                                handler.postDelayed({ getData(dataListener, onFail, onSuccess) }, 500)
                            } else {
                                loge("uuid 匹配失败了",TAG)
                                it.disconnect()
                                onFail(OtherException("uuid Not match!"))
                            }
                        }
                    }
                }

                override fun onDisConnected(isActiveDisConnected: Boolean, device: BleDevice?, gatt: BluetoothGatt?, status: Int) {
                    //连接断开后做的事情
                    dataListener.onDisconnect(isActiveDisConnected, true)
                    if (isActiveDisConnected) {
                        logv("这是用户主动断开的连接，不是莫名其妙断开的连接", "连接断开操作")
                    } else {
                        logv("这不是用户主动断开的连接，莫名其妙断开的连接，可以进行重连", "连接断开操作")
                    }
                }
            })
        }
    }


    //打开通知读取数据
    fun getData(dataListener: DataListener, onFail: (BleException) -> Unit, onSuccess: () -> Unit) {
        loge("notifyFailNum : $notifyFailNum",TAG)
        BleManager.getInstance().notify(selectBleDevice, uuidService, uuidNotify, object : BleNotifyCallback() {
            override fun onNotifySuccess() {
                logd("打开通知操作成功",TAG)
                handler.postDelayed({ onSuccess() }, 2000)
            }

            override fun onNotifyFailure(exception: BleException?) {
                logv("打开通知操作失败次数 -> $notifyFailNum",TAG)

                // A failure retries after 2 s until notifyFailNum reaches 3. The counter is reset
                // for each new connection, so each connection gets its own three retries. Once
                // it is reached, any later failure disconnects at once.
                if (notifyFailNum < 3) {
                    handler.postDelayed({ getData(dataListener, onFail, onSuccess) }, 2000)
                    notifyFailNum++
                } else {
                    loge("打开服务失败次数超过3次，断开蓝牙",TAG)
                    disconnect()
                    onFail(OtherException("start Notification Failure!"))
                }


            }
            override fun onCharacteristicChanged(data: ByteArray?) {
                // 读取到的数据，写入回调
                data?.let {
                    try {
                        dataListener.refresh(data)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

        })
    }

    /**
     * Shared across retries of one connection; connect sets it to zero before the first getData.
     */
    private var notifyFailNum = 0

    /**
     *  写入数据
     */
    fun setData(data: ByteArray, dataListener: DataListener? = null) {
        BleManager.getInstance().write(selectBleDevice,
            uuidService, uuidWrite, data, object : BleWriteCallback() {

                override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray?) {
                }

                override fun onWriteFailure(exception: BleException?) {
                    //这种明确是断开才执行 必须区分清楚是那种断开
                    if (exception?.code==102){//设备断开
                        dataListener?.onDisconnect(false, true)
                        disconnect()
                    }

                    logv(exception.toString(),TAG)
                }
            })
    }

    /**
     *  写入数据需要返回
     */
    fun setDataWithResponse(data: ByteArray,callback: SendResponseCallBack?) {
        callback?.let {
            onSendResponseCallback=it
        }
        BleManager.getInstance().write(selectBleDevice,
            uuidService, uuidWrite, data, object : BleWriteCallback() {

                override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray?) {

                }

                override fun onWriteFailure(exception: BleException?) {
                }
            })
    }

    /**
     * Assigned only in connect's success path. Reading them before that throws
     * UninitializedPropertyAccessException; disconnect swallows it in its catch.
     */
    private lateinit var selectBleDevice: BleDevice
    private lateinit var uuidService: String
    private lateinit var uuidNotify: String
    private lateinit var uuidWrite: String


    /**
     * 设置MTU，成功后按MTU设置分包写入长度
     */
    private fun setMtu(bleDevice: BleDevice) {
        // Requests an MTU of 168 for the stored device. On success, each write packet is the MTU
        // minus the 3-byte ATT header, for example 168 − 3 = 165 bytes.
        BleManager.getInstance().setMtu(selectBleDevice, 168, object : BleMtuChangedCallback() {

            override fun onSetMTUFailure(exception: BleException?) {
            }

            override fun onMtuChanged(mtu: Int) {
                BleManager.getInstance().setSplitWriteNum(mtu - 3)
            }
        })
    }

    /**
     * Handler message codes. CHECK_CIRCLE re-polls the Bluetooth state every CHECK_CIRCLE_INTERVAL
     * ms until it is on, then START_SCAN runs realScan.
     */
    private val CHECK_CIRCLE = 101
    private val CHECK_CIRCLE_INTERVAL = 400L
    private val START_SCAN = 102


    /**
     * Reference values that checkBleRecord compares against the application-flags and manufacturer
     * structures.
     */
    val BLE_CONST_TYPE_10 = byteArrayOf(0x0f, 0x01)
    val BLE_CONST_TYPE_FF_1 = "RT-".toByteArray()
    val BLE_CONST_TYPE_FF_2 = "S80".toByteArray()

    /**
     * 断开bLe设备
     */
    fun disconnect() {
        // One try covers every step, so an exception, such as from unset lateinit fields, skips
        // the remaining ones. destroy tears down BleManager's state, and clearing the handler
        // cancels pending notify retries and onSuccess posts.
        try {
            BleManager.getInstance().stopNotify(selectBleDevice, uuidService, uuidNotify)
            BleManager.getInstance().disconnectAllDevice()
            BleManager.getInstance().destroy()
            handler.removeCallbacksAndMessages(null)
            uuidService = ""
            uuidNotify = ""
            uuidWrite = ""
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Bound to the main looper, so realScan, notify retries and success callbacks all run on the
     * UI thread.
     */
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == CHECK_CIRCLE) {
                logv("循环查询蓝牙是否打开成功了",TAG)
                if (!BleManager.getInstance().isBlueEnable) {
                    sendEmptyMessageDelayed(CHECK_CIRCLE, CHECK_CIRCLE_INTERVAL)
                } else {
                    // Clears every queued message and post, including pending getData or onSuccess
                    // runnables, before starting the scan.
                    removeCallbacksAndMessages(null)
                    sendEmptyMessage(START_SCAN)
                }
            } else if (msg.what == START_SCAN) {
                realScan()
            }
        }
    }

    /**
     * Cancels every pending handler message and post, then stops any running scan.
     */
    fun operateOver() {
        handler.removeCallbacksAndMessages(null)
        stopScan()
    }

    /**
     * 按指定的名称扫描，找到指定mac的设备后回调
     */
    fun scanAndConnectTargetDevice(mac: String , bleNames:String,onResult: (BleDevice?) -> Unit){
        var searchedDevice : BleDevice? = null
        logv("bleNames: $bleNames", "BaseOperateFragment")

        val configNames: Array<out String> = bleNames.split(",").toTypedArray()//数组

        val scanRuleConfig = BleScanRuleConfig.Builder().apply {
            //指定扫描指定名称蓝牙
            setDeviceName(true, *configNames)
            //设置扫描周期
            setScanTimeOut(5000)
        }.build()

        BleManager.getInstance().initScanRule(scanRuleConfig)
        BleManager.getInstance().scan(object : BleScanCallback() {//开始扫描 根据规则
            override fun onScanStarted(success: Boolean) {//开始扫描回调 ,扫描之前要定义好类似UUid 名称
            }

            override fun onScanning(bleDevice: BleDevice?) {//正在扫描 根据规则
                // The MAC comparison is exact and case-sensitive. Scanning is cancelled after the
                // first match, so onResult gets a device once.
                if(mac == bleDevice!!.mac){
                    searchedDevice = bleDevice
                    onResult(searchedDevice)
                    BleManager.getInstance().cancelScan()//取消扫描
                }
            }

            override fun onScanFinished(scanResultList: MutableList<BleDevice>?) {//扫描完毕
                // onResult(null) is sent only when no device matched, so the caller hears exactly
                // once either way.
                if (searchedDevice == null){
                    logv("onScanFinished", "连接")
                    onResult(searchedDevice)
                }
            }
        })
    }

    fun reconnectByMac(mac: String){
        //暂未实现
    }


    /**
     * Maps the platform device-type constants to BlueType; any other value, including future ones,
     * maps to UNKNOWN.
     */
    fun getDeviceType(device: BluetoothDevice): BlueType {
        return when (device.type) {
            BluetoothDevice.DEVICE_TYPE_CLASSIC -> BlueType.CLASSIC
            BluetoothDevice.DEVICE_TYPE_LE -> BlueType.LE
            BluetoothDevice.DEVICE_TYPE_DUAL -> BlueType.DUAL
            BluetoothDevice.DEVICE_TYPE_UNKNOWN -> BlueType.UNKNOWN
            else -> BlueType.UNKNOWN // 用于处理未知情况或新增情况
        }
    }

}
