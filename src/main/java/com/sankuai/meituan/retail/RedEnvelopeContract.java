package com.sankuai.meituan.retail;

import android.support.v7.widget.RecyclerView;

import com.sankuai.meituan.retail.common.arch.mvp.MarkerInterface;
import com.sankuai.meituan.retail.common.arch.mvp.ViewHost;
import com.sankuai.meituan.retail.domain.bean.IMPoiRedEnvelopeInfo;

/**
 * Contract for the red envelope list. The view supplies the RecyclerView and the request tag.
 */
public interface RedEnvelopeContract {

    interface View2 extends ViewHost {

        /**
         * 获取 recycleView
         *
         * @return recycleView
         */
        RecyclerView getRecyclerView();

        /**
         * 获取 tag
         *
         * @return tag
         */
        String getNetTag();
    }

    /**
     * The item height is derived from the parent width, so it has to be recomputed whenever that
     * width changes.
     */
    interface Presenter extends MarkerInterface {

        /**
         * 绑定数据
         *
         * @param redEnvelopeInfo info
         */
        void bindRedEnvelope(IMPoiRedEnvelopeInfo redEnvelopeInfo);

        /**
         * 获取 item 高度
         *
         * @param parentWidth 父控件的宽度
         * @return item 的高度
         */
        int getItemHeight(int parentWidth);
    }
}
