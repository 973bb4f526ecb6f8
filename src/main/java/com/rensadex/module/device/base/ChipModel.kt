/*
 * A closed set of two chip kinds, each a single object.
 */
package com.rensadex.module.device.base

sealed class ChipModel {
    object ST : ChipModel()
    object GD : ChipModel()
}
