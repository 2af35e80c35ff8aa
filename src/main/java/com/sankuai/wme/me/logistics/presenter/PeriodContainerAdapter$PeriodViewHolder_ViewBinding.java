/*
 * Attaches the five views of a period row to a PeriodViewHolder, and detaches them on unbind: the
 * nested period list, the add-special-period button and its divider, the contact line and the
 * downgrade line. ButterKnife.bind in the holder's constructor calls this constructor, and after
 * that bindData can use every field. Both methods hand the call to PatchProxy first, and skip
 * their own body when a patch set in changeQuickRedirect accepts it.
 */
package com.sankuai.wme.me.logistics.presenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.SimpleListView;

public class PeriodContainerAdapter$PeriodViewHolder_ViewBinding<T extends PeriodContainerAdapter.PeriodViewHolder> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The bound holder. It is null after unbind, and that state is what makes a repeated unbind
     * throw.
     */
    protected T target;

    @UiThread
    public PeriodContainerAdapter$PeriodViewHolder_ViewBinding(T t, View view) {
        Object[] objArr = {t, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "433b88e4fb70d866276bfefdfdcecf1d", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "433b88e4fb70d866276bfefdfdcecf1d");
            return;
        }
        this.target = t;
        // The type check is against the SimpleListView widget class. If the layout uses a
        // different list view at this id, IllegalStateException is thrown.
        t.mSimpleListView = Utils.findRequiredViewAsType(view, R.id.period_list, "field 'mSimpleListView'", SimpleListView.class);
        // The divider is only shown or hidden, so it is bound as a plain View with no type check.
        t.mLogisticsAddSpecialPeriodDivider = Utils.findRequiredView(view, R.id.logistics_add_special_period_divider, "field 'mLogisticsAddSpecialPeriodDivider'");
        t.mLogisticsAddSpecialPeriod = Utils.findRequiredViewAsType(view, R.id.logistics_add_special_period, "field 'mLogisticsAddSpecialPeriod'", TextView.class);
        t.mLogisticsMoreContactBd = Utils.findRequiredViewAsType(view, R.id.logistics_more_contact_bd, "field 'mLogisticsMoreContactBd'", TextView.class);
        t.mCanDowngrade = Utils.findRequiredViewAsType(view, R.id.can_downgrade, "field 'mCanDowngrade'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e216aaebefe40afd714706319c634de1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e216aaebefe40afd714706319c634de1");
            return;
        }
        T t = this.target;
        // Fields are cleared in the order they were bound. A second unbind finds target null and
        // throws.
        if (t != null) {
            t.mSimpleListView = null;
            t.mLogisticsAddSpecialPeriodDivider = null;
            t.mLogisticsAddSpecialPeriod = null;
            t.mLogisticsMoreContactBd = null;
            t.mCanDowngrade = null;
            this.target = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
