/*
 * Sends a whole file in a single request to the apps-open file create endpoint. Its body and
 * app-identity rules match the part file task: base params, md5, channelId and fileName, plus
 * microAppId, microAppKey and companyId when they hold values. Unlike the part variants, it
 * overrides neither the block size nor the upload type, so those come from SingleUploadTask.
 */
package com.sankuai.xm.file.transfer.upload.apps;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.xm.file.proxy.FileServerConfig;
import com.sankuai.xm.file.proxy.RequestHelper;
import com.sankuai.xm.file.transfer.upload.SingleUploadTask;

public class AppsSingleFileUploadTask extends SingleUploadTask {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String mMicroAppId;
    public String mAppKey;
    public long mCompanyId;

    static {
        Paladin.record(6516814836093868856L);
    }

    public AppsSingleFileUploadTask(int appId, String microAppId, String appKey, String filePath, int chunkSize, int chunkCount, long companyId) {
        // The super arguments follow the part tasks: a fixed -1 and an empty string, with app
        // identity kept in the fields below.
        super(appId, -1L, "", filePath, chunkSize, chunkCount);
        mMicroAppId = microAppId;
        mAppKey = appKey;
        mCompanyId = companyId;
    }

    @Override
    public void prepareContext() {
        super.prepareContext();
        // Same task type 7 as the part file upload, so single and part file tasks differ mainly in
        // base class and endpoint.
        mContext.setTaskType(7);
    }

    @Override
    public String getUrl() {
        // This path lacks the /multi segment that the part file task uses.
        return FileServerConfig.getUploadApiUrl("/7/apps/open/file/create.json");
    }

    @Override
    public String getParams() {
        RequestHelper.ParamBuilder builder = RequestHelper.paramBuilder()
                .addParams(getBaseParam())
                .addParam("md5", mFileMd5)
                .addParam("channelId", mChannelId)
                .addParam("fileName", getFileName());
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
    public String getLogTag() {
        return "AppsSingleFileUploadTask";
    }

}
