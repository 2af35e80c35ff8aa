/*
 * Declares the preview view, extending VideoIntroContract.View2 with the intent's page path and
 * video bean, the page context, closing and a click report.
 */
package com.sankuai.meituan.retail;

import android.content.Context;

import com.sankuai.meituan.retail.domain.bean.ProductVideoBean;

public interface VideoPreviewContract {

    interface VideoPreviewView extends VideoIntroContract.View2{

        String getIntentPagePath();

        void closeActivity();

        Context getPageContext();

        void clickButtonOceanReport();

        ProductVideoBean getIntentVideoBean();
    }
}
