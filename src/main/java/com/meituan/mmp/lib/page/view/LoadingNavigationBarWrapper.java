/*
 * Builds a container that holds a navigation bar for one page path. For non-native bars it also
 * holds a status-bar-height placeholder above the bar and an empty frame below it. It then colours
 * and titles the bar from AppConfig. The constructor reads once whether the path uses the native
 * navigation bar. That flag gates the title, text-colour and background setters, which forward to
 * the bar only when it is false, while icon colour is always forwarded. The text colour is also
 * stored and drives updateStatusBarStyle, which posts a status-bar dark-mode change to the UI
 * thread.
 */
package com.meituan.mmp.lib.page.view;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;

import com.meituan.mmp.lib.config.AppConfig;
import com.meituan.mmp.lib.utils.ColorUtils;
import com.meituan.mmp.lib.utils.DisplayUtils;
import com.meituan.mmp.lib.utils.StatusBarUtils;
import com.meituan.mmp.main.MMPEnvHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LoadingNavigationBarWrapper extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    @ColorInt
    private int navigationBarTextColor;
    private AppConfig appConfig;
    /**
     * Fixed in the constructor. When true, the placeholder is never created and the title,
     * text-colour and background setters leave the bar untouched.
     */
    private boolean isNativeNavigationBar;
    private CustomNavigationBar navigationBar;
    /**
     * Exists only when isNativeNavigationBar is false. It is as tall as the status bar and sits
     * above the navigation bar.
     */
    private View placeholderView;

    static {
        com.meituan.android.paladin.b.a("2102515f227ad1bc1f1b362ebe348470");
    }

    private LoadingNavigationBarWrapper(@NonNull Context context, AppConfig appConfig2, String path) {
        super(context);
        Object[] objArr = {context, appConfig2, path};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If PatchProxy reports a replacement for this constructor, the call is forwarded and no
        // views are built.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "cc7b8df54623a01b9d23b41655419bd9", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "cc7b8df54623a01b9d23b41655419bd9");
            return;
        }
        this.appConfig = appConfig2;
        // Computed before the bar is created because the factory takes the flag as an argument.
        this.isNativeNavigationBar = appConfig2.isNativeNavigationBar(path);
        int statusBarHeight = DisplayUtils.getStatusBarHeight();
        int navigationBarHeight = CustomNavigationBar.getFixedHeight();
        this.navigationBar = MMPEnvHelper.getNavigationBarFactory().getNavigationBar(context, true, this.appConfig, this.isNativeNavigationBar);
        if (this.navigationBar instanceof OpenPlatformNavigationBar) {
            ((OpenPlatformNavigationBar) this.navigationBar).setUrl(path);
        }
        // -1 is FrameLayout's MATCH_PARENT, used for both dimensions of the loading frame.
        int i = -1;
        if (this.isNativeNavigationBar) {
            // Native bar: full width, fixed height, pushed down by the status bar height, with
            // nothing added to fill the strip above it.
            FrameLayout.LayoutParams layoutParamsTitle = new FrameLayout.LayoutParams(-1, navigationBarHeight);
            layoutParamsTitle.topMargin = statusBarHeight;
            addView(this.navigationBar, layoutParamsTitle);
        } else {
            this.placeholderView = new View(context);
            // The placeholder covers the status bar strip, so setNavigationBarBackgroundColor can
            // paint it the same colour as the bar.
            addView(this.placeholderView, new FrameLayout.LayoutParams(-1, statusBarHeight));
            FrameLayout.LayoutParams layoutParamsTitle2 = new FrameLayout.LayoutParams(-1, navigationBarHeight);
            layoutParamsTitle2.topMargin = statusBarHeight;
            addView(this.navigationBar, layoutParamsTitle2);
            FrameLayout.LayoutParams layoutParamsLoading = new FrameLayout.LayoutParams(i, i);
            // The frame starts just below the bar. For example, a 60 px status bar and a 132 px
            // bar give a top margin of 192 px, and the frame fills the rest.
            layoutParamsLoading.topMargin = statusBarHeight + navigationBarHeight;
            addView(new FrameLayout(context), layoutParamsLoading);
        }
        // Runs after the views are added, so placeholderView already exists when the background
        // colour is set.
        applyNavigationBarConfig(path);
    }

    private void applyNavigationBarConfig(String path) {
        Object[] objArr = {path};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9aec4edb63a0e0b02bb50480f6e3ffc5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9aec4edb63a0e0b02bb50480f6e3ffc5");
            return;
        }
        String textColor = this.appConfig.getNavigationBarTextColor(path);
        String backgroundColor = this.appConfig.getNavigationBarBackgroundColor(path);
        setNavigationBarTextColor(ColorUtils.parseColor(textColor));
        // The icons reuse the parsed text colour; the config is not read separately for icons.
        setNavigationBarIconColor(ColorUtils.parseColor(textColor));
        setNavigationBarBackgroundColor(ColorUtils.parseColor(backgroundColor));
        setNavigationBarTitle(this.appConfig.getNavigationBarTitle(path));
    }

    public void setNavigationBarTitle(String title) {
        Object[] objArr = {title};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3ea12fcbd9624d1a03bfb9c2b033a071", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3ea12fcbd9624d1a03bfb9c2b033a071");
        } else if (!this.isNativeNavigationBar) {
            this.navigationBar.setNavigationBarTitle(title);
        }
    }

    public void setNavigationBarTextColor(int textColor) {
        Object[] objArr = {Integer.valueOf(textColor)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a3bb7a00ea96dd3f1b0f817b01120e3b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a3bb7a00ea96dd3f1b0f817b01120e3b");
            return;
        }
        if (!this.isNativeNavigationBar) {
            this.navigationBar.setNavigationBarTextColor(textColor);
        }
        // Stored and applied to the status bar even for native bars, so the status-bar style still
        // follows the configured text colour.
        this.navigationBarTextColor = textColor;
        updateStatusBarStyle();
    }

    public void setNavigationBarIconColor(final int i) {
        Object[] objArr = {Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "21c08701e3672a9fead01dcc9ba5569b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "21c08701e3672a9fead01dcc9ba5569b");
        } else {
            // Not gated by isNativeNavigationBar, unlike the other setters.
            this.navigationBar.setNavigationBarIconColor(i);
        }
    }

    public void setNavigationBarBackgroundColor(int backgroundColor) {
        Object[] objArr = {Integer.valueOf(backgroundColor)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c815905a5ef1bedbdfcb37546626b46b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c815905a5ef1bedbdfcb37546626b46b");
            return;
        }
        // This check also keeps placeholderView from being touched, since it is only created on
        // this branch.
        if (!this.isNativeNavigationBar) {
            this.placeholderView.setBackgroundColor(backgroundColor);
            this.navigationBar.setBackgroundColor(backgroundColor);
        }
    }

    // Dark status bar content when the title text is black.
    private void updateStatusBarStyle() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, false, "f228ee65e0952d739be62c730e2febc6", 4611686018427387904L)) {
            final Context context = getContext();
            // With a non-Activity context there is no runOnUiThread, so the status bar is left as
            // it is.
            if (context instanceof Activity) {
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        boolean z = false;
                        ChangeQuickRedirect changeQuickRedirect = LoadingNavigationBarWrapper.changeQuickRedirect;
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e91f08853b5b932b42bd382441b3c13e", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e91f08853b5b932b42bd382441b3c13e");
                            return;
                        }
                        Activity activity = (Activity) context;
                        // -16777216 is 0xFF000000, opaque black. Only an exact match gives dark
                        // mode, so 0xFF111111 would still get light mode.
                        if (LoadingNavigationBarWrapper.this.navigationBarTextColor == -16777216) {
                            z = true;
                        }
                        StatusBarUtils.setStatusBarDarkMode(activity, z);
                    }
                });
            }
        } else {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, false, "f228ee65e0952d739be62c730e2febc6");
        }
    }
}
