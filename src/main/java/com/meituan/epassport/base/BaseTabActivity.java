/*
 * Builds a tab host of fragment tabs from an array of tab descriptors, giving each tab an inflated
 * indicator with title, icon and a badge view stored as the indicator's tag. initContentView must
 * run first, because it creates mTabHost; until then setTabBackgroundColor and setTabViewBadge do
 * nothing. Tab changes mark only the current indicator as selected, clear its badge text and call
 * the overridable onTabClicked hook. A touch-down on the tab that is already current lets its
 * fragment react through OnTabReselectListener.
 */
package com.meituan.epassport.base;

import android.support.annotation.ColorRes;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import com.meituan.android.paladin.b;
import com.meituan.sankuai.cep.component.zygotekit.BadgeView;
import com.meituan.sankuai.cep.component.zygotekit.BaseToolbarActivity;
import com.meituan.sankuai.cep.component.zygotekit.OnTabReselectListener;
import com.meituan.sankuai.cep.component.zygotekit.SimpleFragmentTabHost;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public abstract class BaseTabActivity extends BaseToolbarActivity implements View.OnTouchListener, TabHost.OnTabChangeListener {
    private SimpleFragmentTabHost mTabHost;

    /**
     * The layout is set before findViewById so the tab host lookup can succeed, and tabs exist
     * before initTabHostParams colours the host.
     */
    public void initContentView(ITabHostContent[] tabContent, boolean isInitToolBar) {
        initContentView(b.a(R.layout.zygotekit_activity_base_tab), isInitToolBar);
        mTabHost = (SimpleFragmentTabHost) findViewById(android.R.id.tabhost);
        mTabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
        initTabHosts(tabContent);
        initTabHostParams();
    }

    public void initContentView(ITabHostContent[] tabContent) {
        initContentView(tabContent, false);
    }

    private void initTabHosts(ITabHostContent[] mContent) {
        if (null == mContent)
            return;
        final int LEN = mContent.length;
        ITabHostContent content;
        for (int i = 0; i < LEN; i++) {
            content = mContent[i];
            View view = View.inflate(this,
                    b.a(R.layout.zygotekit_tab_indicator), null);
            TextView tabTitle = (TextView) view.findViewById(R.id.tab_title);
            tabTitle.setText(getString(content.getResName()));
            tabTitle.setTextColor(getResources().getColor(R.color.tab_title_color));
            ImageView tabIcon = (ImageView) view.findViewById(R.id.tab_icon);
            tabIcon.setImageDrawable(getResources().getDrawable(content.getResIcon()));
            BadgeView badgeView = (BadgeView) view.findViewById(R.id.tab_badge);
            badgeView.setTodoBadgeSize(8.0F);
            // Storing the badge as the tag lets onTabChanged and setTabViewBadge reach it through
            // getChildAt(i).getTag().
            view.setTag(badgeView);
            // The tab tag is the title plus this activity's toString(), and getCurrentFragment
            // later looks the fragment up under the current tab tag.
            TabHost.TabSpec tabSpec = mTabHost.newTabSpec(getString(content.getResName()) + toString());
            tabSpec.setIndicator(view);
            mTabHost.addTab(tabSpec, content.getClz(), null);
            // Child i of the tab widget is the indicator just added, so the touch listener
            // attaches to tabs in index order.
            mTabHost.getTabWidget().getChildAt(i).setOnTouchListener(this);
        }
        // Tab 0 is selected before the change listener is registered, so onTabChanged does not run
        // for this first selection.
        mTabHost.setCurrentTab(0);
        mTabHost.setOnTabChangedListener(this);
        mTabHost.getTabWidget().setDividerDrawable(null);
    }

    public void initTabHostParams() {
        final UIParams paramsParams = this.getUIParams();
        // If getUIParams returns null, the tab host keeps the background from its layout.
        if (paramsParams == null) {
            return;
        }
        setTabBackgroundColor(paramsParams.accentColor);
    }

    /**
     * Empty hook called from onTabChanged with the new current index and its indicator view.
     */
    public void onTabClicked(int index, View view) {

    }

    @Override
    public void onTabChanged(String tabId) {
        int tabNum = mTabHost.getTabWidget().getTabCount();
        for (int i = 0; i < tabNum; i++) {
            View view = mTabHost.getTabWidget().getChildAt(i);
            if (i == mTabHost.getCurrentTab()) {
                view.setSelected(true);
                ((BadgeView) mTabHost.getTabWidget().getChildAt(i).getTag()).setText(null);
            } else {
                view.setSelected(false);
            }
        }
        onTabClicked(mTabHost.getCurrentTab(), mTabHost.getCurrentTabView());
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        boolean result = false;
        // The activity's own touch handling runs first, but its return value does not change
        // result.
        super.onTouchEvent(event);
        // Returning true consumes the touch-down only when the current fragment handled the
        // reselect. Otherwise false lets the tab widget process the touch as usual.
        if (event.getAction() == MotionEvent.ACTION_DOWN && view.equals(mTabHost.getCurrentTabView())) {
            final Fragment fragment = getCurrentFragment();
            if (fragment != null && fragment instanceof OnTabReselectListener) {
                ((OnTabReselectListener) fragment).onTabReselect();
                result = true;
            }
        }
        return result;
    }

    private Fragment getCurrentFragment() {
        return getSupportFragmentManager().findFragmentByTag(mTabHost.getCurrentTabTag());
    }

    /**
     * resColor is a colour resource id, not a colour value; ContextCompat resolves it.
     */
    public void setTabBackgroundColor(@ColorRes int resColor) {
        if (null == mTabHost) {
            return;
        }
        mTabHost.setBackgroundColor(ContextCompat.getColor(this, resColor));
    }

    /**
     * index is a tab position from 0 to the tab count minus 1.
     */
    public void setTabViewBadge(int index, int badge) {
        if (null == mTabHost) {
            return;
        }
        ((BadgeView) mTabHost.getTabWidget().getChildAt(index).getTag()).setBadgeCount(badge);
    }

}
