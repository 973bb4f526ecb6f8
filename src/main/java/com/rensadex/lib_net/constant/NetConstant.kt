package com.rensadex.lib_net.constant

//------------------- 异常码 ⤵️ -------------------//

//未授权
const val UNAUTHORIZED = 10401

//禁止拒绝请求
const val FORBIDDEN = 403
//找不到该页面（资源）
const val NOT_FOUND = 404
//请求超时
const val REQUEST_TIMEOUT = 408
//服务器内部错误
const val INTERNAL_SERVER_ERROR = 500
//错误网关
const val BAD_GATEWAY = 502
//服务不可用
const val SERVICE_UNAVAILABLE = 503
//网关超时
const val GATEWAY_TIMEOUT = 504

//解析错误
const val JSON_ERROR = 3010
//服务器返回错误码
const val HTTP_ERROR = 3011
//网络连接错误
const val CONNECT_ERROR = 3012
//证书验证错误
const val SSL_ERROR = 3013
//协程取消
const val COROUTINES_CANCEL = 3014
//超时
const val SOCKET_TIMEOUT_ERROR = 3015
//未知错误
const val UNKNOWN_ERROR = 3016

//未知主机，DNS解析失败
const val UNKNOW_HOST = 3017

/**
 * Mapped by createResultException with the server's own message used as the user-facing text.
 */
const val CODE_10002 = 10002

/**
 * Mapped by createResultException to the daily verification-code limit message.
 */
const val CODE_10003 = 10003
//------------------- 异常码 ⤴️ -------------------//

//------------------- sp常量 ⤵️ -------------------//

//token
const val USER_TOKEN = "user_tokenrelease"

/**
 * Read by HeaderInterceptor each time a request is built, so a new value only affects requests
 * sent after the assignment.
 */
var token :String = ""

//app更新版本号
const val UPDATE_VERSION = "update_version"

//app是否安装保存的key值
const val IS_INSTALLED = "is_installed"

//------------------- sp常量 ⤴️ -------------------//

const val PAGE_SIZE = 8
