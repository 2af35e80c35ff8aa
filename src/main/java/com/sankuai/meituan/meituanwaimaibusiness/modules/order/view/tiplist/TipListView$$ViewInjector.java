/*
 * Binds and unbinds the two TextViews of a TipListView. inject looks up each required view by id
 * in the given source object through ButterKnife's Finder and stores it in the view's public
 * fields, while reset sets both fields back to null. Each method, the constructor included, first
 * asks PatchProxy whether a replacement is registered; if so, it forwards the call through
 * accessDispatch and skips its own body.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.view.tiplist;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import pnf.this_.object.does.not.Exist;

public class TipListView$$ViewInjector {
    public static ChangeQuickRedirect changeQuickRedirect;

    public TipListView$$ViewInjector() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1ba268f7564603e0d0781da6d0f5e3c3", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1ba268f7564603e0d0781da6d0f5e3c3", new Class[0], Void.TYPE);
        }
    }

    /**
     * findRequiredView fails when the id is absent instead of returning null, and the quoted field
     * name appears in that failure message. After a normal inject, the null checks in
     * TipListView.updateView find both fields set.
     */
    public static void inject(ButterKnife.Finder finder, TipListView tipListView, Object obj) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{finder, tipListView, obj}, null, changeQuickRedirect, true, "08901805167c8586558f1ea3e61f188d", 4611686018427387904L, new Class[]{ButterKnife.Finder.class, TipListView.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{finder, tipListView, obj}, null, changeQuickRedirect, true, "08901805167c8586558f1ea3e61f188d", new Class[]{ButterKnife.Finder.class, TipListView.class, Object.class}, Void.TYPE);
            return;
        }
        tipListView.mTvExceptionRemind = (TextView) finder.findRequiredView(obj, R.id.tvExceptionRemind, "field 'mTvExceptionRemind'");
        tipListView.mTvSize = (TextView) finder.findRequiredView(obj, R.id.tvSize, "field 'mTvSize'");
    }

    /**
     * After reset, TipListView's delayed update finds the fields null and leaves the text
     * untouched, though it still sets the view's visibility.
     */
    public static void reset(TipListView tipListView) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{tipListView}, null, changeQuickRedirect, true, "a5bd90a9ef5464c3645e4a379eeb992c", 4611686018427387904L, new Class[]{TipListView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tipListView}, null, changeQuickRedirect, true, "a5bd90a9ef5464c3645e4a379eeb992c", new Class[]{TipListView.class}, Void.TYPE);
            return;
        }
        tipListView.mTvExceptionRemind = null;
        tipListView.mTvSize = null;
    }
}
