package com.obrinex.pdfreader.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.obrinex.pdfreader.model.FileModel

/**
 * path is the primary key. Both inserts use REPLACE, so a row with an existing path overwrites the
 * old one. The recent query returns at most 3 rows, ordered by time_recent.
 */
@Dao
interface FileModelDAO {
    /**
     * No ORDER BY, so the row order is not defined.
     */
    @Query("SELECT * FROM file")
    fun getAllFile(): List<FileModel>?

    @Query("SELECT * FROM file order by time_recent desc  LIMIT 3")
    fun getListFileRecent(): List<FileModel>?

    @Query("SELECT * FROM file where is_favorite = 1 ")
    fun getListFileFavorite(): List<FileModel>?

    //get file by path
    @Query("SELECT * FROM file  where path = :id limit 1")
    fun getFileById(id: String?): FileModel?

    //get list file by name
    @Query("SELECT * FROM file where name like :condition order by " +
            "CASE WHEN CAST(:sortOrder AS INTEGER) = 1 THEN time_recent END ASC, " +  // Sắp xếp tăng dần theo time_recent
            "CASE WHEN CAST(:sortOrder AS INTEGER) = 2 THEN time_recent END DESC, " + // Sắp xếp giảm dần theo time_recent
            "CASE WHEN CAST(:sortOrder AS INTEGER) = 3 THEN name END ASC, " +          // Sắp xếp tăng dần theo name
            "CASE WHEN CAST(:sortOrder AS INTEGER) = 4 THEN name END DESC, " +         // Sắp xếp giảm dần theo name
            "date DESC")                                               // Sắp xếp mặc định theo date giảm dần
    /**
     * condition is a LIKE pattern; any wildcards must come from the caller. A CASE that does not
     * match gives NULL and adds no ordering. date DESC always decides the final order.
     */
    fun getListFileByWithCondition(condition: String?, sortOrder :String?): List<FileModel>

    //insert file
    @Insert(entity = FileModel::class, onConflict = OnConflictStrategy.REPLACE)
    fun insert(obj: FileModel?)

    //insert file
    @Insert(entity = FileModel::class, onConflict = OnConflictStrategy.REPLACE)
    fun insertList(obj: List<FileModel>?)

    //update file
    @Update
    fun update(obj: FileModel?)

    //delete file
    @Delete
    fun delete(obj: FileModel?)

    //delete file by id
    @Query("DELETE FROM file where path = :id")
    fun deleteById(id: String?)

    //delete all files
    @Query("DELETE FROM file")
    fun deleteAll()
}
