/*
 * Wraps a RecceContext2 as the request arguments that RecceRequestRouter.dispatch receives when
 * the offline package is requested.
 */
package com.meituan.android.recce.context;

import com.meituan.android.recce.offline.RecceRequestRouter;

/**
 * 离线包请求参数实现，持有所属的 RecceContext。
 */
public final class OfflineCallback implements RecceRequestRouter.RequestArgs {
    public final RecceContext2 context;

    public OfflineCallback(RecceContext2 context) {
        this.context = context;
    }
}
