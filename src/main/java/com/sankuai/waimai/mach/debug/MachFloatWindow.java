/*
 * Keeps a single floating "Mach" debug button on screen as an overlay window, and lets callers
 * style it, attach a click handler and show it. show checks overlay permission. With permission
 * the button is added at once; without it, a dialog leads the user to grant it and the outcome is
 * reported through FloatWindowCallback. addFloatView creates the button, its touch listener and
 * its LayoutParams together. The drag listener and the snap animation then move the window by
 * editing those same LayoutParams through the static accessors near the top. A lifecycle callback
 * hides the button while the app is in the background and shows it again in the foreground.
 */
package com.sankuai.waimai.mach.debug;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.os.Build;
import android.support.annotation.DrawableRes;
import android.support.v7.widget.AppCompatButton;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.waimai.mach.lifecycle.LifecycleCallback;
import com.sankuai.waimai.mach.lifecycle.LifecycleDispatcher;
import com.sankuai.waimai.mach.utils.DisplayUtils;
import com.sankuai.waimai.mach.utils.PermissionUtils;

public final class MachFloatWindow {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        PaladinResolver.record("71232d3d2c0b04083d0c228e376e946a");
    }

    /**
     * Lazy holder: INSTANCE is created only when getInstance first touches this class, and JVM
     * class initialisation ensures that happens once even across threads.
     */
    private static final class SingletonHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        @SuppressLint("StaticFieldLeak")
        private static final MachFloatWindow INSTANCE = new MachFloatWindow();
        public SingletonHolder() {
        }

        public static MachFloatWindow getInstance() {
            return INSTANCE;
        }
    }

    // Accessors used by the touch listener and the snap animation classes
    public static FloatWindowCallback setCallback(MachFloatWindow window, FloatWindowCallback callback) {
        window.callback = callback;
        return callback;
    }

    /**
     * Static form of the private showView. It does nothing before the button exists.
     */
    public static void showView(MachFloatWindow window) {
        if (PatchProxy.isSupport(new Object[0], window, changeQuickRedirect, false, "000fdf13a2273afc4d3aa3e0e4484ee4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], window, changeQuickRedirect, false, "000fdf13a2273afc4d3aa3e0e4484ee4");
        } else if (window.floatView != null) {
            window.floatView.setVisibility(View.VISIBLE);
        }
    }

    public static void addFloatView(MachFloatWindow window, Context context) {
        window.addFloatView(context);
    }

    /**
     * Static form of the private hideView. It does nothing before the button exists.
     */
    public static void hideView(MachFloatWindow window) {
        if (PatchProxy.isSupport(new Object[0], window, changeQuickRedirect, false, "80a7193588bcc19b66e6716520ec79c2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], window, changeQuickRedirect, false, "80a7193588bcc19b66e6716520ec79c2");
        } else if (window.floatView != null) {
            window.floatView.setVisibility(View.GONE);
        }
    }

    public static View.OnClickListener getClickListener(MachFloatWindow window) {
        return window.clickListener;
    }

    public static WindowManager.LayoutParams getLayoutParams(MachFloatWindow window) {
        return window.layoutParams;
    }

    public static int getStatusBarHeight(MachFloatWindow window) {
        return window.statusBarHeight;
    }

    /**
     * Applies the current layoutParams to the overlay window. The floatView check also covers
     * windowManager, because addFloatView and removeFloatView set and clear the two together.
     */
    public static void updateLayout(MachFloatWindow window) {
        if (PatchProxy.isSupport(new Object[0], window, changeQuickRedirect, false, "ab61d4971713c17c261ff67daf2b4378", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], window, changeQuickRedirect, false, "ab61d4971713c17c261ff67daf2b4378");
        } else if (window.floatView != null && window.layoutParams != null) {
            window.windowManager.updateViewLayout(window.floatView, window.layoutParams);
        }
    }

    public static View getFloatView(MachFloatWindow window) {
        return window.floatView;
    }

    public static WindowManager getWindowManager(MachFloatWindow window) {
        return window.windowManager;
    }

    public static FloatWindowCallback getCallback(MachFloatWindow window) {
        return window.callback;
    }

    /**
     * Private, so getInstance is the only way to obtain the window. statusBarHeight keeps this 0
     * if setupTouchListener finds no status bar dimension.
     */
    private MachFloatWindow() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c32fe698d5188e7765c048723cf43765", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c32fe698d5188e7765c048723cf43765");
            return;
        }
        screenSize = new Point();
        statusBarHeight = 0;
    }

    /**
     * Like the other PatchProxy checks in this file: when a redirect is reported, the dispatched
     * call replaces the body and the code after the check does not run.
     */
    public final static MachFloatWindow getInstance() {
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "cc4f1976a35aef8187a09d829759af00", 4611686018427387904L)
                ? (MachFloatWindow) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "cc4f1976a35aef8187a09d829759af00")
                : SingletonHolder.getInstance();
    }

    /**
     * Side of the square button in dp, converted to pixels in addFloatView.
     */
    private static final int WINDOW_SIZE = 60;
    /**
     * Filled with the display size when the button is added.
     */
    private Point screenSize;
    /**
     * windowManager and floatView become non-null together in addFloatView and null together in
     * removeFloatView. layoutParams is the one object that the drag and snap code mutate.
     */
    private WindowManager windowManager;
    private View floatView;
    private WindowManager.LayoutParams layoutParams;
    /**
     * Status bar height in pixels, subtracted from y while dragging.
     */
    private int statusBarHeight;
    /**
     * 0 means no resource was set, which makes createFloatView fall back to a translucent grey
     * background.
     */
    @DrawableRes
    private int backgroundRes;
    /**
     * Read on each click, so it may be null or may be set after the button exists.
     */
    private View.OnClickListener clickListener;
    /**
     * Holds the callback only while an overlay permission request is pending. It is cleared once
     * onShow or onHide has been delivered.
     */
    private FloatWindowCallback callback;

    /**
     * Only affects a button created after this call, since createFloatView reads the value once.
     */
    public final MachFloatWindow setBackgroundRes(@DrawableRes int backgroundRes) {
        this.backgroundRes = backgroundRes;
        return this;
    }

    public final MachFloatWindow setOnClickListener(View.OnClickListener callback) {
        this.clickListener = callback;
        return this;
    }

    private void showFloatWindow(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "d26032e5082a795adc55e7f930b9c0f1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "d26032e5082a795adc55e7f930b9c0f1");
            return;
        }
        show(context, null);
    }

    /**
     * With overlay permission, the button is added and onShow fires synchronously. A repeated call
     * adds nothing new but still fires onShow. Without permission, the callback is stored and
     * answered later from the permission result.
     */
    public final void show(Context context, FloatWindowCallback callback) {
        if (PatchProxy.isSupport(new Object[]{context, callback}, this, changeQuickRedirect, false, "aee0f6018dc98d1a928e6daeb4ccc2d0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, callback}, this, changeQuickRedirect, false, "aee0f6018dc98d1a928e6daeb4ccc2d0");
            return;
        }
        if (PermissionUtils.hasOverlayPermission(context)) {
            this.addFloatView(context);
            if (callback != null) {
                callback.onShow();
            }
        } else {
            this.callback = callback;
            requestOverlayPermission(context);
        }
    }

    @SuppressLint("CheckResult")
    private void addFloatView(final Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "f3b19acef86bf586cd013598f8575417", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "f3b19acef86bf586cd013598f8575417");
            return;
        }
        // Runs only when no button exists, so repeated show calls never add a second overlay.
        // removeFloatView resets both fields so a new one can be made.
        if (windowManager == null && floatView == null) {
            windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            // The view must exist before setupTouchListener, which installs its listener on
            // floatView.
            floatView = createFloatView(context);
            windowManager.getDefaultDisplay().getSize(screenSize);
            setupTouchListener(context);

            layoutParams = new WindowManager.LayoutParams();
            // TYPE_APPLICATION_OVERLAY is the overlay window type from Android 8.0 (O) on; older
            // releases use TYPE_SYSTEM_ALERT.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            } else {
                layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
            }
            layoutParams.format = PixelFormat.RGBA_8888;
            layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
            // FLAG_NOT_TOUCH_MODAL lets touches outside the button reach the windows below it.
            // FLAG_NOT_FOCUSABLE keeps key input with the app.
            layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                    | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            // 60 dp is, for example, 180 px at density 3.
            layoutParams.width = DisplayUtils.dp2px(context, WINDOW_SIZE);
            layoutParams.height = DisplayUtils.dp2px(context, WINDOW_SIZE);
            // Starts 100 px from the top. x stays at its default of 0, so the button begins on the
            // left edge.
            layoutParams.y = 100;
            windowManager.addView(floatView, layoutParams);

            // A new callback is registered each time a button is created here. It hides the button
            // while the app is in the background and shows it on return; both do nothing once
            // floatView is null.
            LifecycleDispatcher.getInstance().addCallback(new LifecycleCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onForeground() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "675e6c1427137bb040b26c497189f0eb", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "675e6c1427137bb040b26c497189f0eb");
                        return;
                    }
                    MachFloatWindow.this.showView();
                }

                @Override
                public final void onBackground() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "71e18370519059927392a51abe39e335", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "71e18370519059927392a51abe39e335");
                        return;
                    }
                    MachFloatWindow.this.hideView();
                }
            });
        }
    }

    @SuppressLint("ResourceType")
    private View createFloatView(final Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "988a4544e75803cb70a557b01a6ce01c", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "988a4544e75803cb70a557b01a6ce01c");
        }
        // This value becomes the button's clickSlop: the largest raw-coordinate travel between
        // press and release that MachDebugFloatView still treats as a click.
        final int padding = DisplayUtils.dp2px(context, 0.f);
        MachDebugFloatView floatBtn = new MachDebugFloatView(context, padding);
        floatBtn.setText("Mach");
        // 12 sp is the size sp2px(4) gave at density 3.
        floatBtn.setTextSize(12.f);
        floatBtn.setTextColor(Color.WHITE);
        // Resource ids are positive, so the default 0 left when setBackgroundRes was never called
        // selects the grey fallback.
        if (this.backgroundRes > 0) {
            floatBtn.setBackgroundResource(this.backgroundRes);
        } else {
            floatBtn.setBackgroundColor(Color.GRAY);
            // Alpha 100 of 255 makes the grey background about 39% opaque.
            floatBtn.getBackground().setAlpha(100);
        }

        // Reads clickListener at click time, so setOnClickListener still works after the button
        // exists, and a null listener makes the click do nothing. performClick from the drag
        // listener also lands here.
        floatBtn.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "d89b0974bd0b71db77f54e1b8690f06b", 4611686018427387906L)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "d89b0974bd0b71db77f54e1b8690f06b");
                    return;
                }
                if (MachFloatWindow.this.clickListener != null) {
                    MachFloatWindow.this.clickListener.onClick(view);
                }
            }
        });

        return floatBtn;
    }

    /**
     * removeViewImmediate detaches the window synchronously. Clearing both fields lets the next
     * addFloatView build a fresh button and LayoutParams. Does nothing when no button exists.
     */
    private void removeFloatView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f2a1c3a577acff0056ae6a312a1bf303", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f2a1c3a577acff0056ae6a312a1bf303");
            return;
        }
        if (windowManager != null && floatView != null) {
            windowManager.removeViewImmediate(floatView);
            windowManager = null;
            floatView = null;
        }
    }

    private void setupTouchListener(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "ed168e46c86bd652fe991b98f80dde87", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "ed168e46c86bd652fe991b98f80dde87");
            return;
        }
        // System touch slop in pixels, handed to the drag listener as the travel that turns a
        // press into a drag.
        final int touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // getIdentifier returns 0 for a missing resource, so the check below then leaves
        // statusBarHeight at 0.
        int statusBarHeightId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");//系统资源中存储高度的id
        //根据资源ID获取响应的尺寸值
        if (statusBarHeightId > 0) {
            statusBarHeight = context.getResources().getDimensionPixelSize(statusBarHeightId);
        }
        // The listener shares this window's layoutParams. addFloatView creates them right after
        // this call and before adding the view, so they exist before any touch can arrive.
        floatView.setOnTouchListener(new MachFloatWindow$3(this, touchSlop));
    }

    /**
     * Instance version of the static updateLayout, with the same null checks.
     */
    private void updateLayout() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ab61d4971713c17c261ff67daf2b4378", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ab61d4971713c17c261ff67daf2b4378");
            return;
        }
        if (floatView != null && layoutParams != null) {
            windowManager.updateViewLayout(floatView, layoutParams);
        }
    }

    /**
     * Shows a one-button dialog; tapping the button starts the system permission request, and the
     * result decides which FloatWindowCallback method fires. Dismissing the dialog any other way
     * runs neither branch, so the stored callback stays until a later request finishes.
     */
    private void requestOverlayPermission(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "dc7e6b41c75e5be72811951d1ecfbfb5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "dc7e6b41c75e5be72811951d1ecfbfb5");
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle("悬浮窗权限")
                .setMessage("您的手机没有授予悬浮窗权限，请开启后再试")
                .setPositiveButton("现在去开启", new DialogInterface.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        if (PatchProxy.isSupport(new Object[]{dialog,new Integer(which)}, this, changeQuickRedirect, false, "0d653ad45ee6421f101a7a2b808ba036", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{dialog,new Integer(which)}, this, changeQuickRedirect, false, "0d653ad45ee6421f101a7a2b808ba036");
                            return;
                        }
                        PermissionUtils.requestOverlayPermission(context, new PermissionUtils.PermissionCallback() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public final void onGranted() {
                                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "296b2da50fc2cc7c0b720e4080092e8f", 4611686018427387904L)) {
                                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "296b2da50fc2cc7c0b720e4080092e8f");
                                    return;
                                }
                                // Adds the button first so it exists when onShow runs, then clears
                                // the callback so it is delivered only once.
                                MachFloatWindow.this.addFloatView(context);
                                if (MachFloatWindow.this.callback != null) {
                                    MachFloatWindow.this.callback.onShow();
                                    MachFloatWindow.this.callback = null;
                                }
                            }

                            @Override
                            public final void onDenied() {
                                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a72757454cb308e6468972a246069bef", 4611686018427387904L)) {
                                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a72757454cb308e6468972a246069bef");
                                    return;
                                }
                                // onHide here reports that the button could not be shown; no view
                                // is touched.
                                if (MachFloatWindow.this.callback != null) {
                                    MachFloatWindow.this.callback.onHide();
                                    MachFloatWindow.this.callback = null;
                                }
                            }
                        });
                    }
                })
                .show();
    }

    /**
     * GONE also drops the button from layout while its window stays attached, so showView can
     * bring it back.
     */
    private void hideView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "80a7193588bcc19b66e6716520ec79c2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "80a7193588bcc19b66e6716520ec79c2");
            return;
        }
        if (floatView != null) {
            floatView.setVisibility(View.GONE);
        }
    }

    private void showView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "000fdf13a2273afc4d3aa3e0e4484ee4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "000fdf13a2273afc4d3aa3e0e4484ee4");
            return;
        }
        if (floatView != null) {
            floatView.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Reports the outcome of show: onShow after the button has been added, onHide when overlay
     * permission is denied.
     */
    public interface FloatWindowCallback {
        void onShow();

        void onHide();
    }
    /**
     * Button that can drag itself inside its overlay window with setX and setY. It clicks only
     * when released within clickSlop of the press on both axes. Its onTouchEvent only receives
     * events that the OnTouchListener from setupTouchListener does not consume.
     */
    private final class MachDebugFloatView extends AppCompatButton {
        public static ChangeQuickRedirect changeQuickRedirect;
        private int clickSlop;
        /**
         * Raw screen coordinates at ACTION_DOWN, from which the drag deltas and the click test are
         * measured.
         */
        private float touchDownRawX;
        private float touchDownRawY;
        private float moveRawX;
        private float moveRawY;
        /**
         * View position from getX and getY at ACTION_DOWN; each move delta is added to it.
         */
        private float startX;
        private float startY;

        public MachDebugFloatView(Context context, int clickSlop) {
            super(context);
            if (PatchProxy.isSupport(new Object[]{MachFloatWindow.this, context, new Integer(clickSlop)}, this, changeQuickRedirect, false, "fb3d9149f48f7cc93a06e32271d8cf11", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{MachFloatWindow.this, context, new Integer(clickSlop)}, this, changeQuickRedirect, false, "fb3d9149f48f7cc93a06e32271d8cf11");
                return;
            }
            this.clickSlop = clickSlop;
            this.setGravity(Gravity.CENTER);
        }

        @Override
        public final boolean onTouchEvent(MotionEvent event) {
            if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "b65810ed230e523a4e20635d6fbf4a96", 4611686018427387904L)) {
                return (Boolean) PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "b65810ed230e523a4e20635d6fbf4a96");
            }
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    touchDownRawX = event.getRawX();
                    touchDownRawY = event.getRawY();

                    startX = getX();
                    startY = getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    moveRawX = event.getRawX();
                    moveRawY = event.getRawY();
                    // Example: press at raw x 200 with startX 0, then move to raw x 260, and
                    // setX(60) follows.
                    setX(startX + (moveRawX - touchDownRawX));
                    setY(startY + (moveRawY - touchDownRawY));
                    break;
                case MotionEvent.ACTION_UP:
                    // Example: clickSlop 10 and a release 6 px right and 3 px down of the press;
                    // both are ≤ 10, so it clicks. 11 px on either axis would not.
                    if (Math.abs(event.getRawX() - touchDownRawX) <= clickSlop && Math.abs(event.getRawY() - touchDownRawY) <= clickSlop) {
                        performClick();
                    }
                    break;
            }
            // Every event is reported as handled, including the actions the switch ignores.
            return true;
        }
    }

}
