/*
 * Pairs a view that shows and hides progress and shows toasts, each by String or int overload,
 * with a presenter told when a request finishes or fails with an ObtainException;
 * BaseObtainPresenter implements the presenter side.
 */
package com.sankuai.meituan.retail.contract;

import com.sankuai.meituan.retail.common.arch.mvp.MarkerInterface;
import com.sankuai.meituan.retail.common.arch.mvp.ViewHost;
import com.sankuai.meituan.retail.modules.exfood.data.request.ObtainException;

public interface ExfoodContract {
    interface ExfoodView extends ViewHost {

        void showProgress(String msg);

        void showProgress(int msgId);

        void hideProgress();

        String getNetWorkTag();

        void showToast(String msg);

        void showToast(int msgId);
    }

    interface ExfoodPresenter extends MarkerInterface {

        void onRequestFinished();

        void onObtainError(ObtainException exception);
    }

}
