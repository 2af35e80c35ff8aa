/*
 * Base for reply packets: by default a reply is ok, asks for no retry and does nothing on finish,
 * and subclasses override these.
 */
package com.dianping.sdk.pike.packet;

import com.meituan.robust.ChangeQuickRedirect;

public abstract class BaseReplyBean extends BaseBean {
    public static final String TAG = "ReplyBean";
    public static ChangeQuickRedirect changeQuickRedirect;

    public boolean isStatusOk() {
        return true;
    }

    public boolean isNeedRetry() {
        return false;
    }

    public void onFinish() {
    }
}
