/*
 * Finds VideoChooseActivity's refresh view and grid by id under a root view and assigns them to
 * the activity's fields, then clears them on unbind.
 */
package com.sankuai.meituan.retail.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.pulltorefresh.PullToRefreshView;

public class VideoChooseActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public VideoChooseActivity target;

    @UiThread
    private VideoChooseActivity_ViewBinding(VideoChooseActivity target) {
        // Uses the window's decor view as the lookup root. The delegated constructor runs before
        // the PatchProxy check, so the fields are already bound by the time it is consulted.
        this(target, target.getWindow().getDecorView());
        Object[] objArr = {target};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "e3235da0d959f68c4316b37a4c49b3a3", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "e3235da0d959f68c4316b37a4c49b3a3");
        }
    }

    static {
        Paladin.record(4994774975539571701L);
    }

    @UiThread
    public VideoChooseActivity_ViewBinding(VideoChooseActivity target, View source) {
        Object[] objArr = {target, source};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "a7ffd5b7b512f2a916e4da99882f4b1e", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "a7ffd5b7b512f2a916e4da99882f4b1e");
            return;
        }
        // findRequiredViewAsType fails if either id is missing under source or has a different
        // type. The string names the field in that error.
        this.target = target;
        target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.refresh_goods, "field 'mRefreshView'", PullToRefreshView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        // Unbind works once: target is cleared first, so a second call throws. Both view fields on
        // the activity are set to null.
        VideoChooseActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mRefreshView = null;
        target.mRecyclerView = null;
    }
}
