/*
 * Tracks which parts of a multipart upload are still to be sent, and keeps a JSON checkpoint of
 * finished parts in a CIPStorageCenter store keyed by bucket and object key, so an interrupted
 * upload can resume. restoreCheckpoint loads and validates a stored record, then rebuilds the
 * uploaded set, the byte count, the pending deque and the remaining counter. When no record
 * survives, initCheckpoint starts a fresh one with every part pending. Callers then take part
 * numbers with pollPendingPart, persist each finished part through recordUploadedPart, count down
 * with decrementRemaining and collect failures with putPartError. Both setup steps need filePath,
 * partSize and partCount set beforehand.
 */
package com.meituan.android.mss.upload;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.mss.MssConfig;
import com.meituan.android.mss.model.Part;
import com.meituan.android.mss.net.MssBaseRequest;
import com.meituan.android.mss.net.error.ErrorWrapper;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.time.SntpClock;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedDeque;
import java.util.concurrent.atomic.AtomicLong;

/**
 * 分片上传请求，以及断点续传时文件分片相关信息的保存与校验。
 * 作用：
 * 1. 分片大小
 * 记录本地文件的路径、分片大小。如果分片大小变了，则需要分片重新进行。
 * <p>
 * 2. 判断文件是否变化
 * 通过记录本地文件的长度、md5来判断文件是否发生了变化。如果不一样，则需要重新进行多分片上传。
 * <p>
 * 3. 过期时间，记录第一个分片保存的时间，超过设定的时间则认为记录无效，需要重新进行多分片上传。
 */

public final class MultipartUpload extends MssBaseRequest {

    /**
     * Three days in milliseconds: 3 × 24 × 60 × 60 × 1000 = 259,200,000, the default age limit for
     * a stored checkpoint.
     */
    public static final long DEFAULT_EXPIRE_MILLIS = 3 * 24 * 60 * 60 * 1000L;

    /**
     * Passed to each PatchProxy.isSupport check in MultipartUpload's own methods; when a check
     * succeeds, the method returns what PatchProxy.accessDispatch gives and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(1191036023785997115L);
    }

    /**
     * Byte size of every part except possibly the last; it is stored in the checkpoint, and any
     * change makes a stored record invalid. It must be non-zero before calcPartSize runs, since a
     * long remainder by zero throws ArithmeticException.
     */
    public int partSize;
    public String filePath;
    /**
     * Highest part number, with parts running from 1 to partCount; initCheckpoint,
     * restoreCheckpoint and calcPartSize all read it, so it must be set first.
     */
    public long partCount;
    public boolean finished = false;
    public boolean checkpointEnabled = false; // 默认关闭
    public int maxRetry = 5;  // 分片最大重试次数

    /**
     * Maximum age of a stored checkpoint, counted from the moment its first part was saved;
     * isValid rejects older records.
     */
    public long expireMillis = DEFAULT_EXPIRE_MILLIS;

    /**
     * Null until initCheckpoint builds a record or restoreCheckpoint loads a valid one; the
     * accessors below treat null as nothing to resume.
     */
    public Checkpoint checkpoint;
    /**
     * Ordered set of finished part numbers; it is not thread-safe, so changes in
     * recordUploadedPart and reads in isPartUploaded both hold the lock on this object.
     */
    public Set<Long> uploadedParts;   // part number

    public String bizTag = "";

    /**
     * Leaves the checkpoint state empty and resumable off; filePath and partCount are not set here
     * and must be assigned before initCheckpoint or restoreCheckpoint.
     */
    public MultipartUpload(String bucket, String objectKey, String bizTag, int partSize) {
        super();
        this.bucket = bucket;
        this.objectKey = objectKey;
        this.bizTag = bizTag;
        this.resumable = false;
        this.checkpoint = null;
        this.uploadedParts = null;
        this.partSize = partSize;
    }

    private MultipartUpload(String bucket, String objectKey, String bizTag) {
        this(bucket, objectKey, "", 0);
    }


    public MultipartUpload(String bucket, String objectKey) {
        this(bucket, objectKey, "");
    }

    /**
     * The last part (partNumber == partCount) gets the remainder, or a full part when the length
     * divides evenly. For example, 10,000,000 bytes
     * with a partSize of 4,194,304 gives partCount 3, and the last part is 10,000,000 − 8,388,608
     * = 1,611,392 bytes.
     */
    public final long calcPartSize(long partNumber, long contentLength) {
        if (PatchProxy.isSupport(new Object[]{new Long(partNumber), new Long(contentLength)}, this, changeQuickRedirect, false, "2eaf0e4fbe5efa7e8a1967fc450c0906", 4611686018427387904L)) {
            return (long) PatchProxy.accessDispatch(new Object[]{new Long(partNumber), new Long(contentLength)}, this, changeQuickRedirect, false, "2eaf0e4fbe5efa7e8a1967fc450c0906");
        }
        // Part numbers are not range-checked, so any number other than partCount, including 0 or
        // one past the end, gets the full partSize.
        return partNumber == partCount && contentLength % partSize != 0 ? contentLength % partSize : partSize;
    }

    /**
     * Bytes already uploaded before a resume, summed from the restored parts' sizes in
     * restoreCheckpoint; a fresh upload leaves it at 0.
     */
    public long uploadedBytes = 0;

    /**
     * Part numbers still to send, filled in ascending order; it stays null until initCheckpoint or
     * restoreCheckpoint builds it, so getPendingCount and pollPendingPart must not run earlier.
     */
    public ConcurrentLinkedDeque<Long> pendingParts = null;
    /**
     * Count of parts not yet reported done; it starts at the pending count and is lowered by
     * decrementRemaining.
     */
    public AtomicLong remainingParts = null;

    public final long getPendingCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d1e16463a1c953374d84316a43d4333d", 4611686018427387904L)) {
            return (long) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d1e16463a1c953374d84316a43d4333d");
        }
        // Counts by walking the deque, so the number can already be stale when other threads poll
        // at the same time.
        return pendingParts.size();
    }

    private long getUploadedBytes() {
        return uploadedBytes;
    }

    public final void initCheckpoint(String checkpointUploadId) {
        if (PatchProxy.isSupport(new Object[]{checkpointUploadId}, this, changeQuickRedirect, false, "f7970dd025fce95459b3fdee3d42672a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{checkpointUploadId}, this, changeQuickRedirect, false, "f7970dd025fce95459b3fdee3d42672a");
            return;
        }
        // Both the global switch in MssConfig and this request's flag must be on; otherwise no
        // checkpoint or pending deque is built.
        if (!MssConfig.isCheckpointEnabled() || !checkpointEnabled) return;
        // A checkpoint restored earlier is kept, so calling this after restoreCheckpoint does not
        // discard parts that are already finished.
        if (checkpoint != null) return;
        // Building the record reads the whole file for its MD5, but nothing is written to storage
        // until the first part is saved.
        checkpoint = Checkpoint.create(this, checkpointUploadId);
        uploadedParts = new TreeSet<>();
        pendingParts = new ConcurrentLinkedDeque<>();
        // With partCount 3 the deque becomes 1, 2, 3 and the counter starts at 3.
        for (long i = 1; i <= partCount; i++) {
            pendingParts.add(i);
        }
        remainingParts = new AtomicLong(partCount);
    }

    public final boolean canResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c6d16c76820220609beed3729ffbb9e0", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c6d16c76820220609beed3729ffbb9e0");
        }
        // True after initCheckpoint has built a record or restoreCheckpoint has kept a valid one,
        // with both switches still on.
        return MssConfig.isCheckpointEnabled() && checkpointEnabled && checkpoint != null;
    }

    /**
     * 恢复checkpoint相关数据
     */
    public final void restoreCheckpoint() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e2e0475ed996bce56e2995ee2a3aee5a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e2e0475ed996bce56e2995ee2a3aee5a");
            return;
        }
        if (!MssConfig.isCheckpointEnabled()) {
            return;
        }
        // 如果没有启用断点续传，则，直接删除缓存的不必要数据即可
        if (!checkpointEnabled) {
            Checkpoint.delete(bucket, objectKey);
            return;
        }

        // A stored record that fails validation, or any exception while loading, validating or
        // rebuilding, deletes the stored record and leaves checkpoint null, after which
        // initCheckpoint can start fresh.
        try {
            checkpoint = Checkpoint.load(bucket, objectKey);
            if (checkpoint == null) return;             // 查询不到缓存记录
            if (!Checkpoint.isValid(checkpoint, this)) {
                Checkpoint.delete(bucket, objectKey);   // 删除无效数据
                checkpoint = null;
                return;
            }

            // Example: partCount 3, a 10,000,000-byte file, partSize 4,194,304 and stored parts 1
            // and 3 give uploadedBytes 4,194,304 + 1,611,392 = 5,805,696, a pending deque holding
            // only 2 and a remaining count of 1.
            uploadedParts = new TreeSet<>();
            for (Part part : checkpoint.parts) {
                uploadedParts.add(part.PartNumber);
                // Sizes come from the recorded file length, which isValid has already matched
                // against the current file, with partSize unchanged.
                uploadedBytes += calcPartSize(part.PartNumber, checkpoint.fileLength);
            }

            pendingParts = new ConcurrentLinkedDeque<>();
            for (long i = 1; i <= partCount; i++) {
                if (!uploadedParts.contains(i)) {
                    pendingParts.add(i);
                }
            }
            remainingParts = new AtomicLong(pendingParts.size());
        } catch (Throwable throwable) {
            Checkpoint.delete(bucket, objectKey);
            checkpoint = null;
        }
    }

    public final Long pollPendingPart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "72f061690cca701cda8175cbab93c4d8", 4611686018427387904L)) {
            return (Long) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "72f061690cca701cda8175cbab93c4d8");
        }
        // Takes the lowest number left; the poll is atomic, so concurrent callers never receive
        // the same part, and null means nothing is pending.
        return pendingParts.poll();
    }

    public final void recordUploadedPart(Part part) {
        if (PatchProxy.isSupport(new Object[]{part}, this, changeQuickRedirect, false, "5d36f9fa9683313da563b72c4e9828c5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{part}, this, changeQuickRedirect, false, "5d36f9fa9683313da563b72c4e9828c5");
            return;
        }
        // Nothing is stored unless both switches are on and a checkpoint exists.
        if (!MssConfig.isCheckpointEnabled() || !checkpointEnabled) return;
        if (checkpoint == null) return;
        // The lock keeps the set update and the rewrite of the parts list together, since TreeSet
        // and ArrayList are unsynchronized and several parts may finish at once.
        synchronized (this) {
            uploadedParts.add(part.PartNumber);
            Checkpoint.savePart(part, checkpoint);
        }
    }

    /**
     * Holds the last error seen for each part number; a later error for the same part replaces the
     * earlier one.
     */
    public final Map<Long, ErrorWrapper> partErrors = new ConcurrentHashMap<>();

    public final void putPartError(long partNumber, ErrorWrapper error) {
        if (PatchProxy.isSupport(new Object[]{new Long(partNumber), error}, this, changeQuickRedirect, false, "4e320a59acfda89d8fc54955942125e9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Long(partNumber), error}, this, changeQuickRedirect, false, "4e320a59acfda89d8fc54955942125e9");
            return;
        }
        partErrors.put(partNumber, error);
    }

    public final String describeFailure() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d133ff1fd4af1c51ac77c2d78f755d59", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d133ff1fd4af1c51ac77c2d78f755d59");
        }
        // For example, failures on parts 2 and 5 give "multipart upload failed for parts:[2, 5],
        // reason: {2=..., 5=...}", with values printed by ErrorWrapper's toString in the map's
        // iteration order.
        return "multipart upload failed for parts:" +
                partErrors.keySet() + ", reason: " + partErrors;
    }

    public final long decrementRemaining() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6ea0034473151bc5c7bb08b6f0cd5e51", 4611686018427387904L)) {
            return (long) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6ea0034473151bc5c7bb08b6f0cd5e51");
        }
        // Returns the count after this decrement; the decrement is atomic, so only one caller sees
        // 0.
        return remainingParts.decrementAndGet();
    }

    public final void clearCheckpoint() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fcfeb3b3477e375cd8dbb2ff88f2c301", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fcfeb3b3477e375cd8dbb2ff88f2c301");
            return;
        }
        // Only the stored record is removed; the in-memory checkpoint and part sets stay as they
        // are.
        if (!MssConfig.isCheckpointEnabled() || !checkpointEnabled || checkpoint == null) return;
        Checkpoint.delete(bucket, objectKey);
    }

    /**
     * Synchronized on the same object as recordUploadedPart, so it never reads the set mid-update;
     * it returns false when either switch is off or no set has been built.
     */
    private synchronized boolean isPartUploaded(long partNumber) {
        if (PatchProxy.isSupport(new Object[]{new Long(partNumber)}, this, changeQuickRedirect, false, "af4e7397b1b9f283556d68ae023fb03e", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{new Long(partNumber)}, this, changeQuickRedirect, false, "af4e7397b1b9f283556d68ae023fb03e");
        }
        if (!MssConfig.isCheckpointEnabled() || !checkpointEnabled) return false;
        if (uploadedParts == null) return false;
        return uploadedParts.contains(partNumber);
    }

    public final String getCheckpointUploadId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "af835c105ca62456fbcdd02d229a1917", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "af835c105ca62456fbcdd02d229a1917");
        }
        // Gives the upload id kept in the record so a resumed upload can reuse it; returns null
        // when the request flag is off or no checkpoint is held.
        return checkpointEnabled && checkpoint != null ? checkpoint.uploadId : null;
    }

    public final List<Part> getUploadedPartList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0a285cd5cc48f9b5ec0087ab325354f3", 4611686018427387904L)) {
            return (List<Part>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0a285cd5cc48f9b5ec0087ab325354f3");
        }
        // Returns the checkpoint's own parts list in save order, so later recordUploadedPart calls
        // show up in it; otherwise it returns an empty immutable list.
        return (MssConfig.isCheckpointEnabled() && checkpointEnabled && checkpoint != null) ? checkpoint.parts : Collections.emptyList();
    }

    /**
     * Stored as JSON in the "mss-checkpoint" store under bucket#objectKey; Gson skips static
     * fields by default, so only the instance fields below are written.
     */
    static class Checkpoint {

        public static ChangeQuickRedirect changeQuickRedirect;
        public static final Gson GSON = new Gson();

        public String bucket;
        public String objectKey;
        public String uploadId;

        public long partSize;
        public String filePath;        // 文件路径
        public long fileLength;    // 长度
        public String fileMd5;         // md5
        /**
         * Parts are kept in the order they were saved, not sorted by part number.
         */
        public List<Part> parts = new ArrayList<>();
        /**
         * -1 marks a record with no saved part yet; isValid skips the expiry check while this
         * value is not positive.
         */
        public long createdAt = -1;    // 创建时间，只记录第一个part的时间

        public Checkpoint() {
        }

        /**
         * 每次准备新建一个分片上传任务的时候，使用这个方式
         */
        public static Checkpoint create(MultipartUpload h, String checkpointUploadId) {
            if (PatchProxy.isSupport(new Object[]{h, checkpointUploadId}, null, changeQuickRedirect, true, "55edec4251b832c71671aebcca6439e0", 4611686018427387904L)) {
                return (Checkpoint) PatchProxy.accessDispatch(new Object[]{h, checkpointUploadId}, null, changeQuickRedirect, true, "55edec4251b832c71671aebcca6439e0");
            }
            Checkpoint record = buildRecord(h, checkpointUploadId);
            return record;
        }

        public static void savePart(Part part, Checkpoint checkpoint) {
            if (PatchProxy.isSupport(new Object[]{part, checkpoint}, null, changeQuickRedirect, true, "64ac847841633c5d91d96c57bf6e7e39", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{part, checkpoint}, null, changeQuickRedirect, true, "64ac847841633c5d91d96c57bf6e7e39");
                return;
            }
            persistPart(part, checkpoint);
        }

        public static boolean isValid(Checkpoint record, MultipartUpload h) {
            if (PatchProxy.isSupport(new Object[]{h}, record, changeQuickRedirect, false, "52a65bd5f4f96f92fb3cbe6f1c597d69", 4611686018427387904L)) {
                return (boolean) PatchProxy.accessDispatch(new Object[]{h}, record, changeQuickRedirect, false, "52a65bd5f4f96f92fb3cbe6f1c597d69");
            }
            // Delegates to the private instance check, which compares the record with the
            // request's current settings and file.
            return record.isValid(h);
        }

        public static Checkpoint load(String bucket, String objectKey) {
            if (PatchProxy.isSupport(new Object[]{bucket, objectKey}, null, changeQuickRedirect, true, "b21b7666f197ff3f5f68e60fb6aa285d", 4611686018427387904L)) {
                return (Checkpoint) PatchProxy.accessDispatch(new Object[]{bucket, objectKey}, null, changeQuickRedirect, true, "b21b7666f197ff3f5f68e60fb6aa285d");
            }
            Checkpoint record = loadRecord(bucket, objectKey);
            return record;
        }

        private static Checkpoint buildRecord(MultipartUpload h, String checkpointUploadId) {
            if (PatchProxy.isSupport(new Object[]{h, checkpointUploadId}, null, changeQuickRedirect, true, "55edec4251b832c71671aebcca6439e0", 4611686018427387904L)) {
                return (Checkpoint) PatchProxy.accessDispatch(new Object[]{h, checkpointUploadId}, null, changeQuickRedirect, true, "55edec4251b832c71671aebcca6439e0");
            }
            Checkpoint record = new Checkpoint();

            record.bucket = h.bucket;
            record.objectKey = h.objectKey;
            record.uploadId = checkpointUploadId;

            record.partSize = h.partSize;
            record.filePath = h.filePath;
            // If the file does not exist, fileLength stays 0 and fileMd5 stays null; isValid later
            // rejects such a record because it requires the file to exist.
            File uploadFile = new File(h.filePath);
            if (uploadFile.exists()) {
                record.fileLength = uploadFile.length();
                record.fileMd5 = computeMd5(h.filePath);
            }
            return record;
        }

        private static Checkpoint loadRecord(String bucket, String objectKey) {
            if (PatchProxy.isSupport(new Object[]{bucket, objectKey}, null, changeQuickRedirect, true, "b21b7666f197ff3f5f68e60fb6aa285d", 4611686018427387904L)) {
                return (Checkpoint) PatchProxy.accessDispatch(new Object[]{bucket, objectKey}, null, changeQuickRedirect, true, "b21b7666f197ff3f5f68e60fb6aa285d");
            }
            String key = key(bucket, objectKey);
            // Returns null when nothing is stored; a malformed string makes Gson throw, and
            // restoreCheckpoint catches that.
            String json = getStorage().getString(key, null);
            if (json == null) {
                return null;
            }
            return GSON.fromJson(json, Checkpoint.class);
        }

        private static void persistPart(Part part, Checkpoint checkpoint) {
            if (PatchProxy.isSupport(new Object[]{part, checkpoint}, null, changeQuickRedirect, true, "64ac847841633c5d91d96c57bf6e7e39", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{part, checkpoint}, null, changeQuickRedirect, true, "64ac847841633c5d91d96c57bf6e7e39");
                return;
            }
            // Only the first saved part stamps the creation time, so the expiry window counts from
            // it and later parts do not extend it.
            if (checkpoint.createdAt < 0) {
                checkpoint.createdAt = SntpClock.currentTimeMillis();
            }
            checkpoint.parts.add(part);

            // The whole record, with all parts so far, is rewritten on every save, and sync is
            // called right after.
            String json = GSON.toJson(checkpoint);
            getStorage().setString(key(checkpoint.bucket, checkpoint.objectKey), json);
            getStorage().sync();
        }

        public static void delete(String bucket, String objectKey) {
            if (!MssConfig.isCheckpointEnabled()) return;
            getStorage().remove(key(bucket, objectKey));
        }

        private boolean isValid(MultipartUpload h) {
            if (PatchProxy.isSupport(new Object[]{h}, this, changeQuickRedirect, false, "52a65bd5f4f96f92fb3cbe6f1c597d69", 4611686018427387904L)) {
                return (boolean) PatchProxy.accessDispatch(new Object[]{h}, this, changeQuickRedirect, false, "52a65bd5f4f96f92fb3cbe6f1c597d69");
            }
            // Checks run cheapest first; the MD5 at the end reads the whole file and is reached
            // only when every other check passes.
            if (h.partSize != partSize) return false;
            if (TextUtils.isEmpty(uploadId)) return false;
            if (!TextUtils.equals(h.filePath, filePath)) return false;
            File uploadFile = new File(h.filePath);
            if (!uploadFile.exists()) return false;
            // With the default limit, a record created at time T expires once the current time
            // exceeds T + 259,200,000 ms.
            if (createdAt > 0 && SntpClock.currentTimeMillis() - createdAt > h.expireMillis)
                return false;
            if (uploadFile.length() != fileLength) return false;
            if (!TextUtils.equals(fileMd5, computeMd5(h.filePath))) return false;
            return true;
        }

        private static String computeMd5(String filePath) {
            try (InputStream inputStream = new FileInputStream(filePath);) {
                MessageDigest digest = MessageDigest.getInstance("MD5");
                // Reads in 8 KB chunks, so the whole file never has to fit in memory.
                byte[] buffer = new byte[8192];
                int read;
                while ((read = inputStream.read(buffer)) != -1) {
                    digest.update(buffer, 0, read);
                }
                byte[] result = digest.digest();
                StringBuilder stringBuilder = new StringBuilder();
                for (byte aResult : result) {
                    // %02x prints each byte as two lowercase hex digits, negative bytes included,
                    // so the 16-byte digest becomes a 32-character string.
                    stringBuilder.append(String.format("%02x", aResult));
                }
                return stringBuilder.toString();
            } catch (Throwable e) {
                return null;
            }
        }

        private static CIPStorageCenter getStorage() {
            if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "69420dce4272a33c1ee016be2e3880cb", 4611686018427387904L)) {
                return (CIPStorageCenter) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "69420dce4272a33c1ee016be2e3880cb");
            }
            // Needs MssConfig.appContext to be set; all records share the "mss-checkpoint"
            // channel.
            return CIPStorageCenter.instance(MssConfig.appContext, "mss-checkpoint");
        }

        private static String key(String bucket, String objectKey) {
            if (PatchProxy.isSupport(new Object[]{bucket, objectKey}, null, changeQuickRedirect, true, "a47e2b777aa0581d8730b2ee3df9b167", 4611686018427387904L)) {
                return (String) PatchProxy.accessDispatch(new Object[]{bucket, objectKey}, null, changeQuickRedirect, true, "a47e2b777aa0581d8730b2ee3df9b167");
            }
            // For bucket "photos" and object key "a/b.jpg" this gives "photos#a/b.jpg", so there
            // is one stored record per bucket and object key pair.
            return bucket + "#" + objectKey;
        }
    }
}
