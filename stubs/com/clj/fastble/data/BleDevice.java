// Stand-in for FastBle (com.clj.fastble): a peripheral found by a scan (name, MAC, RSSI, advertising record).
package com.clj.fastble.data;

import android.bluetooth.BluetoothDevice;

public class BleDevice {

    private final BluetoothDevice device;
    private final String name;
    private final String mac;
    private final int rssi;
    private final byte[] scanRecord;

    /**
     * Name and MAC are passed in separately here; FastBle takes them from the BluetoothDevice's
     * getName() and getAddress().
     */
    public BleDevice(BluetoothDevice device, String name, String mac, int rssi, byte[] scanRecord) {
        this.device = device;
        this.name = name;
        this.mac = mac;
        this.rssi = rssi;
        this.scanRecord = scanRecord;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public String getName() {
        return name;
    }

    public String getMac() {
        return mac;
    }

    public int getRssi() {
        return rssi;
    }

    public byte[] getScanRecord() {
        return scanRecord;
    }

    @Override
    public String toString() {
        return "BleDevice{name=" + name + ", mac=" + mac + ", rssi=" + rssi + "}";
    }
}
