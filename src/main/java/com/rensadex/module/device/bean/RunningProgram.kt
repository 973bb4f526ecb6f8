/*
 * Data record of a program name and mode, both defaulting to empty, with a mutable runTime that
 * starts at zero.
 */
package com.rensadex.module.device.bean

data class RunningProgram(
    val programName:String = "",
    val programMode:String = "",
    var runTime:Long = 0)
