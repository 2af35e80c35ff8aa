/*
 * Binds the five @BindView fields of LogisticsScopePricePromoteActivity. ButterKnife.bind creates
 * this object in onCreate, and the constructor looks up each ID in the source view and assigns the
 * view to the matching field, failing fast if any ID is missing or has the wrong type. unbind
 * nulls those fields and the stored target. A repeated unbind throws. Both methods hand off to a
 * PatchProxy redirect when one matches.
 */
package com.sankuai.wme.me.logistics.presenter.manage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class LogisticsScopePricePromoteActivity_ViewBinding<T extends LogisticsScopePricePromoteActivity> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    protected T target;

    static {
        b.a("cef85239b4ff34a7fa9ffceb1988dbcd");
    }

    @UiThread
    public LogisticsScopePricePromoteActivity_ViewBinding(T target, View source) {
        Object[] objArr = {target, source};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "24b816d8ae9d2026ed9ba8028c784f73", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "24b816d8ae9d2026ed9ba8028c784f73");
            return;
        }
        // Kept for unbind; setting it back to null is what marks this binding as already cleared.
        this.target = target;
        // Throws if the layout lacks this ID or the view is not a TextView; the quoted field name
        // appears in that message.
        target.txtPricePromote = Utils.findRequiredViewAsType(source, R.id.txt_price_promote, "field 'txtPricePromote'", TextView.class);
        target.llPricePromoteContainer = Utils.findRequiredViewAsType(source, R.id.ll_price_promote_container, "field 'llPricePromoteContainer'", LinearLayout.class);
        target.txtMapIntroduce = Utils.findRequiredViewAsType(source, R.id.txt_map_introduce, "field 'txtMapIntroduce'", TextView.class);
        target.btnClosePricePromote = Utils.findRequiredViewAsType(source, R.id.btn_close_price_promote, "field 'btnClosePricePromote'", Button.class);
        // All five lookups have to succeed before init runs, because init adds children to this
        // container and the price container.
        target.llMapIntroduceContainer = Utils.findRequiredViewAsType(source, R.id.ll_map_introduce_container, "field 'llMapIntroduceContainer'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "7af95b4d02fcafc25a1ac73b6ca4ba04", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "7af95b4d02fcafc25a1ac73b6ca4ba04");
            return;
        }
        T t = this.target;
        if (t != null) {
            // Nulls every field the constructor set, so the activity stops referencing the
            // inflated views.
            t.txtPricePromote = null;
            t.llPricePromoteContainer = null;
            t.txtMapIntroduce = null;
            t.btnClosePricePromote = null;
            t.llMapIntroduceContainer = null;
            this.target = null;
            return;
        }
        // Only a second unbind gets here, since the first one nulls target.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
