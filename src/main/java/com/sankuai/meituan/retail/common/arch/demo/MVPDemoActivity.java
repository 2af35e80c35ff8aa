/*
 * A minimal activity that gets DemoPresenter through the PresenterProvider annotation on its
 * RetailMVPActivity base. On creation it lets the base class finish its setup and then asks the
 * presenter to send its request.
 */
package com.sankuai.meituan.retail.common.arch.demo;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterProvider;
import com.sankuai.meituan.retail.common.arch.mvp.RetailMVPActivity;

@PresenterProvider(DemoPresenter.class)
public class MVPDemoActivity extends RetailMVPActivity<DemoPresenter> {

    public static ChangeQuickRedirect changeQuickRedirect;

    public MVPDemoActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f980442fcf8abca80ccdbe2cb9345a86", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f980442fcf8abca80ccdbe2cb9345a86", new Class[0], Void.TYPE);
        }
    }

    @Override
    public int getLayoutId() {
        // Returns 0 rather than a real layout resource id.
        return 0;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // When PatchProxy.isSupport reports a redirect, the call goes to accessDispatch and the
        // whole else branch is skipped, including super.onCreate and the request.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "24d6038042b3711e4df1c579b5608110", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "24d6038042b3711e4df1c579b5608110", new Class[]{Bundle.class}, Void.TYPE);
        } else {
            super.onCreate(savedInstanceState);
            // Runs only after super.onCreate, so the base class has finished its setup before
            // getPresenter is used.
            getPresenter().sendRequest();
        }
    }
}
