/*
 * Binds and unbinds the five child views of a TipListAdapter row to the fields of
 * TipListAdapter.ViewHolder. inject finds each view by resource id in the given source object
 * through the ButterKnife finder and stores it. reset sets the same five fields back to null so
 * the holder no longer refers to those views. The class name pairs it with the holder, whose
 * constructor calls ButterKnife.inject.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.view.tiplist;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import pnf.this_.object.does.not.Exist;

public class TipListAdapter$ViewHolder$$ViewInjector {
    public static ChangeQuickRedirect changeQuickRedirect;

    public TipListAdapter$ViewHolder$$ViewInjector() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ffb54ac366a21276606db783e711e100", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ffb54ac366a21276606db783e711e100", new Class[0], Void.TYPE);
        }
    }

    /**
     * obj is the object the finder searches. findRequiredView gets a field label for its error
     * when an id is not found, so a missing view fails when the row is bound instead of showing up
     * later as a null field.
     */
    public static void inject(ButterKnife.Finder finder, final TipListAdapter.ViewHolder viewHolder, Object obj) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{finder, viewHolder, obj}, null, changeQuickRedirect, true, "857b414703e215bfc1e3e2f3062e885e", 4611686018427387904L, new Class[]{ButterKnife.Finder.class, TipListAdapter.ViewHolder.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{finder, viewHolder, obj}, null, changeQuickRedirect, true, "857b414703e215bfc1e3e2f3062e885e", new Class[]{ButterKnife.Finder.class, TipListAdapter.ViewHolder.class, Object.class}, Void.TYPE);
            return;
        }
        // Four views are cast to TextView, so the layout must use a TextView or a subclass under
        // these ids or the cast throws. mViewLine is kept as a plain View.
        viewHolder.mTvTitle = (TextView) finder.findRequiredView(obj, R.id.tvTitle, "field 'mTvTitle'");
        viewHolder.mTvSubDesc = (TextView) finder.findRequiredView(obj, R.id.tvSubDesc, "field 'mTvSubDesc'");
        viewHolder.mTvActionLeft = (TextView) finder.findRequiredView(obj, R.id.tvActionLeft, "field 'mTvActionLeft'");
        viewHolder.mTvActionRight = (TextView) finder.findRequiredView(obj, R.id.tvActionRight, "field 'mTvActionRight'");
        viewHolder.mViewLine = finder.findRequiredView(obj, R.id.viewLine, "field 'mViewLine'");
    }

    public static void reset(TipListAdapter.ViewHolder viewHolder) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{viewHolder}, null, changeQuickRedirect, true, "dee585be8acfaefc4ca6f15cc7c2bcd1", 4611686018427387904L, new Class[]{TipListAdapter.ViewHolder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{viewHolder}, null, changeQuickRedirect, true, "dee585be8acfaefc4ca6f15cc7c2bcd1", new Class[]{TipListAdapter.ViewHolder.class}, Void.TYPE);
            return;
        }
        // Clears the same five fields that inject sets, so a view added to one method must also be
        // added to the other.
        viewHolder.mTvTitle = null;
        viewHolder.mTvSubDesc = null;
        viewHolder.mTvActionLeft = null;
        viewHolder.mTvActionRight = null;
        viewHolder.mViewLine = null;
    }
}
