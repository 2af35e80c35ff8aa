package com.sankuai.wme.wmproduct.exfood.picture.activity;

import android.support.annotation.NonNull;

import com.google.gson.GsonBuilder;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.wme.wmproduct.boxfee.model.BoxFeeConfig;
import com.sankuai.wme.wmproduct.exfood.picture.activity.contract.ResultView;
import com.sankuai.wme.wmproduct.exfood.picture.api.PictureRecognizeApi;
import com.sankuai.wme.wmproduct.exfood.picture.model.RecognizeMenuModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Saves the recognized items of RecognizeResultActivity through PictureRecognizeApi.performSave.
 * The items go as one JSON list of their exposed fields (name, picUrl, price, tagName, tagId).
 * The form field names are not in the sources; they follow the submit parameters' names.
 */
public class RecognizeResultPresenter {

    private final ResultView mView;
    private final String mNetWorkTag;

    public RecognizeResultPresenter(ResultView view, String netWorkTag) {
        mView = view;
        mNetWorkTag = netWorkTag;
    }

    public void submit(List<RecognizeMenuModel> menuList, double boxPrice) {
        Map<String, String> map = new HashMap<>();
        map.put("menuList", new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(menuList));
        map.put("boxPrice", String.valueOf(boxPrice));
        mView.showProgressBar(mView.getActivity().getString(R.string.loading));
        WMNetwork.sendRequest(WMNetwork.getService(PictureRecognizeApi.class).performSave(map),
                new ResponseCallback<BaseResponse<BoxFeeConfig>>() {
                    @Override
                    public void onSuccess(@NonNull BaseResponse<BoxFeeConfig> response) {
                        mView.hideProgressBar();
                        mView.saveSuccess();
                    }

                    @Override
                    public void onError(@NonNull ResponseError<BaseResponse<BoxFeeConfig>> error) {
                        mView.hideProgressBar();
                        mView.saveError(error.response != null ? error.response.msg : null);
                    }
                }, mNetWorkTag);
    }
}
