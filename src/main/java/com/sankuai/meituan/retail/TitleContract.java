/*
 * Declares a contract where the view supplies a title and subtitle, and the presenter's load takes
 * no arguments.
 */
package com.sankuai.meituan.retail;

import com.sankuai.meituan.retail.common.arch.mvp.MarkerInterface;
import com.sankuai.meituan.retail.common.arch.mvp.ViewHost;

public interface TitleContract {

    interface View2 extends ViewHost {

        /**
         * 获取标题
         *
         * @return 页面的标题
         */
        String getTitle();

        /**
         * 获取副标题
         *
         * @return 页面的副标题
         */
        String getSubTitle();
    }

    interface Presenter extends MarkerInterface {

        void load();
    }
}
