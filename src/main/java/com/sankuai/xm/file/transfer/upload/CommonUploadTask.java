/*
 * Uploads one local file to the file server with a single HTTP PUT, decrypting it through
 * CryptoProxy while streaming when the file sits in a crypto path. prepareContext builds a fresh
 * TransferContext, prepare fills it with the file's length and MD5, and upload sends the body and
 * stores the server's file info on that context, so the three must run in that order. upload
 * relies on mFileSize for the Content-length header, for trimming the stream and for progress
 * percentages. Each failure path records a code and a diagnostic message and returns false.
 */
package com.sankuai.xm.file.transfer.upload;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.xm.base.util.FileUtils;
import com.sankuai.xm.base.util.IOUtils;
import com.sankuai.xm.file.bean.FileInfoBean;
import com.sankuai.xm.file.bean.SdkServerResult;
import com.sankuai.xm.file.bean.TransferContext;
import com.sankuai.xm.file.proxy.RequestHelper;
import com.sankuai.xm.file.util.Encoder;
import com.sankuai.xm.file.util.FileLogUtil;
import com.sankuai.xm.integration.crypto.CryptoProxy;
import com.sankuai.xm.monitor.TrafficStatisticsContext;
import com.sankuai.xm.network.http.HttpConnection;
import com.sankuai.xm.network.http.HttpManager;
import com.sankuai.xm.network.http.OutputStreamCallback;
import com.sankuai.xm.network.setting.HostManager;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 上传简单文件，只具备单文件上传功能
 */
public class CommonUploadTask extends AbstractCommonUploadTask{
    public static final String LOGTAG ="LogCommonUploadTask";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Byte count sent as the body; prepare sets it to the transformed (decrypted) length when
     * mShouldDecrypt is true, otherwise to the on-disk length.
     */
    public long mFileSize;
    public String mLocalPath;
    public String mFileMd5;
    /**
     * Kept for prepareContext, which sets it as the context's owner id.
     */
    public int mInsId;
    public boolean mShouldDecrypt; // 判断是否加密过，如果加密的话需要额外解密过程，及文件的长度改变
    public String mFileName;

    static {
        Paladin.record(5018374248869028835L);
    }

    /**
     * The crypto-path check runs once here, so mShouldDecrypt reflects where the file lived at
     * construction time, not at upload time.
     */
    public CommonUploadTask(String filePath, String fileName, int insId) {
        super(0, insId, 0, 0);
        mFileName = fileName;
        mLocalPath = filePath;
        mInsId = insId;
        mShouldDecrypt = CryptoProxy.getInstance().isInCryptoPaths(mLocalPath);
    }

    @Override
    public void prepareContext() {
        TransferContext context = new TransferContext();
        context.setTaskType(9);
        context.setTransferType(2);
        context.setLocalPath(mLocalPath);
        context.setCurrentProgress(0);
        context.setLastProgress(0);
        context.setLength(0);
        context.setState(3);
        context.setOwnerId(mInsId);
        mContext = context;
    }

    @Override
    public boolean prepare() {
        // A missing file is notified but, unlike the zero-size and MD5 failures below, not passed
        // to recordFinalBizCode.
        if (!FileUtils.exists(mLocalPath)) {
            notifyError(11011);
            FileLogUtil.e("%s::prepare => file not exist", LOGTAG);
            return false;
        }
        mFileSize = FileUtils.length(mLocalPath);
        if (mShouldDecrypt) {
            // For an encrypted file the stored bytes differ in length from the plaintext that gets
            // uploaded, so the transformed length replaces the raw one; -1 means failure and
            // returns false without notifying an error.
            mFileSize = CryptoProxy.getInstance().getTransformedLength(mLocalPath, 1);
            if (mFileSize == -1) {
                FileLogUtil.e("%s::prepare => failed in getting length of encrypted file", LOGTAG);
                return false;
            }
        }
        // The length is stored before the zero check, so the context carries it even when that
        // check fails.
        mContext.setLength(mFileSize);
        // Zero must be rejected here because the streaming loop in upload divides by mFileSize to
        // compute the percentage.
        if (mFileSize == 0) {
            recordFinalBizCode(11012);
            notifyError(11012);
            FileLogUtil.e("%s::prepare => file size is 0 path=%s", LOGTAG, mLocalPath);
            return false;
        }
        long startMd5Time = System.currentTimeMillis();

        // The MD5 is computed from the path, not from the decrypted stream, with a cancel flag
        // created locally and never set, so nothing can cancel it; the time taken in milliseconds
        // goes to the statistics entry.
        mFileMd5 = Encoder.fileMD5(mLocalPath, new AtomicBoolean(false));
        long consumeTime = System.currentTimeMillis() - startMd5Time;
        mContext.getStatisticEntry().calculateMD5Time = consumeTime;

        if (TextUtils.isEmpty(mFileMd5)) {
            recordFinalBizCode(11014);
            notifyError(11014);
            FileLogUtil.e("%s::prepare => calculate md5 failed", LOGTAG);
            return false;
        }
        FileLogUtil.i("%s::prepare => size: %d, md5: %s", LOGTAG, mFileSize, mFileMd5);
        mContext.getFileInfo().setSize(mFileSize);
        mContext.getFileInfo().setMd5(mFileMd5);
        return true;
    }

    @Override
    public boolean upload() {
        String url = HostManager.getInstance().getSetting().getHttpHost(false) + "/xs/file/v1";//上传
        String requestId = UUID.randomUUID().toString();
        TrafficStatisticsContext.TrafficStatistics statistics = TrafficStatisticsContext.TrafficStatistics.create();
        HttpConnection connection = null;
        Map<String, String> headMap = null;
        // requestHeader accumulates a diagnostic string: url and auth summary plus the reason for
        // whichever failure occurs, later passed to recordCodeMessage or recordDefaultCodeMessage.
        String requestHeader = "url:" + url + " auth:" + RequestHelper.getCookieAuthHeadersString(null) + " ";
        String contentType = getContentType();
        try {
            mContext.getStatisticEntry().url = url;
            connection = HttpManager.openConnection(url);
            headMap = RequestHelper.getCookieAuthHeaders(null);

            // Content type and name are added before buildFileTransferHeaders so that helper
            // receives them along with the auth headers.
            headMap.put("Content-Type", contentType);
            headMap.put("name", mFileName);
            headMap = RequestHelper.buildFileTransferHeaders(url, headMap);

            for (Map.Entry<String, String> entry : headMap.entrySet()) {
                connection.setRequestProperty(entry.getKey(), entry.getValue());
            }
            connection.setRequestProperty("Connection", "Keep-Alive");
            // Content-length comes from mFileSize, which is why the body loop trims any bytes the
            // stream returns beyond that size.
            connection.setRequestProperty("Content-length", String.valueOf(mFileSize));
            connection.setRequestProperty("Request-Id", requestId);
            connection.setRequestProperty("name", mFileName);
            connection.setRequestProperty("secure", "false");
            connection.setRequestMethod("PUT");
            connection.setConnectTimeout(30 * 1000);
            connection.setReadTimeout(30 * 1000);
            connection.setDoOutput(true);
            connection.setChunkedStreamingMode(0);
            statistics.setURL(connection.getURL()).setRequestHeader(connection.getRequestProperties()).setRequestBodyLength(mFileSize);
            final AtomicBoolean writeFailed = new AtomicBoolean(false);
            // Exceptions inside the callback are caught there, so writeFailed is the only way a
            // body-write failure reaches the checks after the response.
            connection.setOutputStreamCallback(new OutputStreamCallback() {
                @Override
                public void writeTo(OutputStream out) {
                    InputStream in = null;
                    BufferedOutputStream bos = null;
                    try {
                        bos = new BufferedOutputStream(out);
                        in = new BufferedInputStream(FileUtils.inputStream(mLocalPath));
                        if (mShouldDecrypt) {
                            in = CryptoProxy.getInstance().transformInputStream(in, 1);
                        }
                        int len;
                        byte[] buf = new byte[1024];
                        long progress = 0;
                        int currentPercent, lastPercent = -1;
                        // Example with mFileSize 2500 and full 1024-byte reads: after the third
                        // read progress is 3072, so only 1024 - 572 = 452 bytes are written,
                        // totalling 2500, and the loop breaks.
                        while ((len = in.read(buf, 0, buf.length)) > 0) {
                            progress += len;
                            if(progress > mFileSize){
                              bos.write(buf, 0, len - (int) (progress - mFileSize));
                            } else {
                              bos.write(buf, 0, len);
                            }
                            // Integer division truncates, so notifyProgress fires at most once per
                            // whole percent; with 2500 bytes, 1024 gives 40 and 2048 gives 81. A
                            // log line is written only when the new percent is a multiple of 20,
                            // so a jump past a multiple logs nothing for it.
                            currentPercent = (int) (100L * progress / mFileSize);
                            if (currentPercent > lastPercent) {
                                notifyProgress(progress, mFileSize);
                                lastPercent = currentPercent;
                                if (currentPercent % 20 == 0) {
                                    FileLogUtil.i("%s::uploadFile => percent: %d [task id: %d]", LOGTAG, currentPercent, mContext.getTaskId());
                                }
                            }
                            if (progress >= mFileSize)
                                break;
                        }
                        bos.flush();
                    } catch (Exception e) {
                        // An exception while streaming is logged and flagged here. The upload is
                        // then treated as failed whatever the response code is.
                        FileLogUtil.e(requestId, e);
                        writeFailed.set(true);
                    } finally {
                        // Only the input is closed; bos wraps the connection's output stream and
                        // is flushed, not closed, leaving that stream to the connection.
                        IOUtils.closeQuietly(in);
                    }
                }
            });
            int code = connection.getResponseCode();
            mContext.setHttpCode(code);
            // The response is read and traffic statistics are ended before the writeFailed check,
            // so statistics are recorded even when the body write failed.
            String resp = getResponse(connection.getInputStream());
            statistics.setConnectType(102).setReqType(1.0F)
                    .setResponseHeader(connection.getHeaderFields()).setResponseBodyLength(resp != null ? resp.getBytes().length : 0).endTraffic();
            if (writeFailed.get()) {
                FileLogUtil.e("%s::upload => writing request body failed, httpCode: %d", LOGTAG, code);
                requestHeader = requestHeader + "write body failed";
                recordDefaultCodeMessage(requestHeader, requestId);
                return false;
            }
            // Both 200 and 201 count as HTTP success, but the JSON body can still report an error,
            // whose server code is stored on the context before failing.
            if (code == HttpURLConnection.HTTP_OK || code == HttpURLConnection.HTTP_CREATED) {
                SdkServerResult sdkServerResult = new SdkServerResult();
                sdkServerResult.deserializeJson(resp);
                if (sdkServerResult.hasError()) {
                    FileLogUtil.e("%s::upload => code: %d, message: %s", LOGTAG, sdkServerResult.getResCode(), sdkServerResult.getErrorMessage());
                    requestHeader = requestHeader + LOGTAG + " upload single file error error is " + sdkServerResult.getErrorMessage();
                    recordCodeMessage(sdkServerResult.getResCode(), requestHeader, requestId);
                    mContext.setServerResCode(sdkServerResult.getResCode());
                    return false;
                }
                FileInfoBean localFileInfoBean = new FileInfoBean();
                // On success the server's data replaces the FileInfoBean that prepare filled with
                // size and MD5.
                localFileInfoBean.deserializeJson(sdkServerResult.getData());
                mContext.setFileInfo(localFileInfoBean);
                return true;
            } else {
                FileLogUtil.e("%s::upload => httpCode: %d", LOGTAG, code);
                requestHeader = requestHeader + "http code:" + String.valueOf(code);
                recordCodeMessage(code, requestHeader, requestId);
                return false;
            }
        } catch (Exception e) {
            FileLogUtil.e(requestId, e);
            requestHeader = requestHeader + e.getMessage();
            recordDefaultCodeMessage(requestHeader, requestId);
        } finally {
            // Disconnect runs on every path once a connection was opened, and an exception from it
            // is only logged, so it cannot change the result.
            if (connection != null) {
                try {
                    connection.disconnect();
                } catch (Exception e) {
                    FileLogUtil.w("%s::close connection exception: %s", LOGTAG, e.getMessage());
                }
            }
        }
        return false;
    }

    /**
     * Sent as the Content-Type header; a subclass overriding this changes only that header.
     */
    public String getContentType() {
        return "application/octet-stream";
    }
}
