/*
 * Implements the resource-load failure delegate. Each callback passes errMsg to MTBizPayLogger.a
 * with a pattern naming that callback, then forwards the unchanged arguments to the matching
 * notify method on the BizPayHandleUtils singleton.
 */
package com.meituan.android.bizpaysdk.utils;

import com.meituan.android.bizpaysdk.delegate.MTBizPayResourceLoadFailedDelegate;
import com.meituan.android.bizpaysdk.mtbizpaylogger.MTBizPayLogger;

import java.util.ArrayList;

public final class ResourceLoadFailedHandler implements MTBizPayResourceLoadFailedDelegate {

    @Override
    public final void coreResourceLoadFailed(ArrayList<String> bundleNameList, String errMsg) {
        MTBizPayLogger.a("coreResourceLoadFailed-1:{0}", errMsg);
        BizPayHandleUtils.getInstance().notifyCoreResourceLoadFailed(bundleNameList, errMsg);
    }

    @Override
    public final void normalResourceLoadFailed(ArrayList<String> bundleNameList, String errMsg) {
        MTBizPayLogger.a("normalResourceLoadFailed-1:{0}", errMsg);
        BizPayHandleUtils.getInstance().notifyNormalResourceLoadFailed(bundleNameList, errMsg);
    }

    @Override
    public final void mainFrameLoadFailed(String errMsg) {
        MTBizPayLogger.a("mainFrameLoadFailed-1:{0}", errMsg);
        BizPayHandleUtils.getInstance().notifyMainFrameLoadFailed(errMsg);
    }
}
