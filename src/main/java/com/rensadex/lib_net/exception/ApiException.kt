package com.rensadex.lib_net.exception

/**
 * 错误异常信息
 * @param code 服务器返回的错误码
 * @param message  错误信息
 * @param displayMessage 提醒给用户的信息
 */
class ApiException(
    var code: Int,
    message: String,
    var displayMessage: String? = null
) : Exception(message)  {

    /**
     * Puts code, raw message and user-facing text on separate lines for logging.
     */
    override fun toString(): String {
        return """：
            报错码: $code 
            报错信息:$message   
            提醒给用户的信息: $displayMessage""".trimMargin()
    }
}
