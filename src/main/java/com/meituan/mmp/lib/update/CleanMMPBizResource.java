package com.meituan.mmp.lib.update;

import android.app.Activity;

import com.meituan.mmp.lib.trace.TraceLogger;
import com.meituan.msc.common.lib.ICleanMMPBizResource;

/**
 * Found through ServiceLoader under "mmp": once an app runs in MSC, drops the packages its MMP
 * version left in the MMP package store.
 */
public class CleanMMPBizResource implements ICleanMMPBizResource {

    @Override
    public void cleanBizResource(Activity activity, String mmpAppId) {
        TraceLogger.info("CleanMMPBizResource", "cleanBizResource", mmpAppId);
        PackageManageUtil.resetAppPackages(activity, mmpAppId, null);
    }
}
