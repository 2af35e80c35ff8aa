/*
 * Screen-side contract for pages with product selection. It covers progress dialog control, load
 * results, failures reported by request id, notice of selection changes and the host lifecycle.
 */
package com.sankuai.meituan.retail.base;

import android.arch.lifecycle.Lifecycle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.sankuai.meituan.retail.contract.LoadingView2;

import java.util.HashSet;

/**
 * 有商品选择功能的View接口
 *
 */
public interface SelectionView<P, R, T> extends LoadingView2 {

    void showProgressingDialog();

    void cancelProgressingDialog();

    void loadProductCountSuccess(P data);

    void loadDataFail(int requestId);

    void onLoadVerifiedDataSuccess(@NonNull R data);

    /**
     * Receives the current set of selected items, and callers may pass null.
     */
    void onSelectedProductChanged(@Nullable HashSet<T> set);

    Lifecycle getLifecycle();

    void notifySubPageListDataChanged(int changeType);
}
