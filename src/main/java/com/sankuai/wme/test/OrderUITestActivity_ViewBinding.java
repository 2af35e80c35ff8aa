/*
 * Binds the views of OrderUITestActivity's layout into that activity's fields, wires five buttons
 * to its handler methods, and undoes all of it on unbind. The public constructor looks up each
 * view by resource id and assigns it to the activity. For each clickable view it also keeps a
 * private reference so unbind can later detach that view's listener. Each listener calls straight
 * into the captured activity, so unbind must run before the activity is discarded for those
 * references to be dropped. Nearly every body first asks PatchProxy whether it is redirected and,
 * if so, hands the call to accessDispatch instead of running its own code.
 */
package com.sankuai.wme.test;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.baseui.widget.SimpleListView;
import com.sankuai.wme.baseui.widget.recycleview.EmptyRecyclerView;
import com.sankuai.wme.order.R;

import pnf.this_.object.does.not.Exist;

public class OrderUITestActivity_ViewBinding implements Unbinder {
    /**
     * Shared by all instances and passed to every PatchProxy check in this class's own
     * constructors and unbind; each anonymous listener declares its own separate field.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by the two-argument constructor and cleared by unbind, which treats null as meaning the
     * bindings are already gone.
     */
    private OrderUITestActivity activity;
    /**
     * Click targets are kept only so unbind can remove their listeners; of these five, only
     * shareResultView is also stored on the activity.
     */
    private View shareResultView;
    private View startTestView;
    private View openMockDataDirView;
    private View openOutputDirView;
    private View saveMockDataView;

    /**
     * Binds against the window's decor view, so every id below is searched across the whole
     * window. The delegated binding runs before the PatchProxy check, and there is no early return
     * afterwards.
     */
    @UiThread
    private OrderUITestActivity_ViewBinding(OrderUITestActivity orderUITestActivity) {
        this(orderUITestActivity, orderUITestActivity.getWindow().getDecorView());
        if (PatchProxy.isSupport(new Object[]{orderUITestActivity}, this, changeQuickRedirect, false, "8c19180965df85b54b939ffd58c691ff", 6917529027641081856L, new Class[]{OrderUITestActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{orderUITestActivity}, this, changeQuickRedirect, false, "8c19180965df85b54b939ffd58c691ff", new Class[]{OrderUITestActivity.class}, Void.TYPE);
        }
    }

    /**
     * Utils.findRequiredView throws IllegalStateException quoting the field or method text when an
     * id is absent, so a layout lacking any of these ids fails here rather than later with a null
     * field. activity is final because the anonymous listeners capture it.
     */
    @UiThread
    public OrderUITestActivity_ViewBinding(final OrderUITestActivity activity, View view) {
        if (PatchProxy.isSupport(new Object[]{activity, view}, this, changeQuickRedirect, false, "601640188a6bc743358f727e801decc7", 6917529027641081856L, new Class[]{OrderUITestActivity.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, view}, this, changeQuickRedirect, false, "601640188a6bc743358f727e801decc7", new Class[]{OrderUITestActivity.class, View.class}, Void.TYPE);
            // Returning here skips all binding, leaving this.activity null, so a later unbind
            // would throw.
            return;
        }
        this.activity = activity;
        // findRequiredViewAsType also casts; a view of another class under the same id raises an
        // IllegalStateException naming the field.
        activity.recycleView = Utils.findRequiredViewAsType(view, R.id.recycle_view, "field 'recycleView'", EmptyRecyclerView.class);
        activity.dataDirText = Utils.findRequiredViewAsType(view, R.id.data_dir, "field 'dataDirText'", TextView.class);
        // Bound as a plain View, so no type check is made on it.
        activity.argLayout = Utils.findRequiredView(view, R.id.arg_layout, "field 'argLayout'");
        activity.historyVersion = Utils.findRequiredViewAsType(view, R.id.history_version, "field 'historyVersion'", Spinner.class);
        activity.saveOrderLayout = Utils.findRequiredView(view, R.id.save_order_layout, "field 'saveOrderLayout'");
        activity.historyLayout = Utils.findRequiredView(view, R.id.history_layout, "field 'historyLayout'");
        activity.outputDir = Utils.findRequiredViewAsType(view, R.id.output_dir, "field 'outputDir'", TextView.class);
        activity.fixCurrentTime = Utils.findRequiredViewAsType(view, R.id.fix_current_time, "field 'fixCurrentTime'", CheckBox.class);
        activity.currentTime = Utils.findRequiredViewAsType(view, R.id.current_time, "field 'currentTime'", EditText.class);
        activity.resultList = Utils.findRequiredViewAsType(view, R.id.result_list, "field 'resultList'", SimpleListView.class);
        // share_result is both a field and a click target, so the same view goes to the activity
        // and to shareResultView.
        View findRequiredView = Utils.findRequiredView(view, R.id.share_result, "field 'shareResult' and method 'shareResult'");
        activity.shareResult = findRequiredView;
        this.shareResultView = findRequiredView;
        // DebouncingOnClickListener drops a click that arrives before its posted re-enable has run
        // on the main thread, so a rapid double tap reaches doClick once.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view2) {
                Exist.b(Exist.a() ? 1 : 0);
                // When a redirect is active for this listener, the activity handler is not called
                // at all.
                if (PatchProxy.isSupport(new Object[]{view2}, this, changeQuickRedirect, false, "e65faa24a6f296d1eb68e33f7538d176", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view2}, this, changeQuickRedirect, false, "e65faa24a6f296d1eb68e33f7538d176", new Class[]{View.class}, Void.TYPE);
                } else {
                    activity.shareResult(view2);
                }
            }
        });
        activity.chooseAction = Utils.findRequiredViewAsType(view, R.id.choose_action, "field 'chooseAction'", Spinner.class);
        activity.uiDataRecyclerView = Utils.findRequiredViewAsType(view, R.id.order_list, "field 'uiDataRecyclerView'", RecyclerView.class);
        // The remaining four buttons bind only a method, so the activity never receives a
        // reference to these views.
        View findRequiredView2 = Utils.findRequiredView(view, R.id.start_test, "method 'startTest'");
        this.startTestView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view2) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view2}, this, changeQuickRedirect, false, "9d564636ecd1c789daf4341071cea3d2", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view2}, this, changeQuickRedirect, false, "9d564636ecd1c789daf4341071cea3d2", new Class[]{View.class}, Void.TYPE);
                } else {
                    activity.startTest(view2);
                }
            }
        });
        View findRequiredView3 = Utils.findRequiredView(view, R.id.open_mock_data_dir, "method 'startOpenMockDataDir'");
        this.openMockDataDirView = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view2) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view2}, this, changeQuickRedirect, false, "46580f6cbb22e997a1ca2bf5e366ae20", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view2}, this, changeQuickRedirect, false, "46580f6cbb22e997a1ca2bf5e366ae20", new Class[]{View.class}, Void.TYPE);
                } else {
                    activity.startOpenMockDataDir(view2);
                }
            }
        });
        View findRequiredView4 = Utils.findRequiredView(view, R.id.open_output_dir, "method 'startOpen'");
        this.openOutputDirView = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view2) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view2}, this, changeQuickRedirect, false, "8f9be95383c01a550f9309082f640d8e", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view2}, this, changeQuickRedirect, false, "8f9be95383c01a550f9309082f640d8e", new Class[]{View.class}, Void.TYPE);
                } else {
                    activity.startOpen(view2);
                }
            }
        });
        View findRequiredView5 = Utils.findRequiredView(view, R.id.save_mock_data, "method 'saveMockData'");
        this.saveMockDataView = findRequiredView5;
        findRequiredView5.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view2) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view2}, this, changeQuickRedirect, false, "f6a99f6aaafee73dcb6e206111849e79", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view2}, this, changeQuickRedirect, false, "f6a99f6aaafee73dcb6e206111849e79", new Class[]{View.class}, Void.TYPE);
                } else {
                    activity.saveMockData(view2);
                }
            }
        });
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c5099286cba5a32170ff90b3e89731f8", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c5099286cba5a32170ff90b3e89731f8", new Class[0], Void.TYPE);
            return;
        }
        OrderUITestActivity orderUITestActivity = this.activity;
        // A second call, or a call after the constructor took the redirect path, throws instead of
        // clearing twice.
        if (orderUITestActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the rest so that any repeat call is stopped by the check above.
        this.activity = null;
        orderUITestActivity.recycleView = null;
        orderUITestActivity.dataDirText = null;
        orderUITestActivity.argLayout = null;
        orderUITestActivity.historyVersion = null;
        orderUITestActivity.saveOrderLayout = null;
        orderUITestActivity.historyLayout = null;
        orderUITestActivity.outputDir = null;
        orderUITestActivity.fixCurrentTime = null;
        orderUITestActivity.currentTime = null;
        orderUITestActivity.resultList = null;
        orderUITestActivity.shareResult = null;
        orderUITestActivity.chooseAction = null;
        orderUITestActivity.uiDataRecyclerView = null;
        // Each listener is removed before its view reference is dropped; once this runs, no click
        // can reach the activity through this binding.
        this.shareResultView.setOnClickListener(null);
        this.shareResultView = null;
        this.startTestView.setOnClickListener(null);
        this.startTestView = null;
        this.openMockDataDirView.setOnClickListener(null);
        this.openMockDataDirView = null;
        this.openOutputDirView.setOnClickListener(null);
        this.openOutputDirView = null;
        this.saveMockDataView.setOnClickListener(null);
        this.saveMockDataView = null;
    }
}
