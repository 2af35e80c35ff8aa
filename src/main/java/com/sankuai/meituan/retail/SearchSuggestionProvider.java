package com.sankuai.meituan.retail;

import android.support.annotation.NonNull;

import com.sankuai.meituan.retail.modules.exfood.api.ApiService;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;

import java.util.List;

/**
 * Live suggestions while the keyword is typed: products on sale or off the shelf whose name starts
 * with it. Tapping one puts its name into the search bar, as a history row does.
 */
public class SearchSuggestionProvider implements SearchListBlock.Provider {

    /**
     * Suggestions come from products outside the recycle bin, of every sell status.
     */
    private static final String NOT_IN_RECYCLE_BIN = "0";
    private static final String ALL_SELL_STATUS = "-1";

    @Override
    public void search(SearchListBlock block, final String keyword, final SearchListBlock.Callback callback) {
        WMNetwork.request(WMNetwork.getService(ApiService.class).sugSpu(NOT_IN_RECYCLE_BIN, keyword, ALL_SELL_STATUS, keyword), new ResponseCallback<BaseResponse<List<WmProductSpuVo>>>() {
            @Override
            public void onSuccess(@NonNull BaseResponse<List<WmProductSpuVo>> response) {
                callback.onResult(keyword, response.data);
            }
        });
    }

    @Override
    public void onItemClick(SearchListBlock block, WmProductSpuVo product) {
        block.postEvent(new RecordClickEvent(product.name));
    }
}
