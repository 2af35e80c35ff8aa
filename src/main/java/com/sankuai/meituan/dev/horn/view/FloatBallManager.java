/*
 * Keeps at most one floating ball in static state and adds it to the system window manager as an
 * overlay above other apps. The main ball and the first two sub-balls open in-app deep links
 * limited to this app's package, and the third sub-ball hides the ball. show builds a ball only
 * when none exists. hide and destroy remove it and null the field so that show can build a fresh
 * one. When the ball is first shown it is seeded from the network monitor's record list, and
 * updateBall forwards later changes to it.
 */
package com.sankuai.meituan.dev.horn.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.sankuai.meituan.dev.horn.networkmonitor.NetworkMonitor;
import com.sankuai.meituan.dev.horn.networkmonitor.NetworkRecord;

import java.util.List;

public final class FloatBallManager {

    /**
     * Cached by the first getWindowManager call and reused for every later add and remove.
     */
    public static WindowManager windowManager;

    public static FloatBallView ballView;
    /**
     * show sets this to true, hide sets it to the caller's flag, and destroy leaves it unchanged.
     */
    public static boolean shown = false;


    public static void show(final Context context) {
        // This guard keeps a second ball from being added while one is already on screen.
        if (ballView == null) {
            WindowManager wm = getWindowManager(context);
            // The screen size is used only for the starting spot: on a 1080 by 1920 display the
            // ball starts at x 540 and y 1110.
            int width = wm.getDefaultDisplay().getWidth();
            int height = wm.getDefaultDisplay().getHeight();

            ballView = new FloatBallView(context);
            ballView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String schema = "imeituan://www.meituan.com/dev/recentconfig";
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(schema));
                    // setPackage keeps the deep link inside this app, and CLEAR_TOP reuses an
                    // existing instance of the target screen instead of stacking a new one.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.setPackage(context.getPackageName());
                    context.startActivity(intent);
                }
            });

            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            params.x = width / 2;
            params.y = height / 2 + 150;
            params.width = WindowManager.LayoutParams.WRAP_CONTENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.LEFT | Gravity.TOP;
            //调整悬浮窗口至左上角
            //以屏幕左上角为原点，设置x、y初始值
            //设置悬浮窗口长宽数据
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // From Android O onward an overlay window must use TYPE_APPLICATION_OVERLAY, while
                // older versions use TYPE_PHONE.
                params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            } else {
                params.type = WindowManager.LayoutParams.TYPE_PHONE;
            }
            params.format = PixelFormat.RGBA_8888;
            // FLAG_NOT_TOUCH_MODAL passes touches outside the ball to the windows beneath it, and
            // FLAG_NOT_FOCUSABLE leaves key input with the app below.
            params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            ballView.setLayoutParams(params);

            ballView.setOnSubBall_1_OnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String schema = "imeituan://www.meituan.com/dev/hornconfiglist";
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(schema));
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.setPackage(context.getPackageName());
                    context.startActivity(intent);
                }
            });

            ballView.setOnSubBall_2_OnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String schema = "imeituan://www.meituan.com/dev/focusconfig";
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(schema));
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.setPackage(context.getPackageName());
                    context.startActivity(intent);
                }
            });

            ballView.setOnSubBall_3_OnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passing false marks the ball as not shown after it is removed.
                    hide(context, false);
                }
            });
            wm.addView(ballView, params);
            shown = true;

            // This runs after addView, so ballView is set and updateBall takes effect; with five
            // records, the count 5 and the method and type of the fifth record are shown.
            if (NetworkMonitor.getRecordList() != null && NetworkMonitor.getRecordList().size() > 0) {
                List<NetworkRecord> recorList = NetworkMonitor.getRecordList();
                int count = NetworkMonitor.getRecordList().size();
                NetworkRecord record = recorList.get(count - 1);
                updateBall(count, record.method, record.type);
            }
        }
    }

    /**
     * Marks the view dismissed before removing it, then records the caller's flag as the shown
     * state.
     */
    public static void hide(Context context, Boolean flag) {
        if (ballView != null) {
            ballView.dismissed = true;
            getWindowManager(context).removeView(ballView);
            ballView = null;
            shown = flag;
        }
    }

    /**
     * Removes the ball like hide does, but leaves shown as it was.
     */
    public static void destroy(Context context) {
        if (ballView != null) {
            ballView.dismissed = true;
            getWindowManager(context).removeView(ballView);
            ballView = null;
        }
    }

    /**
     * The manager comes from whichever context first reaches this method and is kept for later
     * calls.
     */
    private static WindowManager getWindowManager(Context context) {
        if (windowManager == null) {
            windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        }
        return windowManager;
    }

    /**
     * This does nothing while no ball exists, so updates made before show or after hide are
     * dropped.
     */
    public static void updateBall(int count, String method, String type) {
        if (ballView != null) {
            ballView.updateContent(count, method, type);
        }
    }
}
