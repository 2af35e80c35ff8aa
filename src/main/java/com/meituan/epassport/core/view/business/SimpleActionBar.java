/*
 * Styles the passport action bar from the shared BizThemeManager theme when it is built, and lets
 * a caller set up the back button on the left. Each constructor runs init right after the parent
 * constructor, so the theme's colors, an optional right-side click listener and right-side text
 * are in place before any caller touches the bar. setLeftImage is separate and must be called for
 * the left button to get its drawable and click behavior.
 */
package com.meituan.epassport.core.view.business;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.view.View;

import com.meituan.android.paladin.b;
import com.meituan.epassport.base.utils.ViewUtils;
import com.meituan.epassport.core.view.basis.PassportActionBar;
import com.meituan.epassport.base.theme.BizThemeManager;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class SimpleActionBar extends PassportActionBar {

    static {
        b.a("f7953acab3e52595921b39e8f5af98fa");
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
     * The theme returns -1 for the right-side text when it has none and may return null for the
     * right-side listener; in those cases the matching setter is skipped.
     */
    private void init() {
        setBarBackground(BizThemeManager.THEME.getToolbarBackgroundColor());
        setTitleColor(BizThemeManager.THEME.getToolbarTitleColor());
        setRightViewColor(BizThemeManager.THEME.getThemeColor());
        View.OnClickListener rightClickListener =
                BizThemeManager.THEME.getToolbarRightClickListener();
        if (rightClickListener != null) {
            setRightClickListener(rightClickListener);
        }
        int loginRightTopTxt = BizThemeManager.THEME.getLoginRightTopTxt();
        if (loginRightTopTxt != -1) {
            setRightViewText(loginRightTopTxt);
        }
    }

    /**
     * A -1 back drawable from the theme falls back to the bundled biz_back resource. A null
     * listener means the default action of finishing the FragmentActivity found from the clicked
     * view; if no activity is found, the click does nothing.
     */
    public void setLeftImage(final View.OnClickListener listener) {
        int backButtonDrawable = BizThemeManager.THEME.getBackButtonDrawable();
        if (backButtonDrawable == -1) {
            backButtonDrawable = b.a(R.drawable.biz_back);
        }
        setLeftViewColor(backButtonDrawable);
        if (listener == null) {
            setLeftClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    FragmentActivity fragmentActivity = ViewUtils.getActivityFromView(v);
                    if (fragmentActivity != null) {
                        fragmentActivity.finish();
                    }
                }
            });
        } else {
            setLeftClickListener(listener);
        }
    }
}
