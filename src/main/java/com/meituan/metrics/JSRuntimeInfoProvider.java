/*
 * Contract for a source of JS runtime snapshots: it reports which business scope it serves and
 * delivers a list of JSRuntimeInfo through a callback rather than as a return value.
 */
package com.meituan.metrics;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

/**
 * JS Runtime Info Provider
 *
 */

public interface JSRuntimeInfoProvider {

    @IntDef({BIZ_TYPE_ALL, BIZ_TYPE_JS})
    @Retention(RetentionPolicy.SOURCE)
    @interface BizType {
    }

    int BIZ_TYPE_ALL = 0;
    int BIZ_TYPE_JS = 1;

    /**
     * 支持的业务类型
     */
    @BizType int getBizType();

    /**
     * 异步请求{@link JSRuntimeInfo}
     */
    void requestRuntimeInfo(RuntimeInfoCallback callback);

    interface RuntimeInfoCallback {
        /**
         * 收到{@link JSRuntimeInfo}信息
         */
        void onInfoReceived(List<JSRuntimeInfo> list);
    }
}
