package com.sankuai.meituan.meituanwaimaibusiness.modules.base;

import android.view.View;

import com.sankuai.wme.baseui.activity.BaseActivity;

/**
 * Collects what a SelectGoodsViewController needs: the host activity, the goods source, the
 * container view and the selection limits. build() makes the controller.
 */
public class SelectGoodsControllerBuilder {
    private BaseActivity activity;
    private SelectGoodsViewController.GoodsDataSource dataSource;
    private View containerView;
    private int minSelectCount = 1;
    private int maxSelectCount = 5;
    /** The boss-recommend flow keeps the default; the poster flow turns it off. */
    private boolean bossMode = true;

    public SelectGoodsControllerBuilder setActivity(BaseActivity activity) {
        this.activity = activity;
        return this;
    }

    public SelectGoodsControllerBuilder setGoodsDataSource(SelectGoodsViewController.GoodsDataSource dataSource) {
        this.dataSource = dataSource;
        return this;
    }

    public SelectGoodsControllerBuilder setContainer(View containerView) {
        this.containerView = containerView;
        return this;
    }

    public SelectGoodsControllerBuilder setMinCount(int minSelectCount) {
        this.minSelectCount = minSelectCount;
        return this;
    }

    public SelectGoodsControllerBuilder setMaxCount(int maxSelectCount) {
        this.maxSelectCount = maxSelectCount;
        return this;
    }

    public SelectGoodsControllerBuilder setEnabled(boolean bossMode) {
        this.bossMode = bossMode;
        return this;
    }

    public BaseActivity getActivity() {
        return activity;
    }

    public SelectGoodsViewController.GoodsDataSource getDataSource() {
        return dataSource;
    }

    public View getContainerView() {
        return containerView;
    }

    public int getMinSelectCount() {
        return minSelectCount;
    }

    public int getMaxSelectCount() {
        return maxSelectCount;
    }

    public boolean isBossMode() {
        return bossMode;
    }

    public SelectGoodsViewController build() {
        return new SelectGoodsViewController(this);
    }
}
