/*
 * Declares the contract for recognizing text from an image URL: the presenter receives the URL,
 * and the view shows either a list of DataBeanTemp results, a recognition error or a network
 * error, and supplies a request tag and its Lifecycle.
 */
package com.sankuai.meituan.retail;

import android.arch.lifecycle.Lifecycle;

import com.sankuai.meituan.retail.bean.DataBeanTemp;
import com.sankuai.meituan.retail.common.arch.mvp.MarkerInterface;
import com.sankuai.meituan.retail.common.arch.mvp.ViewHost;

import java.util.List;

public interface RecognitionContract {

    interface RecognitionPresenter extends MarkerInterface {
        void onRecognitionText(String imgUrl);
    }

    interface RecognitionView extends ViewHost {
        void showRecognitionError();

        /**
         * 网络错误
         */
        void showNetError();

        /**
         * 识别结果
         */
        void showRecognitionResult(List<DataBeanTemp> data);

        /**
         * 获取网络请求标识
         */
        String getNetWorkTag();

        Lifecycle getLifecycle();
    }
}
