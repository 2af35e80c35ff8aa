package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.myrestaurant.logo.gallery;

import android.support.annotation.NonNull;

import com.sankuai.meituan.mtnetwork.response.StringResponse;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;

import java.util.HashMap;

/**
 * Sets a gallery picture as the shop logo (LogoUpLoadService) and reports to listener. One upload
 * runs at a time; isLoading tells whether one is running.
 */
public class LogoUploader {

    public interface LogoUploadListener {
        void onLoading();

        void onLoadCompelete();

        void onLoadFailed();
    }

    public LogoUploadListener listener;
    private boolean mLoading;

    public boolean isLoading() {
        return mLoading;
    }

    public void upload(String picUrl, String tag) {
        HashMap<String, String> params = new HashMap<>();
        params.put("url", picUrl);
        mLoading = true;
        if (listener != null) {
            listener.onLoading();
        }
        WMNetwork.a(WMNetwork.a(LogoUpLoadService.class).getObservable(params), new ResponseSubscriber<StringResponse>() {
            @Override
            public void onSuccess(@NonNull StringResponse response) {
                mLoading = false;
                if (listener != null) {
                    listener.onLoadCompelete();
                }
            }

            @Override
            public void handleError(@NonNull ResponseWrapper<StringResponse> wrapper) {
                mLoading = false;
                if (listener != null) {
                    listener.onLoadFailed();
                }
            }
        }, tag);
    }
}
