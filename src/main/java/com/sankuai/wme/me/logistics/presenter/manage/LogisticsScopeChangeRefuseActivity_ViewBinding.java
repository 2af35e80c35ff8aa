/*
 * Binds the four views of LogisticsScopeChangeRefuseActivity that carry @BindView.
 * ButterKnife.bind builds it during onCreate, looking up each view by ID in the source view and
 * assigning it to the matching field. unbind sets those fields back to null and drops the target.
 * A second unbind throws, so each instance can be unbound only once. As in the activity, both
 * methods defer to a registered PatchProxy redirect instead of running their own body.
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

public class LogisticsScopeChangeRefuseActivity_ViewBinding<T extends LogisticsScopeChangeRefuseActivity> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    protected T target;

    static {
        b.a("a8f60231ff4ecad24f7347fbf0a03083");
    }

    @UiThread
    public LogisticsScopeChangeRefuseActivity_ViewBinding(T target, View source) {
        Object[] objArr = {target, source};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "fcce2a17689f21b04402835b555072c0", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "fcce2a17689f21b04402835b555072c0");
            return;
        }
        // Stored so that unbind can find the activity later; a null target is the marker that this
        // instance is already unbound.
        this.target = target;
        // findRequiredViewAsType throws if the ID is missing from the layout or the view has a
        // different type, and the description string names the field in that error.
        target.txtRefuseReason = Utils.findRequiredViewAsType(source, R.id.txt_refuse_reason, "field 'txtRefuseReason'", TextView.class);
        target.txtRefuseReasonDesc = Utils.findRequiredViewAsType(source, R.id.txt_refuse_reason_desc, "field 'txtRefuseReasonDesc'", TextView.class);
        target.layoutOfferInfo = Utils.findRequiredViewAsType(source, R.id.ll_content_change_container, "field 'layoutOfferInfo'", LinearLayout.class);
        target.btnClose = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'btnClose'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "61217d29428544f27439a0451d18452a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "61217d29428544f27439a0451d18452a");
            return;
        }
        // Clears the fields so the activity no longer holds views after unbinding.
        T t = this.target;
        if (t != null) {
            t.txtRefuseReason = null;
            t.txtRefuseReasonDesc = null;
            t.layoutOfferInfo = null;
            t.btnClose = null;
            this.target = null;
            return;
        }
        // Reached only on a second unbind, since the first one nulls target.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
