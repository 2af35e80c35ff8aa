package com.sankuai.meituan.retail.domain.model;

/**
 * Item model of the "clear search history" row in a search record list; its type alone selects
 * ClearSearchRecordAdapter, which binds only a click on the row.
 */
public class ClearSearchRecordModel {
}
