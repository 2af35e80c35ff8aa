/*
 * Hosts a top tab strip with the tab fragments placed in the content container. onCreate builds
 * the tab list, gives the same list to the PageTab headers and to a TabAdapter, then asks the
 * adapter to select tab 0. On each selection the adapter runs one fragment transaction over all
 * tabs, showing the chosen tab's fragment, creating it through createFragment when the
 * FragmentManager has none, and hiding the others; it then calls the optional TabChangedListener
 * only for a fragment that had already been added. Most methods first defer to PatchProxy when
 * PatchProxy.isSupport returns true.
 */
package com.sankuai.wme.order.transfer;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.baseui.manager.TopTabType;
import com.sankuai.wme.common.AppContext;
import com.sankuai.wme.monitor.FragmentMonitor;
import com.sankuai.wme.order.view.OrderEntryFragment;
import com.sankuai.wme.tab.PageTab;

import java.util.ArrayList;
import java.util.List;

/**
 * Tab host. Each tab's fragment is added once under its TopTabType name as the tag, and
 * afterwards it is only shown or hidden.
 */
public class OrderTransferActivity extends BaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by ButterKnife.bind in onCreate, so it is null until then; performTabClick checks it
     * before clicking.
     */
    @BindView(R.id.tabs)
    public PageTab mTabs;
    /**
     * Optional; null until setOnTabChangedListener is called, and onTabSelected checks for null
     * before notifying.
     */
    private TabChangedListener mOnTabChangedListener;
    private TabAdapter mTabAdapter;
    /**
     * The one list given to both the header and TabAdapter, so header position i and adapter tab i
     * describe the same tab.
     */
    private List<PageTab.TabItem> tabObjects;

    static {
        b.a("f284fddfcba5707fe623cb79066c6bd7");
    }

    /**
     * Receives the shown fragment and its position after a switch, but only when that fragment had
     * been added before; a first-time creation does not trigger it.
     */
    public interface TabChangedListener {
        void onTabChanged(Fragment fragment, int index);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Object[] os = {savedInstanceState};
        ChangeQuickRedirect changeQuickRedirect = OrderTransferActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "c892e61e70325183650eb31172de970f",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "c892e61e70325183650eb31172de970f");
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(b.a(R.layout.order_activity_order_transfer));
        // Binding must follow setContentView, since it looks up R.id.tabs in the inflated layout
        // and mTabs is used right after.
        ButterKnife.bind(this);

        tabObjects = createTabList();
        mTabs.setHeaders(tabObjects);
        mTabAdapter = new TabAdapter(R.id.content, tabObjects);
        mTabs.setTabListener(mTabAdapter);
        // selectedIndex starts at -1, so performTabClick(0) passes its check on first launch and
        // clicks header child 0 instead of calling onTabSelected directly.
        mTabAdapter.performTabClick(0);
    }

    private ArrayList<PageTab.TabItem> createTabList() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = OrderTransferActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "aaeb70e923cb8225af01f166fc13f948",
                4611686018427387904L)) {
            return (ArrayList<PageTab.TabItem>) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "aaeb70e923cb8225af01f166fc13f948");
        }
        ArrayList<PageTab.TabItem> tabs = new ArrayList<>();
        // Tags come from TopTabType names, so two tabs of one type would share a fragment.
        tabs.add(createTabObject("订单", b.a(R.drawable.order_menu_selector), TopTabType.ORDER));
        // The list holds a single tab, so 0 is the only position that matches a tab in
        // onTabSelected.
        return tabs;
    }

    private PageTab.TabItem createTabObject(String title, int iconResId, TopTabType topTabType) {
        Object[] os = {title, new Integer(iconResId), topTabType};
        ChangeQuickRedirect changeQuickRedirect = OrderTransferActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "cd82e254fbc06afa7986ac28ded8914f",
                4611686018427387904L)) {
            return (PageTab.TabItem) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "cd82e254fbc06afa7986ac28ded8914f");
        }
        // tabType carries the enum value, which onTabSelected maps back with fromValue. 0L and 3
        // are passed to PageTab.TabItem as given.
        return new PageTab.TabItem(title, 0L, 3, iconResId, topTabType.getValue());
    }

    @Nullable
    private Fragment findFragmentByTag(String tag) {
        Object[] os = {tag};
        ChangeQuickRedirect changeQuickRedirect = OrderTransferActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "f3bf890a5314e1a9b561fc3579b82a8a",
                4611686018427387904L)) {
            return (Fragment) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "f3bf890a5314e1a9b561fc3579b82a8a");
        }
        // Returns null when nothing was added under this tag, which is how onTabSelected decides
        // to create the fragment.
        return getSupportFragmentManager().findFragmentByTag(tag);
    }


    public void setOnTabChangedListener(TabChangedListener onTabChangedListener) {
        mOnTabChangedListener = onTabChangedListener;
    }

    /**
     * Keeps the container id, the tab list and the current position, and turns each selection into
     * one FragmentTransaction that shows one tab's fragment and hides the rest.
     */
    private final class TabAdapter implements PageTab.TabListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        private int containerId;
        private List<PageTab.TabItem> tabs;
        /**
         * -1 means no tab shown yet; onTabSelected sets it to the position it shows, and
         * performTabClick compares against it.
         */
        private int selectedIndex;

        public TabAdapter(int containerId, List<PageTab.TabItem> tabs) {
            Object[] os = {OrderTransferActivity.this, new Integer(containerId), tabs};
            ChangeQuickRedirect changeQuickRedirect = TabAdapter.changeQuickRedirect;
            if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "e32fb5f6e78062a564837499b4e344e3",
                    6917529027641081856L)) {
                PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "e32fb5f6e78062a564837499b4e344e3");
                return;
            }
            selectedIndex = -1;
            this.containerId = containerId;
            this.tabs = tabs;
        }

        private void resetTabs(@NonNull List<PageTab.TabItem> tabs) {
            selectedIndex = -1;
            this.tabs = tabs;
        }

        @Override
        public final void onTabSelected(int index) {
            Object[] os = {new Integer(index)};
            ChangeQuickRedirect changeQuickRedirect = TabAdapter.changeQuickRedirect;
            if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "b155cea13b9724d2797a204bdb0ae936",
                    4611686018427387904L)) {
                PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "b155cea13b9724d2797a204bdb0ae936");
                return;
            }
            FragmentManager fragmentManager = getSupportFragmentManager();
            // All add, show and hide steps share this one transaction, so the switch is applied as
            // a single commit.
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            int tabCount = tabs.size();
            Fragment fragment = null;
            boolean added = false;
            // If index matches no tab, for example 1 with the single ORDER tab, every existing
            // fragment is hidden, selectedIndex is left unchanged and no listener call happens.
            for (int i = 0; i < tabCount; i++) {
                PageTab.TabItem tab = tabs.get(i);
                TopTabType topTabType = TopTabType.fromValue(tab.tabType);
                // The enum name is the tag, e.g. ORDER, so the same fragment is found on every
                // later selection of that tab.
                String fragmentTag = topTabType.name();
                // Looked up for every tab, not only the chosen one, so the other tabs' fragments
                // can be hidden.
                Fragment curFragment = findFragmentByTag(fragmentTag);
                if (i == index) {
                    if (curFragment == null) {
                        curFragment = createFragment(topTabType);
                    }
                    // Captured before the add below, so it is false for a freshly created fragment
                    // and true for one already in the manager; the listener check later depends on
                    // this.
                    added = curFragment.isAdded();
                    if (!added) {
                        fragmentTransaction.add(containerId, curFragment, fragmentTag);
                    }
                    // Registration runs on every selection of the tab, not only when the fragment
                    // is created.
                    FragmentMonitor.getInstance().register(curFragment);
                    fragmentTransaction.show(curFragment);
                    selectedIndex = i;
                    fragment = curFragment;

                } else if (curFragment != null) {
                    // Tabs whose fragment was never created have nothing to hide and are skipped.
                    fragmentTransaction.hide(curFragment);
                }
            }
            fragmentTransaction.commitAllowingStateLoss();
            // Running the pending commit right away lets the view check below see the fragment's
            // state after this switch.
            fragmentManager.executePendingTransactions();

            // Worked case: the first selection of ORDER creates the fragment, so added is false
            // and nothing is sent; a later selection finds it added and, if its view exists,
            // reports the fragment with selectedIndex 0.
            if (added && mOnTabChangedListener != null && fragment != null && fragment.getView() != null) {
                mOnTabChangedListener.onTabChanged(fragment, selectedIndex);
            }

        }

        private int getTabCount() {
            Object[] os = new Object[0];
            ChangeQuickRedirect changeQuickRedirect = TabAdapter.changeQuickRedirect;
            if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "486b954f98d531d8cf25675db6fc4855",
                    4611686018427387904L)) {
                return (Integer) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                        "486b954f98d531d8cf25675db6fc4855");
            }
            return tabs == null ? 0 : tabs.size();
        }

        private boolean hasNoTabs() {
            Object[] os = new Object[0];
            ChangeQuickRedirect changeQuickRedirect = TabAdapter.changeQuickRedirect;
            if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "d0a1683a943e050c98b11b5ae6715821",
                    4611686018427387904L)) {
                return (Boolean) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                        "d0a1683a943e050c98b11b5ae6715821");
            }
            return getTabCount() <= 0;
        }

        private Fragment createFragment(TopTabType topTabType) {
            Object[] os = {topTabType};
            ChangeQuickRedirect changeQuickRedirect = TabAdapter.changeQuickRedirect;
            if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "3dac81b61b01925f85a3dc09148424e4",
                    4611686018427387904L)) {
                return (Fragment) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                        "3dac81b61b01925f85a3dc09148424e4");
            }
            // Every type yields an OrderEntryFragment; a type other than ORDER throws
            // IllegalArgumentException when AppContext.isDebug() is true and otherwise falls back
            // to OrderEntryFragment.
            switch (topTabType) {
                case ORDER:
                    return new OrderEntryFragment();
                default:
                    if (AppContext.isDebug()) {
                        throw new IllegalArgumentException("un-support topTabType:" + topTabType);
                    }
                    return new OrderEntryFragment();
            }
        }

        public final void performTabClick(int index) {
            Object[] os = {new Integer(index)};
            ChangeQuickRedirect changeQuickRedirect = TabAdapter.changeQuickRedirect;
            if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "bb98ca8024f9585ddb66c4c26b79311c",
                    4611686018427387904L)) {
                PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "bb98ca8024f9585ddb66c4c26b79311c");
                return;
            }
            // Skips the click when mTabs is not bound or the position is already selected; index
            // must be a position within the header's children, since getChildAt's result is
            // clicked directly.
            if (mTabs != null && selectedIndex != index) {
                mTabs.getChildAt(index).performClick();
            }
        }
    }

}
