package com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.correct;

import com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.retail.service.GetRetailSpuResponse;
import com.sankuai.meituan.wmnetwork.WMNetwork;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Sends a product correction (CorrectErrorService.saveCorrect) and reports the outcome to the
 * callback: the answer, with any code, through onLoadCompelete; a failed request through
 * onLoadFailed.
 */
public class CorrectErrorLoader {

    public interface LoadCallback {
        void onLoadCompelete(GetRetailSpuResponse rsp);

        void onLoading();

        void onLoadFailed();
    }

    private LoadCallback callback;

    public final void setCallback(LoadCallback callback) {
        this.callback = callback;
    }

    /**
     * correctSpu is the JSON {"correctReqs":[...]} of the corrections of the standard product
     * spId (upcCode as stored on the food). tag is the caller's network tag.
     */
    public final void submitCorrect(String tag, String spId, String upcCode, String correctSpu) {
        Map<String, String> params = new HashMap<>();
        params.put("spId", spId);
        params.put("upcCode", upcCode);
        params.put("correctSpu", correctSpu);
        if (callback != null) {
            callback.onLoading();
        }
        WMNetwork.getService(CorrectErrorService.class).saveCorrect(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GetRetailSpuResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (callback != null) {
                            callback.onLoadFailed();
                        }
                    }

                    @Override
                    public void onNext(GetRetailSpuResponse response) {
                        if (callback != null) {
                            callback.onLoadCompelete(response);
                        }
                    }
                });
    }
}
