/*
 * Manages encoded dex files kept in the app's files directory, along with their metadata records
 * in BizFileStore. updateDexData takes a BizFileBean that carries either a diff payload or a full
 * payload, and either may be zipped. A diff is patched against the current local file. The result
 * is written to DEX_DIR plus the name plus ".dex", the record is flagged available and saved, the
 * outcome is reported, and a DexUpdateEvent is published on dexUpdateSubject. readDexBytes later
 * checks the file's MD5 against the stored record and returns the XOR-decoded bytes. dexInfoCache
 * is a plain static HashMap shared by the read paths and the removal helpers.
 */
package com.meituan.android.qq.dylib;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.qq.dylib.diff.DiffPatcher;
import com.meituan.android.qq.dylib.utils.BizFileStore;
import com.meituan.android.qq.dylib.utils.DyLogger;
import com.meituan.android.qq.dylib.utils.Md5Utils;
import com.meituan.android.qq.dylib.utils.ReportLogger;
import com.meituan.android.qq.dylib.utils.StreamCipher;
import com.meituan.android.qq.dylib.utils.ZipUnpacker;
import com.meituan.android.singleton.AppHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.FileChannel;
import java.util.HashMap;
import java.util.Map;

import rx.subjects.BehaviorSubject;

/**
 * Each method begins with a PatchProxy check: when PatchProxy.isSupport accepts the call, it goes
 * to PatchProxy.accessDispatch with the same arguments, and the body below is skipped.
 */
public final class DexDataManager {
    static {
        Paladin.record(-460674956198306596L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    public static final String TAG = "DexDataMgr";
    /**
     * Resolved once, when the class loads, from AppHolder's context, so that context must exist
     * before this class is first touched. The path is the files directory, a separator, an empty
     * segment and another separator, e.g. ".../files" becomes ".../files//".
     */
    public static final String DEX_DIR = AppHolder.getContext().getFilesDir().getAbsolutePath()
            + File.separator + "" +
            File.separator;
    public static final String DEX_SUFFIX = ".dex";

    /**
     * Builds the same path as DEX_DIR, but from the given context instead of AppHolder's.
     */
    private static String getDexDirPath(Context ctx) {
        return ctx.getFilesDir().getAbsolutePath() + File.separator + "" +
                File.separator;
    }

    /**
     * Name-to-record cache filled by readDexBytes and getDexInfo. Entries are dropped by removeDex
     * and by a failed MD5 check in readDexBytes. No lock guards it.
     */
    public static Map<String, FileBaseInfo> dexInfoCache = new HashMap<>();

    /**
     * 加载本地dex数据信息，rdex业务文件
     */
    public static FileBaseInfo loadDexInfo(String dexName) {
        return BizFileStore.loadFile(dexName);
    }

    /**
     * 本地数据是否可用
     *
     * @param dexName 业务文件名
     * @return true可用，false不可用
     */
    public static boolean isDexAvailable(String dexName) {
        return BizFileStore.getFlag(dexName);
    }

    /**
     * 读取dex数据（byte[]），若本地不可用，会抛出IllegalStateException异常
     *
     * @param dexName 业务文件名
     * @return 返回byte[]对象
     */
    public static byte[] readDexBytes(String dexName) throws IllegalStateException {
        if (PatchProxy.isSupport(new Object[]{dexName}, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[]{dexName}, null, changeQuickRedirect, true, "");
        }
        try {
            // A missing record throws here, and the catch below rewraps it, so callers see
            // "dexData err: dex no exit".
            FileBaseInfo info = BizFileStore.loadFile(dexName);
            if (info != null) {
                dexInfoCache.put(dexName, info);
            } else {
                throw new IllegalStateException("dex no exit");
            }
            File dexFile = new File(DEX_DIR + dexName + DEX_SUFFIX);
            FileInputStream fis = new FileInputStream(dexFile);
            FileChannel fileChannel = fis.getChannel();
            // Hashing reads the stream to its end, which is why the channel is moved back to
            // position 0 before decoding.
            String md5 = Md5Utils.md5OfStream(fis);
            // An empty stored md5 skips the integrity check; otherwise the file's hash must equal
            // the recorded one.
            if (dexInfoCache != null && (TextUtils.isEmpty(info.md5) || TextUtils.equals(info.md5, md5))) {
                fileChannel.position(0);
                // XOR-decodes the file from its start with StreamCipher.key into the array handed
                // back to the caller.
                byte[] result = StreamCipher.xorStream(fis, StreamCipher.key);
                if (dexInfoCache != null) {
                    String version = info.version;
                }
                return result;
            } else {
                if (PatchProxy.isSupport(new Object[]{dexName}, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{dexName}, null, changeQuickRedirect, true, "");
                } else {
                    // On an MD5 mismatch, the cache entry, the .dex file and the BizFileStore
                    // record are all dropped. The next read then fails at the missing record until
                    // updateDexData writes a new copy.
                    dexInfoCache.remove(dexName);
                    deleteDexFile(dexName);
                }
                throw new IllegalStateException("md5 err");
            }
        } catch (Throwable e) {
            // Every failure above, including the two IllegalStateExceptions thrown inside the try,
            // leaves as a new IllegalStateException whose message starts with "dexData err: ".
            throw new IllegalStateException("dexData err: " + e.getMessage());
        }
    }

    /**
     * 获取数据的基础信息
     *
     * @param dexName 业务文件名
     * @return 返回业务文件信息
     */
    public static FileBaseInfo getDexInfo(String dexName) {
        if (PatchProxy.isSupport(new Object[]{dexName}, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            return (FileBaseInfo) PatchProxy.accessDispatch(new Object[]{dexName}, null, changeQuickRedirect, true, "");
        }
        // The cache is checked first. A null from the store is not cached, so an unknown name
        // reaches BizFileStore on every call.
        FileBaseInfo bizInfo = dexInfoCache.get(dexName);
        if (bizInfo != null) {
            return bizInfo;
        }
        FileBaseInfo fileBaseInfo = BizFileStore.loadFile(dexName);
        if (fileBaseInfo != null) {
            dexInfoCache.put(dexName, fileBaseInfo);
        }
        return fileBaseInfo;
    }

    /**
     * 得到patch完成的bytes数组
     *
     * @param bizFileBean 业务dex的数据bean
     * @return patch完成的bytes数据
     */
    private static byte[] patchDexBytes(@NonNull BizFileBean bizFileBean) {
        if (PatchProxy.isSupport(new Object[]{bizFileBean}, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[]{bizFileBean}, null, changeQuickRedirect, true, "");
        }
        try {
            DyLogger.log(TAG, "patchFile");
            DiffPatcher diffPatcher = new DiffPatcher(bizFileBean.fileName, bizFileBean.fileType);
            byte[] diffData = bizFileBean.diffFoodData;
            // The diff payload may arrive zipped; in that case only the first zip entry is used,
            // copied fully into memory.
            if (ZipUnpacker.isZipData(diffData)) {
                InputStream is = ZipUnpacker.unzipFirstEntry(new ByteArrayInputStream(diffData));
                ByteArrayOutputStream bis = new ByteArrayOutputStream();
                copyStream(is, bis);
                diffData = bis.toByteArray();
            }
            // The patcher takes the diff, the unique file id, the version and the expected core
            // MD5 from the bean before applyPatch runs.
            diffPatcher.patchData = diffData;
            diffPatcher.patchUfid = bizFileBean.uniqueFileId;
            diffPatcher.version = bizFileBean.version;
            diffPatcher.expectedMd5 = bizFileBean.coreMd5;
            File dexFile = new File(DEX_DIR + bizFileBean.fileName + DEX_SUFFIX);
            // Reads the current local file as the patch base, so this must run before
            // updateDexData deletes that file.
            FileInputStream fis = new FileInputStream(dexFile);
            fis.getChannel().position(0);
            byte[] origin = StreamCipher.xorStream(fis, StreamCipher.key);
            byte[] result = diffPatcher.applyPatch(origin);
            // The patched bytes pass through StreamCipher.decodeStream before being returned, and
            // the bean drops its diff payload.
            byte[] data = StreamCipher.decodeStream(new ByteArrayInputStream(result), StreamCipher.key);
            bizFileBean.diffFoodData = null;
            return data;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            // Clearing the flag makes isDexAvailable report false for this name after a failed
            // patch. The error is then rethrown with a "path err " prefix.
            BizFileStore.setFlag(bizFileBean.fileName, false);
            DyLogger.log(TAG, "patchFile e: " + throwable.getMessage());
            throw new IllegalStateException("path err " + throwable.getMessage());
        }
    }

    /**
     * 获取文件完整的bytes数组
     *
     * @param bizFileBean 业务dex的数据bean
     * @return dex完整的bytes数据
     */
    private static byte[] readFullDexBytes(BizFileBean bizFileBean) {
        if (PatchProxy.isSupport(new Object[]{bizFileBean}, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[]{bizFileBean}, null, changeQuickRedirect, true, "");
        }
        try {
            DyLogger.log(TAG, "fullFile");
            byte[] originBytes = bizFileBean.foodData;
            // A zipped full payload is replaced by its first entry, and an unzipped one is
            // returned as is. The bean's payload reference is dropped in both cases.
            if (ZipUnpacker.isZipData(originBytes)) {
                InputStream is = ZipUnpacker.unzipFirstEntry(new ByteArrayInputStream(originBytes));
                ByteArrayOutputStream bis = new ByteArrayOutputStream();
                copyStream(is, bis);
                originBytes = bis.toByteArray();
            }
            bizFileBean.foodData = null;
            return originBytes;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            DyLogger.log(TAG, "fullFile e: " + throwable.getMessage());
            throw new IllegalStateException("full err " + throwable.getMessage());
        }
    }

    /**
     * Sends the qq_biz_file_update event with the name, version, judgePatch flag and an empty msg.
     * reportUpdate sends the same event carrying an error message instead.
     */
    private static void reportUpdateSuccess(@NonNull BizFileBean bizFileBean) {
        if (PatchProxy.isSupport(new Object[]{bizFileBean}, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{bizFileBean}, null, changeQuickRedirect, true, "");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("dexName", bizFileBean.fileName);
        map.put("dexVersion", bizFileBean.version);
        map.put("judgePatch", bizFileBean.judgePatch);
        map.put("msg", "");
        ReportLogger.log("qq_biz_file_update", map);
    }

    private static void reportUpdate(@NonNull BizFileBean bizFileBean, String msg) {
        if (PatchProxy.isSupport(new Object[]{bizFileBean, msg}, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{bizFileBean, msg}, null, changeQuickRedirect, true, "");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("dexName", bizFileBean.fileName);
        map.put("dexVersion", bizFileBean.version);
        map.put("judgePatch", bizFileBean.judgePatch);
        map.put("msg", msg);
        ReportLogger.log("qq_biz_file_update", map);
    }

    /**
     * 删除某个dex
     *
     * @param dexName dex文件名
     */
    private static void removeDex(String dexName) {
        if (PatchProxy.isSupport(new Object[]{dexName}, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{dexName}, null, changeQuickRedirect, true, "");
            return;
        }
        // Drops the cached record, as well as the file and stored record that deleteDexFile
        // removes.
        dexInfoCache.remove(dexName);
        deleteDexFile(dexName);
    }

    private static void deleteDexFile(String dexName) {
        if (PatchProxy.isSupport(new Object[]{dexName}, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{dexName}, null, changeQuickRedirect, true, "");
            return;
        }
        // The result of delete is ignored, so a file that is absent or cannot be removed still
        // lets the store record be removed.
        new File(DEX_DIR + dexName + DEX_SUFFIX).delete();
        BizFileStore.removeFile(dexName);
    }

    private static void copyStream(InputStream is, OutputStream os) throws IOException {
        if (PatchProxy.isSupport(new Object[]{is, os}, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{is, os}, null, changeQuickRedirect, true, "");
            return;
        }
        // Copies in 1024-byte chunks until read returns -1. Neither stream is closed here, so
        // closing is left to the caller.
        byte[] buffer = new byte[1024];
        int len = 0;
        while ((len = is.read(buffer)) != -1) {
            os.write(buffer, 0, len);
        }
    }

    /**
     * 确认目录存在
     */
    private static void ensureDexDir() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "");
            return;
        }
        File dexDir = new File(DEX_DIR);
        if (!dexDir.exists()) {
            // mkdir creates only the last path level, relying on the files directory already
            // existing.
            dexDir.mkdir();
        }
    }

    /**
     * 更新本地数据
     */
    public static void updateDexData(BizFileBean fileBean, LoadCallback callback) {
        if (PatchProxy.isSupport(new Object[]{fileBean, callback}, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{fileBean, callback}, null, changeQuickRedirect, true, "");
            return;
        }
        try {
            DyLogger.log(TAG, "updateDexData bizFileBean: " + fileBean);
            // A null bean returns before any work, so neither the callback nor dexUpdateSubject is
            // told.
            if (fileBean == null) {
                return;
            }
            byte[] dexFileBytes = null;
            // When both payloads are set, the diff wins and marks the bean as a patch update. With
            // neither set, dexFileBytes stays null and the check below throws "bytes null".
            if (fileBean.diffFoodData != null) {
                // 增量
                fileBean.judgePatch = true;
                dexFileBytes = patchDexBytes(fileBean);
            } else if (fileBean.foodData != null) {
                // 全量
                dexFileBytes = readFullDexBytes(fileBean);
            }
            if (dexFileBytes == null) {
                throw new IllegalStateException("bytes null");
            }
            ByteArrayInputStream dex = new ByteArrayInputStream(dexFileBytes);
            ensureDexDir();
            // The patch path has already read the old file, so the old file and its record can be
            // removed before the new bytes are written.
            deleteDexFile(fileBean.fileName);
            copyStream(dex, new FileOutputStream(DEX_DIR + fileBean.fileName + DEX_SUFFIX));
            // The available flag is set only after the new file has been written in full.
            BizFileStore.setFlag(fileBean.fileName, true);
            DyLogger.log(TAG, "updateDexData info: " + fileBean);
            // Payloads are cleared before saveFile, so the saved bean carries metadata but no
            // payload bytes.
            fileBean.foodData = null;
            fileBean.diffFoodData = null;
            BizFileStore.saveFile(fileBean.fileName, fileBean);
            reportUpdateSuccess(fileBean);
            // Subscribers get a success event of type "dexDownload"; the BehaviorSubject also
            // replays the latest event to anyone who subscribes later.
            dexUpdateSubject.onNext(new DexUpdateEvent(fileBean.fileName, "dexDownload", true));
            if (callback != null) {
                callback.onSuccess(null);
            }
        } catch (Throwable e) {
            // Any failure, such as "bytes null", "path err" or "full err", is reported with its
            // message and published as a failed event. It is then passed to the callback with code
            // -1.
            e.printStackTrace();
            DyLogger.log(TAG, "updateDexData e: " + e.getMessage());
            reportUpdate(fileBean, e.getMessage());
            DexUpdateEvent event = new DexUpdateEvent(fileBean.fileName, "dexDownload", false);
            event.message = e.getMessage();
            dexUpdateSubject.onNext(event);
            if (callback != null) {
                callback.onError(-1, e.getMessage());
            }
        }
    }

    /**
     * dex更新的事件
     */
    public static final class DexUpdateEvent {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String dexName;
        public String eventType;
        public boolean success;
        /**
         * Not set by the constructor, so it stays false unless a caller assigns it.
         */
        public boolean changed;
        /**
         * Filled only for failed updates, with the exception message.
         */
        public String message;

        public DexUpdateEvent(String dexName, String eventType, boolean success) {
            if (PatchProxy.isSupport(new Object[]{dexName, eventType, new Byte(success ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{dexName, eventType, new Byte(success ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "");
                return;
            }
            this.dexName = dexName;
            this.eventType = eventType;
            this.success = success;
        }
    }

    /**
     * Holds the most recent DexUpdateEvent and gives it to each new subscriber first. It is
     * declared last, so it is initialized after the other static fields.
     */
    public static final BehaviorSubject<DexUpdateEvent> dexUpdateSubject = BehaviorSubject.create();
}
