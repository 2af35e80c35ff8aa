/*
 * When the debug_show_page_path preference is on, adds a small gray single-line label showing the
 * page URL to a PageViewWrapper, anchored at the top. pageViewWrapperShowPagePathOverlay reads the
 * flag, builds the label through createPathTextView, and picks a top margin from the page type
 * before adding the view. Every call that passes the checks adds another label.
 */
package com.meituan.msc.dev.aop;

import android.content.Context;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.common.utils.DisplayUtils;
import com.meituan.msc.modules.page.view.CustomNavigationBar;
import com.meituan.msc.modules.page.view.PageViewWrapper;

public final class BaseDynamicComponent {
    static {
        Paladin.record(-501117215052054811L);
    }

    public static void pageViewWrapperShowPagePathOverlay(PageViewWrapper wrapper, Context context) {
        // The flag defaults to false, so nothing is added until the preference is set. The
        // preference is read even when wrapper is null.
        boolean showPagePathOverlay = PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean("debug_show_page_path", false);

        if (wrapper != null && showPagePathOverlay) {
            TextView pathTextView = createPathTextView(wrapper);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.TOP;
            int statusBarHeight = DisplayUtils.getStatusBarHeight();
            int titleBarHeight = CustomNavigationBar.getFixedHeight();
            boolean isPopupFeature = wrapper.isPopupFeature;
            boolean isTabBarPage = wrapper.getRuntime().metaInfo.isTabPage(wrapper.getUrl());
            lp.leftMargin = 10;
            lp.rightMargin = 10;
            // Popup pages sit at the very top. Tab pages clear only the status bar. Other pages
            // also clear the fixed navigation bar height; for example, a status bar of 60 and a
            // bar height of 132 give a top margin of 192.
            if (isPopupFeature) {
                lp.topMargin = 0;
            } else if (isTabBarPage) {
                lp.topMargin = statusBarHeight;
            } else {
                lp.topMargin = statusBarHeight + titleBarHeight;
            }
            wrapper.addView(pathTextView, lp);
        }
    }

    private static TextView createPathTextView(PageViewWrapper wrapper) {
        TextView textView = new TextView(wrapper.getContext());
        textView.setText(wrapper.getUrl());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        textView.setSingleLine();
        // A marquee only scrolls while its view is selected, so the setSelected(true) below is
        // what makes a long URL move. A repeat limit of -1 repeats forever.
        textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        textView.setMarqueeRepeatLimit(-1);
        textView.setSelected(true);
        textView.setBackgroundColor(Color.LTGRAY);
        return textView;
    }
}
