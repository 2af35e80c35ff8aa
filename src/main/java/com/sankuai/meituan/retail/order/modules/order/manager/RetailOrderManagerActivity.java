/*
 * A deprecated order manager screen that mostly redirects. On creation it reads a page code from
 * the launching intent, defaulting to 17. Unless the current workbench page is named page_wm, it
 * then routes to /retail/order/manager2 with that code as extra_page_code and finishes itself. In
 * the page_wm case it stays open and does not navigate. Each method first asks PatchProxy whether
 * a replacement is registered; if so, it dispatches to it and skips its own body.
 */
package com.sankuai.meituan.retail.order.modules.order.manager;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.arch.mvp.RetailMVPActivity;
import com.sankuai.meituan.retail.common.control.PageControl;
import com.sankuai.meituan.retail.workbench.base.DefaultWorkbenchPage;
import com.sankuai.meituan.retail.workbench.base.WorkbenchPage;
import com.sankuai.wme.Router;

@Deprecated
public class RetailOrderManagerActivity extends RetailMVPActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Page code forwarded to the newer page; it is 17 until fetchIntent overrides it from the
     * intent.
     */
    private int mPageCode;

    static {
        PaladinResolver.register("78a118f3b852c92fbb44fabb0d3e80ad");
    }

    public RetailOrderManagerActivity() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6b6653dc92f2c6b2cb7c01c67980e65b", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6b6653dc92f2c6b2cb7c01c67980e65b");
            return;
        }
        // The constructor default and the fallback in fetchIntent are both 17, so a missing extra
        // yields 17 in every case.
        this.mPageCode = 17;
    }

    @Override
    public int getLayoutId() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5c58b8f42d7efec954e984f7c6c2a814", 4611686018427387904L) ? (Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5c58b8f42d7efec954e984f7c6c2a814") : PaladinResolver.resolve(R.layout.retail_activity_order_manager);
    }

    /**
     * Runs super.onCreate, then reads the intent, then decides whether to redirect, in that order.
     */
    @Override
    public void onCreate(@Nullable Bundle bundle) {
        Object[] objArr = {bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d356ff3b8784439ae2f1a3cc18791251", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d356ff3b8784439ae2f1a3cc18791251");
            return;
        }
        super.onCreate(bundle);
        // Must run before the redirect below, or the forwarded extra_page_code would always be the
        // constructor default of 17.
        fetchIntent();
        DefaultWorkbenchPage workbenchPage = new DefaultWorkbenchPage();
        Object[] objArr2 = new Object[0];
        ChangeQuickRedirect changeQuickRedirect3 = WorkbenchPage.changeQuickRedirect;
        // z becomes true only when the page check fails. A patched check returns whether the page
        // counts as page_wm, and that result is negated here just like the equals call.
        boolean z = false;
        // Outside the "page_wm" page this activity forwards to the newer order manager page.
        if (PatchProxy.isSupport(objArr2, workbenchPage, changeQuickRedirect3, false, "f942dfaaa2c94f5e8a0537bfa24789fa", 4611686018427387904L) ? !((Boolean) PatchProxy.accessDispatch(objArr2, workbenchPage, changeQuickRedirect3, false, "f942dfaaa2c94f5e8a0537bfa24789fa")).booleanValue() : !"page_wm".equals(PageControl.getPageName(workbenchPage))) {
            z = true;
        }
        if (z) {
            // Example: launched with extra_page_code 5 outside page_wm, this navigates to manager2
            // with 5 and then finishes, so this activity is removed from the back stack.
            Router.getInstance().build("/retail/order/manager2").withInt("extra_page_code", this.mPageCode).navigate(this);
            finish();
        }
    }

    /**
     * Copies extra_page_code from the launching intent into mPageCode, using 17 when the extra is
     * absent.
     */
    public void fetchIntent() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4c0773c1ddf43e282a022c03bb00b290", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4c0773c1ddf43e282a022c03bb00b290");
            return;
        }
        Intent intent = getIntent();
        // A null intent leaves mPageCode at the constructor value of 17.
        if (intent != null) {
            this.mPageCode = intent.getIntExtra("extra_page_code", 17);
        }
    }
}
