/*
 * Fills the seven view fields of an EmptyViewHolder from its inflated empty-state layout, and
 * nulls them on unbind. The holder's ButterKnife.bind call reaches this constructor, so every
 * field is set before bindData runs, and bindData uses all seven without null checks. Each method
 * first hands the call to PatchProxy; when a patch in changeQuickRedirect accepts it, the body
 * does not run.
 */
package com.sankuai.wme.me.logistics.presenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class PeriodContainerAdapter$EmptyViewHolder_ViewBinding<T extends PeriodContainerAdapter.EmptyViewHolder> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set in the constructor and cleared by unbind. A null here means the bindings are gone.
     */
    protected T target;

    @UiThread
    public PeriodContainerAdapter$EmptyViewHolder_ViewBinding(T t, View view) {
        Object[] objArr = {t, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "99916bf6539ab816284433237302aa87", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "99916bf6539ab816284433237302aa87");
            return;
        }
        this.target = t;
        // A missing id, or a view of another type, makes the lookup throw IllegalStateException
        // naming the quoted field. This happens before the holder is ever bound to data.
        t.mEmptyTitle = Utils.findRequiredViewAsType(view, R.id.empty_title, "field 'mEmptyTitle'", TextView.class);
        t.mEmptyIcon = Utils.findRequiredViewAsType(view, R.id.empty_icon, "field 'mEmptyIcon'", ImageView.class);
        t.mEmptyDesc = Utils.findRequiredViewAsType(view, R.id.empty_desc, "field 'mEmptyDesc'", TextView.class);
        t.mEmptyAdd = Utils.findRequiredViewAsType(view, R.id.empty_add, "field 'mEmptyAdd'", TextView.class);
        t.mEmptyTitleDesc = Utils.findRequiredViewAsType(view, R.id.empty_title_desc, "field 'mEmptyTitleDesc'", TextView.class);
        t.mEmptyEdit = Utils.findRequiredViewAsType(view, R.id.empty_edit, "field 'mEmptyEdit'", TextView.class);
        // The period row binding looks up this same id, so both layouts must contain it for
        // bindContactView to work with either holder.
        t.mContactBdView = Utils.findRequiredViewAsType(view, R.id.logistics_more_contact_bd, "field 'mContactBdView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "28b22230475224aceb6648f88a0462a6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "28b22230475224aceb6648f88a0462a6");
            return;
        }
        T t = this.target;
        // Nulling the fields lets the views be released. Calling unbind again reaches the throw
        // below, because target is already null.
        if (t != null) {
            t.mEmptyTitle = null;
            t.mEmptyIcon = null;
            t.mEmptyDesc = null;
            t.mEmptyAdd = null;
            t.mEmptyTitleDesc = null;
            t.mEmptyEdit = null;
            t.mContactBdView = null;
            this.target = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
