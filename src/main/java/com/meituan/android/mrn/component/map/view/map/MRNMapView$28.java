/*
 * A one-entry metrics map that, at construction, stores the given time cast to float under
 * "MTMapMRNFSToNativeTime". The long is also kept unchanged in val$time.
 */
package com.meituan.android.mrn.component.map.view.map;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.HashMap;

public class MRNMapView$28
extends HashMap<String, Float> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final long val$time;
    public final MRNMapView this$0;

    public MRNMapView$28(MRNMapView mRNMapView, long l) {
        this.this$0 = mRNMapView;
        this.val$time = l;
        this.put("MTMapMRNFSToNativeTime", Float.valueOf((float)l));
    }
}
