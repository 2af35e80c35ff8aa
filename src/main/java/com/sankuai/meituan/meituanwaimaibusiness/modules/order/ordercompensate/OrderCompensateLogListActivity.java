/*
 * Hosts a single OrderCompensateLogFragment as a titled screen; OrderCompensateFragment opens it
 * from both its action button and its list footer. onCreate sets the content layout before adding
 * the fragment, because the fragment goes into a container that the layout provides.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordercompensate;

import android.os.Bundle;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.base.activity.BaseTitleBackActivity;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import pnf.this_.object.does.not.Exist;

public class OrderCompensateLogListActivity extends BaseTitleBackActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    public OrderCompensateLogListActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f0e1db3e5f77275fd2af2ae3d049acb5", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f0e1db3e5f77275fd2af2ae3d049acb5", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "e245924591425d272377d5cb128691f7", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "e245924591425d272377d5cb128691f7", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        // The layout must be set first, because the transaction below places the fragment into the
        // fragment_content container from it.
        setContentView(R.layout.activity_refund_log);
        setWebFragment();
    }

    private void setWebFragment() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "25fd18a1b5a3a6b872a770ce16db0d61", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "25fd18a1b5a3a6b872a770ce16db0d61", new Class[0], Void.TYPE);
            return;
        }
        OrderCompensateLogFragment orderCompensateLogFragment = new OrderCompensateLogFragment();
        // replace removes any fragment already in the container, so after recreation a restored
        // instance is swapped for a new one. commitAllowingStateLoss does not throw if state was
        // already saved, at the cost that this change may be lost on restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_content, orderCompensateLogFragment).commitAllowingStateLoss();
    }
}
