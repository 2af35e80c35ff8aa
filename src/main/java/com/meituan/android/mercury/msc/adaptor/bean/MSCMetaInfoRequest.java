package com.meituan.android.mercury.msc.adaptor.bean;

import com.meituan.android.mercury.msc.adaptor.callback.MetaInfoCallback;

import java.util.List;

/**
 * A meta info request for a batch of MSC apps and the callback that receives the answer.
 */
public final class MSCMetaInfoRequest {

    public final List<String> appIds;
    public final boolean forceUpdate;
    /**
     * Test meta info url to ask instead of the default one; empty or null for the default.
     */
    public String metaInfoTestUrl;
    public final int type;
    public final MetaInfoCallback callback;

    public MSCMetaInfoRequest(List<String> appIds, boolean forceUpdate, String metaInfoTestUrl, int type,
                              MetaInfoCallback callback) {
        this.appIds = appIds;
        this.forceUpdate = forceUpdate;
        this.metaInfoTestUrl = metaInfoTestUrl;
        this.type = type;
        this.callback = callback;
    }
}
