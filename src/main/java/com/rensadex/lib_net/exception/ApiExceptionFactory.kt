/*
 * Converts failures from a network call into ApiException, which carries an internal code, the raw
 * message and a message to show the user. createException classifies a thrown exception by its
 * type, and a Retrofit HttpException by its HTTP status. createResultException classifies a parsed
 * WanResponse by its code field. Both use when, so the first matching case wins and anything
 * unmatched falls to a catch-all branch.
 */
package com.rensadex.lib_net.exception

import com.google.gson.JsonParseException
import com.rensadex.lib_net.bean.WanResponse
import com.rensadex.lib_net.constant.CODE_10002
import com.rensadex.lib_net.constant.CODE_10003
import com.rensadex.lib_net.constant.CONNECT_ERROR
import com.rensadex.lib_net.constant.COROUTINES_CANCEL
import com.rensadex.lib_net.constant.GATEWAY_TIMEOUT
import com.rensadex.lib_net.constant.HTTP_ERROR
import com.rensadex.lib_net.constant.INTERNAL_SERVER_ERROR
import com.rensadex.lib_net.constant.JSON_ERROR
import com.rensadex.lib_net.constant.NOT_FOUND
import com.rensadex.lib_net.constant.REQUEST_TIMEOUT
import com.rensadex.lib_net.constant.SOCKET_TIMEOUT_ERROR
import com.rensadex.lib_net.constant.SSL_ERROR
import com.rensadex.lib_net.constant.UNAUTHORIZED
import com.rensadex.lib_net.constant.UNKNOWN_ERROR
import com.rensadex.lib_net.constant.UNKNOW_HOST
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import javax.net.ssl.SSLHandshakeException
import org.json.JSONException
import retrofit2.HttpException

/**
 * 把请求过程中抛出的Exception统一转换成自定义异常ApiException
 */
//接口请求异常
fun createException(e: Exception): ApiException =
    when (e) {
        //Gson解析的Json字符串转JavaBean异常处理
        is JsonParseException, is JSONException -> {
            // Gson and org.json parse failures share JSON_ERROR. e.message.toString() turns a null
            // message into the text "null" rather than throwing, and the same holds in every
            // branch below.
            ApiException(JSON_ERROR, e.message.toString(), "数据解析错误")
        }

        // HttpException 返回码出错
        is HttpException -> {
            // Only five statuses get their own code. Any other status, e.g. 502, reaches else and
            // becomes HTTP_ERROR 3011, so the original status is not kept in code.
            when (e.code()) {
                UNAUTHORIZED -> {
                    ApiException(UNAUTHORIZED, e.message.toString(), "请重新登录")
                }

                NOT_FOUND -> {
                    ApiException(NOT_FOUND, e.message.toString(), "请求失败")
                }

                REQUEST_TIMEOUT -> {
                    ApiException(REQUEST_TIMEOUT, e.message.toString(), "请求超时")
                }

                INTERNAL_SERVER_ERROR -> {
                    ApiException(INTERNAL_SERVER_ERROR, e.message.toString(), "服务器出错")
                }

                GATEWAY_TIMEOUT -> {
                    ApiException(GATEWAY_TIMEOUT, e.message.toString(), "网关超时")
                }
                else -> {
                    ApiException(HTTP_ERROR, e.message.toString(), "HTTP异常")
                }


            }

        }

        is SocketTimeoutException -> {
            ApiException(SOCKET_TIMEOUT_ERROR, e.message.toString(), "网络超时")
        }

        is UnknownHostException -> {
            ApiException(UNKNOW_HOST, e.message.toString(), "网络异常，请检查设备网络连接")
        }

        is ConnectException -> {
            ApiException(CONNECT_ERROR, e.message.toString(), "网络连接失败")
        }

        is SSLHandshakeException -> {
            ApiException(SSL_ERROR, e.message.toString(), "证书验证失败")
        }

        is CancellationException -> {
            // This branch also covers coroutine cancellation, since kotlinx.coroutines'
            // CancellationException is an alias of this class on the JVM. The cancellation is
            // returned as an ApiException value, not rethrown.
            ApiException(COROUTINES_CANCEL, e.message.toString(), "网络请求取消了")
        }

        else -> {
            ApiException(UNKNOWN_ERROR, e.message.toString(), "未知错误")
        }

    }

//网络请求返回异常
fun createResultException(response: WanResponse<*>): ApiException =

    when (response.code) {
        // 网络连接失败 || 域名解析失败
        CONNECT_ERROR, UNKNOW_HOST -> {
            // The two codes are grouped, so response.code is passed through to keep them apart
            // while they share one display message.
            ApiException(response.code, response.message, "网络异常，请检查设备网络连接")
        }

        // 请重新登录
        UNAUTHORIZED -> {
            ApiException(UNAUTHORIZED, response.message, "请重新登录")
        }

        CODE_10002 -> {
            // For 10002 and for any unmatched code, the server's message is shown to the user
            // unchanged.
            ApiException(CODE_10002, response.message, response.message)
        }

        CODE_10003 -> {
            ApiException(CODE_10003, response.message, "当日验证码获取次数已达上限")
        }
        else -> {
            ApiException(response.code, response.message, response.message)
        }
    }
