/*
 * Shows a row of tabs in a horizontal scroll view, keeps one selected index, animates an underline
 * indicator between tabs and can be linked to a ViewPager. setTabs turns each Tab into its custom
 * view or a new MtTabView inside a SlidingTabLayout strip, sized by tabMode: weighted shares in
 * MODE_FIXED, set widths in MODE_SCROLLABLE, and in MODE_POPUP just the first popupOffset tabs,
 * with the rest listed in a TabPopupWindow grid. Tab clicks, popup clicks, ViewPager drags and
 * code calls all select through setSelectedTab, which moves the indicator, marks views selected,
 * refreshes the grid and notifies listeners. Styled attributes are read before the strip is built,
 * because its constructor copies the indicator and bottom-line values.
 */
package com.meituan.android.uitool.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.annotation.Dimension;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Holds exactly one direct child, the SlidingTabLayout in tabContainer. applyTabMode re-adds it
 * with a width that depends on the mode, so whether the bar can scroll is decided by that width
 * and not by the scroll view itself.
 */
public class MtTabLayout extends HorizontalScrollView {
    /**
     * Marks that nothing is selected yet. selectedTabPosition starts at this value, and
     * setSelectedTab ignores any negative position, so it is never passed on to listeners.
     */
    public static final int NO_INDEX = -1;

    /**
     * 标签模式：固定宽度
     * 声明Tab页时，忽略width的设置，总宽度固定适配宽度，按weight分配（未指定weight时平分）
     */
    public static final int MODE_FIXED = 0;

    /**
     * 标签模式：可滚动
     * 声明Tab页时，若未指定width的值，每个Tab的宽度为默认值，总宽度大于屏幕宽度时可左右滚动
     * 若有值，按指定的宽度显示
     */
    public static final int MODE_SCROLLABLE = 1;

    /**
     * 标签模式：弹出窗口
     * 显示前几个Tab，超出的部分通过弹出窗显示
     */
    public static final int MODE_POPUP = 2;

    //弹出窗口默认按几列显示
    public static final int DEFAULT_POPUP_COLUMNS = 4;

    //存储标签图标显示模式
    //图标在文字上方
    public static final int ICON_TOP = 0;
    //图标在文字下方
    public static final int ICON_BOTTOM = 1;
    //图标在文字左侧
    public static final int ICON_START = 2;
    //图标在文字右侧
    public static final int ICON_END = 3;

    //存储标签指示器显示位置
    //在Tab容器顶部
    public static final int INDICATOR_POSITION_TOP = 0;
    //在Tab容器底部
    public static final int INDICATOR_POSITION_BOTTOM = 1;


    /**
     * These two values equal the platform's ViewGroup.LayoutParams MATCH_PARENT (-1) and
     * WRAP_CONTENT (-2), so they are passed directly to addView and to LinearLayout.LayoutParams.
     * As indicator widths, draw reads -1 as the tab's content width and -2 as the full tab width.
     */
    public static final int WIDTH_MATCH_PARENT = -1;
    public static final int WIDTH_WRAP_CONTENT = -2;
    //跟Tab页内容宽度相等
    public static final int INDICATOR_WIDTH_MATCH_TAB = -1;

    /**
     * applyStyledAttributes maps any configured popup height of zero or less to this value.
     */
    public static final int POPUP_HEIGHT_AUTO = -1;

    public static final int TAB_ALIGN_START = 0;

    public static final int TAB_ALIGN_CENTER = 1;

    public static final int TAB_ALIGN_END = 2;

    /**
     * Passed to every PatchProxy check in MtTabLayout's own methods. The nested classes each
     * declare a separate field of the same name for their own checks.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Index into tabs, not into the strip's children. In MODE_POPUP it can point to a tab that
     * exists only as a grid row, which is why some code compares it against getTabViewsCount
     * before touching strip views.
     */
    public int selectedTabPosition = NO_INDEX;

    //弹出模式下直接显示在标签栏中的Tab个数
    public int popupOffset = 0;
    //设置标签页面显示模式，目前支持：固定（等宽）；可滚动（宽度可不等）；弹出窗口，默认固定宽度(MODE_FIXED)
    public int tabMode = MODE_FIXED;

    //设置标签下面指示器的宽度，可设为特殊值WIDTH_MATCH_PARENT或WIDTH_WRAP_CONTENT，默认与标签页宽度相同(WIDTH_WRAP_CONTENT)
    public int tabIndicatorWidth = WIDTH_WRAP_CONTENT;

    //设置标签指示器位置（顶部或底部），默认在底部
    public int tabIndicatorMode = MODE_SCROLLABLE;

    //定义弹出窗口按多少列显示，如设为-1则按指定列宽显示
    public int popupColumnNumber = -1;

    //定义弹出窗口每列的宽度
    public int popupColumnWidth;

    //定义弹出窗口高度，未设置时为POPUP_HEIGHT_AUTO
    public int popupWindowHeight = POPUP_HEIGHT_AUTO;

    /**
     * Pixel height given to each grid row in TabPopupAdapter.getView. A new value appears once
     * rebuildTabs has notified the grid adapter.
     */
    public int popupRowHeight;
    //定义Tab选中文字颜色和未选中文字颜色
    public ColorStateList tabTextColors;
    //定义Tab页字体大小
    public int tabTextSize;
    //定义Tab页文字与图标模式
    public int tabIconMode = 0;
    //定义图标与文字间隔
    public int tabIconInternal;
    //标签页指示器是否可见
    public boolean tabIndicatorVisible;
    //定义标签指示器颜色
    public int tabIndicatorColor;
    //定义标签指示器高度
    public int tabIndicatorHeight;
    //定义标签下划线可见
    public boolean bottomlineVisible;
    //定义标签下划线颜色
    public int bottomlineColor;
    //定义标签下划线高度
    public int bottomlineHeight;
    //定义标签默认宽度
    public int defaultTabWidth;
    //定义标签最大宽度
    public int tabMaxWidth;
    //定义标签最小宽度
    public int tabMinWidth;
    //定义弹出窗口背景
    public Drawable popupBackground;
    //定义标签页背景
    public Drawable tabBackground;
    //存储各页面对象
    public ArrayList<Tab> tabs;
    //定义标签容器
    public SlidingTabLayout tabContainer;
    //定义弹出窗口
    public TabPopupWindow popupWindow;
    //定义标签页左右内边距
    public int tabPaddingLeft;
    /**
     * Both paddings are read only when an MtTabView is constructed, so changing them needs a
     * rebuild. setTabPadding does that.
     */
    public int tabPaddingRight;
    /**
     * Called first of the three listeners in setSelectedTab. setupWithViewPager overwrites it with
     * a ViewPagerTabSelectionListener, so a listener set earlier is dropped at that point.
     */
    public OnTabSelectionListener onTabSelectionListener;
    /**
     * Called last in setSelectedTab, after the other two listeners, with the same tab and position
     * as onTabSelectionListener.
     */
    public OnTabSelectionListener onTabSelectionMgeListener;
    /**
     * Called second in setSelectedTab and also receives the selection source: 0 for code, 1 for a
     * tab or popup click, 2 for a ViewPager drag.
     */
    public OnTabSelectionListener2 onTabSelectionListener2;

    static {
        Paladin.record(1510089935141240447L);
    }

    /**
     * These static accessors return the outer fields themselves, not copies. The nested views use
     * them to read live settings. tabsOf hands out the same list that setTabs fills, so changes
     * made through it affect the layout directly.
     */
    public static ArrayList<Tab> tabsOf(MtTabLayout layout) {
        return layout.tabs;
    }

    public static int paddingLeftOf(MtTabLayout layout) {
        return layout.tabPaddingLeft;
    }

    public static int paddingRightOf(MtTabLayout layout) {
        return layout.tabPaddingRight;
    }

    public static Drawable backgroundOf(MtTabLayout layout) {
        return layout.tabBackground;
    }

    public static ColorStateList textColorsOf(MtTabLayout layout) {
        return layout.tabTextColors;
    }

    public static int tabIconModeOf(MtTabLayout layout) {
        return layout.tabIconMode;
    }

    public static int tabIconInternalOf(MtTabLayout layout) {
        return layout.tabIconInternal;
    }

    public static int tabMinWidthOf(MtTabLayout layout) {
        return layout.tabMinWidth;
    }

    public static int tabMaxWidthOf(MtTabLayout layout) {
        return layout.tabMaxWidth;
    }

    public static int selectedTabPositionOf(MtTabLayout layout) {
        return layout.selectedTabPosition;
    }

    public static int popupOffsetOf(MtTabLayout layout) {
        return layout.popupOffset;
    }

    public static int tabModeOf(MtTabLayout layout) {
        return layout.tabMode;
    }

    public static int popupRowHeightOf(MtTabLayout layout) {
        return layout.popupRowHeight;
    }

    public static int indicatorColorOf(MtTabLayout layout) {
        return layout.tabIndicatorColor;
    }

    public static int indicatorHeightOf(MtTabLayout layout) {
        return layout.tabIndicatorHeight;
    }

    public static int bottomlineColorOf(MtTabLayout layout) {
        return layout.bottomlineColor;
    }

    public static int bottomlineHeightOf(MtTabLayout layout) {
        return layout.bottomlineHeight;
    }

    public static TabPopupWindow popupWindowOf(MtTabLayout layout) {
        return layout.popupWindow;
    }

    public static int popupWindowHeightOf(MtTabLayout layout) {
        return layout.popupWindowHeight;
    }

    public static boolean indicatorVisibleOf(MtTabLayout layout) {
        return layout.tabIndicatorVisible;
    }

    public static int indicatorModeOf(MtTabLayout layout) {
        return layout.tabIndicatorMode;
    }

    public static boolean bottomlineVisibleOf(MtTabLayout layout) {
        return layout.bottomlineVisible;
    }

    public MtTabLayout(Context context) {
        this(context, null);
    }

    public MtTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The order of steps matters. Attributes fill the fields first, then the popup window is
     * created when needed, and initViews builds the strip last. SlidingTabLayout's constructor
     * attaches its dismiss listener only if popupWindow already exists.
     */
    public MtTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The position of each attribute in this array is the index that applyStyledAttributes
        // reads, so adding or reordering entries means updating every index there. The API 21
        // constructor repeats the same array.
        TypedArray typedArray = context
                .obtainStyledAttributes(attrs, new int[]{R.attr.tab_background,
                        R.attr.tab_bottomlineColor,
                        R.attr.tab_bottomlineHeight,
                        R.attr.tab_bottomlineVisiable,
                        R.attr.tab_iconMode,
                        R.attr.tab_icon_internal,
                        R.attr.tab_indicatorColor,
                        R.attr.tab_indicatorHeight,
                        R.attr.tab_indicatorMode,
                        R.attr.tab_indicatorVisiable,
                        R.attr.tab_indicatorWidth,
                        R.attr.tab_layout_mode,
                        R.attr.tab_maxWidth,
                        R.attr.tab_minWidth,
                        R.attr.tab_paddingLeft,
                        R.attr.tab_paddingRight,
                        R.attr.tab_popupColumnNumber,
                        R.attr.tab_popupColumnWidth,
                        R.attr.tab_popupDrawable,
                        R.attr.tab_popupHeight,
                        R.attr.tab_popupRowHeight,
                        R.attr.tab_textColorStateList,
                        R.attr.tab_textSize,
                        R.attr.tab_width}, defStyleAttr, 0);
        // Recycling right after reading is required. applyStyledAttributes keeps only resolved
        // values, such as pixels, colors and drawables, and no reference to the TypedArray.
        applyStyledAttributes(typedArray);
        typedArray.recycle();
        // Creating the window before initViews lets SlidingTabLayout register its onDismiss
        // handler. The window's constructor reads selectedTabPosition and popupOffset, which are
        // still NO_INDEX and 0 at this point, so no grid row is preselected.
        if (tabMode == MODE_POPUP) {
            setupPopupWindow();//调用此方法实例化TabPopupWindow
        }
        // Creates tabs and the strip. Until this runs, tabs is null.
        initViews();
    }

    /**
     * Same steps as the three-argument constructor, but defStyleRes is also passed to the theme
     * lookup. The TargetApi annotation marks it as needing API 21.
     */
    @TargetApi(21)
    public MtTabLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        TypedArray typedArray = context
                .obtainStyledAttributes(attrs, new int[]{R.attr.tab_background,
                        R.attr.tab_bottomlineColor,
                        R.attr.tab_bottomlineHeight,
                        R.attr.tab_bottomlineVisiable,
                        R.attr.tab_iconMode,
                        R.attr.tab_icon_internal,
                        R.attr.tab_indicatorColor,
                        R.attr.tab_indicatorHeight,
                        R.attr.tab_indicatorMode,
                        R.attr.tab_indicatorVisiable,
                        R.attr.tab_indicatorWidth,
                        R.attr.tab_layout_mode,
                        R.attr.tab_maxWidth,
                        R.attr.tab_minWidth,
                        R.attr.tab_paddingLeft,
                        R.attr.tab_paddingRight,
                        R.attr.tab_popupColumnNumber,
                        R.attr.tab_popupColumnWidth,
                        R.attr.tab_popupDrawable,
                        R.attr.tab_popupHeight,
                        R.attr.tab_popupRowHeight,
                        R.attr.tab_textColorStateList,
                        R.attr.tab_textSize,
                        R.attr.tab_width}, defStyleAttr, defStyleRes);
        applyStyledAttributes(typedArray);
        typedArray.recycle();
        if (tabMode == MODE_POPUP) {
            setupPopupWindow();//调用此方法实例化TabPopupWindow
        }
        initViews();
    }

    /**
     * 读取属性，下标与构造方法中属性数组的顺序一致
     */
    private void applyStyledAttributes(TypedArray typedArray) {
        // In the guarded methods, when PatchProxy.isSupport reports a match for this method's key
        // on changeQuickRedirect, the call goes to PatchProxy.accessDispatch and the body below is
        // skipped. Methods that return a value return the dispatched result instead.
        if (PatchProxy.isSupport(new Object[]{typedArray}, this, changeQuickRedirect, false, "0caaa38a7eda2f5cd1f2beb47cc8aebc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{typedArray}, this, changeQuickRedirect, false, "0caaa38a7eda2f5cd1f2beb47cc8aebc");
            return;
        }
        tabMode = typedArray.getInteger(11, MODE_FIXED);
        tabBackground = typedArray.getDrawable(0);

        // getLayoutDimension also accepts match_parent and wrap_content, which come back as -1 and
        // -2, so defaultTabWidth can be a layout constant and not only pixels.
        // createTabLayoutParams uses it for MODE_SCROLLABLE tabs that have no width of their own.
        defaultTabWidth = typedArray.getLayoutDimension(23, getResources().getDimensionPixelSize(R.dimen.commonui_tab_width));
        // A value of zero for either bound turns that bound off in MtTabView.onMeasure. When both
        // are zero, no clamping happens at all.
        tabMinWidth = typedArray.getDimensionPixelSize(13, 0);
        tabMaxWidth = typedArray.getDimensionPixelSize(12, 0);
        tabPaddingLeft = typedArray.getDimensionPixelSize(14, 0);
        tabPaddingRight = typedArray.getDimensionPixelSize(15, 0);

        // With no attribute given, this falls back to the library's default selector, so
        // tabTextColors is non-null after construction. setTabTextColors can still set it to null,
        // and MtTabView then leaves the text color untouched.
        tabTextColors = typedArray.getColorStateList(21);
        if (tabTextColors == null) {
            tabTextColors = ContextCompat
                    .getColorStateList(getContext(), R.color.commonui_tab_text_selecter_color_default);
        }

        tabTextSize = typedArray.getDimensionPixelSize(22, getResources().getDimensionPixelSize(R.dimen.commonui_tab_text_size));

        tabIndicatorVisible = typedArray.getBoolean(9, true);
        // The default of 1 here is the same value as INDICATOR_POSITION_BOTTOM. draw compares this
        // field with the INDICATOR_POSITION constants, so by default the indicator sits at the
        // bottom edge.
        tabIndicatorMode = typedArray.getInteger(8, MODE_SCROLLABLE);
        tabIndicatorHeight = typedArray.getDimensionPixelSize(7, getResources().getDimensionPixelSize(R.dimen.commonui_tab_indicator_height));
        // A default of 0 is used as "not set" and replaced by WIDTH_WRAP_CONTENT, so the indicator
        // spans the whole tab unless a width was given. This also means an explicit 0 can't be
        // configured.
        tabIndicatorWidth = typedArray.getLayoutDimension(10, 0);
        if (tabIndicatorWidth == 0) {
            tabIndicatorWidth = WIDTH_WRAP_CONTENT;
        }
        tabIndicatorColor = typedArray.getColor(6, ContextCompat.getColor(getContext(), R.color.commonui_tab_indicator_color));
        // A positive value fixes the column count and also the number of tabs shown in the strip.
        // The value -1 switches to auto-fit columns of popupColumnWidth. The default is 4.
        popupColumnNumber = typedArray.getInteger(16, DEFAULT_POPUP_COLUMNS);
        popupRowHeight = typedArray.getDimensionPixelSize(20, getResources().getDimensionPixelSize(R.dimen.commonui_tab_height));
        popupColumnWidth = typedArray.getDimensionPixelSize(17, getResources().getDimensionPixelSize(R.dimen.commonui_tab_width));
        popupBackground = typedArray.getDrawable(18);
        if (popupBackground == null) {
            popupBackground = new ColorDrawable(ContextCompat.getColor(getContext(), R.color.commonui_tab_popup_background_color));
        }
        // Any height of zero or less becomes -1, which equals POPUP_HEIGHT_AUTO.
        popupWindowHeight = typedArray.getDimensionPixelSize(19, 0);
        if (popupWindowHeight <= 0) {
            popupWindowHeight = -1;
        }
        tabIconMode = typedArray.getInteger(4, ICON_TOP);
        tabIconInternal = typedArray.getDimensionPixelSize(5, 0);
        bottomlineVisible = typedArray.getBoolean(3, true);
        bottomlineColor = typedArray.getColor(1, ContextCompat.getColor(getContext(), R.color.commonui_tab_bottomline_color));
        // The fallback is 1 raw pixel, not a dimension resource, so the default bottom line is one
        // device pixel thick on every screen density.
        bottomlineHeight = typedArray.getDimensionPixelSize(2, 1);
    }

    /**
     * 初始化基础视图
     */
    private void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c9ed46c150c91bb38ca080c4edc4c77f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c9ed46c150c91bb38ca080c4edc4c77f");
            return;
        }

        // Until this line runs, tabs is null. getTabsCount and rebuildTabs both check for that
        // case.
        tabs = new ArrayList<>();
        // Lets the strip stretch to the viewport width when its own width is smaller. Without it,
        // a MATCH_PARENT child of a HorizontalScrollView would be measured at its content width.
        setFillViewport(true);
        tabContainer = new SlidingTabLayout(getContext());
        // Must run after tabContainer exists, because it removes and re-adds that view to this
        // scroll view.
        applyTabMode();

        // The strip's constructor has already copied color and height into its paints. These calls
        // repeat those values and also set the stored indicator width and visibility.
        tabContainer.setIndicatorColor(tabIndicatorColor);
        tabContainer.setIndicatorHeight(tabIndicatorHeight);
        tabContainer.setIndicatorVisiable(tabIndicatorVisible);
        tabContainer.setIndicatorMode(tabIndicatorMode);
        tabContainer.setIndicatorWidth(tabIndicatorWidth);
    }

    private void setupPopupWindow() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "95fd4003dc506491346f13c86ef96579", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "95fd4003dc506491346f13c86ef96579");
            return;
        }

        // The window is created once and reused, so later calls only reconfigure its columns and
        // background.
        if (popupWindow == null) {
            popupWindow = new TabPopupWindow(getContext());
        }
        // A positive column count sets popupOffset directly. For example, 4 columns means tabs 0
        // to 3 go in the strip and the rest in the grid.
        if (popupColumnNumber > 0) {
            popupOffset = popupColumnNumber;
            popupWindow.setColumns(popupColumnNumber);
        } else if (popupColumnNumber == -1) {
            // Auto mode fits as many columns as the measured width allows, using integer division.
            // A width of 1080 with 200-pixel columns gives popupOffset 5. Before the first measure
            // the width is 0, so popupOffset stays 0 until onMeasure recomputes it.
            popupOffset = this.getMeasuredWidth() / popupColumnWidth;
            popupWindow.setColumns(GridView.AUTO_FIT);
            popupWindow.setColumnWidth(popupColumnWidth);
        }

        // Applied on every call, so a background changed with setTabPopupWindowBackgroundDrawable
        // takes effect on the next setupPopupWindow call.
        popupWindow.setPopupBackground(popupBackground);
    }

    /**
     * 设置标签页面
     */
    public void setTabs(@Nullable List<Tab> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "53895281fc7e97c6f0d1f491d253fe28", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "53895281fc7e97c6f0d1f491d253fe28");
            return;
        }

        // Empties the layout's own list first. The caller's list is then copied in with addAll, so
        // later changes to the passed list don't affect the tabs shown here.
        clearTabs();
        tabs.addAll(list);
        // The loop index is the tab's position in tabs. addTabByMode uses it in MODE_POPUP to
        // decide between strip and grid.
        for (int i = 0; i < tabs.size(); i++) {
            Tab tab = tabs.get(i);
            addTabByMode(tab, i);
        }
        // The grid adapter computes its count from tabs and popupOffset, so it must be notified
        // after the list changes.
        tabContainer.refreshPopupWindow();
    }

    public List<Tab> getTabs() {
        return tabs;
    }

    /**
     * 获取当前Tabs的个数
     */
    public int getTabsCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4d837ca23f72b34923d0c0f6ac50333e", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4d837ca23f72b34923d0c0f6ac50333e");
        }
        // Returns 0 instead of failing when the list doesn't exist yet.
        return tabs == null ? 0 : tabs.size();
    }

    /**
     * 清除所有Tabs
     */
    private void clearTabs() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c96ea4e34d42ce3043fcc4113e451d09", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c96ea4e34d42ce3043fcc4113e451d09");
            return;
        }

        // Removes only the strip's tab views. The pop button lives in the outer strip layout, so
        // it stays.
        tabContainer.removeAllTabViews();
        tabs.clear();
        // The grid is refreshed here as well, so between clearTabs and the refill it shows no
        // rows.
        tabContainer.refreshPopupWindow();
    }

    /**
     * 设置标签模式
     */
    public void setTabMode(int mode) {
        if (PatchProxy.isSupport(new Object[]{mode}, this, changeQuickRedirect, false, "14d58666756b83e8848467eef9ed0e56", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{mode}, this, changeQuickRedirect, false, "14d58666756b83e8848467eef9ed0e56");
            return;
        }

        // Setting the current mode again does nothing, which avoids a full rebuild.
        if (tabMode == mode) return;
        tabMode = mode;
        // The container must be re-added with the new width before rebuildTabs recomputes each
        // tab's layout params for the new mode.
        applyTabMode();
        rebuildTabs();
    }

    /**
     * 应用标签模式
     */
    private void applyTabMode() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fb97a434a04cf25d48c09377b731a027", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fb97a434a04cf25d48c09377b731a027");
            return;
        }

        // Each branch removes the container before adding it back, because a HorizontalScrollView
        // accepts only one direct child and addView would throw otherwise.
        switch (tabMode) {
            case MODE_FIXED:
                removeAllViews();
                addView(tabContainer, WIDTH_MATCH_PARENT, WIDTH_MATCH_PARENT);
                tabContainer.setPopBtnVisiable(false);
                setHorizontalScrollBarEnabled(false);
                break;
            case MODE_SCROLLABLE:
                removeAllViews();
                // A wrap-content width lets the strip grow wider than the viewport, so this is the
                // only mode where the bar scrolls and scrollToTab acts.
                addView(tabContainer, WIDTH_WRAP_CONTENT, WIDTH_MATCH_PARENT);
                tabContainer.setPopBtnVisiable(false);
                setHorizontalScrollBarEnabled(true);
                break;
            case MODE_POPUP:
                removeAllViews();
                addView(tabContainer, WIDTH_MATCH_PARENT, WIDTH_MATCH_PARENT);
                // Shows the pop button, creating it on first use. setupPopupWindow then
                // recalculates popupOffset for the current column settings.
                tabContainer.setPopBtnVisiable(true);
                setHorizontalScrollBarEnabled(false);
                setupPopupWindow();
                break;
        }
    }

    public int getTabMode() {
        return tabMode;
    }

    //region 标签样式设置

    /**
     * 设置标签页面背景
     */
    public void setTabBackground(@Nullable Drawable drawable) {
        if (PatchProxy.isSupport(new Object[]{drawable}, this, changeQuickRedirect, false, "57538a328f6a75636a9b6d43e7d3ed04", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{drawable}, this, changeQuickRedirect, false, "57538a328f6a75636a9b6d43e7d3ed04");
            return;
        }
        // MtTabView.setContent applies the background only when a tab view is created, so the tab
        // views must be rebuilt to show the new drawable.
        tabBackground = drawable;
        rebuildTabs();
    }

    public Drawable getTabBsckground() {
        return this.tabBackground;
    }

    /**
     * 设置标签最大宽度
     */
    public void setTabMaxWidth(int max) {
        if (PatchProxy.isSupport(new Object[]{max}, this, changeQuickRedirect, false, "c2d41ff53c8222fa0ad89f0eed24cb17", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{max}, this, changeQuickRedirect, false, "c2d41ff53c8222fa0ad89f0eed24cb17");
            return;
        }
        // The clamp is read during MtTabView.onMeasure. Rebuilding also recreates the TextViews,
        // so min and max widths set earlier don't carry over.
        tabMaxWidth = max;
        rebuildTabs();
    }

    public int getTabMaxWidth() {
        return tabMaxWidth;
    }

    /**
     * 设置标签最小宽度
     */
    public void setTabMinWidth(int min) {
        if (PatchProxy.isSupport(new Object[]{min}, this, changeQuickRedirect, false, "82059bdff561413dadbac22beb93de84", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{min}, this, changeQuickRedirect, false, "82059bdff561413dadbac22beb93de84");
            return;
        }
        tabMinWidth = min;
        rebuildTabs();
    }

    public int getTabMinWidth() {
        return tabMinWidth;
    }

    /**
     * 设置标签页面间距
     */
    public void setTabPadding(int left, int right) {
        if (PatchProxy.isSupport(new Object[]{left, right}, this, changeQuickRedirect, false, "e62cf458eb493f82a9cd112563050774", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{left, right}, this, changeQuickRedirect, false, "e62cf458eb493f82a9cd112563050774");
            return;
        }
        tabPaddingLeft = left;
        tabPaddingRight = right;
        rebuildTabs();
    }

    public int getTabPaddingLeft() {
        return tabPaddingLeft;
    }

    public int getTabPaddingRight() {
        return tabPaddingRight;
    }

    public void setTabIndicatorVisible(boolean visible) {
        if (PatchProxy.isSupport(new Object[]{(byte) (visible ? 1 : 0)}, this, changeQuickRedirect, false, "d712ff096c0c2c284563f3e193546554", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{(byte) (visible ? 1 : 0)}, this, changeQuickRedirect, false, "d712ff096c0c2c284563f3e193546554");
            return;
        }
        // draw checks this field first and returns early when it is false, so the indicator and
        // the bottom line both disappear. The container call only recolors the paint.
        tabIndicatorVisible = visible;
        tabContainer.setIndicatorVisiable(tabIndicatorVisible);

    }

    public boolean getTabIndicatorVisible() {
        return tabIndicatorVisible;
    }

    /**
     * 设置标签指示器高度
     */
    public void setTabIndicatorHeight(int height) {
        if (PatchProxy.isSupport(new Object[]{height}, this, changeQuickRedirect, false, "8871e5418f1b7e8ac50c461a18f6d65d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{height}, this, changeQuickRedirect, false, "8871e5418f1b7e8ac50c461a18f6d65d");
            return;
        }
        tabIndicatorHeight = height;
        // Goes straight to the strip, which sets the paint stroke and redraws. draw itself reads
        // the height through indicatorHeightOf, so the stored field decides the drawn thickness.
        tabContainer.setIndicatorHeight(tabIndicatorHeight);
    }

    public int getTabIndicatorHeight() {
        return tabIndicatorHeight;
    }

    /**
     * 设置标签指示器宽度
     */
    public void setTabIndicatorWidth(int width) {
        if (PatchProxy.isSupport(new Object[]{width}, this, changeQuickRedirect, false, "24e8ba6ad24dd1a3aad4b933fbbc3120", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{width}, this, changeQuickRedirect, false, "24e8ba6ad24dd1a3aad4b933fbbc3120");
            return;
        }
        tabIndicatorWidth = width;
        // The strip turns special values into a pixel width for the selected tab and restarts the
        // animation. The next setSelectedTab passes the raw value again.
        tabContainer.setIndicatorWidth(tabIndicatorWidth);
    }

    public int getTabIndicatorWidth() {
        return tabIndicatorWidth;
    }

    /**
     * 设置指示器模式
     */
    public void setTabIndicatorMode(int mode) {
        if (PatchProxy.isSupport(new Object[]{mode}, this, changeQuickRedirect, false, "ebac2a84f77950566ed95b65319503f5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{mode}, this, changeQuickRedirect, false, "ebac2a84f77950566ed95b65319503f5");
            return;
        }
        tabIndicatorMode = mode;
        // The strip only invalidates. draw reads the position from tabIndicatorMode through
        // indicatorModeOf, so the field set here is what counts.
        tabContainer.setIndicatorMode(tabIndicatorMode);
    }

    public int getTabIndicatorMode() {
        return tabIndicatorMode;
    }

    /**
     * 设置指示器颜色
     */
    public void setTabIndicatorColor(int color) {
        if (PatchProxy.isSupport(new Object[]{color}, this, changeQuickRedirect, false, "aeb0f355838ec0868c746ffcc1f022bd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{color}, this, changeQuickRedirect, false, "aeb0f355838ec0868c746ffcc1f022bd");
            return;
        }
        tabIndicatorColor = color;
        // Recolors the paint right away. setSelectedTab later restores this color through
        // setIndicatorVisiable(true) after a popup selection has made the paint transparent.
        tabContainer.setIndicatorColor(tabIndicatorColor);
    }

    public int getTabIndicatorColor() {
        return tabIndicatorColor;
    }

    public void setOnTabSelectionListener(@Nullable OnTabSelectionListener listener) {
        // Replaces any earlier listener, because only one listener of each kind is stored.
        this.onTabSelectionListener = listener;
    }

    public OnTabSelectionListener getOnTabSelectionListener() {
        return this.onTabSelectionListener;
    }

    public void setOnTabSelectionMgeListener(@Nullable OnTabSelectionListener listener) {
        this.onTabSelectionMgeListener = listener;
    }

    public OnTabSelectionListener getOnTabSelectionMgeListener() {
        return this.onTabSelectionMgeListener;
    }

    public OnTabSelectionListener2 getOnTabSelectionListener2() {
        return this.onTabSelectionListener2;
    }

    public void setOnTabSelectionListener2(OnTabSelectionListener2 listener) {
        this.onTabSelectionListener2 = listener;
    }

    /**
     * 设置标签文字颜色
     */
    public void setTabTextColors(@Nullable ColorStateList textColors) {
        if (PatchProxy.isSupport(new Object[]{textColors}, this, changeQuickRedirect, false, "64a2624b47fb11070690fefe9fa6a6a0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{textColors}, this, changeQuickRedirect, false, "64a2624b47fb11070690fefe9fa6a6a0");
            return;
        }
        // A null value is allowed. MtTabView then skips setTextColor, so the TextView keeps its
        // default color.
        tabTextColors = textColors;
        rebuildTabs();
    }

    public ColorStateList getTabTextColors() {
        return tabTextColors;
    }

    /**
     * 设置标签文字大小
     */
    public void setTabTextSize(int textSize) {
        if (PatchProxy.isSupport(new Object[]{textSize}, this, changeQuickRedirect, false, "d6a86951b59c7e514a196a2e0f208e7c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{textSize}, this, changeQuickRedirect, false, "d6a86951b59c7e514a196a2e0f208e7c");
            return;
        }
        // The value is stored and then all tab views are rebuilt.
        tabTextSize = textSize;
        rebuildTabs();
    }

    public int getTabTextSize() {
        return tabTextSize;
    }

    /**
     * 设置弹出窗口列数
     */
    public void setTabPopupWindowColumnNum(int num) {
        if (PatchProxy.isSupport(new Object[]{num}, this, changeQuickRedirect, false, "db50f610b74aa46e3ff2c7b3a2ff2f87", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{num}, this, changeQuickRedirect, false, "db50f610b74aa46e3ff2c7b3a2ff2f87");
            return;
        }
        // setupPopupWindow recomputes popupOffset and the grid columns before the rebuild, so the
        // strip/grid split follows the new count. With num 3, tabs 0 to 2 go in the strip.
        popupColumnNumber = num;
        setupPopupWindow();
        rebuildTabs();
    }

    public int getTabPopupWidowColumnNum() {
        return popupColumnNumber;
    }

    /**
     * 设置弹出窗口列宽
     */
    public void setTabPopupWindowColumnWidth(int columnWidth) {
        if (PatchProxy.isSupport(new Object[]{columnWidth}, this, changeQuickRedirect, false, "3af566743eebdd3a211ec0420ab571c2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{columnWidth}, this, changeQuickRedirect, false, "3af566743eebdd3a211ec0420ab571c2");
            return;
        }
        // In auto-column mode the new width changes both the grid column width and popupOffset.
        // The rebuild then gives strip tabs this width as well.
        popupColumnWidth = columnWidth;
        setupPopupWindow();
        rebuildTabs();
    }

    public int getTabPopupWidowColumnWidth() {
        return popupColumnWidth;
    }

    /**
     * 设置弹出窗口每行高度
     */
    public void setTabPopupWindowRowHeight(int rowHeight) {
        if (PatchProxy.isSupport(new Object[]{rowHeight}, this, changeQuickRedirect, false, "6c59a2063cf14957276ce0936b2da2aa", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{rowHeight}, this, changeQuickRedirect, false, "6c59a2063cf14957276ce0936b2da2aa");
            return;
        }
        // Rebuilding ends with refreshPopupWindow, so existing grid rows get the new height when
        // they are bound again.
        popupRowHeight = rowHeight;
        rebuildTabs();
    }

    public int getTabPopupWidowRowHeight() {
        return popupRowHeight;
    }

    /**
     * 设置弹出窗口总高度
     */
    public void setTabPopupWindowHeight(int popupHeight) {
        if (PatchProxy.isSupport(new Object[]{popupHeight}, this, changeQuickRedirect, false, "a5676fe6f547ce7ddb59d384f46b7761", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{popupHeight}, this, changeQuickRedirect, false, "a5676fe6f547ce7ddb59d384f46b7761");
            return;
        }
        // Stores the value and rebuilds the tabs.
        popupWindowHeight = popupHeight;
        rebuildTabs();
    }

    public int getTabPopupWidowHeight() {
        return popupWindowHeight;
    }

    /**
     * 设置弹出窗口背景
     */
    public void setTabPopupWindowBackgroundDrawable(@Nullable Drawable drawable) {
        if (PatchProxy.isSupport(new Object[]{drawable}, this, changeQuickRedirect, false, "e447b95e10de39e0bdca62c9c6436a60", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{drawable}, this, changeQuickRedirect, false, "e447b95e10de39e0bdca62c9c6436a60");
            return;
        }
        // Assigned before setupPopupWindow so the window picks up the new drawable in that call.
        popupBackground = drawable;
        setupPopupWindow();
        rebuildTabs();
    }

    public Drawable getTabPopupWindowBackgroundDrawable() {
        return popupBackground;
    }

    /**
     * 设置标签内文字与图标样式
     */
    public void setTabIconMode(int iconMode) {
        if (PatchProxy.isSupport(new Object[]{iconMode}, this, changeQuickRedirect, false, "f307a0c0cdac12c835de060339117687", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{iconMode}, this, changeQuickRedirect, false, "f307a0c0cdac12c835de060339117687");
            return;
        }
        // setContent places the icon relative to the text only when it first adds each child, so
        // existing tab views must be rebuilt to change the order.
        tabIconMode = iconMode;
        rebuildTabs();
    }

    public int getTabIconMode() {
        return tabIconMode;
    }

    /**
     * 设置标签内文字图标间距
     */
    public void setTabIconInternal(int internal) {
        if (PatchProxy.isSupport(new Object[]{internal}, this, changeQuickRedirect, false, "39679f64e445e2ba12383bca79789b33", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{internal}, this, changeQuickRedirect, false, "39679f64e445e2ba12383bca79789b33");
            return;
        }
        // The spacing is applied as an icon margin only when the icon is added, so a rebuild is
        // needed.
        tabIconInternal = internal;
        rebuildTabs();
    }

    public int getTabIconInternal() {
        return tabIconInternal;
    }

//endregion

    public void setSelectedTabPosition(int position) {
        // Only stores the index. The indicator, the selected state of views and the listeners are
        // left unchanged, and the next setSelectedTab animates from this stored index.
        this.selectedTabPosition = position;
    }

    public void setSelectedTab(int position) {
        if (PatchProxy.isSupport(new Object[]{position}, this, changeQuickRedirect, false, "2dce5824900ad1c4e1b3e4aa1b5817cf", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{position}, this, changeQuickRedirect, false, "2dce5824900ad1c4e1b3e4aa1b5817cf");
            return;
        }
        // Source 0 marks the selection as coming from code in OnTabSelectionListener2.
        setSelectedTab(position, 0);
    }

    /**
     * @param position 要选中的position
     * @param update   选中来源：0 代码调用，1 点击标签，2 ViewPager滑动
     */
    public void setSelectedTab(int position, int update) {
        if (PatchProxy.isSupport(new Object[]{position, update}, this, changeQuickRedirect, false, "58efa6c81f2d305cfb8b8643bbc4b248", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{position, update}, this, changeQuickRedirect, false, "58efa6c81f2d305cfb8b8643bbc4b248");
            return;
        }
        // Out-of-range positions, including NO_INDEX, are ignored with no listener call. A
        // position equal to the current one is not filtered, so listeners fire again.
        if (position < 0 || position >= tabs.size() || tabs.size() == 0) {
            return;
        }

        // selectedTabPosition still holds the previous index here, so the indicator animates from
        // the old tab to the new one before the field is updated below.
        switch (tabMode) {
            case MODE_FIXED:
            case MODE_SCROLLABLE: {
                // Restores the indicator color in case an earlier popup-mode selection had made
                // the paint transparent.
                tabContainer.setIndicatorVisiable(true);
                // With no earlier selection, the indicator is placed directly on the new tab.
                // setIndicatorPositionFromTabPosition ignores any index that is not a child of the
                // strip.
                if (selectedTabPosition >= 0 && selectedTabPosition <= tabContainer.getTabViewsCount()) {
                    tabContainer.setIndicatorPositionFromTabPosition(selectedTabPosition, position, tabIndicatorWidth);
                    scrollToTab(selectedTabPosition, position);
                } else {
                    tabContainer.setIndicatorPositionFromTabPosition(position, position, tabIndicatorWidth);
                }
            }
            break;
            case MODE_POPUP:
                // A target that lives only in the grid has no strip view to move to, so the
                // indicator is hidden by a transparent paint. On the very first selection the else
                // branch is taken instead.
                if (position >= tabContainer.getTabViewsCount() && selectedTabPosition != NO_INDEX) {
                    tabContainer.setIndicatorVisiable(false);
                } else {
                    tabContainer.setIndicatorVisiable(true);
                    if (selectedTabPosition >= 0 && selectedTabPosition <= tabContainer.getTabViewsCount()) {
                        tabContainer.setIndicatorPositionFromTabPosition(selectedTabPosition, position, tabIndicatorWidth);
                        scrollToTab(selectedTabPosition, position);
                    } else {
                        tabContainer.setIndicatorPositionFromTabPosition(position, position, tabIndicatorWidth);
                    }
                }
                break;
        }

        // Strip views are toggled through tabView or customView. Grid-only tabs have no tabView,
        // because getView clears it, so their highlight comes from refreshing the grid.
        selectedTabPosition = position;
        for (int i = 0; i < tabs.size(); i++) {
            if (tabs.get(i).tabView != null) {
                tabs.get(i).tabView.setSelected(i == selectedTabPosition);
            }
            if (tabs.get(i).customView != null) {
                tabs.get(i).customView.setSelected(i == selectedTabPosition);
            }
        }
        // Rebinds grid rows so the row that matches selectedTabPosition shows as selected.
        tabContainer.refreshPopupWindow();
        // The order is fixed: the plain listener, then the extended one with its source, then the
        // Mge listener. setupWithViewPager's listener runs first, so the pager moves before the
        // other callbacks.
        if (onTabSelectionListener != null) {
            onTabSelectionListener.onTabSelected(tabs.get(position), position);
        }

        if (onTabSelectionListener2 != null) {
            onTabSelectionListener2.onTabSelectedExtended(tabs.get(position), position, update);
        }

        if (onTabSelectionMgeListener != null) {
            onTabSelectionMgeListener.onTabSelected(tabs.get(position), position);
        }
    }

    public Tab getSelectedTab() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fd74b08e10c3d283d86f1b5aea18f71f", 4611686018427387904L)) {
            return (Tab) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fd74b08e10c3d283d86f1b5aea18f71f");
        }
        // Returns null when nothing is selected or the index no longer fits the list.
        return (selectedTabPosition >= 0 && selectedTabPosition < tabs.size()) ? tabs
                .get(selectedTabPosition) : null;
    }

    public int getSelectedTabPosition() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "55045dbd44710e0fae947b073f9e02ac", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "55045dbd44710e0fae947b073f9e02ac");
        }
        // A missing selection reports 0 here, the same as the first tab. Use getSelectedTab to
        // tell the two apart.
        return (selectedTabPosition >= 0 && selectedTabPosition <= tabs.size()) ? selectedTabPosition
                : 0;
    }

    public void setupWithViewPager(@NonNull final ViewPager viewPager) {
        if (PatchProxy.isSupport(new Object[]{viewPager}, this, changeQuickRedirect, false, "9966bf5445953e00353b0360e70157fb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{viewPager}, this, changeQuickRedirect, false, "9966bf5445953e00353b0360e70157fb");
            return;
        }
        // Without an adapter nothing is registered, so setting the adapter later needs another
        // call.
        if (viewPager.getAdapter() == null) {
            return;
        }

        // The two listeners link both ways. A page settled after a user drag selects the tab, and
        // selecting a tab sets the pager's current item.
        viewPager.addOnPageChangeListener(new MtTabLayoutOnPageChangeListener(this));
        // Replaces any existing onTabSelectionListener. Callers that need their own callback can
        // use the Mge listener or OnTabSelectionListener2.
        this.setOnTabSelectionListener(new ViewPagerTabSelectionListener(viewPager));
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The scroll view measures itself first, so getMeasuredWidth below is the viewport width
        // that the container is forced to in the fixed and popup modes.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int specWidthMode = MeasureSpec.getMode(widthMeasureSpec);
        int specWidth = this.getMeasuredWidth();
        // MODE_SCROLLABLE has no branch, so the container keeps the wrap-content width chosen by
        // HorizontalScrollView and may be wider than the view.
        switch (tabMode) {
            case MODE_FIXED:
                // The container is made exactly as wide as the viewport, keeping the incoming
                // width mode, so weights in the fixed layout share that width.
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(specWidth, specWidthMode);
                tabContainer.measure(widthMeasureSpec, heightMeasureSpec);
                break;
            case MODE_POPUP:
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(specWidth, specWidthMode);
                tabContainer.measure(widthMeasureSpec, heightMeasureSpec);
                // In auto-column mode, a change in measured width can change how many tabs fit.
                // With 1080 pixels and 270-pixel columns, 4 tabs fit. A change triggers a rebuild
                // and reselects so the indicator lands on the new views.
                if (popupColumnNumber == -1 && this.getMeasuredWidth() / popupColumnWidth != popupOffset) {
                    popupOffset = this.getMeasuredWidth() / popupColumnWidth;
                    rebuildTabs();
                    setSelectedTab(selectedTabPosition, 0);
                }
                break;
        }
    }

    private void addTabByMode(@Nullable Tab tab, int position) {
        if (PatchProxy.isSupport(new Object[]{tab, new Integer(position)}, this, changeQuickRedirect, false, "08ba7c07f8c348f32898c898806aaf5d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{tab, new Integer(position)}, this, changeQuickRedirect, false, "08ba7c07f8c348f32898c898806aaf5d");
            return;
        }

        // Decides whether a tab gets a strip view. In MODE_POPUP, tabs at or after popupOffset are
        // left to the grid adapter.
        switch (tabMode) {
            case MODE_FIXED:
            case MODE_SCROLLABLE:
                addTab(tab);
                break;
            case MODE_POPUP:
                // With popupOffset 4 and 10 tabs, positions 0 to 3 become strip views. The grid
                // shows the other six, starting at tab 4.
                if (position < popupOffset) {
                    addTab(tab);
                }
                break;

        }
    }

    private void addTab(@Nullable final Tab tab) {
        if (PatchProxy.isSupport(new Object[]{tab}, this, changeQuickRedirect, false, "ef63bc7095519b7e97b4e88059b713d5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{tab}, this, changeQuickRedirect, false, "ef63bc7095519b7e97b4e88059b713d5");
            return;
        }

        // A custom view takes priority over text and icon. Clearing tabView keeps the selection
        // loop and the strip from addressing a stale MtTabView.
        if (tab.customView != null) {
            if (tab.tabView != null) {
                Tab.assignTabView(tab, null);
            }
            tab.customView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The index is looked up when the click happens, not when the listener is
                    // built, so it stays correct after the tab list is rebuilt. indexOf compares
                    // by equals, which Tab doesn't override, so this is an identity match.
                    setSelectedTab(tabsOf(MtTabLayout.this).indexOf(tab), 1);
                }
            });
            tabContainer.addTabView(tab.customView, createTabLayoutParams(tab));
        } else {
            if (tab.tabView != null) {
                Tab.assignTabView(tab, null);
            }
            // A fresh MtTabView is built on every rebuild, so style fields read in its constructor
            // and in setContent are picked up here.
            final MtTabView tabView = new MtTabView(getContext());
            tabView.setContent(tab.text, tab.icon);
            tabView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setSelectedTab(tabsOf(MtTabLayout.this).indexOf(tab), 1);
                }
            });
            // Links the Tab to its view so setSelectedTab and setIndicatorWidth can reach it
            // through tab.tabView.
            Tab.assignTabView(tab, tabView);
            tabContainer.addTabView(tabView, createTabLayoutParams(tab));
        }
    }

    private LinearLayout.LayoutParams createTabLayoutParams(Tab tab) {
        if (PatchProxy.isSupport(new Object[]{tab}, this, changeQuickRedirect, false, "ec349a7fbf07d61d994a1263a4751d2f", 4611686018427387904L)) {
            return (LinearLayout.LayoutParams) PatchProxy.accessDispatch(new Object[]{tab}, this, changeQuickRedirect, false, "ec349a7fbf07d61d994a1263a4751d2f");
        }

        // The start values are wrap-content width and full height. In MODE_POPUP they stay that
        // way when popupColumnNumber is neither -1 nor positive.
        LinearLayout.LayoutParams tabParams = new LinearLayout.LayoutParams(WIDTH_WRAP_CONTENT, WIDTH_MATCH_PARENT);
        switch (tabMode) {
            case MODE_FIXED:
                // Zero width plus weight makes LinearLayout split the viewport width by weight.
                // Weights 2, 1, 1 over 400 pixels give roughly 200, 100 and 100. Tabs without a
                // weight count as 1.
                if (tab.weight > 0) {
                    tabParams.width = 0;
                    tabParams.weight = tab.weight;
                } else {
                    tabParams.width = 0;
                    tabParams.weight = 1;
                }
                break;
            case MODE_SCROLLABLE:
                // A tab's own width in pixels wins. Otherwise defaultTabWidth is used, which may
                // be -1 or -2 when the attribute was a layout constant.
                if (tab.width > 0) {
                    tabParams.width = tab.width;
                    tabParams.weight = 0;
                } else {
                    tabParams.width = defaultTabWidth;
                    tabParams.weight = 0;
                }
                break;
            case MODE_POPUP:
                // Auto columns give strip tabs the same width as the grid columns. A fixed column
                // count spreads the strip tabs evenly across the width.
                if (popupColumnNumber == -1) {
                    tabParams.width = popupColumnWidth;
                    tabParams.weight = 0;
                } else if (popupColumnNumber > 0) {
                    tabParams.width = 0;
                    tabParams.weight = 1;
                }
        }
        return tabParams;
    }

    private void rebuildTabs() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7ed207ca0e6d8988ef46aab091405a89", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7ed207ca0e6d8988ef46aab091405a89");
            return;
        }

        // Returns early during construction, before initViews has created the list, because
        // setters can be reached before that point.
        if (tabs == null) return;
        // The copy is required. setTabs clears tabs before its addAll, so passing tabs itself
        // would add nothing and leave the bar empty.
        ArrayList<Tab> tmp = new ArrayList<>();
        tmp.addAll(tabs);
        // setTabs clears again, so this extra clearTabs call only empties the views and refreshes
        // the grid one more time.
        clearTabs();
        setTabs(tmp);
        // Clearing the copy doesn't touch tabs, because setTabs copied the references into its own
        // list.
        tmp.clear();
    }

    /**
     * 滚动到指定标签页
     */
    private void scrollToTab(int oldPosition, int newPosition) {
        if (PatchProxy.isSupport(new Object[]{new Integer(oldPosition), new Integer(newPosition)}, this, changeQuickRedirect, false, "d9e813bc41055041feaf62ee4ca475a0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(oldPosition), new Integer(newPosition)}, this, changeQuickRedirect, false, "d9e813bc41055041feaf62ee4ca475a0");
            return;
        }

        // Only scrollable mode can be wider than the viewport, and a re-selection of the same tab
        // needs no scroll.
        if (tabMode != MODE_SCROLLABLE || oldPosition == newPosition) {
            return;
        }
        // The strip's child indexes match tab positions only because every tab is added in order
        // in MODE_SCROLLABLE.
        final View oldChild = SlidingTabLayout.tabsLayoutOf(tabContainer).getChildAt(oldPosition);
        final View newChild = SlidingTabLayout.tabsLayoutOf(tabContainer).getChildAt(newPosition);
        final int oWidth = oldChild == null ? 0 : oldChild.getWidth();
        final int nWidth = newChild == null ? 0 : newChild.getWidth();
        int[] targetPosition = new int[2];
        int[] originPosition = new int[2];
        int[] currentPosition = new int[2];
        // Screen coordinates are compared so the check accounts for the current scroll offset of
        // this view.
        oldChild.getLocationOnScreen(originPosition);
        newChild.getLocationOnScreen(targetPosition);
        this.getLocationOnScreen(currentPosition);
        // Scrolls only when the new tab starts left of the visible area or ends past its right
        // edge. A tab already fully visible causes no movement.
        if (currentPosition[0] > targetPosition[0] || (currentPosition[0] + this.getWidth()) < (targetPosition[0] + newChild.getWidth())) {
            // Scrolls by the distance between the two tabs' left edges. With the old tab at 0 and
            // the new one at 600 in a 500-pixel view, the bar moves 600 pixels to the right.
            this.scrollBy(newChild.getLeft() - oldChild.getLeft(), 0);
        }
    }

    /**
     * Turns a tab selection into ViewPager.setCurrentItem with the same position, so tab indexes
     * and page indexes must line up.
     */
    public final static class ViewPagerTabSelectionListener implements OnTabSelectionListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * A weak reference, so the listener does not keep the pager alive. Once the pager is
         * collected, selections simply no longer move it.
         */
        public WeakReference<ViewPager> pagerRef;

        public ViewPagerTabSelectionListener(ViewPager viewPager) {
            if (PatchProxy.isSupport(new Object[]{viewPager}, this, changeQuickRedirect, false, "a36625d9c7b9fed5aa69d2a6530df5a9", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{viewPager}, this, changeQuickRedirect, false, "a36625d9c7b9fed5aa69d2a6530df5a9");
                return;
            }

            pagerRef = new WeakReference<>(viewPager);
        }

        @Override
        public final void onTabSelected(Tab popupTab, int position) {
            if (PatchProxy.isSupport(new Object[]{popupTab, new Integer(position)}, this, changeQuickRedirect, false, "60451d825c311330002ad8c33aadb82b", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{popupTab, new Integer(position)}, this, changeQuickRedirect, false, "60451d825c311330002ad8c33aadb82b");
                return;
            }
            // Calls get() twice. A pager collected between the two calls is not handled.
            if (pagerRef != null && pagerRef.get() != null) {
                pagerRef.get().setCurrentItem(position);
            }
        }
    }

    /**
     * Feeds user-driven page changes back into the tab bar, using a weak reference to the layout.
     */
    public static class MtTabLayoutOnPageChangeListener implements ViewPager.OnPageChangeListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * The last two scroll states reported by onPageScrollStateChanged, kept so onPageSelected
         * can tell a drag-and-release from other page changes.
         */
        public int previousScrollState;
        public int scrollState;
        public int lastPosition;
        public WeakReference<MtTabLayout> layoutRef;

        public MtTabLayoutOnPageChangeListener(MtTabLayout layout) {
            if (PatchProxy.isSupport(new Object[]{layout}, this, changeQuickRedirect, false, "f6ab94906089cff49c5ed66d67b33d61", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{layout}, this, changeQuickRedirect, false, "f6ab94906089cff49c5ed66d67b33d61");
                return;
            }

            lastPosition = -1;
            layoutRef = new WeakReference<>(layout);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            MtTabLayout layout = layoutRef != null ? layoutRef.get() : null;
            if (layout != null) {
                // 只响应用户拖动后自动滑到的页面
                if (previousScrollState == ViewPager.SCROLL_STATE_DRAGGING && scrollState == ViewPager.SCROLL_STATE_SETTLING) {
                    // Source 2 marks a ViewPager drag. Pages changed by setCurrentItem from a tab
                    // click don't pass through DRAGGING, so they don't re-enter setSelectedTab,
                    // and the two listeners don't loop.
                    layout.setSelectedTab(position, 2);
                }
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // Shifts the states so previousScrollState holds the state before the latest change.
            previousScrollState = scrollState;
            scrollState = state;
        }
    }

    /**
     * 对外暴露的tab选中回调定义
     */
    public interface OnTabSelectionListener {
        /**
         * Receives the selected Tab and its index in the layout's tab list. The index may refer to
         * a grid-only tab in MODE_POPUP.
         */
        void onTabSelected(Tab popupTab, int position);
    }

    /**
     * 带选中来源的tab选中回调
     */
    public interface OnTabSelectionListener2 {
        /**
         * update is the source passed to setSelectedTab: 0 for code, 1 for a click, 2 for a
         * ViewPager drag.
         */
        void onTabSelectedExtended(Tab popupTab, int position, int update);
    }

    /**
     * 对外暴露的标签数据实体
     */
    public final static class Tab {
        public static ChangeQuickRedirect changeQuickRedirect;
        public Object tag;
        /**
         * When set, addTab shows this view in the strip instead of building an MtTabView. The
         * layout also attaches its own click listener to it, replacing any listener set before.
         */
        public View customView;
        /**
         * Used by draw as the indicator width for custom-view tabs when it is positive. Otherwise
         * the custom view's measured width is used.
         */
        public int customWidth;
        public CharSequence text;
        public Drawable icon;
        /**
         * Set by addTab and cleared for custom-view and grid-only tabs. It is the view
         * setSelectedTab marks and setIndicatorWidth measures.
         */
        public MtTabView tabView;
        /**
         * Pixel width used only in MODE_SCROLLABLE. Zero or less falls back to defaultTabWidth.
         */
        public int width;
        /**
         * Share of the width in MODE_FIXED. Zero or less counts as 1.
         */
        public float weight;

        private static View customViewOf(Tab t) {
            return t.customView;
        }

        private static CharSequence textOf(Tab t) {
            return t.text;
        }

        private static Drawable iconOf(Tab t) {
            return t.icon;
        }

        private void setText(@Nullable CharSequence text) {
            this.text = text;
        }

        private void setIcon(@Nullable Drawable icon) {
            this.icon = icon;
        }

        private CharSequence getText() {
            return this.text;
        }

        private Drawable getIcon() {
            return this.icon;
        }

        private void setWidth(@Dimension int width) {
            this.width = width;
        }

        private int getWidth2() {
            return width;
        }

        private void setWeight(float weight) {
            this.weight = weight;
        }

        private float getWeight() {
            return weight;
        }

        private void setTag(@Nullable Object tag) {
            this.tag = tag;
        }

        private Object getTag() {
            return tag;
        }

        private void setCustomView(@Nullable View customView) {
            this.customView = customView;
        }

        private View getCustomView() {
            return customView;
        }

        private void setCustomWidth(int customWidth) {
            this.customWidth = customWidth;
        }

        private int getCustomWidth() {
            return customWidth;
        }

        private void setTabView(@Nullable MtTabView tabView) {
            this.tabView = tabView;
        }

        private MtTabView getTabView() {
            return tabView;
        }

        private TextView getTabTextView() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c69da3dcc8fa148ee4d56e4ae0540430", 4611686018427387904L)) {
                return (TextView) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c69da3dcc8fa148ee4d56e4ae0540430");
            }
            // Gives null when the tab has no MtTabView, as with custom-view or grid-only tabs.
            return this.tabView != null ? this.tabView.getTextView() : null;
        }

        private void refreshTabView() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1dbd657a8107f878744930561ff1ca88", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1dbd657a8107f878744930561ff1ca88");
            } else if (this.tabView != null) {
                // Pushes changed text and icon into the existing view without rebuilding the whole
                // bar.
                this.tabView.setContent(text, icon);
            }
        }

        private static MtTabView tabViewOf(Tab t) {
            return t.tabView;
        }

        /**
         * Static setter used by addTab and the grid adapter to link a Tab to its view, or to clear
         * that link with null.
         */
        public static void assignTabView(Tab t, MtTabView view) {
            t.tabView = view;
        }

    }

    /**
     * 弹出窗口定义
     */
    final class TabPopupWindow extends PopupWindow {
        public static ChangeQuickRedirect changeQuickRedirect;
        public List<Tab> tabItems;
        /**
         * The grid's adapter reads tabs, popupOffset and selectedTabPosition from the outer
         * layout, so the window holds no copy of the tab list.
         */
        public GridView gridView;
        public TabPopupAdapter adapter;

        public static GridView gridViewOf(TabPopupWindow popup) {
            return popup.gridView;
        }

        /**
         * The window depends on outer state. It needs the enclosing MtTabLayout instance and reads
         * its fields whenever grid rows are bound.
         */
        private TabPopupWindow(Context context) {
            super();
            if (PatchProxy.isSupport(new Object[]{MtTabLayout.this, context}, this, changeQuickRedirect, false, "1e109b2f36810f44dae452512e791a0b", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{MtTabLayout.this, context}, this, changeQuickRedirect, false, "1e109b2f36810f44dae452512e791a0b");
                return;
            }

            gridView = new GridView(context);
            // A non-focusable window that is not touchable outside leaves touches to the activity.
            // It closes through the pop button or a grid click, not by tapping elsewhere.
            this.setFocusable(false);
            this.setOutsideTouchable(false);
            adapter = new TabPopupAdapter();
            gridView.setAdapter(adapter);
            setContentView(gridView);
            // Scrolls the grid to the selected tab's row when that tab is one of the grid tabs.
            // With popupOffset 4 and selection 6, row 2 is chosen.
            if (selectedTabPosition - popupOffset >= 0) {
                gridView.setSelection(selectedTabPosition - popupOffset);
            }
        }

        public final void notifyDataChanged() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cd0367b1310194fc3d711234c9b406c4", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cd0367b1310194fc3d711234c9b406c4");
            } else if (adapter != null) {
                // Makes the GridView ask the adapter again for count and rows, so strip/grid
                // changes and selection highlights appear.
                adapter.notifyDataSetChanged();
            }
        }

        public final void setColumns(int columns) {
            if (PatchProxy.isSupport(new Object[]{columns}, this, changeQuickRedirect, false, "cb0e399da35d4636a34b7a0b9b8a3a40", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{columns}, this, changeQuickRedirect, false, "cb0e399da35d4636a34b7a0b9b8a3a40");
            } else {
                // Accepts a fixed count or GridView.AUTO_FIT, which setupPopupWindow passes in
                // auto-column mode.
                gridView.setNumColumns(columns);
            }
        }

        public final void setColumnWidth(int colWidth) {
            if (PatchProxy.isSupport(new Object[]{new Integer(colWidth)}, this, changeQuickRedirect, false, "6fa605367b4dd805df57cfb8e4960c58", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(colWidth)}, this, changeQuickRedirect, false, "6fa605367b4dd805df57cfb8e4960c58");
            } else {
                // Has effect together with AUTO_FIT, where the grid fits as many columns of this
                // width as it can.
                gridView.setColumnWidth(colWidth);
            }
        }

        public final void setPopupBackground(@Nullable Drawable background) {
            if (PatchProxy.isSupport(new Object[]{background}, this, changeQuickRedirect, false, "df5ccfb95d8a1bcd946f21ed74a79f09", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{background}, this, changeQuickRedirect, false, "df5ccfb95d8a1bcd946f21ed74a79f09");
            } else {
                // A PopupWindow background drawable is set here, through the
                // deprecated-but-available setBackgroundDrawable.
                setBackgroundDrawable(background);
            }
        }

        //弹出窗适配器
        private final class TabPopupAdapter extends BaseAdapter {
            public static ChangeQuickRedirect changeQuickRedirect;

            private TabPopupAdapter() {
                super();
                if (PatchProxy.isSupport(new Object[]{TabPopupWindow.this}, this, changeQuickRedirect, false, "66ac1ef3591c55582b5a6e14c192de6f", 6917529027641081856L)) {
                    PatchProxy.accessDispatch(new Object[]{TabPopupWindow.this}, this, changeQuickRedirect, false, "66ac1ef3591c55582b5a6e14c192de6f");
                }
            }

            @Override
            public final int getCount() {
                // Zero rows outside MODE_POPUP or when fewer tabs exist than popupOffset.
                // Otherwise the rows are the tabs after the strip: 10 tabs with offset 4 give 6
                // rows.
                return (tabs != null && tabs.size() >= popupOffset && MtTabLayout.this.tabMode == MODE_POPUP) ?
                        tabs.size() - popupOffset : 0;
            }

            @Override
            public final Object getItem(int position) {
                int itemPosition = (int) this.getItemId(position);
                return (itemPosition >= 0 && itemPosition < tabs.size()) ? tabs.get(itemPosition) : null;
            }

            @Override
            public final long getItemId(int position) {
                // Maps a grid row to its index in tabs by adding popupOffset. Row 0 is tab
                // popupOffset.
                return position + popupOffset;
            }

            @Override
            public final View getView(final int position, View convertView, ViewGroup parent) {
                // Compared against the outer selection, so a row is highlighted exactly when its
                // tab is the selected one.
                final boolean flag = (getItemId(position) == selectedTabPosition);
                final Tab tab = (Tab) this.getItem(position);
                if (tab == null) {
                    return null;
                } else {
                    // Grid tabs must not point at a strip view. The row view below is recycled and
                    // not linked back to the Tab.
                    Tab.assignTabView(tab, null);
                    // Reuses convertView when there is one. The grid only ever receives MtTabView
                    // rows from this adapter, which the cast relies on.
                    MtTabView child = (MtTabView) convertView;
                    if (child == null) {
                        child = new MtTabView(MtTabLayout.this.getContext());
                    }
                    child.setContent(Tab.textOf(tab), Tab.iconOf(tab));
                    child.setSelected(flag);
                    AbsListView.LayoutParams layout = new AbsListView.LayoutParams(WIDTH_MATCH_PARENT, WIDTH_WRAP_CONTENT);
                    // Width fills the grid column and the height is the configured row height, set
                    // on each bind so recycled rows pick up changes.
                    layout.height = popupRowHeight;
                    child.setLayoutParams(layout);
                    child.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Selection goes through the shared path with source 1. dismiss then
                            // fires the strip's onDismiss handler, which resets the pop button
                            // icon and flag.
                            setSelectedTab((int) getItemId(position), 1);
                            gridView.requestFocus();
                            gridView.setSelection(position);
                            dismiss();
                        }
                    });
                    return child;
                }
            }
        }
    }

    /**
     * 标签页对象
     */
    private class MtTabView extends LinearLayout {
        public static ChangeQuickRedirect changeQuickRedirect;
        public TextView textView;
        public ImageView iconView;

        private MtTabView(Context context) {
            super(context);
            // Padding is read from the outer layout at creation, which is why setTabPadding
            // rebuilds tab views instead of updating them.
            this.setPadding(paddingLeftOf(MtTabLayout.this), 0, paddingRightOf(MtTabLayout.this), 0);
        }

        public TextView getTextView() {
            return textView;
        }

        @Override
        public void setSelected(boolean selected) {
            // Selection is forwarded to the text and icon, so their color and drawable state lists
            // react. The LinearLayout's own selected flag is not passed to super.
            if (textView != null) {
                textView.setSelected(selected);
            }
            if (iconView != null) {
                iconView.setSelected(selected);
            }
        }

        public void setContent(CharSequence text, Drawable icon) {
            if (PatchProxy.isSupport(new Object[]{text, icon}, this, changeQuickRedirect, false, "0d4edfadb443b6bd29a5d2afddf798a4", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{text, icon}, this, changeQuickRedirect, false, "0d4edfadb443b6bd29a5d2afddf798a4");
                return;
            }

            // Centers the children both ways, so the text and icon stay in the middle of a tab
            // that weights or the min/max clamp have widened.
            this.setGravity(Gravity.CENTER);

            // Child views are created lazily and reused on later calls. Missing text or icon hides
            // the existing child with GONE instead of removing it.
            if (!TextUtils.isEmpty(text)) {
                if (textView == null) {
                    textView = new TextView(getContext());
                    textView.setSingleLine(true);
                    textView.setEllipsize(TextUtils.TruncateAt.END);

                    //为了唯一确定用的，对TextView设置一个随机ID
                    UUID randomUUID = UUID.randomUUID();
                    textView.setId(randomUUID.hashCode());
                    textView.setGravity(Gravity.CENTER);
                }
                textView.setText(text);
                textView.setVisibility(VISIBLE);
            } else if (textView != null) {
                // Hidden, not removed, so it keeps its place in the child order if text is set
                // again later.
                textView.setVisibility(GONE);
            }

            if (icon != null) {
                if (iconView == null) {
                    iconView = new ImageView(getContext());
                }
                iconView.setImageDrawable(icon);
                iconView.setScaleType(ImageView.ScaleType.CENTER);
                iconView.setVisibility(VISIBLE);
            } else if (iconView != null) {
                iconView.setVisibility(GONE);
            }

            // A null background leaves the view's current background in place. Setting the layout
            // background to null later doesn't clear it here.
            if (MtTabLayout.backgroundOf(MtTabLayout.this) != null) {
                this.setBackgroundDrawable(MtTabLayout.backgroundOf(MtTabLayout.this));
            }
            if (textView != null) {
                if (MtTabLayout.textColorsOf(MtTabLayout.this) != null) {
                    textView.setTextColor(MtTabLayout.textColorsOf(MtTabLayout.this));
                }
            }
            LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(WIDTH_WRAP_CONTENT, WIDTH_WRAP_CONTENT);
            LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(WIDTH_WRAP_CONTENT, WIDTH_WRAP_CONTENT);
            switch (MtTabLayout.tabIconModeOf(MtTabLayout.this)) {
                case ICON_TOP:
                    this.setOrientation(LinearLayout.VERTICAL);
                    // The indexOfChild check keeps repeated setContent calls from adding a child
                    // twice. The order chosen on first add is kept, which is why icon mode changes
                    // rebuild the views.
                    if (iconView != null && indexOfChild(iconView) < 0) {
                        iconParams.setMargins(0, 0, 0, tabIconInternalOf(MtTabLayout.this));
                        addView(iconView, iconParams);
                    }

                    if (textView != null && indexOfChild(textView) < 0) {
                        addView(textView, textParams);
                    }
                    break;
                case ICON_BOTTOM:
                    this.setOrientation(LinearLayout.VERTICAL);
                    if (textView != null && indexOfChild(textView) < 0) {
                        addView(textView, textParams);
                    }
                    if (iconView != null && indexOfChild(iconView) < 0) {
                        iconParams.setMargins(0, tabIconInternalOf(MtTabLayout.this), 0, 0);
                        addView(iconView, iconParams);
                    }
                    break;
                case ICON_START:
                    this.setOrientation(LinearLayout.HORIZONTAL);
                    if (iconView != null && indexOfChild(iconView) < 0) {
                        iconParams.setMargins(0, 0, tabIconInternalOf(MtTabLayout.this), 0);
                        addView(iconView, iconParams);
                    }
                    if (textView != null && indexOfChild(textView) < 0) {
                        addView(textView, textParams);
                    }
                    break;
                case ICON_END:
                    this.setOrientation(LinearLayout.HORIZONTAL);
                    if (textView != null && indexOfChild(textView) < 0) {
                        addView(textView, textParams);
                    }
                    if (iconView != null && indexOfChild(iconView) < 0) {
                        iconParams.setMargins(tabIconInternalOf(MtTabLayout.this), 0, 0, 0);
                        addView(iconView, iconParams);
                    }
                    break;
            }
        }

        /**
         * 获得内容的宽度
         */
        public int getContentWidth() {
            // Widest of text and icon, not their sum. Text 120 pixels wide and an icon 48 wide
            // give 120. draw uses this for the -1 indicator width.
            int width1 = textView == null ? 0 : textView.getWidth();
            int width2 = iconView == null ? 0 : iconView.getWidth();
            return Math.max(width1, width2);
        }

        @Override
        public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // The normal measure runs first. Its result is then clamped, and children are measured
            // again only when a usable min/max range is set.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);

            // 仅在设置了有效的最小/最大宽度时重新测量
            if ((tabMinWidth > 0 || tabMaxWidth > 0) && (tabMinWidth <= 0 || tabMaxWidth <= 0 || tabMinWidth <= tabMaxWidth)) {
                // Range is min and max both non-positive, or just one positive, or both positive
                // with min not above max. Min 300 and max 200 skips the clamp entirely.
                int specSize = getMeasuredWidth();
                int specWidthMode = MeasureSpec.getMode(widthMeasureSpec);
                // Clamps the measured width. With min 60 and max 200, a 40-pixel tab becomes 60
                // and a 300-pixel tab becomes 200.
                if (tabMinWidth > 0 && specSize < tabMinWidth) {
                    specSize = tabMinWidth;
                }
                if (tabMaxWidth > 0 && specSize > tabMaxWidth) {
                    specSize = tabMaxWidth;
                }

                if (specSize > 0) {
                    switch (MtTabLayout.tabIconModeOf(MtTabLayout.this)) {
                        case ICON_TOP:
                        case ICON_BOTTOM:
                            if (textView != null) {
                                if (tabMaxWidth > 0) {
                                    textView.setMaxWidth(tabMaxWidth);
                                }
                                if (tabMinWidth > 0) {
                                    textView.setMinWidth(tabMinWidth);
                                }
                            }
                            break;
                        case ICON_START:
                        case ICON_END:
                            if (textView != null) {
                                // With the icon beside the text, its measured width is taken from
                                // the text limits. Max 200 with a 48-pixel icon gives the text a
                                // maximum of 152, and min 60 gives a minimum of 12.
                                if (iconView != null && iconView.getMeasuredWidth() > 0) {
                                    if (tabMaxWidth > 0) {
                                        textView.setMaxWidth(tabMaxWidth - iconView.getMeasuredWidth());
                                    }
                                    if (tabMinWidth > 0) {
                                        textView.setMinWidth(tabMinWidth - iconView.getMeasuredWidth());
                                    }
                                } else {
                                    if (tabMaxWidth > 0) {
                                        textView.setMaxWidth(tabMaxWidth);
                                    }
                                    if (tabMinWidth > 0) {
                                        textView.setMinWidth(tabMinWidth);
                                    }
                                }
                            }
                            break;
                        default:
                            break;
                    }

                    // Measures again with the clamped size and the original width mode, so the new
                    // TextView limits apply to the final size.
                    widthMeasureSpec = MeasureSpec.makeMeasureSpec(specSize, specWidthMode);
                    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                }
            }
        }
    }

    /**
     * 滚动容器视图定义
     */
    class SlidingTabLayout extends LinearLayout {
        /**
         * Length of one indicator move in milliseconds. animationFraction goes from 0 to 1 during
         * it.
         */
        public static final long ANIMATION_DURATION = 300L;

        /** The MtTabLayout this strip belongs to (for the separate click-listener classes). */
        public MtTabLayout outer() {
            return MtTabLayout.this;
        }

        public View fromView;
        public View toView;

        /**
         * Paint values are copied from the outer fields in the constructor and later changed by
         * the indicator setters.
         */
        public final Paint indicatorPaint = new Paint();
        public final Paint bottomlinePaint = new Paint();

        /**
         * -1 until draw first stores a position. draw overwrites them on every frame, and the
         * bottom line uses them to leave a gap under the indicator.
         */
        public int indicatorLeft = -1;
        public int indicatorRight = -1;

        /**
         * Strip child indexes the indicator moves between. onAnimationEnd sets fromPosition to
         * toPosition, so a finished move leaves both equal.
         */
        public int fromPosition;
        public int toPosition;
        public int indicatorWidth;
        public float animationFraction;
        public int fromLeft;
        public int fromRight;
        public int toLeft;
        public int toRight;

        public LinearLayout tabsLayout;
        public ImageView popButton;
        public boolean popupShowing;
        public ValueAnimator indicatorAnimator;
        public static ChangeQuickRedirect changeQuickRedirect;

        public SlidingTabLayout(Context context) {
            super(context);
            // LinearLayout skips drawing by default. Without this, the overridden draw would not
            // run and neither the indicator nor the bottom line would appear.
            setWillNotDraw(false);
            setOrientation(HORIZONTAL);
            setGravity(Gravity.CENTER_VERTICAL);

            indicatorPaint.setColor(MtTabLayout.indicatorColorOf(MtTabLayout.this));
            indicatorPaint.setStrokeWidth(MtTabLayout.indicatorHeightOf(MtTabLayout.this));
            bottomlinePaint.setColor(MtTabLayout.bottomlineColorOf(MtTabLayout.this));
            bottomlinePaint.setStrokeWidth(MtTabLayout.bottomlineHeightOf(MtTabLayout.this));
            // tabsLayout holds the tab views. The pop button is added later to this outer layout,
            // after tabsLayout, so it sits at the right end.
            tabsLayout = new LinearLayout(context);
            // The dismiss handler is attached only when the popup window exists at this point,
            // which the constructors ensure for MODE_POPUP by calling setupPopupWindow first.
            if (MtTabLayout.popupWindowOf(MtTabLayout.this) != null) {
                MtTabLayout.popupWindowOf(MtTabLayout.this).setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public final void onDismiss() {
                        SlidingTabLayout.setPopupShowing(SlidingTabLayout.this, false);
                        if (SlidingTabLayout.popButtonOf(SlidingTabLayout.this) != null) {
                            SlidingTabLayout.popButtonOf(SlidingTabLayout.this).setImageDrawable(ContextCompat.getDrawable(getContext(), Paladin.trace(R.drawable.commonui_pop_btn_hide)));
                        }
                    }
                });
            }

            // Zero width with weight 1 lets tabsLayout take all the width the pop button leaves.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, WIDTH_MATCH_PARENT);
            lp.weight = 1;
            this.addView(tabsLayout, lp);
        }

        public int getTabViewsCount() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7fd5340618b497cca8f35cf8c421b72b", 4611686018427387904L)) {
                return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7fd5340618b497cca8f35cf8c421b72b");
            }
            // Counts strip tabs only. In MODE_POPUP this is at most popupOffset, while tabs may
            // hold more.
            return tabsLayout.getChildCount();
        }

        public ValueAnimator getTabIndicatorAnimator() {
            return this.indicatorAnimator;
        }

        public final void addTabView(@Nullable View v, @Nullable LinearLayout.LayoutParams lp) {
            if (PatchProxy.isSupport(new Object[]{v, lp}, this, changeQuickRedirect, false, "f9cfb849dc525eaa1299246f89bed00c", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{v, lp}, this, changeQuickRedirect, false, "f9cfb849dc525eaa1299246f89bed00c");
                return;
            }
            tabsLayout.addView(v, lp);
        }

        public final void refreshPopupWindow() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "07fd0a136fe1273cb9775f9db63da4c2", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "07fd0a136fe1273cb9775f9db63da4c2");
                return;
            }
            // Does nothing outside popup mode when no window was ever created.
            if (MtTabLayout.popupWindowOf(MtTabLayout.this) != null) {
                MtTabLayout.popupWindowOf(MtTabLayout.this).notifyDataChanged();
            }
        }

        private int indexOfTabView(@Nullable View v) {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "7949b37627ba946f1756b4333d2b7d21", 4611686018427387904L)) {
                return (int) PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "7949b37627ba946f1756b4333d2b7d21");
            }
            return tabsLayout.indexOfChild(v);
        }

        private void removeTabView(@Nullable View v) {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "6e0abaa09e7e483d5df9361e7e88c9bb", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "6e0abaa09e7e483d5df9361e7e88c9bb");
                return;
            }
            tabsLayout.removeView(v);
        }

        public final void removeAllTabViews() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a61af9a115ca9ba45be6d2984d1fbb55", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a61af9a115ca9ba45be6d2984d1fbb55");
                return;
            }
            tabsLayout.removeAllViews();
        }

        public void setPopBtnVisiable(boolean visiable) {
            if (PatchProxy.isSupport(new Object[]{(byte) (visiable ? 1 : 0)}, this, changeQuickRedirect, false, "4f3ae65dc1df73f2b6e6f49412f6cf54", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{(byte) (visiable ? 1 : 0)}, this, changeQuickRedirect, false, "4f3ae65dc1df73f2b6e6f49412f6cf54");
                return;
            }
            // The button is created on first show and then reused. Hiding uses GONE so tabsLayout
            // regains the space.
            if (visiable) {
                if (popButton == null) {
                    createPopButton();
                }
                popButton.setVisibility(VISIBLE);
            } else if (popButton != null) {
                popButton.setVisibility(GONE);
            }
        }

        private void createPopButton() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bdfb273c7889861d27d99daef8562a1b", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bdfb273c7889861d27d99daef8562a1b");
                return;
            }
            popButton = new ImageView(getContext());
            // Raw pixel padding and margins, not density-scaled, so the button's spacing looks
            // smaller on dense screens.
            popButton.setPadding(12, 12, 12, 12);
            popButton.setImageDrawable(ContextCompat.getDrawable(getContext(), Paladin.trace(R.drawable.commonui_pop_btn_hide)));
            popButton.setOnClickListener(new OnClickListener() {
                @Override
                public final void onClick(View v) {
                    if (MtTabLayout.popupWindowOf(MtTabLayout.this) != null) {
                        // popupShowing tracks the state, and the dismiss listener clears it too,
                        // so a grid click that closes the window keeps the button in sync.
                        if (SlidingTabLayout.isPopupShowing(SlidingTabLayout.this)) {
                            MtTabLayout.popupWindowOf(MtTabLayout.this).dismiss();
                            SlidingTabLayout.popButtonOf(SlidingTabLayout.this).setImageDrawable(ContextCompat.getDrawable(getContext(), Paladin.trace(R.drawable.commonui_pop_btn_hide)));
                            SlidingTabLayout.setPopupShowing(SlidingTabLayout.this, false);
                        } else {
                            // Shows the grid anchored below the pop button.
                            MtTabLayout.popupWindowOf(MtTabLayout.this).showAsDropDown(popButton);
                            SlidingTabLayout.popButtonOf(SlidingTabLayout.this).setImageDrawable(ContextCompat.getDrawable(getContext(), Paladin.trace(R.drawable.commonui_pop_btn_show)));
                            SlidingTabLayout.setPopupShowing(SlidingTabLayout.this, true);
                        }
                    }
                }
            });
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(WIDTH_WRAP_CONTENT, WIDTH_WRAP_CONTENT);
            lp.setMargins(0, 0, 6, 0);
            addView(popButton, lp);
        }

        public void setIndicatorVisiable(boolean visiable) {
            if (PatchProxy.isSupport(new Object[]{(byte) (visiable ? 1 : 0)}, this, changeQuickRedirect, false, "c60efed3308590fdb60c083dc378c26d", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{(byte) (visiable ? 1 : 0)}, this, changeQuickRedirect, false, "c60efed3308590fdb60c083dc378c26d");
                return;
            }
            // Visibility is done through paint color alone. Turning it back on restores the stored
            // indicator color, not the last color set on the strip.
            if (visiable) {
                indicatorPaint.setColor(MtTabLayout.indicatorColorOf(MtTabLayout.this));
                ViewCompat.postInvalidateOnAnimation(SlidingTabLayout.this);
            } else {
                indicatorPaint.setColor(Color.TRANSPARENT);
                ViewCompat.postInvalidateOnAnimation(SlidingTabLayout.this);
            }
        }


        public void setIndicatorMode(int mode) {
            if (PatchProxy.isSupport(new Object[]{mode}, this, changeQuickRedirect, false, "ed55e7c4664b4120dbb55161b2085dc8", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{mode}, this, changeQuickRedirect, false, "ed55e7c4664b4120dbb55161b2085dc8");
                return;
            }
            // Only redraws. The mode itself is read from the outer field inside draw.
            ViewCompat.postInvalidateOnAnimation(SlidingTabLayout.this);
        }

        public void setIndicatorColor(@ColorInt int color) {
            if (PatchProxy.isSupport(new Object[]{new Integer(color)}, this, changeQuickRedirect, false, "ae6c5f169927439c12374ca9b311b038", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(color)}, this, changeQuickRedirect, false, "ae6c5f169927439c12374ca9b311b038");
                return;
            }
            indicatorPaint.setColor(color);
            ViewCompat.postInvalidateOnAnimation(SlidingTabLayout.this);
        }

        public void setIndicatorHeight(int height) {
            if (PatchProxy.isSupport(new Object[]{height}, this, changeQuickRedirect, false, "ca510a98f7d4627449e413ac9ec45745", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{height}, this, changeQuickRedirect, false, "ca510a98f7d4627449e413ac9ec45745");
                return;
            }
            indicatorPaint.setStrokeWidth(height);
            ViewCompat.postInvalidateOnAnimation(SlidingTabLayout.this);
        }

        public void setIndicatorWidth(int width) {
            if (PatchProxy.isSupport(new Object[]{width}, this, changeQuickRedirect, false, "e0749c96c0725c9d5164ee4b1c0d5640", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{width}, this, changeQuickRedirect, false, "e0749c96c0725c9d5164ee4b1c0d5640");

            } else {
                // For -1 and -2 this stores a pixel width taken from the selected tab's MtTabView.
                // A positive width is stored as is. Other values keep the previous width.
                switch (width) {
                    case WIDTH_MATCH_PARENT:
                        if (MtTabLayout.selectedTabPositionOf(MtTabLayout.this) > 0 && MtTabLayout.selectedTabPositionOf(MtTabLayout.this) < MtTabLayout.tabsOf(MtTabLayout.this).size()) {
                            indicatorWidth = MtTabLayout.tabsOf(MtTabLayout.this).get(MtTabLayout.selectedTabPositionOf(MtTabLayout.this)).tabView.getContentWidth();
                        }
                        break;
                    case WIDTH_WRAP_CONTENT:
                        if (MtTabLayout.selectedTabPositionOf(MtTabLayout.this) > 0 && MtTabLayout.selectedTabPositionOf(MtTabLayout.this) < MtTabLayout.tabsOf(MtTabLayout.this).size()) {
                            indicatorWidth = MtTabLayout.tabsOf(MtTabLayout.this).get(MtTabLayout.selectedTabPositionOf(MtTabLayout.this)).tabView.getWidth();
                        }
                        break;
                    default:
                        if (width > 0) {
                            indicatorWidth = width;
                        }
                        break;
                }
                // Restarts the move between the stored positions so draw uses the new width.
                startIndicatorAnimation();
            }
        }

        private void initAnimator() {
            indicatorAnimator = new ValueAnimator();
            // The animator runs a 0-to-1 fraction. draw interpolates between the from and to edges
            // using it.
            indicatorAnimator.setFloatValues(0, 1);
            indicatorAnimator.setDuration(ANIMATION_DURATION);
            indicatorAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onAnimationUpdate(ValueAnimator animation) {
                    // Each frame only stores the fraction and schedules a redraw. All positions
                    // are worked out in draw.
                    animationFraction = animation.getAnimatedFraction();
                    ViewCompat.postInvalidateOnAnimation(SlidingTabLayout.this);
                }
            });
            indicatorAnimator.addListener(new AnimatorListenerAdapter() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onAnimationEnd(Animator animation) {
                    // After a move the start becomes the target, so a later restart, such as from
                    // onLayout, draws the indicator at rest on the target tab.
                    fromPosition = SlidingTabLayout.toPositionOf(SlidingTabLayout.this);
                }
            });
        }

        public void setIndicatorPositionFromTabPosition(int position, int offset, int indicatorWidth) {
            if (PatchProxy.isSupport(new Object[]{new Integer(position), new Integer(offset), new Integer(indicatorWidth)}, this, changeQuickRedirect, false, "6fdbc8c9ec1e78076522945a5f008532", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(position), new Integer(offset), new Integer(indicatorWidth)}, this, changeQuickRedirect, false, "6fdbc8c9ec1e78076522945a5f008532");
                return;
            }
            // Both indexes must be strip children. Grid-only tabs and out-of-range values leave
            // the indicator where it is.
            if (position < 0 || position >= tabsLayout.getChildCount() || offset < 0 || offset >= tabsLayout.getChildCount()) {
                return;
            }
            if (indicatorAnimator == null) {
                initAnimator();
            }
            if (indicatorAnimator != null && indicatorAnimator.isRunning()) {
                // Ending a running animation jumps it to its final frame and fires onAnimationEnd.
                // A fast second selection starts from a finished state, not halfway through.
                indicatorAnimator.end();
            }
            if (indicatorAnimator != null && !indicatorAnimator.isRunning()) {

                // The second parameter is the target index and the third is the width value, which
                // may be -1 or -2, as passed by setSelectedTab.
                fromPosition = position;
                toPosition = offset;
                MtTabLayout.SlidingTabLayout.this.indicatorWidth = indicatorWidth;
                startIndicatorAnimation();
            }
        }

        private void startIndicatorAnimation() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3a29b08f7a412ed703a08490b5d669bf", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3a29b08f7a412ed703a08490b5d669bf");
                return;
            }
            // Also checked here because onLayout calls this directly. An empty strip or stale
            // indexes produce no animation.
            if (fromPosition < 0 || fromPosition >= tabsLayout.getChildCount() || toPosition < 0 || toPosition >= tabsLayout.getChildCount()) {
                return;
            }
            if (indicatorAnimator == null) {
                initAnimator();
            }
            if (indicatorAnimator != null && indicatorAnimator.isRunning()) {
                indicatorAnimator.end();
            }

            if (indicatorAnimator != null && !indicatorAnimator.isRunning()) {

                // The views are captured when the animation starts. draw reads their bounds each
                // frame, so layout changes during the move are followed.
                fromView = tabsLayout.getChildAt(fromPosition);
                toView = tabsLayout.getChildAt(toPosition);
                indicatorAnimator.start();
            }
        }

        @Override
        public void draw(Canvas canvas) {
            super.draw(canvas);
            // Returning here skips both the indicator and the bottom line, so hiding the indicator
            // also hides the line.
            if (!MtTabLayout.indicatorVisibleOf(MtTabLayout.this)) {
                return;
            }

            View tempFrom = this.fromView;
            View tempTo = this.toView;
            int mFromWidth = 0;
            int mToWidth = 0;
            // Both ends are built-in tab views. -1 uses content width, -2 uses full view width,
            // and a positive value fixes the width. Any other value leaves 0, so the indicator
            // spans the whole tab.
            if (this.fromView instanceof MtTabView && this.toView instanceof MtTabView) {
                switch (indicatorWidth) {
                    case WIDTH_MATCH_PARENT:
                        mFromWidth = tempFrom != null ? ((MtTabLayout.MtTabView) tempFrom).getContentWidth() : 0;
                        mToWidth = tempTo != null ? ((MtTabLayout.MtTabView) tempTo).getContentWidth() : 0;
                        break;
                    case WIDTH_WRAP_CONTENT:
                        mFromWidth = tempFrom != null ? tempFrom.getWidth() : 0;
                        mToWidth = tempTo != null ? tempTo.getWidth() : 0;
                        break;
                    default:
                        if (indicatorWidth > 0) {
                            mFromWidth = indicatorWidth;
                            mToWidth = indicatorWidth;
                        }
                        break;
                }
            } else if (this.fromView instanceof MtTabView || this.toView instanceof MtTabView) {
                mFromWidth = indicatorWidth;
                mToWidth = indicatorWidth;
            } else {
                // Both ends are custom views. A positive customWidth on the Tab is used, otherwise
                // the view's own width.
                mFromWidth = fromPosition >= 0 && fromPosition < tabs.size() && tabs.get(fromPosition).customWidth > 0 ? tabs.get(fromPosition).customWidth : (tempFrom == null ? 0 : tempFrom.getWidth());
                mToWidth = toPosition >= 0 && toPosition < tabs.size() && tabs.get(toPosition).customWidth > 0 ? tabs.get(toPosition).customWidth : (tempTo == null ? 0 : tempTo.getWidth());
            }

            // Centers the indicator on the tab. A tab at left 0 and width 200 with an 80-pixel
            // indicator gives left 60 and right 140. A target at least as wide as the tab uses the
            // tab's edges.
            if (tempFrom != null) {
                if (tempFrom.getWidth() > mFromWidth) {
                    fromLeft = tempFrom.getLeft() + (tempFrom.getWidth() - mFromWidth) / 2;
                    fromRight = tempFrom.getRight() - (tempFrom.getWidth() - mFromWidth) / 2;
                } else {
                    fromLeft = tempFrom.getLeft();
                    fromRight = tempFrom.getRight();
                }
            }
            if (tempTo != null) {
                if (tempTo.getWidth() > mToWidth) {
                    toLeft = tempTo.getLeft() + (tempTo.getWidth() - mToWidth) / 2;
                    toRight = tempTo.getRight() - (tempTo.getWidth() - mToWidth) / 2;
                } else {
                    toLeft = tempTo.getLeft();
                    toRight = tempTo.getRight();
                }
            }

            // The distance is scaled by the fraction. From left 60 to left 460 at fraction 0.25
            // gives 100, so the indicator spans 160 to 240.
            final int indicatorLeft = (int) (Math.abs(fromLeft - toLeft) * animationFraction);
            final int indicatorRight = (int) (Math.abs(fromRight - toRight) * animationFraction);

            int x;
            int y;
            // The direction comes from the tab indexes, not the coordinates. When the indexes are
            // equal, the indicator sits on the target edges whatever the fraction.
            if (toPosition > fromPosition) {
                x = fromLeft + indicatorLeft;
                y = fromRight + indicatorRight;
            } else if (toPosition < fromPosition) {
                x = fromLeft - indicatorLeft;
                y = fromRight - indicatorRight;
            } else {
                x = toLeft;
                y = toRight;
            }
            this.indicatorLeft = x;
            this.indicatorRight = y;
            // Nothing is drawn until a valid span exists, for example before any positions have
            // been laid out.
            if (this.indicatorLeft >= 0 && this.indicatorRight > this.indicatorLeft) {
                // Starts at the bottom edge. The switch moves it to the top for
                // INDICATOR_POSITION_TOP and keeps the bottom for any other value.
                float indicatorTop = this.getHeight() - MtTabLayout.indicatorHeightOf(MtTabLayout.this);
                switch (MtTabLayout.indicatorModeOf(MtTabLayout.this)) {
                    case INDICATOR_POSITION_TOP:
                        indicatorTop = this.getTop();
                        break;
                    case INDICATOR_POSITION_BOTTOM:
                        indicatorTop = this.getHeight() - MtTabLayout.indicatorHeightOf(MtTabLayout.this);
                        break;
                    default:
                        break;
                }
                canvas.drawRect(this.indicatorLeft,
                        indicatorTop,
                        this.indicatorRight,
                        indicatorTop + MtTabLayout.indicatorHeightOf(MtTabLayout.this),
                        indicatorPaint);
            }
            // Drawn as two pieces, from the left edge to the indicator and from the indicator to
            // the right edge. In a 600-pixel strip with the indicator at 160 to 240, the pieces
            // are 0 to 160 and 240 to 600.
            if (MtTabLayout.bottomlineVisibleOf(MtTabLayout.this)) {
                canvas.drawRect(this.getLeft(),
                        this.getBottom() - MtTabLayout.bottomlineHeightOf(MtTabLayout.this),
                        this.indicatorLeft,
                        this.getBottom(), bottomlinePaint);
                canvas.drawRect(this.indicatorRight,
                        this.getBottom() - MtTabLayout.bottomlineHeightOf(MtTabLayout.this),
                        this.getRight(),
                        this.getBottom(), bottomlinePaint);
            }
        }

        public static float setAnimationFraction(SlidingTabLayout tab, float f) {
            tab.animationFraction = f;
            return f;
        }

        public static int setFromPosition(SlidingTabLayout tab, int i) {
            tab.fromPosition = i;
            return i;
        }

        public static LinearLayout tabsLayoutOf(SlidingTabLayout tab) {
            return tab.tabsLayout;
        }

        public static boolean setPopupShowing(SlidingTabLayout tab, boolean b) {
            tab.popupShowing = b;
            return b;
        }

        public static ImageView popButtonOf(SlidingTabLayout tab) {
            return tab.popButton;
        }

        public static boolean isPopupShowing(SlidingTabLayout tab) {
            return tab.popupShowing;
        }

        public static int toPositionOf(SlidingTabLayout tab) {
            return tab.toPosition;
        }

        @Override
        public void onLayout(boolean changed, int l, int t, int r, int b) {
            super.onLayout(changed, l, t, r, b);
            // Each layout pass restarts the move with fresh child bounds. An animation still
            // running is ended first, so the indicator then jumps to the target tab.
            startIndicatorAnimation();
        }

    }

}
