/*
 * An abstract OnShareListener whose subclasses implement onShareMessage, which carries a String
 * message along with channel and status; the inherited share method is left empty.
 */
package com.sankuai.android.share.interfaces;

import com.meituan.robust.ChangeQuickRedirect;

@SuppressWarnings("unused")
public abstract class ShareTextAdapter implements OnShareListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public abstract void onShareMessage(IShareBase.ShareType shareType, OnShareListener.ShareStatus shareStatus, String message);

    @Override
    public void share(IShareBase.ShareType shareType, OnShareListener.ShareStatus shareStatus) {}
}
