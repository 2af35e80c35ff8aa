/*
 * Finds, copies and deletes the locally bundled offline resource presets of a module. Each copy
 * entry point loads the candidates with RecceOfflineFilePreset.getPresetList and reports an empty
 * result through ResourceReadyCallback.onResourceError. Otherwise it starts a chain, either on a
 * PresetCopyTask on the Jarvis executor or, for two of the methods when off the main thread,
 * directly on the calling thread. The chain orders the candidates with
 * RecceOfflineFileUtil.sortRecceOfflineFiles and asks each RecceOfflineFile in turn to prepare
 * itself. PresetChainCallback feeds each result back into onPresetChecked, which reports the first
 * usable path or moves on to the next index. Most methods first ask PatchProxy.isSupport and, when
 * it returns true, hand their arguments to PatchProxy.accessDispatch and skip their own body.
 */
package com.meituan.android.recce.offline;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Looper;
import android.support.annotation.RestrictTo;
import android.text.TextUtils;
import android.util.Log;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.jarvis.Jarvis;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * recce离线资源的打包预置管理：查找、拷贝与删除本地预置包.
 */
public final class OfflinePresetManager {

    public static final String TAG = "RecceOfflineFilePresetM";
    /**
     * Passed to every PatchProxy check of this class's static methods; the nested task declares
     * its own field for its constructors.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-4528635956779097878L);
    }

    /**
     * 获取本地离线资源对象
     *
     * @return RecceOfflineFilePreset
     */
    public static RecceOfflineFilePreset getOfflinePreset(Context context, String moduleName) {
        if (PatchProxy.isSupport(new Object[]{context, moduleName}, null, changeQuickRedirect, true, "ec12e38cdf1386fc6b682a80a29f93ed", 4611686018427387904L)) {
            return (RecceOfflineFilePreset) PatchProxy.accessDispatch(new Object[]{context, moduleName}, null, changeQuickRedirect, true, "ec12e38cdf1386fc6b682a80a29f93ed");
        }
        // A null list and an empty list are treated alike: both give null with only a debug log,
        // so callers must handle a null result.
        List<RecceOfflineFilePreset> presets = RecceOfflineFilePreset.getPresetList(context, moduleName);
        if (presets != null && presets.size() != 0) {
            return findValidPreset(context, presets);
        } else {
            Log.d(TAG, "getPresetOffline: 本地不存在预置包");
            return null;
        }
    }

    /**
     * Picks synchronously, with no copying and no callbacks, the first preset in comparator order
     * that is non-null, flagged valid and has a non-empty path; returns null if none qualifies.
     */
    private static RecceOfflineFilePreset findValidPreset(Context context, List<RecceOfflineFilePreset> presets) {
        if (PatchProxy.isSupport(new Object[]{context, presets}, null, changeQuickRedirect, true, "0c9d988ca923a4cff72075f323bb9cb9", 4611686018427387904L)) {
            return (RecceOfflineFilePreset) PatchProxy.accessDispatch(new Object[]{context, presets}, null, changeQuickRedirect, true, "0c9d988ca923a4cff72075f323bb9cb9");
        }
        // Sorts the caller's list in place, so the list returned by getPresetList is reordered by
        // PresetVersionComparator.
        Collections.sort(presets, PresetVersionComparator.getComparator());
        for (RecceOfflineFilePreset preset : presets) {
            // Both checks must pass: if the first preset in order is valid but getPath gives an
            // empty string, the loop skips it and may return an entry that comes later in the
            // order.
            if (preset != null && preset.valid) {
                String presetPath = preset.getPath(context);
                if (!TextUtils.isEmpty(presetPath)) {
                    return preset;
                }
            }
        }
        return null;
    }

    /**
     * 删除预置资源
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public static void removePreset(Context context, String moduleName) {
        // Restricted to library scope; deletion itself is done entirely by
        // RecceOfflineFilePreset.removePresets.
        RecceOfflineFilePreset.removePresets(context, moduleName);
    }

    /**
     * 删除预置特定版本资源
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public static void removePresetVersion(Context context, String moduleName, String version) {
        // Removes only the one version given; matching is left to
        // RecceOfflineFilePreset.removePresetVersion.
        RecceOfflineFilePreset.removePresetVersion(context, moduleName, version);
    }

    /**
     * 拷贝本地预置资源
     */
    public static void copyPresets(Context context, List presets, String defaultBundle, ResourceReadyCallback callback) {
        // Runs the chain on the calling thread with defaultBundle as the dispatch name.
        // PresetCopyTask calls this from its worker, so there it runs off the main thread.
        loadPresetChain(context, presets, defaultBundle, callback);
    }

    /**
     * 直接获取预定义版本
     */
    public static void copySpecifiedPresets(Context context, String moduleName, List<String> specifiedVersions, ResourceReadyCallback callback) {
        if (PatchProxy.isSupport(new Object[]{context, moduleName, specifiedVersions, callback}, null, changeQuickRedirect, true, "0f1bac4cae46ea0671c449915cf3e135", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, moduleName, specifiedVersions, callback}, null, changeQuickRedirect, true, "0f1bac4cae46ea0671c449915cf3e135");
            return;
        }
        // A null or empty version list fails before any lookup, reporting an error through the
        // callback if one is given.
        if (specifiedVersions == null || specifiedVersions.size() == 0) {
            if (callback != null) {
                callback.onResourceError("specifiedVersions 为空");
            }
            Log.d(TAG, "getSpecifiedPresetOffLines: specifiedVersions 为空");
            return;
        }
        List<RecceOfflineFilePreset> presets = RecceOfflineFilePreset.getPresetList(context, moduleName);
        if (presets == null || presets.size() == 0) {
            if (callback != null) {
                callback.onResourceError("本地不存在预置包");
            }
            Log.d(TAG, "getSpecifiedPresetOffline: 本地不存在预置包");
        } else {
            List<RecceOfflineFile> specifiedPresets = new ArrayList<>();
            for (RecceOfflineFilePreset preset : presets) {
                // Keeps an entry only when its moduleName matches and its version is one of those
                // asked for; for example, asking for ["1.2.0", "1.3.0"] against presets 1.1.0 and
                // 1.3.0 keeps only 1.3.0.
                if (TextUtils.equals(preset.moduleName, moduleName) && specifiedVersions.contains(preset.version)) {
                    specifiedPresets.add(preset);
                }
            }
            if (specifiedPresets.size() == 0) {
                if (callback != null) {
                    callback.onResourceError("本地不存在 " + moduleName + " 对应的预置包");
                }
                Log.d(TAG, "getSpecifiedPresetOffline: 本地不存在 " + moduleName + " 对应的预置包");
                return;
            }
            Log.d(TAG, "getPresetOffline: 重新拷贝预置包");
            // Unlike copySpecifiedPreset, this always goes through the task whatever the calling
            // thread, and the task uses an empty sub directory name.
            new PresetCopyTask(context, new ArrayList<>(specifiedPresets), callback).executeOnExecutor(
                    Jarvis.obtainExecutor());
        }

    }

    /**
     * 直接获取预定义版本
     *
     * @param context        上下文
     * @param moduleName     业务名称
     * @param specifiedVersions 指定拷贝的版本号
     * @param callback           拷贝完成后回调
     */
    public static void copySpecifiedPreset(Context context, String moduleName, String specifiedVersions, ResourceReadyCallback callback) {
        if (PatchProxy.isSupport(new Object[]{context, moduleName, specifiedVersions, callback}, null, changeQuickRedirect, true, "39f6ae28cdefa36c9627ef93dd2c4d85", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, moduleName, specifiedVersions, callback}, null, changeQuickRedirect, true, "39f6ae28cdefa36c9627ef93dd2c4d85");
            return;
        }
        List<RecceOfflineFilePreset> presets = RecceOfflineFilePreset.getPresetList(context, moduleName);
        if (presets == null || presets.size() == 0) {
            if (callback != null) {
                callback.onResourceError("本地不存在预置包");
            }
            Log.d(TAG, "getSpecifiedPresetOffline: 本地不存在预置包");
        } else {
            List<RecceOfflineFile> specifiedPresets = new ArrayList<>();
            for (RecceOfflineFilePreset preset : presets) {
                if (TextUtils.equals(preset.moduleName, moduleName)) {
                    // A single exact version string match is required; with several presets of the
                    // same version, all of them go into the chain.
                    if (TextUtils.equals(specifiedVersions, preset.version)) {
                        specifiedPresets.add(preset);
                    }
                }
            }
            if (specifiedPresets.size() == 0) {
                if (callback != null) {
                    callback.onResourceError("本地不存在 " + moduleName + " 对应的预置包");
                }
                Log.d(TAG, "getSpecifiedPresetOffline: 本地不存在 " + moduleName + " 对应的预置包");
                return;
            }
            Log.d(TAG, "getPresetOffline: 重新拷贝预置包");
            // On the main thread the work moves to the executor. Off it, the chain runs on the
            // current thread with an empty dispatch name, so the callback may fire before this
            // method returns.
            if (isMainThread()) {
                new PresetCopyTask(context, new ArrayList<>(specifiedPresets), callback).executeOnExecutor(Jarvis.obtainExecutor());

            } else {
                loadPresetChain(context, new ArrayList<>(specifiedPresets), "", callback);
            }
        }
    }

    /**
     * 通过指定名称获取预置包
     */
    public static void copyPresetByName(Context context, String presetName, String defaultBundle, ResourceReadyCallback callback) {
        if (PatchProxy.isSupport(new Object[]{context, presetName, defaultBundle, callback}, null, changeQuickRedirect, true, "150335d1289fd78b1a5312fefc7ad2a5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, presetName, defaultBundle, callback}, null, changeQuickRedirect, true, "150335d1289fd78b1a5312fefc7ad2a5");
            return;
        }
        // presetName is used as the module name for the lookup, and the whole list is copied with
        // no module or version filtering.
        List<RecceOfflineFilePreset> presets = RecceOfflineFilePreset.getPresetList(context, presetName);
        if (presets == null || presets.size() == 0) {
            if (callback != null) {
                callback.onResourceError("本地不存在预置包");
            }
            Log.d(TAG, "getPresetOffline: 本地不存在预置包");
        } else {
            Log.d(TAG, "getPresetOffline: 重新拷贝预置包");
            if (isMainThread()) {
                new PresetCopyTask(context, new ArrayList<RecceOfflineFile>(presets), callback).executeOnExecutor(
                        Jarvis.obtainExecutor());

            } else {
                loadPresetChain(context, new ArrayList<RecceOfflineFile>(presets), defaultBundle, callback);
            }
        }
    }

    /**
     * 在后台线程获取预置包
     */
    public static void copyPresetWithSource(Context context, String sourceName, String defaultBundle, ResourceReadyCallback callback) {
        if (PatchProxy.isSupport(new Object[]{context, sourceName, defaultBundle, callback}, null, changeQuickRedirect, true, "3ec084f1c3c00c1050931a494a627bee", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, sourceName, defaultBundle, callback}, null, changeQuickRedirect, true, "3ec084f1c3c00c1050931a494a627bee");
            return;
        }
        List<RecceOfflineFilePreset> presets = RecceOfflineFilePreset.getPresetList(context, sourceName);
        if (presets == null || presets.size() == 0) {
            if (callback != null) {
                callback.onResourceError("本地不存在预置包");
            }
            Log.d(TAG, "getPresetOffline: 本地不存在预置包");
        } else {
            Log.d(TAG, "getPresetOffline: 重新拷贝预置包");
            // defaultBundle becomes the task's subDir and reaches loadPresetChain as the dispatch
            // name; this method never checks the calling thread.
            new PresetCopyTask(context, new ArrayList<RecceOfflineFile>(presets), defaultBundle, callback).executeOnExecutor(
                    Jarvis.obtainExecutor());

        }
    }

    /**
     * 获取预置包
     */
    public static void copyLatestPreset(Context context, String presetName, ResourceReadyCallback callback) {
        if (PatchProxy.isSupport(new Object[]{context, presetName, callback}, null, changeQuickRedirect, true, "d24204c6f9cf36728023d693b9353380", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, presetName, callback}, null, changeQuickRedirect, true, "d24204c6f9cf36728023d693b9353380");
            return;
        }
        List<RecceOfflineFilePreset> presets = RecceOfflineFilePreset.getPresetList(context, presetName);
        if (presets == null || presets.size() == 0) {
            if (callback != null) {
                callback.onResourceError("本地不存在预置包");
            }
            Log.d(TAG, "getPresetOffline: 本地不存在预置包");
        } else {
            Log.d(TAG, "getPresetOffline: 重新拷贝预置包");
            // No filtering; which preset is used depends on the order sortRecceOfflineFiles gives
            // with an empty name and on which entry first prepares successfully.
            new PresetCopyTask(context, new ArrayList<RecceOfflineFile>(presets), callback).executeOnExecutor(
                    Jarvis.obtainExecutor());

        }
    }

    /**
     * 从预置列表中按顺序找到第一个可用的返回
     *
     * @param context 上下文
     * @param presets 资源列表
     * @param index   当前index
     * @param callback    回调
     */
    private static void loadPresetAt(Context context, List<RecceOfflineFile> presets, int index, ResourceReadyCallback callback) {
        // One step of the chain: it prepares the entry at index and leaves the rest to the
        // PresetChainCallback it creates, so each step can end asynchronously.
        if (PatchProxy.isSupport(new Object[]{context, presets, index, callback}, null, changeQuickRedirect, true, "de69d5ed6afa852804541fed6a891dcd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, presets, index, callback}, null, changeQuickRedirect, true, "de69d5ed6afa852804541fed6a891dcd");
            return;
        }
        // Also ends the chain: with two presets, index 2 gives 2 < 3, so running past the last
        // entry reports one error.
        if (presets == null || presets.size() < index + 1) {
            if (callback != null) {
                callback.onResourceError("getPresetOffline: 不存在相关预置包");
            }
            return;
        }
        RecceOfflineFile target = presets.get(index);
        // The callback carries the same list, index and final callback, so onPresetChecked can
        // report this entry or resume at index + 1.
        OfflineFileCallback fileCb = new PresetChainCallback(context, presets, index, callback);
        target.prepare(context, null, false, fileCb);
    }

    /**
     * 代表从预置列表中找到的第i个元素已经执行拷贝完成；
     * 根据状态进行回调
     *
     * @param context         上下文
     * @param presets         预置列表
     * @param index           当前index
     * @param callback        回调
     * @param targetPreset    当前检查的预置对象
     * @param lastCheckPassed 当前预置的状态
     */
    public static void onPresetChecked(Context context, List presets, int index, ResourceReadyCallback callback, RecceOfflineFile targetPreset, boolean lastCheckPassed) {
        // Called through PresetChainCallback once an entry has been prepared; it either finishes
        // the chain or advances it by one.
        if (PatchProxy.isSupport(new Object[]{context, presets, index, callback, targetPreset, new Byte(lastCheckPassed ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "cd72e75bddf76635cb72f15905fe5f93", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, presets, index, callback, targetPreset, new Byte(lastCheckPassed ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "cd72e75bddf76635cb72f15905fe5f93");
            return;
        }
        if (lastCheckPassed) {
            // Even a passed check falls through to the next entry when the path is empty, so
            // success needs both the flag and a path.
            final String absPath = targetPreset.getPath(context);
            if (!TextUtils.isEmpty(absPath)) {
                // With a null callback a usable preset still stops the chain; nothing is reported
                // and no later entry is tried.
                if (callback != null) {
                    // The version is read from the list at this index, which is the entry
                    // loadPresetAt prepared.
                    String version = ((RecceOfflineFile) presets.get(index)).getVersion();
                    callback.onResourceReady(absPath, version, ResourceReadyCallback.RecceOfflineSource.PRESET);
                }
                return;
            }
        }
        // continue chain if invalid
        loadPresetAt(context, presets, index + 1, callback);
    }

    /**
     * 按RecceOfflineFileUtil.sortRecceOfflineFiles排序后依次加载预置包
     */
    private static void loadPresetChain(Context context, List<RecceOfflineFile> originPresets, String dispatchName, ResourceReadyCallback callback) {
        if (PatchProxy.isSupport(new Object[]{context, originPresets, dispatchName, callback}, null, changeQuickRedirect, true, "c06f53460ac44c9c106156edfb5e945f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, originPresets, dispatchName, callback}, null, changeQuickRedirect, true, "c06f53460ac44c9c106156edfb5e945f");
            return;
        }
        // Guards the public copy path too, because copyPresets passes its list here without
        // checking it.
        if (originPresets == null || originPresets.size() == 0) {
            if (callback != null) {
                callback.onResourceError("getPresetOffline: 本地不存在相关预置包");
            }
            return;
        }

        // The order returned here, which depends on dispatchName, decides which preset is tried
        // first and so which one wins.
        List<RecceOfflineFile> presets =
                RecceOfflineFileUtil.sortRecceOfflineFiles(originPresets, dispatchName);

        loadPresetAt(context, presets, 0, callback);

    }

    /**
     * Neither argument may be null, because both version fields are read.
     */
    public static int compareVersions(RecceOfflineFilePreset left, RecceOfflineFilePreset right) {
        if (PatchProxy.isSupport(new Object[]{left, right}, null, changeQuickRedirect, true, "1bc8eca6717de970113474443213573d", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[]{left, right}, null, changeQuickRedirect, true, "1bc8eca6717de970113474443213573d");
        } else {
            // The arguments are swapped, so the result reverses the order that
            // RecceOfflineFileUtil.compareVersions gives for left against right.
            return RecceOfflineFileUtil.compareVersions(right.version, left.version);
        }
    }

    private static boolean isMainThread() {
        // On a thread with no Looper, myLooper returns null, so this gives false and callers run
        // the chain on that thread.
        return Looper.getMainLooper() == Looper.myLooper();
    }

    /**
     * Runs copyPresets on the executor it is started with; it has no onPostExecute, so callbacks
     * are not moved back to the main thread by the task.
     */
    private final static class PresetCopyTask extends AsyncTask<Void, Void, Void> {

        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Holds the context until the background work finishes.
         */
        @SuppressLint("StaticFieldLeak")
        public Context context;
        public List<RecceOfflineFile> presets;
        public ResourceReadyCallback callback;
        /**
         * Given to copyPresets as the dispatch name used to order the presets.
         */
        public String subDir;

        public PresetCopyTask(Context context, List<RecceOfflineFile> presets, ResourceReadyCallback callback) {
            // Delegates with an empty subDir, so the chain sorts with an empty dispatch name.
            this(context, presets, "", callback);
            if (PatchProxy.isSupport(new Object[]{context, presets, callback}, this, changeQuickRedirect, false, "9919664b1985946edaa9c33eb04fd80b", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{context, presets, callback}, this, changeQuickRedirect, false, "9919664b1985946edaa9c33eb04fd80b");
                return;
            }
        }

        public PresetCopyTask(Context context, List<RecceOfflineFile> presets, String subDir, ResourceReadyCallback callback) {
            if (PatchProxy.isSupport(new Object[]{context, presets, subDir, callback}, this, changeQuickRedirect, false, "b9b2dbb90db4f05f3108afd6edd49116", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{context, presets, subDir, callback}, this, changeQuickRedirect, false, "b9b2dbb90db4f05f3108afd6edd49116");
                return;
            }
            this.context = context;
            this.presets = presets;
            this.callback = callback;
            this.subDir = subDir;
        }

        @Override
        public final Void doInBackground(Void... voids) {

            // The whole chain starts on the worker thread. Whether later callbacks stay on it
            // depends on how each RecceOfflineFile.prepare reports back.
            copyPresets(context, presets, subDir, callback);

            return null;
        }
    }

}
