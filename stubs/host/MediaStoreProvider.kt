package host

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.UriMatcher
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.database.sqlite.SQLiteQueryBuilder
import android.net.Uri
import android.provider.MediaStore

/**
 * Stand-in for the device's media store (authority "media"), which Robolectric does not have.
 * Keeps audio files, genres and genre members in an in-memory SQLite database and answers the
 * queries ContextSource and MediaRepositoryImpl make. Tests and the start command register it with
 * Robolectric.setupContentProvider(MediaStoreProvider::class.java, "media") and fill it through
 * ContentResolver.insert on MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
 * MediaStore.Audio.Genres.EXTERNAL_CONTENT_URI and MediaStore.Audio.Genres.Members.getContentUri.
 */
class MediaStoreProvider : ContentProvider() {

    private lateinit var database: SQLiteDatabase

    private val uriMatcher = UriMatcher(UriMatcher.NO_MATCH).apply {
        addURI(MediaStore.AUTHORITY, "*/audio/media", AUDIO)
        addURI(MediaStore.AUTHORITY, "*/audio/genres", GENRES)
        addURI(MediaStore.AUTHORITY, "*/audio/genres/#/members", MEMBERS)
    }

    override fun onCreate(): Boolean {
        // A null name keeps this database in memory, so rows last only as long as this provider,
        // unlike the device's media store, which keeps them on disk.
        database = object : SQLiteOpenHelper(context, null, null, 1) {
            override fun onCreate(db: SQLiteDatabase) {
                db.execSQL(
                    "CREATE TABLE audio (_id INTEGER PRIMARY KEY, title TEXT, track INTEGER, date_added INTEGER," +
                        " _data TEXT, duration INTEGER, album_id INTEGER, album TEXT, artist_id INTEGER, artist TEXT," +
                        " composer TEXT, genre TEXT, is_music INTEGER)"
                )
                db.execSQL("CREATE TABLE genres (_id INTEGER PRIMARY KEY, name TEXT)")
                db.execSQL("CREATE TABLE members (genre_id INTEGER, audio_id INTEGER)")
            }

            override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
        }.writableDatabase
        return true
    }

    override fun query(
        uri: Uri,
        projection: Array<String>?,
        selection: String?,
        selectionArgs: Array<String>?,
        sortOrder: String?
    ): Cursor {
        val builder = SQLiteQueryBuilder()
        builder.tables = table(uri)
        var args = selectionArgs
        if (uriMatcher.match(uri) == MEMBERS) {
            // The genre id from the uri is bound ahead of the caller's selection arguments.
            builder.appendWhere("genre_id = ?")
            args = arrayOf(uri.pathSegments[3]) + (selectionArgs ?: emptyArray())
        }
        return builder.query(database, projection, selection, args, null, null, sortOrder)
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val row = ContentValues(values)
        if (uriMatcher.match(uri) == MEMBERS) {
            row.put(MediaStore.Audio.Genres.Members.GENRE_ID, uri.pathSegments[3].toLong())
        }
        return ContentUris.withAppendedId(uri, database.insertOrThrow(table(uri), null, row))
    }

    private fun table(uri: Uri): String {
        return when (uriMatcher.match(uri)) {
            AUDIO -> "audio"
            GENRES -> "genres"
            MEMBERS -> "members"
            else -> throw IllegalArgumentException("Unknown uri $uri")
        }
    }

    /**
     * This stub gives no MIME type, while the device's media store names one for each uri, such as
     * vnd.android.cursor.dir/audio for audio media.
     */
    override fun getType(uri: Uri): String? = null

    // The app never updates or deletes media store rows.
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int =
        throw UnsupportedOperationException()

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int =
        throw UnsupportedOperationException()

    companion object {
        private const val AUDIO = 1
        private const val GENRES = 2
        private const val MEMBERS = 3
    }
}
