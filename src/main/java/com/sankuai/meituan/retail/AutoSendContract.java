/*
 * Declares the view and presenter contract for a page the view types as 1 (preset customer
 * messages) or 2 (auto reply). The presenter's load leads to onLoadData with the fetched list, or
 * to onLoadFail. selectItem takes a type id. update reports back through updateSuccess or
 * updateFail. The view also supplies its activity, network tag, update state and update type.
 */
package com.sankuai.meituan.retail;

import android.support.v4.app.FragmentActivity;

import com.sankuai.meituan.retail.common.arch.mvp.MarkerInterface;
import com.sankuai.meituan.retail.common.arch.mvp.ViewHost;
import com.sankuai.meituan.retail.domain.bean.AutoSendBean;

import java.util.List;

public interface AutoSendContract {

    interface View2 extends ViewHost {

        /**
         * 根据页面类型  1 预设顾客留言 2 自动回复
         *
         * @return 页面类型
         */
        String getType();


        int getUpdateState();

        int getUpdateType();

        FragmentActivity getCurrentActivity();

        String getNetWorkTag();

        /**
         * 刷新界面
         *
         * @param datas 刷新列表的数据
         */
        void onLoadData(List<AutoSendBean> datas);

        /**
         * 加载失败
         */
        void onLoadFail();

        /**
         * 设置成功
         */
        void updateSuccess();

        /**
         * 设置失败
         */
        void updateFail();

    }

    interface Presenter extends MarkerInterface {

        /**
         * 拉取数据
         */
        void load();

        /**
         * 选中某项的处理
         *
         * @param typeId 类型id
         */
        void selectItem(long typeId);

        /**
         * 修改类型
         */
        void update();

    }
}
