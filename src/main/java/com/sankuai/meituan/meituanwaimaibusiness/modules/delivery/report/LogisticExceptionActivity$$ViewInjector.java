/*
 * Binds the report screen's views to fields of a LogisticExceptionActivity, attaches click
 * listeners to three of them, and can null those fields again. inject resolves each id through the
 * ButterKnife Finder against obj, casts the result to the field's type and stores it. Three of the
 * views also get listeners that call the activity's row and submit handlers. reset clears the same
 * twelve fields that inject assigns. The ids must exist in the layout already set on obj, since
 * every lookup is a required one. Before doing their own work, inject, reset and each listener ask
 * PatchProxy whether to hand the call to accessDispatch instead.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.delivery.report;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.waimai.gallery.widget.SingleLineGalleryUploadView;

import pnf.this_.object.does.not.Exist;

public class LogisticExceptionActivity$$ViewInjector {
    /**
     * Shared redirect handle passed to every PatchProxy.isSupport and accessDispatch pair in this
     * class and in nothing else here.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public LogisticExceptionActivity$$ViewInjector() {
        // No return follows the dispatch here, unlike the other methods, but the constructor has
        // no body of its own that could run twice.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "61075c154be6800487c7630fc515dc56", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "61075c154be6800487c7630fc515dc56", new Class[0], Void.TYPE);
        }
    }

    /**
     * Each findRequiredView throws when its id is missing from obj, using the description string
     * to name the field and method. Fields before the missing view stay set and later ones stay
     * null, so reordering lines changes which fields survive a bad layout.
     */
    public static void inject(ButterKnife.Finder finder, LogisticExceptionActivity logisticExceptionActivity, Object obj) {
        Exist.mark(Exist.check() ? 1 : 0);
        // When PatchProxy reports support, accessDispatch gets the same three arguments and no
        // view is looked up here.
        if (PatchProxy.isSupport(new Object[]{finder, logisticExceptionActivity, obj}, null, changeQuickRedirect, true, "514e9a661ba4c429d735d0872e9e5dbe", 4611686018427387904L, new Class[]{ButterKnife.Finder.class, LogisticExceptionActivity.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{finder, logisticExceptionActivity, obj}, null, changeQuickRedirect, true, "514e9a661ba4c429d735d0872e9e5dbe", new Class[]{ButterKnife.Finder.class, LogisticExceptionActivity.class, Object.class}, Void.TYPE);
            return;
        }
        logisticExceptionActivity.tvReportReasonTitle = (TextView) finder.findRequiredView(obj, R.id.tv_logistics_report_reason_title, "field 'tvReportReasonTitle'");
        logisticExceptionActivity.tvRiderNotArrive = (TextView) finder.findRequiredView(obj, R.id.tv_logistics_rider_not_arrive, "field 'tvRiderNotArrive'");
        logisticExceptionActivity.ckRiderNotArrive = (CheckBox) finder.findRequiredView(obj, R.id.ck_logistics_rider_not_arrive, "field 'ckRiderNotArrive'");
        // The clickable row is fetched once into view, so the same reference fills the field and
        // receives the listener. The variable is then reused for the next two clickable views.
        View view = finder.findRequiredView(obj, R.id.rl_logistics_rider_not_arrive, "field 'rlRiderNotArrive' and method 'onRiderNotArriveClicked'");
        logisticExceptionActivity.rlRiderNotArrive = (RelativeLayout) view;
        // The anonymous listener captures the activity parameter, so clicks keep reaching that
        // instance even after reset has nulled its fields. reset does not detach the listener.
        view.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                Exist.mark(Exist.check() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "bbd2a02fc523ebdb586f87ea9033d0d6", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "bbd2a02fc523ebdb586f87ea9033d0d6", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // The activity's handler forwards this to its presenter. The checkbox is not
                // changed here.
                logisticExceptionActivity.onRiderNotArriveClicked();
            }
        });
        logisticExceptionActivity.tvRiderArrived = (TextView) finder.findRequiredView(obj, R.id.tv_logistics_rider_arrived, "field 'tvRiderArrived'");
        logisticExceptionActivity.ckRiderArrived = (CheckBox) finder.findRequiredView(obj, R.id.ck_logistics_rider_arrived, "field 'ckRiderArrived'");
        view = finder.findRequiredView(obj, R.id.rl_logistics_rider_arrived, "field 'rlRiderArrived' and method 'onRiderArrivedClicked'");
        logisticExceptionActivity.rlRiderArrived = (RelativeLayout) view;
        // Same pattern for the "rider arrived" row. Its checkbox is the one the activity reads on
        // submit.
        view.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                Exist.mark(Exist.check() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "5abf4e9f47560d47d8a8a3f646f24a8d", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "5abf4e9f47560d47d8a8a3f646f24a8d", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                logisticExceptionActivity.onRiderArrivedClicked();
            }
        });
        logisticExceptionActivity.tvReportImagesTitle = (TextView) finder.findRequiredView(obj, R.id.tv_logistics_report_images_title, "field 'tvReportImagesTitle'");
        logisticExceptionActivity.tvReportImageTip = (TextView) finder.findRequiredView(obj, R.id.tv_logistics_report_image_tip, "field 'tvReportImageTip'");
        logisticExceptionActivity.llReportImageContainer = (LinearLayout) finder.findRequiredView(obj, R.id.ll_logistics_report_image_container, "field 'llReportImageContainer'");
        // The submit button is bound like the rows. Its handler checks for running uploads before
        // reporting.
        view = finder.findRequiredView(obj, R.id.btn_report_submit, "field 'btnReportSubmit' and method 'onSubmitClicked'");
        logisticExceptionActivity.btnReportSubmit = (Button) view;
        view.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                Exist.mark(Exist.check() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "f4d67c7a9b23cc8ccd7c4ab2d0718f0d", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "f4d67c7a9b23cc8ccd7c4ab2d0718f0d", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                logisticExceptionActivity.onSubmitClicked();
            }
        });
        // The gallery upload view is bound last. The activity calls init on it only after inject
        // returns.
        logisticExceptionActivity.mGalleryLayout = (SingleLineGalleryUploadView) finder.findRequiredView(obj, R.id.grid_images, "field 'mGalleryLayout'");
    }

    /**
     * Nulls exactly the twelve fields inject assigned, in the same order, so the activity stops
     * holding those views. The listeners installed on the views are left in place.
     */
    public static void reset(LogisticExceptionActivity logisticExceptionActivity) {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{logisticExceptionActivity}, null, changeQuickRedirect, true, "709d8638d50b5d4a014e2cd405eb0244", 4611686018427387904L, new Class[]{LogisticExceptionActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{logisticExceptionActivity}, null, changeQuickRedirect, true, "709d8638d50b5d4a014e2cd405eb0244", new Class[]{LogisticExceptionActivity.class}, Void.TYPE);
            return;
        }
        logisticExceptionActivity.tvReportReasonTitle = null;
        logisticExceptionActivity.tvRiderNotArrive = null;
        logisticExceptionActivity.ckRiderNotArrive = null;
        logisticExceptionActivity.rlRiderNotArrive = null;
        logisticExceptionActivity.tvRiderArrived = null;
        logisticExceptionActivity.ckRiderArrived = null;
        logisticExceptionActivity.rlRiderArrived = null;
        logisticExceptionActivity.tvReportImagesTitle = null;
        logisticExceptionActivity.tvReportImageTip = null;
        logisticExceptionActivity.llReportImageContainer = null;
        logisticExceptionActivity.btnReportSubmit = null;
        logisticExceptionActivity.mGalleryLayout = null;
    }
}
