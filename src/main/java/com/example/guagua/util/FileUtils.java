/*
 * Turns a Uri into a filesystem path, either straight from a file URI or from the first row a
 * content provider returns for the MediaStore DATA column.
 */
package com.example.guagua.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public class FileUtils {

    //uri 对应的文件路径：file:// 直接取路径，content:// 查询媒体库的 DATA 列
    public static String getFilePath(Context context, Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        // Stays null for other schemes, a null cursor or a query with no rows.
        String path = null;
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
                }
                // Closed whether or not a row was found.
                cursor.close();
            }
        }
        return path;
    }
}
