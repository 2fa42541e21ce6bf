/*
 * Implements AppDatabase on top of a RoomOpenHelper, whose delegate creates, drops and validates
 * the `file` table at version 3. On a fresh file Room runs createAllTables and then onCreate. On
 * an older file it runs onPreMigrate, the migrations, and onValidateSchema, and a failed
 * validation stops the open. The invalidation tracker watches "file", clearAllTables empties it,
 * and serverDao hands out one FileModelDAO_Impl that is created lazily.
 */
package com.obrinex.pdfreader.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.RoomOpenHelper.ValidationResult
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

public class AppDatabase_Impl : AppDatabase() {
  /**
   * lazy builds the DAO on the first serverDao call and then reuses it, bound to this database.
   */
  private val _fileModelDAO: Lazy<FileModelDAO> = lazy {
    FileModelDAO_Impl(this)
  }

  protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // The version 3 here must equal the @Database version. The first hash string must equal the
    // one written into room_master_table by createAllTables.
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object :
        RoomOpenHelper.Delegate(3) {
      public override fun createAllTables(db: SupportSQLiteDatabase) {
        // path is the primary key, name and size may be null, and every other column is NOT NULL.
        // This must stay in step with onValidateSchema.
        db.execSQL("CREATE TABLE IF NOT EXISTS `file` (`path` TEXT NOT NULL, `name` TEXT, `size` TEXT, `date` INTEGER NOT NULL, `time_recent` INTEGER NOT NULL, `is_favorite` INTEGER NOT NULL, `current_page` INTEGER NOT NULL, PRIMARY KEY(`path`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // A single fixed row stores the schema identity hash, which is checked on later opens to
        // detect a changed schema.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'eabdf4c5ffcef84bafb0e08d9bd00bea')")
      }

      public override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `file`")
        // Registered callbacks are told about a destructive migration after the table is dropped.
        mCallbacks?.let { _callbacks ->
          for (_i in _callbacks.indices) {
            _callbacks[_i].onDestructiveMigration(db)
          }
        }
      }

      public override fun onCreate(db: SupportSQLiteDatabase) {
        mCallbacks?.let { _callbacks ->
          for (_i in _callbacks.indices) {
            _callbacks[_i].onCreate(db)
          }
        }
      }

      public override fun onOpen(db: SupportSQLiteDatabase) {
        // The open database is stored before the tracker and callbacks run, so that they can use
        // it.
        mDatabase = db
        internalInitInvalidationTracker(db)
        mCallbacks?.let { _callbacks ->
          for (_i in _callbacks.indices) {
            _callbacks[_i].onOpen(db)
          }
        }
      }

      public override fun onPreMigrate(db: SupportSQLiteDatabase) {
        // Removes full-text-search sync triggers before the migrations run.
        dropFtsSyncTriggers(db)
      }

      public override fun onPostMigrate(db: SupportSQLiteDatabase) {
      }

      // Builds the table expected from the entity, reads the real one with TableInfo.read, and
      // compares them. For example, if a version 2 file were migrated without current_page, the
      // found table would have six columns, equals would fail, and both descriptions would go into
      // the error.
      public override fun onValidateSchema(db: SupportSQLiteDatabase): ValidationResult {
        val _columnsFile: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(7)
        // The fourth argument is the position in the primary key: 1 for path and 0 for columns
        // outside the key.
        _columnsFile.put("path", TableInfo.Column("path", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFile.put("name", TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFile.put("size", TableInfo.Column("size", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFile.put("date", TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFile.put("time_recent", TableInfo.Column("time_recent", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsFile.put("is_favorite", TableInfo.Column("is_favorite", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsFile.put("current_page", TableInfo.Column("current_page", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysFile: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesFile: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoFile: TableInfo = TableInfo("file", _columnsFile, _foreignKeysFile, _indicesFile)
        val _existingFile: TableInfo = TableInfo.read(db, "file")
        if (!_infoFile.equals(_existingFile)) {
          return ValidationResult(false, "file(com.obrinex.pdfreader.model.FileModel).\n Expected:\n"
                  + _infoFile + "\n"
                  + " Found:\n"
                  + _existingFile)
        }
        return ValidationResult(true, null)
      }
    }, "eabdf4c5ffcef84bafb0e08d9bd00bea", "bcbbaa816dc06e4513d37f0d1b3e4dbb")
    // The helper opens the file named in config, "pdf_reader" from getInstance, using the
    // configured factory.
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    // Watches only "file", so observers are notified when writes touch that table.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "file")
  }

  public override fun clearAllTables() {
    // Throws on the main thread unless main-thread queries are allowed, which getInstance enables.
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      super.beginTransaction()
      _db.execSQL("DELETE FROM `file`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      // The WAL checkpoint runs after the transaction ends. VACUUM is skipped while any
      // transaction is still open, because SQLite cannot run VACUUM inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  protected override fun getRequiredTypeConverters(): Map<Class<out Any>, List<Class<out Any>>> {
    val _typeConvertersMap: HashMap<Class<out Any>, List<Class<out Any>>> = HashMap<Class<out Any>,
        List<Class<out Any>>>()
    // Maps the DAO interface to whatever converter list FileModelDAO_Impl reports.
    _typeConvertersMap.put(FileModelDAO::class.java, FileModelDAO_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * Both this set and the list below are empty, so only the manual migrations from AppDatabase
   * apply.
   */
  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet<Class<out
        AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  public override fun serverDao(): FileModelDAO = _fileModelDAO.value
}
