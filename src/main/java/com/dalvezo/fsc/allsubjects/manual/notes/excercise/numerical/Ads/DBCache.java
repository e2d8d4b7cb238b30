/*
 * Opens cache.db through one SQLiteOpenHelper, with a single table of url, result and time rows.
 * open() must run before any query, insert or delete, because db stays null until then; close()
 * releases the helper. Nothing replaces rows: insertRecords appends, so keeping one copy per URL
 * means deleting by URL first.
 */
package com.dalvezo.fsc.allsubjects.manual.notes.excercise.numerical.Ads;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * SQLite store of fetched pages: the body of each URL and when it was stored, in seconds.
 */
public class DBCache {
    static final String TABLE = "cache";
    private final SQLiteOpenHelper helper;
    private SQLiteDatabase db;

    public DBCache(Context context) {
        helper = new SQLiteOpenHelper(context, "cache.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // No key or unique index, so one URL can have several rows.
                db.execSQL("CREATE TABLE " + TABLE + " (url TEXT, result TEXT, time INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public void open() {
        db = helper.getWritableDatabase();
    }

    public void close() {
        helper.close();
    }

    public Cursor getRecordsByTime(String url, int time) {
        // Returns rows stored at or after time; e.g. with a cutoff of 970, a row stored at 980
        // matches and one stored at 960 does not.
        return db.query(TABLE, null, "url = ? AND time >= ?", new String[]{url, String.valueOf(time)}, null, null, null);
    }

    public Cursor getRecordsByUrl(String url) {
        return db.query(TABLE, null, "url = ?", new String[]{url}, null, null, null);
    }

    public void deleteRecordsByUrl(String url) {
        db.delete(TABLE, "url = ?", new String[]{url});
    }

    public void insertRecords(String url, String result, int time) {
        ContentValues values = new ContentValues();
        values.put("url", url);
        values.put("result", result);
        values.put("time", time);
        db.insert(TABLE, null, values);
    }
}
