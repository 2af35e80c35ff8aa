/*
 * Response callback for one page request of the history order list, tied to its fragment and to
 * the paging load type that started the request. isErrorHandled claims response code 2013 as
 * handled. onErrorResponse, for the same code, ends the pending page load and opens captcha
 * verification while the fragment is visible to the user. The fragment's onActivityResult then
 * reloads the pager once verification succeeds, and any other error goes to the parent callback.
 */
package com.sankuai.wme.order.find;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.waimaib.account.AccountHelper;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.wme.baseui.widget.recycleview.BaseRecycleViewBinder;
import com.sankuai.wme.fragment.page.PagingLoader.PagingLoadType;
import com.sankuai.wme.order.base.OrderListFragment;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.utils.LogUtils2;

import pnf.this_.object.does.not.Exist;

/**
 * Each instance serves a single request; HistoryOrderListFragment.createPagingLoader builds a new
 * one per call.
 */
public final class HistoryOrderListFragment$2 extends OrderListFragment<BaseRecycleViewBinder, Order>.OrderResponseCallback<HistoryOrderListFragment.HistoryOrderListResponse> {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * The load type ended by finishLoad when verification is needed; the fragment passes the same
     * value that it gives to the parent.
     */
    public final PagingLoadType loadType;
    public final HistoryOrderListFragment outerFragment;

    /**
     * The first load type goes to the parent callback and the second is kept here; fragment.super
     * binds the inner-class parent to the given fragment.
     */
    public HistoryOrderListFragment$2(final HistoryOrderListFragment fragment, final PagingLoadType loadType, PagingLoadType loadType2) {
        fragment.super(loadType);
        this.outerFragment = fragment;
        this.loadType = loadType2;
    }

    @Override
    public final void onErrorResponse(BaseResponse<HistoryOrderListFragment.HistoryOrderListResponse> response) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{response}, this, HistoryOrderListFragment$2.patchRedirect, false, "43d397b05e54c74f25b6e8d2d859dff7", 4611686018427387904L, new Class[]{BaseResponse.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{response}, this, HistoryOrderListFragment$2.patchRedirect, false, "43d397b05e54c74f25b6e8d2d859dff7", new Class[]{BaseResponse.class}, Void.TYPE);
            return;
        }
        // 2013 即 Net.CODE_NEED_VERIFY，需要验证码
        if (response.code == 2013 && this.outerFragment.getUserVisibleHint()) {
            // The pending load for this type is ended before the captcha screen opens, so paging
            // does not wait on this request; while the fragment is hidden, 2013 falls through to
            // the parent instead.
            this.outerFragment.getPagingLoader().finishLoad(this.loadType, false);
            LogUtils2.info("get code Net.CODE_NEED_VERIFY when loadDayOrders " +
                    " now start CaptchaActivityWhenLoggedIn to verify Captcha");
            // This request code matches the one onActivityResult checks before reloading, so the
            // two must stay equal.
            AccountHelper.getInstance().startCaptchaVerify(this.outerFragment.getActivity(), HistoryOrderListFragment.CAPTCHA_REQUEST_CODE, "1");
        } else {
            super.onErrorResponse(response);
        }
    }

    @Override
    public final boolean isErrorHandled(BaseResponse<HistoryOrderListFragment.HistoryOrderListResponse> response) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{response}, this, patchRedirect, false, "5c2ec488f39318823238292bfd6c604b", 4611686018427387904L, new Class[]{BaseResponse.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{response}, this, patchRedirect, false, "5c2ec488f39318823238292bfd6c604b", new Class[]{BaseResponse.class}, Boolean.TYPE)).booleanValue();
        }
        // Code 2013 counts as handled even when the fragment is hidden; a null response or any
        // other code defers to the parent.
        if (response == null || response.code != 2013) {
            return super.isErrorHandled(response);
        }
        return true;
    }

}
