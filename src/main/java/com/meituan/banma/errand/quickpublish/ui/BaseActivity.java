/*
 * Base for quick-publish activities that gives each subclass a QuickPublishButtonHelper and
 * refreshes it on resume. onCreate builds the helper after the superclass setup, and onResume
 * calls refresh on it. Android runs onCreate before onResume, so the helper exists by the time it
 * is refreshed.
 */
package com.meituan.banma.errand.quickpublish.ui;

import android.os.Bundle;

import com.meituan.banma.errand.common.ui.CommonBaseActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class BaseActivity extends CommonBaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created in onCreate and null before that, so subclasses must call super.onCreate before
     * touching it.
     */
    protected QuickPublishButtonHelper quickPublishButtonHelper;

    @Override
    public String getToolbarTitle() {
        // Empty by default; subclasses such as MessageCenterActivity return their own title.
        return "";
    }

    @Override
    public void onCreate(Bundle bundle) {
        Object[] args = {bundle};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "72cc8013820a3f51072fe0dd92bb8dbf", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "72cc8013820a3f51072fe0dd92bb8dbf");
            return;
        }
        super.onCreate(bundle);
        this.quickPublishButtonHelper = new QuickPublishButtonHelper(this);
    }

    @Override
    public void onResume() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "000dbbf28347618549b4aed1ee1670da", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "000dbbf28347618549b4aed1ee1670da");
            return;
        }
        super.onResume();
        // Runs after the superclass resume on every resume that is not redirected, so the helper
        // reflects state that may have changed while the screen was in the background.
        this.quickPublishButtonHelper.refresh();
    }
}
