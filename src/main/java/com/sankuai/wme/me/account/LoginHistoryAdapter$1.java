/*
 * Click listener for one row's action label: it keeps the adapter and the log entry of the row it
 * was built for and, on click, hands both to LoginHistoryAdapter.dispatchLogClick, which passes
 * the entry on only if a listener is set.
 */
package com.sankuai.wme.me.account;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.me.data.loginhistory.AccLoginLog;

public final class LoginHistoryAdapter$1 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final LoginHistoryAdapter adapter;
    /**
     * Fixed when the listener is created during binding, so a reused row gets a new listener
     * carrying its new entry.
     */
    public final AccLoginLog log;

    public LoginHistoryAdapter$1(LoginHistoryAdapter loginHistoryAdapter, AccLoginLog accLoginLog) {
        this.adapter = loginHistoryAdapter;
        this.log = accLoginLog;
    }

    @Override
    public final void onClick(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4af5711fc0ec2bc190a40aa85ed0ee2e", 4611686018427387906L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4af5711fc0ec2bc190a40aa85ed0ee2e");
            return;
        }
        LoginHistoryAdapter.dispatchLogClick(this.adapter, this.log);
    }
}
