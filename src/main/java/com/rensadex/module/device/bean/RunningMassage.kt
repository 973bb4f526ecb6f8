/*
 * Holds a name and a Long start time, both fixed once the object is built.
 */
package com.rensadex.module.device.bean

class RunningMassage (val name:String,val startTime:Long)
