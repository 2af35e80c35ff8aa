/*
 * Builds a Uri for a file path by passing a File and the intent to FileUtil2.getUriForFile,
 * returning null when the activity or intent is null or the path is empty.
 */
package com.sankuai.meituan.retail.health.poster.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.utils.FileUtil2;

import java.io.File;

public final class FileUriUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public FileUriUtils() {
    }

    static {
        Paladin.record(2513876946292745392L);
    }

    public static Uri getFileUri(@NonNull Activity activity, @NonNull String filePath, @NonNull Intent intent) {
        // The NonNull annotations are not enforced at runtime, so these checks are what stop bad
        // input from reaching FileUtil2.
        if (activity == null || TextUtils.isEmpty(filePath) || intent == null) {
            return null;
        }
        return FileUtil2.getUriForFile(activity, new File(filePath), intent);
    }
}
