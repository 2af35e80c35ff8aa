/*
 * Decides how the reminder reply dialog is shown for one order. requestImCondition sends a request
 * with the session id, user id and order view id, and ReminderReplyController$1 receives the reply
 * and picks a mode through the static applyState accessor. Mode 0 shows the reminder without IM,
 * mode 2 shows it with IM, and mode 1 first asks the merchant to turn the IM switch on. That
 * prompt's buttons, ReminderReplyController$2 and $3, either request the switch or fall back to
 * the non-IM reminder. The static accessors let those callback classes reach the context and the
 * private methods.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.wme.baseui.dialog.DialogUtils;
import com.sankuai.wme.common.bean.DeviceInfo2;
import com.sankuai.wme.imapi.request.IMConditionRequestBuilder;
import com.sankuai.wme.order.today.remind.ReminderUrgeDialog;
import com.sankuai.wme.ocean.OceanBuilder;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.ObjectIdentity;

import java.util.HashMap;

public final class ReminderReplyController {

    public static final String TAG = "ReminderReplyController";

    /**
     * Mode values passed to applyState; only 0 and 1 are matched explicitly, so any other value
     * behaves like MODE_ENABLE.
     */
    public static final int MODE_DISABLE = 0;
    public static final int MODE_PROMPT = 1;
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final int MODE_ENABLE = 2;

    /**
     * Set at construction. requestImCondition stops when it is null. The dialogs use it when it is
     * or wraps an Activity, and otherwise use an activity from ActivityStackTracker.
     */
    public Context context;
    public long orderId;
    public String userId;
    public long orderViewId;

    static {
        Paladin.record(-1938579075008562489L);
    }

    // Accessors used by the callback classes.
    public static Context getContext(ReminderReplyController controller) {
        return controller.context;
    }

    public static void applyState(ReminderReplyController controller, int state) {
        controller.applyState(state);
    }

    public static void showReminder(ReminderReplyController controller, boolean isImReminder) {
        controller.showReminder(isImReminder);
    }

    public ReminderReplyController(Context context, long orderId, String userId, long orderViewId) {
        Object[] objArr = {context, new Long(orderId), userId, new Long(orderViewId)};
        ChangeQuickRedirect changeQuickRedirect = ReminderReplyController.changeQuickRedirect;
        // As in every method here, accessDispatch runs instead of the body when PatchProxy reports
        // a redirect; in the constructor that leaves all four fields at their defaults.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "016a78820bc51dbeb9e76463ed563eee",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "016a78820bc51dbeb9e76463ed563eee");
            return;
        }
        this.context = context;
        this.orderId = orderId;
        this.userId = userId;
        this.orderViewId = orderViewId;
    }

    public final void requestImCondition() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = ReminderReplyController.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "3ced5367ddca0beffb844659288bed3e",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "3ced5367ddca0beffb844659288bed3e");
            return;
        }
        // The click is reported before the null check, so it is recorded even when no request
        // follows.
        OceanBuilder.forPageWithIds(context, "c_22sq1zqj", "b_waimai_e_57k7gef7_mc")
                .build()
                .reportClick();

        // Without a context no request is sent, so no mode is ever applied.
        if (context == null) {
            AppLogger.logError("No fragment attach with this view, should not show the reply activity, context: " + context);
            return;
        }

        sendImConditionRequest();
    }

    private void sendImConditionRequest() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = ReminderReplyController.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "22ee246d6f95d6e0c41d2af86d327ca3",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "22ee246d6f95d6e0c41d2af86d327ca3");
            return;
        }
        final HashMap params = new HashMap<>();
        // A null or empty session id or user id is left out of the map rather than sent blank.
        // orderViewId is always sent as a decimal string, so 0 becomes "0".
        final String uuid = DeviceInfo2.getSessionId();
        if (!TextUtils.isEmpty(uuid)) {
            params.put("uuid", uuid);
        }
        if (!TextUtils.isEmpty(userId)) {
            params.put("wmUserId", userId);
        }
        params.put("orderViewId", "" + orderViewId);
        // A new callback is created for each request and keeps a reference to this controller
        // until the reply arrives.
        final ReminderReplyController$1 callback = new ReminderReplyController$1(this);
        WMNetwork.sendRequest(WMNetwork.createService(IMConditionRequestBuilder.class).request(params), callback,
                ObjectIdentity.identityOf(context));
    }

    private void applyState(int state) {
        Object[] objArr = {new Integer(state)};
        ChangeQuickRedirect changeQuickRedirect = ReminderReplyController.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "c835bd65b83a244f0c181961c7c9ea6d",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "c835bd65b83a244f0c181961c7c9ea6d");
            return;
        }
        // Mode 1 opens the switch prompt, and its buttons call showReminder later. Modes 0 and 2
        // open the reminder directly, with IM off or on.
        if (state == MODE_DISABLE) {
            showReminder(false);
        } else if (state == MODE_PROMPT) {
            showImSwitchDialog();
        } else {
            showReminder(true);
        }

    }

    private void showImSwitchDialog() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = ReminderReplyController.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "804c77b12ef4be2dca762f1fd1b56134",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "804c77b12ef4be2dca762f1fd1b56134");
            return;
        }
        Activity activity;
        // Unlike findActivity, this checks only the context itself and not the base contexts it
        // wraps, then falls back to the tracker's current activity. With no activity the prompt is
        // skipped without notice.
        if (context instanceof Activity) {
            activity = (Activity) context;
        } else {
            activity = ActivityStackTracker.getCurrentActivityIfIncluded();
        }
        if (activity == null) {
            return;
        }
        OceanBuilder.forPageWithIds(context, "c_22sq1zqj", "b_waimai_e_1xej3trp_mv")
                .build()
                .reportView();
        // The activity's identity becomes the session id sent with the switch request if the
        // merchant accepts.
        final String sessionId = ObjectIdentity.identityOf(activity);
        // The positive button requests the IM switch, and the negative button opens the non-IM
        // reminder.
        DialogUtils.showResDialog(activity, R.string.open_im_switch_title, R.string.open_im_switch_message,
                activity.getString(R.string.dialog_open_switch), new ReminderReplyController$2(this, sessionId),
                activity.getString(R.string.dialog_not_open_switch), new ReminderReplyController$3(this));
    }

    private void showReminder(boolean isImReminder) {
        Object[] objArr = {new Byte(isImReminder ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect = ReminderReplyController.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "d33f0e5399b4463b7cfce7447aa7c01b",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "d33f0e5399b4463b7cfce7447aa7c01b");
            return;
        }
        // If no activity can be found, nothing is shown and the caller is not told.
        Activity activity = findActivity();
        if (activity == null) {
            return;
        }
        // The dialog receives the IM flag together with the order's ids stored at construction.
        new ReminderUrgeDialog(activity,
            isImReminder,
            orderId,
            userId,
            orderViewId).a();
    }

    private Activity findActivity() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = ReminderReplyController.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "1c9839bbe482029b19dc557389659d01",
                4611686018427387904L)) {
            return (Activity) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false,
                    "1c9839bbe482029b19dc557389659d01");
        }
        // Walks down the chain of wrapped base contexts, for example a ContextThemeWrapper around
        // an Activity, and stops at the first Activity. A context that is null or not a wrapper
        // ends the loop and falls back to the tracker's top activity.
        Context temp = context;
        while (temp instanceof ContextWrapper) {
            if (temp instanceof Activity) {
                return (Activity) temp;
            }
            temp = ((ContextWrapper) temp).getBaseContext();
        }
        return ActivityStackTracker.getTopActivity();
    }
}
