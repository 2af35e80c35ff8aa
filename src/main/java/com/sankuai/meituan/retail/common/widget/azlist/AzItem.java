package com.sankuai.meituan.retail.common.widget.azlist;

/**
 * One row of an A-Z index list: the row's data and the index letter it is grouped and sorted
 * under.
 */
public class AzItem<T> {
    public String indexLetter;
    public T data;
}
