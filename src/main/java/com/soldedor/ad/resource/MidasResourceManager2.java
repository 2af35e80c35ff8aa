/*
 * Keeps versioned resource folders under one root directory, described by a JSON meta file.
 * loadLocalMetaInfo seeds the meta file and a built-in zip from app assets when no meta file
 * exists, then parses the file afresh with Gson on each call. The parsed meta goes to
 * updateVersion, which unzips or restores a version folder that is missing or incomplete. It also
 * goes to getDeletedVersions and deleteVersions, which remove the files of flagged versions and
 * drop those entries from that meta object in memory; nothing here writes the meta back to disk.
 */
package com.soldedor.ad.resource;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.soldedor.ad.resource.model.MidasMetaInfo;
import com.soldedor.ad.resource.model.MidasMetaInfo.VersionInfo;
import com.soldedor.ad.util.FileUtils2;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * midas本地资源文件管理
 */
public final class MidasResourceManager2 {

    private static String logTag = "MidasResourceTool";

    private Context context;
    private String rootDir;             // 本地资源文件的根目录
    private String metaFilePath;        // 本地metainfo文件路径
    private String packageName;         // 包名
    
    public MidasResourceManager2(Context context, String rootDir, String metaFileName) {
        this.context = context;
        // Paths are joined by plain concatenation. With rootDir "/data/res/" and "meta.json" the
        // result is "/data/res/meta.json"; without the trailing slash the file name runs straight
        // into the folder name.
        this.metaFilePath = rootDir + metaFileName;
        this.rootDir = rootDir;
        this.packageName = this.context.getPackageName();
    }
    
    /**
     * 是否获取到了本地的MetaInfo文件
     * 
     * @return
     */
    public final boolean hasMetaFile() {
        // An empty path counts as no meta file; otherwise the answer is whether the file exists on
        // disk right now.
        if (!TextUtils.isEmpty(this.metaFilePath)) {
            return new File(this.metaFilePath).exists();
        }
        return false;
    }
    
    /**
     * 准备基础文件
     * 
     * @return
     */
    private boolean prepareFiles() {
        //保证应用内置的模板存在
        if (!new File(this.metaFilePath).exists()) {
            // Copying happens only when the meta file is absent: first the asset meta.json, then
            // the built-in zip, and either failure returns false. An existing meta file skips both
            // copies, even if the zip is gone.
            if (!FileUtils2.copyAsset(rootDir, "meta.json", context)) {
                return false;
            }
            if (!FileUtils2.copyAsset(rootDir, MidasResourceManager.staticZipName, context)) {
                return false;
            }
        }
        return true;
    }
    
    /**
     * 返回MetaInfo信息。
     * 
     * @return
     */
    private MidasMetaInfo loadMetaInfo() {
        //每次都重新读取meta文件
        MidasMetaInfo metaInfo = parseMetaInfo(this.metaFilePath);
        if (metaInfo != null) {
            return metaInfo;
        } else {
            return null;
        }
    }
    
    /**
     * 解析meta字符串信息
     * 
     * @param metaPath
     * @return
     */
    private static MidasMetaInfo parseMetaInfo(String metaPath) {
        MidasMetaInfo metaInfo = null;
        try {
            // Reads the whole file as one string. On IllegalStateException or JsonSyntaxException
            // the meta file is deleted, so the next loadLocalMetaInfo recopies the asset
            // meta.json, and null is returned.
            String metaStr = FileUtils2.readText(metaPath);
            Gson gson = new Gson();
            metaInfo = gson.fromJson(metaStr, MidasMetaInfo.class);
        } catch (IllegalStateException ise) {
            FileUtils2.deleteFile(metaPath);
        } catch (JsonSyntaxException jse) {
            FileUtils2.deleteFile(metaPath);
        }
        return metaInfo;
    }
    
    /**
     * 展平meta信息（未删除版本的每个cell信息）
     * 
     * @param metaInfo
     * @return
     */
    public static List<Map<String, String>> flattenCells(MidasMetaInfo metaInfo) {
        // Produces one map per cell of each version not flagged deleted, keyed version, name and
        // filepath. For example, version A with cells x and y plus a deleted version B yields two
        // maps, both with version A. A null cell list adds nothing; metaInfo and its version list
        // must not be null.
        List<Map<String, String>> cellInfo = new ArrayList<Map<String, String>>();
        
        for (int i = 0; i < metaInfo.getVersions().size(); i++) {
            if (!metaInfo.getVersions().get(i).isDeleted()) {
                List<VersionInfo.PicassoInfo> picassoColumn = metaInfo.getVersions().get(i).getCells();
                if (picassoColumn != null) {
                    for (int j = 0; j < picassoColumn.size(); j++) {
                        Map<String, String> map = new HashMap<String, String>();
                        map.put("version", metaInfo.getVersions().get(i).getVersion());
                        map.put("name", picassoColumn.get(j).getCellName());
                        map.put("filepath", picassoColumn.get(j).getFilePath());
                        cellInfo.add(map);
                    }
                }
            }
        }
        return cellInfo;
    }

    /**
     * 根据版本号，更新本地文件
     * 
     * @param version meta里返回的版本信息
     * @param metaInfo 本地meta信息
     * @return
     */
    public final boolean updateVersion(String version, MidasMetaInfo metaInfo) {
        // Returns true at once when rootDir+version exists and every cell file is present.
        // Otherwise it acts on the first entry whose version matches: unzip its zip if it is on
        // disk; else, if it names the built-in zip, recopy that asset and unzip it; else restore
        // meta.json and report false. A version missing from the meta ends with true, and any
        // exception gives false.
        try {
            // 本地版本检测, 存在目录且完整则更新成功
            if (!new File(this.rootDir + version).exists() || !isVersionComplete(version, metaInfo)) {
                for (int i = 0; i < metaInfo.getVersions().size(); i++) {
                    VersionInfo versionInfo = metaInfo.getVersions().get(i);
                    if (version.equals(versionInfo.getVersion())) {
                        // 如果压缩包已存在，则解压出来
                        if (new File(this.rootDir + versionInfo.getZipFileName()).exists()) {
                            // The unzip result is the update result; completeness is not checked
                            // again afterwards.
                            if (!FileUtils2.unzipFile(this.rootDir, this.rootDir, versionInfo.getZipFileName(), version)) {
                                return false;
                            }
                            else {
                                return true;
                            }
                        }
                        else {
                            // 使用应用内置的压缩包
                            if (MidasResourceManager.staticZipName.equals(versionInfo.getZipFileName())) {
                                // This branch runs only when the zip is not on disk, so the asset
                                // copy has to come before the unzip.
                                if (!FileUtils2.copyAsset(this.rootDir, MidasResourceManager.staticZipName, this.context)) {
                                    return false;
                                }
                                if (!FileUtils2.unzipFile(this.rootDir, this.rootDir, MidasResourceManager.staticZipName, version)) {
                                    return false;
                                }
                                else {
                                    return true;
                                }
                            }

                            // 否则恢复内置的meta文件
                            FileUtils2.copyAsset(this.rootDir, "meta.json", this.context);
                            return false;
                        }
                    }
                }
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }
    
    /**
     * 检测某个版本的资源文件是否完整
     * 
     * @param version
     * @param metaInfo
     * @return
     */
    private boolean isVersionComplete(String version, MidasMetaInfo metaInfo) {
        // Checks rootDir+version+"/"+filePath for each cell. For example, version "3" with a cell
        // path "a/b.png" needs rootDir+"3/a/b.png". A version with no cells, or one absent from
        // the meta, counts as complete.
        for (int i = 0; i < metaInfo.getVersions().size(); i++) {
            VersionInfo versionInfo = metaInfo.getVersions().get(i);
            if (!version.equals(versionInfo.getVersion())) {
                continue;
            }
            
            List<VersionInfo.PicassoInfo> cellList = versionInfo.getCells();
            if (cellList != null) {
                for (int j = 0; j < cellList.size(); j++) {
                    VersionInfo.PicassoInfo resourceInfo = cellList.get(j);
                    String filePath = this.rootDir + version + "/" + resourceInfo.getFilePath();
                    if (!new File(filePath).exists()) {
                        return false;
                    }
                }
            }
        }
        return true;
    }
    
    /**
     * 获取需要删除的版本信息列表
     * 
     * @param metaInfo
     * @return
     */
    public final List<VersionInfo> getDeletedVersions(MidasMetaInfo metaInfo) {
        // Never returns null: a null meta or a null version list gives an empty list, and null
        // entries are skipped. The list holds the meta's own VersionInfo objects.
        List<VersionInfo> deletedVersions = new ArrayList<VersionInfo>();
            if (metaInfo == null) {
                return deletedVersions;
            }
            List<VersionInfo> versions = metaInfo.getVersions();
            if (versions != null) {
                for (int i = 0; i < versions.size(); i++) {
                    VersionInfo version = versions.get(i);
                    if (version != null && version.isDeleted()) {
                        deletedVersions.add(versions.get(i));
                    }
                }
            }
        return deletedVersions;
    }
    
    /**
     * 删除版本
     * @param deletedVersions
     * @param deleteDir
     * @param metaInfo
     */
    public final void deleteVersions(List<VersionInfo> deletedVersions, String deleteDir, MidasMetaInfo metaInfo) {
        // For each version this deletes the folder deleteDir/version and the file
        // deleteDir/zipFileName, then removes the entry from metaInfo. An exception stops the
        // remaining versions and is only logged.
        try {
            for (int i = 0; i < deletedVersions.size(); i++) {
                // 删除解压出来的文件夹
                VersionInfo version = deletedVersions.get(i);
                String deletedDir = deleteDir + "/" + version.getVersion();
                File deletedf = new File(deletedDir);
                if(deletedf.exists()){
                    FileUtils2.deleteRecursively(deletedf);
                }
                // 删除之前下载的压缩包
                deletedDir = deleteDir + "/" + version.getZipFileName();
                deletedf = new File(deletedDir);
                if (deletedf.exists()) {
                    deletedf.delete();
                }
                
                // 同时更新metainfo信息：删除已经删除的文件信息
                removeVersion(deletedVersions.get(i).getVersion(), metaInfo);
            }
        } catch (Exception e) {
            Log.e(logTag, e.getMessage());
        }
    }
    
    private void deleteVersionFiles(VersionInfo version, String deleteDir) {
        // 删除解压出来的文件夹
        String deletedDir = deleteDir + "/" + version.getVersion();
        File deletedf = new File(deletedDir);
        if(deletedf.exists()){
            FileUtils2.deleteRecursively(deletedf);
        }
        // 删除之前下载的压缩包
        deletedDir = deleteDir + "/" + version.getZipFileName();
        deletedf = new File(deletedDir);
        if (deletedf.exists()) {
            deletedf.delete();
        }
    }
    
    /**
     * 从metaInfo中移除指定版本的信息
     * 
     * @param version
     * @param metaInfo
     * @return
     */
    private boolean removeVersion(String version, MidasMetaInfo metaInfo) {
        // Removes only the first entry whose version equals the argument and returns true. It
        // returns false for a null meta or when nothing matches. Every entry's version must be
        // non-null, because equals is called on it.
        if (metaInfo == null) {
            return false;
        }
        
        for (int i = 0; i < metaInfo.getVersions().size(); i++) {
            if (!metaInfo.getVersions().get(i).getVersion().equals(version)) {
                continue;
            } else {
                metaInfo.getVersions().remove(i);
                return true;
            }
        }
        return false;
    }
    
    /**
     * 获取本地MetaInfo文件信息
     * @return
     */
    public final MidasMetaInfo loadLocalMetaInfo() {
        // If seeding from assets fails, null is returned and no file is read. Otherwise the file
        // is parsed anew, so removals made earlier by deleteVersions, which happen only in memory,
        // do not show up.
        if (!prepareFiles()) {
            return null;
        }
        
        return this.loadMetaInfo();
    }
    
}
