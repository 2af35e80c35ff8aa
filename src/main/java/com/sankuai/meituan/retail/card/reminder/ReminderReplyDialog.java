/*
 * Lets a merchant answer a customer's delivery reminder for one order. A bottom sheet lists canned
 * replies, either the stored reminder reasons or three built-in ones, plus an "other" entry.
 * Picking a canned reply submits it through ReminderOrderPresenter, and sendToIm decides whether
 * the request uses the IM form. Picking "other" either opens an IM session or shows a text dialog
 * capped at 50 characters whose confirmed text is submitted on the non-IM path. Each submission
 * shows a cancelable progress dialog, which the presenter callback dismisses.
 */
package com.sankuai.meituan.retail.card.reminder;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.arch.mvp.EmptyResponse2;
import com.sankuai.meituan.retail.common.arch.mvp.LifecycleCallback;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import com.sankuai.wme.adapter.AdapterManager;
import com.sankuai.wme.baseui.dialog.ActionHandler;
import com.sankuai.wme.baseui.dialog.BottomSheetDialog;
import com.sankuai.wme.baseui.dialog.EditDialog;
import com.sankuai.wme.baseui.dialog.WmAlertDialog;
import com.sankuai.wme.data.syncreason.ReminderReason;
import com.sankuai.wme.im.IIM;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.ObjectIdentity;
import com.sankuai.wme.utils.ToastUtils2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Holds the order context passed to the constructor and is read by every handler through the outer
 * instance, so one instance serves one reminder reply flow.
 */
public final class ReminderReplyDialog {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Activity activity;
    public long bizId;
    public long orderId;
    public String poiId;
    /**
     * Chooses the route for both the "other" entry (IM session versus text dialog) and canned
     * replies (sendMessage versus sendReplyText).
     */
    public boolean sendToIm;

    static {
        Paladin.record(-228381813933021814L);
    }

    /**
     * Nothing is validated here. The activity is later used for strings and dialogs and is cast to
     * FragmentActivity in submitReply, so it must be one.
     */
    public ReminderReplyDialog(Activity activity, boolean sendToIm, long orderId, String poiId, long bizId) {
        this.activity = activity;
        this.sendToIm = sendToIm;
        this.orderId = orderId;
        this.poiId = poiId;
        this.bizId = bizId;
    }

    /**
     * Gets its entries from loadReasons in list order, then adds the "other" action as the sheet's
     * separate bottom action. Building and showing need a live activity.
     */
    public final void showReplyOptions() {
        BottomSheetDialog.Builder builder = new BottomSheetDialog.Builder();
        builder.bottomAction = new BottomSheetDialog.Action(this.activity.getString(R.string.retail_order_reply_other), new OtherReplyHandler());
        Iterator it = loadReasons().iterator();
        while (it.hasNext()) {
            String reason = (String) it.next();
            builder.addAction(new BottomSheetDialog.Action(reason, new ReasonReplyHandler(reason)));
        }
        builder.build(this.activity).show();
    }

    /**
     * Handles the "other" entry. When sendToIm is set it only opens a chat, so no reply is
     * submitted from this class.
     */
    class OtherReplyHandler implements ActionHandler {
        public static ChangeQuickRedirect changeQuickRedirect;

        OtherReplyHandler() {
        }

        private boolean handleActionClick(View view, android.support.design.widget.BottomSheetDialog dialog) {
            Object[] args = {view, dialog};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, false, "5d6ddd09c367197f342db847b25591e2", 4611686018427387904L)) {
                return ((Boolean) PatchProxy.accessDispatch(args, this, redirect, false, "5d6ddd09c367197f342db847b25591e2")).booleanValue();
            }
            if (ReminderReplyDialog.this.sendToIm) {
                IIM iim = AdapterManager.getInstance().getAdapterOrNull(IIM.class);
                if (iim != null) {
                    iim.openSession(ReminderReplyDialog.this.activity, ReminderReplyDialog.this.poiId, ReminderReplyDialog.this.bizId, "", String.valueOf(ReminderReplyDialog.this.orderId), -1);
                }
            } else {
                ReminderReplyDialog.this.showReplyInputDialog();
            }
            return false;
        }

        /**
         * If no IIM adapter is registered, getAdapterOrNull yields null and the tap does nothing.
         * The order id is passed as text, and the fixed trailing -1 goes to openSession as given.
         */
        @Override
        public final boolean onActionClick(View view, Object obj) {
            android.support.design.widget.BottomSheetDialog dialog = (android.support.design.widget.BottomSheetDialog) obj;
            Object[] args = {view, dialog};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            // When PatchProxy.isSupport reports a replacement for this method, the call is
            // dispatched there and its Boolean result returned, and the body below is skipped. The
            // same guard opens the other guarded methods.
            if (PatchProxy.isSupport(args, this, redirect, false, "5d6ddd09c367197f342db847b25591e2", 4611686018427387904L)) {
                return ((Boolean) PatchProxy.accessDispatch(args, this, redirect, false, "5d6ddd09c367197f342db847b25591e2")).booleanValue();
            }
            if (ReminderReplyDialog.this.sendToIm) {
                IIM iim = AdapterManager.getInstance().getAdapterOrNull(IIM.class);
                if (iim != null) {
                    iim.openSession(ReminderReplyDialog.this.activity, ReminderReplyDialog.this.poiId, ReminderReplyDialog.this.bizId, "", String.valueOf(ReminderReplyDialog.this.orderId), -1);
                }
            } else {
                ReminderReplyDialog.this.showReplyInputDialog();
            }
            return false;
        }
    }

    /**
     * Captures one reason string per sheet entry, so each action submits exactly the text it
     * displays.
     */
    class ReasonReplyHandler implements ActionHandler {
        public static ChangeQuickRedirect changeQuickRedirect;
        final String reason;

        ReasonReplyHandler(String reason) {
            this.reason = reason;
        }

        /**
         * Calls handleReply with isCustomReply false before submitting. This marks the reply as
         * canned, in contrast to ConfirmReplyHandler, which passes true.
         */
        @Override
        public final boolean onActionClick(View view, Object obj) {
            android.support.design.widget.BottomSheetDialog dialog = (android.support.design.widget.BottomSheetDialog) obj;
            ReminderReplyDialog.handleReply(ReminderReplyDialog.this.activity, false, this.reason);
            if (ReminderReplyDialog.this.sendToIm) {
                ReminderReplyDialog.this.sendMessage(this.reason);
            } else {
                ReminderReplyDialog.this.sendReplyText(this.reason);
            }
            return false;
        }

        private boolean handleActionClick(View view, android.support.design.widget.BottomSheetDialog dialog) {
            ReminderReplyDialog.handleReply(ReminderReplyDialog.this.activity, false, this.reason);
            if (ReminderReplyDialog.this.sendToIm) {
                ReminderReplyDialog.this.sendMessage(this.reason);
            } else {
                ReminderReplyDialog.this.sendReplyText(this.reason);
            }
            return false;
        }
    }

    // Falls back to built-in replies when no reasons are stored.
    private static List<String> loadReasons() {
        // The stored list is cast to ArrayList and iterated directly, so getList must return a
        // non-null ArrayList of ReminderReason here.
        ArrayList storedReasons = (ArrayList) SpManager.getInstance().getList(ReminderReason.class);
        List<String> reasons = new ArrayList<>();
        // The three defaults are only used when nothing is stored. Otherwise each stored reason's
        // text is copied in stored order, so five stored reasons give five sheet entries.
        if (storedReasons.isEmpty()) {
            reasons.add("\u5546\u54c1\u51c6\u5907\u914d\u9001\uff0c\u8bf7\u8010\u5fc3\u7b49\u5019\uff01");
            reasons.add("\u9a91\u624b\u5df2\u7ecf\u4e0a\u8def\uff0c\u9a6c\u4e0a\u5c31\u5230\u5566\uff01");
            reasons.add("\u5929\u6c14\u6076\u52a3\uff0c\u9a91\u624b\u72c2\u5954\u4e2d\uff01");
        } else {
            for (ReminderReason reason : (ArrayList<ReminderReason>) storedReasons) {
                reasons.add(reason.reason);
            }
        }
        return reasons;
    }

    private String getChatTitle() {
        return ObjectIdentity.identityOf(this.activity);
    }

    /**
     * IM form of a canned reply. Delegates to submitReply with viaIm true.
     */
    private void sendMessage(String reply) {
        submitReply(reply, true);
    }

    /**
     * Non-IM form, used for canned replies when sendToIm is false and for every typed reply.
     */
    private void sendReplyText(String reply) {
        Object[] args = {reply};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "ad333025d98c032a1b00ba572aadfb65", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "ad333025d98c032a1b00ba572aadfb65");
        } else {
            submitReply(reply, false);
        }
    }

    /**
     * Shows the progress dialog before building the request, so the spinner appears even if
     * attaching the presenter fails afterwards.
     */
    private void submitReply(String reply, boolean viaIm) {
        // The flag is boxed as a Byte only to fit the Object[] handed to PatchProxy.
        Object[] args = {reply, new Byte(viaIm ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "419f0ae1916fc6406b2ff13a8c8aa169", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "419f0ae1916fc6406b2ff13a8c8aa169");
            return;
        }
        ProgressDialog progressDialog = createProgressDialog();
        ReminderOrderPresenter.ReminderOrderRequest reminderOrderRequest = new ReminderOrderPresenter.ReminderOrderRequest();
        reminderOrderRequest.poiId = String.valueOf(this.orderId);
        reminderOrderRequest.orderId = reply;
        // The two extra request fields are filled only on the IM path and stay at their defaults
        // for non-IM submissions.
        if (viaIm) {
            reminderOrderRequest.reminderType = this.poiId;
            reminderOrderRequest.reminderMessage = String.valueOf(this.bizId);
        }
        // The presenter is keyed by the activity's identity string, and a new presenter is built
        // for every submission.
        ReminderOrderPresenter reminderOrderPresenter = new ReminderOrderPresenter(ObjectIdentity.identityOf(this.activity));
        // useV3 mirrors viaIm, so the IM path and the plain path differ both in the request fields
        // filled and in this flag.
        reminderOrderPresenter.useV3 = viaIm;
        // The cast throws ClassCastException if the activity is not a FragmentActivity. The
        // callback is tied to that activity's lifecycle.
        PresenterManager.getInstance().attach(reminderOrderPresenter, reminderOrderRequest, new LifecycleCallback((FragmentActivity) this.activity) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void handleComplete() {
                // progressDialog is null when the activity was already finishing or destroyed, so
                // each dismissal is guarded. Dismissal happens both on completion and on result,
                // covering either callback arriving alone.
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public final void handleResult(@NonNull Object obj) {
                EmptyResponse2 response = (EmptyResponse2) obj;
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            }

            private void handleResult(@NonNull EmptyResponse2 response) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    @Nullable
    private ProgressDialog createProgressDialog() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "68b9753ff5a4fed84cba737ffa8ed4b4", 4611686018427387904L)) {
            return (ProgressDialog) PatchProxy.accessDispatch(args, this, redirect, false, "68b9753ff5a4fed84cba737ffa8ed4b4");
        }
        if (this.activity == null || this.activity.isFinishing() || this.activity.isDestroyed()) {
            return null;
        }
        return ProgressDialog.show(this.activity, "", this.activity.getString(R.string.retail_order_progress_dialog_message), true, true);
    }

    public static void handleReply(Context context, boolean isCustomReply, String reply) {
    }

    /**
     * The hint reuses the max-length message, so the 50-character rule is visible before typing.
     */
    private void showReplyInputDialog() {
        EditDialog.EditDialogBuilder editDialogBuilder = new EditDialog.EditDialogBuilder();
        editDialogBuilder.title = this.activity.getString(R.string.retail_order_reply_other_dialog_title);
        editDialogBuilder.hint = this.activity.getString(R.string.retail_order_reply_max_length);
        EditDialog.EditDialogBuilder positiveButton = editDialogBuilder.setPositiveButton(this.activity.getString(R.string.retail_common_confirm), new ConfirmReplyHandler());
        EditDialog dialog = positiveButton.setNegativeButtonRes(R.string.retail_common_cancel, new CancelReplyHandler()).create(this.activity);
        EditText editText = dialog.editText;
        editText.addTextChangedListener(new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onTextChanged(CharSequence text, int start, int before, int count) {
            }

            @Override
            public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            // Worked example: pasting 60 characters keeps the first 50, moves the cursor to the
            // end and shows an alert. setText fires this method again, but 50 is not greater than
            // 50, so it does not loop.
            @Override
            public final void afterTextChanged(Editable editable) {
                String text = editable.toString();
                if (text.length() > 50) {
                    editText.setText(text.substring(0, 50));
                    editText.setSelection(editText.getText().length());
                    new WmAlertDialog.Builder(ReminderReplyDialog.this.activity).setTitleRes(R.string.retail_order_prompt).setMessageRes(R.string.retail_order_reply_max_length).setPositiveButtonRes(R.string.retail_common_confirm, null).create().show();
                }
            }
        });
        // Shown only after the watcher is attached, so the first keystroke is already limited.
        dialog.show();
    }

    /**
     * Confirms a typed reply. It is reached only from the non-IM "other" path, and it always
     * submits through sendReplyText.
     */
    class ConfirmReplyHandler implements ActionHandler {
        public static ChangeQuickRedirect changeQuickRedirect;

        ConfirmReplyHandler() {
        }

        private boolean handleActionClick(View view, EditDialog editDialog) {
            Object[] args = {view, editDialog};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, false, "c322cd1aa0b716406e416b1df7572e6d", 4611686018427387904L)) {
                return ((Boolean) PatchProxy.accessDispatch(args, this, redirect, false, "c322cd1aa0b716406e416b1df7572e6d")).booleanValue();
            }
            String reply = editDialog.editText.getText().toString();
            if (TextUtils.isEmpty(reply)) {
                ToastUtils2.showToastById(view.getContext(), R.string.retail_order_reply_input_content);
                return true;
            }
            ReminderReplyDialog.handleReply(ReminderReplyDialog.this.activity, true, reply);
            ReminderReplyDialog.this.sendReplyText(reply);
            return false;
        }

        @Override
        public final boolean onActionClick(View view, Object obj) {
            EditDialog editDialog = (EditDialog) obj;
            Object[] args = {view, editDialog};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, false, "c322cd1aa0b716406e416b1df7572e6d", 4611686018427387904L)) {
                return ((Boolean) PatchProxy.accessDispatch(args, this, redirect, false, "c322cd1aa0b716406e416b1df7572e6d")).booleanValue();
            }
            String reply = editDialog.editText.getText().toString();
            // TextUtils.isEmpty rejects only null or zero-length text, so a whitespace-only reply
            // passes and is sent. Empty input shows a toast and returns true, unlike every other
            // exit, which returns false.
            if (TextUtils.isEmpty(reply)) {
                ToastUtils2.showToastById(view.getContext(), R.string.retail_order_reply_input_content);
                return true;
            }
            // isCustomReply is true here, which separates typed replies from canned ones in
            // handleReply.
            ReminderReplyDialog.handleReply(ReminderReplyDialog.this.activity, true, reply);
            ReminderReplyDialog.this.sendReplyText(reply);
            return false;
        }
    }

    /**
     * Cancel does no work of its own and returns false, like the other handlers after acting.
     */
    class CancelReplyHandler implements ActionHandler {
        public static ChangeQuickRedirect changeQuickRedirect;

        CancelReplyHandler() {
        }

        @Override
        public final boolean onActionClick(View view, Object obj) {
            EditDialog editDialog = (EditDialog) obj;
            return false;
        }

        private boolean handleActionClick(View view, EditDialog editDialog) {
            return false;
        }
    }

    private void onCleared() {
    }

    private void release() {
    }
}
