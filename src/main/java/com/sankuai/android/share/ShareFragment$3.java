/*
 * Like ShareFragment$2, it forwards onShareStart to the held fragment's d() and ignores share
 * results, but it has no PatchProxy guard, so the call always reaches d().
 */
package com.sankuai.android.share;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.android.share.common.ExtendedShareListener;
import com.sankuai.android.share.interfaces.IShareBase;
import com.sankuai.android.share.interfaces.OnShareListener;

/**
 * 回调时调用 {@link ShareFragment#d()}
 */
public final class ShareFragment$3 implements ExtendedShareListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ShareFragment shareFragment;

    public ShareFragment$3(ShareFragment shareFragment) {
        this.shareFragment = shareFragment;
    }

    @Override
    public final void onShareStart() {
        // A null fragment passed to the constructor surfaces here as a NullPointerException.
        this.shareFragment.d();
    }

    @Override
    public final void share(IShareBase.ShareType shareType, OnShareListener.ShareStatus shareStatus) {
    }
}
