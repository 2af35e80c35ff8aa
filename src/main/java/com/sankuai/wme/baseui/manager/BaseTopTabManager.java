/*
 * Drives a top tab bar in which each tab shows one fragment inside a shared container. The
 * constructor builds the tabs with the subclass's createTabs, gives them to the PageTab header,
 * and installs TabSwitchHandler as the click listener. On a click, the handler hides the previous
 * fragment, creates or re-shows the target by its TopTabType name tag, commits at once, then
 * notifies listeners. The manager also watches stored PoiInfo changes, forwarding them to
 * onPoiInfoChanged. It loads per-tab badge-disable switches that updateTabBadge enforces.
 * selectTab switches by clicking a header child, not by calling onTabClick directly.
 */
package com.sankuai.wme.baseui.manager;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.meituan.android.common.horn.Horn;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.wme.monitor.MonitorManager2;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.tab.PageTab;
import com.sankuai.wme.utils.AppLogger;

import java.util.HashSet;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.Set;

/**
 * Subclasses supply the tab list, the fragment for each tab type, intent handling and the reaction
 * to store changes.
 */
public abstract class BaseTopTabManager {

    public static final String TAG = "BaseTopTabManager";

    public PageTab pageTab;
    public FragmentActivity activity;
    public int containerId;
    public TabInitListener tabInitListener;
    /**
     * One handler for the manager's lifetime; it holds the current index and type, and resetTabs
     * swaps its list instead of replacing it.
     */
    public final TabSwitchHandler tabAdapter;
    public final Observer poiObserver;
    @NonNull
    public List<PageTab.TabItem> tabs;
    public TabSwitchListener tabSwitchListener;
    public TabSelectedListener tabSelectedListener;
    /**
     * TopTabType values whose dots are forced hidden; filled from stored switches during
     * construction.
     */
    public Set<Integer> disabledBadgeTypes = new HashSet<>();

    public abstract List<PageTab.TabItem> createTabs();

    public abstract void onPoiInfoChanged();

    public interface TabInitListener {
        void onTabInit(PageTab pageTab);
    }

    public interface TabSwitchListener {
        void onTabSwitched(Fragment childFragment, int index);
    }

    public interface TabSelectedListener {
        void onTabSelected(Fragment childFragment, int index, TopTabType type);
    }

    public BaseTopTabManager(FragmentActivity activity, PageTab pageTab, int containerId) {
        this.activity = activity;
        this.pageTab = pageTab;
        this.containerId = containerId;
        // createTabs runs inside this constructor, so a subclass override executes before that
        // subclass's own field initializers have run.
        tabs = createTabs();
        this.pageTab.setHeaders(tabs);
        tabAdapter = new TabSwitchHandler(containerId, tabs);
        this.pageTab.setTabListener(tabAdapter);
        poiObserver = new Observer() {
            @Override
            public void update(Observable o, Object arg) {
                onPoiInfoChanged();
            }
        };
        // onPoiInfoChanged runs whenever SpManager notifies this observer of a PoiInfo change.
        SpManager.getInstance().observe(PoiInfo.class, poiObserver);
        // 初始化 tab 标记管理
        initBadgeConfig();
    }

    // 初始化 tab 标记管理
    private void initBadgeConfig() {
        // Only a stored value of exactly 1 disables the badge; 0, the default when unset, or any
        // other value leaves it enabled. HornBadgeConfigCallback writes updates to storage rather
        // than to this set, so they are read when a manager is next constructed.
        int poiBadgeControl = SpManager.getInstance().getInt(BadgeConstants.DISABLE_POI_BADGE_KEY, 0);
        if (poiBadgeControl == 1) {
            disabledBadgeTypes.add(TopTabType.POI_OPS.getValue());
        }
        int mineBadgeControl = SpManager.getInstance().getInt(BadgeConstants.DISABLE_MINE_BADGE_KEY, 0);
        if (mineBadgeControl == 1) {
            disabledBadgeTypes.add(TopTabType.SETTING.getValue());
        }

        // 监听 Horn 配置变化
        Horn.register(BadgeConstants.HORN_CONFIG_KEY, new HornBadgeConfigCallback(this));
    }

    private void runOnMainThread(@NonNull Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(runnable);
        }
    }

    public void updateTabCount(TopTabType tabType, int count) {
        // indexOf yields -1 for a type not in the current tabs, and that index is handed to
        // PageTab unchanged.
        int index = tabAdapter.indexOf(tabType);
        pageTab.updateCount(index, count);
    }

    /**
     * 统一管控Tab的标记显示
     */
    public final void updateTabBadge(TopTabType tabType, boolean isShow) {
        // 检查是否禁止显示某个标记类型
        boolean isBadgeDisabled = disabledBadgeTypes.contains(tabType.getValue());

        AppLogger.logInfo(TAG, "=== 更新tab红点, tabType=" + tabType + ", isShow=" + isShow +
                ", 是否禁止显示=" + isBadgeDisabled);

        int index = tabAdapter.indexOf(tabType);
        // A disabled type always gets a hidden dot whatever isShow says; with POI_OPS disabled,
        // updateTabBadge(POI_OPS, true) still passes false.
        pageTab.setDotVisible(index, isBadgeDisabled ? false : isShow);
    }

    private void setTabInitListener(TabInitListener tabInitListener) {
        this.tabInitListener = tabInitListener;
    }

    private void setTabSwitchListener(TabSwitchListener listener) {
        this.tabSwitchListener = listener;
    }

    public void setTabSelectedListener(TabSelectedListener tabSelectedListener) {
        this.tabSelectedListener = tabSelectedListener;
    }

    public abstract void handleIntent(Intent intent);

    public void unregisterPoiObserver() {
        SpManager.getInstance().observeList(PoiInfo.class, poiObserver);
    }

    public abstract Fragment createFragment(TopTabType tabType);

    @Nullable
    private Fragment findFragmentByTag2(String fragmentTag) {
        AppLogger.logInfo(TAG, "find fragment by tag : " + fragmentTag);
        FragmentManager manager = activity.getSupportFragmentManager();
        return manager.findFragmentByTag(fragmentTag);
    }

    @Nullable
    public final Fragment getFragment(TopTabType tabType) {
        // Null if the tab's fragment has not been added yet, since fragments are created on first
        // click, or if clearFragments removed it.
        return findFragmentByTag2(tabType.name());
    }

    @Nullable
    public final TopTabType getCurrentTabType2() {
        return tabAdapter.getCurrentType();
    }

    private void onUnreadCountChanged(int index) {
        tabAdapter.currentIndex = index;
    }

    public void onTabPositionChanged(int tabPosition) {

    }

    public final int getCurrentIndex() {
        return tabAdapter.getCurrentIndex();
    }

    // Rebuilds the tabs, e.g. after a store change, and hands them to the header and the switcher.
    public void resetTabs() {
        tabs = createTabs();
        pageTab.setHeaders(tabs);
        // setTabs resets the current index and type to none, so the next click hides nothing
        // through getFragmentAt. Old fragments whose types are still in the new list are hidden by
        // the click loop; others are left as they are.
        resetTabs(tabs);
    }

    private void resetTabs(@NonNull List<PageTab.TabItem> tabItems) {
        tabAdapter.setTabs(tabItems);
    }

    public final int getTabIndex(TopTabType tabType) {
        return tabAdapter.indexOf(tabType);
    }

    public final String getCurrentTabTag() {
        int index = getCurrentIndex();
        // Before any tab is chosen the index is -1, so an empty string is returned.
        if (index >= 0 && index < tabs.size()) {
            return tabs.get(index).title;
        }
        return "";
    }

    public void selectTab(@NonNull TopTabType tabType) {
        AppLogger.logInfo(TAG, "set selection : " + tabType.name());
        // Re-selecting the current tab returns early, so no transaction runs and no listener fires
        // again.
        if (tabAdapter.getCurrentType() == tabType) {
            AppLogger.logInfo(TAG, "same as current tab, abort switch tab");
            return;
        }
        if (isTabAdapterEmpty()) {
            AppLogger.logInfo(TAG, "mTabAdapter data empty");
            return;
        }

        // A type missing from the tabs gives -1 and is ignored; otherwise the header's child view
        // at that index is clicked.
        int index = tabAdapter.indexOf(tabType);

        if (index != -1) {
            pageTab.getChildAt(index).performClick();
        }
    }

    public void onResumeTab() {

    }

    private boolean isTabAdapterEmpty() {
        return tabAdapter.isEmpty();
    }

    /**
     * Records which tab is shown; currentIndex -1 with currentType null means none has been chosen
     * since creation or the last setTabs.
     */
    public final class TabSwitchHandler implements PageTab.TabClickListener {


        public int containerId;
        public List<PageTab.TabItem> tabs;
        public int currentIndex = -1;
        public TopTabType currentType = null;

        public TabSwitchHandler(int containerId, List<PageTab.TabItem> tabs) {
            this.containerId = containerId;
            this.tabs = tabs;
        }

        private void setTabs(@NonNull List<PageTab.TabItem> tabs) {
            this.currentIndex = -1;
            this.currentType = null;

            this.tabs = tabs;
        }

        /**
         * Returns null for a null list or an out-of-range index, including -1 on the first click.
         */
        private Fragment getFragmentAt(int index) {
            if (tabs == null) {
                return null;
            }
            if (index >= 0 && index < tabs.size()) {
                PageTab.TabItem tabItem = tabs.get(index);
                AppLogger.logInfo(TAG, "tab object " + tabItem.subtitle + ": "
                        + tabItem.title + "\t" + tabItem.tabType);
                // The tab's stored int type is mapped back to its enum, and the enum name is the
                // fragment tag.
                final String tag = TopTabType.fromValue(tabItem.tabType).name();
                return findFragmentByTag2(tag);
            }
            return null;
        }

        @Override
        public final void onTabClick(int index) {
            FragmentManager manager = activity.getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            // On the first click currentIndex is -1, so nothing is hidden here.
            Fragment needHide = getFragmentAt(currentIndex);
            if (needHide != null) {
                // A TabVisibilityAware fragment is told before its hide is queued in the
                // transaction.
                if (needHide instanceof TabVisibilityAware) {
                    ((TabVisibilityAware) needHide).onTabHide();
                }
                transaction.hide(needHide);
            }
            int tabSize = tabs.size();
            boolean fragmentAttached = false;
            Fragment targetFragment = null;
            // Every tab is checked, not only the previous one, so fragments of all non-target tabs
            // found by tag end up hidden.
            for (int i = 0; i < tabSize; ++i) {
                PageTab.TabItem tabItem = tabs.get(i);
                AppLogger.logInfo(TAG, "tab object " + tabItem.subtitle + ": "
                        + tabItem.title + "\t" + tabItem.tabType);
                TopTabType tabType = TopTabType.fromValue(tabItem.tabType);
                final String tabTag = tabType.name();
                Fragment fragment = findFragmentByTag2(tabTag);
                if (i == index) {
                    if (fragment == null) {
                        // Created only when no fragment with this tag exists in the
                        // FragmentManager.
                        fragment = createFragment(tabType);
                        AppLogger.logDebug(TAG, "create top fragment by type: "
                                + tabType + "\tclass:" + fragment.getClass().getSimpleName());
                    }
                    // Records whether the fragment was already added before this click; it is
                    // false for a new one, which later suppresses the switch callbacks.
                    fragmentAttached = fragment.isAdded();
                    if (!fragmentAttached) {
                        transaction.add(containerId, fragment, tabTag);
                    }
                    MonitorManager2.getInstance().trackFragment(fragment);
                    transaction.show(fragment);
                    currentIndex = i;
                    currentType = tabType;
                    targetFragment = fragment;
                } else {
                    // The previous tab's fragment is skipped because it was already hidden above.
                    if (fragment != null && fragment != needHide) {
                        transaction.hide(fragment);
                    }
                }
            }
            // commitAllowingStateLoss lets the switch go through even after state is saved.
            // executePendingTransactions applies it now, so the target's view exists for the check
            // below.
            transaction.commitAllowingStateLoss();
            manager.executePendingTransactions();

            // The switch callbacks fire only when returning to a fragment that was already added
            // and has a view. For example, a first click on a tab creates its fragment and fires
            // only onTabSelected.
            if (fragmentAttached && tabSwitchListener != null && targetFragment != null &&
                    targetFragment.getView() != null) {
                onPoiInfoChanged();
                tabSwitchListener.onTabSwitched(targetFragment, currentIndex);
                BaseTopTabManager.this.onTabChanged(currentIndex);
            }
            // Fires on every click that yields a target fragment, including the first visit to a
            // tab.
            if (tabSelectedListener != null && targetFragment != null) {
                tabSelectedListener.onTabSelected(targetFragment, currentIndex, currentType);
            }
        }

        private int getCurrentIndex() {
            return currentIndex;
        }

        @Nullable
        private TopTabType getCurrentType() {
            return currentType;
        }

        private int getTabCount() {
            return tabs == null ? 0 : tabs.size();
        }

        public final boolean isEmpty() {
            return getTabCount() <= 0;
        }

        private void clickTab(int index) {
            if (pageTab != null && currentIndex != index) {
                pageTab.getChildAt(index).performClick();
            }

        }

        /**
         * Linear search over the stored int types; the first match wins, and -1 is returned when
         * there is no match or no list.
         */
        public final int indexOf(TopTabType tabType) {
            AppLogger.logInfo(TAG, "get index for tab : " + tabType.name());
            int tabCount = getTabCount();
            for (int i = 0; i < tabCount; ++i) {
                PageTab.TabItem tab = tabs.get(i);
                if (tab.tabType == tabType.getValue()) {
                    return i;
                }
            }
            return -1;
        }
    }

    /**
     * Removes every fragment in the activity's support FragmentManager, not only tab fragments,
     * and logs any exception instead of throwing.
     */
    public final void clearFragments() {
        try {
            // Clears the header's selected index; tabAdapter's current index is left as is, but
            // its fragment can no longer be found by tag, so the next click hides nothing.
            pageTab.selectedIndex = -1;
            FragmentManager manager = activity.getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            List<Fragment> fragments = manager.getFragments();
            for (Fragment fragment : fragments) {
                transaction.remove(fragment);
            }
            transaction.commitAllowingStateLoss();
            manager.executePendingTransactions();
            unregisterPoiObserver();
        } catch (Exception e) {
            AppLogger.logExceptionTagged(TAG, e);
        }
    }

    /**
     * Called after a switch back to an already-added tab; empty by default so subclasses can
     * override it.
     */
    public void onTabChanged(int index) {

    }
}
