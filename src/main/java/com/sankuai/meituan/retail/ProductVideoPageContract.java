/*
 * Declares the contract for the product video page. The view extends VideoIntroContract.View2 and
 * exposes the net tag, intent, context and several ways to finish the page. The presenter extends
 * VideoIntroContract.Presenter and adds loading a video and handling a selected video.
 */
package com.sankuai.meituan.retail;

import android.content.Context;
import android.content.Intent;

import com.sankuai.meituan.retail.domain.bean.ProductVideoBean;

public interface ProductVideoPageContract {
    interface ProductVideoPageView extends VideoIntroContract.View2 {
        void clickButtonOceanReport();

        void finishWithResultOK();

        void finishWithIntent(int code, Intent data);

        void finishActivity();

        String getNetTag();

        Intent getPageIntent();

        Context getPageContext();

    }

    /**
     * The presenter receives a chosen ProductVideoBean through onVideoSelected and starts the
     * page's load through loadVideo.
     */
    interface ProductVideoPresenter extends VideoIntroContract.Presenter {
        void onVideoSelected(ProductVideoBean videoBean);

        void loadVideo();
    }
}
