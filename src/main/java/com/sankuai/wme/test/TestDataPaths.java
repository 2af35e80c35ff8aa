package com.sankuai.wme.test;

import android.content.Context;

import com.sankuai.wme.common.AppEnv;

import java.io.File;

/**
 * Folders of the UI test tool under the app's external files dir: exported mock orders, and
 * screenshots kept per app version so a later version can be compared with an earlier one.
 */
public final class TestDataPaths {
    public static final String ROOT_DIR = "ui_test";
    public static final String MOCK_DATA_DIR = "mock_data";
    public static final String IMAGE_DIR = "image";

    private TestDataPaths() {
    }

    private static String getRootDir() {
        Context context = AppEnv.getContext();
        File base = context.getExternalFilesDir(null);
        if (base == null) {
            base = context.getFilesDir();
        }
        return base.getAbsolutePath() + File.separator + ROOT_DIR;
    }

    public static String getMockDataDir() {
        return getRootDir() + File.separator + MOCK_DATA_DIR;
    }

    /**
     * Parent of the per-version screenshot folders; its sub-folder names are the versions.
     */
    public static String getImageRootDir() {
        return getRootDir() + File.separator + IMAGE_DIR;
    }

    public static String getImageDir(String version) {
        return getImageRootDir() + File.separator + version;
    }
}
