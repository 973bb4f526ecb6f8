/*
 * A typed list of CommandBean entries with all ArrayList behavior.
 */
package com.rensadex.module.device.bean

class CommandList:ArrayList<CommandBean>()
