package com.sankuai.titans.adapter.base;

import android.content.Context;

import com.sankuai.titans.protocol.services.IServiceManager;

/**
 * Titans 默认服务管理器；子类给出 cookie 服务。
 */
public abstract class TitansServiceManager implements IServiceManager {
    public final Context mContext;
    public final boolean mIsDebug;

    public TitansServiceManager(Context context, boolean isDebug) {
        mContext = context;
        mIsDebug = isDebug;
    }
}
