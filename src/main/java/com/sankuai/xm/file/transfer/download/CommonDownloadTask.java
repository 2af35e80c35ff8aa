/*
 * Downloads a URL with an HTTP GET into a cache file and then copies that file to the requested
 * local path. prepareContext builds the transfer context that downloadFile later fills with
 * statistics, and prepare derives the cache path that every later step reads. downloadFile streams
 * the body into the cache, encrypting it when the local path is a crypto path. checkFileLength
 * compares the cached length against the expected size, finishDownload copies the cache to
 * mLocalPath, and removeCache deletes it.
 */
package com.sankuai.xm.file.transfer.download;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.sankuai.xm.base.util.FileUtils;
import com.sankuai.xm.base.util.IOUtils;
import com.sankuai.xm.base.util.net.NetMonitor;
import com.sankuai.xm.file.FileAgent;
import com.sankuai.xm.file.bean.TransferContext;
import com.sankuai.xm.file.util.Encoder;
import com.sankuai.xm.file.util.FileLogUtil;
import com.sankuai.xm.integration.crypto.CryptoProxy;
import com.sankuai.xm.monitor.TrafficStatisticsContext;
import com.sankuai.xm.network.http.HttpConnection;
import com.sankuai.xm.network.http.HttpManager;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class CommonDownloadTask extends AbstractSimpleDownloadTask {
    static {
        Paladin.record(-287215115857863807L);
    }

    public String mLocalPath;
    public String mDownloadUrl;
    public String mName;
    public long mSize;
    public HashMap<String, Object> mHeaders;
    /**
     * Remains null until prepare fills it, unless a caller assigns it first.
     */
    public String mCachePath;
    /**
     * When true, the cache file is written through the crypto transform, so its length on disk
     * differs from the plain size.
     */
    public boolean mEncrypt;

    /**
     * The size starts at -1, meaning unknown, so downloadFile takes it from the response. The
     * headers are copied into a new map, which means a null map throws here.
     */
    public CommonDownloadTask(String name, String localPath, String url, Map<String, Object> header) {
        super(-1, -1L);
        mName = name;
        mLocalPath = localPath;
        mSize = -1;
        mDownloadUrl = url;
        mHeaders = new HashMap<>();
        mHeaders.putAll(header);
        mEncrypt = CryptoProxy.getInstance().isInCryptoPaths(localPath);
    }

    @Override
    public void prepareContext() {
        TransferContext context = new TransferContext();
        context.setTransferType(1);
        context.setLocalPath(mLocalPath);
        context.setCurrentProgress(0L);
        context.setLastProgress(0L);
        context.setLength(mSize);
        context.getFileInfo().setSize(mSize);
        context.getFileInfo().setUrl(mDownloadUrl);
        context.getFileInfo().setName(mName);
        // Context state is set to 3 before any transfer begins.
        context.setState(3);
        mContext = context;
    }

    @Override
    public boolean prepare() {
        // The cache name is the task name, an underscore and the MD5 of the URL. A task with the
        // same name and URL therefore reuses the same cache path.
        String cacheDir = FileAgent.getInstance().getCacheFolder() + "/.cache/";
        if (TextUtils.isEmpty(mCachePath)) {
            mCachePath = cacheDir + mName + "_" + Encoder.encode("MD5", mDownloadUrl, "UTF-8");
        }
        return true;
    }

    @Override
    public boolean downloadFile() {
        String requestId = UUID.randomUUID().toString();
        FileLogUtil.i("CommonDownloadTask::downloadFile =>request-Id is: %s , url: %s", requestId, mDownloadUrl);
        InputStream inputStream = null;
        OutputStream outputStream = null;
        HttpConnection connection = null;
        String urlInfo = "url:" + mDownloadUrl + " ";
        TrafficStatisticsContext.TrafficStatistics statistics = TrafficStatisticsContext.TrafficStatistics.create();
        try {
            mContext.getStatisticEntry().url = mDownloadUrl;
            connection = HttpManager.openConnection(mDownloadUrl);
            // Each header value is sent through toString, so a null value throws; the catch block
            // below reports that as a failed download.
            for (Map.Entry<String, Object> entry : mHeaders.entrySet()){
                connection.setRequestProperty(entry.getKey(), entry.getValue().toString());
            }
            connection.setRequestProperty("Connection", "Keep-Alive");
            connection.setRequestProperty("Request-Id", requestId);
            connection.setRequestMethod("GET");
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(30000);
            mContext.getStatisticEntry().startSize = 0L;
            // Any earlier cache file is deleted and recreated empty. Each attempt therefore starts
            // from zero bytes, matching startSize 0, even though the stream below opens in append
            // mode.
            if (FileUtils.exists(mCachePath)) {
                FileUtils.delete(mCachePath);
            }
            FileUtils.createNewFile(mCachePath);
            statistics.setURL(connection.getURL());
            statistics.setRequestHeader(connection.getRequestProperties());
            if (checkResponseData(connection)) {
                inputStream = new BufferedInputStream(connection.getInputStream());
                outputStream = new BufferedOutputStream(FileUtils.outputStream(mCachePath,true));
                // The encrypting wrapper goes on top of the buffered file stream. Closing
                // outputStream in finally closes the wrapper too.
                outputStream = mEncrypt ? CryptoProxy.getInstance().transformOutputStream(outputStream, 0) : outputStream;
                int totalSize = connection.getContentLength();
                mContext.getStatisticEntry().msg = "RequestId:" + requestId;
                // The size comes from the response only while it is unknown, and the file info is
                // updated to match. A non-positive content length fails the check below.
                if (mSize == -1) {
                    mSize = totalSize ;
                    mContext.getFileInfo().setSize(mSize);
                }
                if (totalSize > 0 && mSize > 0 ) {
                    long sum = 0L;
                    int byteSize = 1024;
                    byte[] bytes = new byte[byteSize];
                    int percent = -1;
                    int length;
                    // A read returning 0 also ends the loop. Progress is reported only when the
                    // integer percent rises. For example, with mSize 5000, the first 1024-byte
                    // read gives 1024*100/5000 = 20.48, which becomes 20; that is reported and
                    // also logged, because it is a multiple of 20.
                    while ((length = inputStream.read(bytes)) > 0) {
                        // A stop ends the loop but still falls through to flush and return true,
                        // leaving a shorter cache file behind.
                        if (needStop()) {
                            break;
                        }
                        outputStream.write(bytes, 0, length);
                        sum += length;
                        int nowPrecent = (int) (sum * 100.0 / mSize);
                        if (nowPrecent > percent) {
                            percent = nowPrecent;
                            notifyProgress(sum, mSize);
                            if (percent % 20 == 0) {
                                FileLogUtil.i("CommonDownloadTask::downloadFile => [requestId:%s] percent: %d", requestId, percent);
                            }
                        }
                    }
                    outputStream.flush();
                    statistics.setConnectType(102)
                            .setReqType(2.0F)
                            .setResponseHeader(connection.getHeaderFields())
                            .setResponseBodyLength(sum)
                            .endTraffic();
                } else {
                    String message = String.format("SimpleDownloadTask::downloadFile size error, [requestId:%s] info: %s, realSize: %s, targetSize: %s", requestId, urlInfo, totalSize, mSize);
                    FileLogUtil.e(message);
                    // Error code 11018 marks a bad or missing response size.
                    recordCodeMessage(11018, message, requestId);
                    return false;
                }
            } else {
                return false;
            }
        } catch (Exception e) {
            // Exceptions from opening the connection, creating the cache file or reading the
            // stream all end up here and are recorded with the URL.
            FileLogUtil.e(requestId, e);
            recordDefaultCodeMessage(urlInfo + e.getMessage(), requestId);
            return false;
        } finally {
            // The finally block runs on every return, including the early false ones, so streams
            // are always closed and the connection is always disconnected.
            mContext.getStatisticEntry().localIP = NetMonitor.getLocalIP();
            IOUtils.closeQuietly(inputStream);
            IOUtils.closeQuietly(outputStream);
            if (connection != null) {
                connection.disconnect();
            }
        }
        return true;
    }

    @Override
    public boolean checkFileLength() {
        long totalLength = mContext.getFileInfo().getSize();
        // An unknown size (-1) or a zero size skips the check and counts as success.
        if (totalLength != -1 && totalLength != 0) {
            if (!FileUtils.exists(mCachePath)) {
                FileLogUtil.e("CommonDownloadTask::checkFileLength noExist=>cachePath :%s",mCachePath);
            }
            // A missing file is only logged; its length is still read and compared.
            long length = FileUtils.length(mCachePath);
            // encrypted cache files are stored with the transformed length
            totalLength = mEncrypt ? CryptoProxy.getInstance().getTransformedLength(totalLength, 0) : totalLength;
            if (length == totalLength) {
                FileLogUtil.i("CommonDownloadTask::checkFileLength => success length is %d", length);
                return true;
            }
            FileLogUtil.e("CommonDownloadTask::checkFileLength => length is %s ,size is %s , path is %s, downloadUrl is: %s", length, totalLength, mCachePath, mDownloadUrl);
            return false;
        }
        return true;
    }

    @Override
    public boolean finishDownload() {
        // The cache is copied, not moved, so it stays on disk until removeCache deletes it.
        if (FileUtils.copyFile(mCachePath, mLocalPath)) {
            FileLogUtil.i("CommonDownloadTask::finishDownload => move success path is %s cache file is %s", mLocalPath, mCachePath);
            return true;
        } else {
            FileLogUtil.e("CommonDownloadTask::checkFileLength => move failed path is %s cache file is %s", mLocalPath, mCachePath);
            return false;
        }
    }

    @Override
    public boolean removeCache() {
        FileLogUtil.i("CommonDownloadTask::removeCache => path is %s", mCachePath);
        // Returns the result of the delete, so a failed deletion reports false.
        return FileUtils.delete(mCachePath);
    }

}
