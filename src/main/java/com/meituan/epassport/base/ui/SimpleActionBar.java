/*
 * A PassportActionBar that takes its colours from BizThemeManager.THEME: every constructor ends in
 * init(), which sets the bar background, title colour and right-view colour from the theme.
 * showLeftImage() has to be called separately; it puts a back icon on the left view and a click
 * handler that finishes the activity hosting the bar. Each non-constructor method body first asks
 * PatchProxy whether a replacement is registered and, if so, hands the call to it and returns
 * without running the code below.
 */
package com.meituan.epassport.base.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;

import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.base.theme.BizThemeManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class SimpleActionBar extends PassportActionBar {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(6151959022064149280L);
    }

    public SimpleActionBar(Context context) {
        super(context);
        init();
    }

    public SimpleActionBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SimpleActionBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Called only after the superclass constructor has returned, so the three theme colours are
     * applied on top of whatever the base bar set up.
     */
    private void init() {
        setBarBackground(BizThemeManager.THEME.getToolbarBackgroundColor());
        setTitleColor(BizThemeManager.THEME.getToolbarTitleColor());
        setRightViewColor(BizThemeManager.THEME.getThemeColor());
    }

    public void showLeftImage() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect1, false, "c6854daa466ceb4211872237057c8166", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect1, false, "c6854daa466ceb4211872237057c8166");
            return;
        }
        // If the drawable looked up from the theme's back-button resource id is null, the ternary
        // below falls back to the bundled epassport_back icon.
        Drawable drawable = ContextCompat.getDrawable(getContext(), BizThemeManager.THEME.getBackButtonDrawableResId());
        setLeftViewDrawable(drawable == null ? ContextCompat.getDrawable(getContext(), Paladin.trace(R.drawable.epassport_back)) : drawable);
        setLeftClickListener(v -> {
            Object[] clickArgs = {v};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (!PatchProxy.isSupport(clickArgs, null, changeQuickRedirect2, true, "8b6a78ad9a9f6d5472572a3d0fd3cfef", 4611686018427387904L)) {
                // The activity is resolved from the clicked view at click time; when none is found
                // the click does nothing.
                FragmentActivity activity = com.meituan.epassport.base.utils.ViewUtils.getActivityFromView(v);
                if (activity != null) {
                    activity.finish();
                }
            } else {
                PatchProxy.accessDispatch(clickArgs, null, changeQuickRedirect2, true, "8b6a78ad9a9f6d5472572a3d0fd3cfef");
            }
        });
    }
}
