/*
 * Binds the three views of the picture search screen onto PictureSearchActivity fields and clears
 * them again. The two-argument constructor looks up each view by id under the given root view. The
 * one-argument constructor uses the activity window's decor view as that root. unbind nulls the
 * target and the fields, and a second call throws.
 */
package com.sankuai.wme.decoration.picture;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.viewpager.ViewPagerFixed;
import com.sankuai.wme.tab.PageTab;

public class PictureSearchActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Activity whose fields were filled, kept so unbind can clear them; null once unbind has run.
     */
    public PictureSearchActivity target;

    static {
        Paladin.record(-7520719154296431488L);
    }

    @UiThread
    private PictureSearchActivity_ViewBinding(PictureSearchActivity target) {
        // Java requires this(...) to come first, so the full binding has already run before the
        // patch check below.
        this(target, target.getWindow().getDecorView());
        Object[] args = {target};
        // When a patch object is set in changeQuickRedirect and PatchProxy reports it supports
        // this call, the call is routed to it and the rest of the body is skipped.
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "ef2bb5f545ee80391e1da7824813daa3",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "ef2bb5f545ee80391e1da7824813daa3");
            return;
        }
    }

    @UiThread
    public PictureSearchActivity_ViewBinding(PictureSearchActivity target, View source) {
        Object[] args = {target, source};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "b12c45de43e6d9792ed29be0dd4a1ae8",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "b12c45de43e6d9792ed29be0dd4a1ae8");
            return;
        }
        this.target = target;
        // findRequiredViewAsType throws if the id is not in the layout or the view is of another
        // type; the quoted text names the field in that error.
        target.mPageBack = Utils.findRequiredViewAsType(source, R.id.page_back, "field 'mPageBack'", ImageView.class);
        target.mTabPage = Utils.findRequiredViewAsType(source, R.id.tab_page, "field 'mTabPage'", PageTab.class);
        target.mPictureVp = Utils.findRequiredViewAsType(source, R.id.picture_vp, "field 'mPictureVp'", ViewPagerFixed.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Local copy, so the fields can still be cleared after this.target is set to null.
        PictureSearchActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mPageBack = null;
        target.mTabPage = null;
        target.mPictureVp = null;
    }
}
