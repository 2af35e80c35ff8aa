/*
 * Runs a bound service that lays a semi-transparent, touch-through overlay window across the
 * screen, with 18 numbered labels, a bottom line, a start time and a per-frame clock. Clients bind
 * and receive a SliceProxy, whose methods run on binder threads and hand work to the main thread:
 * through the handler for show and hide, and by posting to views for updates. showWindow builds
 * the window and fills hints and the other view fields, and hideWindow removes it. isShowing gates
 * both and is rechecked inside every posted update, so updates before the first show or after a
 * hide are dropped.
 */
package com.meituan.android.common.weaver.dev.debugcenter;

import android.app.Service;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.view.Choreographer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.common.weaver.impl.utils.DisplayUtil;
import com.meituan.android.common.weaver.impl.utils.Logger;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.ColorUtils2;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * 用于绘制栅格线
 */
public class SliceService extends Service {
    public static final String IS_OPEN = "is_open";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7048954224583707238L);
    }

    public SliceService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        Logger.getLogger().d("SliceService.onBind");
        // Each bind gets a new SliceProxy, but all of them act on this service's single set of
        // view fields.
        return new SliceProxy();
    }

    @Override
    public void onCreate() {
        Logger.getLogger().d("SliceService.onCreate");
        super.onCreate();
        // Built in onCreate, which runs on the main thread before any onBind, so the handler
        // exists and targets the main looper when the first binder call arrives.
        handler = new Handler();
    }

    @Override
    public void onDestroy() {
        hideWindow();
        super.onDestroy();
    }

    private class SliceProxy extends com.meituan.android.common.weaver.dev.debugcenter.ISlice.Stub {
        @Override
        public void show() throws android.os.RemoteException {
            // Binder calls arrive off the main thread, so the window is added on the handler's
            // thread instead.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    showWindow();
                }
            });
        }

        @Override
        public void hide() throws android.os.RemoteException {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    hideWindow();
                }
            });
        }

        @Override
        public void updateStartEvent(final long startMs) throws android.os.RemoteException {
            // The field is copied into a local before the null test; before the first show it is
            // null and the new start time is dropped.
            final TextView tv = mStartTv;
            if (tv != null) {
                tv.post(new Runnable() {
                    @Override
                    public void run() {
                        // Rechecked on the main thread because a hide may run between posting and
                        // running.
                        if (SliceService.this.isShowing && mStartTv != null) {
                            mStartTv.setText("start:" + startMs);
                            // A new start clears every highlight: status 0 sets all 18 labels and
                            // the bottom line to defaultColor.
                            SliceService.this.updateGrids(0, false);
                        }
                    }
                });
            }
        }

        @Override
        public void updateGrids(final int status, final boolean reachBottom) throws android.os.RemoteException {
            // Prints the mask in binary; status 5 prints 101, meaning labels 1 and 3 are lit.
            System.out.println("FFP:update grids:" + Integer.toBinaryString(status));
            if (view != null) {
                view.post(new Runnable() {
                    @Override
                    public void run() {
                        if (SliceService.this.isShowing) {
                            SliceService.this.updateGrids(status, reachBottom);
                        }
                    }
                });
            }
        }

        @Override
        public void update18Grids(int left, int top, int right, int bottom, int gravity) throws RemoteException {
            refreshLayoutParams(left, top, right, bottom, gravity);
        }
    }

    /**
     * Turns the rectangle into window params: left 100, top 200, right 500, bottom 800 gives x
     * 100, y 200, width 400 and height 600, placed relative to the given gravity.
     */
    private void refreshLayoutParams(final int left, final int top, final int right, final int bottom, final int gravity) {
        Object[] args = {left, top, right, bottom, gravity};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "81217a46e67279d0536a056397bd4ba7",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "81217a46e67279d0536a056397bd4ba7");
            return;
        }
        if (view != null) {
            view.post(new Runnable() {
                @Override
                public void run() {
                    // updateViewLayout on a view no longer attached to the window manager throws,
                    // so a hide that ran first turns this into a no-op.
                    if (!SliceService.this.isShowing) {
                        return;
                    }
                    WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
                    // Mutates the same params object passed to addView in showWindow, then
                    // reapplies it.
                    WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) view.getLayoutParams();
                    layoutParams.gravity = gravity;
                    layoutParams.x = left;
                    layoutParams.y = top;
                    layoutParams.height = bottom - top;
                    layoutParams.width = right - left;
                    windowManager.updateViewLayout(view, layoutParams);
                }
            });
        }
    }

    private void updateGrids(int status, boolean reachBottom) {
        Object[] args = {status, Byte.valueOf(reachBottom ? (byte) 1 : (byte) 0)};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "c79bc2a60b783f86255179987da751af",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "c79bc2a60b783f86255179987da751af");
            return;
        }
        // Bit i of status drives hints[i], the label showing i + 1: status 6 (binary 110) lights
        // labels 2 and 3 and resets the rest, and bits above 17 are ignored.
        for (int i = 0; i < hints.length; i++) {
            if (hints[i] != null) {
                if (((1 << i) & status) != 0) {
                    hints[i].setTextColor(highLightColor);
                } else {
                    hints[i].setTextColor(defaultColor);
                }
            }
        }
        // bottomLine is set only by showWindow; every caller reaches here from a runnable that has
        // already checked isShowing.
        bottomLine.setBackgroundColor(reachBottom ? highLightColor : defaultColor);
    }

    private void hideWindow() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "b9ed6dfdf0bd9e50758c72efe6970952",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "b9ed6dfdf0bd9e50758c72efe6970952");
            return;
        }
        // A second hide, or onDestroy after a hide, does nothing.
        if (!isShowing) {
            return;
        }
        WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        if (view != null) {
            // removeView is called only on a view that was added, even before its first layout.
            if (view.getParent() != null) {
                windowManager.removeView(view);
            }
        }
        // Clearing the flag also ends the clock: frameCallback stops reposting itself on its next
        // frame.
        isShowing = false;
    }
    public Handler handler;
    public View view;
    public TextView mStartTv;
    /**
     * Indexed by label number minus one, and filled by showWindow from the labels' own text.
     */
    public final TextView[] hints = new TextView[18];
    public View bottomLine;
    public boolean isShowing = false;
    public TextView msTv;
    /**
     * The color for lit labels and a reached bottom line; defaultColor marks the rest.
     */
    public final int highLightColor = ColorUtils2.parseColor("#ff99cc00", Color.GREEN);
    public final int defaultColor = ColorUtils2.parseColor("#ffff4444", Color.RED);

    public final Runnable mUpdateMs = new Runnable() {
        public void run() {
            if (isShowing && msTv != null) {
                msTv.setText("此时:" + System.currentTimeMillis());
                msTv.post(this);
            }
        }
    };

    /**
     * Updates msTv with the wall-clock time and reposts itself, so it runs once per frame while
     * the overlay shows and stops after isShowing turns false.
     */
    public final Choreographer.FrameCallback frameCallback = new Choreographer.FrameCallback() {
        @Override
        public void doFrame(long frameTimeNanos) {
            if (isShowing && msTv != null) {
                msTv.setText("now:" + System.currentTimeMillis());
                Choreographer.getInstance().postFrameCallback(this);
            }
        }
    };

    private void showWindow() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "758650bc6aeec5d5383d744c1168aadb",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "758650bc6aeec5d5383d744c1168aadb");
            return;
        }
        System.out.println("LDK: 开始显示悬浮窗");
        // If the overlay is already showing, this returns so that a repeated show adds no second
        // window.
        if (isShowing) {
            return;
        }

        WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);

        DisplayMetrics outMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(outMetrics);

        //悬浮窗的重要参数就封装在这里面
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();

        //设置Type
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From API 26, overlays must use TYPE_APPLICATION_OVERLAY, and older releases use
            // TYPE_PHONE; either way, addView needs the draw-over-other-apps permission.
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            params.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        //设置Format
        params.format = PixelFormat.RGBA_8888;

        // The window is neither focusable nor touchable, so input goes to the app underneath; the
        // layout flags let it cover the whole screen, including the status-bar area.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                | WindowManager.LayoutParams.FLAG_FULLSCREEN;

        params.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;

        // 设置窗口初始停靠位置.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // 80% opaque, so the screen under the grid stays visible.
        params.alpha = 0.80f;

        // Height leaves out the navigation bar: a 2340 px screen with a 126 px bar gives 2214.
        params.height = DisplayUtil.getScreenHeight(this) - DisplayUtil.getNavigationBarHeight(this);
        params.y = 0;

        view = LayoutInflater.from(this).inflate(Paladin.trace(R.layout.slice), null);

        ViewGroup group = view.findViewById(R.id.weaver_grids);
        // Walks two levels, each LinearLayout under weaver_grids and each TextView in it; a label
        // reading 7 goes to hints[6], and text that is not an integer from 1 to 18 throws.
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof LinearLayout) {
                for (int j = 0; j < ((LinearLayout) child).getChildCount(); j++) {
                    View grandChild = ((LinearLayout) child).getChildAt(j);
                    if (grandChild instanceof TextView) {
                        int level = Integer.parseInt(((TextView) grandChild).getText().toString());
                        hints[level - 1] = (TextView) grandChild;
                    }
                }
            }
        }
        bottomLine = view.findViewById(R.id.bottom_line);
        msTv = view.findViewById(R.id.weaver_ms);
        mStartTv = view.findViewById(R.id.weaver_route);
        // Posted before isShowing is set, but the callback only runs on a later frame on this same
        // thread, after the flag is true.
        Choreographer.getInstance().postFrameCallback(frameCallback);

        windowManager.addView(view, params);
        // Set only after addView returns, so if addView throws, the flag stays false and the next
        // show tries again.
        isShowing = true;
    }
}
