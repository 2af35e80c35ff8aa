package com.sankuai.meituan.retail;

import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;
import android.support.annotation.StringRes;

import com.sankuai.meituan.retail.common.arch.mvp.MarkerInterface;
import com.sankuai.meituan.retail.common.arch.mvp.ViewHost;
import com.sankuai.meituan.retail.domain.bean.IMGroupItem;
import com.sankuai.meituan.retail.view.adapter.IMInGroupManageListAdapter;

import java.util.List;

/**
 * Contract for the group management list. The view shows progress with a string resource and
 * receives the loaded groups.
 */
public interface GroupManageContract {

    /**
     * onLoadData receives two lists: the items in groups and the items not in any group.
     */
    interface View2 extends ViewHost {

        /**
         * 获取网络访问TAG
         *
         * @return 网络访问TAG
         */
        String getNetWorkTag();

        /**
         * 获取LifecycleOwner
         *
         * @return LifecycleOwner
         */
        LifecycleOwner getLifeCycleOwner();

        /**
         * 获取Context
         *
         * @return Context
         */
        Context getContext();

        /**
         * 显示进度条
         *
         * @param resId 进度条文案
         */
        void showProgress(@StringRes int resId);

        /**
         * 隐藏进度条
         */
        void hideProgress();

        /**
         * 通知view刷新
         *
         * @param groups 组
         * @param other  不在组内
         */
        void onLoadData(List<IMGroupItem> groups, List<IMGroupItem> other);
    }

    /**
     * setGroupList expects the groups already sorted. Edit mode turns long-press dragging on, and
     * leaving it turns dragging off.
     */
    interface Presenter extends MarkerInterface {

        /**
         * 获取adapter
         *
         * @return adapter
         */
        IMInGroupManageListAdapter getAdapter();

        /**
         * 设置组信息 (排序好的)
         *
         * @param result 所有的组信息
         */
        void setGroupList(List<IMGroupItem> result);

        /**
         * 设置编辑模式: true可操作长按拖动, false不可操作长按拖动
         *
         * @param isEdit
         */
        void setEditMode(boolean isEdit);

    }
}
