/*
 * Binds IMListActivity's tip TextView and RecyclerView to its fields, and later clears them. The
 * constructor looks both views up in a source view, and unbind sets both fields to null and drops
 * the target, so it can succeed only once.
 */
package com.sankuai.meituan.retail.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class IMListActivity_ViewBinding implements Unbinder {
    static {
        Paladin.record(5806689584495974442L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set from construction until unbind, which uses null as its already-cleared marker.
     */
    public IMListActivity target;

    @UiThread
    private IMListActivity_ViewBinding(IMListActivity target) {
        // Uses the window's decor view as the root in which both ids are looked up.
        this(target, target.getWindow().getDecorView());
        if (PatchProxy.isSupport(new Object[]{target}, this, changeQuickRedirect, false, "efc9cdeaa82ee98ceff71bd3b650c335", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target}, this, changeQuickRedirect, false, "efc9cdeaa82ee98ceff71bd3b650c335");
            return;
        }
    }

    @UiThread
    public IMListActivity_ViewBinding(IMListActivity target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "07ed202918e25e061e434fb890933528", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "07ed202918e25e061e434fb890933528");
            return;
        }
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has another type, and
        // the quoted field name appears in that error.
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.retail_tv_tip, "field 'tvTip'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.retail_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        IMListActivity target = this.target;
        // A second unbind finds null here and throws instead of clearing the fields twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTip = null;
        target.mRecyclerView = null;
    }
}
