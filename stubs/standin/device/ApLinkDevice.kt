// Stand-in for a Wi-Fi chair's soft-AP link service (HF AP link): listens for UDP on the given port of
// this machine, decrypts each command (AES/CBC, zero padding, key as IV, Base64), takes the router's
// SSID and password (CID 30005, answers 30006 with its MAC) and the restart (30007, answers 30008), after
// which it joins that network and registers its MAC and model with the IoT cloud (the back-end stand-in).
package standin.device

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import standin.server.cloudModels
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class ApLinkDevice(private val key: String, val mac: String, private val model: String, port: Int) {
    private val socket = DatagramSocket(port, InetAddress.getByName("127.0.0.1"))

    /** The router's SSID and password the app handed over, and whether it asked for a restart. */
    @Volatile var ssid: String? = null
    @Volatile var password: String? = null
    @Volatile var restarted = false

    init {
        Thread({
            val buffer = ByteArray(2048)
            while (!socket.isClosed) {
                val packet = DatagramPacket(buffer, buffer.size)
                runCatching { socket.receive(packet) }.onFailure { return@Thread }
                val request = JsonParser.parseString(crypt(Cipher.DECRYPT_MODE, String(packet.data, 0, packet.length))).asJsonObject
                val answer = answer(request) ?: continue
                val bytes = crypt(Cipher.ENCRYPT_MODE, answer.toString()).toByteArray()
                socket.send(DatagramPacket(bytes, bytes.size, packet.socketAddress))
            }
        }, "ApLinkDevice").apply { isDaemon = true }.start()
    }

    private fun answer(request: JsonObject): JsonObject? {
        val pl = request.getAsJsonObject("PL") ?: JsonObject()
        val id = when (request.get("CID")?.asInt) {
            30005 -> {
                ssid = pl.get("SSID")?.asString
                password = pl.get("PWD")?.asString
                30006
            }
            30007 -> {
                restarted = true
                // The restart only records the registration, and only once an SSID has arrived;
                // the password is never checked, and the socket keeps answering afterwards,
                // whereas the chair itself would leave its soft AP to join the router.
                if (ssid != null) cloudModels[mac] = model
                30008
            }
            else -> return null
        }
        return JsonObject().apply {
            addProperty("CID", id)
            addProperty("RC", 0)
            add("PL", JsonObject().apply { addProperty("MAC", mac) })
        }
    }

    private fun crypt(mode: Int, text: String): String {
        val cipher = Cipher.getInstance("AES/CBC/NoPadding")
        cipher.init(mode, SecretKeySpec(key.toByteArray(), "AES"), IvParameterSpec(key.toByteArray()))
        return if (mode == Cipher.ENCRYPT_MODE) {
            val plain = text.toByteArray()
            Base64.getEncoder().encodeToString(cipher.doFinal(plain.copyOf((plain.size + 15) / 16 * 16)))
        } else {
            String(cipher.doFinal(Base64.getMimeDecoder().decode(text.trim()))).trimEnd('\u0000')
        }
    }

    fun close() = socket.close()
}
