package com.meituan.android.mercury.msc.adaptor.bean;

import android.support.annotation.Keep;

import com.meituan.met.mercury.load.bean.MSCAppIdPublishId;

import java.util.List;

/**
 * Meta info of a batch request: one entry per returned app; may be null or empty. The server also
 * lists the published versions that the client should delete.
 */
@Keep
public class MSCMetaInfo {

    public List<MSCAppMetaInfo> mscApps;

    public List<MSCAppIdPublishId> mscAppVersionsToDelete;

    public List<MSCAppMetaInfo> getMscApps() {
        return mscApps;
    }

    public List<MSCAppIdPublishId> getMscAppVersionsToDelete() {
        return mscAppVersionsToDelete;
    }
}
