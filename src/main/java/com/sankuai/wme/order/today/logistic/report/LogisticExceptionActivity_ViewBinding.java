/*
 * Connects a LogisticExceptionActivity to its layout. The constructor looks up each annotated view
 * by id in source, stores it in the activity's fields, and wires the two choice rows and the
 * submit button to onRiderNotArriveClicked, onRiderArrivedClicked and onSubmitClicked. The three
 * clickable views are kept in fields so that unbind can remove their listeners after nulling the
 * activity's view fields. unbind may run only once per binding; a second call throws.
 */
package com.sankuai.wme.order.today.logistic.report;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.waimai.gallery.widget.SingleLineGalleryUploadView;

public class LogisticExceptionActivity_ViewBinding<T extends LogisticExceptionActivity> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Held only so unbind can null the activity's fields; the click listeners capture the
     * constructor's final target parameter instead.
     */
    protected T target;

    /**
     * Kept so unbind can detach this row's listener.
     */
    private View riderNotArriveView;

    private View riderArrivedView;

    private View submitView;

    static {
        PaladinResolver.record("3da8ed9bfb98d12cbd8949d21c1b997f");
    }

    @UiThread
    public LogisticExceptionActivity_ViewBinding(final T target, View source) {
        Object[] objArr = {target, source};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "88c3a5cc7862703ce5d7a8a57eac152e", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "88c3a5cc7862703ce5d7a8a57eac152e");
            return;
        }
        this.target = target;
        target.tvReportReasonTitle = Utils.findRequiredViewAsType(source, R.id.tv_logistics_report_reason_title, "field 'tvReportReasonTitle'", TextView.class);
        target.tvRiderNotArrive = Utils.findRequiredViewAsType(source, R.id.tv_logistics_rider_not_arrive, "field 'tvRiderNotArrive'", TextView.class);
        target.ckRiderNotArrive = Utils.findRequiredViewAsType(source, R.id.ck_logistics_rider_not_arrive, "field 'ckRiderNotArrive'", CheckBox.class);
        // The row is looked up once as a plain View and cast separately, because the same view
        // both fills the field and receives the click listener.
        View view = Utils.findRequiredView(source, R.id.rl_logistics_rider_not_arrive, "field 'rlRiderNotArrive' and method 'onRiderNotArriveClicked'");
        target.rlRiderNotArrive = Utils.castView(view, R.id.rl_logistics_rider_not_arrive, "field 'rlRiderNotArrive'", RelativeLayout.class);
        this.riderNotArriveView = view;
        // ButterKnife's DebouncingOnClickListener ignores further clicks from any such listener
        // until the main thread re-enables them, so a fast double tap does not call the handler
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View p0) {
                Object[] objArr = {p0};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0a66c499b28740498f43fef31ede20c6", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0a66c499b28740498f43fef31ede20c6");
                } else {
                    // Forwards the click with no arguments; the view passed as p0 is not used.
                    target.onRiderNotArriveClicked();
                }
            }
        });
        target.tvRiderArrived = Utils.findRequiredViewAsType(source, R.id.tv_logistics_rider_arrived, "field 'tvRiderArrived'", TextView.class);
        target.ckRiderArrived = Utils.findRequiredViewAsType(source, R.id.ck_logistics_rider_arrived, "field 'ckRiderArrived'", CheckBox.class);
        View view2 = Utils.findRequiredView(source, R.id.rl_logistics_rider_arrived, "field 'rlRiderArrived' and method 'onRiderArrivedClicked'");
        target.rlRiderArrived = Utils.castView(view2, R.id.rl_logistics_rider_arrived, "field 'rlRiderArrived'", RelativeLayout.class);
        this.riderArrivedView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View p0) {
                Object[] objArr = {p0};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "058f6920e03cc14f3b3298b0eefd3056", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "058f6920e03cc14f3b3298b0eefd3056");
                } else {
                    target.onRiderArrivedClicked();
                }
            }
        });
        target.tvReportImagesTitle = Utils.findRequiredViewAsType(source, R.id.tv_logistics_report_images_title, "field 'tvReportImagesTitle'", TextView.class);
        target.tvReportImageTip = Utils.findRequiredViewAsType(source, R.id.tv_logistics_report_image_tip, "field 'tvReportImageTip'", TextView.class);
        target.llReportImageContainer = Utils.findRequiredViewAsType(source, R.id.ll_logistics_report_image_container, "field 'llReportImageContainer'", LinearLayout.class);
        // The submit button is wired in the same way as the two rows, so a double tap cannot
        // trigger two submit attempts in a row.
        View view3 = Utils.findRequiredView(source, R.id.btn_report_submit, "field 'btnReportSubmit' and method 'onSubmitClicked'");
        target.btnReportSubmit = Utils.castView(view3, R.id.btn_report_submit, "field 'btnReportSubmit'", Button.class);
        this.submitView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View p0) {
                Object[] objArr = {p0};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b95898f58c81f338d10da7267545366a", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b95898f58c81f338d10da7267545366a");
                } else {
                    target.onSubmitClicked();
                }
            }
        });
        // The gallery view is bound last; onCreate uses it only after bind returns, so this
        // ordering has no effect there.
        target.mGalleryLayout = Utils.findRequiredViewAsType(source, R.id.grid_images, "field 'mGalleryLayout'", SingleLineGalleryUploadView.class);
    }

    /**
     * This must run on a binding whose target is still set, because it throws
     * IllegalStateException once target has been cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, false, "a9850486127dcf84381f513cb8fbe5f9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, false, "a9850486127dcf84381f513cb8fbe5f9");
            return;
        }
        // The activity's view fields are nulled before the listeners are removed; the listeners
        // hold the target too, so detaching them drops that reference from the views.
        T t = this.target;
        if (t != null) {
            t.tvReportReasonTitle = null;
            t.tvRiderNotArrive = null;
            t.ckRiderNotArrive = null;
            t.rlRiderNotArrive = null;
            t.tvRiderArrived = null;
            t.ckRiderArrived = null;
            t.rlRiderArrived = null;
            t.tvReportImagesTitle = null;
            t.tvReportImageTip = null;
            t.llReportImageContainer = null;
            t.btnReportSubmit = null;
            t.mGalleryLayout = null;
            this.riderNotArriveView.setOnClickListener(null);
            this.riderNotArriveView = null;
            this.riderArrivedView.setOnClickListener(null);
            this.riderArrivedView = null;
            this.submitView.setOnClickListener(null);
            this.submitView = null;
            this.target = null;
            return;
        }
        // Reached only when unbind runs a second time, because the first call sets target to null.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
