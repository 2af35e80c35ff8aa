/*
 * Sends a whole image in a single request to the apps-open image create endpoint. It builds the
 * same body as the part image task: base params, md5, fileName, the big and thumb flags, and
 * channelId, plus microAppId, microAppKey and companyId when they hold values. The context gets
 * task type 6. Block size and upload type come from SingleUploadTask.
 */
package com.sankuai.xm.file.transfer.upload.apps;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.xm.file.proxy.FileServerConfig;
import com.sankuai.xm.file.proxy.RequestHelper;
import com.sankuai.xm.file.transfer.upload.SingleUploadTask;

public class AppsSingleImageUploadTask extends SingleUploadTask {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Both flags start false through field initializers. They change only through setBig and
     * setThumb before the body is built.
     */
    public boolean mBig = false;
    public boolean mThumb = false;
    public String mMicroAppId;
    public String mAppKey;
    public long mCompanyId;

    static {
        Paladin.record(-5870591109329320336L);
    }

    public AppsSingleImageUploadTask(int appId, String microAppId, String appKey, String filePath, int chunkSize, int chunkCount, long companyId) {
        super(appId, -1L, "", filePath, chunkSize, chunkCount);
        mMicroAppId = microAppId;
        mAppKey = appKey;
        mCompanyId = companyId;
    }

    @Override
    public void prepareContext() {
        super.prepareContext();
        // Type 6 matches the part image task, so the two image tasks differ mainly in base class
        // and endpoint.
        mContext.setTaskType(6);
    }

    public void setBig(boolean big) {
        mBig = big;
    }

    public void setThumb(boolean thumb) {
        mThumb = thumb;
    }

    @Override
    public String getUrl() {
        // This path lacks the /multi segment that the part image task uses.
        return FileServerConfig.getUploadApiUrl("/7/apps/open/image/create.json");
    }

    @Override
    public String getParams() {
        // big and thumb are always present in the body. Null or empty app fields and a companyId
        // of -1 are left out below.
        RequestHelper.ParamBuilder builder = RequestHelper.paramBuilder()
                .addParams(getBaseParam())
                .addParam("md5", mFileMd5)
                .addParam("fileName", getFileName())
                .addParam("big", mBig)
                .addParam("thumb", mThumb)
                .addParam("channelId", mChannelId);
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
        return "AppsSingleImageUploadTask";
    }

}
