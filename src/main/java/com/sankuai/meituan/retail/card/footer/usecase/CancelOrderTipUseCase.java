/*
 * Fetches the cancel-order tips for one order and joins them into a single display string.
 * createObservable turns the LongRequest's value into a string id and asks RetailCardService for
 * the tips. transform then turns the BaseResponse into a CancelOrderTipResult, whose text is built
 * by joining the tip list with full-width punctuation.
 */
package com.sankuai.meituan.retail.card.footer.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.card.base.RetailCardService;
import com.sankuai.meituan.retail.card.footer.bean.CancelReasonTipsResponse;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.LongRequest;
import com.sankuai.meituan.retail.common.arch.mvp.UseCaseWithResponse;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.util.List;

import rx.Observable;

public final class CancelOrderTipUseCase extends UseCaseWithResponse {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7955088688432920077L);
    }

    public CancelOrderTipUseCase(String tag) {
        super(tag);
        // When PatchProxy reports a patch for this constructor, the patched code runs after
        // super(tag) has already run.
        if (PatchProxy.isSupport(new Object[]{tag}, this, changeQuickRedirect, false, "b58f5969d3a1691d5f0c4c54dcf8f49e", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{tag}, this, changeQuickRedirect, false, "b58f5969d3a1691d5f0c4c54dcf8f49e");
        }
    }

    @Nullable
    @Override
    public Observable createObservable(@Nullable final BasePresenter3.Request2 request) {
        // The cast comes before the patch check, so a request of any other Request2 type throws
        // ClassCastException even when a patch exists; null passes through.
        LongRequest longRequest = (LongRequest) request;
        if (PatchProxy.isSupport(new Object[]{longRequest}, this, changeQuickRedirect, false, "020628c6ab5a2f88b8c98a5011442e75", 4611686018427387904L)) {
            return (Observable<BaseResponse<CancelReasonTipsResponse>>) PatchProxy.accessDispatch(new Object[]{longRequest}, this, changeQuickRedirect, false, "020628c6ab5a2f88b8c98a5011442e75");
        }
        // A null request yields a null Observable and no call is made; the id is sent as its
        // decimal string, so 123L becomes "123".
        return longRequest == null ? null : WMNetwork.getService(RetailCardService.class).getCancelOrderTip(String.valueOf(longRequest.value));
    }

    @Nullable
    @Override
    public BasePresenter3.Response2 transform(@NonNull final BaseResponse response) {
        if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "94838925b50948d49ea7338aeb8b0179", 4611686018427387904L)) {
            return (CancelOrderTipResult) PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "94838925b50948d49ea7338aeb8b0179");
        } else {
            // Missing data leaves the list null, which skips the loop and gives the empty string
            // as text.
            final List<String> cancelReasonTips = response.data != null ? ((CancelReasonTipsResponse) response.data).cancelReasonTips : null;
            final StringBuilder sb = new StringBuilder();
            if (cancelReasonTips != null) {
                for (int i = 0; i < cancelReasonTips.size(); i++) {
                    final String str = cancelReasonTips.get(i);
                    // Null or empty entries add no text but still get a separator, so ["a", "",
                    // "b"] becomes "a；\n；\nb。".
                    if (!TextUtils.isEmpty(str)) {
                        sb.append(str);
                    }
                    // Every item but the last is followed by a full-width semicolon and a newline,
                    // and the last by a full-width period: ["a", "b"] gives "a；\nb。", and an empty
                    // list gives "".
                    if (i != cancelReasonTips.size() - 1) {
                        sb.append("；\n");
                    } else {
                        sb.append("。");
                    }
                }
            }
            CancelOrderTipResult result = new CancelOrderTipResult();
            result.text = sb.toString();
            return result;
        }
    }

    public static final class CancelOrderTipResult implements BasePresenter3.Response2 {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * transform always sets this, to at least the empty string.
         */
        @NonNull
        public String text;

    }
}
