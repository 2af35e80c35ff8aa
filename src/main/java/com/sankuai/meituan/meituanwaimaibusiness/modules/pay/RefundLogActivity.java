/*
 * Shows the refund log. onCreate sets the layout, then places a new RefundLogFragment into its
 * fragment_content container. The activity is started from NeedRefundFragment's footer link and
 * from the empty-view button through RefundLogOpenListener.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.pay;

import android.os.Bundle;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.base.activity.BaseTitleBackActivity;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import pnf.this_.object.does.not.Exist;

public class RefundLogActivity extends BaseTitleBackActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    public RefundLogActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "898297bd85f2487bab0c2c23c85561be", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "898297bd85f2487bab0c2c23c85561be", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "323f96582fe551ad6e74fc0f82168102", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "323f96582fe551ad6e74fc0f82168102", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        // The layout must be set first because the transaction in setWebFragment targets
        // R.id.fragment_content inside it.
        setContentView(R.layout.activity_refund_log);
        setWebFragment();
    }

    private void setWebFragment() {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f7f334f71b6f5f892fafa8e14630bc7b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f7f334f71b6f5f892fafa8e14630bc7b", new Class[0], Void.TYPE);
            return;
        }
        // replace keeps at most one fragment in the container. commitAllowingStateLoss lets the
        // commit go through even after state has been saved, and that commit may be lost if the
        // activity is restored. On recreation onCreate runs again, so a fresh RefundLogFragment
        // replaces any restored one.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_content, new RefundLogFragment()).commitAllowingStateLoss();
    }
}
