/*
 * Builds a tab bar for an activity on top of a fragment tab host. initContentView inflates the tab
 * layout, binds the host to the fragment manager and a content container, adds one indicator per
 * TabConfig, then applies the UI params' accent color. Each indicator keeps its BadgeView as its
 * view tag, which onTabChanged reads to clear the selected tab's badge and setTabViewBadge reads
 * to set a count. A tab switch updates every indicator's selected state and then calls the
 * overridable onTabClicked hook. Until initContentView runs, mTabHost is null and the color and
 * badge setters do nothing.
 */
package com.meituan.sankuai.cep.component.zygotekit;

import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.meituan.robust.PatchProxy;

public abstract class BaseTabActivity extends BaseToolbarActivity implements View.OnTouchListener, TabHost.OnTabChangeListener {
    /**
     * Passed to every PatchProxy check; when isSupport returns true, the method forwards its
     * arguments to accessDispatch and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stays null until initContentView(TabConfig[], boolean) finds it in the inflated layout.
     */
    private SimpleFragmentTabHost mTabHost;

    public BaseTabActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7388cf62776c619ae358c14c8d685db7", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7388cf62776c619ae358c14c8d685db7", new Class[0], Void.TYPE);
        }
    }

    public void initContentView(TabConfig[] tabs, boolean isCanScrolls) {
        if (PatchProxy.isSupport(new Object[]{tabs, new Byte(isCanScrolls ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "e97ca7146d9876cc5ce341029aca3f94", 4611686018427387904L, new Class[]{TabConfig[].class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tabs, new Byte(isCanScrolls ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "e97ca7146d9876cc5ce341029aca3f94", new Class[]{TabConfig[].class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // The order matters: the layout must be inflated before findViewById can find the host,
        // and setup must give the host its fragment manager and container before any tab is added.
        initContentView(R.layout.zygotekit_activity_base_tab, isCanScrolls);
        mTabHost = findViewById(android.R.id.tabhost);
        mTabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
        initTabHosts(tabs);
        initTabHostParams();
    }

    public void initContentView(TabConfig[] tabs) {
        if (PatchProxy.isSupport(new Object[]{tabs}, this, changeQuickRedirect, false, "72733c1189527a4f97d3444e573c0b20", 4611686018427387904L, new Class[]{TabConfig[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tabs}, this, changeQuickRedirect, false, "72733c1189527a4f97d3444e573c0b20", new Class[]{TabConfig[].class}, Void.TYPE);
        } else {
            // Overload that leaves isCanScrolls at false.
            initContentView(tabs, false);
        }
    }

    private void initTabHosts(TabConfig[] tabs) {
        if (PatchProxy.isSupport(new Object[]{tabs}, this, changeQuickRedirect, false, "9542dd0220809e41007d74c28600452d", 4611686018427387904L, new Class[]{TabConfig[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tabs}, this, changeQuickRedirect, false, "9542dd0220809e41007d74c28600452d", new Class[]{TabConfig[].class}, Void.TYPE);
            return;
        }
        // A null array adds no tabs and also skips choosing a current tab and attaching the change
        // listener.
        if (tabs == null) {
            return;
        }
        for (int i = 0, length = tabs.length; i < length; i++) {
            TabConfig tab = tabs[i];
            View indicatorView = View.inflate(this, R.layout.zygotekit_tab_indicator, null);
            TextView title = indicatorView.findViewById(R.id.tab_title);
            title.setText(getString(tab.getTitleRes()));
            title.setTextColor(getResources().getColor(R.color.tab_title_color));
            ImageView icon = indicatorView.findViewById(R.id.tab_icon);
            icon.setImageDrawable(getResources().getDrawable(tab.getIconRes()));
            BadgeView tabBadge = indicatorView.findViewById(R.id.tab_badge);
            tabBadge.setTodoBadgeSize(8.0F);
            // Storing the badge as the tag lets later code reach it by tab index, casting the tag
            // back to BadgeView.
            indicatorView.setTag(tabBadge);
            // The tag joins the title with this activity's toString, so a title "Orders" gives
            // "Orders" followed by the activity's default string; getCurrentFragment looks
            // fragments up by this tag.
            TabHost.TabSpec tabSpec = mTabHost.newTabSpec(getString(tab.getTitleRes()) + toString());
            tabSpec.setIndicator(indicatorView);
            mTabHost.addTab(tabSpec, tab.getFragmentClass(), null);
            // Child i is the indicator just added, because tabs are appended in array order.
            mTabHost.getTabWidget().getChildAt(i).setOnTouchListener(this);
        }
        // The change listener is attached only after this call, so selecting the first tab here
        // does not reach onTabChanged or onTabClicked.
        mTabHost.setCurrentTab(0);
        mTabHost.setOnTabChangedListener(this);
        mTabHost.getTabWidget().setDividerDrawable(null);
    }

    public void initTabHostParams() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9391dc681ad72fdeccc1cf66b08c0e36", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9391dc681ad72fdeccc1cf66b08c0e36", new Class[0], Void.TYPE);
            return;
        }
        // The accent color is passed on as a color resource id; a null UIParams leaves the
        // background unchanged.
        UIParams uiParams = getUIParams();
        if (uiParams != null) {
            setTabBackgroundColor(uiParams.accentColor);
        }
    }

    @Override
    public void onTabChanged(String tabId) {
        if (PatchProxy.isSupport(new Object[]{tabId}, this, changeQuickRedirect, false, "88f04ff8e7bdf04f8e6f0c1cb2012d5d", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tabId}, this, changeQuickRedirect, false, "88f04ff8e7bdf04f8e6f0c1cb2012d5d", new Class[]{String.class}, Void.TYPE);
            return;
        }
        // Only the current indicator is marked selected, and its badge text is cleared, so opening
        // a tab dismisses its badge; this relies on every indicator's tag being the BadgeView set
        // in initTabHosts.
        for (int i = 0, length = mTabHost.getTabWidget().getTabCount(); i < length; i++) {
            View v = mTabHost.getTabWidget().getChildAt(i);
            if (i == mTabHost.getCurrentTab()) {
                v.setSelected(true);
                ((BadgeView) mTabHost.getTabWidget().getChildAt(i).getTag()).setText(null);
            } else {
                v.setSelected(false);
            }
        }
        // Runs after the selection states are updated, with the new current index and its
        // indicator view.
        onTabClicked(mTabHost.getCurrentTab(), mTabHost.getCurrentTabView());
    }

    /**
     * 当tab被选中时调用
     **/
    public void onTabClicked(int index, View tabView) {

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (PatchProxy.isSupport(new Object[]{v, event}, this, changeQuickRedirect, false, "177f9657b5c7671c04931c1cac3be71c", 4611686018427387904L, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{v, event}, this, changeQuickRedirect, false, "177f9657b5c7671c04931c1cac3be71c", new Class[]{View.class, MotionEvent.class}, Boolean.TYPE);
        }
        // Passes the event to the activity's own touch handling before deciding whether to consume
        // it.
        super.onTouchEvent(event);
        // Returns true only for an ACTION_DOWN on the tab that is already current and whose
        // fragment is a TabFragment, which consumes the press; every other case returns false and
        // lets the tab widget handle it.
        if (event.getAction() == MotionEvent.ACTION_DOWN &&
                v.equals(mTabHost.getCurrentTabView())) {
            Fragment currentFragment = getCurrentFragment();
            if (currentFragment == null) {
                return false;
            }
            if (currentFragment instanceof TabFragment) {
                return true;
            }
        }
        return false;
    }

    private Fragment getCurrentFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7e0d70cb6ee6341840a3d17f96714e23", 4611686018427387904L, new Class[0], Fragment.class)) {
            return (Fragment) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7e0d70cb6ee6341840a3d17f96714e23", new Class[0], Fragment.class);
        }
        // Uses the current tab's tag built in initTabHosts and returns null when no fragment is
        // registered under it.
        return getSupportFragmentManager().findFragmentByTag(mTabHost.getCurrentTabTag());
    }

    /**
     * 动态设置tab栏的背景色。
     */
    public void setTabBackgroundColor(int tabBgColorResId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(tabBgColorResId)}, this, changeQuickRedirect, false, "94ced06ff2123159ab8311bd07842ffe", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(tabBgColorResId)}, this, changeQuickRedirect, false, "94ced06ff2123159ab8311bd07842ffe", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        if (mTabHost != null) {
            // The argument is a color resource id, resolved to a color value here, not a color
            // value itself.
            mTabHost.setBackgroundColor(ContextCompat.getColor(this, tabBgColorResId));
        }
    }

    /**
     * 为某个tab设置数字角标注意 tab从0开始
     */
    public void setTabViewBadge(int tabIndex, int number) {
        if (PatchProxy.isSupport(new Object[]{new Integer(tabIndex), new Integer(number)}, this, changeQuickRedirect, false, "cbeccaff32562dfaf58f4197d9c84798", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(tabIndex), new Integer(number)}, this, changeQuickRedirect, false, "cbeccaff32562dfaf58f4197d9c84798", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        if (mTabHost != null) {
            // tabIndex is zero-based, so 1 targets the second tab's badge taken from its indicator
            // tag.
            BadgeView badgeView = (BadgeView) mTabHost.getTabWidget().getChildAt(tabIndex).getTag();
            badgeView.setBadgeCount(number);
        }
    }
}
