/*
 * Holds a mutable pair of integer identifiers, sid and lid.
 */
package com.rensadex.intelligence.ui.device.connected.function

data class ProBean(
    var sid: Int,
    var lid: Int
)
