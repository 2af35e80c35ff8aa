package com.meituan.msc.common.lib;

import android.app.Activity;

/**
 * Service (found through ServiceLoader) that cleans the resources an app left in MMP once the app
 * runs in MSC.
 */
public interface ICleanMMPBizResource {
    void cleanBizResource(Activity activity, String mmpAppId);
}
