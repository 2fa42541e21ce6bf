/*
 * Room's concrete implementation of AppDatabase. It supplies the open helper that creates,
 * validates and drops the two tables, an invalidation tracker over them, table clearing and a
 * lazily built DAO. When the file is opened, RoomOpenHelper calls createAllTables for a new file,
 * onValidateSchema to compare the tables on disk with the entities, and onOpen to keep the
 * database and start invalidation tracking. The hashes passed with the delegate let it tell
 * whether the stored schema differs from version 1. No auto-migrations are registered.
 */
package com.obrinex.ads.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

@Suppress("ClassName")
class AppDatabase_Impl : AppDatabase() {
  /**
   * The DAO is built on the first getAppAdsCacheQuery call and reused after that.
   */
  private val _appAdsCacheQuery: Lazy<AppAdsCacheQuery> = lazy {
    AppAdsCacheQuery_Impl(this)
  }

  /**
   * Wraps the delegate below in a RoomOpenHelper, then builds the SQLite helper from the factory
   * and file name carried by the configuration.
   */
  override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // Delegate version 1 matches the @Database version; the first string after the delegate is the
    // identity hash written to room_master_table and checked on later opens.
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object :
        RoomOpenHelper.Delegate(1) {
      override fun createAllTables(db: SupportSQLiteDatabase) {
        // Column types and NOT NULL flags follow the entity fields: autoClose is stored as
        // INTEGER, and rewardType alone has no NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `AppAdsCache` (`adId` TEXT NOT NULL, `adType` INTEGER NOT NULL, `rewardType` TEXT, `rewardAmount` INTEGER NOT NULL, `maxViews` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `background_ads` TEXT NOT NULL, `adPath` TEXT NOT NULL, `countDown` INTEGER NOT NULL, `autoClose` INTEGER NOT NULL, PRIMARY KEY(`adId`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `AdsDisplayInfo` (`adId` TEXT NOT NULL, `adType` INTEGER NOT NULL, `maxViews` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `last_time_load` INTEGER NOT NULL, `count_ads` INTEGER NOT NULL, PRIMARY KEY(`adId`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // A fixed id with INSERT OR REPLACE keeps room_master_table at a single row, however often
        // creation runs.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2802f83cf235b15969870c557492bdd3')")
      }

      // Used for destructive migration: both tables are dropped, then each registered callback is
      // told.
      override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `AppAdsCache`")
        db.execSQL("DROP TABLE IF EXISTS `AdsDisplayInfo`")
        // mCallbacks may be null, so the loop runs only when callbacks were registered.
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_i in _callbacks.indices) {
            _callbacks[_i].onDestructiveMigration(db)
          }
        }
      }

      // Runs after createAllTables on a new database file and passes the database to each
      // registered callback.
      override fun onCreate(db: SupportSQLiteDatabase) {
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_i in _callbacks.indices) {
            _callbacks[_i].onCreate(db)
          }
        }
      }

      override fun onOpen(db: SupportSQLiteDatabase) {
        // The database is stored and invalidation tracking is set up before the callbacks run, so
        // a callback that uses this database finds it ready.
        mDatabase = db
        internalInitInvalidationTracker(db)
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_i in _callbacks.indices) {
            _callbacks[_i].onOpen(db)
          }
        }
      }

      override fun onPreMigrate(db: SupportSQLiteDatabase) {
        // Removes Room's FTS sync triggers before a migration; this schema has no FTS tables.
        dropFtsSyncTriggers(db)
      }

      // Left empty because there are no FTS tables whose triggers would need to be rebuilt after
      // migration.
      override fun onPostMigrate(db: SupportSQLiteDatabase) {
      }

      // Builds the expected TableInfo for each entity, reads the real table with TableInfo.read
      // and compares the two. The first mismatch returns an invalid result carrying the expected
      // and found descriptions, which RoomOpenHelper turns into an exception. Otherwise the result
      // is valid.
      override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        val _columnsAppAdsCache: HashMap<String, TableInfo.Column> = HashMap(10)
        // Column arguments are name, SQL type, notNull, position in the primary key (1 for adId, 0
        // for the rest), default value and origin.
        _columnsAppAdsCache.put("adId", TableInfo.Column("adId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAppAdsCache.put("adType", TableInfo.Column("adType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAppAdsCache.put("rewardType", TableInfo.Column("rewardType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAppAdsCache.put("rewardAmount", TableInfo.Column("rewardAmount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAppAdsCache.put("maxViews", TableInfo.Column("maxViews", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAppAdsCache.put("duration", TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAppAdsCache.put("background_ads", TableInfo.Column("background_ads", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAppAdsCache.put("adPath", TableInfo.Column("adPath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAppAdsCache.put("countDown", TableInfo.Column("countDown", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAppAdsCache.put("autoClose", TableInfo.Column("autoClose", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // No foreign keys or indices are declared, so both expected sets are empty.
        val _foreignKeysAppAdsCache: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesAppAdsCache: HashSet<TableInfo.Index> = HashSet(0)
        val _infoAppAdsCache: TableInfo = TableInfo("AppAdsCache", _columnsAppAdsCache, _foreignKeysAppAdsCache, _indicesAppAdsCache)
        val _existingAppAdsCache: TableInfo = TableInfo.read(db, "AppAdsCache")
        if (!_infoAppAdsCache.equals(_existingAppAdsCache)) {
          // trimMargin strips everything up to each leading '|', so the message puts the entity
          // name, "Expected:" with the expected info, and "Found:" with the table read from disk
          // on separate lines.
          return RoomOpenHelper.ValidationResult(false, """
              |AppAdsCache(com.obrinex.ads.database.AppAdsCache).
              | Expected:
              |""".trimMargin() + _infoAppAdsCache + """
              |
              | Found:
              |""".trimMargin() + _existingAppAdsCache)
        }
        // Runs the same check for AdsDisplayInfo, reached only after AppAdsCache matched.
        val _columnsAdsDisplayInfo: HashMap<String, TableInfo.Column> = HashMap(6)
        _columnsAdsDisplayInfo.put("adId", TableInfo.Column("adId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAdsDisplayInfo.put("adType", TableInfo.Column("adType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAdsDisplayInfo.put("maxViews", TableInfo.Column("maxViews", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAdsDisplayInfo.put("duration", TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAdsDisplayInfo.put("last_time_load", TableInfo.Column("last_time_load", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAdsDisplayInfo.put("count_ads", TableInfo.Column("count_ads", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysAdsDisplayInfo: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesAdsDisplayInfo: HashSet<TableInfo.Index> = HashSet(0)
        val _infoAdsDisplayInfo: TableInfo = TableInfo("AdsDisplayInfo", _columnsAdsDisplayInfo, _foreignKeysAdsDisplayInfo, _indicesAdsDisplayInfo)
        val _existingAdsDisplayInfo: TableInfo = TableInfo.read(db, "AdsDisplayInfo")
        if (!_infoAdsDisplayInfo.equals(_existingAdsDisplayInfo)) {
          return RoomOpenHelper.ValidationResult(false, """
              |AdsDisplayInfo(com.obrinex.ads.database.AdsDisplayInfo).
              | Expected:
              |""".trimMargin() + _infoAdsDisplayInfo + """
              |
              | Found:
              |""".trimMargin() + _existingAdsDisplayInfo)
        }
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "2802f83cf235b15969870c557492bdd3", "c28495aaf150cf4603139186d87d44cf")
    // config.name is the file name given to Room.databaseBuilder, which is DB_NAME in AppDatabase.
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build()
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  /**
   * Lists both tables so that writes to either one can notify observers; the empty maps mean there
   * are no FTS shadow tables and no views.
   */
  override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap(0)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "AppAdsCache","AdsDisplayInfo")
  }

  /**
   * assertNotMainThread rejects main-thread calls unless main-thread queries were allowed, and
   * AppDatabase's builder allows them.
   */
  override fun clearAllTables() {
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      // Uses RoomDatabase's transaction, so both deletes commit together or, if one fails, neither
      // does.
      super.beginTransaction()
      _db.execSQL("DELETE FROM `AppAdsCache`")
      _db.execSQL("DELETE FROM `AdsDisplayInfo`")
      super.setTransactionSuccessful()
    } finally {
      // Runs in finally, so the transaction always ends; a full WAL checkpoint and VACUUM then
      // give back the freed space.
      super.endTransaction()
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // SQLite cannot VACUUM inside a transaction, so the step is skipped while an outer
      // transaction is still open, for example when this is called from within runInTransaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  /**
   * No auto-migrations are declared, so this set and the migration list below are both empty.
   */
  override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet()
    return _autoMigrationSpecsSet
  }

  override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  override fun getAppAdsCacheQuery(): AppAdsCacheQuery = _appAdsCacheQuery.value

  override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap()
    _typeConvertersMap.put(AppAdsCacheQuery::class.java, AppAdsCacheQuery_Impl.getRequiredConverters())
    return _typeConvertersMap
  }
}
