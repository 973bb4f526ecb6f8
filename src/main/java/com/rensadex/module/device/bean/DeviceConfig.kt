/*
 * A typed list of FunctionConfig entries with all ArrayList behavior.
 */
package com.rensadex.module.device.bean

class DeviceConfig :ArrayList<FunctionConfig>()
