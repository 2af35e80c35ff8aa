/*
 * Keeps process-wide resource state in static fields: the resolved ADStyles directory, the last
 * directory used and the cached meta object. loadMetaInfo returns the cached meta when there is
 * one. Otherwise it resolves the directory, loads meta through MidasResourceManager2 built with
 * that directory and meta.json, fills ResourceCache with cell scripts, removes versions flagged
 * deleted and emits the meta. onMetaInfoLoaded runs after each successful load: it caches the meta
 * and, at most once per update interval, starts an update. That update runs either through the
 * configured BaseUpdateTask or through a service started with an Intent carrying the meta and the
 * directory.
 */
package com.soldedor.ad.resource;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.text.TextUtils;

import com.dianping.util.ServiceForegroundHelper;
import com.soldedor.ad.resource.model.MidasMetaInfo;
import com.soldedor.ad.util.FileUtils2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

public class MidasResourceManager {
    public static final String META_FILE_NAME = "meta.json";
    public static final String EXTERNAL_DATA_PATH = "/Android/data/";
    public static final String logTag = "MidasResourceManager";
    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    public static volatile MidasResourceManager instance;
    /**
     * Five minutes in milliseconds (5 × 60 × 1000 = 300000); shouldUpdate compares elapsed time
     * against it.
     */
    public static int updateIntervalMs = 5 * 60 * 1000;
    /**
     * Ends with "ADStyles/" once initPaths succeeds; null means the next load must resolve the
     * path again.
     */
    public static String adStylesPath = null;
    public static MidasMetaInfo cachedMetaInfo = null;
    public static String staticZipName = "static.ec570e06db9e3bb66be842a026fce316.zip";


    public final String adStylesSubdir = "ADStyles/";
    // 数据包更新
    public Intent intent;
    public String baseDir;
    public BaseUpdateTask updateTask;

    public long lastUpdateTime;
    /**
     * Copy of adStylesPath taken at the start of each uncached load; clearCacheDirAsync deletes
     * this directory.
     */
    public static String lastResourcePath;
    public String packageName;

    private MidasResourceManager(){

    }

    private void setIntent(Intent intent) {
        this.intent = intent;
    }

    private void setUpdateTask(BaseUpdateTask updateTask) {
        this.updateTask = updateTask;
    }

    public static MidasResourceManager getInstance() {
        if(instance == null){
            synchronized (MidasResourceManager.class){
                if(instance == null){
                    instance = new MidasResourceManager();
                }
            }
        }
        return instance;
    }

    /**
     * Nothing runs until a subscriber subscribes, and each subscription repeats the whole load on
     * the subscribing thread unless a scheduler is applied. Only a directory that cannot be
     * resolved ends in onError; every other failure emits null and completes.
     */
    public final Observable<MidasMetaInfo> loadMetaInfo(Context context){
        return Observable.create(new Observable.OnSubscribe<MidasMetaInfo>(){
            @Override
            public void call(Subscriber<? super MidasMetaInfo> subscriber) {
                emitMetaInfo(subscriber);
            }

            private void emitMetaInfo(Subscriber<? super MidasMetaInfo> subscriber) {
                // A cached meta skips all disk work but still goes through onMetaInfoLoaded, so an
                // update that is due can start from here too.
                if (cachedMetaInfo != null) {
                    onMetaInfoLoaded(cachedMetaInfo,context);
                    subscriber.onNext(cachedMetaInfo);
                    subscriber.onCompleted();
                    return;
                }

                if(TextUtils.isEmpty(adStylesPath)){
                    initPaths(context);
                }
                if (TextUtils.isEmpty(adStylesPath)) {
                    subscriber.onError(new Exception("error path"));
                    return;
                }

                lastResourcePath = adStylesPath;
                MidasResourceManager2 metaService = new MidasResourceManager2(context, adStylesPath, META_FILE_NAME);
                if (!metaService.hasMetaFile()) {
                    subscriber.onNext(null);
                    metaService.loadLocalMetaInfo();
                    subscriber.onCompleted();
                } else {
                    MidasMetaInfo ret = metaService.loadLocalMetaInfo();
                    if (ret == null) {
                        subscriber.onNext(ret);
                        subscriber.onCompleted();
                        return;
                    }
                    String localVersion = ret.getActiveVersion();
                    if (localVersion == null) {
                        subscriber.onNext(null);
                        subscriber.onCompleted();
                        return;
                    }

                    // Each of these checks ends the load with null and no error: no meta, no
                    // active version, a false updateVersion result, or null cells.
                    if(!metaService.updateVersion(localVersion, ret)){
                        subscriber.onNext(null);
                        subscriber.onCompleted();
                        return;
                    }

                    List<Map<String, String>> cells = MidasResourceManager2.flattenCells(ret);
                    if (cells == null) {
                        subscriber.onNext(null);
                        subscriber.onCompleted();
                        return;
                    }

                    // ResourceCache resolves each script file against its own base directory,
                    // which initPaths sets to this same adStylesPath.
                    ResourceCache.addCells(cells);

                    List<MidasMetaInfo.VersionInfo> deletedVersions = metaService.getDeletedVersions(ret);
                    if (deletedVersions != null) {
                        metaService.deleteVersions(deletedVersions, adStylesPath, ret);
                    }

                    // Caching and any update start happen before the subscriber receives the meta.
                    onMetaInfoLoaded(ret, context);
                    subscriber.onNext(ret);
                    subscriber.onCompleted();
                }
            }

        });
    }

    /**
     * Also called by BaseUpdateTask after a successful update; storing null makes the next load
     * read from disk again.
     */
    public static synchronized void setCachedMetaInfo(MidasMetaInfo metaInfo) {
        cachedMetaInfo = metaInfo;
    }

    /**
     * Deletes the whole last resource directory on a new thread and ignores errors; the delete is
     * skipped before any load has set the path. The cached meta and adStylesPath are cleared in
     * either case, so the next load resolves the path and reads meta.json again.
     */
    public static synchronized void clearCacheDirAsync()
    {
        new Thread(new Runnable() {
            public void run() {
                try {
                    if(!TextUtils.isEmpty(lastResourcePath)){
                        FileUtils2.deleteRecursively(new File(lastResourcePath));
                    }
                } catch (Exception ignored) {
                }
                setCachedMetaInfo(null);
                adStylesPath = null;
            }
        }).start();
    }

    /**
     * Clears the path and cached meta and resolves the path again; when that works,
     * loadLocalMetaInfo is called but its result is neither cached nor emitted.
     */
    private static void resetCache(Context context) {
        adStylesPath = null;
        cachedMetaInfo = null;
        MidasResourceManager.getInstance().initPaths(context);
        if (!TextUtils.isEmpty(adStylesPath)) {
            new MidasResourceManager2(context, adStylesPath, META_FILE_NAME).loadLocalMetaInfo();
        }
    }

    /**
     * A configured update task takes precedence over the intent and receives the same meta
     * instance that was just cached, so its changes show through the cache. The update interval is
     * used up by the check even when neither is set.
     */
    public final void onMetaInfoLoaded(MidasMetaInfo metaInfo, Context context) {
        if (metaInfo == null) return;
        setCachedMetaInfo(metaInfo);
        if (shouldUpdate()) {
            if(updateTask != null){
                updateTask.setMetaInfo(metaInfo);
                updateTask.execute(adStylesPath);
            }else if (intent != null) {
                // Old extras are removed first so the service sees only this call's meta and path.
                if (intent.hasExtra("midasMetaInfo")) {
                    intent.removeExtra("midasMetaInfo");
                }
                if (intent.hasExtra("filePath")) {
                    intent.removeExtra("filePath");
                }
                intent.putExtra("midasMetaInfo", metaInfo);
                intent.putExtra("filePath", adStylesPath);
                ServiceForegroundHelper.startService(context, intent);
            }
        }
    }

    /**
     * lastUpdateTime starts at 0, so the first call returns true. After that it is true only when
     * strictly more than updateIntervalMs has passed, and the timestamp is then reset: with the
     * last update at T, T+200000 gives false and T+300001 gives true.
     */
    private boolean shouldUpdate() {
        boolean bShouldUpdate = false;
        if (System.currentTimeMillis() - lastUpdateTime > updateIntervalMs) {
            lastUpdateTime = System.currentTimeMillis();
            bShouldUpdate = true;
        }
        return bShouldUpdate;
    }

    private static void setStaticZipName(String zipName) {
        staticZipName = zipName;
    }

    /**
     * For one specific package name the static zip name becomes "static.zip". The path is the
     * storage directory plus "/ADStyles/", and its trailing slash lets callers append names
     * directly. If the directory cannot be ensured the path goes back to null, and ResourceCache
     * gets the base directory only on success.
     */
    public final void initPaths(Context context) {
        String packageName = context.getPackageName();
        if (TextUtils.equals(packageName, "com.sankuai.meituan")) {
            setStaticZipName("static.zip");
        }
        baseDir = resolveStorageDir(context);
        if(TextUtils.isEmpty(baseDir)) return;

        adStylesPath = baseDir + "/" + adStylesSubdir;
        if(!FileUtils2.ensureDir(adStylesPath)){
            adStylesPath = null;
            return;
        }
        ResourceCache.setBaseDir(adStylesPath);
    }

    /**
     * Same path derivation as initPaths, but it requires the directory to be writable rather than
     * ensuring it, and leaves ResourceCache and the zip name unchanged.
     */
    private void prepareStylesDir(Context context) {
        baseDir = resolveStorageDir(context);
        if(TextUtils.isEmpty(baseDir)) return;
        adStylesPath = baseDir + "/" + adStylesSubdir;
        if(!FileUtils2.isDirWritable(adStylesPath)){
            adStylesPath = null;
            return;
        }
    }

    /**
     * Prefers the app-scoped external files directory. Otherwise, when external storage reports
     * "mounted", it builds "/Android/data/<package>/files" under the storage root. The result is
     * the baseDir field, so if neither branch sets it the earlier value, or null, comes back; an
     * exception returns null.
     */
    private String resolveStorageDir(Context context){
        try{
            packageName = context.getPackageName();
            File externalScoped = context.getExternalFilesDir(null);
            if(externalScoped != null){
                baseDir = externalScoped.getPath();
            }else{
                if (Environment.getExternalStorageState().equals("mounted")) {
                    File externalStorage = Environment.getExternalStorageDirectory();
                    if(externalStorage != null){
                        baseDir =  externalStorage.getPath() + EXTERNAL_DATA_PATH + packageName + "/files";
                    }
                }
            }
        }catch (Exception e){
            return null;
        }
        return baseDir;
    }

    private void reserved(){

    }

    /**
     * Collects only non-null entries flagged deleted, in list order; a null meta or version list
     * gives an empty list.
     */
    private List<MidasMetaInfo.VersionInfo> collectDeletedVersions(MidasMetaInfo metaInfo){
        List<MidasMetaInfo.VersionInfo> deletedVersions = new ArrayList<>();
        if(metaInfo == null) return deletedVersions;
        List<MidasMetaInfo.VersionInfo> versions = metaInfo.getVersions();
        if(versions != null){
            for(int i = 0; i < versions.size(); i++){
                MidasMetaInfo.VersionInfo version = versions.get(i);
                if(version != null && version.isDeleted()){
                    deletedVersions.add(versions.get(i));
                }
            }
        }
        return deletedVersions;
    }
}
