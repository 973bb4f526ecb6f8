/*
 * Carries a uid and token for the "getKGAuth" request, keeping them both as fields and as entries
 * in the underlying Request so they serialize to JSON. It is passed as a Parcelable by writing
 * that JSON string, and it is rebuilt through the JSON constructor.
 */
package com.iflytek.aiui.player.common.request

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONObject

/**
 * @description : 酷狗token请求参数携带类
 */
class KGTokenReq : Request, Parcelable {

    private val uid: Int

    private val token: String

    constructor(uid: Int, token: String) : super("getKGAuth") {
        this.uid = uid
        this.token = token
        putInt("uid", this.uid)
        putString("token", this.token)
    }

    /**
     * Reads the same "uid" and "token" keys that the other constructor writes.
     */
    constructor(serializeData: JSONObject) : super(serializeData) {
        uid = getInt("uid")
        token = getString("token")
    }

    fun getCurrentToken() = token

    fun getCurrentUID() = uid

    companion object CREATOR : Parcelable.Creator<KGTokenReq> {

        /**
         * With no arguments this gives a uid of 0 and an empty token.
         */
        fun createFor(uid: Int = 0, token: String = "") = KGTokenReq(uid, token)

        fun createFromJSON(serializeData: String) = KGTokenReq(JSONObject(serializeData))

        override fun createFromParcel(parcel: Parcel): KGTokenReq {
            // Reverses writeToParcel, which writes the whole request as a single JSON string.
            return createFromJSON(parcel.readString())
        }

        override fun newArray(size: Int): Array<KGTokenReq?> {
            return arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(toJSONString())
    }

}
