/*
 * Performs ButterKnife view binding for ComplaintHistoryActivity as an Unbinder. The constructor
 * looks up two views by id inside the source view and writes them into the target's public fields;
 * unbind clears those fields and drops the target reference, so a second unbind call throws.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.bd;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class ComplaintHistoryActivity_ViewBinding<T extends ComplaintHistoryActivity> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the bound activity until unbind; null means the bindings have already been cleared.
     */
    protected T target;

    static {
        Paladin.record("5c790f4dfff0d7f0b2054c63e284b9a6");
    }
    /**
     * The quoted field text passed to findRequiredViewAsType is what Utils reports in its error
     * when the id is missing or the view has another type.
     */
    @UiThread
    public ComplaintHistoryActivity_ViewBinding(T target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "f6d78ab2a3abe779163a7002bcf9b62d", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "f6d78ab2a3abe779163a7002bcf9b62d");
            return;
        }
        this.target = target;

        target.rv_complainHistory = Utils.findRequiredViewAsType(source, R.id.id_complain_history_recycle_view, "field 'rv_complainHistory'", RecyclerView.class);
        target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.id_complain_history_no_data, "field 'noDataLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "359a2b178b81b65f09380c090cd50d31", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "359a2b178b81b65f09380c090cd50d31");
            return;
        }
        // Copies the field into a local so the null check and the clearing below work on one
        // reference.
        T target = this.target;
        if (target == null) {
            // Guards against calling unbind twice: the first call nulls target, so the second one
            // fails here.
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Nulling the fields stops the activity from keeping the views after unbind; code that
        // reads them afterwards gets null.
        target.rv_complainHistory = null;
        target.noDataLayout = null;

        this.target = null;
    }
}
