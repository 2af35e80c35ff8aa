/*
 * Runs a queue of orders that the app accepts automatically, and drives the retry-or-alert cycle
 * when acceptance fails. Orders enter through postTask or dispatchPrint, which drops some order
 * types before handing the rest to the TaskQueue base. process then sends the accept request with
 * an AutoAcceptCallback. On failure that callback reloads the order through ReloadCallback, which
 * calls retryOrAbandonAccept: the order's autoAcceptFailCount is raised and the order is queued
 * again until it reaches MAX_AUTO_ACCEPT_FAIL_COUNT, after which an alert sound plays. The fail
 * count lives on the Order object, so the same instance has to travel through every callback.
 */
package com.sankuai.wme.printer;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.AcceptOrderApi;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.ReloadOrderApi;
import com.sankuai.meituan.meituanwaimaibusiness.netnew.listener.AcceptOrderCallback;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.order.RetailMonitorReporter;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.print.template.base.TaskQueue;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.sound.SoundManager;

public class AutoAcceptPrinter extends TaskQueue {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the single instance that getInstance creates on first use.
     */
    public static AutoAcceptPrinter sInstance;
    public static final String TAG = AutoAcceptPrinter.class.getSimpleName();
    /**
     * Matches the 100 that getInstance passes to the TaskQueue constructor.
     */
    public static final int TEMPLATE_TYPE = 100;
    /**
     * An order gets this many failed accept attempts through retryOrAbandonAccept before the alert
     * sound takes the place of another retry.
     */
    public static final int MAX_AUTO_ACCEPT_FAIL_COUNT = 2;

    static {
        Paladin.record(-3334401936971923274L);
    }

    private AutoAcceptPrinter(int type) {
        super(type);
        Object[] objArr = {Integer.valueOf(type)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When a replacement body is registered on changeQuickRedirect, PatchProxy runs it with
        // these arguments and the code after the check is skipped. Otherwise isSupport returns
        // false and the method goes on normally. Most methods in this class open with the same
        // check.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8d5785242c5743a49d1faa3d2d78a53a", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8d5785242c5743a49d1faa3d2d78a53a");
        }
    }

    public static AutoAcceptPrinter getInstance() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "69cefae13eb413ce10e98f0127d05acc", 4611686018427387904L)) {
            return (AutoAcceptPrinter) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "69cefae13eb413ce10e98f0127d05acc");
        }
        // The instance is created on the first call only; later calls return the same object, so
        // every caller shares one queue.
        if (sInstance == null) {
            sInstance = new AutoAcceptPrinter(100);
        }
        return sInstance;
    }

    /**
     * Requires a non-null order, since isPhfSub is called on it without a check.
     */
    public final void dispatchPrint(Order order) {
        Object[] objArr = {order};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "67118a53c27ed0bbba1e5015eb4339b7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "67118a53c27ed0bbba1e5015eb4339b7");
            return;
        }
        // Orders for which isPhfSub is true, or whose orderBusinessType is 1, are dropped
        // silently: nothing is logged and nothing is queued.
        if (!order.isPhfSub()) {
            if (order.orderBusinessType != 1) {
                PrintOrderLogger.logProductOrder(order);
                // super.postTask is needed here because this class overrides postTask to call
                // dispatchPrint, so an unqualified call would recurse without end.
                super.postTask(order);
            }
        }
    }

    @Override
    public final void process(Object printable) {
        // The queue hands items back as Object, and anything other than an Order would fail this
        // cast.
        Order order = (Order) printable;
        Object[] objArr = {order};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b8c75ff2f804faa32463005f4b6276a9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b8c75ff2f804faa32463005f4b6276a9");
        } else if (order != null) {
            PrintOrderLogger.logConsumeOrder(order);
            // Reports with true when the request is sent; AutoAcceptCallback reports the same key
            // with false once the order is accepted and printed.
            RetailMonitorReporter.getInstance().reportRetailMonitorData("retail_auto_accept", true);
            // The same order fills both constructor slots, so the callback's superclass and its
            // own field refer to one object.
            AcceptOrderCallback callback = new AutoAcceptCallback(this, AppEnv.getAppContext(), order, order);
            // The flag is set before the request goes out, so it is already in place when the
            // reply arrives.
            callback.accepted = true;
            AcceptOrderApi.acceptOrder(null, AppEnv.getAppContext(), order, callback);
        }
    }

    /**
     * Performs the same steps as process, for an argument that is already typed as Order.
     */
    private void autoAccept(Order order) {
        Object[] objArr = {order};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b8c75ff2f804faa32463005f4b6276a9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b8c75ff2f804faa32463005f4b6276a9");
        } else if (order != null) {
            PrintOrderLogger.logConsumeOrder(order);
            RetailMonitorReporter.getInstance().reportRetailMonitorData("retail_auto_accept", true);
            AcceptOrderCallback callback = new AutoAcceptCallback(this, AppEnv.getAppContext(), order, order);
            callback.accepted = true;
            AcceptOrderApi.acceptOrder(null, AppEnv.getAppContext(), order, callback);
        }
    }

    /**
     * Performs the same reload as reloadAndAccept, on this instance, with the view id string as
     * given.
     */
    private void reloadOrder(String printable, Order order) {
        Object[] objArr = {printable, order};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9a3e35ea6b4e55c958082a26195dc916", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9a3e35ea6b4e55c958082a26195dc916");
            return;
        }
        ReloadOrderApi.reloadOrder(printable, AppEnv.getAppContext(), order.view_id, new ReloadCallback(this, order));
    }

    @Override
    public final void postTask(Object printable) {
        dispatchPrint((Order) printable);
    }

    /**
     * Performs the same counting and alert as retryOrAbandonAccept, on this instance.
     */
    private void handleAutoAcceptFailure(Order order) {
        Object[] objArr = {order};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "848ad98bb4fa5682fa0659485840d31b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "848ad98bb4fa5682fa0659485840d31b");
            return;
        }
        // The count is kept on the Order itself, so it carries across each time the same object is
        // queued again.
        order.autoAcceptFailCount++;
        PrintOrderLogger.logAcceptFailureByApi(order);
        // Retry until the failure limit is reached, then alert the merchant with a sound
        if (order.autoAcceptFailCount < MAX_AUTO_ACCEPT_FAIL_COUNT) {
            dispatchPrint(order);
            return;
        }
        SeedManager.getInstance().pmLogger.savePmLog("71000004", "auto_accept_order_fail_action", "submit");
        // The alert gets the order's view_id as a one-element array and its order_num.
        // OrderSoundListener receives the playback callbacks.
        PrintOrderLogger.playAcceptOrderSound(order);
        SoundManager.playSoundWithOrderViewIdems(120, new long[]{order.view_id}, order.order_num, new OrderSoundListener(this));
    }

    /**
     * Worked case: the first failure raises the count from 0 to 1, which is below 2, so the order
     * is queued again. A second failure raises it to 2, so no retry happens and the alert plays
     * instead. The printer argument takes the place of this and is the queue the order returns to.
     */
    public static void retryOrAbandonAccept(AutoAcceptPrinter printer, Order orderDetailPolymer) {
        Object[] objArr = {orderDetailPolymer};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, printer, changeQuickRedirect2, false, "848ad98bb4fa5682fa0659485840d31b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, printer, changeQuickRedirect2, false, "848ad98bb4fa5682fa0659485840d31b");
            return;
        }
        orderDetailPolymer.autoAcceptFailCount++;
        PrintOrderLogger.logAcceptFailureByApi(orderDetailPolymer);
        if (orderDetailPolymer.autoAcceptFailCount < MAX_AUTO_ACCEPT_FAIL_COUNT) {
            printer.dispatchPrint(orderDetailPolymer);
            return;
        }
        SeedManager.getInstance().pmLogger.savePmLog("71000004", "auto_accept_order_fail_action", "submit");
        PrintOrderLogger.playAcceptOrderSound(orderDetailPolymer);
        SoundManager.playSoundWithOrderViewIdems(120, new long[]{orderDetailPolymer.view_id}, orderDetailPolymer.order_num, new OrderSoundListener(printer));
    }

    /**
     * AutoAcceptCallback.handleError calls this with a null view id string. The order's view_id
     * and a ReloadCallback holding the same order are passed to ReloadOrderApi.
     */
    public static void reloadAndAccept(AutoAcceptPrinter printer, String orderViewId, Order orderDetailPolymer) {
        Object[] objArr = {orderViewId, orderDetailPolymer};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, printer, changeQuickRedirect2, false, "9a3e35ea6b4e55c958082a26195dc916", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, printer, changeQuickRedirect2, false, "9a3e35ea6b4e55c958082a26195dc916");
            return;
        }
        ReloadOrderApi.reloadOrder(orderViewId, AppEnv.getAppContext(), orderDetailPolymer.view_id, new ReloadCallback(printer, orderDetailPolymer));
    }
}
