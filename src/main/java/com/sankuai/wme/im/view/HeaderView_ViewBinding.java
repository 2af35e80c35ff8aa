/*
 * Binds eight views of a HeaderView layout, one ConstraintLayout and seven ImageViews, into the
 * target's fields by resource id, and clears those fields on unbind. The constructor does every
 * lookup up front, so a missing or mistyped view fails at bind time rather than on first use.
 * Unbind reverses the assignments and may run only once per binding; a second call throws.
 */
package com.sankuai.wme.im.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class HeaderView_ViewBinding<T extends HeaderView> implements Unbinder {
    /**
     * Passed to PatchProxy.isSupport at the top of each method; when that check is true the call
     * goes to PatchProxy.accessDispatch instead, and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null while bound; unbind treats null as proof that it already ran.
     */
    public T target;

    static {
        Paladin.record(2183015028212035206L);
    }

    @UiThread
    public HeaderView_ViewBinding(T t, View view) {
        Object[] objArr = {t, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1069cb015d6876e455dd01e913de2a48", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1069cb015d6876e455dd01e913de2a48");
            return;
        }
        this.target = t;
        // Each lookup throws if the id is absent from view or the found view is not of the
        // requested class. The quoted field text only names the field in that error message.
        t.mClHeader = Utils.findRequiredViewAsType(view, R.id.cl_header, "field 'mClHeader'", ConstraintLayout.class);
        t.mHeaderOne = Utils.findRequiredViewAsType(view, R.id.header_one, "field 'mHeaderOne'", ImageView.class);
        t.mHeaderThreeCus = Utils.findRequiredViewAsType(view, R.id.header_three_cus, "field 'mHeaderThreeCus'", ImageView.class);
        t.mHeaderThreeBiz = Utils.findRequiredViewAsType(view, R.id.header_three_biz, "field 'mHeaderThreeBiz'", ImageView.class);
        t.mHeaderThreeRider = Utils.findRequiredViewAsType(view, R.id.header_three_rider, "field 'mHeaderThreeRider'", ImageView.class);
        t.mHeaderTwoBiz = Utils.findRequiredViewAsType(view, R.id.header_two_biz, "field 'mHeaderTwoBiz'", ImageView.class);
        t.mHeaderTwoCus = Utils.findRequiredViewAsType(view, R.id.header_two_cus, "field 'mHeaderTwoCus'", ImageView.class);
        t.mHeaderFansGroup = Utils.findRequiredViewAsType(view, R.id.header_fans_group, "field 'mHeaderFansGroup'", ImageView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "cc7b6f55e5f3093de370b7deba875c65", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "cc7b6f55e5f3093de370b7deba875c65");
            return;
        }
        T t = this.target;
        // Nulling the fields drops the target's references to the layout's views. A null target
        // means the bindings were cleared earlier, which falls through to the exception.
        if (t != null) {
            t.mClHeader = null;
            t.mHeaderOne = null;
            t.mHeaderThreeCus = null;
            t.mHeaderThreeBiz = null;
            t.mHeaderThreeRider = null;
            t.mHeaderTwoBiz = null;
            t.mHeaderTwoCus = null;
            t.mHeaderFansGroup = null;
            this.target = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
