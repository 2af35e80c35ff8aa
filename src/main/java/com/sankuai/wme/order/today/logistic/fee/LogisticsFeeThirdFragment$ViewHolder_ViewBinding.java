/*
 * Binds the two text views of a fee-detail row holder to views found in an inflated item layout,
 * and clears them again. The constructor fills the holder's fields once. unbind may then run only
 * once, because a second call finds the target already cleared and throws.
 */
package com.sankuai.wme.order.today.logistic.fee;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class LogisticsFeeThirdFragment$ViewHolder_ViewBinding<T extends LogisticsFeeThirdFragment.ViewHolder>
        implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    protected T target;

    @UiThread
    public LogisticsFeeThirdFragment$ViewHolder_ViewBinding(T target, View view) {
        Object[] objArr = new Object[]{target, view};
        ChangeQuickRedirect changeQuickRedirect = LogisticsFeeThirdFragment$ViewHolder_ViewBinding.changeQuickRedirect;
        // When the patch proxy reports support for this constructor, the call is handed to it and
        // the lookups below are skipped, which leaves target unset.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "4dc374359d549d7bb189e4158c95566d",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "4dc374359d549d7bb189e4158c95566d");
            return;
        }
        this.target = target;
        // findRequiredViewAsType fails if the id is missing from the layout or is not a TextView,
        // and the quoted field name appears in that failure message.
        target.feeContent = Utils.findRequiredViewAsType(view, R.id.fee_content,
                "field 'feeContent'", TextView.class);
        target.logisticsFee = Utils.findRequiredViewAsType(view, R.id.logistics_fee,
                "field 'logisticsFee'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = LogisticsFeeThirdFragment$ViewHolder_ViewBinding.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "309f44d29dd2ba212bd767ab9208864e",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "309f44d29dd2ba212bd767ab9208864e");
            return;
        }
        T t = this.target;
        // A null target means unbind already ran, or the constructor was diverted to the patch
        // proxy, so this call is rejected instead of being ignored.
        if (t != null) {
            t.feeContent = null;
            t.logisticsFee = null;
            this.target = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
