/*
 * Shows a content view inside a full-width, dimmed popup window that either covers the whole
 * window or is sized below or above an anchor, with slide-in and slide-out animations. The
 * constructors collect the settings, and init wraps the content in a FrameLayout container, sizes
 * the inner FloatingPopupWindow from the anchor's screen position and the display metrics, and
 * builds both animations. show() places the window by type and starts the show animation. Tapping
 * the container calls dismiss(), which ignores repeat calls within 500 ms, and the window's own
 * dismiss override plays the hide animation for 500 ms before really closing. PopupListener hears
 * when the container is built and when the window closes.
 */
package com.sankuai.wme.baseui.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.monitor.MonitorManager2;
import com.sankuai.wme.ocean.OceanBuilder;
import com.sankuai.wme.utils.AppLogger;

public final class FloatingBottomPopup {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG = "FloatingBottomPopup";
    /**
     * Types read by init and show(): BELOW sizes the window from the anchor top to the screen
     * bottom, ABOVE from the status bar to the anchor top, BOTTOM fills the window; any value
     * other than BELOW or BOTTOM takes the ABOVE sizing.
     */
    public static final int TYPE_ABOVE_ANCHOR = 2;
    public static final int TYPE_BELOW_ANCHOR = 1;
    public static final int TYPE_BOTTOM = 3;
    /**
     * Time in ms of the last dismiss() call that went through; used to ignore repeat calls within
     * 500 ms.
     */
    public long lastDismissTime = 0;
    /**
     * Holds contentView, takes the clicks that dismiss the popup and is the view the window shows.
     */
    public FrameLayout container;
    public View anchorView;
    public View contentView;
    public int popupType;
    public Animation showAnimation, hideAnimation;
    /**
     * MATCH_PARENT in both directions; assigned in the constructor just before init uses it.
     */
    public FrameLayout.LayoutParams contentLayoutParams;
    /**
     * Stays null when init returns early for a null activity, and then show() and dismiss() do
     * nothing.
     */
    public FloatingPopupWindow popupWindow;

    static {
        Paladin.record(-7074285122156925152L);
    }

    /**
     * Defaults the type to TYPE_ABOVE_ANCHOR; the patch check runs only after the delegated
     * constructor has already called init.
     */
    private FloatingBottomPopup(Activity activity, View contentView, View anchorView, PopupListener listener) {
        this(activity, contentView, anchorView, listener, TYPE_ABOVE_ANCHOR);
        if (PatchProxy.isSupport(new Object[]{activity, contentView, anchorView, listener}, this, changeQuickRedirect, false, "3f5667f4382abd30f12a09ce786d9745", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{activity, contentView, anchorView, listener}, this, changeQuickRedirect, false, "3f5667f4382abd30f12a09ce786d9745");
        }
    }

    /**
     * Delegates with dismissContentOnly false, so no click listener is put on the content.
     */
    public FloatingBottomPopup(Activity activity, View contentView, View anchorView, PopupListener listener, int popupType) {
        this(activity, contentView, anchorView, listener, popupType, false);
        if (PatchProxy.isSupport(new Object[]{activity, contentView, anchorView, listener, new Integer(popupType)}, this, changeQuickRedirect, false, "f88814df2495791695e7181bee6b3dff", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{activity, contentView, anchorView, listener, new Integer(popupType)}, this, changeQuickRedirect, false, "f88814df2495791695e7181bee6b3dff");
        }
    }

    private FloatingBottomPopup(Activity activity, View contentView, View anchorView, PopupListener listener, int popupType, boolean dismissContentOnly) {
        // As in the other methods, a reported patch replaces the body and returns before any field
        // is set.
        if (PatchProxy.isSupport(new Object[]{activity, contentView, anchorView, listener, new Integer(popupType), new Byte(dismissContentOnly ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "fcc9b138f41d213881fb7a139e301468", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{activity, contentView, anchorView, listener, new Integer(popupType), new Byte(dismissContentOnly ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "fcc9b138f41d213881fb7a139e301468");
            return;
        }
        this.lastDismissTime = 0;
        // Must be assigned before init, which passes it to addView.
        this.contentLayoutParams = new FrameLayout.LayoutParams(-1, -1);
        init(activity, contentView, anchorView, listener, popupType, dismissContentOnly);
    }

    private void init(final Activity activity, View contentView, View anchorView, PopupListener listener, int popupType, boolean dismissContentOnly) {
        if (PatchProxy.isSupport(new Object[]{activity, contentView, anchorView, listener, new Integer(popupType), new Byte(dismissContentOnly ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "c385e9cbc0ddb060bd0da1d8e682d3ae", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity, contentView, anchorView, listener, new Integer(popupType), new Byte(dismissContentOnly ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "c385e9cbc0ddb060bd0da1d8e682d3ae");
            return;
        }
        // Without an activity nothing is built, leaving popupWindow and container null.
        if (activity == null) {
            return;
        }
        this.anchorView = anchorView;
        this.contentView = contentView;
        this.popupType = popupType;
        // location[1] is the anchor's top edge in screen pixels, used below to size the window.
        int[] location = new int[2];
        anchorView.getLocationOnScreen(location);
        // The container uses the content's context, and the content must not already have a
        // parent, since addView rejects a view that has one.
        this.container = new FrameLayout(contentView.getContext());
        this.container.addView(this.contentView, this.contentLayoutParams);
        if (dismissContentOnly) {
            // Consume clicks on the content so they don't reach the container and dismiss the popup.
            this.contentView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                }
            });
        }
        this.container.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                // Reports the tap with its page and element ids before dismissing.
                OceanBuilder.forPageWithIds(activity, "c_waimai_e_xiv1bp1v", "b_waimai_e_0k90yml3_mc").click().send();
                dismiss();
            }
        });
        // Display metrics supply the full screen width and height in pixels for the anchored
        // sizes.
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        if (popupType == TYPE_BOTTOM) {
            // This constructor sets width and height to MATCH_PARENT, so the window spans the
            // whole window.
            this.popupWindow = new FloatingPopupWindow(this.container);
        } else if (popupType == TYPE_BELOW_ANCHOR) {
            // Example: heightPixels 1920 with an anchor top of 400 gives a height of 1520.
            int popupHeight = dm.heightPixels - location[1];
            this.popupWindow = new FloatingPopupWindow(this.container, dm.widthPixels, popupHeight);
        } else {
            // Height runs from the bottom of the status bar to the anchor top: an anchor top of
            // 1200 with a status bar of 60 gives 1140; if the status bar lookup fails it counts as
            // 0.
            int popupHeight2 = location[1] - getStatusBarHeight(activity);
            this.popupWindow = new FloatingPopupWindow(this.container, dm.widthPixels, popupHeight2);
        }
        this.popupWindow.setAnimationStyle(R.style.floatingQutozoneExpandPopupAnimation);
        // Half-transparent black (alpha 0x7f) behind the content; setFocusable(true) lets the
        // window take key focus.
        this.popupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#7f000000")));
        this.popupWindow.setFocusable(true);
        // The same listener is the dismiss listener, and onPopupCreated gets the container once
        // the window exists, so the caller can look up views in it.
        this.popupWindow.setOnDismissListener(listener);
        if (listener != null) {
            listener.onPopupCreated(this.container);
        }
        if (popupType == TYPE_BELOW_ANCHOR) {
            // Type 1 is Animation.RELATIVE_TO_SELF and type 2 is RELATIVE_TO_PARENT. Below the
            // anchor, the content slides down from one parent height above into place, and on hide
            // it moves up by its own height.
            this.showAnimation = new TranslateAnimation(1, 0.0f, 1, 0.0f, 2, -1.0f, 1, 0.0f);
            this.hideAnimation = new TranslateAnimation(1, 0.0f, 1, 0.0f, 2, 0.0f, 1, -1.0f);
        } else {
            // For the other types, the content rises from one own height below into place, and on
            // hide it slides down by its own height.
            this.showAnimation = new TranslateAnimation(1, 0.0f, 1, 0.0f, 1, 1.0f, 2, 0.0f);
            this.hideAnimation = new TranslateAnimation(1, 0.0f, 1, 0.0f, 2, 0.0f, 1, 1.0f);
        }
        // 500 ms matches both the dismiss() throttle and the delay before the window really
        // closes.
        this.showAnimation.setDuration(500L);
        this.hideAnimation.setDuration(500L);
    }

    private int getStatusBarHeight(Activity activity) {
        int result = 0;
        try {
            Rect frame = new Rect();
            // The top of the visible display frame is taken as the status bar height; on an
            // exception it stays 0 and the failure is logged and reported.
            activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
            result = frame.top;
        } catch (Exception e) {
            AppLogger.logExceptionTagged(TAG, e);
            MonitorManager2.getInstance().reportException(e, TAG);
        }
        return result;
    }

    private View findViewInContainer(int id) {
        if (PatchProxy.isSupport(new Object[]{new Integer(id)}, this, changeQuickRedirect, false, "5050dbbfdff8b444de805bb211de5599", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(id)}, this, changeQuickRedirect, false, "5050dbbfdff8b444de805bb211de5599");
        } else if (this.container != null) {
            return this.container.findViewById(id);
        } else {
            return null;
        }
    }

    public void show() {
        try {
            if (this.popupWindow == null) {
                return;
            }
            // TYPE_BOTTOM shows the full-size window at the top of the anchor's window with no
            // offset; other types drop it under the anchor.
            if (this.popupType == TYPE_BOTTOM) {
                this.popupWindow.showAtLocation(this.anchorView, Gravity.TOP, 0, 0);
            } else {
                this.popupWindow.showAsDropDown(this.anchorView);
            }
            // The animation runs on contentView, not the container, so the dim background shows at
            // once while the content slides in.
            this.contentView.startAnimation(this.showAnimation);
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logExceptionTagged(TAG, e);
            MonitorManager2.getInstance().reportFailure(e.getMessage(), "");
        }
    }

    public void dismiss() {
        // Acts only while the window is showing and more than 500 ms after the last accepted call:
        // after a call at 1000 ms, one at 1300 ms is ignored and one at 1600 ms goes through.
        if (this.popupWindow != null && this.popupWindow.isShowing()
                && System.currentTimeMillis() - this.lastDismissTime > 500L) {
            this.lastDismissTime = System.currentTimeMillis();
            // This reaches the FloatingPopupWindow override, which animates before closing.
            this.popupWindow.dismiss();
        }
    }

    /**
     * An inner, non-static class, so during dismiss it can reach the outer popup's contentView,
     * hideAnimation and popupWindow.
     */
    final class FloatingPopupWindow extends PopupWindow {
        public static ChangeQuickRedirect changeQuickRedirect;

        private FloatingPopupWindow() {
            if (PatchProxy.isSupport(new Object[]{FloatingBottomPopup.this}, this, changeQuickRedirect, false, "a86b91c23961885b9c2488f20e651a80", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{FloatingBottomPopup.this}, this, changeQuickRedirect, false, "a86b91c23961885b9c2488f20e651a80");
            }
        }

        private FloatingPopupWindow(Context context) {
            super(context);
            if (PatchProxy.isSupport(new Object[]{FloatingBottomPopup.this, context}, this, changeQuickRedirect, false, "87de5bcc0b34c174417b35abe4a36ab3", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{FloatingBottomPopup.this, context}, this, changeQuickRedirect, false, "87de5bcc0b34c174417b35abe4a36ab3");
            }
        }

        private FloatingPopupWindow(Context context, AttributeSet attrs) {
            super(context, attrs);
            if (PatchProxy.isSupport(new Object[]{FloatingBottomPopup.this, context, attrs}, this, changeQuickRedirect, false, "d89ecc867230508526557f7da295e5c4", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{FloatingBottomPopup.this, context, attrs}, this, changeQuickRedirect, false, "d89ecc867230508526557f7da295e5c4");
            }
        }

        private FloatingPopupWindow(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            if (PatchProxy.isSupport(new Object[]{FloatingBottomPopup.this, context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "962d5aa28f792866bda6f6af131da3b1", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{FloatingBottomPopup.this, context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "962d5aa28f792866bda6f6af131da3b1");
            }
        }

        /**
         * The constructor used for TYPE_BOTTOM; it sets both sizes to MATCH_PARENT after the base
         * constructor.
         */
        public FloatingPopupWindow(View contentView) {
            super(contentView);
            if (PatchProxy.isSupport(new Object[]{FloatingBottomPopup.this, contentView}, this, changeQuickRedirect, false, "9d06a6c21a5c65e54a39b071c0682ed4", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{FloatingBottomPopup.this, contentView}, this, changeQuickRedirect, false, "9d06a6c21a5c65e54a39b071c0682ed4");
                return;
            }
            setWidth(-1);
            setHeight(-1);
        }

        private FloatingPopupWindow(int width, int height) {
            super(width, height);
            if (PatchProxy.isSupport(new Object[]{FloatingBottomPopup.this, new Integer(width), new Integer(height)}, this, changeQuickRedirect, false, "8f92ceafbedc03edb9f6e41247032812", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{FloatingBottomPopup.this, new Integer(width), new Integer(height)}, this, changeQuickRedirect, false, "8f92ceafbedc03edb9f6e41247032812");
            }
        }

        public FloatingPopupWindow(View contentView, int width, int height) {
            super(contentView, width, height);
            if (PatchProxy.isSupport(new Object[]{FloatingBottomPopup.this, contentView, new Integer(width), new Integer(height)}, this, changeQuickRedirect, false, "e3a7a60e8256c8ac119baa41f54dea0d", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{FloatingBottomPopup.this, contentView, new Integer(width), new Integer(height)}, this, changeQuickRedirect, false, "e3a7a60e8256c8ac119baa41f54dea0d");
            }
        }

        private FloatingPopupWindow(View contentView, int width, int height, boolean focusable) {
            super(contentView, width, height, focusable);
            if (PatchProxy.isSupport(new Object[]{FloatingBottomPopup.this, contentView, new Integer(width), new Integer(height), new Byte(focusable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "e4d5617fac8b6f97d3cd31de81b29700", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{FloatingBottomPopup.this, contentView, new Integer(width), new Integer(height), new Byte(focusable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "e4d5617fac8b6f97d3cd31de81b29700");
            }
        }

        /**
         * Calls the base PopupWindow dismiss directly, skipping the animated override.
         */
        public void dismissImmediately() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8f5669d060c05d4970c898056a9de8b8", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8f5669d060c05d4970c898056a9de8b8");
            } else {
                super.dismiss();
            }
        }

        @Override
        public void dismiss() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "768ee5636f868f078b936dd3e99bfdf2", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "768ee5636f868f078b936dd3e99bfdf2");
                return;
            }
            // Starts the hide animation, then closes the window after 500 ms, the animation's
            // duration.
            FloatingBottomPopup.this.contentView.startAnimation(FloatingBottomPopup.this.hideAnimation);
            FloatingBottomPopup.this.contentView.postDelayed(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    // Showing state is checked again because the window may have been closed
                    // during the delay; popupWindow is this same window, set in init.
                    if (FloatingBottomPopup.this.popupWindow != null && FloatingBottomPopup.this.popupWindow.isShowing()) {
                        FloatingPopupWindow.this.dismissImmediately();
                    }
                }
            }, 500L);
        }
    }

    /**
     * Passed to setOnDismissListener, so its onDismiss runs only when the base dismiss really
     * closes the window; onPopupCreated runs once in init, after the window is built.
     */
    public interface PopupListener extends PopupWindow.OnDismissListener {
        void onPopupCreated(View view);
    }
}
