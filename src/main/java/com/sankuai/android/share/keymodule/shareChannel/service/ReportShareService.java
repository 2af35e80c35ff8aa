/*
 * Treats a report action as finished the moment it is chosen. share does no work and shows no UI:
 * it dispatches a REPORT success to the listener, reports share success under the caller's type,
 * and writes a log line.
 */
package com.sankuai.android.share.keymodule.shareChannel.service;

import android.content.Context;

import com.sankuai.android.share.bean.ShareBaseBean;
import com.sankuai.android.share.interfaces.IShareBase;
import com.sankuai.android.share.interfaces.OnShareListener;
import com.sankuai.android.share.interfaces.presenter.ShareResultDispatcher;
import com.sankuai.android.share.util.ShareBeanUtils;
import com.sankuai.android.share.util.ShareLogger;

public final class ReportShareService extends com.sankuai.android.share.keymodule.BaseShareChannel {
    @Override
    public final void share(Context context, IShareBase.ShareType shareType, ShareBaseBean shareBaseBean, OnShareListener listener) {
        // There is no failure path, so the listener always gets a success callback here.
        ShareResultDispatcher.dispatchSuccess(IShareBase.ShareType.REPORT, listener);
        ShareBeanUtils.reportShareSuccess(context, shareType, shareBaseBean);
        ShareLogger.logToLogan("Report share success callback.");
    }
}
