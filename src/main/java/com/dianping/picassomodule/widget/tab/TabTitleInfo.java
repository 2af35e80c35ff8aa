/*
 * Carries tab title settings: spacing, padding, title strings, tab size, title size, typeface and
 * colour for both normal and selected states, a visible count and slide bar width options. Most
 * setters return this so calls can be chained, while setRatioForSlideBarWidth, setDisplayIndexList
 * and setShowCount return void. Fields are public, so setters and direct writes change the same
 * state.
 */
package com.dianping.picassomodule.widget.tab;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * Tab的标题相关属性
 */
public class TabTitleInfo {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2981017579132857868L);
    }
    public int gap;//标题之间的间距
    public int paddingLeft;//最左的padding值
    public int paddingRight;//最右的padding值
    public List<String> titles;//标题
    public List<Integer> displayIndexList;
    public int tabHeight;
    public int tabWidth;

    /**
     * The result comes from unboxing the Double field, so it must be set first or a
     * NullPointerException is thrown. When the patch proxy handles the call, its boxed Double is
     * cast and returned instead.
     */
    public double getRatioForSlideBarWidth() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = TabTitleInfo.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "3e74076b631a08b7f60481d6dd28be3c",
                4611686018427387904L)) {
            return (Double) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "3e74076b631a08b7f60481d6dd28be3c");
        }
        return ratioForSlideBarWidth;
    }

    public void setRatioForSlideBarWidth(Double ratioForSlideBarWidth) {
        this.ratioForSlideBarWidth = ratioForSlideBarWidth;
    }

    /**
     * A boxed Double, null until setRatioForSlideBarWidth or a direct write gives it a value.
     */
    public Double ratioForSlideBarWidth;
    public List<Integer> getDisplayIndexList() {
        return displayIndexList;
    }

    public void setDisplayIndexList(List<Integer> displayIndexList) {
        this.displayIndexList = displayIndexList;
    }


    /**
     * A separate copy of the wrap flag that SlideBarStyle also holds; this class never reads the
     * other one.
     */
    public boolean slideBarWrapTitle;

    public int titleSize;
    public int selectedTitleSize;

    public int typeface;//标题的fontstyle
    public int selectedTypeFace;//选中标题的fontstyle
    public String titleColor;//标题颜色
    public String selectedTitleColor;//选中标题颜色
    public int showCount;//显示个数

    public TabTitleInfo setGap(int gap) {
        this.gap = gap;
        return this;
    }

    public TabTitleInfo setPaddingLeft(int paddingLeft) {
        this.paddingLeft = paddingLeft;
        return this;
    }

    public TabTitleInfo setPaddingRight(int paddingRight) {
        this.paddingRight = paddingRight;
        return this;
    }

    /**
     * The list is stored by reference, so later changes to the caller's list show through
     * getTitles.
     */
    public TabTitleInfo setTitles(List<String> titles) {
        this.titles = titles;
        return this;
    }

    public TabTitleInfo setTabHeight(int tabHeight) {
        this.tabHeight = tabHeight;
        return this;
    }

    public TabTitleInfo setTabWidth(int tabWidth) {
        this.tabWidth = tabWidth;
        return this;
    }

    public TabTitleInfo setSlideBarWrapTitle(boolean slideBarWrapTitle) {
        this.slideBarWrapTitle = slideBarWrapTitle;
        return this;
    }

    /**
     * Normal and selected values are set together here, and setTypeFace and setTitleColor work the
     * same way, so one call covers both states.
     */
    public TabTitleInfo setTitleSize(int titleSize, int selectedTitleSize) {
        this.titleSize = titleSize;
        this.selectedTitleSize = selectedTitleSize;
        return this;
    }

    public TabTitleInfo setTypeFace(int typeface, int selectedTypeFace) {
        this.typeface = typeface;
        this.selectedTypeFace = selectedTypeFace;
        return this;
    }

    public TabTitleInfo setTitleColor(String titleColor, String selectedTitleColor) {
        this.titleColor = titleColor;
        this.selectedTitleColor = selectedTitleColor;
        return this;
    }

    public int getGap() {
        return gap;
    }

    public int getPaddingLeft() {
        return paddingLeft;
    }

    public int getPaddingRight() {
        return paddingRight;
    }

    public List<String> getTitles() {
        return titles;
    }

    public int getTabHeight() {
        return tabHeight;
    }

    public int getTabWidth() {
        return tabWidth;
    }

    public boolean isSlideBarWrapTitle() {
        return slideBarWrapTitle;
    }

    public int getTitleSize() {
        return titleSize;
    }

    public int getSelectedTitleSize() {
        return selectedTitleSize;
    }

    public int getTypeface() {
        return typeface;
    }

    public int getSelectedTypeFace() {
        return selectedTypeFace;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public String getSelectedTitleColor() {
        return selectedTitleColor;
    }

    /**
     * Unlike most setters here it returns void, so it cannot sit in the middle of a call chain.
     */
    public void setShowCount(int showCount) {
        this.showCount = showCount;
    }

    public int getShowCount() {
        return showCount;
    }
}
