package com.meituan.android.mercury.msc.adaptor.bean;

import android.support.annotation.Keep;

import java.util.List;

/**
 * Meta info of a batch request: one entry per returned app; may be null or empty.
 */
@Keep
public class MSCMetaInfo {

    public List<MSCAppMetaInfo> mscApps;

    public List<MSCAppMetaInfo> getMscApps() {
        return mscApps;
    }
}
