/*
 * Room DAO for saved devices: it upserts, reads the list newest first as a live Flow or once, and
 * deletes one row or every non-default row.
 */
package com.rensadex.intelligence.jectpack.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.rensadex.intelligence.jectpack.room.entity.ConnectedDevice
import kotlinx.coroutines.flow.Flow

/**
 * 連接過的裝置
 */
@Dao
interface ConnectedDeviceDao {

    /**
     * REPLACE deletes any row that clashes on a key or unique index, then inserts this one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertDevice(device: ConnectedDevice)

    @Query("SELECT * FROM connected_device_table order by updateTime DESC")
    fun loadAllDevice() : Flow<List<ConnectedDevice>>

    /**
     * Not suspending, so it runs on the calling thread and returns a single snapshot.
     */
    @Query("SELECT * FROM connected_device_table order by updateTime DESC")
    fun queryOnce() : List<ConnectedDevice>

    @Delete
    fun delete(device: ConnectedDevice)

    /**
     * Rows whose is_default is nonzero are kept.
     */
    @Query("DELETE FROM connected_device_table WHERE is_default = 0")
    suspend fun deleteAllDevice()
}
