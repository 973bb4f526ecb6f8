// Stand-in for FastBle (com.clj.fastble): the seam for device stand-ins (not in the real library).
// A peripheral registered with BleManager.addDevice(): it shows up in scans and takes connect, MTU,
// notify and writes.
package com.clj.fastble;

import android.bluetooth.BluetoothGattService;

import java.util.List;

public interface SimulatedBleDevice {

    /** Advertised name. */
    String getName();

    /** MAC in "AA:BB:CC:DD:EE:FF" form. */
    String getMac();

    default int getRssi() {
        return -60;
    }

    /** Raw advertising record, or null. */
    default byte[] getScanRecord() {
        return null;
    }

    /** GATT services (with their characteristics) the app finds after connecting. */
    List<BluetoothGattService> getServices();

    /** Accepts (true) or refuses a connection. */
    default boolean onConnect() {
        return true;
    }

    default void onDisconnect() {
    }

    /** Returns the MTU agreed for the one requested. */
    default int onMtuRequest(int mtu) {
        return mtu;
    }

    /**
     * Notifications on a characteristic are switched on (notifier given) or off (null). Returns false
     * if the characteristic does not notify. The device pushes data with notifier.send(..).
     */
    boolean onNotify(String serviceUuid, String characteristicUuid, Notifier notifier);

    /** One written packet; returns false if the write is refused. */
    boolean onWrite(String serviceUuid, String characteristicUuid, byte[] data);

    interface Notifier {
        void send(byte[] data);
    }
}
