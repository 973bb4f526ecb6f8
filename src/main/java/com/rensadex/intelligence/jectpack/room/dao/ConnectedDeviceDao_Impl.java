/*
 * Stores ConnectedDevice records in the SQLite table connected_device through Room and reads them
 * back. The constructor builds three reusable statements on one RoomDatabase: an insert-or-replace
 * adapter, a delete-by-id adapter and a shared delete-all statement. Each write runs its statement
 * inside a begin/success/end transaction on that database. insertDevice and deleteAllDevice
 * suspend through CoroutinesRoom.execute, while delete and queryOnce block the calling thread.
 * loadAllDevice and queryOnce map the same fourteen columns into ConnectedDevice objects, highest
 * id first, using private enum/string switches that must stay in step with the insert binding.
 */
package com.rensadex.intelligence.jectpack.room.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.rensadex.intelligence.jectpack.room.entity.ConnectedDevice;
import com.rensadex.module.device.base.ConnectType;
import com.rensadex.module.device.base.ProtocolType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ConnectedDeviceDao_Impl implements ConnectedDeviceDao {
  // The single database handle behind every adapter, statement and transaction in this class; all
  // begin/end calls pair up on it.
  private final RoomDatabase __db;

  // Insert adapter whose SQL uses INSERT OR REPLACE, so a row that conflicts on a unique
  // constraint is overwritten rather than causing a failure.
  private final EntityInsertionAdapter<ConnectedDevice> __insertionAdapterOfConnectedDevice;

  // Delete adapter that matches rows on the id column alone; the other fields of the passed device
  // are ignored.
  private final EntityDeletionOrUpdateAdapter<ConnectedDevice> __deletionAdapterOfConnectedDevice;

  // One delete-all statement reused across calls; every acquire must be matched by a release, or
  // the statement stays checked out.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllDevice;

  public ConnectedDeviceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfConnectedDevice = new EntityInsertionAdapter<ConnectedDevice>(__db) {
      @Override
      public String createQuery() {
        // The column order fixes the parameter indexes used in bind below, from 1 to 14. For
        // example, card_image is eleventh, so it is bound at index 11. Adding or reordering a
        // column means changing both this list and bind together.
        return "INSERT OR REPLACE INTO `connected_device` (`showTitle`,`title`,`name`,`mac`,`bleName`,`type`,`uuidService`,`protocolType`,`updateTime`,`is_default`,`card_image`,`icon_image`,`id`,`ble_mac`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ConnectedDevice value) {
        // Every nullable reference field follows this pattern: null is bound as SQL NULL,
        // otherwise the value is bound as text.
        if (value.getShowTitle() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getShowTitle());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getMac() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMac());
        }
        if (value.getBleName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBleName());
        }
        // Enums are stored by constant name through the private converter, so ConnectType.WIFI is
        // written as the text "WIFI". Reads must use the matching string-to-enum switch.
        if (value.getType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, __ConnectType_enumToString(value.getType()));
        }
        if (value.getUuidService() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUuidService());
        }
        if (value.getProtocolType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, __ProtocolType_enumToString(value.getProtocolType()));
        }
        // updateTime and is_default come from primitive getters, so they are always bound as
        // integers and never as NULL.
        stmt.bindLong(9, value.getUpdateTime());
        stmt.bindLong(10, value.is_default());
        if (value.getCard_image() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCard_image());
        }
        if (value.getIcon_image() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getIcon_image());
        }
        // The id is a nullable Integer. A null id binds NULL, and how SQLite treats that depends
        // on the table's schema.
        if (value.getId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getId());
        }
        if (value.getBle_mac() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getBle_mac());
        }
      }
    };
    this.__deletionAdapterOfConnectedDevice = new EntityDeletionOrUpdateAdapter<ConnectedDevice>(__db) {
      @Override
      public String createQuery() {
        // Removes at most the rows whose id equals the bound parameter.
        return "DELETE FROM `connected_device` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ConnectedDevice value) {
        // A device with a null id binds NULL. Because `id = NULL` is never true in SQL, such a
        // call deletes nothing and raises no error.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteAllDevice = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so this removes every row in the table.
        return "DELETE FROM connected_device";
      }
    };
  }

  // A suspending insert. The true argument is Room's in-transaction flag for the coroutine
  // dispatch, and the callable also opens its own transaction around the insert.
  @Override
  public Object insertDevice(final ConnectedDevice device, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        // If insert throws, setTransactionSuccessful is skipped, so endTransaction in finally
        // rolls the insert back and the exception reaches the caller.
        try {
          __insertionAdapterOfConnectedDevice.insert(device);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // A blocking delete on the caller's thread. It fails fast if a suspending transaction is active
  // on this database, because mixing the two transaction styles would deadlock or nest wrongly.
  @Override
  public void delete(final ConnectedDevice device) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the device's id into the delete-by-id statement and executes it.
      __deletionAdapterOfConnectedDevice.handle(device);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // A suspending bulk delete that uses the shared statement inside a transaction.
  @Override
  public Object deleteAllDevice(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction begins. It is released in finally only
        // after endTransaction, so it goes back to the shared holder even when executeUpdateDelete
        // throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllDevice.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllDevice.release(_stmt);
        }
      }
    }, continuation);
  }

  // Returns a Flow that runs the query when collected and runs it again whenever Room reports that
  // connected_device changed. The false flag means each run is not wrapped in a transaction.
  @Override
  public Flow<List<ConnectedDevice>> loadAllDevice() {
    final String _sql = "SELECT * FROM connected_device Order by id desc";
    // This query object is acquired once and reused by every emission of the flow. It is released
    // only in finalize, when the callable is garbage collected, not after each query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"connected_device"}, new Callable<List<ConnectedDevice>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<ConnectedDevice> call() throws Exception {
        // Each emission opens a fresh cursor and closes it in finally, so a mapping exception
        // never leaks the cursor.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per query. If the table lacks one of these
          // columns, getColumnIndexOrThrow throws before any row is read.
          final int _cursorIndexOfShowTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "showTitle");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
          final int _cursorIndexOfBleName = CursorUtil.getColumnIndexOrThrow(_cursor, "bleName");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfUuidService = CursorUtil.getColumnIndexOrThrow(_cursor, "uuidService");
          final int _cursorIndexOfProtocolType = CursorUtil.getColumnIndexOrThrow(_cursor, "protocolType");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "is_default");
          final int _cursorIndexOfCardImage = CursorUtil.getColumnIndexOrThrow(_cursor, "card_image");
          final int _cursorIndexOfIconImage = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_image");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBleMac = CursorUtil.getColumnIndexOrThrow(_cursor, "ble_mac");
          // The list is sized to the row count. An empty table yields an empty list, never null.
          final List<ConnectedDevice> _result = new ArrayList<ConnectedDevice>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ConnectedDevice _item;
            final String _tmpShowTitle;
            if (_cursor.isNull(_cursorIndexOfShowTitle)) {
              _tmpShowTitle = null;
            } else {
              _tmpShowTitle = _cursor.getString(_cursorIndexOfShowTitle);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpMac;
            if (_cursor.isNull(_cursorIndexOfMac)) {
              _tmpMac = null;
            } else {
              _tmpMac = _cursor.getString(_cursorIndexOfMac);
            }
            final String _tmpBleName;
            if (_cursor.isNull(_cursorIndexOfBleName)) {
              _tmpBleName = null;
            } else {
              _tmpBleName = _cursor.getString(_cursorIndexOfBleName);
            }
            // The type text goes straight to the converter, which throws IllegalArgumentException
            // for any name other than BLUE, WIFI or BLUE_AND_WIFI. One unrecognised row therefore
            // fails the whole query.
            final ConnectType _tmpType;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfType);
            _tmpType = __ConnectType_stringToEnum(_tmp);
            final String _tmpUuidService;
            if (_cursor.isNull(_cursorIndexOfUuidService)) {
              _tmpUuidService = null;
            } else {
              _tmpUuidService = _cursor.getString(_cursorIndexOfUuidService);
            }
            // Protocol text is handled the same way: a value outside the six known names makes the
            // whole read throw.
            final ProtocolType _tmpProtocolType;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfProtocolType);
            _tmpProtocolType = __ProtocolType_stringToEnum(_tmp_1);
            final long _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            final int _tmp_is_default;
            _tmp_is_default = _cursor.getInt(_cursorIndexOfIsDefault);
            final String _tmpCard_image;
            if (_cursor.isNull(_cursorIndexOfCardImage)) {
              _tmpCard_image = null;
            } else {
              _tmpCard_image = _cursor.getString(_cursorIndexOfCardImage);
            }
            final String _tmpIcon_image;
            if (_cursor.isNull(_cursorIndexOfIconImage)) {
              _tmpIcon_image = null;
            } else {
              _tmpIcon_image = _cursor.getString(_cursorIndexOfIconImage);
            }
            // The id is boxed as Integer so that a NULL column stays null instead of becoming 0.
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final String _tmpBle_mac;
            if (_cursor.isNull(_cursorIndexOfBleMac)) {
              _tmpBle_mac = null;
            } else {
              _tmpBle_mac = _cursor.getString(_cursorIndexOfBleMac);
            }
            // The arguments follow the entity constructor's parameter order, which matches the
            // insert column order; a mismatch would silently swap fields.
            _item = new ConnectedDevice(_tmpShowTitle,_tmpTitle,_tmpName,_tmpMac,_tmpBleName,_tmpType,_tmpUuidService,_tmpProtocolType,_tmpUpdateTime,_tmp_is_default,_tmpCard_image,_tmpIcon_image,_tmpId,_tmpBle_mac);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  // A one-shot, blocking snapshot that uses the same SQL and row mapping as loadAllDevice. Later
  // table changes are not observed.
  @Override
  public List<ConnectedDevice> queryOnce() {
    final String _sql = "SELECT * FROM connected_device Order by id desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // This check runs after the query object is acquired but before the try. If it throws, that
    // query object is not released by this method.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfShowTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "showTitle");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
      final int _cursorIndexOfBleName = CursorUtil.getColumnIndexOrThrow(_cursor, "bleName");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfUuidService = CursorUtil.getColumnIndexOrThrow(_cursor, "uuidService");
      final int _cursorIndexOfProtocolType = CursorUtil.getColumnIndexOrThrow(_cursor, "protocolType");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "is_default");
      final int _cursorIndexOfCardImage = CursorUtil.getColumnIndexOrThrow(_cursor, "card_image");
      final int _cursorIndexOfIconImage = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_image");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBleMac = CursorUtil.getColumnIndexOrThrow(_cursor, "ble_mac");
      final List<ConnectedDevice> _result = new ArrayList<ConnectedDevice>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ConnectedDevice _item;
        final String _tmpShowTitle;
        if (_cursor.isNull(_cursorIndexOfShowTitle)) {
          _tmpShowTitle = null;
        } else {
          _tmpShowTitle = _cursor.getString(_cursorIndexOfShowTitle);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpMac;
        if (_cursor.isNull(_cursorIndexOfMac)) {
          _tmpMac = null;
        } else {
          _tmpMac = _cursor.getString(_cursorIndexOfMac);
        }
        final String _tmpBleName;
        if (_cursor.isNull(_cursorIndexOfBleName)) {
          _tmpBleName = null;
        } else {
          _tmpBleName = _cursor.getString(_cursorIndexOfBleName);
        }
        final ConnectType _tmpType;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfType);
        _tmpType = __ConnectType_stringToEnum(_tmp);
        final String _tmpUuidService;
        if (_cursor.isNull(_cursorIndexOfUuidService)) {
          _tmpUuidService = null;
        } else {
          _tmpUuidService = _cursor.getString(_cursorIndexOfUuidService);
        }
        final ProtocolType _tmpProtocolType;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfProtocolType);
        _tmpProtocolType = __ProtocolType_stringToEnum(_tmp_1);
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        final int _tmp_is_default;
        _tmp_is_default = _cursor.getInt(_cursorIndexOfIsDefault);
        final String _tmpCard_image;
        if (_cursor.isNull(_cursorIndexOfCardImage)) {
          _tmpCard_image = null;
        } else {
          _tmpCard_image = _cursor.getString(_cursorIndexOfCardImage);
        }
        final String _tmpIcon_image;
        if (_cursor.isNull(_cursorIndexOfIconImage)) {
          _tmpIcon_image = null;
        } else {
          _tmpIcon_image = _cursor.getString(_cursorIndexOfIconImage);
        }
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpBle_mac;
        if (_cursor.isNull(_cursorIndexOfBleMac)) {
          _tmpBle_mac = null;
        } else {
          _tmpBle_mac = _cursor.getString(_cursorIndexOfBleMac);
        }
        _item = new ConnectedDevice(_tmpShowTitle,_tmpTitle,_tmpName,_tmpMac,_tmpBleName,_tmpType,_tmpUuidService,_tmpProtocolType,_tmpUpdateTime,_tmp_is_default,_tmpCard_image,_tmpIcon_image,_tmpId,_tmpBle_mac);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Unlike the flow version, the query object is released as soon as the cursor closes,
      // because it is used only once.
      _statement.release();
    }
  }

  // Returns an empty list because the enum columns are converted by the private switches in this
  // class rather than by registered converter classes.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Maps a ConnectType to the text stored in the type column. null maps to null, and the default
  // branch throws if a new constant is added without a case here.
  private String __ConnectType_enumToString(final ConnectType _value) {
    if (_value == null) {
      return null;
    } else switch (_value) {
      case BLUE:
      return "BLUE";
      case WIFI:
      return "WIFI";
      case BLUE_AND_WIFI:
      return "BLUE_AND_WIFI";
      default:
      throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Maps a ProtocolType to its stored text; for example, IOT becomes "IOT". null maps to null, and
  // an unhandled constant throws IllegalArgumentException.
  private String __ProtocolType_enumToString(final ProtocolType _value) {
    if (_value == null) {
      return null;
    } else switch (_value) {
      case SMALL:
      return "SMALL";
      case NORMAL:
      return "NORMAL";
      case LONG:
      return "LONG";
      case STANDARD:
      return "STANDARD";
      case IOT:
      return "IOT";
      case MS:
      return "MS";
      default:
      throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // The inverse of the ConnectType writer. Matching is exact and case-sensitive, so "blue" throws,
  // while null returns null.
  private ConnectType __ConnectType_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    } else switch (_value) {
      case "BLUE":
      return ConnectType.BLUE;
      case "WIFI":
      return ConnectType.WIFI;
      case "BLUE_AND_WIFI":
      return ConnectType.BLUE_AND_WIFI;
      default:
      throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // The inverse of the ProtocolType writer, using exact, case-sensitive matching on the six stored
  // names. Any other text throws IllegalArgumentException.
  private ProtocolType __ProtocolType_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    } else switch (_value) {
      case "SMALL":
      return ProtocolType.SMALL;
      case "NORMAL":
      return ProtocolType.NORMAL;
      case "LONG":
      return ProtocolType.LONG;
      case "STANDARD":
      return ProtocolType.STANDARD;
      case "IOT":
      return ProtocolType.IOT;
      case "MS":
      return ProtocolType.MS;
      default:
      throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
