package com.meituan.android.common.unionid;

import android.content.Context;

/**
 * Entry to the union id kept on this device. Only the local lookup used by the app is here;
 * the id is read from {@link UnionIdSharedPref}.
 */
public final class UnionIdHandler {
    private static volatile UnionIdHandler sInstance;

    private final Context mContext;

    private UnionIdHandler(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static UnionIdHandler getSingleInstance(Context context) {
        if (sInstance == null) {
            synchronized (UnionIdHandler.class) {
                if (sInstance == null) {
                    sInstance = new UnionIdHandler(context);
                }
            }
        }
        return sInstance;
    }

    /** The union id saved on this device, "" when none was saved yet. */
    public String getUnionIdFromLocal() {
        return UnionIdSharedPref.getInstance(mContext).getUnionId();
    }
}
