/*
 * Fills HotWordViewHolder's tvLabel field with the TextView whose id is R.id.tv_label in the item
 * view, and clears it again on unbind. A holder's constructor triggers this through
 * ButterKnife.bind. Unbind works once: it nulls target, and any later call throws
 * IllegalStateException.
 */
package com.sankuai.wme.label.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class MultiSelectLabelAdapter$HotWordViewHolder_ViewBinding<T extends MultiSelectLabelAdapter.HotWordViewHolder> implements Unbinder {

    public static ChangeQuickRedirect redirect;
    /**
     * This is the holder being bound. It is set in the constructor and nulled by unbind.
     */
    protected T target;

    @UiThread
    public MultiSelectLabelAdapter$HotWordViewHolder_ViewBinding(T target, View source) {
        Object[] objArr = {target, source};
        ChangeQuickRedirect changeQuickRedirect = redirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "30927a3f733e911af89a58750be5fe71", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "30927a3f733e911af89a58750be5fe71");
            return;
        }
        this.target = target;
        // This throws if R.id.tv_label is missing from the inflated item layout or is not a
        // TextView. Every label the adapter binds depends on this field.
        target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = redirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "624cd3332c5240fdf8f93d2e4709fb17", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "624cd3332c5240fdf8f93d2e4709fb17");
            return;
        }
        T t = this.target;
        // A null target here means unbind has already run for this binding.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The holder loses its TextView reference, so any use of tvLabel after this point gets
        // null.
        t.tvLabel = null;
        this.target = null;
    }
}
