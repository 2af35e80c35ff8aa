/*
 * Contract for learning how a metric send attempt ended: onSent reports delivery, and onNotSent
 * reports that nothing went out, with one of three reason codes.
 */
package com.dianping.monitor.metric;

import android.support.annotation.IntDef;
import android.support.annotation.Nullable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface MetricSendCallback {
    int REASON_SEND_DISABLED = 1001;
    int REASON_EMPTY_DATA = 1002;
    int REASON_REQUEST_FAILED = 1003;

    /**
     * Source-retained IntDef that limits onNotSent's reason argument to the three constants above
     * during lint checks only.
     */
    @IntDef({REASON_SEND_DISABLED,
            REASON_EMPTY_DATA,
            REASON_REQUEST_FAILED})
    @Retention(RetentionPolicy.SOURCE)
    @interface NotSentReason {
    }


    void onSent();

    /**
     * 数据未发送时回调。
     *
     * @param reason 未发送的原因
     * @param data 相关数据，可能为空
     */
    void onNotSent(@NotSentReason int reason, @Nullable Object data);
}
