/*
 * Describes one configurable function: its text, image keys, command strings and integer values.
 * It is Parcelable, so it can be passed inside a Bundle or Intent. writeToParcel and the Parcel
 * constructor must handle fields in the same order. CREATOR is what Android uses to rebuild
 * instances from a parcel.
 */
package com.rensadex.module.device.bean

import android.os.Parcel
import android.os.Parcelable

data class FunctionConfig(
    val description: String,
    val directive: String,
    val id: Int,
    val img: String,
    val img_check: String,
    val img_state:String,
    val img_combination:String,
    val model: String,
    val command: String,
    val offlineCommand: String,
    val offlineCommandId: String,
    val property: String,
    val mode: String,
    val replyCorpus: String,
    val title: String,
    val type: String,
    val value: Int,
    val resId: Int
) : Parcelable {
    /**
     * Reads fields back in exactly the order writeToParcel writes them. Each readString is forced
     * non-null with !!, so a parcel holding a null string throws NullPointerException here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt()
    ) {
    }

    /**
     * Adding, removing or reordering a write here needs the matching change in the Parcel
     * constructor, or every later field is read into the wrong property.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        parcel.writeString(directive)
        parcel.writeInt(id)
        parcel.writeString(img)
        parcel.writeString(img_check)
        parcel.writeString(img_state)
        parcel.writeString(img_combination)
        parcel.writeString(model)
        parcel.writeString(command)
        parcel.writeString(offlineCommand)
        parcel.writeString(offlineCommandId)
        parcel.writeString(property)
        parcel.writeString(mode)
        parcel.writeString(replyCorpus)
        parcel.writeString(title)
        parcel.writeString(type)
        parcel.writeInt(value)
        parcel.writeInt(resId)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR as the Parcelable contract requires; Android looks this object up to unparcel
     * instances.
     */
    companion object CREATOR : Parcelable.Creator<FunctionConfig> {
        override fun createFromParcel(parcel: Parcel): FunctionConfig {
            return FunctionConfig(parcel)
        }

        /**
         * Gives a null-filled array of the requested size, which Parcel fills when reading typed
         * arrays.
         */
        override fun newArray(size: Int): Array<FunctionConfig?> {
            return arrayOfNulls(size)
        }
    }
}
