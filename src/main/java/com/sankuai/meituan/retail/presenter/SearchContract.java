/*
 * Declares the search screen's view, which shows photo record lists, a refresh state and an empty
 * view, and a presenter type that adds no methods.
 */
package com.sankuai.meituan.retail.presenter;

import android.content.Context;

import com.sankuai.meituan.retail.common.arch.mvp.MarkerInterface;
import com.sankuai.meituan.retail.common.arch.mvp.ViewHost;
import com.sankuai.meituan.retail.view.vh.PhotoRecordBean;

import java.util.List;

public interface SearchContract {

    interface View2 extends ViewHost {
        void showItems(List<PhotoRecordBean> list);

        Context getContext();

        void setRefreshing(boolean z);

        void showEmptyView();
    }

    interface Presenter extends MarkerInterface {

    }
}
