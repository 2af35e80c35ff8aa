/*
 * Runs a background resource-package update. It fetches package info over HTTP and has a subclass
 * parse it. When the remote version differs from the active one, or that version's directory is
 * missing, it downloads the zip, checks its SHA-1, unzips it and records the version in the shared
 * meta object. The meta object comes from setMetaInfo before execute, and with none set the run
 * reports failure. saveMeta changes that object under its own lock, writes it as JSON to meta.json
 * and refreshes ResourceCache. Any failure clears the task's meta reference so it is not published
 * as the cached meta, and the listener gets the outcome on the main thread.
 */
package com.soldedor.ad.resource;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.dianping.codelog.NovaCodeLog;
import com.google.gson.Gson;
import com.soldedor.ad.network.HttpEngine;
import com.soldedor.ad.network.HttpRequest2;
import com.soldedor.ad.network.model.BaseResponse2;
import com.soldedor.ad.network.model.HttpRequestModel;
import com.soldedor.ad.resource.model.MidasMetaInfo;
import com.soldedor.ad.resource.model.VersionInfo2;
import com.soldedor.ad.resource.model.VersionInfo2.CellInfo2;
import com.soldedor.ad.resource.model.VersionInfo2.FileInfo2;
import com.soldedor.ad.util.FileUtils2;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The single String parameter is the resource base directory, which must end with a separator
 * because file names are appended to it directly; the Boolean result is true only when a package
 * was applied and its meta saved.
 */
public abstract class BaseUpdateTask extends AsyncTask<String, Integer, Boolean> {
    private static String logTag = "MidasBaseUpdateService";
    private static String packageInfoUrl = "https://m.api.example/baymax/resource/getpackageinfo.bin";
    public static final String updateResultKey = logTag + "_update_result";

    private UpdateListener listener;
    /**
     * Count at which saveMeta starts flagging the oldest version entries as deleted; see the
     * trimming loop there.
     */
    private final int maxVersionCount = 3;

    private String baseDir;
    private MidasMetaInfo metaInfo;
    private String metaFilePath;

    @Override
    protected Boolean doInBackground(String... params) {
        return runUpdate(params);
    }

    @Override
    protected void onPostExecute(Boolean success) {
        super.onPostExecute(success);
        if (listener != null) {
            if (success) listener.onSuccess();
            else listener.onFailure();
        }
    }

    public BaseUpdateTask(UpdateListener listener) {
        this.listener = listener;
    }

    /**
     * Stores the caller's reference itself, so saveMeta's in-place changes are seen by every other
     * holder of the same object, such as the cached meta.
     */
    public final void setMetaInfo(MidasMetaInfo metaInfo) {
        this.metaInfo = metaInfo;
    }

    public static interface UpdateListener {
        public void onSuccess();

        public void onFailure();
    }

    /**
     * A missing remote info or meta means failure. A different remote version, or the same version
     * whose folder is gone, is applied; otherwise nothing changes. Every branch that does not
     * apply nulls metaInfo, so the finally block publishes the meta only after a successful apply.
     */
    private Boolean runUpdate(String... params) {
        boolean applied = false;
        try {
            baseDir = params[0];
            if (TextUtils.isEmpty(baseDir)) {
            }

            // Concatenated without a separator, so for example ".../ADStyles/" gives
            // ".../ADStyles/meta.json".
            metaFilePath = baseDir + MidasResourceManager.META_FILE_NAME;
            VersionInfo2 remoteInfo = fetchPackageInfo();
            if (remoteInfo == null || metaInfo == null) {
                metaInfo = null;
                applied = false;
            } else if (!TextUtils.equals(remoteInfo.getVersion(), metaInfo.getActiveVersion())) {
                applied = applyPackageInfo(remoteInfo);
            } else if (!new File(baseDir + remoteInfo.getVersion() + "/").exists()) {
                applied = applyPackageInfo(remoteInfo);
            } else {
                metaInfo = null;
                applied = false;
            }
        } catch (Exception e) {
            metaInfo = null;
            return Boolean.valueOf(applied);
        } finally {
            if (metaInfo != null) {
                MidasResourceManager.setCachedMetaInfo(metaInfo);
            }
        }
        return Boolean.valueOf(applied);
    }

    /**
     * Sends a plain GET to the package-info endpoint and hands the raw response to the subclass
     * parser; any exception is logged and turned into null, which runUpdate treats as a failed
     * run.
     */
    private VersionInfo2 fetchPackageInfo() {
        try {
            HttpRequestModel request = new HttpRequestModel();
            request.setUrl(packageInfoUrl);
            request.setMethod("GET");
            return parseResponse(HttpEngine.getInstance().getWrappedExecutor().execute((HttpRequest2) request, (String) null));
        } catch (Exception e) {
            Log.e(logTag, e.toString());
        }
        return null;
    }

    /**
     * All three fields must be non-empty. The getChecksum value goes to verifyPackage as the
     * download source and the getZipFileName value as the expected SHA-1; saveMeta likewise
     * derives the stored zip name from getChecksum.
     */
    private boolean applyPackageInfo(VersionInfo2 packageInfo) {
        if (packageInfo == null) {
            return false;
        }
        String checksum = packageInfo.getChecksum();
        String zipFileName = packageInfo.getZipFileName();
        String version = packageInfo.getVersion();
        if ((!TextUtils.isEmpty(checksum)) && (!TextUtils.isEmpty(zipFileName)) && (!TextUtils.isEmpty(version))) {
            if (!verifyPackage(checksum, zipFileName, version)) {
                metaInfo = null;
                return false;
            }

            if (!saveMeta(packageInfo)) {
                metaInfo = null;
                return false;
            }

            return true;
        }
        metaInfo = null;
        return false;
    }

    /**
     * If the version folder already exists nothing is downloaded. Otherwise the zip is saved as
     * baseDir plus its file name, its SHA-1 is compared with expectedSha1, and unzipFile is called
     * with the base directory, the zip name and the version. Any failed step or exception gives
     * false, and an exception is also reported through NovaCodeLog.
     */
    private boolean verifyPackage(String zipFileUrl, String expectedSha1, String version) {
        try {
            String zipFileName = FileUtils2.getFileName(zipFileUrl);
            if (TextUtils.isEmpty(zipFileName)) {
                return false;
            }
            // Both the zip path and the version folder must resolve inside baseDir; names with
            // ".." segments that lead outside it, such as version "../x", are rejected before any
            // download.
            if (!isWithin(baseDir, baseDir + zipFileName) || !isWithin(baseDir, baseDir + version)) {
                return false;
            }
            if (packageExists(zipFileUrl, expectedSha1, version)) {
                return true;
            }
            if (FileUtils2.downloadFile(zipFileUrl, baseDir + zipFileName)) {
                String actualSha1 = FileUtils2.sha1(baseDir + zipFileName);
                // A null hash is treated like a mismatch, so the file is never unzipped.
                if (actualSha1 != null && actualSha1.equals(expectedSha1)) {
                    if (FileUtils2.unzipFile(baseDir, baseDir, zipFileName, version)) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            Log.e(logTag, e.getMessage());
            NovaCodeLog.e(FileUtils2.class, "midas_task_checkUpdatePKG", "midas_log:checkUpdatePKG failed");
        }
        return false;
    }

    /**
     * Compares canonical paths, so ".." and symbolic links are resolved first. The separator added
     * to the base keeps a sibling such as "/a/ADStylesX" from matching "/a/ADStyles", and a path
     * equal to the base itself fails. An empty base means the working directory, and an
     * IOException counts as outside.
     */
    private static boolean isWithin(String base, String path) {
        try {
            String basePath = new File(TextUtils.isEmpty(base) ? "." : base).getCanonicalPath();
            String targetPath = new File(path).getCanonicalPath();
            String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
            return targetPath.startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Only the version folder's existence decides the result, so a present folder skips both the
     * download and the checksum.
     */
    private boolean packageExists(String zipFileUrl, String expectedSha1, String version) {
        File versionDir = new File(baseDir + version);
        if (versionDir.exists()) {
            return true;
        }
        return false;
    }

    /**
     * Under the meta object's lock it sets the active version. If the version is already listed,
     * meta.json is rewritten as it is. Otherwise a new entry is built from the package's files and
     * cells, old entries are flagged, ResourceCache is updated and meta.json is written. It
     * returns false on a null meta, a null version list, a failed write or any exception, such as
     * null file or cell lists.
     */
    private boolean saveMeta(VersionInfo2 packageInfo) {
        try {
            if (metaInfo == null) {
                return false;
            }
            List<FileInfo2> viewFiles = packageInfo.getFiles();
            List<CellInfo2> picassoFiles = packageInfo.getCells();
            String latestVersion = packageInfo.getVersion();
            if (metaInfo != null) {
                // Locked on the meta object because onMetaInfoLoaded hands this task the same
                // instance it stores as the cached meta.
                synchronized (metaInfo) {
                    metaInfo.setActiveVersion(packageInfo.getVersion());
                    if (metaInfo.getVersions() != null) {
                        for (MidasMetaInfo.VersionInfo existingVersion : metaInfo.getVersions()) {
                            // An already listed version, as when its folder was fetched again,
                            // only needs the new active version saved; no entry is added and the
                            // cache is left as it is.
                            if(existingVersion.getVersion().equals(latestVersion)) {
                                String metadata = new Gson().toJson(metaInfo);
                                if (metadata != null) {
                                    return FileUtils2.writeText(metaFilePath, metadata);
                                }
                            }
                        }
                        List<String> deletedVersions = new ArrayList<>();
                        if(metaInfo.getVersions() != null) {
                            // 删除过期数据包
                            if(metaInfo.getVersions().size() >= maxVersionCount) {
                                // Flags the first size minus maxVersionCount entries without
                                // removing them from the list: with 5 entries, indexes 0 and 1 are
                                // flagged, and with 3 none are. The new entry is appended
                                // afterwards, so a list of 3 grows to 4 live entries before the
                                // next run trims it.
                                for (int i = 0; i < metaInfo.getVersions().size() - maxVersionCount; i++) {
                                    if(metaInfo.getVersions().get(i) != null) {
                                        metaInfo.getVersions().get(i).setDeleted(true);
                                        deletedVersions.add(metaInfo.getVersions().get(i).getVersion());
                                    }
                                }
                            }

                            // 修改meta
                            List<MidasMetaInfo.VersionInfo.ViewInfo> viewInfoList = new ArrayList<>();
                            for (int i = 0; i < viewFiles.size(); i++) {
                                MidasMetaInfo.VersionInfo.ViewInfo viewInfo = new MidasMetaInfo.VersionInfo.ViewInfo();
                                viewInfo.setFilePath(viewFiles.get(i).getFilePath());
                                viewInfo.setViewKind(viewFiles.get(i).getFileName());
                                viewInfoList.add(viewInfo);
                            }
                            List<MidasMetaInfo.VersionInfo.PicassoInfo> picassoInfoList = new ArrayList<>();
                            for (int i = 0; i < picassoFiles.size(); i++) {
                                MidasMetaInfo.VersionInfo.PicassoInfo picassoInfo = new MidasMetaInfo.VersionInfo.PicassoInfo();
                                picassoInfo.setCellName(picassoFiles.get(i).getCellName());
                                picassoInfo.setFilePath(picassoFiles.get(i).getFilePath());
                                picassoInfoList.add(picassoInfo);
                            }
                            MidasMetaInfo.VersionInfo newVersion = new MidasMetaInfo.VersionInfo();
                            newVersion.setCells(picassoInfoList);
                            newVersion.setViews(viewInfoList);
                            newVersion.setDeleted(false);
                            newVersion.setVersion(latestVersion);
                            // Stores the file name taken from the getChecksum value, the same
                            // value verifyPackage downloaded from.
                            newVersion.setZipFileName(FileUtils2.getFileName(packageInfo.getChecksum()));
                            newVersion.setViewTypes(packageInfo.getVersionCodes());
                            metaInfo.getVersions().add(newVersion);
                            // 内存清除
                            ResourceCache.removeVersions(deletedVersions);
                            // removeVersions has just dropped the flagged versions' scripts;
                            // addCells now loads only cells not already cached, reading every
                            // non-deleted version's scripts from disk.
                            ResourceCache.addCells(buildCellMaps(metaInfo));
                            // 数据持久化本地
                            String serializedMetaInfo = new Gson().toJson(metaInfo);
                            if (serializedMetaInfo != null) {
                                Log.i(logTag, "meta.json size " + serializedMetaInfo.length());
                                return FileUtils2.writeText(metaFilePath, serializedMetaInfo);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            Log.e(logTag, e.getMessage());
        }
        return false;
    }

    /**
     * Flattens each non-deleted version's cells into maps keyed "version", "name" and "filepath",
     * the keys ResourceCache.addCells reads; a version with null cells adds nothing.
     */
    private static List<Map<String, String>> buildCellMaps(MidasMetaInfo metaInfo) {
        List<Map<String, String>> cellList = new ArrayList<>();
        for(int i=0;i < metaInfo.getVersions().size();i++){
            if(!metaInfo.getVersions().get(i).isDeleted()){
                List<MidasMetaInfo.VersionInfo.PicassoInfo> cells = metaInfo.getVersions().get(i).getCells();
                if(cells != null){
                    for(int j = 0;j < cells.size();j++){
                        Map<String, String> cell = new HashMap<>();
                        cell.put("version",metaInfo.getVersions().get(i).getVersion());
                        cell.put("name",cells.get(j).getCellName());
                        cell.put("filepath",cells.get(j).getFilePath());
                        cellList.add(cell);
                    }
                }
            }
        }
        return cellList;
    }

    /**
     * Subclass hook that turns the raw package-info response into VersionInfo2; returning null or
     * throwing makes the run report failure.
     */
    public abstract VersionInfo2 parseResponse(BaseResponse2 response);
}
