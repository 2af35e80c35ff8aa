/*
 * Shows a small draggable floating window with a role-dependent icon and an elapsed-time label in
 * mm:ss form. show() records the start time and adds the view to the WindowManager, which also
 * starts a once-per-second timer. hide() removes the window and stops the timer, and isShowing
 * keeps repeated calls from adding or removing twice. Touches go through a GestureDetector: a drag
 * moves the window by updating its layout params, and a single tap either brings the app to the
 * front or removes the ball and opens the room popup activity.
 */
package com.sankuai.wme.remoteassistance.view;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.dev.aop.TouchMoveAspect;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.remoteassistance.RemoteAssistanceManager;
import com.sankuai.wme.remoteassistance.signal.Role;
import com.sankuai.wme.remoteassistance.util.AppUtil2;
import com.sankuai.wme.remoteassistance.util.RemoteAssistanceLogger;
import com.sankuai.wme.remoteassistance.util.Utils;

import java.util.Locale;

public class RoomFloatingBallView extends FrameLayout implements GestureDetector.OnGestureListener {

    public static final String TAG = "[RA] RoomFloatingBallView";
    public static ChangeQuickRedirect changeQuickRedirect;
    public WindowManager windowManager;
    public Context context;
    public WindowManager.LayoutParams layoutParams;
    /**
     * Bound to the looper of the thread that constructs the view. timerRunnable runs there and
     * updates the label, so construction belongs on the main thread.
     */
    public Handler handler = new Handler();
    public boolean isShowing = false;

    public TextView timerText;
    public ImageView icon;
    public GestureDetector gestureDetector;
    public float downRawX;
    public float downRawY;
    public long startTime;

    static {
        Paladin.record(-3894793738158534766L);
    }

    public RoomFloatingBallView(Context context) {
        super(context);
        this.context = context;
        gestureDetector = new GestureDetector(context, this);
        timerText = findViewById(R.id.room_anchor_timer);
        icon = findViewById(R.id.room_anchor_timer_icon);
        // The icon follows the role held by the RemoteAssistanceManager singleton at construction
        // time; a later role change does not update it.
        if (RemoteAssistanceManager.getInstance().role == Role.ANCHOR) {
            icon.setImageResource(R.mipmap.go_on_icon);
        } else {
            icon.setImageResource(R.mipmap.viewer_icon);
        }
    }

    public RoomFloatingBallView(Context context, int layoutId) {
        super(context);
        this.context = context;
        View.inflate(context, layoutId, this);
        gestureDetector = new GestureDetector(context, this);
        timerText = findViewById(R.id.room_anchor_timer);
        icon = findViewById(R.id.room_anchor_timer_icon);
        if (RemoteAssistanceManager.getInstance().role == Role.ANCHOR) {
            icon.setImageResource(R.mipmap.go_on_icon);
        } else {
            icon.setImageResource(R.mipmap.viewer_icon);
        }
    }

    private void addFloatingWindow(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "59e65132d38852db0024123e831f2846", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "59e65132d38852db0024123e831f2846");
            return;
        }
        try {
            RemoteAssistanceLogger.logInfo(TAG, "悬浮窗开启");
            windowManager = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE));
            int i;
            // Window type by API level: 26 and up uses TYPE_APPLICATION_OVERLAY, 25 uses
            // TYPE_PHONE, and 24 and below use TYPE_SYSTEM_ERROR. For example, API 25 is above N
            // (24) but below O (26), so it takes TYPE_PHONE.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                i = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            } else {
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
                    i = WindowManager.LayoutParams.TYPE_PHONE;
                } else {
                    i = WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
                }
            }
            layoutParams = new WindowManager.LayoutParams(i);
            // With right-top gravity, x is the distance from the right edge and y the distance
            // from the top, so the ball starts 18 px from the right and 66 px from the top.
            layoutParams.gravity = Gravity.RIGHT | Gravity.TOP;
            // Not focusable, so key input keeps going to the app windows behind the ball.
            layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            layoutParams.flags |= WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
            layoutParams.format = PixelFormat.TRANSLUCENT;
            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.x = 18;
            layoutParams.y = 66;
            windowManager.addView(view, layoutParams);
            // The timer starts only once addView has succeeded. If anything above throws,
            // windowManager is reset to null so that removeFloatingWindow later skips the removal.
            handler.post(timerRunnable);
        } catch (Exception e) {
            windowManager = null;
            RemoteAssistanceLogger.logInfo(TAG, "悬浮窗开启发生错误");
        }
    }

    private void removeFloatingWindow() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fdd42343a74be2f8fbeb63f0d9339b18", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fdd42343a74be2f8fbeb63f0d9339b18");
            return;
        }
        if (windowManager != null) {
            windowManager.removeViewImmediate(this);
        }
        windowManager = null;
    }

    public boolean onDown(MotionEvent event) {
        // Recorded in screen coordinates so the drag math is not thrown off by the window itself
        // moving.
        downRawX = event.getRawX();
        downRawY = event.getRawY();
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        TouchMoveAspect.onTouchMove(this, event);
        return gestureDetector.onTouchEvent(event);
    }

    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    public void onLongPress(MotionEvent event) {
    }

    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        float rawX = e2.getRawX();
        float rawY = e2.getRawY();
        // The detector's own distance arguments are replaced by the movement since the previous
        // event, measured in raw screen coordinates.
        distanceX = rawX - downRawX;
        distanceY = rawY - downRawY;
        WindowManager.LayoutParams xParams = layoutParams;
        // x is subtracted because it is measured from the right edge. A finger moving 10 px right
        // and 20 px down takes x from 18 to 8 and y from 66 to 86.
        xParams.x = ((int) (xParams.x - distanceX));
        WindowManager.LayoutParams yParams = layoutParams;
        yParams.y = ((int) (yParams.y + distanceY));
        windowManager.updateViewLayout(this, layoutParams);
        // Resetting the reference point makes each callback move the window only by the latest
        // step, not by the total since the finger went down.
        downRawX = rawX;
        downRawY = rawY;
        return false;
    }

    public void onShowPress(MotionEvent event) {
    }

    public boolean onSingleTapUp(MotionEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "a86face8f2de9f4c2a7ee6f6026c544a", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "a86face8f2de9f4c2a7ee6f6026c544a")).booleanValue();
        }
        // When the app is in the background, a tap only relaunches it through its launch intent,
        // and the ball stays on screen.
        if (!(AppUtil2.isAppForeground(context))) {//app在后台
            Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            if (launchIntent != null) {
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            try {
                PendingIntent.getActivity(context.getApplicationContext(), 0, launchIntent, 0).send();
            } catch (Exception e) {
                RemoteAssistanceLogger.logError(TAG, "---->>pendingIntent e: " + e.toString());
                e.printStackTrace();
            }
            return false;
        }
        if (isShowing) {
            removeFloatingWindow();
        }
        isShowing = false;
        Intent intent = new Intent();
        // SINGLE_TOP reuses a RoomPopupActivity already at the top of the task instead of stacking
        // a second one.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setAction("com.sankuai.wme.remoteassistance.jumpRoomPopup").setClassName(Utils.getAppContext().getPackageName(), "com.sankuai.wme.remoteassistance.activity.RoomPopupActivity");
        Activity activity = RemoteAssistanceManager.getInstance().service.getCurrentActivity();
        // For the anchor, a live current activity starts the popup inside its own task. If there
        // is no such activity or it is finishing, and always for other roles, NEW_TASK is added so
        // the start works from this view's context.
        if (RemoteAssistanceManager.getInstance().role == Role.ANCHOR) {
            if (activity != null && !activity.isFinishing()) {
                activity.startActivity(intent);
            } else {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
        return false;
    }

    public final void show(long startMillis) {
        if (PatchProxy.isSupport(new Object[]{startMillis}, this, changeQuickRedirect, false, "cd60d1f49056a99d04c776e6c8ebea7a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{startMillis}, this, changeQuickRedirect, false, "cd60d1f49056a99d04c776e6c8ebea7a");
            return;
        }
        if (!isShowing) {
            // Set only on the first show, so repeated calls keep the original start time. The
            // value must come from SystemClock.elapsedRealtime(), since the timer subtracts it
            // from that clock.
            startTime = startMillis;
            addFloatingWindow(this);
        }
        isShowing = true;
    }

    public final void hide() {
        if (isShowing) {
            removeFloatingWindow();
        }
        isShowing = false;
        // Removing the callbacks stops timerRunnable, which otherwise reposts itself every second.
        handler.removeCallbacks(timerRunnable);
    }

    private String formatTime(long millis) {
        if (PatchProxy.isSupport(new Object[]{millis}, this, changeQuickRedirect, false, "1a747b9e467fd1865d5df983f28d4d4d", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{millis}, this, changeQuickRedirect, false, "1a747b9e467fd1865d5df983f28d4d4d");
        }
        // Seconds wrap at 60 while minutes do not. For example, 125000 ms gives 125 s, so 125 % 60
        // = 5 seconds and 125000 / 60000 = 2 minutes, shown as "02:05"; 3725000 ms shows as
        // "62:05".
        int i = (int) (millis / 1000L) % 60;
        int j = (int) millis / 60000;
        return String.format(Locale.getDefault(), "%02d:%02d", new Object[]{Integer.valueOf(j), Integer.valueOf(i)});
    }

    // Refreshes the elapsed-time label once per second
    public Runnable timerRunnable = new Runnable() {
        public final void run() {
            // Elapsed time is measured on the same clock as startTime. The runnable then reposts
            // itself, so it keeps running until hide() removes it.
            timerText.setText(formatTime(SystemClock.elapsedRealtime() - startTime));
            handler.postDelayed(this, 1000L);
        }
    };
}
