package com.sankuai.wme.order.view.proceed.recommend;

import android.content.Context;

import com.sankuai.wme.order.today.increase.ads.BusinessStreamAdapter;

/**
 * List adapter of the business message stream on the order recommend page. Its rows are drawn
 * as on the new-order page.
 */
public class RecommendListAdapter extends BusinessStreamAdapter {

    /**
     * The page showing the list. It is told when the last row shows; the recommend page loads the
     * stream when it becomes visible, so by default nothing more is loaded.
     */
    public interface RecommendListener extends BusinessStreamAdapter.OnLoadMoreListener {
        @Override
        default void onLoadMore() {
        }
    }

    public RecommendListAdapter(Context context, RecommendListener listener) {
        super(context, listener);
    }
}
