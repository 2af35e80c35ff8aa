package com.meituan.android.recce.offline;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * One offline package preset in the APK: assets under recce_preset/moduleName/, one
 * "version.dio" file per version. Before use it is copied into the preset directory of the
 * module under the app's files dir; getPath is that copy.
 */
public final class RecceOfflineFilePreset implements RecceOfflineFile {

    public static final String TAG = "RecceOfflineFilePreset";

    public static final String ASSET_DIR = "recce_preset";

    public final String moduleName;
    public final String version;
    public final String assetPath;
    public final String filePath;

    // 资源列表中存在即有效
    public boolean valid = true;

    public volatile boolean available;

    public RecceOfflineInfo offlineInfo;

    public Context context;

    public RecceOfflineFilePreset(Context context, String moduleName, String version, String assetPath, String filePath) {
        this.context = context.getApplicationContext();
        this.moduleName = moduleName;
        this.version = version;
        this.assetPath = assetPath;
        this.filePath = filePath;
    }

    public static String getPresetDir(Context context, String moduleName) {
        return new File(new File(context.getFilesDir(), ASSET_DIR), moduleName).getAbsolutePath();
    }

    /**
     * Presets of the module found in the APK assets; an empty list when there are none.
     */
    public static List<RecceOfflineFilePreset> getPresetList(Context context, String moduleName) {
        List<RecceOfflineFilePreset> presets = new ArrayList<>();
        if (context == null || TextUtils.isEmpty(moduleName)) {
            return presets;
        }
        String assetDir = ASSET_DIR + "/" + moduleName;
        try {
            String[] names = context.getAssets().list(assetDir);
            if (names == null) {
                return presets;
            }
            String presetDir = getPresetDir(context, moduleName);
            for (String name : names) {
                if (!name.endsWith(".dio")) {
                    continue;
                }
                String version = RecceOfflineFile2.fileNameToVersion(new File(name));
                presets.add(new RecceOfflineFilePreset(context, moduleName, version, assetDir + "/" + name,
                        new File(presetDir, name).getAbsolutePath()));
            }
        } catch (Exception e) {
            Log.d(TAG, e.getMessage(), e);
        }
        return presets;
    }

    public static List<RecceOfflineFilePreset> getPresetFiles(Context context, String moduleName) {
        return getPresetList(context, moduleName);
    }

    public static List<RecceOfflineFilePreset> getPresets(Context context, String moduleName) {
        return getPresetList(context, moduleName);
    }

    public static List<RecceOfflineFilePreset> getPresetOfflineFiles(Context context, String moduleName) {
        return getPresetList(context, moduleName);
    }

    public static boolean isPreset(Context context, String moduleName, String path) {
        return getPreset(context, moduleName, path) != null;
    }

    public static RecceOfflineFilePreset getPreset(Context context, String moduleName, String path) {
        for (RecceOfflineFilePreset preset : getPresetList(context, moduleName)) {
            if (TextUtils.equals(preset.filePath, path)) {
                return preset;
            }
        }
        return null;
    }

    public static void removePresets(Context context, String moduleName) {
        for (RecceOfflineFilePreset preset : getPresetList(context, moduleName)) {
            preset.deleteFiles(context);
        }
    }

    public static void removePresetVersion(Context context, String moduleName, String version) {
        for (RecceOfflineFilePreset preset : getPresetList(context, moduleName)) {
            if (TextUtils.equals(preset.version, version)) {
                preset.deleteFiles(context);
            }
        }
    }

    public static boolean prepareForced(RecceOfflineFilePreset preset, boolean force) {
        return preset.copy(force);
    }

    public static boolean prepareTimed(RecceOfflineFilePreset preset, boolean force, long timeout) {
        long start = System.currentTimeMillis();
        boolean result = preset.copy(force);
        Log.d(TAG, "prepare " + preset.moduleName + " " + preset.version + " result " + result
                + " cost " + (System.currentTimeMillis() - start) + " timeout " + timeout);
        return result;
    }

    public static void prepareCallback(RecceOfflineFilePreset preset, OfflineFileCallback callback, String key) {
        if (callback != null) {
            callback.onFileReady(preset, preset.available);
        }
    }

    /**
     * Copies the asset to filePath. An existing copy is kept unless force is set.
     */
    private synchronized boolean copy(boolean force) {
        File target = new File(filePath);
        if (target.exists() && !force) {
            available = true;
            return true;
        }
        File parent = target.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        InputStream in = null;
        FileOutputStream out = null;
        try {
            in = context.getAssets().open(assetPath);
            out = new FileOutputStream(target);
            RecceOfflineFileUtil.copyStream(in, out);
            available = true;
        } catch (Exception e) {
            Log.d(TAG, e.getMessage(), e);
            target.delete();
            available = false;
        } finally {
            try {
                if (in != null) in.close();
                if (out != null) out.close();
            } catch (Exception ignored) {
            }
        }
        return available;
    }

    public void deleteFiles(Context context) {
        new File(filePath).delete();
        available = false;
    }

    @Override
    public void setOfflineInfo(Context context, RecceOfflineInfo offlineInfo) {
        this.offlineInfo = offlineInfo;
    }

    @Override
    public String getVersion() {
        return version;
    }

    @Override
    public String getPath(Context context) {
        return filePath;
    }

    @Override
    public void applyHash(Context context, String hash) {
    }

    @Override
    public void prepare(Context context, String path, boolean force, OfflineFileCallback callback) {
        boolean result = copy(force);
        if (callback != null) {
            callback.onFileReady(this, result);
        }
    }

    @Override
    public void checkAvailableAsync(Context context, AvailabilityCallback callback) {
        if (callback != null) {
            callback.onResult(checkAvailable(context));
        }
    }

    @Override
    public boolean checkAvailable(Context context) {
        if (BlackVersionManager.getInstance().isBlacklisted(moduleName, version)) {
            return false;
        }
        return valid && new File(filePath).exists();
    }

    @Override
    public void verify(Context context, boolean force, OfflineCheckCallback listener) {
        if (listener != null) {
            listener.onChecked(checkAvailable(context), this);
        }
    }

    @Override
    public boolean isAvailable() {
        return available;
    }

    @Override
    public void setAvailable(boolean available) {
        this.available = available;
    }

    @Override
    public boolean isDeletable(Context context) {
        return true;
    }

    @Override
    public String getHash(Context context) {
        return null;
    }

    @Override
    public boolean markUnavailable(Context context) {
        return available;
    }

    @Override
    public RecceOfflineInfo getInfo(Context context) {
        if (offlineInfo == null) {
            offlineInfo = RecceOfflineFileUtil.getRecceOfflineInfo(context, filePath);
        }
        return offlineInfo;
    }

    @Override
    public String getBusinessId() {
        return moduleName;
    }
}
