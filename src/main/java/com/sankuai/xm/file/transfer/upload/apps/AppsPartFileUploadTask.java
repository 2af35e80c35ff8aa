/*
 * Builds a chunked (part) upload of a generic file to the apps-open multi-file create endpoint. It
 * layers app identity on the PartUploadTask flow: the context gets task type 7, and the JSON body
 * holds the base params, md5, channelId and fileName, plus microAppId, microAppKey and companyId
 * when they hold values. It reports a 20 MiB block size and the APPS_OPEN upload type.
 */
package com.sankuai.xm.file.transfer.upload.apps;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.xm.file.proxy.FileServerConfig;
import com.sankuai.xm.file.proxy.RequestHelper;
import com.sankuai.xm.file.transfer.upload.PartUploadTask;

public class AppsPartFileUploadTask extends PartUploadTask {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String mMicroAppId;
    public String mAppKey;
    public long mCompanyId;

    static {
        Paladin.record(7916114337573800434L);
    }

    public AppsPartFileUploadTask(int appId, String microAppId, String appKey, String filePath, int chunkSize, int chunkCount, long companyId) {
        // The second and third super arguments are fixed at -1 and an empty string, so app
        // identity travels only in the fields set below.
        super(appId, -1L, "", filePath, chunkSize, chunkCount);
        mMicroAppId = microAppId;
        mAppKey = appKey;
        mCompanyId = companyId;
    }

    @Override
    public void prepareContext() {
        super.prepareContext();
        // Runs after the base preparation; file uploads in this package use task type 7 and image
        // uploads use 6.
        mContext.setTaskType(7);
    }

    @Override
    public String getUrl() {
        return FileServerConfig.getUploadApiUrl("/7/apps/open/multi/file/create.json");
    }

    @Override
    public String getParams() {
        RequestHelper.ParamBuilder builder = RequestHelper.paramBuilder()
                .addParams(getBaseParam())
                .addParam("md5", mFileMd5)
                .addParam("channelId", mChannelId)
                .addParam("fileName", getFileName());
        // TextUtils.isEmpty is true for both null and "", so either value leaves microAppId out of
        // the body; the key check below follows the same rule.
        if (!TextUtils.isEmpty(mMicroAppId)) {
            builder.addParam("microAppId", mMicroAppId);
        }
        if (!TextUtils.isEmpty(mAppKey)) {
            builder.addParam("microAppKey", mAppKey);
        }
        // -1 means no company is set
        if (mCompanyId != -1L) {
            builder.addParam("companyId", mCompanyId);
        }
        return builder.buildJSON();
    }

    @Override
    public long getBlockSize() {
        // 20 << 20 is 20 × 1,048,576 = 20,971,520 bytes, that is 20 MiB per block.
        return (20 << 20);
    }

    @Override
    public String getLogTag() {
        return "AppsPartFileUploadTask";
    }

    @Override
    public String getUploadType() {
        return "APPS_OPEN";
    }
}
