package com.sankuai.waimai.mach.manager_new.common;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.sankuai.waimai.mach.manager.download.update.BundleInfo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/** Naming and validity rules of bundles, and reading of their text files. */
public final class BundleChecks {

    private BundleChecks() {
    }

    /** The bundle as JSON text. */
    public static String toText(BundleInfo info) {
        return new Gson().toJson(info);
    }

    /** The directory name of one bundle version: name and version joined by "_", e.g. "home_3". */
    public static String getFileName(BundleInfo info) {
        return info.getName() + "_" + info.getBundleVersion();
    }

    /** The key a bundle version is kept under; the same as its directory name. */
    public static String getBundleKey(BundleInfo info) {
        return getFileName(info);
    }

    /** A bundle can be downloaded when it has a name, a version and a url. */
    public static boolean isBundleInfoValid(BundleInfo info) {
        return info != null && !TextUtils.isEmpty(info.getName()) && !TextUtils.isEmpty(info.getBundleVersion())
                && !TextUtils.isEmpty(info.getUrl());
    }

    /** Mach Pro bundles carry "mach_pro" in their name. */
    public static boolean isMachProBundle(BundleInfo info) {
        return info != null && info.getName() != null && info.getName().contains("mach_pro");
    }

    /** The directory name the update check result is kept under, one for Mach and one for Mach Pro. */
    public static String getCheckVersionKey(boolean machPro) {
        return machPro ? "machpro_check_version" : "mach_check_version";
    }

    /** The UTF-8 text of the file at path, or null when it cannot be read. */
    public static String readText(String path) {
        File file = new File(path);
        if (!file.isFile()) {
            return null;
        }
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            FileUtils2.copy(in, out);
            return out.toString("UTF-8");
        } catch (IOException e) {
            return null;
        } finally {
            FileUtils2.closeQuietly(in);
        }
    }

    public static String readFile(String path) {
        return readText(path);
    }
}
