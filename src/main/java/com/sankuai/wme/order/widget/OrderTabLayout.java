/*
 * A TabLayout for order tabs that builds one inflated custom view per title, restyles a tab's
 * title and indicator as it is selected or unselected, shows a count badge on a chosen tab, and,
 * on each scroll, reports how far the last title's text edge sits from the strip's right edge.
 * setTitles must run first: badge updates and restyling look inside the custom views it creates,
 * and the scroll report needs the title view it records last. The constructor attaches the
 * selection listener once, and that listener handles tabs added at any later time.
 */
package com.sankuai.wme.order.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.utils.text.DimensionUtils;

import java.util.List;

public class OrderTabLayout extends TabLayout {
    /**
     * Receives the offset computed in onScrollChanged; while null, nothing is reported.
     */
    public TabOffsetListener tabOffsetListener;
    /**
     * Reassigned on each loop pass so it ends as the last tab's title; an empty list leaves the
     * earlier view in place.
     */
    public View lastTitleView;

    static {
        Paladin.record("a372550d76254d24296380ec8aad91fa");
    }

    public OrderTabLayout(Context context) {
        this(context, null);
    }

    public OrderTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Both shorter constructors chain to this one, so the listener is attached whichever
        // constructor is used.
        addTabListener();
    }

    public void setTitles(List<String> titles) {
        removeAllTabs();
        LayoutInflater.from(getContext());
        for (String title : titles) {
            TabLayout.Tab tab = newTab();
            // The cast requires the context to be an Activity; attachToRoot is false so that
            // addTab, not the inflater, places the view.
            View LayoutInflaterHelper =
                    com.sankuai.wme.inflater.ViewPreInflater.getInstance().inflate((Activity) getContext(),
                            Paladin.trace(R.layout.order_secondary_tab), this, false, null);
            TextView titleTv = (TextView) LayoutInflaterHelper.findViewById(R.id.tab_title);
            titleTv.setText(title);
            tab.setCustomView(LayoutInflaterHelper);
            addTab(tab);
            lastTitleView = titleTv;
        }
    }

    private void addTabListener(){
        this.addOnTabSelectedListener(new OnTabSelectedListener() {
            /**
             * 封装 选中和未选中样式设置
             * @param tab 当前 tab
             * @param isSelected 当前选中状态, true 为选中, false 为未选中
             */
            private void updateTabStyle(TabLayout.Tab tab, boolean isSelected) {
                // Tabs without a custom view are left unstyled.
                View customView = tab.getCustomView();
                if (customView != null) {
                    TextView titleTv = (TextView) customView.findViewById(R.id.tab_title);
                    View indicatorView = customView.findViewById(R.id.tab_indicator);
                    if (isSelected) {
                        titleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                        titleTv.setTypeface(Typeface.DEFAULT_BOLD);
                        indicatorView.setVisibility(View.VISIBLE);
                    } else {
                        titleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                        titleTv.setTypeface(Typeface.DEFAULT);
                        // INVISIBLE rather than GONE keeps the indicator's space, so the title
                        // does not shift when selection changes.
                        indicatorView.setVisibility(View.INVISIBLE);
                    }
                }
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                updateTabStyle(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabStyle(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * 更新tab的角标数量
     * @param index 第几个tab
     * @param count 角标数量
     */
    public void updateTabCount(int index, Integer count) {
        // An out-of-range index, a missing tab or a missing custom view are ignored without error.
        if (index >= getTabCount() || index < 0) {
            return;
        }
        if (getTabAt(index) == null) {
            return;
        }
        View customView = getTabAt(index).getCustomView();
        if (customView == null) {
            return;
        }
        TextView countView = (TextView) customView.findViewById(R.id.tab_count);
        applyBadgeStyle(countView, count);
    }

    private void applyBadgeStyle(TextView countView, Integer count) {
        // Counts above 9 need two or more digits, so they get the oval background with 4dp side
        // padding. A null count falls through like zero: the badge is hidden and its text cleared.
        // For example, 150 gives the oval and "99+", 5 gives the plain background and "5".
        if (count != null && count.intValue() > 9) {
            countView.setBackgroundResource(Paladin.trace(R.drawable.bg_order_red_pop_oval));
            int padding = (int) DimensionUtils.getDimen(R.dimen._4dp);
            countView.setPadding(padding, 0, padding, 0);
        } else {
            countView.setBackgroundResource(Paladin.trace(R.drawable.bg_order_red_pop));
            countView.setPadding(0, 0, 0, 0);
        }
        if (count != null && count.intValue() > 0) {
            countView.setText(count.intValue() > 99 ? "99+" : String.valueOf(count));
            countView.setVisibility(View.VISIBLE);
        } else {
            countView.setVisibility(View.GONE);
            countView.setText("");
        }
    }

    public void setTabOffsetRightListener(TabOffsetListener tabOffsetListener) {
        this.tabOffsetListener = tabOffsetListener;
    }


    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (tabOffsetListener != null && lastTitleView != null) {
            int []location = new int[2];
            lastTitleView.getLocationOnScreen(location);
            // Screen x where the title's text ends: left edge plus width minus right padding.
            int titleOffsetRight = lastTitleView.getWidth() + location[0] - lastTitleView.getPaddingRight();
            int [] currentLocation = new int[2];
            this.getLocationOnScreen(currentLocation);
            int tabRight = currentLocation[0] + this.getWidth();
            // Example: strip at x 0 with width 1080, title at x 900 with width 200 and right
            // padding 20, gives 1080 − 1080 = 0. A positive value is free space to the right, a
            // negative one means the text runs past the edge.
            int offsetRight = tabRight - titleOffsetRight;
            tabOffsetListener.onOffsetRight(offsetRight);
        }
    }

    public interface TabOffsetListener {
        void onOffsetRight(int offsetRight);
    }
}
