/*
 * Empty holder whose companion object has no members to call.
 */
package com.rensadex.module.device

class CommandUtil {
    companion object
}
