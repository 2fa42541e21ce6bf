/*
 * Implements the file table's reads and writes with Room. The constructor builds reusable
 * statements: an insert that replaces any row with the same path, an update and a delete matched
 * by path, and two shared delete statements that are acquired and released around each call. Each
 * write runs in its own transaction, which is marked successful only after the statement has run,
 * so an exception rolls it back. Each read goes through queryList, which maps rows to FileModel
 * objects. Callers must not be inside a suspending Room transaction;
 * assertNotSuspendingTransaction checks this first.
 */
package com.obrinex.pdfreader.database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obrinex.pdfreader.model.FileModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room data access for the file table, as FileModelDAO declares it. Every method runs
 * synchronously on the calling thread; values are bound as statement parameters.
 */
public final class FileModelDAO_Impl implements FileModelDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FileModel> __insertionAdapterOfFileModel;

  private final EntityDeletionOrUpdateAdapter<FileModel> __deletionAdapterOfFileModel;

  private final EntityDeletionOrUpdateAdapter<FileModel> __updateAdapterOfFileModel;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public FileModelDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFileModel = new EntityInsertionAdapter<FileModel>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes insert an upsert keyed on path, so inserting a file already stored
        // overwrites every column of its row.
        return "INSERT OR REPLACE INTO `file` (`path`,`name`,`size`,`date`,`time_recent`,`is_favorite`,`current_page`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, FileModel value) {
        bindFileModel(statement, value);
      }
    };
    this.__deletionAdapterOfFileModel = new EntityDeletionOrUpdateAdapter<FileModel>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `file` WHERE `path` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, FileModel value) {
        // Only the key is bound, so the other fields of the object passed have no effect on which
        // row is deleted.
        statement.bindString(1, value.getPath());
      }
    };
    this.__updateAdapterOfFileModel = new EntityDeletionOrUpdateAdapter<FileModel>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 and 8 both take the current path, so update can change every column but
        // the key; a path not in the table updates nothing and raises no error.
        return "UPDATE OR ABORT `file` SET `path` = ?,`name` = ?,`size` = ?,`date` = ?,`time_recent` = ?,`is_favorite` = ?,`current_page` = ? WHERE `path` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, FileModel value) {
        bindFileModel(statement, value);
        statement.bindString(8, value.getPath());
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM file where path = ?";
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM file";
      }
    };
  }

  /** Binds the seven columns in table order, starting at placeholder 1. */
  private static void bindFileModel(SupportSQLiteStatement statement, FileModel value) {
    // path is the non-null primary key, so it is bound directly, unlike name and size.
    statement.bindString(1, value.getPath());
    if (value.getName() == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, value.getName());
    }
    if (value.getSize() == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, value.getSize());
    }
    statement.bindLong(4, value.getDate());
    statement.bindLong(5, value.getTimeRecent());
    // SQLite has no boolean type, so the flag is stored as 1 or 0; queryList treats any non-zero
    // value as true.
    statement.bindLong(6, value.isFavorite() ? 1 : 0);
    statement.bindLong(7, value.getCurrentPage());
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final FileModel obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFileModel.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertList(final List<FileModel> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in one transaction, so if any insert throws, none of the list is kept.
      __insertionAdapterOfFileModel.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final FileModel obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfFileModel.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final FileModel obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfFileModel.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteById(final String id) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is released in finally, even if the delete throws, so it stays
    // available for reuse.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    // A null id binds NULL, and path = NULL matches no row in SQL, so nothing is deleted.
    if (id == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<FileModel> getAllFile() {
    return queryList(RoomSQLiteQuery.acquire("SELECT * FROM file", 0));
  }

  @Override
  public List<FileModel> getListFileRecent() {
    // Returns only the three rows with the largest time_recent.
    return queryList(RoomSQLiteQuery.acquire("SELECT * FROM file order by time_recent desc  LIMIT 3", 0));
  }

  @Override
  public List<FileModel> getListFileFavorite() {
    return queryList(RoomSQLiteQuery.acquire("SELECT * FROM file where is_favorite = 1 ", 0));
  }

  @Override
  public FileModel getFileById(final String id) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM file  where path = ? limit 1", 1);
    bindNullable(_statement, 1, id);
    final List<FileModel> _list = queryList(_statement);
    // An unknown or null path gives null rather than throwing.
    return _list.isEmpty() ? null : _list.get(0);
  }

  @Override
  public List<FileModel> getListFileByWithCondition(final String condition, final String sortOrder) {
    // sortOrder picks the ordering key: 1 time_recent ascending, 2 time_recent descending, 3 name
    // ascending, 4 name descending. The CASE terms that do not match yield NULL for every row and
    // so leave the order alone. date DESC breaks ties, or orders everything when sortOrder is none
    // of 1 to 4. Example: "3" casts to 3, so only the name ASC term varies.
    final String _sql = "SELECT * FROM file where name like ? order by "
        + "CASE WHEN CAST(? AS INTEGER) = 1 THEN time_recent END ASC, "
        + "CASE WHEN CAST(? AS INTEGER) = 2 THEN time_recent END DESC, "
        + "CASE WHEN CAST(? AS INTEGER) = 3 THEN name END ASC, "
        + "CASE WHEN CAST(? AS INTEGER) = 4 THEN name END DESC, "
        + "date DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    // The condition is used as the LIKE pattern as given, so callers add any % wildcards; a null
    // condition matches no row.
    bindNullable(_statement, 1, condition);
    // The same sortOrder fills all four CASE placeholders, positions 2 to 5.
    for (int _argIndex = 2; _argIndex <= 5; _argIndex++) {
      bindNullable(_statement, _argIndex, sortOrder);
    }
    return queryList(_statement);
  }

  private static void bindNullable(RoomSQLiteQuery statement, int index, String value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindString(index, value);
    }
  }

  /** Runs the query and reads every row; the cursor and the statement are released on every path. */
  private List<FileModel> queryList(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    // The false argument means the cursor is read directly rather than copied first.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so SELECT * works in any column order; a missing column throws.
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfTimeRecent = CursorUtil.getColumnIndexOrThrow(_cursor, "time_recent");
      final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favorite");
      final int _cursorIndexOfCurrentPage = CursorUtil.getColumnIndexOrThrow(_cursor, "current_page");
      final List<FileModel> _result = new ArrayList<FileModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FileModel _item = new FileModel();
        _item.setPath(_cursor.getString(_cursorIndexOfPath));
        _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
        _item.setSize(_cursor.isNull(_cursorIndexOfSize) ? null : _cursor.getString(_cursorIndexOfSize));
        _item.setDate(_cursor.getLong(_cursorIndexOfDate));
        _item.setTimeRecent(_cursor.getLong(_cursorIndexOfTimeRecent));
        _item.setFavorite(_cursor.getInt(_cursorIndexOfFavorite) != 0);
        _item.setCurrentPage(_cursor.getInt(_cursorIndexOfCurrentPage));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
