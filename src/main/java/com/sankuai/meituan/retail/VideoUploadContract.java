/*
 * Declares the upload page view, built on VideoIntroContract.View2, with update callbacks for the
 * normal, converting, bind-limit and failed states, plus its intent's ProductVideoBean.
 */
package com.sankuai.meituan.retail;

import com.sankuai.meituan.retail.domain.bean.ProductVideoBean;

public interface VideoUploadContract {

    interface VideoUploadView extends VideoIntroContract.View2 {

        void updateNormalVideo();

        void updateConvertVideo();

        void updateBindMaxVideo(String id, String index);

        void updateFailVideo();

        void clickButtonOceanReport();

        void successFinish();

        ProductVideoBean getIntentVideoBean();
    }
}
