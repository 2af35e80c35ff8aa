/*
 * Declares the contract for the stock correction screen, building on the exfood presenter and view
 * contracts. The presenter side takes a change-info request with a page type and a save-correction
 * request, the same request types that CorrectRequestFactory turns into network calls. The view
 * side exposes its FragmentActivity and declares callbacks for the change-info response data and
 * for a saved correction paired with edited product values.
 */
package com.sankuai.meituan.retail.modules.exfood.correct.contract;

import android.support.v4.app.FragmentActivity;

import com.sankuai.meituan.retail.bean.RetailEditProductValueData;
import com.sankuai.meituan.retail.contract.ExfoodContract;
import com.sankuai.meituan.retail.modules.exfood.correct.data.GetChangeInfoByIdReqData;
import com.sankuai.meituan.retail.modules.exfood.correct.data.GetChangeInfoByIdRespData;
import com.sankuai.meituan.retail.modules.exfood.correct.data.StockDataPageEnum;
import com.sankuai.meituan.retail.modules.exfood.data.CorrectData;
import com.sankuai.meituan.retail.modules.exfood.data.request.SaveCorrectReqData;

public interface StockCorrectContract {

    public interface StockCorrectPresenter extends ExfoodContract.ExfoodPresenter {
        /**
         * pageType carries the StockDataPageEnum annotation, marking which page the change info is
         * requested for.
         */
        void requestChangeInfo(GetChangeInfoByIdReqData getChangeInfoByIdReqData, @StockDataPageEnum int pageType);

        void requestSaveCorrect(SaveCorrectReqData saveCorrectReqData);
    }

    public interface StockCorrectView extends ExfoodContract.ExfoodView {
        FragmentActivity getFragmentActivity();

        void onGetChangeInfo(GetChangeInfoByIdRespData getChangeInfoByIdRespData);

        /**
         * Delivers the saved CorrectData together with a RetailEditProductValueData, so the view
         * receives both values in a single call.
         */
        void onSaveCorrect(CorrectData correctData, RetailEditProductValueData retailEditProductValueData);
    }
}
