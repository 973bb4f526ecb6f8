// Stand-in for AndroidUtilKTX (luyao.util.ktx.ext): the Context.wifiManager extension property.
package luyao.util.ktx.ext

import android.content.Context
import android.net.wifi.WifiManager

val Context.wifiManager: WifiManager?
    get() = applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager
