/*
 * Represents an outcome as either a Success holding non-null data or an Error holding an
 * ApiException.
 */
package com.rensadex.lib_net.bean

import com.rensadex.lib_net.exception.ApiException

sealed class RensadexResult<out T> {
    data class Success<out T : Any>(val data: T) : RensadexResult<T>()
    data class Error(val exception: ApiException) : RensadexResult<Nothing>()


    override fun toString(): String {

        /**
         * Because the class is sealed with only these two subclasses, this when needs no else
         * branch.
         */
        return when (this) {
            is Success<*> -> "Success[data = $data]"
            is Error -> "Error[exception = $exception]"
        }

    }
}
