package com.sankuai.meituan.retail;

import android.support.annotation.NonNull;

import com.sankuai.meituan.retail.modules.exfood.api.ApiService;
import com.sankuai.meituan.retail.modules.food.foodinfo.model.WmProductSearchVo;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.meituan.retail.product.util.RetailRouter;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * The products found for a submitted keyword. The server groups them by category; the list shows
 * them in that order. Tapping one opens its edit page.
 */
public class SearchResultProvider implements SearchListBlock.Provider {

    private static final String ALL_SELL_STATUS = "-1";

    @Override
    public void search(SearchListBlock block, final String keyword, final SearchListBlock.Callback callback) {
        WMNetwork.request(WMNetwork.getService(ApiService.class).searchSpu(keyword, ALL_SELL_STATUS, keyword), new ResponseCallback<BaseResponse<List<WmProductSearchVo>>>() {
            @Override
            public void onSuccess(@NonNull BaseResponse<List<WmProductSearchVo>> response) {
                List<WmProductSpuVo> products = new ArrayList<>();
                if (response.data != null) {
                    for (WmProductSearchVo group : response.data) {
                        if (group != null && group.spuVos != null) {
                            products.addAll(group.spuVos);
                        }
                    }
                }
                callback.onResult(keyword, products);
            }
        });
    }

    @Override
    public void onItemClick(SearchListBlock block, WmProductSpuVo product) {
        RetailRouter.openEditFood(block.getContext(), product.id);
    }
}
