package com.sankuai.wme.label.foodtag;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.LinearLayout;

import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.wme.wmproduct.food.foodinfo.model.WmSpuHotWords;
import com.sankuai.wme.wmproduct.net.api.FoodSearchApi;
import com.sankuai.wme.wmproductapi.data.WmProductSearchTermVo;

import java.util.ArrayList;

/**
 * Loads the search terms a saved food already has (getHotSearchWords, tagged with the screen's
 * network tag) for the old food edit screen, which keeps them on its spu so a save sends them back.
 * A new food has no terms to load. The activity and the label container are the screen's; the
 * terms are not shown in the container.
 */
public class FoodLabelLoader {

    /** The screen's edit mode (EditFoodActivity.MODE_EDIT); other modes load nothing. */
    private static final int MODE_EDIT = 2;

    /** Told the food's search terms once they arrive. */
    public interface SearchTermsCallback {
        void onSearchTermsLoaded(ArrayList<WmProductSearchTermVo> searchTerms);
    }

    private final String mSpuId;
    private final int mMode;
    private final String mNetTag;
    private SearchTermsCallback mSearchTermsCallback;

    public FoodLabelLoader(Activity activity, LinearLayout container, String spuId, int mode, String netTag) {
        mSpuId = spuId;
        mMode = mode;
        mNetTag = netTag;
    }

    public void setSearchTermsCallback(SearchTermsCallback callback) {
        mSearchTermsCallback = callback;
    }

    public void load() {
        if (mMode != MODE_EDIT || TextUtils.isEmpty(mSpuId)) {
            return;
        }
        WMNetwork.request(WMNetwork.getApi(FoodSearchApi.class).getHotSearchWords(mSpuId),
                new ResponseCallback<BaseResponse<WmSpuHotWords>>() {
                    @Override
                    public void onSuccess(@NonNull BaseResponse<WmSpuHotWords> response) {
                        if (response.data != null && mSearchTermsCallback != null) {
                            mSearchTermsCallback.onSearchTermsLoaded(response.data.selectedWords);
                        }
                    }
                }, mNetTag);
    }
}
