/*
 * Lays out tabs side by side with equal widths, keeps them in a map by key, and tracks one
 * selected tab. addTab adds each tab's view, and gives it a click listener bound to the tab's key
 * when the view has none. A click looks up that key, calls onTabUnselected on the old tab and
 * onTabSelected on the new one, records the new tab, then tells the layout-level listener.
 * setCurrentItem changes the selection from code through the same tab callbacks but does not call
 * the layout-level listener.
 */
package com.sankuai.meituan.retail.widget.tablayout;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutCompat;
import android.util.AttributeSet;
import android.view.View;

import com.meituan.android.paladin.Paladin;

import java.util.HashMap;
import java.util.Map;

/**
 * Tab layout that lays out its tabs horizontally with equal weight.
 */
public class SGTabLayout extends LinearLayoutCompat {

    /**
     * Holds one entry per Tab.key. A duplicate key replaces only the map entry, so the older view
     * stays laid out, and clicks on it now resolve to the newer tab.
     */
    public final Map<String, Tab> tabs = new HashMap<>();

    //Current selected tab.
    @Nullable
    public Tab selectedTab;

    @Nullable
    public OnTabChangeListener tabChangeListener;

    static {
        Paladin.record(9000219635801769847L);
    }

    public SGTabLayout(Context context) {
        super(context);
        initHorizontal();
    }

    public SGTabLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initHorizontal();
    }

    public SGTabLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initHorizontal();
    }

    /**
     * Runs after super in every constructor, so the orientation is horizontal even if XML
     * attributes set another one.
     */
    private void initHorizontal() {
        setOrientation(LinearLayoutCompat.HORIZONTAL);
    }

    /**
     * Add a tab.
     * If there are same unique keys, later added item will override the former one.
     */
    public final void addTab(Tab tab) {
        if (tab == null) {
            return;
        }
        final View tabView = tab.view;
        if (tabView == null) {
            return;
        }
        // A listener the caller already set is kept, so clicks on that view do not change the
        // selection.
        if (!tabView.hasOnClickListeners()) {
            tabView.setOnClickListener(new TabClickListener(tab.key));
        }
        addView(tabView, getChildLayoutParams());
        tabs.put(tab.key, tab);
    }

    /**
     * There is no equality check: passing the current key unselects and then reselects that tab.
     * An unknown key unselects the old tab and leaves selectedTab null.
     */
    public void setCurrentItem(String key) {
        if (selectedTab != null && selectedTab.callback != null) {
            selectedTab.callback.onTabUnselected(selectedTab);
        }
        selectedTab = findTab(key);
        if (selectedTab != null && selectedTab.callback != null) {
            selectedTab.callback.onTabSelected(selectedTab);
        }
    }

    public LayoutParams getChildLayoutParams() {
        // Zero width plus weight 1 splits the width evenly; for example, three tabs in 300px get
        // 100px each.
        LayoutParams params = new LayoutParams(0, LayoutParams.MATCH_PARENT);
        params.weight = 1.0f;
        return params;
    }

    public final Tab findTab(String key) {
        return tabs.get(key);
    }

    public void setOnTabChangeListener(OnTabChangeListener tabChangeListener) {
        this.tabChangeListener = tabChangeListener;
    }

    /**
     * Internal tab click listener.
     */
    private final class TabClickListener implements OnClickListener {

        public String tabKey = null;

        public TabClickListener(String tabKey) {
            this.tabKey = tabKey;
        }

        @Override
        public final void onClick(View view) {
            final Tab tabClicked = findTab(tabKey);
            // Stops on keys that are no longer mapped and on repeat clicks, so the callbacks fire
            // only on a real change.
            if (tabClicked == null || selectedTab == tabClicked) {
                return;
            }
            if (selectedTab != null && selectedTab.callback != null) {
                selectedTab.callback.onTabUnselected(selectedTab);
            }
            if (tabClicked.callback != null) {
                tabClicked.callback.onTabSelected(tabClicked);
            }
            // This is set after both callbacks, so during onTabSelected the layout still reports
            // the previous tab as selected.
            selectedTab = tabClicked;
            if (tabChangeListener != null) {
                tabChangeListener.onTabChanged(selectedTab);
            }
        }
    }
}
