/*
 * Turns OnShareListener into an abstract base whose subclasses receive the channel, the status and
 * an error code through onShareResult. ShareResultDispatcher tests for this type and calls
 * onShareResult rather than share.
 */
package com.sankuai.android.share.interfaces;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.android.share.constant.Constant;

@SuppressWarnings("unused")
public abstract class ShareResultAdapter implements OnShareListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public abstract void onShareResult(IShareBase.ShareType shareType, OnShareListener.ShareStatus shareStatus, Constant.ErrorCode errorCode);

    // Results are delivered through onShareResult instead
    @Override
    public void share(IShareBase.ShareType shareType, OnShareListener.ShareStatus shareStatus) {}
}
