/*
 * Drives a paged product list filtered by negStatus, and runs actions that change a product's sell
 * status or upload an image. loadProducts fetches the page held in the page field and pushes
 * results or failures to the view. The action methods (setSpuSellStatus, searchWithTag, search)
 * refresh the list after success through selectTab(2000), which resets page to 1 and reloads after
 * 2000 ms. Every request is tagged with getRequestTag, so all requests from one instance share a
 * tag.
 */
package com.sankuai.meituan.retail.presenter;

import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.util.TextStyleUtils;
import com.sankuai.meituan.retail.modules.exfood.api.ApiService;
import com.sankuai.meituan.retail.modules.exfood.api.response.SetSpuSellResponse;
import com.sankuai.meituan.retail.modules.exfood.data.NegSpuListResponse;
import com.sankuai.meituan.retail.util.ContextUtil;
import com.sankuai.meituan.retail.util.QualificationDialogs;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.ToastUtils2;

public class NegSpuPresenter implements ProductListContract.Presenter {

    public static final String TAG = NegSpuPresenter.class.getSimpleName();

    /**
     * Receives every outcome: progress, list data, failures, empty state and dialogs are all
     * routed through it.
     */
    public ProductListContract.View2 view;

    public static final int FIRST_PAGE = 1;

    public static final int PAGE_SIZE = 20;

    /**
     * One-based number of the next page to request; it only advances after a full page and is only
     * reset by selectTab.
     */
    public int page = FIRST_PAGE;

    /**
     * Sent as the status filter of the list request; set by the constructor and setSortType.
     */
    public int negStatus = 0;

    public NegSpuPresenter(@NonNull ProductListContract.View2 view, int sortType) {
        this.view = view;
        this.negStatus = sortType;
    }

    /**
     * Appends the instance hash code to the class name, so two presenters of this class normally
     * produce different tags.
     */
    private String getRequestTag() {
        return getClass().getName() + hashCode();
    }

    @Override
    public final void loadProducts() {
        WMNetwork.request(WMNetwork.getService(ApiService.class).getNegSpuList(negStatus, page, PAGE_SIZE), new ResponseSubscriber<BaseResponse<NegSpuListResponse>>() {

            @Override
            public final void onSuccess(final BaseResponse<NegSpuListResponse> negSpuListResponseBaseResponse) {
                view.onRequestComplete();
                // A missing body, data or pageList is reported as a load failure rather than an
                // empty list.
                if (negSpuListResponseBaseResponse == null || negSpuListResponseBaseResponse.data == null || negSpuListResponseBaseResponse.data.pageList == null) {
                    view.setProductListDataFail();
                } else {
                    // The more-data flag is size >= PAGE_SIZE: 20 items on page 1 gives true and
                    // page becomes 2, while 7 items gives false and page stays 1.
                    view.setProductListData(negSpuListResponseBaseResponse.data.pageList, negSpuListResponseBaseResponse.data.pageList.size() >= PAGE_SIZE, page);
                    if (!negSpuListResponseBaseResponse.data.pageList.isEmpty()) {
                        if (negSpuListResponseBaseResponse.data.pageList.size() >= PAGE_SIZE) {
                            page++;
                        }
                    } else {
                        // An empty list is only shown as the empty view on the first page; on
                        // later pages it just reaches the view with the flag false.
                        if (page == FIRST_PAGE) {
                            view.showEmptyView();
                        }
                    }
                }
            }

            @Override
            public void handleError(@NonNull ResponseWrapper<BaseResponse<NegSpuListResponse>> error) {
                super.handleError(error);
                view.setProductListDataFail();
            }

        }, getRequestTag());

    }

    @Override
    public void setSortType(int sortType) {
        // Only stores the filter; it takes effect on the next loadProducts call.
        this.negStatus = sortType;
    }

    @Override
    public final void selectTab(int sortType) {
        // Reset happens before posting, so the delayed load requests page 1; the int argument is
        // used as the delay in milliseconds, and the Handler posts to the calling thread's looper.
        page = FIRST_PAGE;
        // restart from the first page and reload after the given delay
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                loadProducts();
            }
        }, sortType);
    }

    public final void setSpuSellStatus(final int savedSellStatus, long spuId) {
        view.showProgress(R.string.loading);
        // Wraps one id as a bracketed list string, e.g. spuId 42 becomes "[42]".
        String poiSpuList = "[" + spuId + "]";
        WMNetwork.request(WMNetwork.getService(ApiService.class).setSpuSell(poiSpuList, savedSellStatus, 1), new ResponseSubscriber() {

            @Override
            public final void onSuccess(@NonNull BaseResponse response) {
                // The untyped subscriber's response is cast to SetSpuSellResponse before use.
                SetSpuSellResponse data = (SetSpuSellResponse) response;
                onSetSpuSellSuccess(data);
            }

            private void onSetSpuSellSuccess(@NonNull SetSpuSellResponse data) {
                ToastUtils2.showToastRes(R.string.retail_food_offline_success);
                view.hideProgress();
                selectTab(2000);
            }

            @Override
            public void handleError(@NonNull ResponseWrapper error) {
                super.handleError(error);
                view.hideProgress();
                // Code 2 opens the qualification dialog with the server message; any other error
                // shows a toast only when the message is non-empty.
                if (error.response != null && ((SetSpuSellResponse) error.response).code == 2) {
                    QualificationDialogs.showQualificationDialog(view.getFragmentActivity(), ((SetSpuSellResponse) error.response).msg);
                } else if (null != error.response && !TextUtils.isEmpty(((SetSpuSellResponse) error.response).msg)) {
                    ToastUtils2.showToast(((SetSpuSellResponse) error.response).msg);
                }
            }

        }, getRequestTag());
    }

    @Override
    public void searchWithTag(String url, String imagePath) {
        // Shows a loading message while url and imagePath are posted.
        view.showProgress(ContextUtil.getString(R.string.retail_goods_selector_load_product));

        WMNetwork.request(WMNetwork.getService(ApiService.class).doPostNew(url, imagePath, 1), new ResponseSubscriber<BaseResponse<String>>() {

            @Override
            public final void onSuccess(@NonNull BaseResponse<String> response) {
                ToastUtils2.showToast("上传成功");
                view.hideProgress();
                AppLogger.logError("hasFragmentAdded", view.hasFragmentAdded() + "------------又执行到这里了啊-------------");
                // Skips the reload when the view's fragment is no longer added, so no delayed load
                // is scheduled for a detached screen.
                if (!view.hasFragmentAdded()) {
                    return;
                }
                selectTab(2000);
            }

            @Override
            public void handleError(@NonNull ResponseWrapper<BaseResponse<String>> error) {
                super.handleError(error);
                view.hideProgress();
                // The generic retry toast is shown only when the error carries no message.
                if (null != error && null != error.response && !TextStyleUtils.isEmptyOrNull(error.response.msg)) {
                } else {
                    ToastUtils2.showToast("上传失败，请重试");
                }
            }

        }, getRequestTag());
    }

    /**
     * 修改状态
     */
    @Override
    public final void search(String tag) {
        view.showProgress(R.string.retail_goods_selector_load_product);
        // Wraps tag as a one-element list and sends it with fixed status 1 and two empty strings.
        WMNetwork.request(WMNetwork.getService(ApiService.class).setSpuSell("[" + tag + "]", 1, "", ""), new ResponseSubscriber() {

            @Override
            public final void onSuccess(@NonNull BaseResponse response) {
                SetSpuSellResponse data = (SetSpuSellResponse) response;
                onSetSpuSellSuccess(data);
            }

            private void onSetSpuSellSuccess(@NonNull SetSpuSellResponse data) {
                view.hideProgress();
                // Success only hides progress and reloads page 1 after 2000 ms; unlike
                // setSpuSellStatus, no toast is shown.
                selectTab(2000);
            }

            @Override
            public void handleError(@NonNull ResponseWrapper error) {
                super.handleError(error);
                view.hideProgress();
                // With no response body nothing is shown; otherwise code 2 opens the dialog, and
                // any other code toasts the message without an emptiness check.
                if (null != error.response) {
                    if (((SetSpuSellResponse) error.response).code == 2) {
                        QualificationDialogs.showQualificationDialog(view.getFragmentActivity(), ((SetSpuSellResponse) error.response).msg);
                    } else {
                        ToastUtils2.showToast(((SetSpuSellResponse) error.response).msg);
                    }
                }
            }

        }, getRequestTag());
    }
}
