/*
 * Produces the values used to sign requests: a random hex nonce, and an uppercase MD5 hex
 * signature over the app id, nonce, timestamp and secret in a fixed order.
 */
package com.rensadex.lib_net.util

import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Locale

object SignUtil {


   val appId = "YOUR_APP_ID"

   val appSecret="YOUR_APP_SECRET"

   fun getSign(nonceStr:String,timeStamp:String):String?{
      val paramStr = "app-id=$appId&nonce-str=$nonceStr&time-stamp=$timeStamp&key=$appSecret"

      // Returns null only when getMD5 fails; HeaderInterceptor substitutes an empty string in that
      // case.
      return  getMD5(paramStr.toByteArray())?.uppercase(Locale.ROOT)
   }


   private val HEX_DIGITS =
      charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f')

   /**
    * 获取MD5编码信息
    *
    * @param buffer buffer
    * @return 32位MD5编码信息
    */
   private fun getMD5(buffer: ByteArray?): String? {
      var result: String? = null
      try {
         val digest = MessageDigest.getInstance("MD5")
         if (buffer != null) digest.update(buffer)
         val datas = digest.digest()
         val len = datas.size
         val temp = CharArray(len * 2)
         var k = 0
         for (byte0 in datas) {
            // The byte is sign-extended to Int, so the mask keeps only one nibble. For example,
            // byte -1 gives 0x0FFFFFFF after ushr 4, which masks to 15, written as 'f'.
            temp[k++] = HEX_DIGITS[byte0.toInt().ushr(4) and 0x0f]
            temp[k++] = HEX_DIGITS[byte0.toInt() and 0x0f]
         }
         result = String(temp)
      } catch (e: Exception) {
         result = null
      }
      return result
   }

   private val secureRandom = SecureRandom()

   fun getNonceStr(): String {
      // The 16 random bytes become a 32-character lowercase hex string.
      val bytes = ByteArray(16)
      secureRandom.nextBytes(bytes)
      val temp = CharArray(bytes.size * 2)
      var k = 0
      for (byte0 in bytes) {
         temp[k++] = HEX_DIGITS[byte0.toInt().ushr(4) and 0x0f]
         temp[k++] = HEX_DIGITS[byte0.toInt() and 0x0f]
      }
      return String(temp)
   }

}
