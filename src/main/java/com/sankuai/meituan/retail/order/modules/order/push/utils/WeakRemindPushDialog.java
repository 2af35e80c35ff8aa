/*
 * Shows a push message as a card pinned to the top of the screen that closes itself after ten
 * seconds, when swiped away, or when tapped. The static show builds the dialog, shows it and
 * reports one exposure. onCreate fills the title and body either straight from the PushMessage or
 * from its JSON internalPushInfo, sizes the window to the screen width and starts the timer. The
 * timer is a DismissTask posted to ThreadManager on the UI thread under taskId. Dragging the card
 * cancels it by that id, releasing the drag posts it again, and dismiss cancels it before closing.
 */
package com.sankuai.meituan.retail.order.modules.order.push.utils;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.control.push.PushResourceDao;
import com.sankuai.wme.baseui.dialog.SafeDialog;
import com.sankuai.wme.monitor.MonitorManager2;
import com.sankuai.wme.push.PushMessage;
import com.sankuai.wme.push.reach.InternalPushInfo;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.DisplayUtil2;

public final class WeakRemindPushDialog extends SafeDialog {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG = "RetailWeakRemindPushMsgDialog";
    /**
     * Ten seconds, the same value the timer calls pass as the literal 10000L.
     */
    public static final int DISMISS_DELAY_MS = 10000;
    /**
     * Message shown by this dialog; when it is null, onCreate leaves the title and content views
     * as the layout defines them.
     */
    public PushMessage message;
    /**
     * Called only from the tap path in clickListener, before the dialog closes; timed and swipe
     * closes do not call it.
     */
    public DismissListener listener;
    public Activity activity;
    /**
     * Key under which dismissTask is posted and cancelled, built from the fixed prefix plus the
     * clock reading in milliseconds when the timer is set up.
     */
    public String taskId;
    /**
     * Created in onCreate just before the first post; the drag listener re-posts this same
     * instance when it restarts the countdown.
     */
    public Runnable dismissTask;
    public View.OnClickListener clickListener;

    /**
     * Callback for the tap-to-close path only.
     */
    public interface DismissListener {
        void onDismiss();
    }

    /**
     * Reacts to the card's drag gestures reported by RetailDialogScrollerLayout: pauses the
     * auto-dismiss timer while the user drags and closes the dialog when the layout reports a
     * swipe-away.
     */
    private final class ScrollListener implements RetailDialogScrollerLayout.OnScrollListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        private ScrollListener() {
            Object[] objArr = {WeakRemindPushDialog.this};
            ChangeQuickRedirect changeQuickRedirect = ScrollListener.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "16c912b210968b3daf3a4bfdba930281", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "16c912b210968b3daf3a4bfdba930281");
            }
        }

        @Override
        public final void onDismiss() {
            if (WeakRemindPushDialog.this.isShowing()) {
                // Clears the window animations so the card, already moved off by the drag, closes
                // without also playing the im_push_dialog_anim exit style.
                WeakRemindPushDialog.this.getWindow().setWindowAnimations(0);
                WeakRemindPushDialog.this.dismiss();
            }
        }

        @Override
        public final void onDragStart() {
            // Stops the countdown so the card cannot vanish in the middle of a drag.
            WeakRemindPushDialog.this.cancelScheduledDismiss();
        }

        @Override
        public final void onReset() {
            // Restarts a full ten-second countdown, not the time that was left, reusing the
            // current taskId and dismissTask.
            WeakRemindPushDialog.this.postDelayedDismiss(10000L);
        }
    }

    static {
        Paladin.record(1472348329943643154L);
    }

    private static void reportExposure(Activity activity, PushMessage pushMessage) {
        // Reports one view event for the message, keyed by its poiMsgId and msgTraceId.
        PushOceanReporter.reportPushView(activity, 1, pushMessage.poiMsgId, pushMessage.msgTraceId);
    }

    /**
     * Entry point: builds a dialog for the message, shows it, then reports the exposure.
     * Dialog.show runs onCreate on first show, and onCreate starts the dismiss timer.
     */
    public static void show(Activity activity, PushMessage pushMessage, DismissListener dismissListener) {
        Object[] objArr = {activity, pushMessage, dismissListener};
        ChangeQuickRedirect changeQuickRedirect = WeakRemindPushDialog.changeQuickRedirect;
        // If PatchProxy supplies a replacement for this method, it runs instead and nothing is
        // shown or reported here.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "c0987427991b93fe8f2e2e61089dbef0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "c0987427991b93fe8f2e2e61089dbef0");
            return;
        }
        new WeakRemindPushDialog(activity, pushMessage, dismissListener).show();
        reportExposure(activity, pushMessage);
    }

    /**
     * Private, so dialogs are made through show; all setup that needs the window waits for
     * onCreate.
     */
    private WeakRemindPushDialog(Activity activity, PushMessage pushMessage, DismissListener dismissListener) {
        super(activity, R.style.no_title_dialog);
        Object[] objArr = {activity, pushMessage, dismissListener};
        ChangeQuickRedirect changeQuickRedirect = WeakRemindPushDialog.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "7238b7dfe6adc15de50f47b9b18712d2", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "7238b7dfe6adc15de50f47b9b18712d2");
            return;
        }
        // Shared by the whole card and the go-to-detail view. It notifies the listener first, then
        // dismisses, which also cancels the timer.
        this.clickListener = new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (WeakRemindPushDialog.this.listener != null) {
                    WeakRemindPushDialog.this.listener.onDismiss();
                }
                WeakRemindPushDialog.this.dismiss();
            }
        };
        this.activity = activity;
        this.message = pushMessage;
        this.listener = dismissListener;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        int i;
        super.onCreate(bundle);
        // Inflates the card and hooks the drag listener before any text is set.
        View inflate = View.inflate(this.activity, Paladin.trace(R.layout.retail_dialog_weak_remind_push_msg), null);
        ((RetailDialogScrollerLayout) inflate.findViewById(R.id.remind_sl_layout)).setOnScrollListener(new ScrollListener());
        if (this.message != null) {
            TextView textView = (TextView) inflate.findViewById(R.id.weak_remind_title);
            TextView textView2 = (TextView) inflate.findViewById(R.id.weak_remind_content);
            // Messages whose uri starts with the PUSH_MSG_BUSINESS_V2 prefix carry their text as
            // JSON in internalPushInfo. Any other uri, or none, uses the plain title and message
            // fields.
            if (this.message.uri == null || !this.message.uri.startsWith(PushResourceDao.PUSH_MSG_BUSINESS_V2.toString())) {
                // An empty title keeps whatever the layout defines for the title view.
                if (!TextUtils.isEmpty(this.message.title)) {
                    textView.setText(this.message.title);
                }
                textView2.setText(this.message.message);
            } else {
                // Parses the JSON with Gson into InternalPushInfo and shows its title and content.
                InternalPushInfo internalPushInfo = new Gson().fromJson(this.message.internalPushInfo, InternalPushInfo.class);
                textView.setText(internalPushInfo.title);
                textView2.setText(internalPushInfo.content);
            }
        }
        // The card's top margin is the platform status_bar_height dimension, so the card clears
        // the status bar.
        int identifier = this.activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the resource is not found. That case and a resolved size of
        // zero both fall back to 25dp converted to pixels.
        if (identifier > 0) {
            i = this.activity.getResources().getDimensionPixelSize(identifier);
        } else {
            i = 0;
        }
        if (i <= 0) {
            i = DisplayUtil2.dpToPx(getContext(), 25.0f);
        }
        CardView cardView = (CardView) inflate.findViewById(R.id.weak_remind_cardview);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -2);
        // The card fills the width and wraps its height, with 12dp left, right and bottom margins
        // and the status bar height on top; for example, a 63px status bar gives a 63px top gap.
        layoutParams.setMargins(DisplayUtil2.dpToPx(12.0f), i, DisplayUtil2.dpToPx(12.0f), DisplayUtil2.dpToPx(12.0f));
        cardView.setLayoutParams(layoutParams);
        ((ConstraintLayout) inflate.findViewById(R.id.weak_remind_container)).setOnClickListener(this.clickListener);
        inflate.findViewById(R.id.weak_remind_goto_detail).setOnClickListener(this.clickListener);
        setContentView(inflate);
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Pins the window to the top edge and makes it the full screen width.
        window.setGravity(Gravity.TOP);
        attributes.width = DisplayUtil2.getScreenWidth(this.activity);
        attributes.flags = 1288;
        // A failure in the reflective calls is logged and reported, and the remaining attributes
        // are still applied below.
        try {
            // Let the dialog extend into the display cutout and lay out behind the status bar
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                attributes.getClass().getField("layoutInDisplayCutoutMode").setInt(attributes, 1);
                View decorView = window.getDecorView();
                decorView.getClass().getMethod("setSystemUiVisibility", new Class[]{Integer.TYPE}).invoke(decorView, new Object[]{Integer.valueOf(1280)});
            }
        } catch (Exception e) {
            AppLogger.logExceptionWithTag(TAG, e);
            MonitorManager2.getInstance().reportException(e, TAG);
        }
        // The edits made to the attributes object above take effect through this call.
        window.setAttributes(attributes);
        window.setWindowAnimations(R.style.im_push_dialog_anim);
        // Touches outside the card do not close it.
        setCanceledOnTouchOutside(false);
        // taskId and dismissTask must exist before the first post, because cancelScheduledDismiss
        // and the drag listener cancel by this id.
        this.taskId = "weak_remind_dialog_" + System.currentTimeMillis();
        this.dismissTask = new DismissTask(this);
        postDelayedDismiss(10000L);
    }

    private Activity getActivity() {
        return this.activity;
    }

    @Override
    public final void dismiss() {
        // Cancels the pending DismissTask before closing so it does not fire later on this dialog;
        // the tap, swipe and timer paths all close through here.
        cancelScheduledDismiss();
        super.dismiss();
    }

    private void restartDismissTimer() {
        // Starts a fresh countdown under a new time-based taskId and a new DismissTask, the same
        // steps that end onCreate.
        this.taskId = "weak_remind_dialog_" + System.currentTimeMillis();
        this.dismissTask = new DismissTask(this);
        postDelayedDismiss(10000L);
    }

    /**
     * Builds the same card content and window settings as onCreate, without the super call or the
     * dismiss timer.
     */
    private void initContentView() {
        int i;
        View inflate = View.inflate(this.activity, Paladin.trace(R.layout.retail_dialog_weak_remind_push_msg), null);
        ((RetailDialogScrollerLayout) inflate.findViewById(R.id.remind_sl_layout)).setOnScrollListener(new ScrollListener());
        if (this.message != null) {
            TextView textView = (TextView) inflate.findViewById(R.id.weak_remind_title);
            TextView textView2 = (TextView) inflate.findViewById(R.id.weak_remind_content);
            if (this.message.uri == null || !this.message.uri.startsWith(PushResourceDao.PUSH_MSG_BUSINESS_V2.toString())) {
                if (!TextUtils.isEmpty(this.message.title)) {
                    textView.setText(this.message.title);
                }
                textView2.setText(this.message.message);
            } else {
                InternalPushInfo internalPushInfo = new Gson().fromJson(this.message.internalPushInfo, InternalPushInfo.class);
                textView.setText(internalPushInfo.title);
                textView2.setText(internalPushInfo.content);
            }
        }
        int identifier = this.activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (identifier > 0) {
            i = this.activity.getResources().getDimensionPixelSize(identifier);
        } else {
            i = 0;
        }
        if (i <= 0) {
            i = DisplayUtil2.dpToPx(getContext(), 25.0f);
        }
        CardView cardView = (CardView) inflate.findViewById(R.id.weak_remind_cardview);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -2);
        layoutParams.setMargins(DisplayUtil2.dpToPx(12.0f), i, DisplayUtil2.dpToPx(12.0f), DisplayUtil2.dpToPx(12.0f));
        cardView.setLayoutParams(layoutParams);
        ((ConstraintLayout) inflate.findViewById(R.id.weak_remind_container)).setOnClickListener(this.clickListener);
        inflate.findViewById(R.id.weak_remind_goto_detail).setOnClickListener(this.clickListener);
        setContentView(inflate);
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        window.setGravity(Gravity.TOP);
        attributes.width = DisplayUtil2.getScreenWidth(this.activity);
        attributes.flags = 1288;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                attributes.getClass().getField("layoutInDisplayCutoutMode").setInt(attributes, 1);
                View decorView = window.getDecorView();
                decorView.getClass().getMethod("setSystemUiVisibility", new Class[]{Integer.TYPE}).invoke(decorView, new Object[]{Integer.valueOf(1280)});
            }
        } catch (Exception e) {
            AppLogger.logExceptionWithTag(TAG, e);
            MonitorManager2.getInstance().reportException(e, TAG);
        }
        window.setAttributes(attributes);
        window.setWindowAnimations(R.style.im_push_dialog_anim);
        setCanceledOnTouchOutside(false);
    }

    private void postDelayedDismiss(long delay) {
        // Posts dismissTask on the UI thread after delay milliseconds, tagged with taskId so it
        // can be cancelled by that id.
        ThreadManager.getInstance().postDelayed(ThreadManager.ThreadType.UI, this.dismissTask, delay, this.taskId);
    }

    private void cancelScheduledDismiss() {
        // Cancels whatever is posted under the current taskId; a later post under the same id can
        // be cancelled the same way.
        ThreadManager.getInstance().cancel(this.taskId);
    }
}
