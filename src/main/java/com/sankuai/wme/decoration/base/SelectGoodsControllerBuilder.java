package com.sankuai.wme.decoration.base;

import android.view.View;

import com.sankuai.wme.baseui.activity.BaseActivity;

/**
 * Collects what a SelectGoodsViewController needs: the host activity, the goods source, the
 * container view and the selection limits. build() makes the controller.
 */
public class SelectGoodsControllerBuilder {
    private BaseActivity activity;
    private SelectGoodsViewController.GoodsDataSource dataSource;
    private View view;
    private int minCount = 1;
    private int maxCount = 5;
    /** The boss-recommend flow keeps the default; the poster flow turns it off. */
    private boolean singleSelect = true;

    public SelectGoodsControllerBuilder setActivity(BaseActivity activity) {
        this.activity = activity;
        return this;
    }

    public SelectGoodsControllerBuilder setApi(SelectGoodsViewController.GoodsDataSource dataSource) {
        this.dataSource = dataSource;
        return this;
    }

    public SelectGoodsControllerBuilder setContainer(View view) {
        this.view = view;
        return this;
    }

    public SelectGoodsControllerBuilder setMinCount(int minCount) {
        this.minCount = minCount;
        return this;
    }

    public SelectGoodsControllerBuilder setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public SelectGoodsControllerBuilder setSingleSelect(boolean singleSelect) {
        this.singleSelect = singleSelect;
        return this;
    }

    public BaseActivity getActivity() {
        return activity;
    }

    public SelectGoodsViewController.GoodsDataSource getDataSource() {
        return dataSource;
    }

    public View getView() {
        return view;
    }

    public int getMinCount() {
        return minCount;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public boolean isBossMode() {
        return singleSelect;
    }

    public SelectGoodsViewController build() {
        return new SelectGoodsViewController(this);
    }
}
