/*
 * Decides whether the newest image in a media store Uri is a fresh screenshot. It reads one row
 * through a privacy-wrapped content resolver and fills in missing dates. It then accepts the row
 * only if its age against the trigger time is within a device-dependent threshold and its file or
 * folder name matches a keyword. Remote config lists for keywords and device brands replace the
 * built-in arrays whenever they are non-empty. Small helpers check the device brand and the
 * storage read permission, and rebuild a file path.
 */
package com.meituan.msi.module;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.interfaces.Privacy;
import com.meituan.android.privacy.interfaces.PrivacyContentResolver;
import com.meituan.msi.MsiEnvironment;
import com.meituan.msi.log.MsiLogger;
import com.meituan.msi.util.MsiConfigLoader;

import java.io.File;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

public final class ScreenshotUtils {

    /**
     * Passed to every Privacy API call in this class.
     */
    public static final String PRIVACY_TOKEN = "pt-a392008eacb6c61b";
    public static final String SCREENSHOT_KEY = "screenshot";
    public static final String SCREENSHOTS_FOLDER = "Screenshots";
    public static final String SCREENSHOT_NAME_CN = "截屏";
    /**
     * All entries are lowercase because candidate names are lowercased before matching.
     */
    public static final String[] SCREENSHOT_KEYWORDS;
    public static final String[] SPECIAL_BRANDS;

    static {
        Paladin.record(-7836412166972530391L);
        SCREENSHOT_KEYWORDS = new String[]{
                "screenshot",
                "截屏",
                "截图",
                "screen_shot",
                "screen-shot",
                "screen shot",
                "screencapture",
                "screen_capture",
                "screen-capture",
                "screen capture",
                "screencap",
                "screen_cap",
                "screen-cap",
                "screen cap",
                "screenshots"
        };
        SPECIAL_BRANDS = new String[]{"oppo", "oneplus"};
    }

    public static boolean isOppoAndroid11() {
        // This case gets its own fixed threshold and extra file checks in queryLatestScreenshot.
        return "OPPO".equalsIgnoreCase(Build.BRAND) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }

    public static String buildPath(OnScreenCaptureEvent.ScreenshotInfo info) {
        if (TextUtils.isEmpty(info.filePath) || TextUtils.isEmpty(info.displayName)) {
            return "";
        }
        // Keeps the directory of filePath and swaps in displayName, so "/a/b/c.png" with "d.png"
        // gives "/a/b/d.png"; a path without a slash gives "".
        int index = info.filePath.lastIndexOf("/");
        if (index > -1 && index < info.filePath.length()) {
            String prefix = info.filePath.substring(0, index + 1);
            return prefix + info.displayName;
        } else {
            return "";
        }
    }


    @SuppressLint("Range")
    public static OnScreenCaptureEvent.ScreenshotInfo queryLatestScreenshot(Uri uri, OnScreenCaptureEvent event, long triggerTimeMills) {
        Cursor cursor = null;
        try {
            // An inactive event returns null before any resolver is created or queried.
            if (!event.isActive()) {
                return null;
            }

            PrivacyContentResolver privacyContentResolver = Privacy.createContentResolver(MsiEnvironment.getContext(), PRIVACY_TOKEN);
            if (privacyContentResolver == null) {
                return null;
            }

            // 根据Android版本设置查询参数
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // Android 11+使用limit参数
                Uri limitUri = uri.buildUpon()
                        .appendQueryParameter("limit", "")
                        .build();
                // From Android 11 on, the query adds a limit parameter and passes no sort order.
                cursor = privacyContentResolver.query(limitUri, null, null, null, null);
            } else {
                // Android 10及以下使用排序和LIMIT子句
                String sortOrder = MediaStore.Images.Media.DATE_MODIFIED + " DESC LIMIT 1";
                // On older versions, the sort clause orders rows newest first by DATE_MODIFIED and
                // appends LIMIT 1, so at most one row comes back.
                cursor = privacyContentResolver.query(
                        uri,
                        null,
                        null,
                        null,
                        sortOrder
                );
            }

            // Only the first row is examined; an empty or null cursor falls through to null.
            if (cursor != null && cursor.moveToFirst()) {
                // 获取文件信息
                final String filePath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                final String bucketDisplayName = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME));
                final String displayName = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME));
                final String mimeType = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.MIME_TYPE));
                long dateModified = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.DATE_MODIFIED));

                if (dateModified == 0) {
                    // A zero modification date falls back to the DATE_ADDED column.
                    dateModified = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.DATE_ADDED));
                }

                // On OPPO Android 11, a date that is still zero comes from the file's
                // last-modified time, which is divided by 1000 to turn milliseconds into seconds.
                // A row whose file name starts with ".pending" is rejected.
                if (isOppoAndroid11()) {
                    if (!TextUtils.isEmpty(filePath)) {
                        File file = new File(filePath);
                        if (dateModified == 0) {
                            dateModified = file.lastModified() / 1000;
                        }
                        if (file.getName().startsWith(".pending")) {
                            return null;
                        }
                    }
                }

                long duration = triggerTimeMills - dateModified;
                // 验证时间差
                if (duration > getTimeThreshold()) {
                    MsiLogger.log("事件间隔为：" + duration + "本机允许的时间间隔为" + getTimeThreshold());
                    return null;
                }

                // 验证文件名
                if (!TextUtils.isEmpty(displayName) || !TextUtils.isEmpty(bucketDisplayName)) {
                    if (ScreenshotUtils.isScreenshotName(displayName) || ScreenshotUtils.isScreenshotName(bucketDisplayName)) {
                        OnScreenCaptureEvent.ScreenshotInfo info = new OnScreenCaptureEvent.ScreenshotInfo();
                        info.displayName = displayName;
                        info.filePath = filePath;
                        info.mimeType = mimeType;
                        info.dateModified = dateModified;
                        info.bucketDisplayName = bucketDisplayName;
                        return info;
                    }
                }
            }
            return null;
        } catch (Exception e) {
            // Any failure while querying or reading columns yields null; the finally block still
            // closes the cursor and ignores errors from closing it.
            return null;
        } finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception e) {
                    // ignore
                }
            }
        }
    }

    private static int getTimeThreshold() {
        // OPPO Android 11 takes priority over the config-supplied values. Android 7.0 and below
        // use getIntervalBelowApi24, and every other device uses getIntervalAboveApi25.
        if (isOppoAndroid11()) {
            return 6;
        } else if (isLegacyAndroid()) {
            return MsiConfigLoader.getConfig().getIntervalBelowApi24;
        } else {
            return MsiConfigLoader.getConfig().getIntervalAboveApi25;
        }
    }

    private static boolean isLegacyAndroid() {
        return Build.VERSION.SDK_INT <= Build.VERSION_CODES.N;
    }

    public static boolean hasStoragePermission(Context context) {
        // 检查存储权限
        return Privacy.createPermissionGuard() != null && Privacy.createPermissionGuard().checkPermission(context,
                "Storage.read", PRIVACY_TOKEN) > 0;
    }

    public static boolean isScreenshotName(String name) {
        if (TextUtils.isEmpty(name)) {
            return false;
        }
        name = name.toLowerCase();
        // 检查关键字
        for (final String keyword : getScreenshotKeywords()) {
            // The match works both ways, so "my_screenshot.png" contains "screenshot", and the
            // fragment "screen" matches because "screenshot" contains it.
            if (name.contains(keyword) || keyword.contains(name)) {
                return true;
            }
        }

        return false;
    }

    private static List<String> getScreenshotKeywords() {
        final List<String> screenshotKeywords = new LinkedList<String>(Arrays.asList(SCREENSHOT_KEYWORDS));
        List<String> remote = MsiConfigLoader.getConfig().pictureNameList;
        // A non-empty remote list replaces the built-in keywords entirely instead of adding to
        // them.
        if (remote == null || remote.isEmpty()) {
            return screenshotKeywords;
        }
        return remote;
    }

    public static boolean isSupportedBrand() {
        try {
            final List<String> supportedBrand = getSpecialBrands();

            // The brand counts as supported if it merely contains "oppo". Brand, manufacturer and
            // model otherwise need an exact lowercase match in the list, and any exception gives
            // false.
            return Build.BRAND.toLowerCase().contains("oppo") || supportedBrand.contains(Build.BRAND.toLowerCase())
                    || supportedBrand.contains(Build.MANUFACTURER.toLowerCase())
                    || supportedBrand.contains(Build.MODEL.toLowerCase());
        } catch (Exception e) {
            return false;
        }
    }

    private static List<String> getSpecialBrands() {
        final List<String> supportedBrand = new LinkedList<String>(Arrays.asList(SPECIAL_BRANDS));
        List<String> remote = MsiConfigLoader.getConfig().deviceRoomList;
        // As with keywords, a non-empty remote list replaces the built-in brands.
        if (remote == null || remote.isEmpty()) {
            return supportedBrand;
        }
        return remote;
    }
}
