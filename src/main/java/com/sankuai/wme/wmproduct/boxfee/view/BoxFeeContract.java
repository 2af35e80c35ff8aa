/*
 * Defines the MVP pair for the packaging-fee screen. The presenter is driven only through its
 * start entry point, and the view exposes its host activity, text messages, progress display
 * through ProgressView, and the list of goods above the fee limit.
 */
package com.sankuai.wme.wmproduct.boxfee.view;

import com.sankuai.meituan.waimaib.account.mvpbase.MvpMarker;
import com.sankuai.meituan.waimaib.account.mvpbase.ProgressView;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.wmproductapi.data.WmProductSpuVo;

import java.util.List;

public interface BoxFeeContract {

    interface Presenter extends MvpMarker {
        /**
         * 初始化入口
         */
        void start();
    }

    interface View2 extends ProgressView {
        BaseActivity getActivity();

        void showMessage(String msg);

        /**
         * 展示打包费超出标准的商品列表
         *
         * @param spuVoList 商品列表
         */
        void showHighFeeSpuList(List<WmProductSpuVo> spuVoList);
    }
}
