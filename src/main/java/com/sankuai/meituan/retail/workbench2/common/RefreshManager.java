/*
 * Singleton that holds at most one RefreshCompleteListener and tells it when a refresh has
 * finished; refresh does nothing while no listener is held.
 */
package com.sankuai.meituan.retail.workbench2.common;

import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.fragment.refresh.RefreshCompleteListener;

/**
 * 刷新管理器
 */
public final class RefreshManager {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8034136019513579406L);
    }

    public static final RefreshManager instance = new RefreshManager();

    public static RefreshManager getInstance() {
        return instance;
    }

    /**
     * Nullable and public; the private setter and clear method only assign it, and clearing it
     * stops later completion signals from reaching an old listener.
     */
    @Nullable
    public RefreshCompleteListener refreshView;

    private void setRefreshView(@Nullable RefreshCompleteListener refreshView) {
        this.refreshView = refreshView;
    }

    private void clearRefreshView() {
        this.refreshView = null;
    }

    private void refresh() {
        if (refreshView != null) {
            refreshView.onRefreshComplete();
        }
    }
}
