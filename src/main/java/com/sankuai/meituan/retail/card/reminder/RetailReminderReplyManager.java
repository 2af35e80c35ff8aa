/*
 * Starts a reply to a customer reminder for one order. sendReminderReply builds a query from the
 * session uuid, the user id and the order view id, then attaches a ReminderPresenter. The status
 * it returns comes back through ReplyCallback into handleSwitchAction. That status either opens
 * ReminderReplyDialog at once or first shows a dialog offering to turn IM on. The dialog's two
 * buttons lead through OpenImSwitchListener or CancelImSwitchListener back to showReplyActivity.
 * The public fields are read again when the dialog opens, so changing them between calls changes
 * what is sent and shown.
 */
package com.sankuai.meituan.retail.card.reminder;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker;
import com.sankuai.meituan.retail.card.base.ActivityFinder;
import com.sankuai.meituan.retail.common.arch.mvp.ParamsRequest;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import com.sankuai.wme.baseui.dialog.DialogUtils;
import com.sankuai.wme.common.bean.DeviceInfo2;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.ObjectIdentity;

import java.util.HashMap;
import java.util.Map;

public final class RetailReminderReplyManager {

    public static final String TAG = "RetailReminderReplyManager";
    public Context context;
    public long poiId;
    public String userId;
    public long orderViewId;

    public RetailReminderReplyManager(Context context, long poiId, String userId, final long orderViewId) {
        this.context = context;
        this.poiId = poiId;
        this.userId = userId;
        this.orderViewId = orderViewId;
    }

    public final void sendReminderReply() {
        // Without a context there is no activity to find, so nothing is requested.
        if (context == null) {
            AppLogger.logError("No fragment attach with this view, should not show the reply activity, context: " + context);
            return;
        }
        final HashMap<String, String> queryParams = new HashMap<>();
        final String uuid = DeviceInfo2.getSessionId();
        // An empty uuid or user id is left out of the query rather than sent as an empty string.
        // The order view id is always sent, as its decimal text.
        if (!TextUtils.isEmpty(uuid)) {
            queryParams.put("uuid", uuid);
        }
        if (!TextUtils.isEmpty(userId)) {
            queryParams.put("wmUserId", userId);
        }
        queryParams.put("orderViewId", String.valueOf(orderViewId));
        final ParamsRequest paramsRequest = new ParamsRequest();
        paramsRequest.setParams(queryParams);
        // The context must resolve to a FragmentActivity, which serves as the lifecycle owner for
        // the callback. If none is found, no request is made and no dialog follows.
        final FragmentActivity fragmentActivity = ActivityFinder.findFragmentActivity(context);
        if (fragmentActivity != null) {
            // The presenter is built with the identity of the context. The result arrives later
            // through ReplyCallback.handleResult.
            PresenterManager.getInstance().attach(new ReminderPresenter(ObjectIdentity.identityOf(context)), paramsRequest, new ReplyCallback(this, fragmentActivity));
        }
    }

    private void sendReminderRequest() {
        final HashMap<String, String> queryParams = new HashMap<>();
        final String uuid = DeviceInfo2.getSessionId();
        if (!TextUtils.isEmpty(uuid)) {
            queryParams.put("uuid", uuid);
        }
        if (!TextUtils.isEmpty(userId)) {
            queryParams.put("wmUserId", userId);
        }
        queryParams.put("orderViewId", String.valueOf(orderViewId));
        final ParamsRequest paramsRequest = new ParamsRequest();
        paramsRequest.setParams(queryParams);
        final FragmentActivity fragmentActivity = ActivityFinder.findFragmentActivity(context);
        if (fragmentActivity != null) {
            PresenterManager.getInstance().attach(new ReminderPresenter(ObjectIdentity.identityOf(context)), paramsRequest, new ReplyCallback(this, fragmentActivity));
        }
    }

    // 0: reply without IM, 1: ask to turn the IM switch on first, otherwise: reply with IM
    void handleSwitchAction(int status) {
        if (status == 0) {
            showReplyActivity(false);
        } else if (status == 1) {
            // Uses the context itself when it is an Activity, otherwise the tracker's current
            // activity. With neither, no dialog is shown and the reply options never open.
            final Activity activity = context instanceof Activity ? (Activity) context : ActivityStackTracker.getCurrentActivityIfIncluded();
            if (activity != null) {
                // The accept button requests the IM switch and opens replies with IM only when
                // that request succeeds. The decline button opens replies without IM.
                DialogUtils.showResDialog(activity,
                        R.string.retail_order_open_im_switch_title,
                        R.string.retail_order_open_im_switch_message,
                        activity.getString(R.string.retail_order_dialog_open_switch),
                        new OpenImSwitchListener(this, ObjectIdentity.identityOf(activity)),
                        activity.getString(R.string.retail_order_dialog_not_open_switch),
                        new CancelImSwitchListener(this));
            }
        } else {
            showReplyActivity(true);
        }
    }

    private void showImSwitchDialog() {
        final Activity activity = context instanceof Activity ? (Activity) context : ActivityStackTracker.getCurrentActivityIfIncluded();
        if (activity == null) {
            return;
        }
        DialogUtils.showResDialog(activity,
                R.string.retail_order_open_im_switch_title,
                R.string.retail_order_open_im_switch_message,
                activity.getString(R.string.retail_order_dialog_open_switch),
                new OpenImSwitchListener(this, ObjectIdentity.identityOf(activity)),
                activity.getString(R.string.retail_order_dialog_not_open_switch),
                new CancelImSwitchListener(this));
    }

    /**
     * Opens the reply options for this order, telling the dialog whether IM is on. It does nothing
     * if no activity wraps the context.
     */
    void showReplyActivity(boolean imSwitchOpen) {
        final Activity activity = findActivity();
        if (activity == null) {
            return;
        }
        new ReminderReplyDialog(activity, imSwitchOpen, poiId, userId, orderViewId).showReplyOptions();
    }

    // Unwraps the context chain until the hosting Activity is found
    private Activity findActivity() {
        Context ctx = context;
        while (ctx instanceof ContextWrapper) {
            if (ctx instanceof Activity) {
                return (Activity) ctx;
            }
            // Each pass unwraps one layer. For example, an Application is a ContextWrapper but not
            // an Activity, so the loop moves to its base context, which is not a wrapper, and the
            // method returns null.
            ctx = ((ContextWrapper) ctx).getBaseContext();
        }
        return null;
    }
}
