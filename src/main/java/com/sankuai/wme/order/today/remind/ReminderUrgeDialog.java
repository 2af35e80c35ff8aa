/*
 * Shows a bottom sheet of canned replies to a customer's urge on one order, then sends the chosen
 * text to the server. The fields set by the constructor decide the route. Each canned reply goes
 * to replyReminder or handleReminder depending on useIm. The bottom "other" action either opens an
 * IM chat or opens an edit dialog whose confirm listener calls handleReminder. Both senders get
 * their callback from createCallback, which shows a progress dialog before the request goes out
 * and, on success, passes the response to onReplySuccess to store the new reminder count and
 * broadcast a refresh.
 */
package com.sankuai.wme.order.today.remind;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.EditText;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.utils.ProgressDialogUtil;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.reminder.ReminderManager;
import com.sankuai.meituan.meituanwaimaibusiness.modules.reminder.ReminderOrderRequestBuilder;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.wme.baseui.dialog.ActionHandler;
import com.sankuai.wme.baseui.dialog.BottomSheetDialog;
import com.sankuai.wme.baseui.dialog.EditDialog;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.common.PoiLabelHelper;
import com.sankuai.wme.data.syncreason.ReminderReason;
import com.sankuai.wme.im.IMProvider;
import com.sankuai.wme.ocean.OceanBuilder;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.BroadcastUtil;
import com.sankuai.wme.utils.ObjectIdentity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class ReminderUrgeDialog {
    /**
     * Read by every PatchProxy.isSupport guard below; when a guard reports support, the call goes
     * to PatchProxy.accessDispatch and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public Activity activity;
    // When set, replies go through the reminder reply API and "other" opens an IM chat
    public boolean useIm;
    public long orderId;
    public String userId;
    public long poiId;

    static {
        Paladin.record(438861444154583331L);
    }

    /**
     * Stores the values that every later call reads; activity supplies strings, dialogs, tracking
     * context and the channel name.
     */
    public ReminderUrgeDialog(Activity activity, boolean useIm, long orderId, String userId, long poiId) {
        // The boolean is boxed as a Byte of 1 or 0 in the dispatch argument array.
        if (PatchProxy.isSupport(new Object[]{activity, new Byte(useIm ? (byte) 1 : (byte) 0), new Long(orderId), userId, new Long(poiId)}, this, changeQuickRedirect, false, "9d11815af37f3a32aef2607d160ccb57", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{activity, new Byte(useIm ? (byte) 1 : (byte) 0), new Long(orderId), userId, new Long(poiId)}, this, changeQuickRedirect, false, "9d11815af37f3a32aef2607d160ccb57");
            return;
        }
        this.activity = activity;
        this.useIm = useIm;
        this.orderId = orderId;
        this.userId = userId;
        this.poiId = poiId;
    }

    /**
     * Lets ReplyConfirmListener and ReplyLengthWatcher reach the activity for tracking and for the
     * length alert.
     */
    public static Activity getActivity(ReminderUrgeDialog reminderUrgeDialog) {
        return reminderUrgeDialog.activity;
    }

    /**
     * Sends content through the ReminderOrderRequestBuilder service, keyed by the order id as a
     * string. Used for canned replies when useIm is false and for all typed text from the edit
     * dialog. The callback is created first, so the progress dialog is already showing before the
     * click is logged and the request is sent.
     */
    public static void handleReminder(ReminderUrgeDialog reminderUrgeDialog, String content) {
        if (PatchProxy.isSupport(new Object[]{content}, reminderUrgeDialog, changeQuickRedirect, false, "5bf54bd50e7a374dfd7da8a076e1df1d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{content}, reminderUrgeDialog, changeQuickRedirect, false, "5bf54bd50e7a374dfd7da8a076e1df1d");
            return;
        }
        ResponseSubscriber<StringResponse> callback = reminderUrgeDialog.createCallback();
        SeedManager.getInstance().logger.saveLog("30000059", "click_handle_urge_order");
        WMNetwork.send(WMNetwork.getService(ReminderOrderRequestBuilder.class).request(String.valueOf(reminderUrgeDialog.orderId), content), callback, reminderUrgeDialog.getChannelName());
    }

    /**
     * Sends content through ReminderManager.replyReminder, which also needs the user and store
     * ids; the numeric ids become strings by concatenation with an empty string. Unlike
     * handleReminder, it writes no click log.
     */
    public static void replyReminder(ReminderUrgeDialog reminderUrgeDialog, String content) {
        if (PatchProxy.isSupport(new Object[]{content}, reminderUrgeDialog, changeQuickRedirect, false, "c8b08e889abd1f2c2a6d3441a88615fb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{content}, reminderUrgeDialog, changeQuickRedirect, false, "c8b08e889abd1f2c2a6d3441a88615fb");
            return;
        }
        ResponseSubscriber<StringResponse> callback = reminderUrgeDialog.createCallback();
        ReminderManager.replyReminder("" + reminderUrgeDialog.orderId, content, reminderUrgeDialog.userId, "" + reminderUrgeDialog.poiId, callback, reminderUrgeDialog.getChannelName());
    }

    /**
     * Builds and shows the sheet: the "other" entry becomes the bottom action, and one action per
     * loaded reason is added in list order.
     */
    public final void a() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "382bccbd1e69a5a48925c2616932ee77", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "382bccbd1e69a5a48925c2616932ee77");
            return;
        }
        BottomSheetDialog.Builder builder = new BottomSheetDialog.Builder();
        builder.bottomAction = new BottomSheetDialog.Action(this.activity.getString(R.string.reply_other), new ActionHandler<android.support.design.widget.BottomSheetDialog>() {

            @Override // com.sankuai.wme.baseui.dialog.ActionHandler
            public final boolean onActionClick(View view, android.support.design.widget.BottomSheetDialog sheet) {
                // IM path: opens a chat with the customer for this order instead of a text box.
                if (ReminderUrgeDialog.this.useIm) {
                    IMProvider.getIM().startChat(ReminderUrgeDialog.this.activity, ReminderUrgeDialog.this.userId, ReminderUrgeDialog.this.poiId, "", "" + ReminderUrgeDialog.this.orderId, 5);
                } else {
                    ReminderUrgeDialog reminderUrgeDialog = ReminderUrgeDialog.this;
                    if (PatchProxy.isSupport(new Object[0], reminderUrgeDialog, ReminderUrgeDialog.changeQuickRedirect, false, "5048165e66c7211e09bf295c43946915", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[0], reminderUrgeDialog, ReminderUrgeDialog.changeQuickRedirect, false, "5048165e66c7211e09bf295c43946915");
                    } else {
                        // Non-IM path: a free-text dialog whose confirm listener validates and
                        // sends, whose cancel listener does nothing, and whose watcher caps the
                        // length.
                        EditDialog.EditDialogBuilder editDialogBuilder = new EditDialog.EditDialogBuilder();
                        editDialogBuilder.title = reminderUrgeDialog.activity.getString(R.string.reply_other_dialog_title);
                        editDialogBuilder.hint = reminderUrgeDialog.activity.getString(R.string.reply_max_length);
                        EditDialog editDialog = editDialogBuilder.setPositiveButton(reminderUrgeDialog.activity.getString(R.string.confirm), new ReplyConfirmListener(reminderUrgeDialog)).setNegativeButtonRes(R.string.cancel, new ReplyCancelListener(reminderUrgeDialog)).create(reminderUrgeDialog.activity);
                        EditText editText = editDialog.editText;
                        // The watcher is attached before show, so the cap applies from the first
                        // keystroke.
                        editText.addTextChangedListener(new ReplyLengthWatcher(reminderUrgeDialog, editText));
                        editDialog.show();
                    }
                }
                return false;
            }
        });
        // reason is final for each iteration, so each action's handler sends its own text.
        for (final String reason : loadReminderReasons()) {
            builder.addAction(new BottomSheetDialog.Action(reason, new ActionHandler<android.support.design.widget.BottomSheetDialog>() {

                @Override // com.sankuai.wme.baseui.dialog.ActionHandler
                public final boolean onActionClick(View view, android.support.design.widget.BottomSheetDialog sheet) {
                    // Logged as a canned reply (isCustom false) before sending, on either route.
                    ReminderUrgeDialog.reportReplyClick(ReminderUrgeDialog.this.activity, false, reason);
                    if (ReminderUrgeDialog.this.useIm) {
                        ReminderUrgeDialog.replyReminder(ReminderUrgeDialog.this, reason);
                    } else {
                        ReminderUrgeDialog.handleReminder(ReminderUrgeDialog.this, reason);
                    }
                    return false;
                }
            }));
        }
        builder.build(this.activity).show();
    }

    /**
     * Each call creates a new progress dialog, shown at once by ProgressDialogUtil.showDialog,
     * plus a subscriber bound to it. The dialog is null when the activity is gone, which is why
     * both callbacks check before dismissing it.
     */
    private ResponseSubscriber<StringResponse> createCallback() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9d8cf490a9192c8dad88036f751d7a80", 4611686018427387904L)) {
            return (ResponseSubscriber) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9d8cf490a9192c8dad88036f751d7a80");
        }
        final ProgressDialog progressDialog = createProgressDialog();
        return new ResponseSubscriber<StringResponse>() {

            @Override // com.sankuai.meituan.wmnetwork.response.ResponseSubscriber
            public final void onSuccess(StringResponse stringResponse) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                ReminderUrgeDialog.onReplySuccess(stringResponse);
            }

            @Override // com.sankuai.meituan.wmnetwork.response.ResponseSubscriber
            public final void handleError(@NonNull ResponseWrapper responseWrapper) {
                // Base error handling runs first, then the progress dialog is dismissed.
                // onReplySuccess is not called on error, so the stored count and the broadcasts
                // are left untouched.
                super.handleError(responseWrapper);
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            }
        };
    }

    /**
     * Channel name passed to WMNetwork.send and ReminderManager, derived from the activity by
     * ObjectIdentity.identityOf.
     */
    private String getChannelName() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "92228cddd157e91d7538aa54ac214be3", 4611686018427387904L) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "92228cddd157e91d7538aa54ac214be3") : ObjectIdentity.identityOf(this.activity);
    }

    @Nullable
    private ProgressDialog createProgressDialog() {
        // Returns null instead of showing a dialog when the activity is null, finishing or
        // destroyed. isDestroyed exists only from JELLY_BEAN_MR1, so older devices apply only the
        // first two checks.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "50bb5b5229f323901c5fd6c5cd361009", 4611686018427387904L) ? (ProgressDialog) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "50bb5b5229f323901c5fd6c5cd361009") : (this.activity == null || this.activity.isFinishing() || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && this.activity.isDestroyed())) ? null : ProgressDialogUtil.showDialog(this.activity, this.activity.getString(R.string.progress_dialog_message));
    }

    // Stored reasons, or the built-in default replies when none are stored
    private static List<String> loadReminderReasons() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "8eeddd70e3b353eb645ddaea4ae20738", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "8eeddd70e3b353eb645ddaea4ae20738");
        }
        // The result of loadList is cast to ArrayList, so any other List type would throw
        // ClassCastException here.
        ArrayList savedReasons = (ArrayList) SpManager.getInstance().loadList(ReminderReason.class);
        List<String> reasons = new ArrayList<>();
        // With an empty store, three defaults are used; the first has a %1$s placeholder that is
        // filled by PoiLabelHelper.formatLabel with 0.
        if (savedReasons.size() < 1) {
            reasons.add(PoiLabelHelper.formatLabel("%1$s准备配送，请耐心等候！", 0));
            reasons.add("骑手已经上路，马上就到啦！");
            reasons.add("天气恶劣，骑手狂奔中！");
        } else {
            // Only each stored entry's reason text is kept, in stored order.
            for (ReminderReason reason : (ArrayList<ReminderReason>) savedReasons) {
                reasons.add(reason.reason);
            }
        }
        return reasons;
    }

    /**
     * Sends a click event carrying the reply text under replyContent. isCustom picks the event id:
     * true for typed text from ReplyConfirmListener, false for canned replies.
     */
    public static void reportReplyClick(Context context, boolean isCustom, String content) {
        if (PatchProxy.isSupport(new Object[]{context, new Byte(isCustom ? (byte) 1 : (byte) 0), content}, null, changeQuickRedirect, true, "a74c84db17da4a9805de6d6b15ccfe7c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, new Byte(isCustom ? (byte) 1 : (byte) 0), content}, null, changeQuickRedirect, true, "a74c84db17da4a9805de6d6b15ccfe7c");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("replyContent", content);
        OceanBuilder.forPageWithIds(context, "c_22sq1zqj", isCustom ? "b_waimai_e_l6804gnn_mc" : "b_waimai_e_3mrh0zh6_mc").withParams(params).build().send();
    }

    /**
     * Does nothing when the response or its data is null; otherwise data is parsed as a JSON
     * object and its reminderCount is stored.
     */
    public static void onReplySuccess(StringResponse stringResponse) {
        if (PatchProxy.isSupport(new Object[]{stringResponse}, null, changeQuickRedirect, true, "92389a628f6127663acf04b04d38364c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{stringResponse}, null, changeQuickRedirect, true, "92389a628f6127663acf04b04d38364c");
        } else if (stringResponse != null && stringResponse.data != null) {
            try {
                // Bad JSON or a missing or non-integer reminderCount throws JSONException, which
                // is only printed. The stored count then stays unchanged, but the broadcasts below
                // are still sent.
                ReminderManager.setReminderCount(AppEnv.getAppContext(), new JSONObject(stringResponse.data).getInt("reminderCount"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Sends two refresh signals: a local broadcast within the app, then a JSON broadcast
            // on the urge.refresh channel with null data.
            LocalBroadcastManager.getInstance(AppEnv.getAppContext()).sendBroadcast(new Intent("com.sankuai.meituan.meituanwaimaibusiness.action_reminder_handler"));
            BroadcastUtil.sendJsonBroadcast("waimai_e_flutter/urge.refresh", null);
        }
    }
}
