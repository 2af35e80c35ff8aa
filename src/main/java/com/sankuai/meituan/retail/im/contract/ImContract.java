package com.sankuai.meituan.retail.im.contract;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.sankuai.meituan.retail.common.arch.mvp.MarkerInterface;
import com.sankuai.meituan.retail.common.arch.mvp.ViewHost;
import com.sankuai.wme.baseui.ProgressIndicator;

/**
 * 契约类
 */

public interface ImContract {
    /**
     * Presenter side: builds the message list adapter, loads the next page, and reloads from the
     * first page through refresh().
     */
    interface Presenter extends MarkerInterface {

        RecyclerView.Adapter createAdapter(Context context, ProgressIndicator progressIndicator);

        void loadData();

        void refresh();
    }


    /**
     * View side: supplies the launching Intent and a network tag, and shows or hides the progress
     * dialog.
     */
    interface View extends ViewHost {
        Intent getIntent();

        void loadFinish(boolean hasHistoryMessage);

        String getNetWorkTag();

        void showProgressDialog();

        void hiddenProgressDialog();
    }
}
