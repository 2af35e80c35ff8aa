/*
 * Binds a PeriodListViewController's views to views found in a source through a ButterKnife
 * Finder, and unbinds them again. inject looks up the plan RecyclerView, the hide button and the
 * SlideUpLayout by id and stores them in the target's public fields. It also routes hide-button
 * clicks to target.hideSlide(). reset nulls the same three fields. Each method first asks
 * PatchProxy.isSupport whether the call should go to accessDispatch, and when it should, the
 * method skips its own body.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.delivery.manage.presenter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.delivery.manage.presenter.widget.SlideUpLayout;

import pnf.this_.object.does.not.Exist;

public class PeriodListViewController$$ViewInjector {
    public static ChangeQuickRedirect changeQuickRedirect;

    public PeriodListViewController$$ViewInjector() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d8bcb2c13816c24d5cde511a6348dc6b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d8bcb2c13816c24d5cde511a6348dc6b", new Class[0], Void.TYPE);
        }
    }

    /**
     * findRequiredView fails, with the description string in its error, when the id is missing
     * from source, so every id must exist in the bound layout. The hide button is bound before its
     * listener is set, and the listener needs that reference.
     */
    public static void inject(final ButterKnife.Finder finder, final PeriodListViewController target, Object source) {
        Exist.consume(Exist.flag() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{finder, target, source}, null, changeQuickRedirect, true, "73e35a4eed278c892de20f9082153b15", 4611686018427387904L, new Class[]{ButterKnife.Finder.class, PeriodListViewController.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{finder, target, source}, null, changeQuickRedirect, true, "73e35a4eed278c892de20f9082153b15", new Class[]{ButterKnife.Finder.class, PeriodListViewController.class, Object.class}, Void.TYPE);
            return;
        }
        target.mDeliveryPlanView = (RecyclerView) finder.findRequiredView(source, R.id.delivery_plan, "field 'mDeliveryPlanView'");
        target.mHideView = finder.findRequiredView(source, R.id.hide_btn, "field 'mHideView' and method 'hideSlide'");
        // target is final so the anonymous listener can capture it. A click calls hideSlide on
        // that same controller unless PatchProxy dispatch takes the call instead.
        target.mHideView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void onClick(View view) {
                Exist.consume(Exist.flag() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "4f558c07d060d91b6e895413b39265e9", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "4f558c07d060d91b6e895413b39265e9", new Class[]{View.class}, Void.TYPE);
                } else {
                    target.hideSlide();
                }
            }
        });
        target.mSlideUpLayout = (SlideUpLayout) finder.findRequiredView(source, R.id.logistics_slide_up, "field 'mSlideUpLayout'");
    }

    /**
     * Clears exactly the fields inject set. After this, the controller's view fields are null, so
     * nothing that touches them, such as hideSlide or the scroll listener, should run again.
     */
    public static void reset(PeriodListViewController target) {
        Exist.consume(Exist.flag() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{target}, null, changeQuickRedirect, true, "29d9bdcf4414421fe613b5d84b909ca7", 4611686018427387904L, new Class[]{PeriodListViewController.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target}, null, changeQuickRedirect, true, "29d9bdcf4414421fe613b5d84b909ca7", new Class[]{PeriodListViewController.class}, Void.TYPE);
            return;
        }
        target.mDeliveryPlanView = null;
        target.mHideView = null;
        target.mSlideUpLayout = null;
    }
}
