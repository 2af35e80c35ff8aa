package com.sankuai.meituan.retail.mrn.plugin.mrn.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.text.TextUtils;

import com.meituan.android.privacy.interfaces.PrivacyContentResolver;

/**
 * The display name of a content uri string, read through the privacy content resolver.
 */
public final class FileNameResolver {

    private FileNameResolver() {
    }

    /** The display name for a content:// path, else null. */
    public static String resolveName(String filePath, Context context) {
        if (TextUtils.isEmpty(filePath) || !filePath.startsWith("content://") || context == null) {
            return null;
        }
        PrivacyContentResolver resolver = FileUtils2.getContentResolver(context);
        if (resolver == null) {
            return null;
        }
        Cursor cursor = null;
        try {
            cursor = resolver.query(Uri.parse(filePath), new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (Exception e) {
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }
}
