/*
 * When debugging is on, wraps a rendered view in a FrameLayout that draws a small colored bar at
 * its top center. The bar shows the label, the cache entry's name and source description, and a
 * fixed tag when JS core reuse is enabled. Callers go through wrapView, which returns the given
 * view unchanged when wrapping does not apply. A close button in the bar hides it through
 * MachDebugPanel$1.
 */
package com.sankuai.waimai.mach.debug;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.waimai.mach.common.MachEnvironment;
import com.sankuai.waimai.mach.manager.cache.CacheEntry;
import com.sankuai.waimai.mach.utils.UiUtil;
import com.sankuai.waimai.mach.widget.MachLayoutParams;

/**
 * Lint is silenced because the only constructor is private and takes extra arguments, so the panel
 * is built through wrapViewWithColor and never inflated from XML.
 */
@SuppressLint({"ViewConstructor"})
public class MachDebugPanel extends FrameLayout {
    public static final int accentColor;
    // Used in place of the caller's color as the bar background whenever the config enables JS
    // core reuse.
    public static final int overlayColor;
    public static ChangeQuickRedirect changeQuickRedirect;
    private LinearLayout infoBar;
    private TextView infoText;
    private View wrappedView;

    static {
        PaladinResolver.record("e9045a355f91fbdd60102919c04485d7");
        accentColor = Color.parseColor("#E8B339");
        overlayColor = Color.parseColor("#660000FF");
    }

    public static LinearLayout getInfoBar(MachDebugPanel panel) {
        return panel.infoBar;
    }

    public static View wrapView(View view, Context context, CacheEntry cacheEntry) {
        Object[] args = new Object[]{view, context, cacheEntry};
        ChangeQuickRedirect changeQuickRedirect = MachDebugPanel.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "2465b62c5700e2fc1189b378333d3f48", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "2465b62c5700e2fc1189b378333d3f48");
        }
        // Returns either a new panel or the same view, so callers must use the return value in
        // place of the original.
        return wrapViewWithColor(view, context, accentColor, cacheEntry);
    }

    private static View wrapViewWithColor(View view, Context context, int color, CacheEntry cacheEntry) {
        Object[] args = {view, context, Integer.valueOf(color), cacheEntry};
        ChangeQuickRedirect changeQuickRedirect = MachDebugPanel.changeQuickRedirect;
        boolean shouldWrap = true;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "a3a33dac067428673a6c57cd56e87a00", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "a3a33dac067428673a6c57cd56e87a00");
        }
        // Wrapping needs a context, a view and debug mode, otherwise the input comes back as is.
        // cacheEntry is not checked here, but the bar reads its name and source, so it must be
        // non-null whenever wrapping happens.
        if (context == null || !MachDebugUtil.isDebugEnabled() || view == null) {
            shouldWrap = false;
        }
        return shouldWrap ? new MachDebugPanel(context, view, color, cacheEntry) : view;
    }

    private MachDebugPanel(@NonNull Context context, @NonNull View view, int color, CacheEntry cacheEntry) {
        super(context);
        Object[] args = {context, view, Integer.valueOf(color), cacheEntry};
        ChangeQuickRedirect changeQuickRedirect = MachDebugPanel.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "c95638f11527cff24ab8ee3731ba32f7", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "c95638f11527cff24ab8ee3731ba32f7");
            return;
        }
        setClipChildren(true);
        this.wrappedView = view;
        // The wrapped view is added before the bar because FrameLayout draws children in order,
        // which keeps the bar on top.
        addChildView(this.wrappedView);
        initInfoBar(context, cacheEntry, color);
    }

    private void addChildView(View view) {
        Object[] args = {view};
        ChangeQuickRedirect changeQuickRedirect = MachDebugPanel.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "7ec5ba7ce8a39ac3d211c9dfa3a075b1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "7ec5ba7ce8a39ac3d211c9dfa3a075b1");
            return;
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // A child with MachLayoutParams gets a new instance built from them, since the original
        // goes to the panel below. Any other params, or null, become MATCH_PARENT on both axes, so
        // the child fills the panel.
        addView(view, layoutParams instanceof MachLayoutParams ? new MachLayoutParams((MachLayoutParams) layoutParams) : new FrameLayout.LayoutParams(-1, -1));
        // The panel takes the wrapped view's original params so it fills the slot the view had;
        // with null params the panel keeps its own.
        if (layoutParams != null) {
            setLayoutParams(layoutParams);
        }
    }

    @SuppressLint({"ClickableViewAccessibility"})
    private void initInfoBar(@NonNull Context context, CacheEntry cacheEntry, int color) {
        Object[] args = {context, cacheEntry, Integer.valueOf(color)};
        ChangeQuickRedirect changeQuickRedirect = MachDebugPanel.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "dc27364c58f8ccc695f2be3c2dc5ee12", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "dc27364c58f8ccc695f2be3c2dc5ee12");
            return;
        }
        this.infoBar = new LinearLayout(context);
        // 0 is LinearLayout.HORIZONTAL, so the text and the close button sit side by side.
        this.infoBar.setOrientation(0);
        this.infoBar.setGravity(Gravity.CENTER_VERTICAL);
        this.infoBar.setClipChildren(true);
        int horizontalPadding = UiUtil.dpToPx(2.0f);
        int verticalPadding = UiUtil.dpToPx(1.0f);
        this.infoBar.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        this.infoText = new TextView(context);
        // Size is in sp. On the next line, -1 is opaque white, and at most 4 lines of text show.
        this.infoText.setTextSize(7.0f);
        this.infoText.setTextColor(-1);
        this.infoText.setMaxLines(4);
        // With reuse on, the text reads like [label]-[name]-[source]-[tag] on overlayColor;
        // otherwise it reads [label]-[name]-[source] on the color passed in, which is accentColor
        // when called through wrapView.
        if (MachEnvironment.getInstance().getConfig().isJsCoreReuseEnabled()) {
            this.infoBar.setBackgroundColor(overlayColor);
            TextView textView = this.infoText;
            String format = "[%s]-[%s]-[%s]-[%s]";
            Object[] formatArgs = new Object[4];
            formatArgs[0] = MachDebugUtil.getLabel();
            formatArgs[1] = cacheEntry.getName();
            formatArgs[2] = cacheEntry.getSource().getDescription();
            formatArgs[3] = "jscore复用";
            textView.setText(String.format(format, formatArgs));
        } else {
            this.infoBar.setBackgroundColor(color);
            TextView textView = this.infoText;
            String format = "[%s]-[%s]-[%s]";
            Object[] formatArgs = new Object[3];
            formatArgs[0] = MachDebugUtil.getLabel();
            formatArgs[1] = cacheEntry.getName();
            formatArgs[2] = cacheEntry.getSource().getDescription();
            textView.setText(String.format(format, formatArgs));
        }
        this.infoBar.addView(this.infoText);
        ImageView imageView = new ImageView(context);
        // A 10dp square close button, set 2dp from the text.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(UiUtil.dpToPx(10.0f), UiUtil.dpToPx(10.0f));
        layoutParams.leftMargin = UiUtil.dpToPx(2.0f);
        imageView.setLayoutParams(layoutParams);
        imageView.setOnClickListener(new MachDebugPanel$1(this));
        // If the system icon cannot be set, the button is hidden, and the bar then has no way to
        // be closed.
        try {
            imageView.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        } catch (Exception ignored) {
            imageView.setVisibility(View.GONE);
        }
        this.infoBar.addView(imageView);
        LayoutParams barLayoutParams = new FrameLayout.LayoutParams(-2, -2);
        // WRAP_CONTENT (-2) on both axes, pinned to the top center of the panel.
        barLayoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        addView(this.infoBar, barLayoutParams);
    }
}
