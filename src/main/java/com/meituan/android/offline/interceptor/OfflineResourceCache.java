/*
 * Keeps an in-memory index from request URLs to local files of downloaded offline units, so a
 * caller can ask getFilePath for a file to serve in place of a URL. The singleton is set up by
 * initialize, which registers an update listener with OfflineResourceManager and scans the
 * resource root on an io thread; both write into the shared concurrent resourceMap. Keys are file
 * paths relative to their unit directory, and lookups turn a URL into authority plus path, so a
 * file matches when its relative path equals that string. onSuccess drops a unit's entries;
 * onError reloads them for states of zero or more, drops them otherwise, and for state -4
 * publishes a message through JsHandlerFactory. Each method first asks PatchProxy whether it can
 * handle the call and, if so, returns the dispatched result instead of running its own body.
 */
package com.meituan.android.offline.interceptor;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.dianping.titans.js.JsHandlerFactory;
import com.meituan.android.offline.OfflineLog;
import com.meituan.android.offline.base.OfflineConstants;
import com.meituan.android.offline.config.LocalUnitConfig;
import com.meituan.android.offline.file.OfflineResourceManager;
import com.meituan.android.offline.file.UnitUpdateCallback;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public final class OfflineResourceCache {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Maps a path relative to a unit directory, such as css/a.css, to the entry for that file; the
     * io-thread scan, the listener callbacks and removal all write it, hence a concurrent map.
     */
    public ConcurrentMap<String, CacheEntry> resourceMap = new ConcurrentHashMap<>();
    /**
     * Volatile so the double-checked creation in getInstance hands other threads a fully built
     * object.
     */
    public static volatile OfflineResourceCache instance;
    /**
     * Set by initialize; getFilePath returns null while it is still null.
     */
    public Context context;
    /**
     * Kept so the same callback object stays registered with OfflineResourceManager.
     */
    public UnitUpdateCallback fileListener;
    /**
     * Filled in by notifyPushStatus with a status number and the unit pid, then parsed into a
     * JSONObject.
     */
    public static final String MESSAGE_TEMPLATE = "{\"action\": \"httOfflinePackageMessage\", \"olpStatus\": %d, \"pid\": \"%s\"}";

    static {
        Paladin.record(6200249609075717303L);
    }

    /**
     * pid names the unit that owns the file and lets removeEntriesForPid drop a whole unit at
     * once; path is the absolute file path that getFilePath returns.
     */
    static final class CacheEntry {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String pid;
        public String path;

        private CacheEntry() {
        }
    }

    public static OfflineResourceCache getInstance() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "78f6f9e8a6e3047047d691b1dbc43cb0", 4611686018427387904L)) {
            return (OfflineResourceCache) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "78f6f9e8a6e3047047d691b1dbc43cb0");
        }
        // Double-checked locking: the unsynchronized read keeps later calls lock-free, and the
        // second check inside the lock stops two threads from both creating an instance.
        if (instance == null) {
            synchronized (OfflineResourceCache.class) {
                if (instance == null) {
                    instance = new OfflineResourceCache();
                }
            }
        }
        return instance;
    }

    public void initialize(Context context2) {
        this.context = context2;
        // Replaces any existing map, so entries from an earlier initialize are discarded before
        // the rescan refills it.
        this.resourceMap = new ConcurrentHashMap();

        this.fileListener = new UnitUpdateCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onSuccess(LocalUnitConfig localUnitConfig) {
                Object[] objArr = {localUnitConfig};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "55efac951b4ccc558bd6e589cae652f5", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "55efac951b4ccc558bd6e589cae652f5");
                    return;
                }
                // A null config carries no pid, so nothing can be removed.
                if (localUnitConfig != null) {
                    OfflineResourceCache.this.removeUnit(localUnitConfig);
                    OfflineLog.log("onFileUpdateStart(): remove pid:" + localUnitConfig.pid);
                }
            }

            @Override
            public final void onError(LocalUnitConfig localUnitConfig, int i) {
                if (localUnitConfig == null) {
                    return;
                }
                OfflineLog.log("onFileUpdateFinish(): pid= " + localUnitConfig.pid + ", state=" + i);
                // A state of zero or above rescans the unit's directory into the live map; a
                // negative state drops every entry with that pid.
                if (i >= 0) {
                    OfflineResourceCache.this.reloadUnit(localUnitConfig);
                } else {
                    OfflineResourceCache.this.removeUnit(localUnitConfig);
                }
                // Called for every state, but only state -4 leads to a published message.
                OfflineResourceCache.this.notifyPushStatus(localUnitConfig, i);
            }
        };
        // Registered before the scan starts, so unit changes that arrive while the scan runs land
        // in resourceMap directly and survive the merge.
        OfflineResourceManager.getInstance(context2).addListener(fileListener);
        // Scan the resource directory off the main thread; the result only fills keys not yet mapped
        rx.Observable.create(new Observable.OnSubscribe<ConcurrentMap<String, CacheEntry>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            private void emitResources(Subscriber<? super ConcurrentMap<String, CacheEntry>> subscriber) {
                Object[] objArr = {subscriber};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "37ccf89ee625b0421ffaa8bde3498ae0", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "37ccf89ee625b0421ffaa8bde3498ae0");
                    return;
                }
                subscriber.onNext(OfflineResourceCache.this.scanResources());
                subscriber.onCompleted();
            }

            @Override // rx.functions.Action1
            public final void call(Subscriber<? super ConcurrentMap<String, CacheEntry>> subscriber) {
                Object[] objArr = {subscriber};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "37ccf89ee625b0421ffaa8bde3498ae0", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "37ccf89ee625b0421ffaa8bde3498ae0");
                } else {
                    // Emits one map, or null when the root is missing or empty, then completes;
                    // scanResources runs on the io scheduler picked by subscribeOn.
                    subscriber.onNext(OfflineResourceCache.this.scanResources());
                    subscriber.onCompleted();
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(Schedulers.immediate()).subscribe(new Action1<Map<String, CacheEntry>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            private void putIfEmpty(Map<String, CacheEntry> map) {
                Object[] objArr = {map};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d66540be6f2f14f30de26372b915aafc", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d66540be6f2f14f30de26372b915aafc");
                } else if (map != null) {
                    for (Map.Entry<String, CacheEntry> entry : map.entrySet()) {
                        OfflineResourceCache.this.resourceMap.putIfAbsent(entry.getKey(), entry.getValue());
                    }
                }
            }

            // observeOn(Schedulers.immediate()) does not switch threads, so this merge also runs
            // on the io thread; a null result from an empty root is skipped.
            @Override // rx.functions.Action1
            public final void call(Map<String, CacheEntry> map) {
                Object[] objArr = {map};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d66540be6f2f14f30de26372b915aafc", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d66540be6f2f14f30de26372b915aafc");
                } else if (map != null) {
                    for (Map.Entry<String, CacheEntry> entry : map.entrySet()) {
                        OfflineResourceCache.this.resourceMap.putIfAbsent(entry.getKey(), entry.getValue());
                    }
                }
            }
        });
    }

    public String getFilePath(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c3531482203b463bc27da7ba2df45b76", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c3531482203b463bc27da7ba2df45b76");
        } else if (this.context == null) {
            return null;
        } else {
            // Global switch: when off, every lookup misses, whatever the map holds.
            if (!OfflineConstants.enabled) {
                return null;
            }
            // A URL with host h and path /a/app.js becomes key h/a/app.js, which hits only if some
            // unit holds the file a/app.js inside a directory h at its top level.
            CacheEntry cacheEntry = this.resourceMap.get(toCacheKey(str));
            if (cacheEntry == null) {
                return null;
            }
            return cacheEntry.path;
        }
    }

    private void notifyPushStatus(LocalUnitConfig localUnitConfig, int i) {
        Object[] objArr = {localUnitConfig, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6ed5867a27250931edf1b905a0a53beb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6ed5867a27250931edf1b905a0a53beb");
        } else if (i == -4) {
            JSONObject jSONObject = null;
            String format = String.format(MESSAGE_TEMPLATE, 0, localUnitConfig.pid);
            try {
                jSONObject = new JSONObject(format);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            OfflineLog.log("JsHandlerFactory.push(): " + format);
            JsHandlerFactory.publish(jSONObject);
        }
    }

    private ConcurrentMap<String, CacheEntry> scanResources() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4037c4e54819e8f7f5885fa194853667", 4611686018427387904L)) {
            return (ConcurrentMap) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4037c4e54819e8f7f5885fa194853667");
        }
        // listFiles returns null when the root path does not exist or is not a directory.
        File[] listFiles = new File(OfflineResourceManager.getInstance(this.context).getResourceRootPath()).listFiles();
        if (listFiles == null || listFiles.length == 0) {
            return null;
        }
        ConcurrentMap<String, CacheEntry> concurrentHashMap = new ConcurrentHashMap<>();
        // Each subdirectory of the resource root is one unit, named by its pid
        for (File file : listFiles) {
            // Plain files directly under the root are ignored; only unit directories are walked.
            if (file.isDirectory()) {
                // All units share one map, so when two units hold the same relative path, the one
                // collected later overwrites the other.
                collectEntries(file.getName(), file.getAbsolutePath(), concurrentHashMap);
            }
        }
        // Logs every collected file path and key; this has no effect on the returned map.
        for (CacheEntry cacheEntry : concurrentHashMap.values()) {
            OfflineLog.log("path:" + cacheEntry.path);
        }
        for (String str : concurrentHashMap.keySet()) {
            OfflineLog.log("url:" + str);
        }
        return concurrentHashMap;
    }

    private void updateUnit(LocalUnitConfig localUnitConfig) {
        Object[] objArr = {localUnitConfig};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1331fde0916a82f302155a60a4e13642", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1331fde0916a82f302155a60a4e13642");
        } else if (localUnitConfig != null) {
            // Removing first means files deleted from the unit directory do not keep stale entries
            // after the rescan.
            removeUnit(localUnitConfig);
            reloadUnit(localUnitConfig);
        }
    }

    private void removeUnit(LocalUnitConfig localUnitConfig) {
        Object[] objArr = {localUnitConfig};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3c96af571e157b52cc0685600caa3bc7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3c96af571e157b52cc0685600caa3bc7");
        } else {
            removeEntriesForPid(localUnitConfig);
        }
    }

    private void reloadUnit(LocalUnitConfig localUnitConfig) {
        Object[] objArr = {localUnitConfig};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "01396ecdca9f3fce4ed4c7d351f034d0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "01396ecdca9f3fce4ed4c7d351f034d0");
        } else {
            loadUnit(localUnitConfig);
        }
    }

    private void loadUnit(LocalUnitConfig localUnitConfig) {
        Object[] objArr = {localUnitConfig};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a70c2886f3f14ca126367f19806bc30f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a70c2886f3f14ca126367f19806bc30f");
            return;
        }
        // Writes straight into the live map with put, replacing any entry with the same relative
        // path, even one owned by another unit.
        collectEntries(localUnitConfig.pid, OfflineResourceManager.getInstance(this.context).getResourcePath(localUnitConfig.pid), this.resourceMap);
        // Logs the whole map, not just the entries of this unit.
        for (CacheEntry cacheEntry : this.resourceMap.values()) {
            OfflineLog.log("path:" + cacheEntry.path);
        }
        for (String str : this.resourceMap.keySet()) {
            OfflineLog.log("url:" + str);
        }
    }

    private void removeEntriesForPid(LocalUnitConfig localUnitConfig) {
        Object[] objArr = {localUnitConfig};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9ce4985734169118646abd2c4581d3fe", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9ce4985734169118646abd2c4581d3fe");
        } else if (this.resourceMap != null && !this.resourceMap.isEmpty()) {
            Iterator<Map.Entry<String, CacheEntry>> it = this.resourceMap.entrySet().iterator();
            while (it.hasNext()) {
                // Removal through the entry-set iterator deletes from resourceMap itself, and
                // ConcurrentHashMap iterators do not throw when other threads change the map
                // during the walk.
                CacheEntry value = it.next().getValue();
                // TextUtils.equals also counts two null pids as equal.
                if (TextUtils.equals(localUnitConfig.pid, value.pid)) {
                    it.remove();
                }
            }
        }
    }

    private static boolean isHtmlFile(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "01a3684efd1f3f6d604a23f94b6c979f", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "01a3684efd1f3f6d604a23f94b6c979f")).booleanValue();
        } else if (TextUtils.isEmpty(str)) {
            return false;
        } else {
            // Case-sensitive suffix test: page.HTML and page.htm both give false.
            return str.endsWith(".html");
        }
    }

    // Recursively maps every file of a unit, keyed by its path relative to the unit directory
    private void collectEntries(String str, String str2, Map<String, CacheEntry> map) {
        Object[] objArr = {str, str2, map};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "581325d44271fd7a7585c8458ee96ab1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "581325d44271fd7a7585c8458ee96ab1");
            return;
        }
        // A path that does not exist adds nothing, and neither does an empty directory.
        File file = new File(str2);
        if (file.exists()) {
            File[] listFiles = file.listFiles();
            if (listFiles != null && listFiles.length != 0) {
                int length = listFiles.length;
                CacheEntry cacheEntry = null;
                int i = 0;
                while (i < length) {
                    File file2 = listFiles[i];
                    if (file2.isFile()) {
                        String absolutePath = file2.getAbsolutePath();
                        // The key is relative to the unit's root from OfflineResourceManager, not
                        // to the directory being walked, so files in subdirectories keep their
                        // subdirectory prefix.
                        String relativePath = relativePath(absolutePath, OfflineResourceManager.getInstance(this.context).getResourcePath(str));
                        cacheEntry = new CacheEntry();
                        cacheEntry.pid = str;
                        cacheEntry.path = absolutePath;
                        map.put(relativePath, cacheEntry);
                    } else {
                        // Recursion keeps the same pid, so every file at any depth belongs to the
                        // unit that started the walk.
                        collectEntries(str, file2.getAbsolutePath(), map);
                    }
                    i++;
                }
            }
        }
    }

    private static String relativePath(String str, String str2) {
        Object[] objArr = {str, str2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "11be112ee9164e8f445e872e0d49ac40", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "11be112ee9164e8f445e872e0d49ac40");
        }
        // Expects str2 to occur in str: for /r/p1/css/a.css under /r/p1, indexOf is 0 and length
        // is 5, so substring(6) gives css/a.css.
        int indexOf = str.indexOf(str2);
        int length = str2.length();
        // Skip the root path and the separator that follows it
        return str.substring(indexOf + length + 1);
    }

    public static String toCacheKey(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "727028f4df668b0e28ea99556e727ef5", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "727028f4df668b0e28ea99556e727ef5");
        } else if (TextUtils.isEmpty(str)) {
            return null;
        } else {
            // Scheme, query and fragment are dropped, so URLs that differ only in those parts map
            // to the same key; a URL with host h, path /a/app.js and a query becomes h/a/app.js.
            Uri parse = Uri.parse(str);
            return parse.getAuthority() + parse.getPath();
        }
    }
}
