/*
 * Holds one shared Room database of ConnectedDevice rows; get(context) builds it on first use and
 * returns that same instance afterwards.
 */
package com.rensadex.intelligence.jectpack.room.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.rensadex.intelligence.jectpack.room.dao.ConnectedDeviceDao
import com.rensadex.intelligence.jectpack.room.entity.ConnectedDevice

@Database(
    entities = [ConnectedDevice::class],
    version = 12
)
abstract class AppDataBase : RoomDatabase() {

    abstract fun connectedDevice(): ConnectedDeviceDao

    companion object {
        /**
         * Volatile makes a newly published instance visible to other threads at once.
         */
        @Volatile
        private var INSTANCE: AppDataBase? = null

        fun get(context: Context): AppDataBase =
            INSTANCE ?: synchronized(this) {
                // Rechecked under the lock so two racing threads cannot both build a database.
                INSTANCE ?: buildDatabase(context).also { INSTANCE = it }
            }

        private fun buildDatabase(context: Context) =
            Room.databaseBuilder(
                context,
                AppDataBase::class.java, "room_intelligence.db"
            )
                .fallbackToDestructiveMigration()
                .addMigrations()
                .build()

    }
}
