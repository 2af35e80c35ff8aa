package com.sankuai.meituan.retail;

/**
 * Posted by SearchRecordBlock when a search history row is tapped; carries that row's food name to
 * MainSearchBlock, which puts it into the search bar.
 */
public class RecordClickEvent {
    public final String foodName;

    public RecordClickEvent(String foodName) {
        this.foodName = foodName;
    }
}
