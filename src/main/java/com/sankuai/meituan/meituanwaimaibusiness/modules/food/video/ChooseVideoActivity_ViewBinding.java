/*
 * Binds ChooseVideoActivity's refreshView and gvVideoList by looking them up by id in a root view,
 * and clears them again on unbind. The stored target acts as a once-only flag: unbind nulls it, so
 * a second unbind throws.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.pulltorefresh.PullToRefreshView;

import pnf.this_.object.does.not.Exist;

public class ChooseVideoActivity_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Held from construction until unbind; null means the bindings were already cleared.
     */
    private ChooseVideoActivity target;

    /**
     * Uses the window's decor view as the lookup root. The two-argument constructor runs first,
     * and the patch check only afterwards.
     */
    @UiThread
    private ChooseVideoActivity_ViewBinding(ChooseVideoActivity target) {
        this(target, target.getWindow().getDecorView());
        if (PatchProxy.isSupport(new Object[]{target}, this, changeQuickRedirect, false, "d924a3101e8ab4e58ddb20fb7419c94b", 6917529027641081856L, new Class[]{ChooseVideoActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target}, this, changeQuickRedirect, false, "d924a3101e8ab4e58ddb20fb7419c94b", new Class[]{ChooseVideoActivity.class}, Void.TYPE);
        }
    }

    /**
     * Each lookup fails if the id is missing or the view has the wrong type, and the quoted field
     * name appears in the error.
     */
    @UiThread
    public ChooseVideoActivity_ViewBinding(ChooseVideoActivity target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "d9fa60140e0b828009ebcb72e54a91b9", 6917529027641081856L, new Class[]{ChooseVideoActivity.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "d9fa60140e0b828009ebcb72e54a91b9", new Class[]{ChooseVideoActivity.class, View.class}, Void.TYPE);
            return;
        }
        this.target = target;

        target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", PullToRefreshView.class);
        target.gvVideoList = Utils.findRequiredViewAsType(source, R.id.gv_video_list, "field 'gvVideoList'", GridView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f6b14c22f4e6dd3f362e5ec676d07a1c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f6b14c22f4e6dd3f362e5ec676d07a1c", new Class[0], Void.TYPE);
            return;
        }
        ChooseVideoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the activity's view references after unbind.
        target.refreshView = null;
        target.gvVideoList = null;
    }
}
