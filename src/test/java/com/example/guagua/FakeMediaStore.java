/*
 * Serves image and video rows to the app under the MediaStore authority from one in-memory SQLite
 * table. Tests call install, which has Robolectric create and register the provider, and then add
 * files. query rebuilds a WHERE clause from the uri and passes the caller's projection, selection,
 * arguments and sort order straight to SQLite.
 */
package com.example.guagua;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;

/**
 * The phone's MediaStore for tests: images and videos in one in-memory table, queried with the
 * caller's projection, selection and sort order, as the real provider does.
 */
public class FakeMediaStore extends ContentProvider {
    private SQLiteDatabase db;

    /** Registers the provider for this test. */
    public static FakeMediaStore install() {
        // setupContentProvider instantiates the provider, runs onCreate and registers it, so the
        // returned instance is ready for add.
        return Robolectric.setupContentProvider(FakeMediaStore.class, MediaStore.AUTHORITY);
    }

    /** Adds a file the phone holds; returns its content uri. */
    public Uri add(File file, boolean video, long dateAdded) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        values.put(MediaStore.MediaColumns.SIZE, file.length());
        values.put(MediaStore.MediaColumns.DATE_ADDED, dateAdded);
        // The extra video column, 1 or 0, is how query tells the two collections apart in the
        // shared table.
        values.put("video", video ? 1 : 0);
        Uri table = video ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // The row id SQLite assigns becomes the uri's last segment, so id 3 on an image gives the
        // images uri ending in /3, which query parses back.
        return ContentUris.withAppendedId(table, db.insert("files", null, values));
    }

    @Override
    public boolean onCreate() {
        // A null path gives a database held only in memory, gone with the provider.
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT,"
                + " _size INTEGER, date_added INTEGER, video INTEGER)");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        // The video collection's uris carry a video path segment and the images' do not, and that
        // choice picks which rows are searched.
        boolean video = uri.getPathSegments().contains("video");
        String where = "video = " + (video ? 1 : 0);
        // A numeric last segment marks an item uri, so the search narrows to that one row.
        if (uri.getLastPathSegment().matches("\\d+")) where += " AND _id = " + ContentUris.parseId(uri);
        // Parentheses keep an OR in the caller's selection from escaping the video and id
        // conditions.
        if (selection != null) where += " AND (" + selection + ")";
        return db.query("files", projection, where, args, null, null, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    /**
     * Inserts through the resolver store nothing, and delete and update below change nothing; rows
     * enter only through add.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
