package com.sankuai.meituan.android.knb.listener;

/**
 * Asked before a KNBWebCompat's page closes its activity.
 */
public interface OnFinishHandler {

    /**
     * @return true when the handler closed the page itself, so the activity is not finished
     */
    boolean onFinish();
}
