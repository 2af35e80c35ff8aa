/*
 * Builds a chunked upload of an image to the apps-open multi-image create endpoint, with the same
 * app-identity handling as the part file task. The context gets task type 6. The JSON body always
 * carries the big and thumb flags and adds microAppId, microAppKey and companyId only when they
 * hold values. The flags are set through setBig and setThumb and are read when getParams builds
 * the body. It reports a 20 MiB block size and the APPS_OPEN upload type.
 */
package com.sankuai.xm.file.transfer.upload.apps;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.file.proxy.FileServerConfig;
import com.sankuai.xm.file.proxy.RequestHelper;
import com.sankuai.xm.file.transfer.upload.PartUploadTask;

public class AppsPartImageUploadTask extends PartUploadTask {
    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean mBig;
    public boolean mThumb;
    public String mMicroAppId;
    public String mAppKey;
    public long mCompanyId;

    static {
        Paladin.record(-6564755028697654743L);
    }

    public AppsPartImageUploadTask(int appId, String microAppId, String appKey, String filePath, int chunkSize, int chunkCount, long companyId) {
        super(appId, -1L, "", filePath, chunkSize, chunkCount);
        // Boxes every constructor argument so the Robust PatchProxy can check for a patched
        // version of this constructor and pass the arguments to it.
        Object[] args = {new Integer(appId), microAppId, appKey, filePath, new Integer(chunkSize), new Integer(chunkCount), new Long(companyId)};
        ChangeQuickRedirect redirect = AppsPartImageUploadTask.changeQuickRedirect;
        // If a patch handles this constructor, it runs in place of the body and the return skips
        // the field assignments below. Those fields are set here only when no patch applies.
        if (PatchProxy.isSupport(args, this, redirect, false, "99084b8ab2d32fcc3408c2974e81bede",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "99084b8ab2d32fcc3408c2974e81bede");
            return;
        }
        mBig = false;
        mThumb = false;
        mMicroAppId = microAppId;
        mAppKey = appKey;
        mCompanyId = companyId;
    }

    @Override
    public void prepareContext() {
        super.prepareContext();
        mContext.setTaskType(6);
    }

    /**
     * Takes effect only if called before getParams builds the request body.
     */
    public void setBig(boolean big) {
        mBig = big;
    }

    public void setThumb(boolean thumb) {
        mThumb = thumb;
    }

    @Override
    public String getUrl() {
        return FileServerConfig.getUploadApiUrl("/7/apps/open/multi/image/create.json");
    }

    @Override
    public String getParams() {
        // Unlike the optional app fields, big and thumb are always sent, as true or false. For
        // example, with neither setter called, the body has big=false and thumb=false.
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
    public long getBlockSize() {
        // Same block size as the part file task: 20 × 1,048,576 = 20,971,520 bytes.
        return (20 << 20);
    }

    @Override
    public String getLogTag() {
        return "AppsPartImageUploadTask";
    }

    @Override
    public String getUploadType() {
        return "APPS_OPEN";
    }
}
