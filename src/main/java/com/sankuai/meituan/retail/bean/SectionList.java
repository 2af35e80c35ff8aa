/*
 * Holds one titled section of a paged list: title and subtitle text, paging counters (index, page,
 * pageSize, total), a selection flag and the section's items of type T. The public constructor
 * takes literal strings. The private one turns string resource IDs into text through TextResources
 * once, at construction.
 */
package com.sankuai.meituan.retail.bean;

import android.support.annotation.StringRes;

import com.sankuai.wme.utils.text.TextResources;

import java.util.List;

public class SectionList<T> {

    public String subtitle;
    public String title;
    public int index;
    public int page;
    public int pageSize;
    public int total;
    public boolean selected;
    public List<T> items;

    public SectionList(String title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }

    private SectionList(@StringRes int title, @StringRes int subtitle) {
        this.title = TextResources.getString(title);
        this.subtitle = TextResources.getString(subtitle);
    }

    private void setSelected(boolean selected) {
        this.selected = selected;
    }

    private boolean isSelected() {
        return this.selected;
    }

    private String getSubtitle() {
        return this.subtitle;
    }

    private String getTitle() {
        return this.title;
    }
}
