// Stand-in for FastBle (com.clj.fastble): the BLE layer.
// Scans report the devices registered with addDevice(SimulatedBleDevice); connect, MTU, notify and write
// go to that device. Callbacks, and the device's onWrite, run on the main looper.
package com.clj.fastble;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleMtuChangedCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.data.BleScanState;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.exception.OtherException;
import com.clj.fastble.scan.BleScanRuleConfig;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class BleManager {

    private static final String TAG = "FastBle";
    private static final BleManager INSTANCE = new BleManager();

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<SimulatedBleDevice> devices = new CopyOnWriteArrayList<>();
    private final Map<String, Link> links = new ConcurrentHashMap<>();
    private Application context;
    private boolean log;
    private BleScanRuleConfig rule = new BleScanRuleConfig.Builder().build();
    private BleScanState scanState = BleScanState.STATE_IDLE;
    private Runnable scanTimeout;
    private Runnable scanFinish;
    private int splitWriteNum = 20;

    /** A connection: the device, its BleDevice, gatt, callback and the notify callbacks by characteristic. */
    private static class Link {
        SimulatedBleDevice device;
        BleDevice bleDevice;
        BluetoothGatt gatt;
        BleGattCallback callback;
        final Map<String, BleNotifyCallback> notifies = new ConcurrentHashMap<>();
    }

    public static BleManager getInstance() {
        return INSTANCE;
    }

    public void init(Application app) {
        context = app;
    }

    /** Registers a peripheral (the seam used by device stand-ins). */
    public void addDevice(SimulatedBleDevice device) {
        devices.add(device);
    }

    /** Removes a peripheral; if connected, the app sees an unexpected disconnect. */
    public void removeDevice(SimulatedBleDevice device) {
        devices.remove(device);
        Link link = links.get(device.getMac());
        if (link != null && link.device == device) drop(link, false);
    }

    public BleManager enableLog(boolean enable) {
        log = enable;
        return this;
    }

    /**
     * count and interval are ignored here; FastBle retries a failed connect that many times,
     * waiting interval between tries.
     */
    public BleManager setReConnectCount(int count, long interval) {
        return this;
    }

    /**
     * The time is ignored here; FastBle fails a connect that takes longer than it.
     */
    public BleManager setConnectOverTime(long time) {
        return this;
    }

    /**
     * The timeout is ignored here; FastBle fails an operation such as a write, notify or MTU
     * request that gets no answer in time.
     */
    public BleManager setOperateTimeout(int timeout) {
        return this;
    }

    public BleManager setSplitWriteNum(int num) {
        if (num > 0) splitWriteNum = num;
        return this;
    }

    private BluetoothAdapter adapter() {
        BluetoothManager bm = context == null ? null : context.getSystemService(BluetoothManager.class);
        return bm == null ? null : bm.getAdapter();
    }

    public boolean isSupportBle() {
        return context != null && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }

    public boolean isBlueEnable() {
        BluetoothAdapter a = adapter();
        return a != null && a.isEnabled();
    }

    public void enableBluetooth() {
        BluetoothAdapter a = adapter();
        if (a != null) a.enable();
    }

    public void initScanRule(BleScanRuleConfig config) {
        rule = config;
    }

    public BleScanState getScanSate() {
        return scanState;
    }

    public void scan(BleScanCallback callback) {
        if (!isBlueEnable() || scanState == BleScanState.STATE_SCANNING) {
            main.post(() -> callback.onScanStarted(false));
            return;
        }
        scanState = BleScanState.STATE_SCANNING;
        List<BleDevice> found = new ArrayList<>();
        scanFinish = () -> callback.onScanFinished(found);
        scanTimeout = this::cancelScan;
        main.post(() -> {
            callback.onScanStarted(true);
            for (SimulatedBleDevice d : devices) {
                if (scanState != BleScanState.STATE_SCANNING) break;
                if (!matches(d)) continue;
                BleDevice bd = new BleDevice(adapter().getRemoteDevice(d.getMac()), d.getName(), d.getMac(),
                        d.getRssi(), d.getScanRecord());
                found.add(bd);
                log("scan found " + bd);
                callback.onScanning(bd);
            }
        });
        main.postDelayed(scanTimeout, rule.getScanTimeOut());
    }

    private boolean matches(SimulatedBleDevice d) {
        String[] names = rule.getDeviceNames();
        if (names != null && names.length > 0) {
            boolean hit = false;
            for (String n : names) {
                if (d.getName() != null && (rule.isFuzzy() ? d.getName().contains(n) : d.getName().equals(n))) hit = true;
            }
            if (!hit) return false;
        }
        UUID[] uuids = rule.getServiceUuids();
        if (uuids != null && uuids.length > 0) {
            for (BluetoothGattService s : d.getServices()) {
                if (Arrays.asList(uuids).contains(s.getUuid())) return true;
            }
            return false;
        }
        return true;
    }

    public void cancelScan() {
        if (scanFinish == null) return;
        main.removeCallbacks(scanTimeout);
        scanState = BleScanState.STATE_IDLE;
        main.post(scanFinish);
        scanFinish = null;
        scanTimeout = null;
    }

    public boolean isConnected(BleDevice bleDevice) {
        return bleDevice != null && links.containsKey(bleDevice.getMac());
    }

    public BluetoothGatt connect(BleDevice bleDevice, BleGattCallback callback) {
        callback.onStartConnect();
        SimulatedBleDevice device = null;
        for (SimulatedBleDevice d : devices) {
            if (d.getMac().equals(bleDevice.getMac())) device = d;
        }
        if (device == null || !device.onConnect()) {
            main.post(() -> callback.onConnectFail(bleDevice, new OtherException("connect fail: " + bleDevice.getMac())));
            return null;
        }
        Link link = new Link();
        link.device = device;
        link.bleDevice = bleDevice;
        link.gatt = gattOf(bleDevice.getDevice(), device.getServices());
        link.callback = callback;
        links.put(bleDevice.getMac(), link);
        log("connected " + bleDevice);
        main.post(() -> callback.onConnectSuccess(bleDevice, link.gatt, BluetoothGatt.GATT_SUCCESS));
        return link.gatt;
    }

    /**
     * A BluetoothGatt whose getServices() lists the device's services. BluetoothGatt is final with no
     * public constructor, so this uses Robolectric's shadow (the host here); elsewhere it gives null.
     */
    private static BluetoothGatt gattOf(BluetoothDevice device, List<BluetoothGattService> services) {
        try {
            Class<?> shadowGatt = Class.forName("org.robolectric.shadows.ShadowBluetoothGatt");
            BluetoothGatt gatt = (BluetoothGatt) shadowGatt.getMethod("newInstance", BluetoothDevice.class).invoke(null, device);
            Object shadow = Class.forName("org.robolectric.shadow.api.Shadow").getMethod("extract", Object.class).invoke(null, gatt);
            Method add = shadowGatt.getMethod("addDiscoverableService", BluetoothGattService.class);
            for (BluetoothGattService s : services) add.invoke(shadow, s);
            gatt.discoverServices();
            return gatt;
        } catch (ReflectiveOperationException e) {
            Log.w(TAG, "no BluetoothGatt for " + device, e);
            return null;
        }
    }

    /**
     * This stub checks no range; FastBle refuses an MTU above 512 or below 23 with
     * onSetMTUFailure.
     */
    public void setMtu(BleDevice bleDevice, int mtu, BleMtuChangedCallback callback) {
        Link link = links.get(bleDevice.getMac());
        if (link == null) {
            main.post(() -> callback.onSetMTUFailure(new OtherException("This device not connect!")));
            return;
        }
        int agreed = link.device.onMtuRequest(mtu);
        main.post(() -> callback.onMtuChanged(agreed));
    }

    public void notify(BleDevice bleDevice, String uuidService, String uuidNotify, BleNotifyCallback callback) {
        Link link = links.get(bleDevice.getMac());
        if (link == null) {
            main.post(() -> callback.onNotifyFailure(new OtherException("This device not connect!")));
            return;
        }
        String key = uuidService + "/" + uuidNotify;
        SimulatedBleDevice.Notifier notifier = data -> {
            byte[] copy = data.clone();
            main.post(() -> {
                if (link.notifies.get(key) == callback) callback.onCharacteristicChanged(copy);
            });
        };
        if (link.device.onNotify(uuidService, uuidNotify, notifier)) {
            link.notifies.put(key, callback);
            main.post(callback::onNotifySuccess);
        } else {
            main.post(() -> callback.onNotifyFailure(new OtherException("this characteristic not support notify!")));
        }
    }

    public boolean stopNotify(BleDevice bleDevice, String uuidService, String uuidNotify) {
        Link link = links.get(bleDevice.getMac());
        if (link == null || link.notifies.remove(uuidService + "/" + uuidNotify) == null) return false;
        link.device.onNotify(uuidService, uuidNotify, null);
        return true;
    }

    /** Writes data split into packets of the split size (MTU - 3 once set); one callback per packet. */
    public void write(BleDevice bleDevice, String uuidService, String uuidWrite, byte[] data, BleWriteCallback callback) {
        Link link = links.get(bleDevice.getMac());
        if (link == null) {
            main.post(() -> callback.onWriteFailure(new OtherException("This device not connect!")));
            return;
        }
        if (data == null || data.length == 0) {
            main.post(() -> callback.onWriteFailure(new OtherException("data is Null!")));
            return;
        }
        int total = (data.length + splitWriteNum - 1) / splitWriteNum;
        List<byte[]> packets = new ArrayList<>();
        for (int i = 0; i < total; i++) {
            packets.add(Arrays.copyOfRange(data, i * splitWriteNum, Math.min(data.length, (i + 1) * splitWriteNum)));
        }
        main.post(() -> {
            if (links.get(bleDevice.getMac()) != link) {
                callback.onWriteFailure(new OtherException("This device not connect!"));
                return;
            }
            for (int i = 0; i < total; i++) {
                if (!link.device.onWrite(uuidService, uuidWrite, packets.get(i))) {
                    callback.onWriteFailure(new BleException(BleException.ERROR_CODE_GATT, "write refused"));
                    return;
                }
                callback.onWriteSuccess(i + 1, total, packets.get(i));
            }
        });
    }

    public void disconnectAllDevice() {
        for (Link link : new ArrayList<>(links.values())) drop(link, true);
    }

    public void destroy() {
        disconnectAllDevice();
        cancelScan();
    }

    private void drop(Link link, boolean active) {
        links.remove(link.bleDevice.getMac());
        link.notifies.clear();
        link.device.onDisconnect();
        log("disconnected " + link.bleDevice + (active ? " (by app)" : ""));
        main.post(() -> link.callback.onDisConnected(active, link.bleDevice, link.gatt, 0));
    }

    private void log(String msg) {
        if (log) Log.d(TAG, msg);
    }
}
