/*
 * An abstract share listener for callers that want the chosen channel's data: subclasses implement
 * only onSelectShareData, because onShareResult is overridden here with an empty body.
 */
package com.sankuai.android.share.interfaces;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.android.share.bean.SelectShareData;
import com.sankuai.android.share.constant.Constant;

@SuppressWarnings("unused")
public abstract class SelectShareAdapter extends ShareResultAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    public abstract void onSelectShareData(SelectShareData selectShareData);

    @Override
    public void onShareResult(IShareBase.ShareType shareType, OnShareListener.ShareStatus shareStatus, Constant.ErrorCode errorCode) {}
}
