/*
 * Holds the resume state of one download: the record's id, target path and file name, expected
 * total length, bytes written so far, status, and the server validators (etag, last-modified,
 * expiry) with a creation time. The downloader advances the position through appendPosition or
 * setPosition, and save and delete hand the record to, or drop it from, the break-point manager
 * reached through DownloadCenter. The check methods compare the file found at savePath with
 * totalLength or position, and isExpire ages the record from createTime. removeFile wipes the
 * partial file and the progress and then drops the stored record, while clear resets only the
 * fields held in memory.
 */
package com.dianping.starman.breakpoint;

import android.text.TextUtils;

import com.dianping.starman.DownloadCenter;
import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;

public class BreakPointModel {

    /**
     * Shared by every instance. Each method that reads it calls PatchProxy.isSupport first; when
     * that reports a patch, the arguments go to accessDispatch instead and the method's own body
     * is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Values for downloadStatus. setDownloadStatus takes any int without checking it against
     * these.
     */
    public static final int DOWNLOAD_NONE = 0;
    public static final int DOWNLOAD_RUNNING = 1;
    public static final int DOWNLOAD_FINISH = 2;
    private static final long DAY = 24 * 3600 * 1000;
    private static final long HOUR = 3600 * 1000;
    /**
     * Spans in milliseconds used by isExpire. DAY is 86,400,000, and MONTH is 30 of them,
     * 2,592,000,000. That total exceeds the int range and only works because DAY is already a long
     * when it is multiplied.
     */
    private static final long MONTH = 30 * DAY;
    private String id;
    private String etag;
    private String savePath;
    private String desk;
    private String fileName;
    private long totalLength;
    private long position;     // 下载进度
    private int downloadStatus = DOWNLOAD_NONE;

    private boolean isSupportBreakPoint;
    private long lastModify;
    /**
     * Absolute deadline in milliseconds for the NORMAL and SERVICE cache types; 0 means fall back
     * to createTime plus one month.
     */
    private long expire;
    /**
     * A value of 0 means the record was never stamped, and isExpire then never reports it as
     * expired.
     */
    private long createTime;

    static {
        b.a("f52c8dd53364471d1815d9a78e8bba17");
    }

    public void setCreateTime(long createTime) {
        Object[] objArr = {new Long(createTime)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "59111a300b19aa3615d03683e6f6860c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "59111a300b19aa3615d03683e6f6860c");
            return;
        }
        this.createTime = createTime;
    }

    public void setExpire(long expire) {
        Object[] objArr = {new Long(expire)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "991aa39ef9b2d3b186ed0c0d766bf02d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "991aa39ef9b2d3b186ed0c0d766bf02d");
            return;
        }
        this.expire = expire;
    }

    public void setLastModify(long lastModify) {
        Object[] objArr = {new Long(lastModify)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "02fa5c840b2e2706b36b9d825befd8be", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "02fa5c840b2e2706b36b9d825befd8be");
            return;
        }
        this.lastModify = lastModify;
    }

    public void createFileTime() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c59092c3bb243f9a2b91f7f6c324782b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c59092c3bb243f9a2b91f7f6c324782b");
            return;
        }
        // Stamps the current wall-clock time. isExpire measures every age from this value.
        createTime = System.currentTimeMillis();
    }

    public boolean isValid() {
        return true;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getExpire() {
        return expire;
    }

    public long getLastModify() {
        return lastModify;
    }

    public long getPosition() {
        return position;
    }

    /**
     * Adds the size of one written chunk, widened from int to long. For example, a position of
     * 4096 plus a 1024-byte chunk gives 5120.
     */
    public void appendPosition(int len) {
        Object[] objArr = {new Integer(len)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6d26eebb93aba80f98d3a404f4b8bbad", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6d26eebb93aba80f98d3a404f4b8bbad");
            return;
        }
        this.position += len;
    }

    public void setPosition(long position) {
        Object[] objArr = {new Long(position)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "22aa6317c063c95c0e866c14eaecc81e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "22aa6317c063c95c0e866c14eaecc81e");
            return;
        }
        this.position = position;
    }

    /**
     * Hands this whole record to the update method of the break-point manager held by
     * DownloadCenter.
     */
    public void save() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6461cd08f4f3164a782caf93d96d533a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6461cd08f4f3164a782caf93d96d533a");
            return;
        }
        DownloadCenter.instance().breakPointManager().update(this);
    }

    public void delete() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b74a458bacfc37921e6b075b07482b16", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b74a458bacfc37921e6b075b07482b16");
        } else if (!TextUtils.isEmpty(this.id)) {
            DownloadCenter.instance().breakPointManager().remove(this.id);
        }
    }

    /**
     * Reads only the status flag; unlike isDownloadFinish, it does not compare position with
     * totalLength.
     */
    public boolean isFinish() {
        return downloadStatus == DOWNLOAD_FINISH;
    }

    public void setDownloadStatus(int status) {
        this.downloadStatus = status;
    }

    public void modifyFileName(final String newPath, final String newName) {
        Object[] objArr = {newPath, newName};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f17dd6869029f33504fabf1c2445aadc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f17dd6869029f33504fabf1c2445aadc");
            return;
        }
        // The file is moved only if a regular file exists. If that move fails, savePath is kept;
        // otherwise it is switched, so later checks look at the new path even when nothing was moved.
        final File file = new File(this.savePath);
        if (file.isFile()) {
            if (!file.renameTo(new File(newPath))) {
                return;
            }
        }
        this.savePath = newPath;
    }

    public int getDownloadStatus() {
        return downloadStatus;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    public String getSavePath() {
        return savePath;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileName() {
        return fileName;
    }

    /**
     * Overwrites totalLength unconditionally, unlike modifyTotalLength, which only fills in a
     * zero.
     */
    public void setTotalLengthKey(long totalLength) {
        Object[] objArr = {new Long(totalLength)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6857451177a482acdc910d15e302bf05", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6857451177a482acdc910d15e302bf05");
            return;
        }
        this.totalLength = totalLength;
    }

    public long getTotalLength() {
        return totalLength;
    }

    public void setEtag(String etag) {
        this.etag = etag;
    }

    public String getEtag() {
        return etag;
    }

    public void setIsSupportBpKey(boolean isSupportBreakPoint) {
        this.isSupportBreakPoint = isSupportBreakPoint;
    }

    public boolean getIsSupportBpKey() {
        return isSupportBreakPoint;
    }

    public void setDesk(String desk) {
        this.desk = desk;
    }

    public String getDesk() {
        return desk;
    }

    /**
     * True only when a regular file exists at savePath and its size equals totalLength. While
     * totalLength is still 0, an existing empty file counts as complete.
     */
    public boolean isCompleteFile() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2395296f61a1b80acbe90d340454abfb", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2395296f61a1b80acbe90d340454abfb")).booleanValue();
        }
        if (TextUtils.isEmpty(this.savePath)) {
            return false;
        }
        final File file = new File(this.savePath);
        return file.isFile() && file.length() == this.totalLength;
    }

    /**
     * 判断断点续传文件是否存在
     */
    public boolean hasBreakPointFile() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7fcaf8d17c2f528e8609e140d267e342", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7fcaf8d17c2f528e8609e140d267e342")).booleanValue();
        }
        // File.isFile is false for a directory as well as for a missing path, so either case
        // returns false.
        if (TextUtils.isEmpty(this.savePath)) {
            return false;
        }
        final File file = new File(this.savePath);
        return file.isFile();
    }

    /**
     * Checks that the partial file on disk has exactly as many bytes as the recorded progress. For
     * example, position 5120 with a 5120-byte file passes, while a 4096-byte file fails, because
     * resuming from position would then not line up with the file.
     */
    public boolean isBreakPointFileValid() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3a62c133bf467ea6804f88b955181d6a", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3a62c133bf467ea6804f88b955181d6a")).booleanValue();
        }
        if (TextUtils.isEmpty(this.savePath)) {
            return false;
        }
        final File file = new File(this.savePath);
        return file.isFile() && file.length() == this.position;
    }

    public boolean isExpire(BreakPointCacheType domain) {
        Object[] objArr = {domain};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c1ffada27488ae5528392d9d94b032ff", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c1ffada27488ae5528392d9d94b032ff")).booleanValue();
        }
        if (this.createTime != 0) {
            final long currentTime = System.currentTimeMillis();
            long expireTime = 0;
            // Each cache type picks its own deadline. For example, DAILY with a createTime of
            // 1,000,000 gives 87,400,000, and the record counts as expired from that millisecond
            // on. Switching on a null enum throws NullPointerException, and a type with no case
            // here leaves expireTime at 0, which reports the record as expired.
            switch (domain) {
                case NORMAL:
                case SERVICE:
                    // A nonzero expire is used as an absolute deadline, not as an offset from
                    // createTime.
                    if (expire == 0)
                        expireTime = this.createTime + MONTH;
                    else
                        expireTime = expire;
                    break;
                case HOURLY:
                    expireTime = this.createTime + HOUR;
                    break;
                case DAILY:
                    expireTime = this.createTime + DAY;
                    break;
                case MONTH:
                    expireTime = this.createTime + MONTH;
                    break;
            }
            return currentTime >= expireTime;
        }
        return false;
    }

    /**
     * The file is deleted first, then progress, validators and timestamps are reset, and delete
     * runs last. id is not cleared, so delete can still remove the stored record by it. savePath,
     * fileName, desk and the break-point flag are kept.
     */
    public void removeFile() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "44dce86d3387778b5482906810dd9d7c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "44dce86d3387778b5482906810dd9d7c");
            return;
        }
        setDownloadStatus(DOWNLOAD_NONE);
        if (!TextUtils.isEmpty(this.savePath)) {
            File file = new File(this.savePath);
            if (file.isFile()) {
                file.delete();
            }
        }
        etag = null;
        lastModify = 0;
        expire = 0;
        createTime = 0;
        position = 0;
        downloadStatus = DOWNLOAD_NONE;
        totalLength = 0;
        delete();
    }

    /**
     * Fills totalLength from the size of the file at the given path only while it is still 0, so a
     * known total is never overwritten. File.length returns 0 for a missing file, in which case
     * totalLength stays 0.
     */
    public void modifyTotalLength(String savePath) {
        Object[] objArr = {savePath};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e25aea9e169bf95509ec666aad08bde7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e25aea9e169bf95509ec666aad08bde7");
            return;
        }
        if (!TextUtils.isEmpty(savePath) && totalLength == 0) {
            totalLength = new File(savePath).length();
        }
    }

    @Override
    public String toString() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8b019229c0dbdd0c2769d1f59cade29e", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8b019229c0dbdd0c2769d1f59cade29e");
        }
        return "Download_Status : " + downloadStatus + " id :" + id + " totalLength : " + totalLength + " savePath : " + savePath;
    }

    /**
     * Judged from the counters alone, without touching the disk. A record with totalLength 0 is
     * never finished, even when position is also 0.
     */
    public boolean isDownloadFinish() {
        return totalLength > 0 && totalLength == position;
    }

    /**
     * Resets every field, id included, to its initial value, but leaves the file on disk and the
     * manager's stored record alone. Afterwards delete does nothing, because the id is gone.
     */
    public void clear() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4b0da14985749d5abba1a4df43885316", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4b0da14985749d5abba1a4df43885316");
            return;
        }
        this.id = null;
        totalLength = 0;
        etag = null;
        lastModify = 0;
        createTime = 0;
        expire = 0;
        desk = null;
        isSupportBreakPoint = false;
        fileName = null;
        savePath = null;
        position = 0;
        downloadStatus = DOWNLOAD_NONE;
    }
}
