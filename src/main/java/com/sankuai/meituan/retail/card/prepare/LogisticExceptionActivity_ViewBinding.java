/*
 * Binds the logistics exception report screen's views to fields of LogisticExceptionActivity and
 * wires three clickable views to the activity's handler methods. The public constructor looks up
 * every view under a given root, failing fast if one is absent. It keeps the three clicked views
 * so that unbind can detach their listeners. unbind clears the activity's view fields and those
 * listeners, and it may run only once per binding, since a second call throws.
 */
package com.sankuai.meituan.retail.card.prepare;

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

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.waimai.gallery.widget.SingleLineGalleryUploadView;

public class LogisticExceptionActivity_ViewBinding implements Unbinder {
    /**
     * Hook checked by every PatchProxy.isSupport call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null from construction until unbind, which uses null here to detect a repeated call.
     */
    public LogisticExceptionActivity activity;
    /**
     * Raw click-target views, held only so unbind can remove their listeners; the activity's
     * fields point at the same objects cast to RelativeLayout or Button.
     */
    public View riderNotArriveView;
    public View riderArrivedView;
    public View submitView;

    static {
        Paladin.record(-5938900545456494035L);
    }

    @UiThread
    private LogisticExceptionActivity_ViewBinding(LogisticExceptionActivity logisticExceptionActivity) {
        // Uses the window's decor view as the search root, so ids are looked up across the whole
        // activity layout. Java runs the delegated constructor first, so binding is complete
        // before the patch check below runs.
        this(logisticExceptionActivity, logisticExceptionActivity.getWindow().getDecorView());
        Object[] objArr = {logisticExceptionActivity};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // A registered patch runs here after binding has already finished, which is why no return
        // follows.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "aa7e71dce5dad0e58a8c77d6d562f37c", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "aa7e71dce5dad0e58a8c77d6d562f37c");
        }
    }

    @UiThread
    public LogisticExceptionActivity_ViewBinding(final LogisticExceptionActivity logisticExceptionActivity, View view) {
        Object[] objArr = {logisticExceptionActivity, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If PatchProxy reports a patch for this constructor, the patched body replaces everything
        // below and no views are bound.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0f3f757e4bd9a72222236e6347f4b77f", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0f3f757e4bd9a72222236e6347f4b77f");
            return;
        }
        this.activity = logisticExceptionActivity;
        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted description names the field in that error.
        logisticExceptionActivity.tvReportReasonTitle = Utils.findRequiredViewAsType(view, R.id.tv_logistics_report_reason_title, "field 'tvReportReasonTitle'", TextView.class);
        logisticExceptionActivity.tvRiderNotArrive = Utils.findRequiredViewAsType(view, R.id.tv_logistics_rider_not_arrive, "field 'tvRiderNotArrive'", TextView.class);
        logisticExceptionActivity.ckRiderNotArrive = Utils.findRequiredViewAsType(view, R.id.ck_logistics_rider_not_arrive, "field 'ckRiderNotArrive'", CheckBox.class);
        // Lookup and cast are split so that the raw View can be kept for unbind and given a
        // listener; the description names both the field and its handler.
        View findRequiredView = Utils.findRequiredView(view, R.id.rl_logistics_rider_not_arrive, "field 'rlRiderNotArrive' and method 'onRiderNotArriveClicked'");
        logisticExceptionActivity.rlRiderNotArrive = Utils.castView(findRequiredView, R.id.rl_logistics_rider_not_arrive, "field 'rlRiderNotArrive'", RelativeLayout.class);
        this.riderNotArriveView = findRequiredView;
        // ButterKnife's debouncing listener ignores a click that arrives before the previous click
        // has been released, so a quick double tap calls the handler once.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view2) {
                // The captured final parameter keeps the activity reachable from this listener
                // until unbind removes it.
                logisticExceptionActivity.onRiderNotArriveClicked();
            }
        });
        logisticExceptionActivity.tvRiderArrived = Utils.findRequiredViewAsType(view, R.id.tv_logistics_rider_arrived, "field 'tvRiderArrived'", TextView.class);
        logisticExceptionActivity.ckRiderArrived = Utils.findRequiredViewAsType(view, R.id.ck_logistics_rider_arrived, "field 'ckRiderArrived'", CheckBox.class);
        View findRequiredView2 = Utils.findRequiredView(view, R.id.rl_logistics_rider_arrived, "field 'rlRiderArrived' and method 'onRiderArrivedClicked'");
        logisticExceptionActivity.rlRiderArrived = Utils.castView(findRequiredView2, R.id.rl_logistics_rider_arrived, "field 'rlRiderArrived'", RelativeLayout.class);
        this.riderArrivedView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view2) {
                logisticExceptionActivity.onRiderArrivedClicked();
            }
        });
        logisticExceptionActivity.tvReportImagesTitle = Utils.findRequiredViewAsType(view, R.id.tv_logistics_report_images_title, "field 'tvReportImagesTitle'", TextView.class);
        logisticExceptionActivity.tvReportImageTip = Utils.findRequiredViewAsType(view, R.id.tv_logistics_report_image_tip, "field 'tvReportImageTip'", TextView.class);
        logisticExceptionActivity.llReportImageContainer = Utils.findRequiredViewAsType(view, R.id.ll_logistics_report_image_container, "field 'llReportImageContainer'", LinearLayout.class);
        // The submit button uses the same split lookup as the two rows, with onSubmitClicked as
        // its handler.
        View findRequiredView3 = Utils.findRequiredView(view, R.id.btn_report_submit, "field 'btnReportSubmit' and method 'onSubmitClicked'");
        logisticExceptionActivity.btnReportSubmit = Utils.castView(findRequiredView3, R.id.btn_report_submit, "field 'btnReportSubmit'", Button.class);
        this.submitView = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view2) {
                logisticExceptionActivity.onSubmitClicked();
            }
        });
        // The gallery view gets no listener, so unbind only nulls its field.
        logisticExceptionActivity.mGalleryLayout = Utils.findRequiredViewAsType(view, R.id.grid_images, "field 'mGalleryLayout'", SingleLineGalleryUploadView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        LogisticExceptionActivity logisticExceptionActivity = this.activity;
        // A null activity means unbind already ran.
        if (logisticExceptionActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first so that the binding itself no longer references the activity.
        this.activity = null;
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
        // Each anonymous listener holds the activity, so removing the listeners stops the views
        // from referencing it.
        this.riderNotArriveView.setOnClickListener(null);
        this.riderNotArriveView = null;
        this.riderArrivedView.setOnClickListener(null);
        this.riderArrivedView = null;
        this.submitView.setOnClickListener(null);
        this.submitView = null;
    }
}
