/*
 * Defines the stored row for one connected device; it is Serializable so a whole device can be
 * passed as one object.
 */
package com.rensadex.intelligence.jectpack.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.rensadex.module.device.base.ConnectType
import com.rensadex.module.device.base.ProtocolType
import java.io.Serializable

/**
 * With the DAO's REPLACE insert, a device matching an existing row on all four indexed columns
 * replaces it, while one differing only in mac becomes a new row.
 */
@Entity(tableName = "connected_device", indices = [(Index(value = ["showTitle", "mac", "name", "uuidService"], unique = true))])
/**
 * id stays null until Room assigns it on insert; updateTime sorts the DAO lists newest first, and
 * rows left at is_default 0 are the ones deleteAllDevice removes.
 */
data class ConnectedDevice(
    @ColumnInfo(name = "showTitle")
    val showTitle: String,
    @ColumnInfo(name = "title")
    val title: String,
    @ColumnInfo(name = "name")
    val name: String,
    @ColumnInfo(name = "mac")
    val mac: String,
    @ColumnInfo(name = "bleName")
    val bleName: String,
    @ColumnInfo(name = "type")
    var type: ConnectType,
    @ColumnInfo(name = "uuidService")
    var uuidService: String,
    @ColumnInfo(name = "protocolType")
    var protocolType: ProtocolType,
    @ColumnInfo(name = "updateTime")
    var updateTime: Long,
    @ColumnInfo(name = "is_default", defaultValue = "0")
    var is_default: Int = 0,
    @ColumnInfo(name = "card_image")
    var card_image: String? = "",
    @ColumnInfo(name = "icon_image")
    var icon_image: String? = "",

    @PrimaryKey(autoGenerate = true) var id: Int? = null,
    @ColumnInfo(name = "ble_mac")
    var ble_mac: String? = null
) : Serializable
