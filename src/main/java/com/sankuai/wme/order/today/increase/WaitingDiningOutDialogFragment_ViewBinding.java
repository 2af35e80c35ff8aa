/*
 * Binds the dialog fragment's views and button clicks from an inflated layout, and releases them
 * again. The constructor looks up the recycler view and empty view by id and writes them into the
 * fragment's fields. It then finds the close and scan buttons and attaches debounced listeners
 * that call the fragment's close() and scanCode(). The fragment and both button views are kept so
 * that unbind() can null the fragment's fields and detach the listeners. unbind() can run once per
 * binding, because a second call throws.
 */
package com.sankuai.wme.order.today.increase;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.baseui.widget.emptyview.EmptyView;
import com.sankuai.wme.baseui.widget.recycleview.EmptyRecyclerView;
import com.sankuai.wme.order.R;

import pnf.this_.object.does.not.Exist;

public class WaitingDiningOutDialogFragment_ViewBinding implements Unbinder {
    /**
     * Hook field read by PatchProxy.isSupport. Each method checks it first, and when a patch
     * applies it hands the call to PatchProxy.accessDispatch and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private WaitingDiningOutDialogFragment waitingDiningOutDialogFragment;
    private View closeView;
    private View scanView;

    @UiThread
    public WaitingDiningOutDialogFragment_ViewBinding(WaitingDiningOutDialogFragment waitingDiningOutDialogFragment, View view) {
        // When a patch takes over this constructor, no views are bound and every field stays null,
        // so a later unbind() throws IllegalStateException.
        if (PatchProxy.isSupport(new Object[]{waitingDiningOutDialogFragment, view}, this, changeQuickRedirect, false, "198546c37b9efcedce8820882e215b22", 6917529027641081856L, new Class[]{WaitingDiningOutDialogFragment.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{waitingDiningOutDialogFragment, view}, this, changeQuickRedirect, false, "198546c37b9efcedce8820882e215b22", new Class[]{WaitingDiningOutDialogFragment.class, View.class}, Void.TYPE);
            return;
        }
        this.waitingDiningOutDialogFragment = waitingDiningOutDialogFragment;
        // findRequiredViewAsType fails, rather than returning null, when the id is absent or the
        // view has another type; the description string names the field in that error.
        waitingDiningOutDialogFragment.recyclerView = Utils.findRequiredViewAsType(view, R.id.id_fragment_dialog_waiting_dining_out_recycle, "field 'recyclerView'", EmptyRecyclerView.class);
        waitingDiningOutDialogFragment.emptyView = Utils.findRequiredViewAsType(view, R.id.ev_empty, "field 'emptyView'", EmptyView.class);
        // The button itself is stored, not only wired, so that unbind() can clear its listener
        // later.
        View closeButton = Utils.findRequiredView(view, R.id.id_fragment_dialog_waiting_dining_out_close, "method 'close'");
        this.closeView = closeButton;
        // DebouncingOnClickListener collapses rapid repeated taps into a single doClick call.
        closeButton.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View view) {
                Exist.mark(Exist.enabled() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "d47f9cd8e3d9475237e6c14d659a93a8", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "d47f9cd8e3d9475237e6c14d659a93a8", new Class[]{View.class}, Void.TYPE);
                } else {
                    // This uses the captured constructor parameter, not
                    // this.waitingDiningOutDialogFragment, so nulling that field in unbind() does
                    // not stop the call; only removing the listener there does.
                    waitingDiningOutDialogFragment.close();
                }
            }
        });
        View scanButton = Utils.findRequiredView(view, R.id.id_fragment_dialog_waiting_dining_out_scan, "method 'scanCode'");
        this.scanView = scanButton;
        scanButton.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View view) {
                Exist.mark(Exist.enabled() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "c4d9d011e27ef9fe1a39e35daf27960d", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "c4d9d011e27ef9fe1a39e35daf27960d", new Class[]{View.class}, Void.TYPE);
                } else {
                    waitingDiningOutDialogFragment.scanCode();
                }
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        Exist.mark(Exist.enabled() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "65f39d7c41ed070a56d04e6f627379ab", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "65f39d7c41ed070a56d04e6f627379ab", new Class[0], Void.TYPE);
            return;
        }
        WaitingDiningOutDialogFragment waitingDiningOutDialogFragment = this.waitingDiningOutDialogFragment;
        // A null fragment means unbind() already ran, or the constructor was patched, so a
        // repeated call fails immediately.
        if (waitingDiningOutDialogFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.waitingDiningOutDialogFragment = null;
        waitingDiningOutDialogFragment.recyclerView = null;
        waitingDiningOutDialogFragment.emptyView = null;
        // The listeners are removed before the view references are dropped, so the buttons no
        // longer hold the anonymous listeners, which in turn hold the fragment.
        this.closeView.setOnClickListener(null);
        this.closeView = null;
        this.scanView.setOnClickListener(null);
        this.scanView = null;
    }
}
