/*
 * Empty sub-interface of Upgrade; it adds no members beyond Upgrade's own.
 */
package com.rensadex.module.device.function.upgrade

interface BleUpgrade : Upgrade {

}
