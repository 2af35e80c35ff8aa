package com.sankuai.meituan.meituanwaimaibusiness.mrn;

import android.content.Context;

import com.meituan.android.mrn.utils.PushUpdateUtil;
import com.meituan.android.mrn.utils.RevokeUtil;

/**
 * Registers MRN's own Horn listeners: bundle push updates and bundle revokes.
 */
public final class MrnHornRegistry {
    private MrnHornRegistry() {
    }

    public static void register(Context context) {
        PushUpdateUtil.registerHornListener(context);
        RevokeUtil.registerHornCallback(context);
    }
}
