package com.sankuai.meituan.retail.base;

import android.support.annotation.NonNull;

import com.sankuai.meituan.retail.contract.RefreshPresenter;

import java.util.HashSet;

/**
 * 有商品选择功能的Presenter接口
 *
 */
public interface SelectionContract<T> extends RefreshPresenter {

    /**
     * 获取已经选中的item
     */
    @NonNull
    HashSet<T> getSelectedItems();

    /**
     * 清空所有的item选中状态
     */
    void clearSelection();
}
