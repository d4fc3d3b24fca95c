/*
 * Supplies cursors for SQLiteDatabase queries, choosing its behaviour from the int a. When a is 0,
 * b is taken as a SupportSQLiteQuery whose arguments are bound onto the framework SQLiteQuery
 * before a plain SQLiteCursor is built. Any other value treats b as a four-argument function that
 * builds the cursor itself.
 */
package androidx.sqlite.db.framework

import android.database.Cursor
import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery

import androidx.sqlite.db.SupportSQLiteProgram
import androidx.sqlite.db.SupportSQLiteQuery

import kotlin.jvm.functions.Function4

class a_2(val b: Any, val a: Int) : SQLiteDatabase.CursorFactory {
    override fun newCursor(
        database: SQLiteDatabase?,
        driver: SQLiteCursorDriver?,
        editTable: String?,
        query: SQLiteQuery?
    ): Cursor? = if (a == 0) {
        // The cast is unchecked: if b is not a SupportSQLiteQuery, this throws ClassCastException
        // when the query runs.
        val supportQuery = b as SupportSQLiteQuery
        // query must be non-null here, or this throws.
        // FrameworkSQLiteProgram is internal to sqlite-framework; this binds straight to the query.
        val program = query!!
        // Arguments are bound here, before the SQLiteCursor is created, so the query already
        // carries them when the cursor first runs it.
        supportQuery.bindTo(object : SupportSQLiteProgram {
            override fun bindNull(index: Int) = program.bindNull(index)
            override fun bindLong(index: Int, value: Long) = program.bindLong(index, value)
            override fun bindDouble(index: Int, value: Double) = program.bindDouble(index, value)
            override fun bindString(index: Int, value: String) = program.bindString(index, value)
            override fun bindBlob(index: Int, value: ByteArray) = program.bindBlob(index, value)
            override fun clearBindings() = program.clearBindings()
            override fun close() = program.close()
        })
        SQLiteCursor(driver, editTable, query)
    } else {
        // Generic types are erased, so this cast only checks for Function4; wrong parameter types
        // show up only when the function is invoked.
        val factory = b as Function4<SQLiteDatabase?, SQLiteCursorDriver?, String?, SQLiteQuery?, Cursor>
        factory.invoke(database, driver, editTable, query)
    }
}
