/*
 * Declares the contract for saving a text entry. The view gives the content, the network tag and
 * its type (1 for preset customer messages, 2 for auto reply). The presenter's save ends in
 * saveSuccess or saveFail on the view.
 */
package com.sankuai.meituan.retail;

import com.sankuai.meituan.retail.common.arch.mvp.MarkerInterface;
import com.sankuai.meituan.retail.common.arch.mvp.ViewHost;

public interface SaveContentContract {

    interface View2 extends ViewHost {

        /**
         * 获取 类型
         *
         * @return 1 预设顾客留言 2 自动回复
         */
        int getType();

        String getNetWorkTag();

        String getContent();

        /**
         * 保存成功
         */
        void saveSuccess();

        /**
         * 保存失败
         */
        void saveFail();
    }

    interface Presenter extends MarkerInterface {

        /**
         * 保存操作
         */
        void save();

    }
}
