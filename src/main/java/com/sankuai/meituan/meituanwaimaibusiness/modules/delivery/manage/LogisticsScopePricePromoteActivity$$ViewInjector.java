/*
 * Binds five views of the price-promotion activity's layout into that activity's public fields by
 * resource id, and reset clears them again. The activity's onCreate calls
 * ButterKnife.inject(this), and ButterKnife runs inject from there. reset sets the same five
 * fields back to null. Each method first asks PatchProxy whether a patch is registered through
 * changeQuickRedirect; if one is, the call is dispatched to it and the method's own body is
 * skipped.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.delivery.manage;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import pnf.this_.object.does.not.Exist;

public class LogisticsScopePricePromoteActivity$$ViewInjector {
    /**
     * Static hook passed to PatchProxy.isSupport; a patch reported through it replaces the bodies
     * of the methods below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public LogisticsScopePricePromoteActivity$$ViewInjector() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6b03528af73492cbb075f6a20849de63", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6b03528af73492cbb075f6a20849de63", new Class[0], Void.TYPE);
        }
    }

    /**
     * Each lookup searches source for the id and fails if the view is absent, using the quoted
     * text to name the field in the error. Each cast must match the view type declared in the
     * layout, or a ClassCastException follows.
     */
    public static void inject(ButterKnife.Finder finder, LogisticsScopePricePromoteActivity target, Object source) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{finder, target, source}, null, changeQuickRedirect, true, "b93287937291bc0d9709a7effe89ca4e", 4611686018427387904L, new Class[]{ButterKnife.Finder.class, LogisticsScopePricePromoteActivity.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{finder, target, source}, null, changeQuickRedirect, true, "b93287937291bc0d9709a7effe89ca4e", new Class[]{ButterKnife.Finder.class, LogisticsScopePricePromoteActivity.class, Object.class}, Void.TYPE);
            return;
        }
        target.txtPricePromote = (TextView) finder.findRequiredView(source, R.id.txt_price_promote, "field 'txtPricePromote'");
        target.llPricePromoteContainer = (LinearLayout) finder.findRequiredView(source, R.id.ll_price_promote_container, "field 'llPricePromoteContainer'");
        target.txtMapIntroduce = (TextView) finder.findRequiredView(source, R.id.txt_map_introduce, "field 'txtMapIntroduce'");
        target.btnClosePricePromote = (Button) finder.findRequiredView(source, R.id.btn_close_price_promote, "field 'btnClosePricePromote'");
        target.llMapIntroduceContainer = (LinearLayout) finder.findRequiredView(source, R.id.ll_map_introduce_container, "field 'llMapIntroduceContainer'");
    }

    /**
     * Mirrors inject field for field, so a field added to one must be added to the other.
     * Afterwards the activity holds no references to these views.
     */
    public static void reset(LogisticsScopePricePromoteActivity target) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{target}, null, changeQuickRedirect, true, "a4bc7e8134a29b8f41c53172c2976df7", 4611686018427387904L, new Class[]{LogisticsScopePricePromoteActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target}, null, changeQuickRedirect, true, "a4bc7e8134a29b8f41c53172c2976df7", new Class[]{LogisticsScopePricePromoteActivity.class}, Void.TYPE);
            return;
        }
        target.txtPricePromote = null;
        target.llPricePromoteContainer = null;
        target.txtMapIntroduce = null;
        target.btnClosePricePromote = null;
        target.llMapIntroduceContainer = null;
    }
}
