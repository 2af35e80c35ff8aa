/*
 * Base screen for the ID-card flow. onCreate runs the superclass setup and then the initView hook,
 * which subclasses override. The back key opens a leave-confirmation dialog instead of closing the
 * screen. Most methods first ask PatchProxy.isSupport about changeQuickRedirect; when it reports a
 * replacement, they forward the call through accessDispatch and skip their own body.
 */
package com.meituan.fd.xiaodai.ocr.ui.idcard;

import android.os.Bundle;

import com.meituan.fd.xiaodai.base.ui.BaseActivity;
import com.meituan.fd.xiaodai.base.ui.DialogActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pnf.this_.object.does.not.Exist;

public class IdCardBaseActivity extends BaseActivity {
    /**
     * Static, so one value is shared by every instance; the isSupport checks in the methods below
     * all read it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Request code that backDialog hands to DialogActivity.startActivity.
     */
    public static final int BACK_REQ = 99;

    public IdCardBaseActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "be6f2f7de298b938f69540687948b713", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "be6f2f7de298b938f69540687948b713", new Class[0], Void.TYPE);
        }
    }

    public void onCreate(Bundle bundle) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "f340b8295fe57a7330cced531685c441", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "f340b8295fe57a7330cced531685c441", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // initView runs only after super.onCreate, so overrides such as the tip screen's
        // findViewById calls come after the base setup.
        super.onCreate(bundle);
        initView();
    }

    public void initView() {
    }

    @Override // com.meituan.fd.xiaodai.base.ui.BaseActivity
    public int getLayoutId() {
        Exist.b(Exist.a() ? 1 : 0);
        return 0;
    }

    @Override // android.app.Activity
    public void onBackPressed() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6942a5e5be2085d02d2b467307c2d4c3", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6942a5e5be2085d02d2b467307c2d4c3", new Class[0], Void.TYPE);
            return;
        }
        // super.onBackPressed is not called, so pressing back does not finish the activity here;
        // goBackStat runs right after the dialog is started.
        backDialog();
        goBackStat();
    }

    public void backDialog() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3504fec4c013992ab281e69ab7529b78", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3504fec4c013992ab281e69ab7529b78", new Class[0], Void.TYPE);
        } else {
            // Passes null as the first text, then a question and two button labels, with BACK_REQ
            // as the last argument.
            DialogActivity.startActivity(this, null, "确认要离开吗", "取消", "确认", BACK_REQ);
        }
    }
}
