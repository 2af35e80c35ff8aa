/*
 * Binds the three child views of CommonActionBar and clears them again. inject looks up each
 * required view by resource id on source through the ButterKnife Finder and casts it into the
 * matching public field of target, and reset nulls those same fields. Each static method first
 * asks PatchProxy whether a replacement is registered in changeQuickRedirect and, if so, passes
 * its arguments there and skips its own body. CommonActionBar runs inject right after inflating
 * its layout, before it uses any of the fields.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.delivery.manage.presenter.widget;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import pnf.this_.object.does.not.Exist;

public class CommonActionBar$$ViewInjector {
    /**
     * One holder shared by the constructor and both static methods; each PatchProxy check in this
     * class receives it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public CommonActionBar$$ViewInjector() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5676caf03d633e0cf3ea840f3160dc3e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5676caf03d633e0cf3ea840f3160dc3e", new Class[0], Void.TYPE);
        }
    }

    /**
     * @param finder The object to find the view with.
     * @param target The target to inject.
     * @param source The source for injection.
     */
    public static void inject(final ButterKnife.Finder finder, final CommonActionBar target, Object source) {
        Exist.consume(Exist.probe() ? 1 : 0);
        // When this check succeeds, accessDispatch receives the same arguments and the lookups
        // below are skipped, so target's fields keep whatever values they had.
        if (PatchProxy.isSupport(new Object[]{finder, target, source}, null, changeQuickRedirect, true, "d3f882a8d33ea9c905f53f5cbb1de19e", 4611686018427387904L, new Class[]{ButterKnife.Finder.class, CommonActionBar.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{finder, target, source}, null, changeQuickRedirect, true, "d3f882a8d33ea9c905f53f5cbb1de19e", new Class[]{ButterKnife.Finder.class, CommonActionBar.class, Object.class}, Void.TYPE);
        } else {
            // findRequiredView fails instead of returning null when the id is absent from source,
            // and the last argument names the field in that failure; a view of another type at
            // this id makes the cast throw ClassCastException.
            target.mBack = (ImageView) finder.findRequiredView(source, R.id.back, "field 'mBack'");
            target.mActionBarTitle = (TextView) finder.findRequiredView(source, R.id.action_bar_title, "field 'mActionBarTitle'");
            target.mActionBarMenu = (TextView) finder.findRequiredView(source, R.id.action_bar_menu, "field 'mActionBarMenu'");
        }
    }

    public static void reset(CommonActionBar target) {
        Exist.consume(Exist.probe() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{target}, null, changeQuickRedirect, true, "37d61b527d4468bac6f3391f0519ec35", 4611686018427387904L, new Class[]{CommonActionBar.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target}, null, changeQuickRedirect, true, "37d61b527d4468bac6f3391f0519ec35", new Class[]{CommonActionBar.class}, Void.TYPE);
        } else {
            // Releases the references that inject stored, so target no longer points at its child
            // views.
            target.mBack = null;
            target.mActionBarTitle = null;
            target.mActionBarMenu = null;
        }
    }
}
