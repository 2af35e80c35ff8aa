/*
 * Binds and unbinds the child views of AcceptStatusView. inject looks up five views by id in the
 * given source through the ButterKnife finder and stores them in the view's public fields; reset
 * sets the same five fields back to null. AcceptStatusView calls inject from its constructor right
 * after inflating its layout, so the fields are filled before its click listeners and refresh code
 * touch them. Each method first asks PatchProxy whether the call is redirected; if it is, the call
 * is handed to accessDispatch and the method's own body is skipped.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.auto;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import pnf.this_.object.does.not.Exist;

public class AcceptStatusView$$ViewInjector {
    public static ChangeQuickRedirect changeQuickRedirect;

    public AcceptStatusView$$ViewInjector() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b8d6a6c067e0fd2e676f117ca6ed45c9", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b8d6a6c067e0fd2e676f117ca6ed45c9", new Class[0], Void.TYPE);
        }
    }

    /**
     * findRequiredView throws if an id is missing from source, and its string names the field in
     * that error. divider is kept as a plain View, so it needs no cast, while the others are cast
     * to the concrete widget type the fields declare.
     */
    public static void inject(ButterKnife.Finder finder, AcceptStatusView acceptStatusView, Object source) {
        Exist.mark(Exist.probe() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{finder, acceptStatusView, source}, null, changeQuickRedirect, true, "b55dfc48574a3c4bb8bd3eb70fe4cfb2", 4611686018427387904L, new Class[]{ButterKnife.Finder.class, AcceptStatusView.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{finder, acceptStatusView, source}, null, changeQuickRedirect, true, "b55dfc48574a3c4bb8bd3eb70fe4cfb2", new Class[]{ButterKnife.Finder.class, AcceptStatusView.class, Object.class}, Void.TYPE);
            return;
        }
        acceptStatusView.tvAcceptMode = (TextView) finder.findRequiredView(source, R.id.tv_accept_mode, "field 'tvAcceptMode'");
        acceptStatusView.divider = finder.findRequiredView(source, R.id.divider, "field 'divider'");
        acceptStatusView.ivPrinterStatus = (ImageView) finder.findRequiredView(source, R.id.iv_printer_status, "field 'ivPrinterStatus'");
        acceptStatusView.tvUnPrintCount = (TextView) finder.findRequiredView(source, R.id.tv_un_print_count, "field 'tvUnPrintCount'");
        acceptStatusView.rlPrinterStatus = (RelativeLayout) finder.findRequiredView(source, R.id.rl_printer_status, "field 'rlPrinterStatus'");
    }

    /**
     * After this runs, refreshAcceptMode and the click listeners would fail with a
     * NullPointerException, because they use these fields without checking them.
     */
    public static void reset(AcceptStatusView acceptStatusView) {
        Exist.mark(Exist.probe() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{acceptStatusView}, null, changeQuickRedirect, true, "a74dcf671da4b9743504519e8c162704", 4611686018427387904L, new Class[]{AcceptStatusView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{acceptStatusView}, null, changeQuickRedirect, true, "a74dcf671da4b9743504519e8c162704", new Class[]{AcceptStatusView.class}, Void.TYPE);
            return;
        }
        acceptStatusView.tvAcceptMode = null;
        acceptStatusView.divider = null;
        acceptStatusView.ivPrinterStatus = null;
        acceptStatusView.tvUnPrintCount = null;
        acceptStatusView.rlPrinterStatus = null;
    }
}
