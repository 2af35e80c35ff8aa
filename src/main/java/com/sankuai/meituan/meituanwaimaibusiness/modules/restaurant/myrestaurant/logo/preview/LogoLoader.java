package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.myrestaurant.logo.preview;

import com.sankuai.meituan.mtnetwork.DataCallback;

/**
 * Loads the logo preview (LogoInfoBuilder) for the attached LogoView: a reply with data goes to
 * onLoadCompelete, anything else (a failure arrives as null) to onLoadFailed.
 */
public class LogoLoader {

    public interface LogoView {
        void onLoadCompelete(LogoInfo info);

        void onLoadFailed();
    }

    private LogoView mView;

    public void attachView(LogoView view) {
        this.mView = view;
    }

    public void loadLogo(String tag) {
        new LogoInfoBuilder(tag).setDataCallBack(new DataCallback<LogoInfoResponse>() {
            @Override
            public void onSuccess(LogoInfoResponse response) {
                if (mView == null) {
                    return;
                }
                if (response != null && response.data != null) {
                    mView.onLoadCompelete(response.data);
                } else {
                    mView.onLoadFailed();
                }
            }
        }).build().submit();
    }
}
