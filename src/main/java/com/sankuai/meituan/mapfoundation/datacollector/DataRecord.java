/*
 * Bundles one collected record: a unique key, a business name, a tag, the recorded data string and
 * a map of extra parameters. The constructor stores all five references unchanged in public
 * mutable fields.
 */
package com.sankuai.meituan.mapfoundation.datacollector;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

public final class DataRecord {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8662628236913247480L);
    }

    /**
     * Unique key.
     */
    public String key;
    /**
     * Business name.
     */
    public String biz;
    /**
     * Tag.
     */
    public String tag;
    /**
     * Recorded data.
     */
    public String data;
    /**
     * Extra Parameters.
     */
    public Map<String, Object> params;

    public DataRecord(String key, String biz,
                      String tag, String data,
                      Map<String, Object> params) {
        // Robust hot-patch dispatch
        Object[] args = {key, biz, tag, data, params};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // If a Robust patch claims the constructor, it runs in its place and the early return
        // leaves all five fields null.
        if (PatchProxy.isSupport(args, this, redirect, false, "d1d65f0e1f5f5421fe18af5d9f88d4ad",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "d1d65f0e1f5f5421fe18af5d9f88d4ad");
            return;
        }
        this.key = key;
        this.biz = biz;
        this.tag = tag;
        this.data = data;
        // The params map is shared with the caller rather than copied, so edits on either side
        // affect both.
        this.params = params;
    }

}
