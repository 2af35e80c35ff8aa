/*
 * Wraps an Android PopupWindow around a content view supplied by a subclass, and dims the host
 * Activity's window while the popup is shown. The constructor gets that view from getWindowView,
 * binds it with ButterKnife, then creates and configures the popup, calling the onViewReady and
 * getAnimationStyle hooks along the way. Each show method sets window alpha to 0.8 before showing
 * and reports visibility true. Any dismissal, whether from dismissPopup or a tap outside, runs
 * DismissListener, which restores alpha to 1.0 and reports false. The host Window and the popup
 * are set once in the constructor and shared by all later calls.
 */
package com.sankuai.meituan.retail.common.widget.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class BasePopupWindow {
    /**
     * When PatchProxy reports a redirect for a method that checks it, the call is dispatched there
     * and the method body below is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Window alpha while the popup is shown; the show methods pass the literal 0.8f rather than
     * this constant.
     */
    public static final float dimAlpha = 0.8f;
    /**
     * Alpha restored on dismiss, the same value as the 1.0f in DismissListener.
     */
    public static final float fullAlpha = 1.0f;
    public Context context;
    public View contentView;
    /**
     * Field initializers run before the constructor body, so this is non-null when setupPopup
     * registers it.
     */
    public DismissListener dismissListener = new DismissListener();
    public LayoutInflater inflater;
    public PopupWindow popupWindow;
    /**
     * Optional; while null, show and dismiss events are not reported.
     */
    public VisibilityListener visibilityListener;
    public Window window;

    /**
     * The context must be an Activity because getActivityWindow casts it; any other Context throws
     * ClassCastException. getWindowView runs inside this constructor, before the subclass's own
     * field initializers, so it cannot rely on subclass fields.
     */
    public BasePopupWindow(Context context2) {
        this.context = context2;
        this.inflater = LayoutInflater.from(context2);
        this.window = getActivityWindow();
        this.contentView = getWindowView(this.inflater);
        if (this.contentView != null) {
            // Binding comes before createPopup and setupPopup, so views annotated in the subclass
            // are already assigned when onViewReady runs.
            ButterKnife.bind(this, this.contentView);
            createPopup();
            setupPopup();
            return;
        }
        // A null content view fails here rather than producing a popup with nothing to show.
        throw new IllegalArgumentException("getWindowView() could't return null");
    }

    private void createPopup() {
        // -1 is MATCH_PARENT for the width and -2 is WRAP_CONTENT for the height, so the popup is
        // full width and as tall as its content.
        this.popupWindow = new PopupWindow(this.contentView, -1, -2);
    }

    private void setupPopup() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9b05bf7b10943d1695e4079bcffe3c00", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9b05bf7b10943d1695e4079bcffe3c00");
            return;
        }
        this.popupWindow.setContentView(this.contentView);
        // onViewReady runs after the content view is set on the popup, but before focus, animation
        // and dismiss handling are configured.
        onViewReady(this.contentView);
        this.popupWindow.setFocusable(true);
        this.popupWindow.setTouchable(true);
        int animationStyle = getAnimationStyle();
        // -1 is what the default getAnimationStyle returns, and it leaves the popup's own
        // animation untouched.
        if (animationStyle != -1) {
            this.popupWindow.setAnimationStyle(animationStyle);
        }
        this.popupWindow.setOutsideTouchable(true);
        // An empty background drawable is set alongside outside-touchable so that a tap outside
        // the popup dismisses it.
        this.popupWindow.setBackgroundDrawable(new BitmapDrawable());
        this.window.setAttributes(this.window.getAttributes());
        // Every dismissal goes through this listener, including outside taps that the popup
        // handles itself.
        this.popupWindow.setOnDismissListener(this.dismissListener);
    }

    /**
     * Changes the alpha of the whole host window, not of the popup. For example, 0.8 is passed
     * when showing and 1.0 when dismissing.
     */
    public final void setWindowAlpha(float f) {
        Object[] objArr = {new Float(f)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6c8616ccd96b9731cf7d384b4c7e86e5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6c8616ccd96b9731cf7d384b4c7e86e5");
            return;
        }
        WindowManager.LayoutParams attributes = this.window.getAttributes();
        attributes.alpha = f;
        // Flag 2 is FLAG_DIM_BEHIND.
        this.window.addFlags(2);
        this.window.setAttributes(attributes);
    }

    private Window getActivityWindow() {
        return ((Activity) this.context).getWindow();
    }

    private PopupWindow getPopupWindow() {
        return this.popupWindow;
    }

    private WindowManager.LayoutParams processLayoutParams(WindowManager.LayoutParams layoutParams) {
        return layoutParams;
    }

    /**
     * Hook for subclasses to fill in or wire up the bound content view; by default it does
     * nothing.
     */
    public void onViewReady(View view) {
    }

    /**
     * Subclasses return an animation style resource id; -1 keeps the default animation.
     */
    public int getAnimationStyle() {
        return -1;
    }

    private void showDropDown(View view) {
        // Dimming happens before the isShowing check. Calling this while the popup is already
        // showing sets the 0.8 alpha again but neither shows the popup again nor notifies the
        // listener.
        setWindowAlpha(0.8f);
        if (this.popupWindow != null && !this.popupWindow.isShowing()) {
            this.popupWindow.showAsDropDown(view);
            if (this.visibilityListener != null) {
                this.visibilityListener.onVisibilityChanged(true);
            }
        }
    }

    private void showDropDownAt(View view, int i, int i2) {
        Object[] objArr = {view, new Integer(i), new Integer(i2)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d3c7d3392f2bc70832670f8e73129ed0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d3c7d3392f2bc70832670f8e73129ed0");
            return;
        }
        setWindowAlpha(0.8f);
        if (this.popupWindow != null && !this.popupWindow.isShowing()) {
            this.popupWindow.showAsDropDown(view, i, i2);
            if (this.visibilityListener != null) {
                this.visibilityListener.onVisibilityChanged(true);
            }
        }
    }

    private void showDropDownWithOffset(View view, int i, int i2, int i3) {
        Object[] objArr = {view, new Integer(i), new Integer(i2), new Integer(i3)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "007ea7ca28e71cbf599145a537752014", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "007ea7ca28e71cbf599145a537752014");
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
        } else {
            // Reached only on KITKAT or later, where showAsDropDown with a gravity argument
            // exists. On older versions this method does nothing at all, not even dimming.
            setWindowAlpha(0.8f);
            if (this.popupWindow != null && !this.popupWindow.isShowing()) {
                this.popupWindow.showAsDropDown(view, i, i2, i3);
                if (this.visibilityListener != null) {
                    this.visibilityListener.onVisibilityChanged(true);
                }
            }
        }
    }

    private void showAtLocation(View view, int i, int i2, int i3) {
        setWindowAlpha(0.8f);
        if (this.popupWindow != null && !this.popupWindow.isShowing()) {
            // The popup is placed in the window that holds view: i is the gravity, and i2 and i3
            // are the x and y offsets.
            this.popupWindow.showAtLocation(view, i, i2, i3);
            if (this.visibilityListener != null) {
                this.visibilityListener.onVisibilityChanged(true);
            }
        }
    }

    /**
     * Only a showing popup is dismissed. The alpha restore and the false callback come from
     * DismissListener.onDismiss, so a popup that is not showing gets neither.
     */
    public final void dismissPopup() {
        if (this.popupWindow != null && this.popupWindow.isShowing()) {
            this.popupWindow.dismiss();
        }
    }

    private void setVisibilityListener(VisibilityListener visibilityListener2) {
        this.visibilityListener = visibilityListener2;
    }

    private boolean canShow() {
        return true;
    }

    private boolean canDismiss() {
        return true;
    }

    /**
     * Must return a non-null view. It is called once, from the constructor, with the inflater
     * created from the context.
     */
    public abstract View getWindowView(LayoutInflater layoutInflater);

    public interface VisibilityListener {
        /**
         * Receives true after a show call actually shows the popup, and false from DismissListener
         * on each dismissal.
         */
        void onVisibilityChanged(boolean z);
    }

    public final class DismissListener implements PopupWindow.OnDismissListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        public DismissListener() {
            Object[] objArr = {BasePopupWindow.this};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1b5e9e0295a1e95db7b50f5ecdea60a7", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1b5e9e0295a1e95db7b50f5ecdea60a7");
            }
        }

        @Override // android.widget.PopupWindow.OnDismissListener
        public final void onDismiss() {
            // Full alpha is restored before the listener hears false.
            BasePopupWindow.this.setWindowAlpha(1.0f);
            if (BasePopupWindow.this.visibilityListener != null) {
                BasePopupWindow.this.visibilityListener.onVisibilityChanged(false);
            }
        }
    }
}
