/*
 * Share listener bound to one ShareFragment. When a share starts, it calls that fragment's d()
 * unless PatchProxy routes the call to a patch, and it ignores share results because share() is
 * empty.
 */
package com.sankuai.android.share;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.share.common.ExtendedShareListener;
import com.sankuai.android.share.interfaces.IShareBase;
import com.sankuai.android.share.interfaces.OnShareListener;

/**
 * 回调时调用 {@link ShareFragment#d()}
 */
public final class ShareFragment$2 implements ExtendedShareListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set once in the constructor; the listener holds this strong reference for as long as it
     * lives, which keeps the fragment reachable.
     */
    public final ShareFragment shareFragment;

    public ShareFragment$2(ShareFragment shareFragment) {
        this.shareFragment = shareFragment;
    }

    @Override
    public final void onShareStart() {
        Object[] objArr = new Object[0];
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "11dff91ac990e7c5b3704d88ad83013e",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "11dff91ac990e7c5b3704d88ad83013e");
        } else {
            this.shareFragment.d();
        }
    }

    @Override
    public final void share(IShareBase.ShareType shareType, OnShareListener.ShareStatus shareStatus) {
    }
}
