/*
 * Connects the two order TextViews of FootViewBinder.ViewHolder through ButterKnife. inject looks
 * up each view by id in the given source object and stores it in the holder's field. reset sets
 * both fields back to null. Both methods are static, and each one first lets a registered patch
 * take over.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapter;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import pnf.this_.object.does.not.Exist;

public class FootViewBinder$ViewHolder$$ViewInjector {
    /**
     * There is no instance to pass, so the static methods give PatchProxy null as the target and
     * true as the static flag.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public FootViewBinder$ViewHolder$$ViewInjector() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "bc9c49cbf56d2f06f98d27e70919e4ef", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bc9c49cbf56d2f06f98d27e70919e4ef", new Class[0], Void.TYPE);
        }
    }

    public static void inject(ButterKnife.Finder finder, FootViewBinder.ViewHolder viewHolder, Object obj) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{finder, viewHolder, obj}, null, changeQuickRedirect, true, "43a04bfe1345a65d973fb8426c5f233e", new Class[]{ButterKnife.Finder.class, FootViewBinder.ViewHolder.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{finder, viewHolder, obj}, null, changeQuickRedirect, true, "43a04bfe1345a65d973fb8426c5f233e", new Class[]{ButterKnife.Finder.class, FootViewBinder.ViewHolder.class, Object.class}, Void.TYPE);
            return;
        }
        // findRequiredView throws if tv_order_time is not found, and the quoted field name goes
        // into that error message. The cast assumes the view is a TextView.
        viewHolder.mTvOrderTime = (TextView) finder.findRequiredView(obj, R.id.tv_order_time, "field 'mTvOrderTime'");
        // Same lookup for tv_order_number; this view fills mTvOrderNumber.
        viewHolder.mTvOrderNumber = (TextView) finder.findRequiredView(obj, R.id.tv_order_number, "field 'mTvOrderNumber'");
    }

    public static void reset(FootViewBinder.ViewHolder viewHolder) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{viewHolder}, null, changeQuickRedirect, true, "cd7b5703b467af22ece9e9588e7db369", new Class[]{FootViewBinder.ViewHolder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{viewHolder}, null, changeQuickRedirect, true, "cd7b5703b467af22ece9e9588e7db369", new Class[]{FootViewBinder.ViewHolder.class}, Void.TYPE);
            return;
        }
        // After reset, any use of these fields, such as in bindViewHolder, hits null until inject
        // runs again.
        viewHolder.mTvOrderTime = null;
        viewHolder.mTvOrderNumber = null;
    }
}
