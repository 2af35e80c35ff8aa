/*
 * Measures the soft keyboard with an invisible, zero-width popup that resizes for the input
 * method, so its visible display frame shrinks when a keyboard opens. A global-layout listener on
 * the popup's content calls onLayoutChanged only when the frame height moves by more than
 * LAYOUT_CHANGE_THRESHOLD. onLayoutChanged takes screen height minus the frame bottom as the
 * keyboard height. It sets that height to 0 for gaps that match the activity height or a
 * navigation bar. It stores the result per orientation and passes it to the listener, throttled by
 * time. release() undoes the setup and clears activity, which turns later layout callbacks into
 * no-ops.
 */
package com.meituan.mmp.lib.api.input;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager.LayoutParams;
import android.widget.PopupWindow;

import com.meituan.android.paladin.Paladin;
import com.meituan.mmp.lib.api.input.textarea.TextAreaDispatcher;
import com.meituan.mmp.lib.trace.TraceLogger;
import com.meituan.mmp.lib.utils.DisplayUtils;
import com.meituan.mmp.lib.utils.NavigationBarUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public final class KeyboardHeightProvider extends PopupWindow {

    public static final String LOG_TAG = "KeyboardHeightProvider";
    public static final int MIN_HEIGHT = 120;
    /**
     * Minimum change, in pixels, of the visible frame height that counts as a keyboard show or
     * hide, so small layout changes are ignored.
     */
    public static final int LAYOUT_CHANGE_THRESHOLD = 200;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Visible frame height of the parent, recorded by showPopup right after the popup is shown.
     */
    public int initialWindowHeight = 0;
    /**
     * Last non-zero keyboard heights, kept per orientation and overwritten only when a non-zero
     * height is computed in that orientation.
     */
    public int portraitKeyboardHeight;
    public int landscapeKeyboardHeight;
    public Activity activity;
    public KeyboardHeightListener listener;
    /**
     * Cached so getOrientation can still answer after release() has cleared activity.
     */
    public int orientation;
    /**
     * Stored as an absolute value; together with lastUpdateTime it drives the throttle in
     * onLayoutChanged.
     */
    public int lastKeyboardHeight;
    public long lastUpdateTime;
    public View parentView;
    public View contentView;
    public ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;

    static {
        Paladin.record(814099873720814697L);
    }

    public KeyboardHeightProvider(Activity activity) {
        super(activity);
        this.activity = activity;

        LayoutInflater inflator = (LayoutInflater) activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        this.contentView = inflator.inflate(Paladin.trace(R.layout.appbrand_popupwindow), null, false);
        setContentView(contentView);

        // ADJUST_RESIZE makes the popup window shrink above the keyboard, which is the frame
        // change this class measures.
        setSoftInputMode(LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE | LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);

        parentView = activity.findViewById(android.R.id.content);

        // Zero width keeps the popup from covering anything, while MATCH_PARENT height lets its
        // frame span the full usable height.
        setWidth(0);
        setHeight(LayoutParams.MATCH_PARENT);

        globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {

            // Starts at 0, so the first layout pass with any realistic height (for example 1800
            // px) exceeds the threshold and triggers a measurement.
            public int lastWindowHeight = 0;

            @Override
            public void onGlobalLayout() {
                if (getPopupContentView() == null || activity == null) {
                    return;
                }
                Rect visibleDisplayFrame = new Rect();
                getPopupContentView().getWindowVisibleDisplayFrame(visibleDisplayFrame);
                // For example, a frame going from 1800 to 1000 px (a change of 800) triggers
                // onLayoutChanged, while 1800 to 1750 (a change of 50) is ignored and
                // lastWindowHeight stays 1800.
                if (visibleDisplayFrame.height() - lastWindowHeight > LAYOUT_CHANGE_THRESHOLD
                        || lastWindowHeight - visibleDisplayFrame.height() > LAYOUT_CHANGE_THRESHOLD) {
                    lastWindowHeight = visibleDisplayFrame.height();
                    onLayoutChanged();
                }
            }
        };
        this.contentView.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);

    }

    private View getPopupContentView() {
        return contentView;
    }


    private void showPopup() {
        // Showing needs an attached parent window (a window token) and a live activity, and
        // showing twice is avoided.
        if (isShowing() || parentView.getWindowToken() == null || activity == null || activity.isFinishing()) {
            return;
        }
        // A transparent drawable keeps the zero-width popup invisible.
        setBackgroundDrawable(new ColorDrawable(0));
        try {
            showAtLocation(parentView, Gravity.NO_GRAVITY, 0, 0);
        } catch (Exception e) {
            TraceLogger.logException(LOG_TAG, e);
        }
        Rect visibleDisplayFrame = new Rect();
        parentView.getWindowVisibleDisplayFrame(visibleDisplayFrame);
        // Measured after showing, so the height reflects the window in its current keyboard state.
        initialWindowHeight = visibleDisplayFrame.height();
    }

    public void release() {
        // The listener was added to the content view's observer in the constructor, so it is
        // removed from the same observer.
        getPopupContentView().getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
        listener = null;
        activity = null;
        try {
            // Dismiss errors, for example when the window is already gone, are swallowed so
            // release always completes.
            dismiss();
        } catch (Throwable e) {
            // ignore
        }
    }

    private void setListener(KeyboardHeightListener listener) {
        this.listener = listener;
    }


    private int getOrientation() {
        if (activity == null) {
            return orientation;
        }
        orientation =  activity.getResources().getConfiguration().orientation;
        return orientation;
    }


    private void onLayoutChanged() {
        int screenHeight = DisplayUtils.getScreenHeight();
        Rect visibleFrame = new Rect();
        getPopupContentView().getWindowVisibleDisplayFrame(visibleFrame);
        int rotation = getOrientation();
        // For example, screen 2340 and frame bottom 1440 give a height of 900; with no keyboard
        // the bottom is near the screen height and the result is small or 0.
        int kbHeight = screenHeight - visibleFrame.bottom;
        TraceLogger.logMessage(LOG_TAG, "kbHeight = screenHeight - windowVisibleFrame.bottom: " + screenHeight + " - " + visibleFrame.bottom + " = " + kbHeight);
        int actHeight = DisplayUtils.getActivityHeight(activity);
        // A frame that still matches the activity height, measured from the top or as the bottom,
        // means nothing is covering the activity.
        if (actHeight == visibleFrame.bottom - visibleFrame.top || actHeight == visibleFrame.bottom) {
            TraceLogger.logMessage(LOG_TAG, "activityHeight: " + actHeight + ", kbHeight := 0");
            kbHeight = 0;
        }

        if (NavigationBarUtil.isHuaweiDevice()) {
            // A shared counter that is decremented once per layout pass while positive; while it
            // lasts, the height goes to TextAreaDispatcher first.
            if (NavigationBarUtil.huaweiNavigationBarShowHide > 0) {
                NavigationBarUtil.huaweiNavigationBarShowHide--;
                TraceLogger.logMessage(LOG_TAG, "HuaweiNavigationBarShowHide = " + NavigationBarUtil.huaweiNavigationBarShowHide);
                // A true result means the dispatcher handled the height, so the throttle and
                // listener below are skipped for this pass.
                boolean hasInvokeListener = TextAreaDispatcher.instance.notifyKeyboardHeightChange(kbHeight);
                if (hasInvokeListener) {
                    TraceLogger.logMessage(LOG_TAG, "HuaweiNavigationBarListenerCenter.notifyKeyboardHeightChange(" + kbHeight + ")");
                    return;
                }
            }
            // On this device branch, gaps under 300 px, such as a navigation bar, are treated as
            // no keyboard.
            if (kbHeight < 300) {
                ((TraceLogger.LocalLog) null).log(LOG_TAG, "kbHeight " + kbHeight + " < 300, := 0");
                kbHeight = 0;
            }

        } else {
            // a visible gap equal to the navigation bar means no keyboard is shown
            int naviBarHeight = NavigationBarUtil.getSystemNavigationBarHeight(activity);
            TraceLogger.logMessage(LOG_TAG, "getSystemNavigationBarHeight: " + naviBarHeight);
            // When the helper reports no navigation bar, API 23+ falls back to the bottom
            // system-window inset of the decor view.
            if (naviBarHeight == 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                naviBarHeight = activity.getWindow().getDecorView().getRootWindowInsets().getSystemWindowInsetBottom();
                TraceLogger.logMessage(LOG_TAG, "getSystemWindowInsetBottom: " + naviBarHeight);
            }
            if (naviBarHeight == screenHeight - visibleFrame.bottom) {
                TraceLogger.logMessage(LOG_TAG, "naviBarHeight == screenHeight - windowVisibleFrame.bottom, kbHeight = 0: " + naviBarHeight + " == " + screenHeight + " - " + visibleFrame.bottom);
                kbHeight = 0;
            }
        }
        ((TraceLogger.LocalLog) null).log(LOG_TAG, "calculated keyboardHeight: " + kbHeight);
        // the same height is reported again only after 100 ms
        if (lastKeyboardHeight != Math.abs(kbHeight) || SystemClock.elapsedRealtime() - lastUpdateTime >= 100L) {
            lastKeyboardHeight = Math.abs(kbHeight);
            // A zero height is sent without touching the stored per-orientation heights; for
            // example, with rotation PORTRAIT and height 900, portraitKeyboardHeight becomes 900
            // and 900 is sent.
            if (kbHeight == 0) {
                notifyKeyboardHeight(0, rotation);
            } else if (rotation == Configuration.ORIENTATION_PORTRAIT) {
                portraitKeyboardHeight = kbHeight;
                notifyKeyboardHeight(portraitKeyboardHeight, rotation);
            } else {
                landscapeKeyboardHeight = kbHeight;
                notifyKeyboardHeight(landscapeKeyboardHeight, rotation);
            }
            // The timestamp is updated only when a report is sent, so a repeated 900 at 40 ms is
            // dropped but is sent again at 150 ms.
            lastUpdateTime = SystemClock.elapsedRealtime();
        }
    }

    /**
     * Forwards only when a listener is set; after release() it is null and nothing is sent.
     */
    private void notifyKeyboardHeight(int keyboardHeight, int orientation) {
        if (listener != null) {
            listener.notifyKeyboardHeight(keyboardHeight, orientation);
        }
    }


}
