/*
 * Two UUID strings kept as compile-time constants in the BLE package.
 */
package com.rensadex.lib_ble

const val serviceUUID = "0000fff0-0000-1000-8000-00805f9b34fb"
const val cNotifyUUID = "0734594a-a8e7-4b1a-a6b1-cd5243059a57"
