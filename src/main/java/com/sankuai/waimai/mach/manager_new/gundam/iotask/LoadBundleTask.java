/*
 * Finds a bundle's files on disk, checks meta.json, the CSS text and the binary against the
 * checksums in meta, and builds a CacheData holding the parsed CSS map and the binary bytes.
 * execute works out the directory from the store root, the bundle name and the expected file name,
 * or from a locked local bundle in debug mode. It passes that directory to loadCache, then copies
 * path, file name and cache data onto bundleInfo before setting resultInfo. loadCache adds each
 * accepted file's length to bundleSize as it goes. On a failed check it deletes the directory
 * through clearOnError, stores a CacheException on bundleInfo and throws that same exception, so a
 * broken bundle is gone before the error leaves execute.
 */
package com.sankuai.waimai.mach.manager_new.gundam.iotask;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.waimai.machpro.MachProConfig;
import com.sankuai.waimai.mach.common.ContextHolder;
import com.sankuai.waimai.mach.common.DevSettings;
import com.sankuai.waimai.mach.manager.cache.CacheData;
import com.sankuai.waimai.mach.manager.cache.BundleMeta;
import com.sankuai.waimai.mach.manager.cache.CacheException;
import com.sankuai.waimai.mach.manager.download.update.BundleInfo;
import com.sankuai.waimai.mach.manager_new.common.BundleChecks;
import com.sankuai.waimai.mach.manager_new.common.FileUtils2;
import com.sankuai.waimai.mach.manager_new.common.GundamLogger;
import com.sankuai.waimai.mach.manager_new.gundam.MPGundamBundleInfoExt;
import com.sankuai.waimai.mach.manager_new.gundam.store.BundleStore;
import com.sankuai.waimai.mach.manager_new.prefs.BundlePrefs;
import com.sankuai.waimai.mach.manager_new.prefs.IoTask;
import com.sankuai.waimai.mach.utils.DigestUtil;
import com.sankuai.waimai.machpro.util.CssValueParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Map;

/**
 * 加载Bundle任务
 */
public final class LoadBundleTask extends IoTask<MPGundamBundleInfoExt> {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8864387948572811119L);
    }

    /** Gundam包信息 */
    public final MPGundamBundleInfoExt bundleInfo;

    /** 构造函数 */
    public LoadBundleTask(BundlePrefs bundlePrefs, MPGundamBundleInfoExt bundleInfo) {
        super(bundlePrefs);
        this.bundleInfo = bundleInfo;
    }

    @Override
    public final int getPriority() {
        return 10;
    }

    @Override
    public final String getTaskName() {
        return "IOTaskLoadGundam | ";
    }

    @Override
    public final void execute() throws Exception {
        super.execute();
        BundleInfo taskInfo = getTaskInfo();
        String bundleId = taskInfo.getName();
        String bundleDir = BundleStore.getInstance().bundleDir + File.separator + bundleId;
        // 需要校验的gundam包名
        String gundamName = BundleChecks.getFileName(taskInfo);
        // Example: store root /r, bundle name shop and file name shop_v2 give /r/shop/shop_v2, the
        // directory that all later file names hang off.
        String bundleDirPath = bundleDir + File.separator + gundamName;
        String expectBundleVersion = taskInfo.getBundleVersion();
        // 优先使用本地的包进行debug
        if (MachProConfig.getInstance().debugEnabled) {
            DevSettings devSettings = ContextHolder.getInstance().devSettings;
            // When debug is on and a lock entry exists for this bundle, both the directory and the
            // expected version come from that entry, while fileName below still uses the name from
            // the task info.
            if (devSettings != null && devSettings.getLockBundleInfo(bundleId) != null) {
                bundleDirPath = devSettings.getLockBundleInfo(bundleId).bundleDir;
                expectBundleVersion = devSettings.getLockBundleInfo(bundleId).version;
            }
        }

        // 先加载缓存
        CacheData cacheData = loadCache(bundleDirPath, bundleId, expectBundleVersion);

        // cacheData.tag is the directory loadCache was given, so in debug mode bundlePath points
        // at the locked directory.
        bundleInfo.bundlePath = cacheData.tag;
        bundleInfo.fileName = gundamName;
        bundleInfo.cacheData = cacheData;
        resultInfo = bundleInfo;
    }

    /**
     * 验证bundle文件完整性
     */
    private CacheData loadCache(final String bundleDir, final String biz, final String version) throws Exception {
        // 已加载热修复补丁时交由补丁执行
        Object[] args = {bundleDir, biz, version};
        // The version argument is only carried along in mimeType; the checks below compare meta's
        // format field and checksums, not this value.
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "b122a96a715d418826f74dfe2f0ec7e8",
                4611686018427387904L)) {
            return (CacheData) PatchProxy.accessDispatch(args, this, redirect, false,
                    "b122a96a715d418826f74dfe2f0ec7e8");
        }
        File dirFile = new File(bundleDir);
        // A missing directory throws before any file is touched, so nothing is deleted and
        // bundleSize is left as it was.
        if (!dirFile.exists()) {
            this.bundleInfo.cacheException =
                    new CacheException(17810);
            throw bundleInfo.cacheException;
        }

        /* gundam缓存文件信息 */
        CacheData gundamData = new CacheData();
        gundamData.encoding = biz;
        gundamData.mimeType = version;
        gundamData.key = biz;
        gundamData.tag = bundleDir;
        gundamData.name = biz;

        String metaFile = bundleDir + File.separator + "meta.json";
        // File.separator is '/' on Android, so both spellings build the same paths; the zip and
        // plain names are alternatives tried in turn below.
        String cssJodeZIPFile = bundleDir + "/bundle.css.json.zip";
        String cssJsonFile = bundleDir + File.separator + "bundle.css.json";
        String qbcZipFile = bundleDir + "/bundle.qbc.zip";
        String qbcFile = bundleDir + "/bundle.qbc";

        // 读取 meta.json 文件
        String metaText = BundleChecks.readText(metaFile);
        BundleMeta bundleMeta;
        try {
            // Malformed JSON is mapped to null, and Gson also returns null for null or empty text,
            // so all three cases fail the check below.
            bundleMeta = new Gson().fromJson(metaText, BundleMeta.class);
        } catch (JsonParseException e) {
            bundleMeta = null;
        }
        // checksums must be present because both hash checks below read from it.
        if (bundleMeta == null || bundleMeta.checksums == null) {
            clearOnError(dirFile);
            this.bundleInfo.cacheException =
                    new CacheException(17904);
            throw bundleInfo.cacheException;
        }
        // 最新meta.json版本校验
        if (!TextUtils.equals(bundleMeta.version, "2021-03-27")) {
            clearOnError(dirFile);
            this.bundleInfo.cacheException =
                    new CacheException(17905);
            throw bundleInfo.cacheException;
        }

        // 记录meta文件大小
        bundleInfo.bundleSize += new File(metaFile).length();

        gundamData.source = bundleMeta;

        // 读取 css 文本
        String cssText = FileUtils2.readFileText(cssJodeZIPFile);
        // The zip text is preferred. A null or empty read falls back to bundle.css.json, whose
        // length is counted before its text is checked, and File.length gives 0 for a missing
        // file.
        if (!TextUtils.isEmpty(cssText)) {
            // 记录css.zip文件大小
            bundleInfo.bundleSize += new File(cssJodeZIPFile).length();
        } else {
            // 读取 css.json 文本
            cssText = BundleChecks.readText(cssJsonFile);
            // 记录css.json文件大小
            bundleInfo.bundleSize += new File(cssJsonFile).length();
        }
        if (cssText != null) {
            // Trimming comes before the hash, so the checksum covers the trimmed text, and
            // whitespace-only CSS becomes empty and fails the next check.
            cssText = cssText.trim();
        }
        if (TextUtils.isEmpty(cssText)) {
            clearOnError(dirFile);
            this.bundleInfo.cacheException =
                    new CacheException(17906);
            throw bundleInfo.cacheException;
        }
        /* 验证css.json文件hash */
        String textHash = DigestUtil.digestToHex(cssText);
        // An empty digest is rejected as well as a mismatch with checksums.textHash.
        if (TextUtils.isEmpty(textHash) || !TextUtils.equals(bundleMeta.checksums.textHash, textHash)) {
            clearOnError(dirFile);
            this.bundleInfo.cacheException =
                    new CacheException(17907);
            throw bundleInfo.cacheException;
        }

        // 解析为 Map
        Map<String, Object> extras = new Gson().fromJson(cssText, new TypeToken<Map<String, Object>>() {}.getType());
        gundamData.extras = extras;

        // 读取二进制文件
        InputStream binaryZipInput = FileUtils2.openInputStream(qbcZipFile);
        byte[] buffer;
        // A null stream is taken to mean no zip is present, and the plain bundle.qbc path is used
        // instead.
        if (binaryZipInput != null) { // zip格式
            // 读取 bundle.qbc.zip
            try {
                buffer = CssValueParser.readAllBytes(binaryZipInput);
            } finally {
                FileUtils2.closeQuietly(binaryZipInput);
            }
            if (buffer == null || buffer.length <= 0) {
                clearOnError(dirFile);
                this.bundleInfo.cacheException =
                        new CacheException(17908);
                throw bundleInfo.cacheException;
            }
            // The zip branch hashes the bytes already in memory; the plain branch below hashes the
            // file on disk first and reads it afterwards.
            String binaryHash = DigestUtil.digestBytesToHex(buffer);
            if (binaryHash.equals(bundleMeta.checksums.binaryHash)) {
                // qbc文件hash验证通过
            } else {
                clearOnError(dirFile);
                this.bundleInfo.cacheException =
                        new CacheException(17909);
                throw bundleInfo.cacheException;
            }

            // 记录qbc.zip文件大小
            bundleInfo.bundleSize += new File(qbcZipFile).length();
        } else { // qbc格式
            File binaryFile = new File(qbcFile);
            if (!binaryFile.exists()) {
                clearOnError(dirFile);
                this.bundleInfo.cacheException =
                        new CacheException(17908);
                throw bundleInfo.cacheException;
            }
            // verifyFileHash returns false on an empty digest as well as on a mismatch.
            if (!verifyFileHash(binaryFile, bundleMeta.checksums.binaryHash)) {
                clearOnError(dirFile);
                this.bundleInfo.cacheException =
                        new CacheException(17909);
                throw bundleInfo.cacheException;
            }
            FileInputStream binaryInput = null;
            try {
                binaryInput = new FileInputStream(binaryFile);
                buffer = CssValueParser.readAllBytes(binaryInput);
            } finally {
                FileUtils2.closeQuietly(binaryInput);
            }
            if (buffer == null || buffer.length <= 0) {
                clearOnError(dirFile);
                this.bundleInfo.cacheException = new CacheException(17908);
                throw bundleInfo.cacheException;
            }

            // 记录qbc文件大小
            bundleInfo.bundleSize += new File(qbcFile).length();
        }
        // 设置数据信息
        gundamData.data = buffer;
        // data holds the bytes exactly as read from disk, so in the zip branch they are the .zip
        // file's own bytes.
        return gundamData;
    }

    private void clearOnError(File bundleDir) {
        Object[] args = {bundleDir};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "90b40c41c45782850aa32d02e8fa1610",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "90b40c41c45782850aa32d02e8fa1610");
            return;
        }
        // The whole bundle directory is deleted, in debug mode the locked local one too, so files
        // that failed a check are not read again from this path.
        FileUtils2.deleteFile(bundleDir);
        GundamLogger.error("IOTaskLoadGundam | " + BundleChecks.getFileName(getTaskInfo()) + "加载错误，删除本地文件");
    }

    @Override
    public final void cleanup() {
        super.cleanup();
    }

    /**
     * 验证文件hash值
     */
    private boolean verifyFileHash(File file, String expectedHash) {
        Object[] args = {file, expectedHash};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "fffe9af51693d27422a1f09fd66db2e6",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, redirect, false,
                    "fffe9af51693d27422a1f09fd66db2e6");
        }
        String actualHash = DigestUtil.fileDigest(file);
        // Returns false when the digest is null or empty or differs from expectedHash; a null
        // expectedHash never matches a non-empty digest.
        return !TextUtils.isEmpty(actualHash) && TextUtils.equals(actualHash, expectedHash);
    }
}
