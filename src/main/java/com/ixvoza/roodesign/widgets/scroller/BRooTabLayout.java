/*
 * A TabLayout whose tabs each use a custom view inflated from broo_secondary_tab, holding a title,
 * an indicator and a badge. A selection listener registered in the constructor bolds the title and
 * shows the indicator for the selected tab, and reverses both for the tab that loses selection.
 * setBadgeCount sizes, fills or hides the badge of one tab by index. onScrollChanged reports how
 * far the title of the most recently added tab ends from this layout's right edge on screen.
 */
package com.ixvoza.roodesign.widgets.scroller;

import android.content.Context;
import android.graphics.Typeface;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.List;

/**
 * 选项卡列表
 */

public class BRooTabLayout extends TabLayout {
    private LayoutInflater inflater;

    /**
     * Reassigned on every addSecondaryTab call; removeAllTabs in setTitles does not clear it.
     */
    private View lastTitleView;

    private OnTabOffsetRightListener offsetRightListener;


    public BRooTabLayout(Context context) {
        this(context, null);
    }

    public BRooTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BRooTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Registered before any tab exists, so every tab added later gets its style updated on
        // selection changes.
        registerTabSelectedListener();

        inflater = LayoutInflater.from(getContext());
    }

    public void setTitles(List<String> titles){
        // Replaces every existing tab; each title is added with text size 14.
        removeAllTabs();
        for(String title:titles){
            addSecondaryTab(title,14);
        }
    }

    /**
     * 添加二级TAB
     *
     * @param title tab文本
     */
    public final void addSecondaryTab(String title) {
        addSecondaryTab(title, 14);
    }

    /**
     * 添加二级TAB
     *
     * @param title       tab文本
     * @param normalSize  字体大小
     */
    public final void addSecondaryTab(String title, int normalSize) {
        inflater = LayoutInflater.from(getContext());
        //真正添加TAB,执行调用后会add title,count,indicator的View
        //根据这些View的存在，来区分不同tab效果
        TabLayout.Tab tab = newTab();
        // Inflating with this as parent but not attaching gives the view layout params from this
        // layout, while the tab takes ownership of it through setCustomView.
        View tabView = inflater.inflate(com.meituan.android.paladin.b.a(R.layout.broo_secondary_tab), this, false);
        TextView tvTitle = tabView.findViewById(R.id.tab_title);
        tvTitle.setText(title);
        // TextView.setTextSize with one argument reads the value as sp.
        tvTitle.setTextSize(normalSize);

        // The custom view has to be set before addTab: the first tab added to an empty TabLayout
        // is selected at once, and the selection callback needs the title and indicator to be
        // present.
        tab.setCustomView(tabView);
        addTab(tab);
        lastTitleView = tvTitle;
    }

    /**
     * 注册选中选项卡
     */
    private void registerTabSelectedListener(){
        addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                setTabSelectedStyle(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                setTabSelectedStyle(tab, false);

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * 设置选中时的字体样式
     */
    private void setTabSelectedStyle(TabLayout.Tab tab,boolean isSelected){
        View customView = tab.getCustomView();
        // Tabs without a custom view are skipped. A custom view is assumed to contain both
        // tab_title and tab_indicator.
        if (customView != null) {
            TextView tvTabTitle =  customView.findViewById(R.id.tab_title);
            View indicator =  customView.findViewById(R.id.tab_indicator);
            if (isSelected) {
                tvTabTitle.setTypeface(Typeface.DEFAULT_BOLD);
                indicator.setVisibility(VISIBLE);
            } else {
                tvTabTitle.setTypeface(Typeface.DEFAULT);
                indicator.setVisibility(INVISIBLE);
            }
        }
    }

    /**
     * 设置Badge数目
     *
     * @param index    位于此tabLayout的下标，从0开始
     * @param badgeCnt 需要设置的 badge 数目
     */
    public final void setBadgeCount(int index, Integer badgeCnt) {
        // An index outside 0 to getTabCount()-1 is ignored without error.
        if (index >= getTabCount() || index < 0) {
            return;
        }
        TabLayout.Tab tab = getTabAt(index);
        if (tab == null) {
            return;
        }
        View customView = tab.getCustomView();
        if (customView == null) {
            return;
        }

        TextView tvBadge = customView.findViewById(R.id.tab_count);
        TextView tvTabTitle = customView.findViewById(R.id.tab_title);

        int padding = dpToPx(4);
        ViewGroup.LayoutParams params;
        // Three layouts: above 9 uses an oval background, wrap-content size and 4 dp horizontal
        // padding; 1 to 9 uses a fixed 14 dp square; null or at most 0 uses wrap-content size and
        // the badge is hidden. Example: 7 shows a 14 dp "7", 25 shows an oval "25", 150 shows
        // "99+", and 0 hides the badge.
        if (badgeCnt != null && badgeCnt > 9) {
            tvBadge.setBackgroundResource(com.meituan.android.paladin.b.a(R.drawable.broo_bg_red_pop_oval));
            tvBadge.setPadding(padding, 0, padding, 0);
            params = tvBadge.getLayoutParams();
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            tvBadge.setLayoutParams(params);
        } else if(badgeCnt != null && badgeCnt > 0) {
            tvBadge.setBackgroundResource(com.meituan.android.paladin.b.a(R.drawable.broo_bg_red_pop));
            // Clears horizontal padding that an earlier two-digit count may have set, while
            // keeping the vertical padding.
            tvBadge.setPadding(0, tvBadge.getPaddingTop(), 0, tvBadge.getPaddingBottom());
            params = tvBadge.getLayoutParams();
            params.height = params.width = dpToPx(14);
            tvBadge.setLayoutParams(params);
        }else {
            params = tvBadge.getLayoutParams();
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            tvBadge.setLayoutParams(params);
        }

        // Text is set separately from sizing, so null and non-positive counts end up GONE with
        // empty text.
        if (badgeCnt == null || badgeCnt <= 0) {
            tvBadge.setVisibility(GONE);
            tvBadge.setText("");
        } else {
            tvBadge.setText(badgeCnt > 99 ? "99+" : String.valueOf(badgeCnt));
            tvBadge.setVisibility(VISIBLE);
        }
    }

    /**
     * 设置Badge数目
     *
     * @param tvTabTitle    标题控件
     * @param tvBadge       badge控件
     * @param badgeCnt      需要设置的 badge 数目
     */
    private void updateBadge(TextView tvTabTitle,TextView tvBadge,Integer badgeCnt) {
        // Applies the same sizing and text rules as setBadgeCount, except that the 1-to-9 branch
        // leaves the badge's padding unchanged.
        int padding = dpToPx(4);
        ViewGroup.LayoutParams params;
        if (badgeCnt != null && badgeCnt > 9) {
            tvBadge.setBackgroundResource(com.meituan.android.paladin.b.a(R.drawable.broo_bg_red_pop_oval));
            tvBadge.setPadding(padding, 0, padding, 0);
            params = tvBadge.getLayoutParams();
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            tvBadge.setLayoutParams(params);
        } else if(badgeCnt != null && badgeCnt > 0) {
            tvBadge.setBackgroundResource(com.meituan.android.paladin.b.a(R.drawable.broo_bg_red_pop));
            params = tvBadge.getLayoutParams();
            params.height = params.width = dpToPx(14);
            tvBadge.setLayoutParams(params);
        }else {
            params = tvBadge.getLayoutParams();
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            tvBadge.setLayoutParams(params);
        }

        if (badgeCnt == null || badgeCnt <= 0) {
            tvBadge.setVisibility(GONE);
            tvBadge.setText("");
        } else {
            tvBadge.setText(badgeCnt > 99 ? "99+" : String.valueOf(badgeCnt));
            tvBadge.setVisibility(VISIBLE);
        }
    }

    /**
     * 选项卡距离父容器右边距
     * 在视图滚动时执行回调 {@link OnTabOffsetRightListener#onTabOffsetRight} 方法
     */
    public void setTabOffsetRightListener(OnTabOffsetRightListener listener){
        this.offsetRightListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Nothing is reported until a listener is set and at least one tab has been added through
        // addSecondaryTab.
        if(offsetRightListener != null && lastTitleView != null){
            //选项卡的真正上偏移距离为屏幕坐标
            int[] offLocation = new int[2];
            lastTitleView.getLocationOnScreen(offLocation);
            //位于屏幕上的右边距离
            //偏移量+文本宽度-内边距
            int offRight = offLocation[0] + lastTitleView.getWidth() - lastTitleView.getPaddingRight();
            //父容器的右边距离
            int[] parentLocation = new int[2];
            //[1] 为竖直方向
            getLocationOnScreen(parentLocation);
            int parentRight = parentLocation[0] + getWidth();

            int offsetRight = parentRight  - offRight;
            offsetRightListener.onTabOffsetRight(offsetRight);
        }
    }

    private int dpToPx(float dp) {
        // Adding 0.5 before truncating rounds halves up. Example: at density 2.625, 4 dp is 10.5,
        // which becomes 11.0 and then 11 px.
        return (int) (dp * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 选项卡右边的偏移量监听器
     */
    public interface OnTabOffsetRightListener {
        /**
         * 回调方法
         * @param offsetRight   选项卡距离父容器的右边距
         */
        void onTabOffsetRight(int offsetRight);
    }
}
