/*
 * Runs on a worker thread to turn a cached bundle directory into a CacheData: it reads meta.json,
 * checks its format version, reads and hashes bundle.css.json, verifies bundle.qbc against the
 * hash recorded in the meta, and then reads the binary into memory. Every failed step goes through
 * notifyFailure, which drops a _DELETE_ marker file in the bundle directory before reporting the
 * error, so a broken cache is flagged for removal. Only a bundle that passes every check reaches
 * onSuccess. Callbacks run on whatever thread runs run(), and the callback may be null.
 */
package com.sankuai.waimai.mach.assistant.playground.machpro.manager;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.paladin.Paladin;
import com.sankuai.waimai.mach.assistant.playground.machpro.MPBundleInfo;
import com.sankuai.waimai.mach.assistant.playground.machpro.PlaygroundBundleUtils;
import com.sankuai.waimai.mach.manager.cache.BundleMeta;
import com.sankuai.waimai.mach.manager.cache.CacheData;
import com.sankuai.waimai.mach.manager_new.common.BundleChecks;
import com.sankuai.waimai.mach.utils.DigestUtil;
import com.sankuai.waimai.machpro.util.CssValueParser;
import com.sankuai.waimai.machpro.util.MachProLogger;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Map;

/**
 * 从缓存加载bundle，并检查缓存文件的完整性。
 * 如果缓存文件完整，返回缓存结果。
 * 如果缓存文件不完整，在此文件夹中创建_DELETE_标记。
 */
public final class BundleCacheLoader implements Runnable {

    /**
     * Receives the result of run(); callers should expect it on the loader's thread, not on the
     * main thread.
     */
    public interface LoadCallback {
        void onSuccess(final CacheData data);

        void onFailure(LoadError error);
    }

    static {
        Paladin.record(-5344662692644578614L);
    }

    /**
     * Identifies the bundle; bundleKey turns it into the name of its directory under the template
     * dir.
     */
    public MPBundleInfo.BundleEntry bundleInfo;
    public LoadCallback callback;

    public BundleCacheLoader(MPBundleInfo.BundleEntry bundleInfo, LoadCallback callback) {
        this.callback = callback;
        this.bundleInfo = bundleInfo;
    }


    @Override
    public final void run() {
        // 从缓存中加载bundle
        if (!PlaygroundBundleUtils.isBundleCached(bundleInfo)) {
            // A bundle not marked as cached is reported as no resource; notifyFailure still marks
            // its directory if one exists.
            this.notifyFailure(new LoadError(LoadError.CODE_NO_RESOURCE));
            return;
        }
        try {
            // Directory layout is template dir / bundle key, holding meta.json, bundle.css.json,
            // bundle.qbc and possibly the _DELETE_ marker.
            String bundleDir = PlaygroundBundleUtils.getTemplateDir() + File.separator + PlaygroundBundleUtils.bundleKey(bundleInfo);
            CacheData cacheData = new CacheData();
            // The name and version are carried in encoding and mimeType, and tag keeps the
            // directory path; BundleLoader's bundleKey joins the first two back as name@version.
            cacheData.encoding = bundleInfo.bundleName;
            cacheData.mimeType = bundleInfo.bundleVersion;
            cacheData.tag = bundleDir;

            // 先读取meta.json
            String metaJson = BundleChecks.readText(bundleDir + File.separator + "meta.json");
            BundleMeta meta = new Gson().fromJson(metaJson, BundleMeta.class);
            // A null meta, as from a missing or empty file, or one without its file hash table
            // cannot be checked, so it counts as a read failure.
            if (meta == null || meta.files == null) {
                this.notifyFailure(new LoadError(LoadError.CODE_READ_FAILED));
                return;
            }
            // Only meta written in this exact format version is accepted; any other value is
            // treated as a read failure.
            if (!TextUtils.equals(meta.version, "2021-03-27")) {
                this.notifyFailure(new LoadError(LoadError.CODE_READ_FAILED));
                return;
            }
            cacheData.source = meta;

            // 读取css文件，检查哈希
            String cssJson = BundleChecks.readText(bundleDir + File.separator + "bundle.css.json");
            if (cssJson != null) {
                // Trimmed before the empty check and before hashing, so the digest is taken over
                // the text without surrounding whitespace.
                cssJson = cssJson.trim();
            }
            if (TextUtils.isEmpty(cssJson)) {
                this.notifyFailure(new LoadError(LoadError.CODE_READ_FAILED));
                return;
            }
            String cssMd5 = DigestUtil.digestToHex(cssJson);
            // The CSS text hash is compared with cssMd5 from the meta.
            boolean cssHashCorrect = TextUtils.isEmpty(cssMd5) || TextUtils.equals(meta.files.cssMd5, cssMd5);
            if (!cssHashCorrect) {
                this.notifyFailure(new LoadError(LoadError.CODE_READ_FAILED));
                return;
            }
            // The CSS JSON becomes a generic map; under Gson's default Object mapping, numbers
            // arrive as Double.
            cacheData.extras = new Gson().fromJson(cssJson, new TypeToken<Map<String, Object>>() {
            }.getType());


            // 读取qbc文件，检查哈希
            File binFile = new File(bundleDir + File.separator + "bundle.qbc");
            if (!binFile.exists()) {
                this.notifyFailure(new LoadError(LoadError.CODE_READ_FAILED));
                return;
            }
            // The binary is hashed on disk, against qbcMd5 from the meta, before it is read into
            // memory.
            boolean fileHashCorrect = this.verifyFileHash(binFile, meta.files.qbcMd5);
            if (!fileHashCorrect) {
                this.notifyFailure(new LoadError(LoadError.CODE_READ_FAILED));
                return;
            }
            // 读取二进制文件
            FileInputStream is = new FileInputStream(binFile);
            byte[] binBytes = CssValueParser.readAll(is);
            // An empty binary counts as a read failure even when its hash matched.
            if (binBytes == null || binBytes.length <= 0) {
                this.notifyFailure(new LoadError(LoadError.CODE_READ_FAILED));
                return;
            }
            cacheData.data = binBytes;
            if (callback != null) {
                callback.onSuccess(cacheData);
            }
        } catch (Exception e) {
            // Any exception from the steps above, including JSON parsing and file I/O, is reported
            // as a read failure.
            this.notifyFailure(new LoadError(LoadError.CODE_READ_FAILED));
        }
    }

    /**
     * Compares the DigestUtil file digest of the target with the hash recorded in the meta.
     */
    private boolean verifyFileHash(File targetFile, String deadHash) {
        String bundleHash = DigestUtil.fileDigest(targetFile);
        return TextUtils.isEmpty(bundleHash) || TextUtils.equals(bundleHash, deadHash);
    }

    private void notifyFailure(LoadError error) {
        // The marker is created only when the bundle directory exists, and an existing marker is
        // left as is; a failed create is only logged, so the callback is still invoked.
        File templateDir = new File(PlaygroundBundleUtils.getTemplateDir() + File.separator + PlaygroundBundleUtils.bundleKey(bundleInfo));
        if (templateDir.exists() && templateDir.isDirectory()) {
            File deleteTag = new File(templateDir.getAbsolutePath() + File.separator + "_DELETE_");
            if (!deleteTag.exists()) {
                try {
                    deleteTag.createNewFile();
                } catch (IOException e) {
                    MachProLogger.warn("create _DELETE_ tag failed!");
                }
            }
        }

        if (callback != null) {
            callback.onFailure(error);
        }
    }
}
