/*
 * Binds the views of a scan-to-prepare panel onto a ScanPrepareController, in the ButterKnife
 * style. The constructor looks up each required view in the source view and stores it in the
 * controller's fields. It attaches a debounced click listener to two scan views, and both
 * listeners call the controller's scanCode. The binding keeps its own references to those two
 * views so that unbind can detach their listeners. unbind then nulls every bound field, and a
 * second unbind call throws.
 */
package com.sankuai.wme.order.view.proceed.prepare;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class ScanPrepareController_ViewBinding<T extends ScanPrepareController> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    protected T target;
    /**
     * Held only so unbind can remove this view's listener; the controller keeps the same view as
     * mNormalScan, but unbind nulls that field first.
     */
    private View normalScanView;
    /**
     * This view has no field on the controller, so this reference is the only way unbind can reach
     * it.
     */
    private View scanView;

    static {
        b.a("8fdaa6b1bbe76934e89e5c572be68d4b");
    }

    @UiThread
    public ScanPrepareController_ViewBinding(final T target, View source) {
        Object[] objArr = {target, source};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When the patch redirect reports support for this call, the dispatched code replaces the
        // whole constructor and nothing below runs, so no fields or listeners get set.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "94e875fb1b68d4af21a541c44838f97c", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "94e875fb1b68d4af21a541c44838f97c");
            return;
        }
        this.target = target;
        // Each findRequired lookup throws when the id is missing from source, and the quoted
        // description names the field or method in that error; a layout without any one of these
        // ids stops binding at that line.
        target.tipViewSwitcher = Utils.findRequiredViewAsType(source, R.id.id_fragment_dialog_waiting_dining_out_tip_switcher, "field 'tipViewSwitcher'", ViewSwitcher.class);
        target.staticsLayout = Utils.findRequiredView(source, R.id.id_fragment_dialog_waiting_dining_out_statics_layout, "field 'staticsLayout'");
        target.promiseTimeTitle = Utils.findRequiredViewAsType(source, R.id.id_fragment_dialog_waiting_dining_out_promise_time_title, "field 'promiseTimeTitle'", TextView.class);
        target.promiseTime = Utils.findRequiredViewAsType(source, R.id.id_fragment_dialog_waiting_dining_out_promise_time, "field 'promiseTime'", TextView.class);
        target.recommendTime = Utils.findRequiredViewAsType(source, R.id.id_fragment_dialog_waiting_dining_out_recommend_time, "field 'recommendTime'", TextView.class);
        target.lastWeekOnTimePercent = Utils.findRequiredViewAsType(source, R.id.id_fragment_dialog_waiting_dining_out_percent, "field 'lastWeekOnTimePercent'", TextView.class);
        target.lastWeekAbnormalLabel = Utils.findRequiredViewAsType(source, R.id.id_fragment_dialog_waiting_dining_out_abnormal_label, "field 'lastWeekAbnormalLabel'", TextView.class);
        // One lookup serves two purposes: the view becomes the controller's mNormalScan field and
        // a click source for scanCode.
        View view2 = Utils.findRequiredView(source, R.id.order_prepare_scan_normal, "field 'mNormalScan' and method 'scanCode'");
        target.mNormalScan = view2;
        this.normalScanView = view2;
        // The debouncing base class drops a click that comes while an earlier one is still being
        // handled, so a quick double tap runs scanCode once.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View v) {
                Object[] objArr = {v};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "72531fa23bf8fc5ce02d38046f7d769c", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "72531fa23bf8fc5ce02d38046f7d769c");
                    return;
                }
                // The listener captures target, so the view keeps the controller reachable until
                // unbind removes the listener.
                target.scanCode();
            }
        });
        target.mNormalFoodPauseReport = Utils.findRequiredView(source, R.id.rl_food_pause_report, "field 'mNormalFoodPauseReport'");
        // Both scan views lead to the same scanCode, so either tap starts the same scan.
        View view = Utils.findRequiredView(source, R.id.id_fragment_dialog_waiting_dining_out_scan, "method 'scanCode'");
        this.scanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View v) {
                Object[] objArr = {v};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "103288785fd06d0bf97f9483a219b75f", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "103288785fd06d0bf97f9483a219b75f");
                    return;
                }
                target.scanCode();
            }
        });
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e552a33926e3daff9b315e224f0e40e1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e552a33926e3daff9b315e224f0e40e1");
            return;
        }
        T t = this.target;
        // A null target means unbind has already run, which is why a repeated call falls through
        // to the exception.
        if (t != null) {
            t.tipViewSwitcher = null;
            t.staticsLayout = null;
            t.promiseTimeTitle = null;
            t.promiseTime = null;
            t.recommendTime = null;
            t.lastWeekOnTimePercent = null;
            t.lastWeekAbnormalLabel = null;
            t.mNormalScan = null;
            t.mNormalFoodPauseReport = null;
            // The listeners are removed before the references are dropped, because afterwards the
            // views could not be reached and would keep holding listeners that capture the
            // controller.
            this.normalScanView.setOnClickListener(null);
            this.normalScanView = null;
            this.scanView.setOnClickListener(null);
            this.scanView = null;
            // Clearing target last marks the binding as spent for the null check above.
            this.target = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
