/*
 * Declares the contract for choosing a video: the presenter handles confirmation, and the view
 * installs the list adapter, reads the page path, reports item clicks and opens local video
 * selection with a ProductVideoBean.
 */
package com.sankuai.meituan.retail;

import android.support.v7.widget.RecyclerView;

import com.sankuai.meituan.retail.common.arch.mvp.MarkerInterface;
import com.sankuai.meituan.retail.common.arch.mvp.ViewHost;
import com.sankuai.meituan.retail.domain.bean.ProductVideoBean;

public interface VideoSelectContract {

    interface VideoSelectPresenter extends MarkerInterface {

        void onConfirm();
    }

    interface VideoSelectView extends ViewHost {

        void startLocalVideoSelectActivity(ProductVideoBean selectedVideo);

        String getPagePathFromIntent();

        void clickItemOceanReport();

        void initRecyclerViewAdapter(RecyclerView.Adapter adapter);

    }
}
