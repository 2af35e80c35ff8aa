/*
 * Shows a push message as a card dialog pinned to the top of the screen, which closes itself after
 * 10 seconds unless the user holds it. show builds and shows the dialog and reports the display
 * through OceanLogUtil; onCreate then inflates and fills the layout and starts the auto-dismiss
 * timer. The timer is a Runnable posted to ThreadManager's UI thread under a per-dialog
 * dismissTag, and drag handling and dismiss remove it by that same tag. Tapping the card or its
 * detail view runs the ClickListener and closes the dialog, while a finished fling closes it
 * without the window animation.
 */
package com.sankuai.meituan.meituanwaimaibusiness.ui.view;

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
import com.sankuai.meituan.meituanwaimaibusiness.util.OceanLogUtil;
import com.sankuai.wme.baseui.dialog.SafeDialog;
import com.sankuai.wme.monitor.MonitorManager2;
import com.sankuai.wme.push.PushMessage;
import com.sankuai.wme.push.reach.InternalPushInfo;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.DisplayUtil2;

public final class WeakRemindPushDialog extends SafeDialog {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Auto-dismiss delay in milliseconds; the 10000 passed in restartDismissTimer and
     * onDragReleased is the same value.
     */
    public static final int DISMISS_DELAY_MS = 10000;
    public static final String TAG = "WeakRemindPushMsgDialog";
    public Activity activity;
    public View.OnClickListener clickListener;
    /**
     * Tag under which the dismiss Runnable is posted to ThreadManager and later removed; it is set
     * in restartDismissTimer from the current time.
     */
    public String dismissTag;
    public Runnable dismissRunnable;
    public ClickListener listener;
    public PushMessage pushMessage;

    public interface ClickListener {
        void onClicked();
    }

    static {
        Paladin.record(5336067099820201504L);
    }

    /**
     * Ties DialogScrollerLayout's drag and fling events to the auto-dismiss timer, so the dialog
     * is not closed while the user is holding it.
     */
    private final class ScrollListener implements DialogScrollerLayout.OnScrollListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        private ScrollListener() {
            Object[] objArr = {WeakRemindPushDialog.this};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9721db1e15ce2bc81170eb214a8acb8e", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9721db1e15ce2bc81170eb214a8acb8e");
            }
        }

        @Override
        public final void onFlingFinished() {
            // The isShowing check makes a fling that finishes after the dialog has already closed
            // do nothing.
            if (WeakRemindPushDialog.this.isShowing()) {
                // Clearing the window animations first makes the dialog vanish where the fling
                // left it, instead of playing im_push_dialog_anim on exit.
                WeakRemindPushDialog.this.getWindow().setWindowAnimations(0);
                WeakRemindPushDialog.this.dismiss();
            }
        }

        @Override
        public final void onDragStarted() {
            WeakRemindPushDialog.cancelAutoDismissFor(WeakRemindPushDialog.this);
        }

        @Override
        public final void onDragReleased() {
            // Releasing restarts the full 10-second delay rather than resuming the time that was
            // left. For example, a card dragged 6 seconds after showing still gets 10 more seconds
            // after release.
            WeakRemindPushDialog.scheduleAutoDismiss(WeakRemindPushDialog.this, 10000);
        }
    }

    public static void show(Activity activity2, PushMessage pushMessage2, ClickListener clickListener) {
        Object[] objArr = {activity2, pushMessage2, clickListener};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "99efed4beedd0af7c1831ae47fa82db9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "99efed4beedd0af7c1831ae47fa82db9");
            return;
        }
        // The display is reported right after show returns, whatever the user does with the dialog
        // afterwards.
        new WeakRemindPushDialog(activity2, pushMessage2, clickListener).show();
        reportShown(activity2, pushMessage2);
    }

    private static void reportShown(Activity activity2, PushMessage pushMessage2) {
        Object[] objArr = {activity2, pushMessage2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "f89a7d77545a42b51baf5d179c6bee97", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "f89a7d77545a42b51baf5d179c6bee97");
        } else {
            // poiMsgId, msgTraceId and the numeric id as a String identify the message in the
            // report, so pushMessage2 must be non-null here.
            OceanLogUtil.reportPushNotice(activity2, 1, pushMessage2.poiMsgId, pushMessage2.msgTraceId, String.valueOf(pushMessage2.id));
        }
    }

    private WeakRemindPushDialog(Activity activity2, PushMessage pushMessage2, ClickListener clickListener) {
        // super must come first, so the dialog is bound to the activity with the no_title_dialog
        // style even when the redirect takes over the rest.
        super(activity2, R.style.no_title_dialog);
        Object[] objArr = {activity2, pushMessage2, clickListener};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "cd12ed391bbc4d4f2e74e53cb6f8d0d2", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "cd12ed391bbc4d4f2e74e53cb6f8d0d2");
            return;
        }
        // Shared by the whole card container and the detail view: the ClickListener, if one was
        // given, runs before the dialog is dismissed.
        this.clickListener = new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (WeakRemindPushDialog.this.listener != null) {
                    WeakRemindPushDialog.this.listener.onClicked();
                }
                WeakRemindPushDialog.this.dismiss();
            }
        };
        this.activity = activity2;
        this.pushMessage = pushMessage2;
        this.listener = clickListener;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        buildView();
        // The timer is started only here, and from this point dismissTag and dismissRunnable
        // exist, which postAutoDismiss and removeAutoDismiss rely on.
        restartDismissTimer();
    }

    private Activity getHostActivity() {
        return this.activity;
    }

    /**
     * Static entry that ScrollListener uses to post the dismiss task again with a delay given in
     * milliseconds.
     */
    public static void scheduleAutoDismiss(WeakRemindPushDialog weakRemindPushDialog, long j) {
        weakRemindPushDialog.postAutoDismiss(j);
    }

    public static void cancelAutoDismissFor(WeakRemindPushDialog weakRemindPushDialog) {
        weakRemindPushDialog.removeAutoDismiss();
    }

    @Override
    public final void dismiss() {
        // The pending timer is removed before closing, so no dismiss task stays queued on the UI
        // thread after the dialog is gone.
        removeAutoDismiss();
        super.dismiss();
    }

    private void restartDismissTimer() {
        // The timestamp makes the tag differ between dialogs created in different milliseconds, so
        // removeTask on it leaves other dialogs' timers alone.
        this.dismissTag = "weak_remind_dialog_" + System.currentTimeMillis();
        this.dismissRunnable = new Runnable() {
            @Override
            public final void run() {
                // Skips dismiss when a click or a fling has already closed the dialog.
                if (WeakRemindPushDialog.this.isShowing()) {
                    WeakRemindPushDialog.this.dismiss();
                }
            }
        };
        postAutoDismiss(10000);
    }

    private void buildView() {
        View inflate = View.inflate(this.activity, Paladin.trace(R.layout.dialog_weak_remind_push_msg), null);
        ((DialogScrollerLayout) inflate.findViewById(R.id.remind_sl_layout)).setOnScrollListener(new ScrollListener());
        if (this.pushMessage != null) {
            TextView textView = (TextView) inflate.findViewById(R.id.weak_remind_title);
            TextView textView2 = (TextView) inflate.findViewById(R.id.weak_remind_content);
            // Messages whose uri starts with PUSH_MSG_BUSINESS_V2 carry their text as JSON in
            // internalPushInfo, which Gson decodes into title and content; all other messages use
            // title and message directly.
            if (this.pushMessage.uri == null || !this.pushMessage.uri.startsWith(PushResourceDao.PUSH_MSG_BUSINESS_V2.toString())) {
                // An empty title leaves the layout's own title text in place instead of blanking
                // it.
                if (!TextUtils.isEmpty(this.pushMessage.title)) {
                    textView.setText(this.pushMessage.title);
                }
                textView2.setText(this.pushMessage.message);
            } else {
                InternalPushInfo internalPushInfo = new Gson().fromJson(this.pushMessage.internalPushInfo, InternalPushInfo.class);
                textView.setText(internalPushInfo.title);
                textView2.setText(internalPushInfo.content);
            }
        }
        // identifier first holds the resource id of the system status_bar_height dimension;
        // getIdentifier returns 0 when that dimension is not found, and 0 skips the lookup below.
        int identifier = this.activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (identifier > 0) {
            identifier = this.activity.getResources().getDimensionPixelSize(identifier);
        }
        // identifier now holds pixels. A device reporting 72 px keeps 72, while a missing id or a
        // size of 0 falls back to 25 dp converted to pixels.
        if (identifier <= 0) {
            identifier = DisplayUtil2.dpToPx(getContext(), 25.0f);
        }
        CardView cardView = (CardView) inflate.findViewById(R.id.weak_remind_cardview);
        // MATCH_PARENT width and WRAP_CONTENT height, with 12 dp on the left, right and bottom and
        // the status bar height on top, so the card starts below the status bar.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -2);
        layoutParams.setMargins(DisplayUtil2.dpToPx(12.0f), identifier, DisplayUtil2.dpToPx(12.0f), DisplayUtil2.dpToPx(12.0f));
        cardView.setLayoutParams(layoutParams);
        ((ConstraintLayout) inflate.findViewById(R.id.weak_remind_container)).setOnClickListener(this.clickListener);
        inflate.findViewById(R.id.weak_remind_goto_detail).setOnClickListener(this.clickListener);
        setContentView(inflate);
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        window.setGravity(Gravity.TOP);
        // The window spans the full screen width, so the card's 12 dp side margins are measured
        // from the screen edges.
        attributes.width = DisplayUtil2.getScreenWidth(this.activity);
        attributes.flags = 1288;
        try {
            // On API 28 and later, the cutout mode and the decor view's system UI visibility are
            // set by reflection. Any failure is logged and reported, and the rest of the window
            // setup still runs.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                attributes.getClass().getField("layoutInDisplayCutoutMode").setInt(attributes, 1);
                View decorView = window.getDecorView();
                decorView.getClass().getMethod("setSystemUiVisibility", new Class[]{Integer.TYPE}).invoke(decorView, new Object[]{Integer.valueOf(1280)});
            }
        } catch (Exception e) {
            AppLogger.logExceptionWithTag(TAG, e);
            MonitorManager2.getInstance().reportException(e, TAG);
        }
        // The attributes are applied after the reflection step, so the cutout mode set there on
        // the same object takes effect.
        window.setAttributes(attributes);
        window.setWindowAnimations(R.style.im_push_dialog_anim);
        // Touches outside the card do not close the dialog; it closes on a click, a fling or the
        // timer.
        setCanceledOnTouchOutside(false);
    }

    private void postAutoDismiss(long j) {
        Object[] objArr = {new Long(j)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2f35b29ab5c88cc57fa1b122ff7a8fa2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2f35b29ab5c88cc57fa1b122ff7a8fa2");
            return;
        }
        // Posts dismissRunnable to the UI thread after j milliseconds under dismissTag;
        // restartDismissTimer must have set both first.
        ThreadManager.getInstance().postDelayed(ThreadManager.ThreadType.UI, this.dismissRunnable, j, this.dismissTag);
    }

    private void removeAutoDismiss() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b52418f611887557e434136d118f1f5c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b52418f611887557e434136d118f1f5c");
            return;
        }
        // Removal goes by dismissTag rather than by the Runnable, which cancels the task whatever
        // delay it was posted with.
        ThreadManager.getInstance().removeTask(this.dismissTag);
    }
}
