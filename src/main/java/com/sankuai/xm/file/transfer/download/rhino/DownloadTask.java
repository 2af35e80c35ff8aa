/*
 * Downloads one server file to a local path by way of a resumable cache file. The steps run in
 * this order: prepareContext builds the TransferContext; prepare loads file metadata if needed,
 * derives mCachePath and deletes stale caches of the same file; getDownloadUrl fetches a temporary
 * URL; downloadFile streams the body into the cache, sending an HTTP Range header when a cache
 * already exists; checkFileLength compares the cache size with the expected size; finishDownload
 * copies the cache to the local path. The steps share mContext, mCachePath and mDownloadUrl, so
 * each one needs the steps before it to have run. When CryptoProxy lists the local path as a
 * crypto path, the cache goes through an encrypting stream and is never resumed.
 */
package com.sankuai.xm.file.transfer.download.rhino;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.ui.imagepick.HashUtils;
import com.sankuai.xm.base.util.IOUtils;
import com.sankuai.xm.base.util.net.NetMonitor;
import com.sankuai.xm.file.FileAgent;
import com.sankuai.xm.file.bean.DownloadTempUrl;
import com.sankuai.xm.file.bean.FileInfoBean;
import com.sankuai.xm.file.bean.TransferContext;
import com.sankuai.xm.file.proxy.RequestHelper;
import com.sankuai.xm.file.proxy.WrapObject;
import com.sankuai.xm.file.transfer.download.AbstractDownloadTask;
import com.sankuai.xm.file.util.FileLogUtil;
import com.sankuai.xm.file.util.FileUtil;
import com.sankuai.xm.integration.crypto.CryptoProxy;
import com.sankuai.xm.monitor.TrafficStatisticsContext;
import com.sankuai.xm.network.Request;
import com.sankuai.xm.network.analyse.HttpErrorAnalyse;
import com.sankuai.xm.network.http.HttpConnection;
import com.sankuai.xm.network.http.HttpManager;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;
import java.util.UUID;

import pnf.this_.object.does.not.Exist;

public class DownloadTask extends AbstractDownloadTask {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by prepare as cache folder + "/.cache/" + name prefix + "_" + operation id; every later
     * file step reads it, so it is null until prepare has succeeded.
     */
    protected String mCachePath;
    /**
     * Temporary URL filled in by getDownloadUrl; downloadFile uses it without checking, so
     * getDownloadUrl must have returned true first.
     */
    protected String mDownloadUrl;

    /**
     * Null when the second constructor is used, in which case prepare loads it from the server
     * before anything reads its size or operation id.
     */
    protected FileInfoBean mFileInfo;
    protected String mLocalPath;
    protected String mServerPath;
    /**
     * Decided once, from the local path rather than the server path; it turns off resuming and
     * changes the expected cache length in checkFileLength.
     */
    protected boolean mShouldEncrypt;

    public DownloadTask(String localPath, FileInfoBean fileInfo) {
        super(fileInfo.getOwnerType(), fileInfo.getOwnerId());
        if (PatchProxy.isSupport(new Object[]{localPath, fileInfo}, this, changeQuickRedirect, false, "4b2dfcc3813768b6a7987974ce11b743", 6917529027641081856L, new Class[]{String.class, FileInfoBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{localPath, fileInfo}, this, changeQuickRedirect, false, "4b2dfcc3813768b6a7987974ce11b743", new Class[]{String.class, FileInfoBean.class}, Void.TYPE);
            return;
        }
        // The server path comes from the bean here, and the bean is kept, so prepare skips its
        // metadata request.
        this.mServerPath = fileInfo.getServerPath();
        this.mLocalPath = localPath;
        this.mFileInfo = fileInfo;
        this.mShouldEncrypt = CryptoProxy.getInstance().isInCryptoPaths(this.mLocalPath);
    }

    public DownloadTask(int ownerType, long ownerId, String serverPath, String localPath) {
        super(ownerType, ownerId);
        if (PatchProxy.isSupport(new Object[]{new Integer(ownerType), new Long(ownerId), serverPath, localPath}, this, changeQuickRedirect, false, "1a09b60272ad47053ac7374e211cef38", 6917529027641081856L, new Class[]{Integer.TYPE, Long.TYPE, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(ownerType), new Long(ownerId), serverPath, localPath}, this, changeQuickRedirect, false, "1a09b60272ad47053ac7374e211cef38", new Class[]{Integer.TYPE, Long.TYPE, String.class, String.class}, Void.TYPE);
            return;
        }
        // mFileInfo stays null on this path, which makes prepare call executeStoragePathInfo to
        // fill it.
        this.mServerPath = serverPath;
        this.mLocalPath = localPath;
        this.mShouldEncrypt = CryptoProxy.getInstance().isInCryptoPaths(this.mLocalPath);
    }

    @Override
    public void prepareContext() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "52087eaf92ae9f33104e0135a4f9f08e", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "52087eaf92ae9f33104e0135a4f9f08e", new Class[0], Void.TYPE);
            return;
        }
        // Progress and length start at 0; prepare later replaces the length with the real file
        // size, so this must run before prepare, which writes into mContext.
        TransferContext context = new TransferContext();
        context.setTransferType(1);
        context.setOwnerType(this.mOwnerType);
        context.setOwnerId(this.mOwnerId);
        context.setServerPath(this.mServerPath);
        context.setLocalPath(this.mLocalPath);
        context.setLastProgress(0L);
        context.setCurrentProgress(0L);
        context.setLength(0L);
        context.setState(3);
        context.setTaskType(1);
        this.mContext = context;
    }

    @Override
    public boolean prepare() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "94dd5eec12944608f97739b2ac5373be", 6917529027641081856L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "94dd5eec12944608f97739b2ac5373be", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // Only a task built without a FileInfoBean reaches the server lookup; if that lookup
        // fails, code 11013 is recorded and reported through notifyError, and the task stops here.
        if (this.mFileInfo == null) {
            WrapObject<FileInfoBean> fileInfoBeanWrapObject = new WrapObject<>();
            Request.Error error = FileAgent.getInstance().getCoreServerProxy().executeStoragePathInfo(this.mServerPath, fileInfoBeanWrapObject);
            if (error != null) {
                recordCodeMessage(error);
                recordFinalBizCode(11013);
                FileLogUtil.e("DownloadTask::prepare => path: %s not exist", this.mServerPath);
                notifyError(11013);
                return false;
            }
            this.mFileInfo = fileInfoBeanWrapObject.getObject();
        }
        this.mContext.setFileInfo(this.mFileInfo);
        this.mContext.setLength(this.mFileInfo.getSize());
        FileLogUtil.i("DownloadTask::prepare => path: %s", this.mServerPath);
        String cacheNamePrefix = getCacheFileNamePrefix();
        String cacheFolder = FileAgent.getInstance().getCacheFolder() + "/.cache/";
        // Example: server path "/x/report.pdf" with operation id 42 gives
        // "<cacheFolder>/.cache/report.pdf_42", so a new operation on the same file name gets a
        // fresh cache name.
        this.mCachePath = cacheFolder + cacheNamePrefix + "_" + Long.toString(this.mFileInfo.getOperationId());
        // Runs after mCachePath is set because recycleCache keeps the file with exactly that name
        // and deletes the others sharing the prefix.
        recycleCache(cacheFolder, cacheNamePrefix);
        return true;
    }

    @Override
    public boolean getDownloadUrl() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "10dcc33887ef836412f605e537e2d80b", 6917529027641081856L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "10dcc33887ef836412f605e537e2d80b", new Class[0], Boolean.TYPE)).booleanValue();
        }
        WrapObject<DownloadTempUrl> downloadUrlWrapObject = new WrapObject<>();
        // A request error is recorded through recordCodeMessage and the method returns false; a
        // success with an empty URL is also treated as a failure below.
        Request.Error error = FileAgent.getInstance().getCoreServerProxy().executeSwiftDownloadTempUrl(this.mServerPath, downloadUrlWrapObject);
        if (error != null) {
            FileLogUtil.e("DownloadTask::getDownloadUrl => httpCode: %d, message: %s", Integer.valueOf(error.getCode()), error.getMessage());
            recordCodeMessage(error);
            return false;
        }
        this.mDownloadUrl = downloadUrlWrapObject.getObject().getDownloadUrl();
        if (TextUtils.isEmpty(this.mDownloadUrl)) {
            FileLogUtil.e("DownloadTask::getDownloadUrl => download url is empty");
            recordDefaultCodeMessage("download url is empty", "");
            return false;
        }
        FileLogUtil.i("DownloadTask::getDownloadUrl => download url: %s", this.mDownloadUrl);
        return true;
    }

    @Override
    public boolean downloadFile() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "411dab364ee19b992cd9649653cc6fcf", 6917529027641081856L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "411dab364ee19b992cd9649653cc6fcf", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // The random id is sent as the Request-Id header and repeated in every log line and in the
        // statistics message, so one transfer can be traced across logs.
        String requestId = UUID.randomUUID().toString();
        BufferedInputStream inputStream = null;
        OutputStream outputStream = null;
        TrafficStatisticsContext.TrafficStatistics statistics = TrafficStatisticsContext.TrafficStatistics.create();
        FileLogUtil.i("DownloadTask::downloadFile =>request-Id is: %s , url: %s", requestId, this.mDownloadUrl);
        String requestDesc = "url:" + this.mDownloadUrl + " ";
        HttpConnection connection = null;
        try {
            this.mContext.getStatisticEntry().url = this.mDownloadUrl;
            connection = HttpManager.openConnection(this.mDownloadUrl);
            // Headers come from RequestHelper for this URL; Request-Id and Range are set after
            // them, so those two values win if the helper also sets them.
            for (Map.Entry<String, String> entry : RequestHelper.buildFileTransferHeaders(this.mDownloadUrl, RequestHelper.getDownloadHeaders(this.mDownloadUrl, false)).entrySet()) {
                connection.setRequestProperty(entry.getKey(), entry.getValue());
            }
            connection.setRequestProperty("Request-Id", requestId);
            connection.setRequestMethod("GET");
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(30000);
            File cacheFile = new File(this.mCachePath);
            if (this.mShouldEncrypt && cacheFile.exists()) {
                // An encrypted cache cannot be appended to, so it is started again from byte 0.
                removeCache();
            }
            // Read after any deletion above, so an encrypted task always sees length 0 and takes
            // the fresh branch below.
            long cachedLength = cacheFile.length();
            this.mContext.getStatisticEntry().startSize = cachedLength;
            // An empty range marks a fresh download; the response check further down relies on
            // this to know whether a resume was requested.
            String range = "";
            float reqType;
            if (cacheFile.exists()) {
                // resume from the end of the existing cache file
                range = "bytes=" + Long.toString(cachedLength) + "-";
                connection.setRequestProperty("Range", range);
                FileLogUtil.i("DownloadTask::downloadFile => [requestId:%s] Range: %s, cacheFile: %s", requestId, range, cacheFile);
                // The request type recorded in the traffic statistics is 2.1 for a resumed request
                // and 2.0 for a full one.
                reqType = 2.1F;
            } else {
                // The parent folder and an empty cache file are created up front so the
                // append-mode stream below and the length check always find a file.
                cacheFile.getParentFile().mkdirs();
                cacheFile.createNewFile();
                FileLogUtil.i("DownloadTask::downloadFile => [requestId:%s] Range: 0, cacheFile: %s", requestId, cacheFile);
                reqType = 2.0F;
            }
            long size = this.mContext.getFileInfo().getSize();
            statistics.setURL(connection.getURL()).setRequestHeader(connection.getRequestProperties());
            // If this check returns false, the method returns without opening any stream, and the
            // finally block still records network info and disconnects.
            if (!checkResponseData(connection)) {
                return false;
            }
            inputStream = new BufferedInputStream(connection.getInputStream());
            // Append mode puts the new bytes after the cached ones; with Range "bytes=500-" the
            // server's first byte lands at file offset 500.
            outputStream = new BufferedOutputStream(new FileOutputStream(this.mCachePath, true));
            if (this.mShouldEncrypt) {
                outputStream = CryptoProxy.getInstance().transformOutputStream(outputStream, 0);
            }
            this.mContext.getStatisticEntry().msg = "RequestId:" + requestId;
            // A size of -1 means the size is unknown, and the Content-Length of this response is
            // taken instead; on a resumed request that length may cover only the remaining bytes.
            if (size == -1L) {
                long contentLength = connection.getContentLength();
                this.mContext.getFileInfo().setSize(contentLength);
            }
            // a range request the server does not honour invalidates the cache
            if (!TextUtils.isEmpty(range) && (connection.getResponseCode() != 206 || TextUtils.isEmpty(connection.getHeaderField("Accept-Ranges")))) {
                // Removing the file makes the next attempt find no cache, so it takes the
                // fresh-download branch with no Range header.
                removeCache();
                return false;
            }
            byte[] buffer = new byte[1024];
            long downloaded = 0L;
            int lastPercent = -1;
            while (true) {
                int read = inputStream.read(buffer);
                // The loop ends at end of stream or when needStop reports a stop; bytes already
                // written stay in the cache, where a later call can resume from them.
                if (read <= 0 || needStop()) {
                    break;
                }
                outputStream.write(buffer, 0, read);
                downloaded += (long) read;
                // Progress counts cached plus new bytes; for example, size 1000, cached 200 and
                // downloaded 100 give 30.
                int percent = (int) ((downloaded + cachedLength) * 100L / this.mFileInfo.getSize());
                // Listeners are told only when the whole-number percent rises, so at most about
                // 101 progress callbacks are made; a log line is written each time it reaches a
                // multiple of 20.
                if (percent > lastPercent) {
                    notifyProgress(downloaded + cachedLength, this.mFileInfo.getSize());
                    if (percent % 20 == 0) {
                        FileLogUtil.i("DownloadTask::downloadFile => [requestId:%s] percent: %d", requestId, percent);
                    }
                    lastPercent = percent;
                }
            }
            // Flushing moves buffered and encrypted bytes to disk before checkFileLength measures
            // the file; close in finally runs later.
            outputStream.flush();
            statistics.setConnectType(102).setReqType(reqType).setResponseHeader(connection.getHeaderFields()).setResponseBodyLength(downloaded).endTraffic();
            return true;
        } catch (IOException e) {
            this.mHttpInfo.setExceptionName(e.getClass().getName());
            this.mHttpInfo.setExceptionMessage(e.getMessage());
            FileLogUtil.e(requestId, e);
            recordDefaultCodeMessage(requestDesc + e.getMessage(), requestId);
            return false;
        } finally {
            // Runs on every exit, including the early returns, so each attempt adds one
            // HttpErrorAnalyse record with the net type, local IP and timestamp.
            this.mHttpInfo.setNetType(NetMonitor.getNetType());
            String localIP = NetMonitor.getLocalIP();
            this.mHttpInfo.setLocalIp(localIP);
            this.mContext.getStatisticEntry().localIP = localIP;
            this.mHttpInfo.setTs(System.currentTimeMillis());
            HttpErrorAnalyse.getInstance().record(this.mHttpInfo);
            IOUtils.closeQuietly(inputStream);
            IOUtils.closeQuietly(outputStream);
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    @Override
    public boolean checkFileLength() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "67019fb7a07af5bbc35455a69179c51c", 6917529027641081856L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "67019fb7a07af5bbc35455a69179c51c", new Class[0], Boolean.TYPE)).booleanValue();
        }
        long fileLength = this.mContext.getFileInfo().getSize();
        // A size of -1 (unknown) or 0 skips the check and counts as success, so such downloads are
        // never rejected for length.
        if (fileLength == -1 || fileLength == 0) {
            return true;
        }
        File cacheFile = new File(this.mCachePath);
        if (!cacheFile.exists()) {
            FileLogUtil.e("DownloadTask::checkFileLength noExist=>cachePath :%s", this.mCachePath);
            return false;
        }
        long totalFileLength = cacheFile.length();
        if (this.mShouldEncrypt) {
            // With encryption the cache holds transformed bytes, so the plain size is converted by
            // CryptoProxy before comparing.
            fileLength = CryptoProxy.getInstance().getTransformedLength(fileLength, 0);
        }
        if (totalFileLength == fileLength) {
            FileLogUtil.i("DownloadTask::checkFileLength => success length is %d", Long.valueOf(totalFileLength));
            return true;
        }
        FileLogUtil.e("DownloadTask::checkFileLength => length is %s ,size is %s , path is %s, downloadUrl is: %s", Long.valueOf(totalFileLength), Long.valueOf(fileLength), this.mCachePath, this.mDownloadUrl);
        return false;
    }

    @Override
    public boolean finishDownload() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7135be54de2ffe32e7ffdfe2093ec6e4", 6917529027641081856L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7135be54de2ffe32e7ffdfe2093ec6e4", new Class[0], Boolean.TYPE)).booleanValue();
        }
        File desFile = new File(this.mLocalPath);
        // The destination folder is created first so the copy does not fail on a missing parent.
        if (!desFile.getParentFile().exists()) {
            desFile.getParentFile().mkdirs();
        }
        // The cache is copied rather than renamed, and this method does not delete it; the result
        // is whatever FileUtil.copyFile reports.
        if (FileUtil.copyFile(this.mCachePath, this.mLocalPath)) {
            FileLogUtil.i("DownloadTask::finishDownload => move success path is %s cache file is %s", this.mLocalPath, this.mCachePath);
            return true;
        }
        FileLogUtil.e("DownloadTask::checkFileLength => move failed path is %s cache file is %s", this.mLocalPath, this.mCachePath);
        return false;
    }

    @Override
    public boolean removeCache() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b37eb266f2b1e12efe57db5c8dc2c648", 6917529027641081856L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b37eb266f2b1e12efe57db5c8dc2c648", new Class[0], Boolean.TYPE)).booleanValue();
        }
        FileLogUtil.i("DownloadTask::removeCache => path is %s", this.mCachePath);
        // Returns File.delete's result, so a cache that does not exist gives false; callers in
        // this class ignore the value.
        return new File(this.mCachePath).delete();
    }

    /**
     * Always returns true; deletion failures and a missing folder are ignored.
     */
    public boolean recycleCache(String cacheFolder, final String cacheNamePrefix) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{cacheFolder, cacheNamePrefix}, this, changeQuickRedirect, false, "81bde053da0793112e36e48abe62dc1a", 6917529027641081856L, new Class[]{String.class, String.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{cacheFolder, cacheNamePrefix}, this, changeQuickRedirect, false, "81bde053da0793112e36e48abe62dc1a", new Class[]{String.class, String.class}, Boolean.TYPE)).booleanValue();
        }
        File dir = new File(cacheFolder);
        if (dir.exists()) {
            // Only the file name part is compared, because listFiles hands the filter bare names.
            final String cacheFileName = new File(this.mCachePath).getName();
            File[] files = dir.listFiles(new FilenameFilter() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public boolean accept(File dir, String name) {
                    Exist.b(Exist.a() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[]{dir, name}, this, changeQuickRedirect, false, "51e1101a76ee4b9d6fe2f151d9b1223e", 6917529027641081856L, new Class[]{File.class, String.class}, Boolean.TYPE)) {
                        return ((Boolean) PatchProxy.accessDispatch(new Object[]{dir, name}, this, changeQuickRedirect, false, "51e1101a76ee4b9d6fe2f151d9b1223e", new Class[]{File.class, String.class}, Boolean.TYPE)).booleanValue();
                    }
                    // The current cache is excluded so that a partial download of this operation
                    // survives and can be resumed.
                    if (name.equals(cacheFileName)) {
                        return false;
                    }
                    // Example: with prefix "report.pdf" and current cache "report.pdf_42", the
                    // file "report.pdf_41" is deleted and "other_41" is kept.
                    return name.startsWith(cacheNamePrefix);
                }
            });
            // listFiles returns null on an I/O error or when the path is not a folder, so nothing
            // is deleted then.
            if (files != null) {
                for (File f : files) {
                    f.delete();
                }
            }
        }
        return true;
    }

    /**
     * Returns the last path element of the server path; names longer than 100 characters are
     * replaced by the MD5 of their first 100 characters, which keeps cache names short while
     * staying the same for the same name.
     */
    public String getCacheFileNamePrefix() {
        Exist.b(Exist.a() ? 1 : 0);
        String shortFileName;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "af7292dc3f79a9a7025b1a1287a07671", 6917529027641081856L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "af7292dc3f79a9a7025b1a1287a07671", new Class[0], String.class);
        }
        try {
            shortFileName = new File(this.mServerPath).getName();
            if (!TextUtils.isEmpty(shortFileName) && shortFileName.length() > 100) {
                shortFileName = HashUtils.MD5(shortFileName.substring(0, 100));
            }
            return shortFileName;
        } catch (Exception e) {
            e.printStackTrace();
            shortFileName = "";
        }
        return shortFileName;
    }
}
