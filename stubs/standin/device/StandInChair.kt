// Stand-in for a massage chair/bed on the BLE layer (FastBle seam SimulatedBleDevice): it advertises a
// name, offers the fff0 service (write + notify characteristics), takes the frames the app writes and
// hands each one to [answer], whose frames it notifies back.
package standin.device

import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService
import com.clj.fastble.SimulatedBleDevice
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

class StandInChair(
    private val name: String,
    private val mac: String,
    private val accept: Boolean = true,
    private val answer: (ByteArray) -> List<ByteArray> = { emptyList() }
) : SimulatedBleDevice {

    /** Every packet the app wrote, oldest first. */
    val written = CopyOnWriteArrayList<ByteArray>()
    private var notifier: SimulatedBleDevice.Notifier? = null

    override fun getName() = name
    override fun getMac() = mac
    override fun onConnect() = accept

    override fun getServices(): List<BluetoothGattService> {
        val service = BluetoothGattService(UUID.fromString(SERVICE), BluetoothGattService.SERVICE_TYPE_PRIMARY)
        service.addCharacteristic(BluetoothGattCharacteristic(UUID.fromString(NOTIFY),
            BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ))
        service.addCharacteristic(BluetoothGattCharacteristic(UUID.fromString(WRITE),
            BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE))
        return listOf(service)
    }

    override fun onNotify(serviceUuid: String, characteristicUuid: String, notifier: SimulatedBleDevice.Notifier?): Boolean {
        if (characteristicUuid != NOTIFY) return false
        this.notifier = notifier
        return true
    }

    override fun onWrite(serviceUuid: String, characteristicUuid: String, data: ByteArray): Boolean {
        // Only the characteristic UUID is matched and serviceUuid is ignored, as in onNotify,
        // whereas a GATT server addresses a characteristic within its service.
        if (characteristicUuid != WRITE) return false
        written.add(data)
        // Answers go out at once, inside the write call, and are lost while notifications on
        // NOTIFY are not enabled; a real chair replies over the air after the write.
        answer(data).forEach { notifier?.send(it) }
        return true
    }

    /** Pushes a frame to the app as the chair would. */
    fun notifyApp(frame: ByteArray) = notifier?.send(frame)

    companion object {
        const val SERVICE = "0000fff0-0000-1000-8000-00805f9b34fb"
        const val NOTIFY = "0734594a-a8e7-4b1a-a6b1-cd5243059a57"
        const val WRITE = "0000fff2-0000-1000-8000-00805f9b34fb"
    }
}
