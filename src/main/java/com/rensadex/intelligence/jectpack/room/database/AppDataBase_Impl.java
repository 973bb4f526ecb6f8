/*
 * Builds the SQLite open helper and hands out the DAO. createOpenHelper wraps a RoomOpenHelper
 * delegate that creates, drops, opens and prepares migration of the schema at version 12. Its
 * onOpen stores the database and starts the invalidation tracker, which watches only
 * connected_device. clearAllTables must run off the main thread. connectedDevice lazily builds one
 * ConnectedDeviceDao_Impl that all callers share.
 */
package com.rensadex.intelligence.jectpack.room.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.rensadex.intelligence.jectpack.room.dao.ConnectedDeviceDao;
import com.rensadex.intelligence.jectpack.room.dao.ConnectedDeviceDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database of the connected devices: one table, connected_device, in the columns
 * ConnectedDeviceDao_Impl reads and writes.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDataBase_Impl extends AppDataBase {
  // Volatile so that the lock-free read in connectedDevice sees a fully built DAO that another
  // thread published.
  private volatile ConnectedDeviceDao _connectedDeviceDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // 12 is the schema version; RoomOpenHelper compares it with the version stored in the file to
    // choose between create, migrate or destructive recreate.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(12) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Every column is NOT NULL except card_image, icon_image and ble_mac, which may hold null.
        // id is assigned automatically, and is_default is 0 when not given.
        db.execSQL("CREATE TABLE IF NOT EXISTS `connected_device` (`showTitle` TEXT NOT NULL, `title` TEXT NOT NULL, `name` TEXT NOT NULL, `mac` TEXT NOT NULL, `bleName` TEXT NOT NULL, `type` TEXT NOT NULL, `uuidService` TEXT NOT NULL, `protocolType` TEXT NOT NULL, `updateTime` INTEGER NOT NULL, `is_default` INTEGER NOT NULL DEFAULT 0, `card_image` TEXT, `icon_image` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT, `ble_mac` TEXT)");
        // Two rows with the same showTitle, mac, name and uuidService violate this index, so a
        // duplicate insert fails or is resolved by the DAO's conflict rule.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_connected_device_showTitle_mac_name_uuidService` ON `connected_device` (`showTitle`, `mac`, `name`, `uuidService`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Records the identity hash that is passed to RoomOpenHelper below, so a later open can
        // check that the file was created for this schema.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a7c2f3d1e5b94c0f8e6d2b1a3c4f5e60')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Runs on destructive migration; listeners are told afterwards, once the table is already
        // gone.
        db.execSQL("DROP TABLE IF EXISTS `connected_device`");
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The database is stored before the tracker is initialised and before the callbacks run,
        // so both see an open database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Runs before any migration step.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "a7c2f3d1e5b94c0f8e6d2b1a3c4f5e60", "0f1e2d3c4b5a69788796a5b4c3d2e1f0");
    // Uses the configured file name and the open callback above; the configured factory builds the
    // actual helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views, so both maps are empty and the tracker follows
    // connected_device alone.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "connected_device");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the delete, checkpoint and VACUUM below
    // block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Runs inside a transaction; if it throws, setTransactionSuccessful is skipped and
      // endTransaction rolls back.
      _db.execSQL("DELETE FROM `connected_device`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Checkpointing the WAL after the transaction ends moves the deletion into the main file
      // before VACUUM shrinks it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when a caller's outer transaction
      // is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps the DAO interface to the converter classes its implementation needs, so Room can check
    // they were supplied.
    _typeConvertersMap.put(ConnectedDeviceDao.class, ConnectedDeviceDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty because no auto-migration specs are declared.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations are defined, so only migrations supplied through the database builder
    // apply.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public ConnectedDeviceDao connectedDevice() {
    // Fast path without locking once the DAO exists.
    if (_connectedDeviceDao != null) {
      return _connectedDeviceDao;
    } else {
      synchronized(this) {
        // Checks again under the lock, so two threads arriving together still create only one
        // instance.
        if(_connectedDeviceDao == null) {
          _connectedDeviceDao = new ConnectedDeviceDao_Impl(this);
        }
        return _connectedDeviceDao;
      }
    }
  }
}
