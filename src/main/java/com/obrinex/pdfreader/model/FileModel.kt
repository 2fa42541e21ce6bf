/*
 * Serves both as a Room entity and as a Parcelable. The seven column fields are stored in the
 * table, while type, isSelected and isEncrypted are marked @Ignore and exist only in memory and in
 * parcels. The parcel constructor reads the fields in exactly the order writeToParcel writes them,
 * so the two must change together.
 */
package com.obrinex.pdfreader.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import java.util.Locale

/**
 * One file of the lists: a row of table `file` (path is the key), handed between screens as the
 * "INTENT_FILE" extra and kept as JSON for the recent file. type: 1 pdf, 2 doc, 3 excel, 4 ppt.
 */
@Entity(tableName = "file")
class FileModel() : Parcelable {
    @PrimaryKey
    @ColumnInfo(name = "path")
    var path: String = ""

    @ColumnInfo(name = "name")
    var name: String? = null

    @ColumnInfo(name = "size")
    var size: String? = null

    @ColumnInfo(name = "date")
    var date: Long = 0

    @ColumnInfo(name = "time_recent")
    var timeRecent: Long = 0

    @ColumnInfo(name = "is_favorite")
    var isFavorite: Boolean = false

    @ColumnInfo(name = "current_page")
    var currentPage: Int = 0

    @Ignore
    var type: Long = 0

    @Ignore
    var isSelected: Boolean = false

    @Ignore
    var isEncrypted: Boolean = false

    // size (a byte count) as the lists show it, e.g. "512 B", "34.5 KB", "1.2 MB".
    val sizeString: String
        get() {
            // A missing or non-numeric size counts as 0 bytes. Example: "1536" is below 1024 *
            // 1024, so it shows as 1536 / 1024.0 = "1.5 KB".
            val bytes = size?.toLongOrNull() ?: 0L
            return when {
                bytes < 1024 -> "$bytes B"
                bytes < 1024 * 1024 -> String.format(Locale.US, "%.1f KB", bytes / 1024.0)
                else -> String.format(Locale.US, "%.1f MB", bytes / (1024.0 * 1024.0))
            }
        }

    constructor(parcel: Parcel) : this() {
        // A null path in the parcel becomes the empty string, keeping path non-null as the primary
        // key requires.
        path = parcel.readString() ?: ""
        name = parcel.readString()
        size = parcel.readString()
        date = parcel.readLong()
        timeRecent = parcel.readLong()
        // Booleans travel as one byte, 1 or 0, matching writeToParcel.
        isFavorite = parcel.readByte() != 0.toByte()
        currentPage = parcel.readInt()
        type = parcel.readLong()
        isSelected = parcel.readByte() != 0.toByte()
        isEncrypted = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(path)
        parcel.writeString(name)
        parcel.writeString(size)
        parcel.writeLong(date)
        parcel.writeLong(timeRecent)
        parcel.writeByte(if (isFavorite) 1 else 0)
        parcel.writeInt(currentPage)
        parcel.writeLong(type)
        parcel.writeByte(if (isSelected) 1 else 0)
        parcel.writeByte(if (isEncrypted) 1 else 0)
    }

    override fun describeContents(): Int = 0

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * when reading parcels.
     */
    companion object CREATOR : Parcelable.Creator<FileModel> {
        override fun createFromParcel(parcel: Parcel): FileModel = FileModel(parcel)
        override fun newArray(size: Int): Array<FileModel?> = arrayOfNulls(size)
    }
}
