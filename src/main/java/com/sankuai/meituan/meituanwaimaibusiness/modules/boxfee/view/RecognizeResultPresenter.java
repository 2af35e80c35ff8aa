package com.sankuai.meituan.meituanwaimaibusiness.modules.boxfee.view;

import android.support.annotation.NonNull;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.wme.wmproduct.boxfee.api.BoxApi;
import com.sankuai.wme.wmproduct.boxfee.view.BoxFeeContract;
import com.sankuai.wme.wmproductapi.data.WmProductSpuVo;

import java.util.ArrayList;

/**
 * Presenter of HighBoxFeeActivity: fetches the goods whose box fee is over the limit
 * (BoxApi.fetchHighFeeSpuList) and hands them to the view.
 */
public class RecognizeResultPresenter implements BoxFeeContract.Presenter {

    private final BoxFeeContract.View2 mView;
    private final String mNetWorkTag;

    public RecognizeResultPresenter(BoxFeeContract.View2 view, String netWorkTag) {
        mView = view;
        mNetWorkTag = netWorkTag;
    }

    @Override
    public void start() {
        mView.showProgressBar(mView.getActivity().getString(R.string.loading));
        WMNetwork.sendRequest(WMNetwork.getService(BoxApi.class).fetchHighFeeSpuList(),
                new ResponseCallback<BaseResponse<ArrayList<WmProductSpuVo>>>() {
                    @Override
                    public void onSuccess(@NonNull BaseResponse<ArrayList<WmProductSpuVo>> response) {
                        mView.hideProgressBar();
                        mView.showHighFeeSpuList(response.data);
                    }

                    @Override
                    public void onError(@NonNull ResponseError<BaseResponse<ArrayList<WmProductSpuVo>>> error) {
                        mView.hideProgressBar();
                        mView.showMessage(error.response != null ? error.response.msg : null);
                    }
                }, mNetWorkTag);
    }
}
