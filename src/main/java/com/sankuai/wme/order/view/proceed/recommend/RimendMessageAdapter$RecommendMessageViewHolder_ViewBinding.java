/*
 * Fills the three view fields of one remind-message row holder in RimendMessageAdapter: the title
 * text, a second text view and the clickable container. The constructor requires each view to
 * exist and casts it to its declared type. ButterKnife.bind reaches this class from the holder's
 * constructor. unbind nulls those fields and the target; because target is the only record that
 * binding happened, a second unbind throws IllegalStateException.
 */
package com.sankuai.wme.order.view.proceed.recommend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class RimendMessageAdapter$RecommendMessageViewHolder_ViewBinding<T extends RimendMessageAdapter.RecommendMessageViewHolder> implements Unbinder {
    public static ChangeQuickRedirect patchRedirect;
    public T target;

    @UiThread
    public RimendMessageAdapter$RecommendMessageViewHolder_ViewBinding(T target2, View source) {
        Object[] objArr = {target2, source};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        // When redirected, no view is looked up and target stays null, so unbind on this instance
        // throws.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "5291abcb8181aeb2e9a2c98beca083b9", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "5291abcb8181aeb2e9a2c98beca083b9");
            return;
        }
        this.target = target2;
        target2.mOrderRemindTitle = Utils.findRequiredViewAsType(source, R.id.order_remind_title, "field 'mOrderRemindTitle'", TextView.class);
        target2.mOrderRemindInto = Utils.findRequiredViewAsType(source, R.id.order_remind_into, "field 'mOrderRemindInto'", TextView.class);
        target2.mOrderRemindContainer = Utils.findRequiredViewAsType(source, R.id.order_remind_container, "field 'mOrderRemindContainer'", ConstraintLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "27c8d2e16251ec311eacce0971a8a5f5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "27c8d2e16251ec311eacce0971a8a5f5");
            return;
        }
        T target2 = this.target;
        // The binding attaches no listeners of its own, so there is nothing else to undo.
        if (target2 != null) {
            target2.mOrderRemindTitle = null;
            target2.mOrderRemindInto = null;
            target2.mOrderRemindContainer = null;
            this.target = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
