/*
 * Lets a caller obtain a RecyclerView from whatever object implements it.
 */
package com.sankuai.meituan.retail.interfaces;

import android.support.v7.widget.RecyclerView;

/**
 * 提供 RecyclerView 的接口
 */
public interface RecyclerViewProvider {
    RecyclerView getRecyclerView();
}
