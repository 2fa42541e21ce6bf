/*
 * Persists and reads two kinds of ad records, cached ad content (AppAdsCache) and per-ad display
 * counters (AdsDisplayInfo), through one RoomDatabase that every method shares. Writes go through
 * two insertion adapters and a shared delete statement that the constructor builds once for reuse.
 * Each write runs in its own begin, mark-successful, end transaction, so a write that throws is
 * rolled back. Reads bind the id into a pooled RoomSQLiteQuery and map cursor columns by name onto
 * the record's constructor. They close the cursor and release the query in finally. Every public
 * method first asserts it is not running inside a suspending transaction, because each call
 * blocks.
 */
package com.obrinex.ads.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AppAdsCacheQuery_Impl implements AppAdsCacheQuery {
  /**
   * Database handle used by both adapters, the delete statement and every query here; all
   * transactions begin and end on it.
   */
  private final RoomDatabase __db;

  /**
   * Created once in the constructor and reused by saveAdsCacheInfo for every insert instead of
   * being rebuilt per call.
   */
  private final EntityInsertionAdapter<AppAdsCache> __insertionAdapterOfAppAdsCache;

  private final EntityInsertionAdapter<AdsDisplayInfo> __insertionAdapterOfAdsDisplayInfo;

  /**
   * Shared DELETE statement: deleteCacheWithId must acquire it before binding and release it
   * afterwards so that later calls can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteCacheWithId;

  public AppAdsCacheQuery_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAppAdsCache = new EntityInsertionAdapter<AppAdsCache>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes SQLite delete any existing row that conflicts on the primary key or a
        // unique column, then insert this one, so saving the same ad twice overwrites it instead
        // of failing. The ten placeholders are 1-based and follow the column order listed here,
        // which bind must match exactly.
        return "INSERT OR REPLACE INTO `AppAdsCache` (`adId`,`adType`,`rewardType`,`rewardAmount`,`maxViews`,`duration`,`background_ads`,`adPath`,`countDown`,`autoClose`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, AppAdsCache value) {
        // Each nullable String is checked first and written as SQL NULL when absent; the same
        // pattern covers positions 3, 7 and 8.
        if (value.getAdId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getAdId());
        }
        statement.bindLong(2, value.getAdType());
        if (value.getRewardType() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getRewardType());
        }
        // Numbers are bound as long whatever their Java width; rewardAmount and maxViews are read
        // back as int and duration as long.
        statement.bindLong(4, value.getRewardAmount());
        statement.bindLong(5, value.getMaxViews());
        statement.bindLong(6, value.getDuration());
        if (value.getBackgroundAds() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getBackgroundAds());
        }
        if (value.getPath() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getPath());
        }
        statement.bindLong(9, value.getCountDown());
        // SQLite has no boolean type, so autoClose is stored as 1 or 0, and getAppAdsWithId turns
        // it back with != 0.
        final int _tmp = value.getAutoClose() ? 1 : 0;
        statement.bindLong(10, _tmp);
      }
    };
    this.__insertionAdapterOfAdsDisplayInfo = new EntityInsertionAdapter<AdsDisplayInfo>(__db) {
      @Override
      public String createQuery() {
        // Same replace-on-conflict rule as the cache insert, over six columns that bind fills in
        // this order.
        return "INSERT OR REPLACE INTO `AdsDisplayInfo` (`adId`,`adType`,`maxViews`,`duration`,`last_time_load`,`count_ads`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, AdsDisplayInfo value) {
        if (value.getAdId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getAdId());
        }
        statement.bindLong(2, value.getAdType());
        statement.bindLong(3, value.getMaxViews());
        statement.bindLong(4, value.getDuration());
        statement.bindLong(5, value.getLastTimeLoad());
        statement.bindLong(6, value.getCountAds());
      }
    };
    this.__preparedStmtOfDeleteCacheWithId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The adId placeholder is left open here and bound separately on each deleteCacheWithId
        // call.
        final String _query = "DELETE FROM AppAdsCache where adId = ?";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    // Empty because every column maps to a plain SQLite type; the one boolean is converted by hand
    // in bind and in getAppAdsWithId.
    return Collections.emptyList();
  }

  @Override
  public void saveAdsCacheInfo(final AppAdsCache appAdsCache) {
    // Rejects a blocking call made from inside a suspending transaction, before any transaction is
    // opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAppAdsCache.insert(appAdsCache);
      // Without this mark, the endTransaction in finally rolls the insert back, which is exactly
      // what happens when insert throws.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void saveAdsDisplayInfo(final AdsDisplayInfo adsDisplayInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAdsDisplayInfo.insert(adsDisplayInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteCacheWithId(final String adId) {
    __db.assertNotSuspendingTransaction();
    // If another caller already holds the shared statement, acquire hands out a separate one, so
    // binding here cannot clash with it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCacheWithId.acquire();
    // A null adId binds SQL NULL, and adId = NULL is never true in SQL, so nothing is deleted.
    if (adId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, adId);
    }
    __db.beginTransaction();
    try {
      // Deletes zero or more rows and discards the count, so an id that is not stored is not
      // treated as an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released after the transaction ends, even on failure, leaving it free for
      // the next delete.
      __preparedStmtOfDeleteCacheWithId.release(_stmt);
    }
  }

  @Override
  public AppAdsCache getAppAdsWithId(final String adId) {
    final String _sql = "SELECT * FROM AppAdsCache WHERE adId = ?";
    // Takes a pooled query sized for one argument; finally must release it, after the cursor is
    // closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binding null makes WHERE adId = NULL match nothing, so the method then returns null.
    if (adId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, adId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are located by name, so the column order of SELECT * does not matter, and a
      // missing column throws instead of filling the wrong field.
      final int _cursorIndexOfAdId = CursorUtil.getColumnIndexOrThrow(_cursor, "adId");
      final int _cursorIndexOfAdType = CursorUtil.getColumnIndexOrThrow(_cursor, "adType");
      final int _cursorIndexOfRewardType = CursorUtil.getColumnIndexOrThrow(_cursor, "rewardType");
      final int _cursorIndexOfRewardAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "rewardAmount");
      final int _cursorIndexOfMaxViews = CursorUtil.getColumnIndexOrThrow(_cursor, "maxViews");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfBackgroundAds = CursorUtil.getColumnIndexOrThrow(_cursor, "background_ads");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "adPath");
      final int _cursorIndexOfCountDown = CursorUtil.getColumnIndexOrThrow(_cursor, "countDown");
      final int _cursorIndexOfAutoClose = CursorUtil.getColumnIndexOrThrow(_cursor, "autoClose");
      final AppAdsCache _result;
      // Only the first row is read, and with no row the result is null, so callers must handle an
      // ad that is absent.
      if (_cursor.moveToFirst()) {
        final String _tmpAdId;
        if (_cursor.isNull(_cursorIndexOfAdId)) {
          _tmpAdId = null;
        } else {
          _tmpAdId = _cursor.getString(_cursorIndexOfAdId);
        }
        final int _tmpAdType;
        _tmpAdType = _cursor.getInt(_cursorIndexOfAdType);
        final String _tmpRewardType;
        if (_cursor.isNull(_cursorIndexOfRewardType)) {
          _tmpRewardType = null;
        } else {
          _tmpRewardType = _cursor.getString(_cursorIndexOfRewardType);
        }
        final int _tmpRewardAmount;
        _tmpRewardAmount = _cursor.getInt(_cursorIndexOfRewardAmount);
        final int _tmpMaxViews;
        _tmpMaxViews = _cursor.getInt(_cursorIndexOfMaxViews);
        final long _tmpDuration;
        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        final String _tmpBackgroundAds;
        if (_cursor.isNull(_cursorIndexOfBackgroundAds)) {
          _tmpBackgroundAds = null;
        } else {
          _tmpBackgroundAds = _cursor.getString(_cursorIndexOfBackgroundAds);
        }
        final String _tmpPath;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _cursor.getString(_cursorIndexOfPath);
        }
        final int _tmpCountDown;
        _tmpCountDown = _cursor.getInt(_cursorIndexOfCountDown);
        final boolean _tmpAutoClose;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfAutoClose);
        // Any non-zero stored value reads as true; for example, 1 gives true and 0 gives false.
        _tmpAutoClose = _tmp != 0;
        _result = new AppAdsCache(_tmpAdId,_tmpAdType,_tmpRewardType,_tmpRewardAmount,_tmpMaxViews,_tmpDuration,_tmpBackgroundAds,_tmpPath,_tmpCountDown,_tmpAutoClose);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor before releasing the query frees both resources, even when the mapping
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public AdsDisplayInfo getAdsDisplayInfoWithId(final String adId) {
    final String _sql = "SELECT * FROM AdsDisplayInfo WHERE adId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (adId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, adId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAdId = CursorUtil.getColumnIndexOrThrow(_cursor, "adId");
      final int _cursorIndexOfAdType = CursorUtil.getColumnIndexOrThrow(_cursor, "adType");
      final int _cursorIndexOfMaxViews = CursorUtil.getColumnIndexOrThrow(_cursor, "maxViews");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfLastTimeLoad = CursorUtil.getColumnIndexOrThrow(_cursor, "last_time_load");
      final int _cursorIndexOfCountAds = CursorUtil.getColumnIndexOrThrow(_cursor, "count_ads");
      final AdsDisplayInfo _result;
      // Same first-row-or-null rule as getAppAdsWithId: an id that was never saved yields null,
      // not a zero-filled record.
      if (_cursor.moveToFirst()) {
        final String _tmpAdId;
        if (_cursor.isNull(_cursorIndexOfAdId)) {
          _tmpAdId = null;
        } else {
          _tmpAdId = _cursor.getString(_cursorIndexOfAdId);
        }
        final int _tmpAdType;
        _tmpAdType = _cursor.getInt(_cursorIndexOfAdType);
        final int _tmpMaxViews;
        _tmpMaxViews = _cursor.getInt(_cursorIndexOfMaxViews);
        final long _tmpDuration;
        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        final long _tmpLastTimeLoad;
        _tmpLastTimeLoad = _cursor.getLong(_cursorIndexOfLastTimeLoad);
        final int _tmpCountAds;
        _tmpCountAds = _cursor.getInt(_cursorIndexOfCountAds);
        _result = new AdsDisplayInfo(_tmpAdId,_tmpAdType,_tmpMaxViews,_tmpDuration,_tmpLastTimeLoad,_tmpCountAds);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<AdsDisplayInfo> getListTimeAds() {
    final String _sql = "SELECT * FROM AdsDisplayInfo";
    // Zero bind arguments, because this query has no placeholder and reads the whole table.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAdId = CursorUtil.getColumnIndexOrThrow(_cursor, "adId");
      final int _cursorIndexOfAdType = CursorUtil.getColumnIndexOrThrow(_cursor, "adType");
      final int _cursorIndexOfMaxViews = CursorUtil.getColumnIndexOrThrow(_cursor, "maxViews");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfLastTimeLoad = CursorUtil.getColumnIndexOrThrow(_cursor, "last_time_load");
      final int _cursorIndexOfCountAds = CursorUtil.getColumnIndexOrThrow(_cursor, "count_ads");
      // Capacity comes from the row count; an empty table gives an empty list, never null, unlike
      // the single-row lookups.
      final List<AdsDisplayInfo> _result = new ArrayList<AdsDisplayInfo>(_cursor.getCount());
      // The cursor starts before the first row, so the loop visits each row once. With no ORDER
      // BY, the order is whatever SQLite returns.
      while (_cursor.moveToNext()) {
        final AdsDisplayInfo _item;
        final String _tmpAdId;
        if (_cursor.isNull(_cursorIndexOfAdId)) {
          _tmpAdId = null;
        } else {
          _tmpAdId = _cursor.getString(_cursorIndexOfAdId);
        }
        final int _tmpAdType;
        _tmpAdType = _cursor.getInt(_cursorIndexOfAdType);
        final int _tmpMaxViews;
        _tmpMaxViews = _cursor.getInt(_cursorIndexOfMaxViews);
        final long _tmpDuration;
        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        final long _tmpLastTimeLoad;
        _tmpLastTimeLoad = _cursor.getLong(_cursorIndexOfLastTimeLoad);
        final int _tmpCountAds;
        _tmpCountAds = _cursor.getInt(_cursorIndexOfCountAds);
        _item = new AdsDisplayInfo(_tmpAdId,_tmpAdType,_tmpMaxViews,_tmpDuration,_tmpLastTimeLoad,_tmpCountAds);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
