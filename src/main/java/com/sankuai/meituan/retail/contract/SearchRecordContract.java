/*
 * Splits a search screen into a view and a presenter. The view shows the search history, shows
 * remote results as a List<Object> or reports a failure code, and exposes its Lifecycle. The
 * presenter reads and clears the history and starts a remote search.
 */
package com.sankuai.meituan.retail.contract;

import android.arch.lifecycle.Lifecycle;
import android.support.annotation.Nullable;

import com.sankuai.meituan.retail.common.arch.mvp.MarkerInterface;
import com.sankuai.meituan.retail.common.arch.mvp.ViewHost;
import com.sankuai.meituan.retail.domain.bean.SearchRecordItemBean;

import java.util.List;

public interface SearchRecordContract {
    /**
     * view
     */
    interface SearchRecordView extends ViewHost {

        /**
         * 显示搜索历史记录
         */
        void showRecordList();

        /**
         *  展示远程搜索结果
         */
        void searchSuccess(List<Object> result);

        /**
         * 搜索失败
         */
        void searchFail(int errorCode);

        /**
         * 公开Lifecycle对象给Presenter
         */
        Lifecycle getLifecycle();
    }

    /**
     * presenter
     */
    interface SearchRecordPresenter extends MarkerInterface {
        /**
         * 清除搜索历史记录
         */
        void clearRecords();

        /**
         * 获取搜索历史记录
         */
        List<SearchRecordItemBean> getRecords();

        /**
         * 远程发起搜索
         *
         * @param keyword
         */
        void search(@Nullable final String keyword);
    }
}
