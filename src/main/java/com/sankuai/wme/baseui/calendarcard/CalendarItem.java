/*
 * Mutable holder for one calendar cell: an index, a free-form tag, an enabled flag that defaults
 * to true, and a Calendar date. Public setters return this so calls can be chained, e.g. new
 * CalendarItem(3).setEnabled(false).setDate(cal).
 */
package com.sankuai.wme.baseui.calendarcard;

import com.meituan.android.paladin.Paladin;

import java.util.Calendar;

/**
 * 日期的item实体
 */
public final class CalendarItem {

    static {
        Paladin.record(2591275243930258894L);
    }

    /**
     * Item的标识
     */
    public Integer index;
    /**
     * 标签
     */
    public Object tag;
    /**
     * 是否被启用
     */
    public boolean enabled = true;
    /**
     * 日期
     */
    public Calendar date;

    /**
     * Only index is set here, so date stays null and enabled stays true until their setters are
     * called.
     */
    public CalendarItem(Integer index) {
        this.index = index;
    }

    public Integer getIndex() {
        return index;
    }

    private CalendarItem setIndex(Integer index) {
        this.index = index;
        return this;
    }

    private Object getTag() {
        return tag;
    }

    private CalendarItem setTag(Object tag) {
        this.tag = tag;
        return this;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public CalendarItem setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public Calendar getDate() {
        return date;
    }

    public CalendarItem setDate(Calendar date) {
        this.date = date;
        return this;
    }
}
