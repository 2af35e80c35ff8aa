/*
 * Builds a TabLayout whose tabs each use a custom view inflated from the order tab layout, with
 * the title text set from a list. A selection listener, registered at construction, restyles tabs
 * as selection moves: the selected tab gets a bold title and a visible indicator, and the tab
 * losing selection gets a different typeface and a hidden indicator. setTitles rebuilds the whole
 * tab set on each call.
 */
package com.sankuai.wme.order.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.List;

public class BaseTabLayout extends TabLayout {
    static {
        com.meituan.android.paladin.b.a("df94ab2eed50313944a841f6fd76077a");
    }

    public BaseTabLayout(Context context) {
        this(context, null);
    }

    public BaseTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Registering here puts the listener in place before setTitles can add any tab, so
        // selection changes on those tabs reach it.
        addTabListener();
    }

    /**
     * The list must not be null, since the loop dereferences it; an empty list leaves the layout
     * with no tabs.
     */
    public void setTitles(List<String> tabs) {
        // Clearing first makes a second call replace the tabs instead of appending to them.
        removeAllTabs();
        for (String title : tabs) {
            TabLayout.Tab tab = newTab();
            // attachToRoot is false so the inflated view gets this layout's params but is attached
            // only through setCustomView below.
            View tabView =
                    LayoutInflater.from(getContext())
                            .inflate(com.meituan.android.paladin.b.a(R.layout.order_tag_tab), this, false);
            TextView titleView = (TextView) tabView.findViewById(R.id.tab_title);
            titleView.setText(title);
            // The custom view must contain tab_title and tab_indicator, because updateTabStyle
            // looks both up on each selection change.
            tab.setCustomView(tabView);
            addTab(tab);
        }
    }

    private void addTabListener() {
        TabStyleListener listener = new TabStyleListener(this);
        addOnTabSelectedListener(listener);
    }

    /**
     * Holds the owning layout, but only the Tab passed to each callback is used to find the views
     * to restyle.
     */
    static final class TabStyleListener implements TabLayout.OnTabSelectedListener {

        private final BaseTabLayout layout;

        TabStyleListener(BaseTabLayout tabLayout) {
            this.layout = tabLayout;
        }

        private void updateTabStyle(TabLayout.Tab tab, boolean selected) {
            View customView = tab.getCustomView();
            // Tabs created without a custom view are skipped, so only tabs from setTitles are
            // restyled.
            if (customView != null) {
                TextView titleView = (TextView) customView.findViewById(R.id.tab_title);
                View indicatorView = customView.findViewById(R.id.tab_indicator);
                if (selected) {
                    titleView.setTypeface(Typeface.DEFAULT_BOLD);
                    indicatorView.setVisibility(View.VISIBLE);
                } else {
                    titleView.setTypeface(Typeface.MONOSPACE);
                    // INVISIBLE rather than GONE keeps the indicator's space, so the tab's size
                    // does not change with selection.
                    indicatorView.setVisibility(View.INVISIBLE);
                }
            }
        }

        @Override
        public final void onTabSelected(TabLayout.Tab tab) {
            updateTabStyle(tab, true);
        }

        @Override
        public final void onTabUnselected(TabLayout.Tab tab) {
            updateTabStyle(tab, false);
        }

        /**
         * Reselecting an already selected tab leaves its style as it is.
         */
        @Override
        public final void onTabReselected(TabLayout.Tab tab) {

        }
    }
}
