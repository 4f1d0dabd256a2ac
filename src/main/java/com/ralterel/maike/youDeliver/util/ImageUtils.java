/*
 * Resolves a Uri to a file path. A file: Uri gives its path directly; any other Uri is queried
 * through the ContentResolver for the MediaStore DATA column.
 */
package com.ralterel.maike.youDeliver.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public class ImageUtils {

    /** The file path behind a file: or content: Uri, null when it has none. */
    public static String getRealPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            // Only the first row counts, and an empty result gives null. A provider without a DATA
            // column makes getColumnIndexOrThrow throw IllegalArgumentException, and the finally
            // still closes the cursor.
            return cursor.moveToFirst() ? cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)) : null;
        } finally {
            cursor.close();
        }
    }
}
