/*
 * Pairs a display page with its presenter. The presenter is given a Context through attachContext,
 * the launch Intent through handleIntent, and a start call. The page exposes its context, closes
 * on request and installs the VideoHelperAdapter it is handed.
 */
package com.sankuai.meituan.retail;

import android.content.Context;
import android.content.Intent;

import com.sankuai.meituan.retail.common.arch.mvp.MarkerInterface;
import com.sankuai.meituan.retail.common.arch.mvp.ViewHost;
import com.sankuai.meituan.retail.view.adapter.VideoHelperAdapter;

/**
 * 展示页面
 */
public interface DisplayContract {
    public interface Presenter extends MarkerInterface {

        void attachContext(Context context);

        void handleIntent(Intent intent);

        void start();
    }

    public interface View2 extends ViewHost {
        //获取页面Context
        Context getPageContext();

        //关闭展示页面
        void closeActivity();

        //设置Adapter
        void setDisplayAdapter(VideoHelperAdapter displayAdapter);
    }
}
